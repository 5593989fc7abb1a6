/*
 * Binds the activity's recyclerView and img_no_data fields to views by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. Calling unbind a second time throws.
 */
package com.daltevio.multiplephotoblender.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltevio.multiplephotoblender.R;

public class CreatedAlbumActivity_ViewBinding implements Unbinder {
   private CreatedAlbumActivity target;

   @UiThread
   public CreatedAlbumActivity_ViewBinding(CreatedAlbumActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public CreatedAlbumActivity_ViewBinding(CreatedAlbumActivity target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing or if the view is not of the given class.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.img_no_data = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'img_no_data'", ImageView.class);
   }

   @CallSuper
   public void unbind() {
      CreatedAlbumActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.recyclerView = null;
         target.img_no_data = null;
      }
   }
}
