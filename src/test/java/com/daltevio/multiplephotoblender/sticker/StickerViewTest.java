/*
 * Checks the sticker layer on a 200 by 200 view holding one 40 by 40 red sticker. Unlocked, it
 * draws a white frame around the sticker. Locked, it draws only the sticker and declines touches,
 * and a two-finger spread resizes the selected sticker. fingers() builds a MotionEvent with one
 * pointer per x value, all on row 100.
 */
package com.daltevio.multiplephotoblender.sticker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    StickerView layer = new StickerView(RuntimeEnvironment.getApplication(), null);

    @Before
    public void setUp() {
        layer.layout(0, 0, 200, 200);
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        layer.addSticker(sticker);
    }

    Bitmap drawn() {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    static MotionEvent fingers(int action, float... x) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[x.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x[i];
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, x.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void lockedItDrawsNoFrameAndLetsTouchesPass() {
        // x=79 lies just left of the red sticker, where the unlocked frame is drawn.
        assertEquals(Color.WHITE, drawn().getPixel(79, 100));
        layer.setLocked(true);
        assertEquals(Color.TRANSPARENT, drawn().getPixel(79, 100));
        assertEquals(Color.RED, drawn().getPixel(100, 100));
        // Locked, onTouchEvent returns false, so the touch passes to views below.
        assertFalse(layer.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100)));
    }

    @Test
    public void twoFingersResizeTheSelectedSticker() {
        // The first finger lands on the sticker at x=90, which is consumed.
        assertTrue(layer.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 90)));
        // The second finger at 110 goes down with pointer index 1 packed into the action's index
        // bits.
        layer.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 90, 110));
        // The finger gap doubles from 20 to 40, and the sticker grows: its new left edge falls
        // between 55, still clear, and 65, now red.
        layer.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 80, 120));
        assertEquals(Color.RED, drawn().getPixel(65, 100));
        assertEquals(Color.TRANSPARENT, drawn().getPixel(55, 100));
    }
}
