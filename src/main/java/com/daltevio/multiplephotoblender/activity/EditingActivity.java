/*
 * Runs the photo editing screen. It shows a static source bitmap, applies a filter picked from a
 * thumbnail strip, shifts brightness with a seek bar, adds stickers, and turns typed, styled text
 * into a bitmap for the sticker layer. Four bottom buttons each toggle one of four content panels,
 * and their selection state is stored in each icon's content description. Four text-option buttons
 * reload one shared recycler with style, typeface or blur choices, and the picked values drive
 * both the live edit text and textAsBitmap. Saving captures rel_save into a JPEG and opens
 * ShareActivity with its path, either right away or after an interstitial ad closes.
 */
package com.daltevio.multiplephotoblender.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.adapter.GenericAdapter;
import com.daltevio.multiplephotoblender.adapter.TextPreferenceAdapter;
import com.daltevio.multiplephotoblender.filter.ThumbnailsAdapter;
import com.daltevio.multiplephotoblender.model.TextPreference;
import com.daltevio.multiplephotoblender.sticker.StickerView;
import com.daltevio.multiplephotoblender.util.ConnectionDetector;
import com.daltevio.multiplephotoblender.util.RecyclerTouchListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the brightness seek bar listener and as the thumbnail callback, so a tapped filter
 * thumbnail reaches onThumbnailClick.
 */
