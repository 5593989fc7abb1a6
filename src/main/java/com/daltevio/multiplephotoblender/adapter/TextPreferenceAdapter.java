/*
 * Shows a list of TextPreference entries as cards, each label drawn in the entry's own typeface
 * and style. setSelectPos marks one entry as selected and redraws every row. Binding then gives
 * that entry's card the primary color and every other card a zero background. Each element is cast
 * to TextPreference, so any other element type throws ClassCastException during binding or
 * selection.
 */
package com.daltevio.multiplephotoblender.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.model.TextPreference;

import java.util.ArrayList;

public class TextPreferenceAdapter extends RecyclerView.Adapter<TextPreferenceAdapter.PreferenceHolder> {

    Context context;
    /**
     * Raw list shared with the caller, read only through casts to TextPreference.
     */
    ArrayList items;

    public TextPreferenceAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PreferenceHolder holder, int position) {
        TextPreference textPreference = (TextPreference) items.get(position);
        if (textPreference.isSelected()) {
            holder.card_text_content.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // A color value of 0 is fully transparent in ARGB, so unselected cards show no fill.
            holder.card_text_content.setCardBackgroundColor(0);
        }
        // Label text is always white; the entry's color and blur fields are not read here.
        holder.text_pref_item.setTextColor(Color.WHITE);
        holder.text_pref_item.setText(textPreference.getText());
        holder.text_pref_item.setTypeface(textPreference.getFontType(), textPreference.getTypeFaceStyle());
    }

    @Override
    public PreferenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txt_pref, parent, false);
        return new PreferenceHolder(this, itemView);
    }

    /**
     * Example: pos 2 with four items leaves only item 2 selected and clears 0, 1 and 3. A pos
     * outside 0..size-1 clears every entry.
     */
    public void setSelectPos(int pos) {
        for (int i = 0; i < items.size(); i++) {
            if (pos == i) {
                ((TextPreference) items.get(i)).setSelected(true);
            } else {
                ((TextPreference) items.get(i)).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    static class PreferenceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_pref_item)
        TextView text_pref_item;
        @BindView(R.id.card_text_content)
        CardView card_text_content;
        final TextPreferenceAdapter adapter;

        public PreferenceHolder(TextPreferenceAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Fills the two @BindView fields through the matching ViewBinding class, which throws
            // if either id is absent from item_txt_pref.
            ButterKnife.bind(this, itemView);
        }
    }
}
