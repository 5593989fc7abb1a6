// Stand-in for the photo-filter library's FilterPack: a handful of named filters.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Six fixed tone-and-tint filters, not the library's own pack; the context is ignored.
 */
public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Mono", 0, 1.1f, 0f, Color.BLACK, 0f));
        filters.add(new Filter("Sepia", 10, 1f, 0.2f, Color.rgb(112, 66, 20), 0.35f));
        filters.add(new Filter("Vivid", 5, 1.2f, 1.6f, Color.BLACK, 0f));
        filters.add(new Filter("Cool", 0, 1f, 1f, Color.rgb(0, 90, 200), 0.2f));
        filters.add(new Filter("Warm", 10, 1f, 1.1f, Color.rgb(255, 140, 0), 0.2f));
        filters.add(new Filter("Fade", 30, 0.7f, 0.7f, Color.WHITE, 0.1f));
        return filters;
    }
}
