// Stand-in for the colour picker library (served by no registry here): a colour was chosen.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