public class EditingActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener
        , ThumbnailCallback {
    /**
     * Source image read by onCreate, bindDataToAdapter and onThumbnailClick, which copies it
     * without a null check. onDestroy sets it to null, so it has to be assigned again before this
     * screen opens next time.
     */
    public static Bitmap originalBitmap;
    /**
     * Each index here pairs with the same index in bottomContentViews, so btn_effect shows
     * seek_brightness, btn_sticker shows thumb_list_view, btn_text shows rel_text and btn_erase
     * shows recycler_stickers.
     */
    @BindViews({R.id.btn_effect, R.id.btn_sticker, R.id.btn_text, R.id.btn_erase})
    List bottomViews;
    /**
     * Index 2, rel_text, is the panel that onBackPressed and the ok menu item check to decide
     * whether text mode is open.
     */
    @BindViews({R.id.seek_brightness, R.id.thumb_list_view, R.id.rel_text, R.id.recycler_stickers})
    List bottomContentViews;
    /**
     * Each entry is a LinearLayout with a TextView at child 0 and an ImageView at child 1. The
     * list order matches the indexes used in textPref, and onCreate clicks index 1 (style).
     */
    @BindViews({R.id.btn_color, R.id.btn_style, R.id.btn_typeface, R.id.btn_blur})
    List textSelection;

    /**
     * Raw list of boxed drawable ids filled by getStickersList; the sticker adapter reads it as
     * Integer values and loads each id with Glide.
     */
    ArrayList stickersList;

    /**
     * The order here sets the order of the sticker strip and the position passed to its item
     * click.
     */
    final int[] stickerIds = new int[]{R.drawable.sticker01, R.drawable.sticker02, R.drawable.sticker03,
            R.drawable.sticker04, R.drawable.sticker05, R.drawable.sticker06, R.drawable.sticker07, R.drawable.sticker08, R.drawable.sticker09, R.drawable.sticker10,
            R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14,
            R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21,
            R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25, R.drawable.sticker26,
            R.drawable.sticker27, R.drawable.sticker28, R.drawable.sticker29, R.drawable.sticker30};

    /**
     * A 4x5 color matrix that starts as the identity. onProgressChanged overwrites entries 4, 9
     * and 14, which are the red, green and blue offsets, in place and builds a new filter from it
     * each time.
     */
    public float[] colorFilters = {
            1, 0, 0, 0, 0, //R
            0, 1, 0, 0, 0, //G
            0, 0, 1, 0, 0, //B
            0, 0, 0, 1, 0

    };

    @BindView(R.id.edit_text)
    EditText edit_text_view;
    @BindView(R.id.img_edit)
    public ImageView img_edit;
    @BindView(R.id.thumb_list_view)
    public RecyclerView thumbListView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_stickers)
    public RecyclerView recycler_stickers;
    @BindView(R.id.rel_save)
    RelativeLayout rel_save;
    @BindView(R.id.rel_stickers)
    StickerView rel_stickers;
    @BindView(R.id.seek_brightness)
    SeekBar seekBrightness;
    @BindColor(R.color.colorPrimaryDark)
    int selectColor;
    @BindColor(android.R.color.darker_gray)
    int unSelectColor;
    /**
     * Passed to ThumbnailsAdapter for sizing the filter thumbnails.
     */
    int screenWidth;
    InterstitialAd interstitialAd;
    ConnectionDetector connectionDetector;
    public int drawable;

    /**
     * Tells the shared recyclerView which option it lists. createFontStyleList and the item click
     * handler both switch on it. textPref sets it, and onCreate's click on the style button sets
     * it before any list item can be tapped.
     */
    TextPrefs prefType;
    private final int DEFAULT_COLOR = Color.parseColor("#711ae1");
    private final int DEFAULT_FONT_STYLE = Typeface.NORMAL;
    private final Typeface DEFAULT_FONT_TYPE = Typeface.DEFAULT;
    /**
     * Null means no mask filter; updateText and textAsBitmap both check for null before building a
     * BlurMaskFilter.
     */
    private final BlurMaskFilter.Blur DEFAULT_BLUR = null;

    /**
     * Position i becomes Typeface.NORMAL + i, so the order must follow the Typeface constants
     * NORMAL, BOLD, ITALIC and BOLD_ITALIC (0 to 3).
     */
    String fontStyleNames[] = {"Normal", "Bold", "Italic", "Bold Italic"};

    /**
     * Asset-relative font paths. A tapped list position indexes this array directly, so the order
     * must match the list that createFontStyleList(fontFilePaths) builds.
     */
    String fontFilePaths[] = new String[]{"fonts/Beyond Wonderland.ttf", "fonts/BrushScriptStd.otf", "fonts/FancyPantsNF.otf",
            "fonts/Fiddums Family.ttf", "fonts/Fortunaschwein_complete.ttf", "fonts/FUNDR__.TTF",
            "fonts/HoboStd.otf", "fonts/hotpizza.ttf", "fonts/micross.ttf", "fonts/NuevaStd-Bold.otf",
            "fonts/NuevaStd-BoldCond.otf", "fonts/NuevaStd-BoldCondItalic.otf", "fonts/NuevaStd-Cond.otf",
            "fonts/NuevaStd-CondItalic.otf", "fonts/NuevaStd-Italic.otf", "fonts/Road_Rage.otf",
            "fonts/Scratch X.ttf", "fonts/segoepr.ttf", "fonts/segoeprb.ttf", "fonts/TEXAT BOLD PERSONAL USE__.otf",
            "fonts/Trumpit.otf"};
    /**
     * Parallel to blurTypes: "None" at index 0 pairs with the null blur, which clears any mask
     * filter.
     */
    String blurTypeNames[] = {"None", "Inner", "Normal", "Outer", "Solid"};
    BlurMaskFilter.Blur blurTypes[] = {DEFAULT_BLUR, BlurMaskFilter.Blur.INNER, BlurMaskFilter.Blur.NORMAL,
            BlurMaskFilter.Blur.OUTER, BlurMaskFilter.Blur.SOLID};

    /**
     * Rebuilt by createFontStyleList each time a text option with a list is chosen.
     */
    ArrayList<TextPreference> textPreferences = new ArrayList<>();
    TextPreferenceAdapter prefAdapter;
    /**
     * Current text color. It is the color picker's starting value and is read by updateText and
     * textAsBitmap.
     */
    int textColor = DEFAULT_COLOR;
    final String brandName = "Demo Studio";
    int typeFaceStyle = DEFAULT_FONT_STYLE;
    Typeface fontType = DEFAULT_FONT_TYPE;
    BlurMaskFilter.Blur blur = DEFAULT_BLUR;
    /**
     * These three indexes remember the last pick per option, so the item is marked selected again
     * when its list is rebuilt after switching tabs.
     */
    int styleSelection = 0;
    int fontSelection = 0;
    int blurSelection = 0;
    private int screenHeight;
    private GenericAdapter stickersAdapter;

    static {
        // Loads the native library of that name once when the class loads, before any filter from
        // the photo filter library is processed here.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * The back arrow and "Edit" title set here are the same pair that is restored whenever text
     * mode ends.
     */
    private void actionBarSetUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setTitle("Edit");

    }

    /**
     * Posts the thumbnail work to a Handler on the calling thread, so it runs after onCreate
     * returns but still on that thread. Each filter in the pack is paired with originalBitmap, and
     * ThumbnailsManager renders all thumbnails before they are handed to the strip's adapter.
     */
    private void bindDataToAdapter() {
        final Application application = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                // The manager's thumb list is static, so it is cleared first to stop thumbs from
                // an earlier call piling up.
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(application);

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = originalBitmap;
                    tI.filter = filter;
                    tI.filterName = filter.getName();
                    ThumbnailsManager.addThumb(tI);
                }

                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(application);
                // This activity is passed as the callback, so a tapped thumbnail calls
                // onThumbnailClick with its filter.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, EditingActivity.this, screenWidth, EditingActivity.this);
                thumbListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Builds one preview item per entry of the given array, shaped by prefType. For TypeFace each
     * entry is a font asset path previewed on the brand text. For Style and Blur the entry's name
     * is the preview text, with that style or blur applied. textPref calls it only for Style,
     * TypeFace and Blur, so items for Color would get only text and color.
     */
    private void createFontStyleList(String[] fontStyleNames) {
        textPreferences.clear();

        for (int i = 0; i < fontStyleNames.length; i++) {
            TextPreference textPreference = new TextPreference();
            textPreference.setText(brandName);
            textPreference.setColor(DEFAULT_COLOR);

            switch (prefType) {
                case TypeFace:
                    textPreference.setTypeFaceStyle(DEFAULT_FONT_STYLE);
                    // Loads the font file from assets again every time the list is rebuilt.
                    textPreference.setFontType(Typeface.createFromAsset(getAssets(), fontStyleNames[i]));
                    textPreference.setBlur(DEFAULT_BLUR);
                    if(fontSelection==i) textPreference.setSelected(true);
                    break;
                case Style:
                    // For example, i = 3 gives Typeface.NORMAL + 3 = 3, which is BOLD_ITALIC.
                    textPreference.setTypeFaceStyle(Typeface.NORMAL + i);
                    textPreference.setFontType(Typeface.DEFAULT);
                    textPreference.setBlur(DEFAULT_BLUR);
                    // Reads the field, not the parameter of the same name; for Style, textPref
                    // passes that same field.
                    textPreference.setText(this.fontStyleNames[i]);
                    if(styleSelection==i ) textPreference.setSelected(true);
                    break;
                case Blur:
                    textPreference.setTypeFaceStyle(DEFAULT_FONT_STYLE);
                    textPreference.setFontType(Typeface.DEFAULT);
                    textPreference.setText(fontStyleNames[i]);
                    textPreference.setBlur(blurTypes[i]);
                    if(blurSelection==i) textPreference.setSelected(true);
                    break;
            }

            textPreferences.add(textPreference);
        }

        // A new adapter is made on each rebuild, so the selected mark comes only from setSelected
        // above. prefAdapter is also used by the color picker and the list click handler.
        prefAdapter = new TextPreferenceAdapter(this, textPreferences);
        recyclerView.setAdapter(prefAdapter);
    }

    /**
     * Turning on the drawing cache renders whatever rel_save currently draws. A separate bitmap is
     * built from that cache before the cache is turned off again.
     */
    private Bitmap done() {
        rel_save.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rel_save.getDrawingCache());
        rel_save.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void getStickersList() {

        stickersList = new ArrayList<>();

        for (int i = 0; i < stickerIds.length; i++) {

            stickersList.add(stickerIds[i]);
        }

    }

    /**
     * For each bottom button, selects it only when it is the clicked one and was not already
     * selected. Every other button is reset, and so is the clicked one when it was already
     * selected, so a second tap turns a panel off. A null argument resets every button and hides
     * every panel. For example, tapping the text button while it is selected takes the reset path
     * and hides rel_text.
     */
    final void handleBottomClick(LinearLayout clickView) {

        for (int index = 0; index < bottomViews.size(); index++) {
            boolean isSelected;
            LinearLayout linearLayout = (LinearLayout) bottomViews.get(index);
            ImageView ico = (ImageView) linearLayout.getChildAt(0);
            TextView txt = (TextView) linearLayout.getChildAt(1);

            // the icon's content description holds its selected state
            isSelected = Boolean.parseBoolean(ico.getContentDescription().toString());
            boolean performReset = true;

            // All three conditions are needed: null means reset everything, and an already
            // selected match falls through to reset so it toggles off.
            if (clickView != null && !isSelected && clickView.getId() == linearLayout.getId()) {

                ico.setContentDescription("true");
                ico.setColorFilter(selectColor, PorterDuff.Mode.SRC_IN);
                txt.setTextColor(selectColor);
                ((View) bottomContentViews.get(index)).setVisibility(View.VISIBLE);
                performReset = false;
            }

            if (performReset) {
                ico.setContentDescription("false");
                ico.setColorFilter(unSelectColor, PorterDuff.Mode.SRC_IN);
                txt.setTextColor(unSelectColor);
                ((View) bottomContentViews.get(index)).setVisibility(View.GONE);
            }

        }

    }

    /**
     * Hiding needs a window token from a focused view; with nothing focused it does nothing.
     */
    final void hideSoftKeyboard() {
        View focus = this.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Any exception while building or loading the request is printed and swallowed, so onCreate
     * carries on without an ad.
     */
    private void requestNewInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the tapped text-option button with the primary background and dark text, and sets
     * every other one to a white background with white text. The child order here is text at 0 and
     * image at 1, the reverse of the bottom buttons.
     */
    private void setBackgroundTintColor(View clickedView) {
        for (LinearLayout view : (List<LinearLayout>) textSelection) {

            ImageView img = (ImageView) view.getChildAt(1);
            TextView txt = (TextView) view.getChildAt(0);

            if (view == clickedView) {
                img.setImageResource(R.drawable.bg_button_rounded_corner_primary_15dp);
                txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                img.setImageResource(R.drawable.bg_button_rounded_corner_white_15dp);
                txt.setTextColor(getResources().getColor(android.R.color.white));
            }


        }
    }

    private void setFontRecyclerViewVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    /**
     * Only the positive button changes state; colors touched while dragging are ignored. Pressing
     * ok stores the color, applies it to the edit text and asks the current preference list to
     * redraw. Touches outside the dialog do not close it.
     */
    private void showColorPicker() {

        AlertDialog dialog = ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose Color")
                .initialColor(textColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {

                    }
                })
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        textColor = selectedColor;
                        edit_text_view.setTextColor(textColor);
                        if(prefAdapter!=null) prefAdapter.notifyDataSetChanged();
                    }
                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Called from the ok menu item when no loaded ad is shown, or from the ad listener's
     * onAdClosed after the ad is dismissed. It sends the saved file's absolute path to
     * ShareActivity under the "output_path" extra.
     */
    final void startIntent() {

        // The sticker view is put in its setLocked(true) state and redrawn before the capture.
        // onResume sets it back to false when the user returns from ShareActivity.
        rel_stickers.setLocked(true);
        rel_stickers.invalidate();
        Bitmap doneBitmap = done();
        File file = bitmapConvertToFile(doneBitmap);
        // Null means saving failed. No activity is started then, so onResume will not run to undo
        // the lock; it is undone here instead.
        if (file == null) {
            rel_stickers.setLocked(false);
            Toast.makeText(getApplicationContext(), "Failed., Please Try Again.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("output_path", file.getAbsolutePath());
        startActivity(intent);

    }
     
    /**
     * Applies the current color, typeface, style and blur to the live edit text. The blur radius
     * is one tenth of the text size in pixels; for example, 60 px gives 6.
     */
    final void updateText() {

        edit_text_view.setTextColor(textColor);
        edit_text_view.setTypeface(fontType,typeFaceStyle);
        float radius = edit_text_view.getTextSize() / 10;
        BlurMaskFilter filter = (blur!=null) ? new BlurMaskFilter(radius, blur) : null;

        // BlurMaskFilter is not supported by hardware-accelerated drawing, so the view is moved to
        // a software layer for the mask to show.
        edit_text_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Passing null clears a blur applied earlier, which is how "None" takes effect.
        edit_text_view.getPaint().setMaskFilter(filter);

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under an Images folder, inside a folder named
     * after the app under the external storage root. The file is named IMG_ plus a timestamp to
     * the second. A second save within the same second reuses the name, and FileOutputStream
     * replaces the earlier file.
     */
    public File bitmapConvertToFile(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        File file = null;

        // If any exception happens, null is returned.
        try {
            File directory = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name) + "/Images/");

            // When neither mkdirs nor mkdir creates the folder, opening the stream throws, and the
            // catch returns null.
            if (!directory.exists() && !directory.mkdirs()) {
                directory.mkdir();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
            file = new File(directory, "IMG_" + timeStamp + ".jpeg");
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            // The stream is flushed and closed whether or not compress succeeded. Errors while
            // closing are swallowed and do not change the returned file.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {

                }
            }
        }

        return file;
    }

    /**
     * For the effect, sticker and erase buttons, restores the back arrow and "Edit" title. For the
     * text button it reads the state handleBottomClick just wrote, so opening text mode shows a
     * close icon and "Add Text", and a second tap restores "Edit".
     */
    @OnClick({R.id.btn_effect, R.id.btn_sticker, R.id.btn_text, R.id.btn_erase})
    void bottomClick(final LinearLayout button) {
        switch (button.getId()) {
            case R.id.btn_effect:
            case R.id.btn_sticker:
            case R.id.btn_erase:
                handleBottomClick(button);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
                getSupportActionBar().setTitle("Edit");
                break;
            case R.id.btn_text:
                handleBottomClick(button);

                ImageView view = (ImageView) button.getChildAt(0);
                boolean isSelected = Boolean.parseBoolean(view.getContentDescription().toString());

                if(isSelected){
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
                    getSupportActionBar().setTitle("Add Text");
                }else{
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
                    getSupportActionBar().setTitle("Edit");
                }


                break;
        }

    }

    /**
     * Binding a click listener makes these four panels clickable, so taps on them are taken by the
     * panel and go no further.
     */
    @OnClick({R.id.seek_brightness, R.id.thumb_list_view, R.id.rel_text, R.id.recycler_stickers})
    void bottomContent() {
    }

    /**
     * When the text panel (index 2) is open, back closes all panels and restores the title instead
     * of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (((View) bottomContentViews.get(2)).getVisibility() == View.VISIBLE) {

            handleBottomClick(null);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setTitle("Edit");

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);

        ButterKnife.bind(this);

        actionBarSetUp();

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        seekBrightness.setOnSeekBarChangeListener(this);


        drawable = R.drawable.default_drawable;

        // If no bitmap is set, img_edit keeps whatever the layout gives it.
        if (originalBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Glide.with(this.getApplicationContext()).load(stream.toByteArray()).asBitmap().placeholder(R.drawable.ic_file_download_black_24dp).into(img_edit);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        thumbListView.setLayoutManager(linearLayoutManager);
        thumbListView.setHasFixedSize(true);
        bindDataToAdapter();

        ((LinearLayout) textSelection.get(1)).performClick();

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager2);
        // The tapped position indexes the array for the current prefType: a font path, a style
        // offset or a blur type. After that the live text is updated, the keyboard hidden and the
        // adapter told which item is selected. The list is hidden for the Color option, so Color
        // has no case here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                switch (prefType) {
                    case TypeFace:
                        fontType = Typeface.createFromAsset(getAssets(), fontFilePaths[position]);
                        fontSelection =  position;
                        break;
                    case Style:
                        typeFaceStyle = Typeface.NORMAL+position;
                        styleSelection = position;
                        break;
                    case Blur:
                        blur = blurTypes[position];
                        blurSelection = position;
                        break;
                }

                updateText();

                hideSoftKeyboard();
                if (prefAdapter != null)
                    prefAdapter.setSelectPos(position);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // A transparent background lets the edited image underneath show through. The sticker view
        // starts unlocked.
        rel_stickers.setBackgroundColor(Color.TRANSPARENT);
        rel_stickers.setLocked(false);
        getStickersList();
        LinearLayoutManager stickersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_stickers.setLayoutManager(stickersLayoutManager);
        // Each item loads its drawable id into the item's ImageView. A tap loads the same sticker
        // scaled to 250 by 250 and adds it to rel_stickers when Glide delivers it, which happens
        // after the tap returns.
        stickersAdapter = new GenericAdapter<Integer>(this.getApplicationContext(), stickersList) {

            @Override
            protected void onBindData(final Integer data, int position, final View itemView) {

                ImageView img = (ImageView) itemView;

                Glide.with(itemView.getContext())
                        .load(data)
                        .asBitmap()
                        .into(img);

            }

            @Override
            public int getItemResourceID() {
                return R.layout.item_sticker;
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);

                Glide.with(getContext())
                        .load(stickersList.get(position))
                        .asBitmap().override(250, 250)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                rel_stickers.addSticker(resource);

                            }

                        });
            }
        };
        recycler_stickers.setAdapter(stickersAdapter);

        // All bottom buttons start unselected with their panels hidden, and the edit text starts
        // focused.
        handleBottomClick(null);
        edit_text_view.requestFocus();

        connectionDetector = new ConnectionDetector(this);
        // Offline, interstitialAd stays null, and the ok menu item saves directly.
        if (connectionDetector.isConnectingToInternet()) {

            // Reuses the ad SplashActivity prepared when there is one; otherwise this screen
            // creates and loads its own.
            if (SplashActivity.interstitialAd_entry == null) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd_id));
                requestNewInterstitial();
            } else {
                interstitialAd = SplashActivity.interstitialAd_entry;
            }
            // Closing the ad continues the save through startIntent. A failed load does nothing
            // here, because isLoaded stays false and the ok menu item then saves directly.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startIntent();
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the bitmap is not kept after the screen is gone.
        originalBitmap = null;
        // An ad kept from SplashActivity outlives this screen, so its listener is let go.
        if (interstitialAd != null) interstitialAd.setAdListener(new AdListener() {
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ok:
                if (((View) bottomContentViews.get(2)).getVisibility() == View.VISIBLE) {

                    // The font list is hidden before the text is checked, so it hides even when
                    // nothing was typed.
                    setFontRecyclerViewVisibility(View.GONE);
                    String text = edit_text_view.getText().toString();
                    if(text.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Text Not Added.!", Toast.LENGTH_SHORT).show();
                    }else {
                        // Only reached with non-empty text, so textAsBitmap never gets a
                        // zero-width bitmap from here.
                        Bitmap value = textAsBitmap(text);
                        rel_stickers.addSticker(value);
                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
                        getSupportActionBar().setTitle("Edit");
                        handleBottomClick(null);
                    }
                    // Runs in both branches: the text is cleared, and the click on the style
                    // button that follows resets the option tabs to Style.
                    edit_text_view.setText("");
                    ((LinearLayout)textSelection.get(1)).performClick();
                    hideSoftKeyboard();



                } else {
                    // With an ad shown, saving continues in the ad listener's onAdClosed instead
                    // of here.
                    if (connectionDetector.isConnectingToInternet() && interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        startIntent();
                    }
                }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // shift the R, G and B offsets of the color matrix to change brightness
        float brightness = progress + 100 - 255;

        colorFilters[4] = brightness;
        colorFilters[9] = brightness;
        colorFilters[14] = brightness;

        img_edit.setColorFilter(new ColorMatrixColorFilter(colorFilters));
    }

    @Override
    protected void onResume() {
        super.onResume();
        rel_stickers.setLocked(false);
        rel_stickers.invalidate();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onThumbnailClick(Filter filter) {
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        try {

            // Assumes img_edit holds a BitmapDrawable, as it does once Glide has loaded the bitmap
            // in onCreate.
            Bitmap shown = ((BitmapDrawable) img_edit.getDrawable()).getBitmap();
            img_edit.setImageBitmap(filter.processFilter(bitmap));
            shown.recycle();
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * Draws the text at a fixed 45 px size with the current color, typeface, style and blur. The
     * blur radius still comes from the edit text's size. The bitmap is exactly the measured text
     * width and the ascent-plus-descent height. For example, an ascent of -42 and a descent of 11
     * give a baseline of 42 and a height of (int)(42 + 11 + 0.5) = 53.
     */
    public Bitmap textAsBitmap(String text) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(45);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create(fontType, typeFaceStyle));

        float radius = edit_text_view.getTextSize() / 10;
        BlurMaskFilter filter = blur != null ? new BlurMaskFilter(radius, blur) : null;
        paint.setMaskFilter(filter);

        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    @OnClick({R.id.btn_color, R.id.btn_style, R.id.btn_typeface, R.id.btn_blur})
    void textPref(View view) {

        switch (view.getId()) {
            case R.id.btn_color:
                prefType = TextPrefs.Color;
                showColorPicker();
                setBackgroundTintColor((View) textSelection.get(0));
                setFontRecyclerViewVisibility(View.GONE);

                break;
            case R.id.btn_style:
                prefType = TextPrefs.Style;
                createFontStyleList(fontStyleNames);
                setBackgroundTintColor((View) textSelection.get(1));
                setFontRecyclerViewVisibility(View.VISIBLE);

                break;
            case R.id.btn_typeface:
                prefType = TextPrefs.TypeFace;
                createFontStyleList(fontFilePaths);
                setFontRecyclerViewVisibility(View.VISIBLE);
                setBackgroundTintColor((View) textSelection.get(2));

                break;
            case R.id.btn_blur:
                prefType = TextPrefs.Blur;
                createFontStyleList(blurTypeNames);
                setFontRecyclerViewVisibility(View.VISIBLE);
                setBackgroundTintColor((View) textSelection.get(3));

                break;


        }

        hideSoftKeyboard();

    }

    /**
     * Color has no preview list; the other three each fill the shared recycler.
     */
    private enum TextPrefs {
        Color,
        TypeFace,
        Style,
        Blur
    }
}
