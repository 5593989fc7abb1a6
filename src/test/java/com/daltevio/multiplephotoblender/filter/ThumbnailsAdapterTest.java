/*
 * Checks the tap rule of the filter thumbnail list: a tap on the row tapped last makes no listener
 * call, while a tap on any other row does. Three 4x4 thumbnails are bound to three rows created
 * with a plain FrameLayout as parent, and the listener records filter names in order.
 */
package com.daltevio.multiplephotoblender.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailsAdapterTest {
    @Test
    public void aSecondTapOnTheSameRowMakesNoCallWhileTheLastBoundRowAnswers() {
        List<ThumbnailItem> thumbs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ThumbnailItem thumb = new ThumbnailItem();
            thumb.image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            thumb.filter = new Filter("f" + i, 0, 1, 1, 0, 0);
            thumbs.add(thumb);
        }
        List<String> calls = new ArrayList<>();
        ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, filter -> calls.add(filter.getName()), 400, RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<ThumbnailsAdapter.ThumbnailsViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add((ThumbnailsAdapter.ThumbnailsViewHolder) adapter.onCreateViewHolder(parent, 0));
            adapter.onBindViewHolder(rows.get(i), i);
        }
        // Taps rows 2, 0, 0, 1, 0: the repeated 0 is dropped, and 0 after 1 counts again, giving
        // f2 f0 f1 f0.
        rows.get(2).thumbnail.performClick();
        rows.get(0).thumbnail.performClick();
        rows.get(0).thumbnail.performClick();
        rows.get(1).thumbnail.performClick();
        rows.get(0).thumbnail.performClick();
        assertEquals(List.of("f2", "f0", "f1", "f0"), calls);

        // a new screen's row answers the same position again
        adapter = new ThumbnailsAdapter(thumbs, filter -> calls.add(filter.getName()), 400, RuntimeEnvironment.getApplication());
        // The last tap was on row 0, yet a new adapter bound to that row calls again, so the
        // repeat check does not carry over to a new adapter.
        adapter.onBindViewHolder(rows.get(0), 0);
        rows.get(0).thumbnail.performClick();
        assertEquals(List.of("f2", "f0", "f1", "f0", "f0"), calls);
    }
}
