/*
 * Binds HomeActivity's six view fields from its layout and sends clicks on linear_start to the
 * activity's start method through a debouncing listener. unbind clears those fields and removes
 * that listener, and throws if it is called a second time.
 */
package com.daltevio.multiplephotoblender.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltevio.multiplephotoblender.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131230872;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.rel_banner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'rel_banner'", RelativeLayout.class);
    target.img_start = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'img_start'", ImageView.class);
    // linear_start is found once and used for both the field and the listener, and it is also kept
    // in view2131230872 for unbind.
    view = Utils.findRequiredView(source, R.id.linear_start, "field 'linear_start' and method 'start'");
    target.linear_start = Utils.castView(view, R.id.linear_start, "field 'linear_start'", LinearLayout.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.recycler_more_apps = Utils.findRequiredViewAsType(source, R.id.recycler_more_apps, "field 'recycler_more_apps'", RecyclerView.class);
    target.text_more_apps = Utils.findRequiredViewAsType(source, R.id.text_more_apps, "field 'text_more_apps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_banner = null;
    target.img_start = null;
    target.linear_start = null;
    target.img_banner = null;
    target.recycler_more_apps = null;
    target.text_more_apps = null;

    // Detaching the listener stops the view from holding a reference to the activity through it.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
