// Stand-in for the photo-filter library's ThumbnailCallback: a tapped preview's filter.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
