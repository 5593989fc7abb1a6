/*
 * Binds the image_album view of a CreatedAlbumActivity.AlbumHolder and routes its clicks to the
 * holder's onClick through a debouncing listener. The constructor finds the view in source and
 * keeps it in a field so that unbind can later clear both the holder field and the listener. A
 * binding can be unbound only once.
 */
package com.daltevio.multiplephotoblender.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltevio.multiplephotoblender.R;

public class CreatedAlbumActivity$AlbumHolder_ViewBinding implements Unbinder {
   private CreatedAlbumActivity.AlbumHolder target;
   private View view2131230836;

   @UiThread
   public CreatedAlbumActivity$AlbumHolder_ViewBinding(final CreatedAlbumActivity.AlbumHolder target, View source) {
      this.target = target;
      // Butter Knife's findRequiredView throws if source has no view with this id; the description
      // says which field and method needed it.
      View view = Utils.findRequiredView(source, R.id.image_album, "field 'image_album' and method 'onClick'");
      target.image_album = Utils.castView(view, R.id.image_album, "field 'image_album'", ImageView.class);
      this.view2131230836 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
   }

   @CallSuper
   public void unbind() {
      CreatedAlbumActivity.AlbumHolder target = this.target;
      if(target == null) {
         // A second call to unbind ends here, because the first call set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.image_album = null;
         this.view2131230836.setOnClickListener(null);
         this.view2131230836 = null;
      }
   }
}
