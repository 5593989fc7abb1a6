// Stand-in for the photo-filter library's Filter (served by no registry here). Each filter
// combines a brightness shift, a contrast and a saturation factor and a colour tint, worked out
// in Java on the bitmap's pixels.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Filter {
    private final String name;
    private final int brightness;
    private final float contrast;
    private final float saturation;
    private final int tint;
    private final float tintAmount;

    public Filter(String name, int brightness, float contrast, float saturation, int tint, float tintAmount) {
        this.name = name;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.tint = tint;
        this.tintAmount = tintAmount;
    }

    public String getName() {
        return name;
    }

    // Filters the pixels of the given mutable bitmap in place and returns it.
    public Bitmap processFilter(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int[] rgb = {Color.red(pixels[i]), Color.green(pixels[i]), Color.blue(pixels[i])};
            int[] tintRgb = {Color.red(tint), Color.green(tint), Color.blue(tint)};
            float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
            for (int c = 0; c < 3; c++) {
                float value = grey + (rgb[c] - grey) * saturation;
                value = (value - 128) * contrast + 128 + brightness;
                value += (tintRgb[c] - value) * tintAmount;
                rgb[c] = Math.max(0, Math.min(255, Math.round(value)));
            }
            pixels[i] = Color.argb(Color.alpha(pixels[i]), rgb[0], rgb[1], rgb[2]);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
