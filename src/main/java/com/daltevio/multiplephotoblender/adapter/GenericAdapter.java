package com.daltevio.multiplephotoblender.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Untyped base adapter: subclasses build the holder in setViewHolder and bind each element in
 * onBindData; every view type gets the same holder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GenericAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList items;

    public GenericAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    // Swaps in the new list reference instead of appending to the old one, then redraws every row.
    public void addItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onBindData(RecyclerView.ViewHolder viewHolder, Object viewModel);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindData(holder, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used, so only one row layout is supported.
        return setViewHolder(viewGroup);
    }

    public abstract RecyclerView.ViewHolder setViewHolder(ViewGroup viewGroup);

}
