// Stand-in for the colour picker library's view (served by no registry here): a wheel of colour
// swatches, density rings out from a white centre, hue around and saturation outwards. A tap
// chooses the swatch under the finger. FLOWER and CIRCLE are drawn alike.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swatch rings lie step apart, step being half the shorter side over density; ring r holds 6r
 * swatches (ring 0 one) at saturation r/(density-1). A tap rounds its distance over step to a
 * ring, capped at the outermost, and its angle to the nearest swatch. At width 200 and density 10,
 * a tap 31 px right of centre picks ring 3, index 0: hue 0, saturation 1/3.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener colorChangedListener;
    private OnColorSelectedListener colorSelectedListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private int count(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    private int colorAt(int ring, int index) {
        return Color.HSVToColor(new float[]{360f * index / count(ring), (float) ring / (density - 1), 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        for (int ring = 0; ring < density; ring++) {
            for (int index = 0; index < count(ring); index++) {
                double angle = 2 * Math.PI * index / count(ring);
                float x = getWidth() / 2f + (float) (ring * step * Math.cos(angle));
                float y = getHeight() / 2f + (float) (ring * step * Math.sin(angle));
                int color = colorAt(ring, index);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x, y, step * 0.45f, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(x, y, step * 0.5f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step()));
            double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
            int index = (int) Math.round(angle / (2 * Math.PI) * count(ring)) % count(ring);
            setSelectedColor(colorAt(ring, index));
            if (colorSelectedListener != null) colorSelectedListener.onColorSelected(selectedColor);
            if (colorChangedListener != null) colorChangedListener.onColorChanged(selectedColor);
        }
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
