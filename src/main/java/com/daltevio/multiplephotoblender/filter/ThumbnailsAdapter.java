/*
 * Shows filter previews as a row of thumbnails and reports the filter of a tapped one to a
 * ThumbnailCallback. Each bind encodes the item's bitmap to PNG bytes and has Glide load them into
 * the row's ImageView, with a placeholder drawable until the image is ready. The static
 * lastPosition, reset by each constructor, holds the last tapped position. Each image view is
 * sized from the size passed to the constructor.
 */
package com.daltevio.multiplephotoblender.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltevio.multiplephotoblender.R;
import com.bumptech.glide.Glide;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "THUMBNAILS_ADAPTER";
    /**
     * Static, so it is shared by every instance; each new adapter resets it to -1, and a tap sets
     * it.
     */
    static int lastPosition = -1;
    Context context;
    ThumbnailCallback thumbnailCallback;
    int thumbnailSize;

    private List dataSet;

    public ThumbnailsAdapter(List dataSet, ThumbnailCallback thumbnailCallback, int size, Context context) {
        // Reading the size here throws if dataSet is null.
        Log.v(TAG, "Thumbnails Adapter has " + dataSet.size() + " items");
        this.context = context;
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
        this.thumbnailSize = size;
        lastPosition = -1;
    }

    // Only records the position; no animation is played.
    private void setAnimation(View viewToAnimate, int position) {
        lastPosition = position;
    }

    public int getItemCount() {
        return dataSet.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ThumbnailItem item = (ThumbnailItem) dataSet.get(position);
        Log.v(TAG, "On Bind View Called");
        ((ThumbnailsViewHolder) holder).thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the whole bitmap is re-encoded on
        // each bind.
        item.image.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bb = bos.toByteArray();

        // Glide decodes the byte array back into a bitmap and shows the placeholder until that
        // finishes.
        Glide.with(context).
                load(bb)
                .asBitmap()
                .placeholder(R.drawable.material_phototour)
                .into(((ThumbnailsViewHolder) holder).thumbnail);
        (((ThumbnailsViewHolder) holder).thumbnail).setOnClickListener(new View.OnClickListener() {
            // position is the final value captured when this row was bound, not looked up again at
            // tap time.
            public void onClick(View view) {
                // A repeated tap on the same position makes no call.
                if (lastPosition != position) {
                    // Passes the item's filter to the callback; the adapter itself applies
                    // nothing.
                    thumbnailCallback.onThumbnailClick(item.filter);
                    lastPosition = position;
                }
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v(TAG, "On Create View Holder Called");
        // Every view type gets the same item_thumnail row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumnail, parent, false);
        return new ThumbnailsViewHolder(this, v);
    }

    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        final ThumbnailsAdapter adapter;

        public ThumbnailsViewHolder(ThumbnailsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            // Example: size 800 gives a 200 by 200 image view; integer division drops the rest, so
            // 803 also gives 200.
            this.thumbnail.getLayoutParams().width = adapter.thumbnailSize / 4;
            this.thumbnail.getLayoutParams().height = adapter.thumbnailSize / 4;
        }
    }
}
