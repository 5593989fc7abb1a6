/*
 * Holds how one text entry is drawn: typeface, style, color, string and blur mode, plus a selected
 * flag. The five-argument constructor sets all but selected. The empty one leaves the object
 * fields null and color and style zero. TextPreferenceAdapter reads typeface, style, text and
 * selected, and changes selected through its setSelectPos.
 */
package com.daltevio.multiplephotoblender.model;

import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;

public class TextPreference {
    BlurMaskFilter.Blur blur;
    int color;
    Typeface fontType;
    /**
     * Starts false under both constructors; only setSelected changes it.
     */
    boolean selected;
    String text;
    /**
     * Used as the style argument of TextView.setTypeface, such as Typeface.BOLD.
     */
    int typeFaceStyle;

    public TextPreference(Typeface fontType, int typeFaceStyle, int color, String text, BlurMaskFilter.Blur blur) {
        this.fontType = fontType;
        this.typeFaceStyle = typeFaceStyle;
        this.color = color;
        this.text = text;
        this.blur = blur;
    }

    public TextPreference() {
    }


    public BlurMaskFilter.Blur getBlur() {
        return this.blur;
    }

    public int getColor() {
        return this.color;
    }

    public Typeface getFontType() {
        return this.fontType;
    }

    public String getText() {
        return this.text;
    }

    public int getTypeFaceStyle() {
        return this.typeFaceStyle;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setBlur(BlurMaskFilter.Blur blur) {
        this.blur = blur;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFontType(Typeface fontType) {
        this.fontType = fontType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeFaceStyle(int typeFaceStyle) {
        this.typeFaceStyle = typeFaceStyle;
    }

}
