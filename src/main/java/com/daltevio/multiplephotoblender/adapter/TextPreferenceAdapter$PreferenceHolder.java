package com.daltevio.multiplephotoblender.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row holder for TextPreferenceAdapter.
 */
class TextPreferenceAdapter$PreferenceHolder extends RecyclerView.ViewHolder {
    @BindView(2131230983)
    TextView text_pref_item;
    @BindView(2131230772)
    CardView card_text_content;
    final TextPreferenceAdapter adapter;

    public TextPreferenceAdapter$PreferenceHolder(TextPreferenceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills both annotated fields from itemView, so they are set before the adapter binds this
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
