package com.daltevio.multiplephotoblender.activity;

import static com.daltevio.multiplephotoblender.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.filter.ThumbnailsAdapter.ThumbnailsViewHolder;
import com.flask.colorpicker.ColorPickerView;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class EditingActivityTest {
    static final int PICTURE = Color.rgb(40, 80, 160);
    EditingActivity edit;

    @Before
    public void setUp() throws Exception {
        EditingActivity.originalBitmap = solid(PICTURE, 300, 200);
        edit = start(EditingActivity.class);
        waitFor(() -> center(edit.rel_save) == PICTURE);
    }

    // Glide outlives a test with the loads that the test left running, which later loads of the
    // same picture would wait for.
    @After
    public void tearDown() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field manager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        manager.setAccessible(true);
        manager.set(RequestManagerRetriever.get(), null);
    }

    static int center(View view) {
        Bitmap drawn = drawn(view);
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    // The bounds of what the view draws that is not transparent, or an empty rect.
    static Rect drawnBounds(View view) {
        Bitmap drawn = drawn(view);
        Rect bounds = new Rect(drawn.getWidth(), drawn.getHeight(), 0, 0);
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) != 0) bounds.union(x, y);
            }
        }
        return bounds;
    }

    static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        stroke(list, x, y, x, y);
    }

    void addSticker() throws InterruptedException {
        click((View) edit.bottomViews.get(3));
        waitFor(() -> edit.recycler_stickers.getChildCount() > 0);
        assertEquals(30, edit.recycler_stickers.getAdapter().getItemCount());
        View row = edit.recycler_stickers.getChildAt(0);
        waitFor(() -> ((ImageView) row).getDrawable() != null);
        click(row);
        waitFor(() -> !drawnBounds(edit.rel_stickers).isEmpty());
    }

    void openTextPanel() {
        click((View) edit.bottomViews.get(2));
        assertEquals(View.VISIBLE, ((View) edit.bottomContentViews.get(2)).getVisibility());
        assertEquals("Add Text", edit.getSupportActionBar().getTitle());
    }

    @Test
    public void eachBottomButtonOpensItsPanelAndClosesItOnASecondTap() {
        for (int i = 0; i < 4; i++) {
            click((View) edit.bottomViews.get(i));
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, ((View) edit.bottomContentViews.get(j)).getVisibility());
            }
            click((View) edit.bottomViews.get(i));
            assertEquals(View.GONE, ((View) edit.bottomContentViews.get(i)).getVisibility());
        }
    }

    @Test
    public void brightnessSliderChangesThePicturesBrightness() {
        edit.seekBrightness.setProgress(255);
        assertEquals(Color.rgb(140, 180, 255), center(edit.rel_save));
    }

    @Test
    public void filterRowPreviewsEachFilterAndATapShowsThePictureThroughIt() throws Exception {
        click((View) edit.bottomViews.get(1));
        waitFor(() -> edit.thumbListView.getChildCount() > 0);
        assertEquals(6, edit.thumbListView.getAdapter().getItemCount());
        click(((ThumbnailsViewHolder) edit.thumbListView.findViewHolderForAdapterPosition(0)).thumbnail);
        int mono = center(edit.rel_save);
        assertNotEquals(PICTURE, mono);
        assertEquals(Color.red(mono), Color.blue(mono));

        Bitmap shown = ((BitmapDrawable) edit.img_edit.getDrawable()).getBitmap();
        edit.onThumbnailClick(new Filter("too big", 0, 1, 1, 0, 0) {
            @Override
            public Bitmap processFilter(Bitmap bitmap) {
                throw new OutOfMemoryError();
            }
        });
        assertFalse(shown.isRecycled());
        assertEquals(mono, center(edit.rel_save));
    }

    @Test
    public void aTappedStickerLiesOnThePictureAndMovesWithTheFinger() throws Exception {
        addSticker();
        Rect before = drawnBounds(edit.rel_stickers);
        stroke(edit.rel_stickers, before.centerX(), before.centerY(), before.centerX() + 20, before.centerY() + 10,
                before.centerX() + 40, before.centerY() + 20, before.centerX() + 40, before.centerY() + 20);
        Rect after = drawnBounds(edit.rel_stickers);
        assertEquals(before.left + 40, after.left);
        assertEquals(before.top + 20, after.top);
    }

    @Test
    public void typedTextInTheChosenColourBecomesASticker() throws Exception {
        openTextPanel();
        edit.edit_text_view.setText("Hello");
        click((View) edit.textSelection.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        float edge = picker.getWidth() / 2f * 11 / 12;
        stroke(picker, picker.getWidth() / 2f + edge, picker.getHeight() / 2f, picker.getWidth() / 2f + edge, picker.getHeight() / 2f);
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Color.RED, edit.edit_text_view.getCurrentTextColor());

        menu(edit, R.id.ok);
        assertTrue(count(drawn(edit.rel_stickers), Color.RED) > 0);
        assertEquals(View.GONE, ((View) edit.bottomContentViews.get(2)).getVisibility());
        assertEquals("Edit", edit.getSupportActionBar().getTitle());
    }

    @Test
    public void colourDialogCancelKeepsTheTextColour() {
        openTextPanel();
        int colour = edit.edit_text_view.getCurrentTextColor();
        click((View) edit.textSelection.get(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        stroke(picker, picker.getWidth() / 2f, 0, picker.getWidth() / 2f, 0);
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(colour, edit.edit_text_view.getCurrentTextColor());
    }

    @Test
    public void styleTypefaceAndBlurListsAnswerTapsAndMarkTheChoice() {
        openTextPanel();
        click((View) edit.textSelection.get(1));
        assertEquals(4, edit.recyclerView.getAdapter().getItemCount());
        Bitmap normal = edit.textAsBitmap("Hello");
        tapRow(edit.recyclerView, 1);
        assertEquals(Typeface.BOLD, edit.edit_text_view.getTypeface().getStyle());
        assertFalse(normal.sameAs(edit.textAsBitmap("Hello")));
        assertTrue(edit.textPreferences.get(1).isSelected());
        assertFalse(edit.textPreferences.get(0).isSelected());

        click((View) edit.textSelection.get(2));
        assertEquals(21, edit.recyclerView.getAdapter().getItemCount());
        tapRow(edit.recyclerView, 2);
        assertEquals(2, edit.fontSelection);
        assertNotEquals(Typeface.DEFAULT, edit.edit_text_view.getTypeface());

        click((View) edit.textSelection.get(3));
        assertEquals(5, edit.recyclerView.getAdapter().getItemCount());
        tapRow(edit.recyclerView, 2);
        assertNotNull(edit.edit_text_view.getPaint().getMaskFilter());
    }

    @Test
    public void okWithEmptyTextAddsNothingAndKeepsThePanel() {
        openTextPanel();
        menu(edit, R.id.ok);
        assertEquals("Text Not Added.!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ((View) edit.bottomContentViews.get(2)).getVisibility());
        assertTrue(drawnBounds(edit.rel_stickers).isEmpty());
    }

    @Test
    public void okSavesThePictureWithItsStickersAsJpegAndOpensShare() throws Exception {
        addSticker();
        Rect sticker = drawnBounds(edit.rel_stickers);
        menu(edit, R.id.ok);
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("output_path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Multiple Photo Blender/Images"), saved.getParentFile());
        assertTrue(saved.getName().matches("IMG_\\d{14}\\.jpeg"));

        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int onSticker = jpeg.getPixel(sticker.centerX(), sticker.centerY());
        assertTrue(Color.red(onSticker) > Color.blue(onSticker) + 80);
        for (int y = 0; y < jpeg.getHeight(); y++) {
            for (int x = 0; x < jpeg.getWidth(); x++) {
                int pixel = jpeg.getPixel(x, y);
                assertFalse("a frame pixel", Color.red(pixel) > 230 && Color.green(pixel) > 230 && Color.blue(pixel) > 230);
            }
        }
    }

    @Test
    public void okWhenThePictureCannotBeSavedSaysSoAndOpensNoShareScreen() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "Multiple Photo Blender").createNewFile();
        menu(edit, R.id.ok);
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Failed., Please Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdThatFailsToLoadWhileEditingOpensNoShareScreen() {
        SplashActivity.interstitialAd_entry = null;
        EditingActivity online = start(EditingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(online).getNextStartedActivity());
    }

    @Test
    public void backClosesTheOpenTextPanelThenLeaves() {
        openTextPanel();
        edit.onBackPressed();
        assertEquals(View.GONE, ((View) edit.bottomContentViews.get(2)).getVisibility());
        assertEquals("Edit", edit.getSupportActionBar().getTitle());
        assertFalse(edit.isFinishing());
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }
}
