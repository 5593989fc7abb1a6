// Stand-in for the colour picker library (served by no registry here): a colour was tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
