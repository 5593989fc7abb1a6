/*
 * Puts the card view and text view of one text-style row onto its holder's fields, found by id in
 * the row view, and clears them again on unbind. The holder's constructor creates this object
 * through ButterKnife.bind; the object keeps the holder until unbind.
 */
package com.daltevio.multiplephotoblender.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.daltevio.multiplephotoblender.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextPreferenceAdapter$PreferenceHolder_ViewBinding implements Unbinder {
    private TextPreferenceAdapter.PreferenceHolder target;

    @UiThread
    public TextPreferenceAdapter$PreferenceHolder_ViewBinding(TextPreferenceAdapter.PreferenceHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.text_pref_item = Utils.findRequiredViewAsType(source, R.id.text_pref_item, "field 'text_pref_item'", TextView.class);
        target.card_text_content = Utils.findRequiredViewAsType(source, R.id.card_text_content, "field 'card_text_content'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextPreferenceAdapter.PreferenceHolder target = this.target;
        // A second unbind finds target already null and throws rather than passing quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text_pref_item = null;
        target.card_text_content = null;
    }
}
