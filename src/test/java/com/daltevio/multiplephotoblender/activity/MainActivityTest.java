/*
 * Drives the blend screen under Robolectric from picking to handing off. Two photos are picked
 * through the system image chooser, and the top one is erased with a finger stroke. Undo and redo
 * step over that stroke, and the Next menu item passes the blend to the editing screen. pick()
 * stands in for the chooser by writing a solid PNG to the cache folder and returning it as the
 * activity result.
 */
package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.daltevio.multiplephotoblender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Taps a pick button and checks that the chooser asks for any image type. It then writes a 40
     * by 30 solid PNG named after the button id and returns it with the given result code.
     */
    static void pick(MainActivity main, int button, int color, int result) throws Exception {
        click(main.findViewById(button));
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("image/*", request.getType());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), button + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            solid(color, 40, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(request, result, new Intent().setData(Uri.fromFile(photo)));
    }

    static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void twoPickedPhotosBlendWhereTheTopOneIsErasedAndNextHandsThemToEdit() throws Exception {
        MainActivity main = start(MainActivity.class);
        pick(main, R.id.btn_pick_background, Color.BLUE, Activity.RESULT_OK);
        pick(main, R.id.btn_pick_top, Color.RED, Activity.RESULT_OK);
        // A cancelled green pick must leave the red photo in place, as the centre check below
        // shows.
        pick(main, R.id.btn_pick_top, Color.GREEN, Activity.RESULT_CANCELED);
        int width = main.blendArea.getWidth(), height = main.blendArea.getHeight();
        // The 40 by 30 photo is scaled to the blend area's width, so its centre pixel is the red
        // of the top photo.
        assertEquals(width, main.img_top.getDrawable().getIntrinsicWidth());
        assertEquals(Color.RED, pixel(main.img_top, width / 2, height / 2));

        click(main.btn_erase_mode);
        assertEquals("Erase: On", main.btn_erase_mode.getText().toString());
        // A 60 px horizontal stroke through the centre; the blend area is drawn afterwards so the
        // erase lands before the centre pixel is read.
        stroke(main.img_top, width / 2f - 30, height / 2f, width / 2f, height / 2f, width / 2f + 30, height / 2f);
        drawn(main.blendArea);
        assertEquals(Color.TRANSPARENT, pixel(main.img_top, width / 2, height / 2));
        click(main.findViewById(R.id.btn_undo));
        assertEquals(Color.RED, pixel(main.img_top, width / 2, height / 2));
        // Redo puts the erase back, so the blend passed on below has a transparent centre.
        click(main.findViewById(R.id.btn_redo));

        menu(main, R.id.next);
        assertEquals(EditingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Where the top is erased the blue background shows through, while near the corner the red
        // top still covers it.
        assertEquals(Color.BLUE, EditingActivity.originalBitmap.getPixel(width / 2, height / 2));
        assertEquals(Color.RED, EditingActivity.originalBitmap.getPixel(5, 5));
    }
}
