/*
 * Binds the views of one more-apps grid cell into a ShareActivity.MoreAppsViewHolder and sends
 * taps on the cell's root layout to its itemClick method. The constructor fills the holder's three
 * fields and attaches the listener. unbind undoes both, and it may run only once per binding.
 */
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

public class ShareActivity$MoreAppsViewHolder_ViewBinding implements Unbinder {
    private ShareActivity.MoreAppsViewHolder target;

    /**
     * Keeps the clicked view so that unbind can detach the listener from the same view it was
     * attached to.
     */
    private View view2131230919;

    @UiThread
    public ShareActivity$MoreAppsViewHolder_ViewBinding(final ShareActivity.MoreAppsViewHolder target, View source) {
        this.target = target;

        View view;
        target.appName = Utils.findRequiredViewAsType(source, R.id.moreapp_name, "field 'appName'", TextView.class);
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.moreapp_icon, "field 'appIcon'", ImageView.class);
        // A single lookup serves both the parent_lay field and the click listener, so the found
        // view is cast for the field and kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.moreapplay, "field 'parent_lay' and method 'itemClick'");
        target.parent_lay = Utils.castView(view, R.id.moreapplay, "field 'parent_lay'", RelativeLayout.class);
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity.MoreAppsViewHolder target = this.target;
        // Clearing target before the fields are nulled makes a second unbind call throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appName = null;
        target.appIcon = null;
        target.parent_lay = null;

        view2131230919.setOnClickListener(null);
        view2131230919 = null;
    }
}
