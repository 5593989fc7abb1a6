package com.daltevio.multiplephotoblender.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daltevio.multiplephotoblender.R;

public class ThumbnailsAdapter$ThumbnailsViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    final ThumbnailsAdapter adapter;

    public ThumbnailsAdapter$ThumbnailsViewHolder(ThumbnailsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must hold R.id.thumbnail, or the size lines below throw.
        this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        // Width and height are a quarter of thumbnailSize. For example, 400 gives 100 by 100;
        // integer division drops the remainder, so 402 also gives 100.
        this.thumbnail.getLayoutParams().width = adapter.thumbnailSize / 4;
        this.thumbnail.getLayoutParams().height = adapter.thumbnailSize / 4;
    }
}
