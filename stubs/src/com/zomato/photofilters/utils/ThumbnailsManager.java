// Stand-in for the photo-filter library's ThumbnailsManager: collects the previews, then makes
// each image small and runs it through its filter.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks each queued image to 100 dp on its longest side, then filters a copy; clearThumbs()
 * empties the queue.
 */
public class ThumbnailsManager {
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        for (ThumbnailItem thumb : thumbs) {
            float scale = (float) size / Math.max(thumb.image.getWidth(), thumb.image.getHeight());
            Bitmap small = Bitmap.createScaledBitmap(thumb.image, Math.round(thumb.image.getWidth() * scale),
                    Math.round(thumb.image.getHeight() * scale), true);
            thumb.image = thumb.filter.processFilter(small.copy(Bitmap.Config.ARGB_8888, true));
        }
        return new ArrayList<>(thumbs);
    }
}
