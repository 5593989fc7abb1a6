/*
 * Checks undo and redo of erase strokes on a 200 by 200 red image. Strokes at rows 50 and 150 are
 * undone and redone one at a time, and an extra undo or redo past either end changes nothing. A
 * new stroke after undoing drops what was undone.
 */
package com.daltevio.multiplephotoblender.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErasableViewTest {
    ErasableView view = new ErasableView(RuntimeEnvironment.getApplication());

    // A stroke across the row y, then a frame drawn, as the screen would.
    void erase(int y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The stroke goes down at x 10 and moves to 190 on the same row, crossing the x 100
            // that erased() checks.
            view.onTouch(view, MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 10 : 190, y, 0));
        }
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    // Whether the rows 50 and 150 are erased.
    String erased() {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return (bitmap.getPixel(100, 50) == Color.TRANSPARENT) + " " + (bitmap.getPixel(100, 150) == Color.TRANSPARENT);
    }

    @Test
    public void undoAndRedoStepThroughTheStrokesAndANewStrokeDropsWhatWasUndone() {
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageBitmap(red);
        // The view is laid out at the bitmap's own 200 by 200 size.
        view.layout(0, 0, 200, 200);
        erase(50);
        erase(150);
        assertEquals("true true", erased());
        view.undo();
        assertEquals("true false", erased());
        view.undo();
        assertEquals("false false", erased());
        view.undo();
        assertEquals("false false", erased());
        view.redo();
        assertEquals("true false", erased());
        view.redo();
        assertEquals("true true", erased());
        view.redo();
        assertEquals("true true", erased());

        // Both strokes are undone, then a new stroke at 150 drops the undone row-50 stroke, so
        // redo does nothing and only row 150 is erased.
        view.undo();
        view.undo();
        erase(150);
        view.redo();
        assertEquals("false true", erased());
    }
}
