package com.daltevio.multiplephotoblender.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltevio.multiplephotoblender.R;

/**
 * Binds the home more-apps row views and routes taps on the row layout to onClick(View).
 */
public class HomeActivity$AppsViewHolder_ViewBinding implements Unbinder {
    private HomeActivity.AppsViewHolder target;

    private View view2131230904;

    @UiThread
    public HomeActivity$AppsViewHolder_ViewBinding(final HomeActivity.AppsViewHolder target, View source) {
        this.target = target;

        View view;
        target.textInListView = Utils.findRequiredViewAsType(source, R.id.text_app_name, "field 'textInListView'", TextView.class);
        target.imageInListView = Utils.findRequiredViewAsType(source, R.id.image_more_apps, "field 'imageInListView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_more_apps, "field 'relativeLayout' and method 'onClick'");
        target.relativeLayout = Utils.castView(view, R.id.relative_more_apps, "field 'relativeLayout'", RelativeLayout.class);
        // The clicked view is kept so unbind() can remove its listener.
        view2131230904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity.AppsViewHolder target = this.target;
        // Calling unbind() twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInListView = null;
        target.imageInListView = null;
        target.relativeLayout = null;

        view2131230904.setOnClickListener(null);
        view2131230904 = null;
    }
}
