package com.daltevio.multiplephotoblender.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base adapter in two forms: subclasses build the holder in setViewHolder and bind each element in
 * onBindData(holder, element), or name their row layout in getItemResourceID and bind each row in
 * onBindData(element, position, row), taps coming to onItemClick. Every view type gets the same
 * holder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GenericAdapter<T> extends RecyclerView.Adapter {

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

    public void onBindData(RecyclerView.ViewHolder viewHolder, T viewModel) {
    }

    protected void onBindData(T data, int position, View itemView) {
    }

    public int getItemResourceID() {
        return 0;
    }

    public void onItemClick(View view, int position) {
    }

    public Context getContext() {
        return context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindData(holder, (T) items.get(position));
        onBindData((T) items.get(position), position, holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used, so only one row layout is supported.
        return setViewHolder(viewGroup);
    }

    public RecyclerView.ViewHolder setViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(getItemResourceID(), viewGroup, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {
        };
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

}
