/*
 * Binds EditingActivity's fields to views in its layout and wires click handlers, then undoes both
 * on unbind. The constructor finds each view by id under a root view and casts it to the field's
 * type. For each view with a handler it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to bottomContent, bottomClick or textPref on the
 * activity. It also fills three view lists and two color ints. unbind may run only once: it nulls
 * the activity's view fields and then uses the kept views to detach every listener it set.
 */
package com.daltevio.multiplephotoblender.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltevio.multiplephotoblender.R;
import com.daltevio.multiplephotoblender.sticker.StickerView;

/**
 * Implements ButterKnife's Unbinder so the activity can release these bindings through unbind.
 */
public class EditingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  private EditingActivity target;

  /**
   * This and the other private View fields keep each view that got a click listener, because
   * unbind needs them to remove those listeners after the activity's fields are cleared.
   */
  private View view2131230906;

  private View view2131230947;

  private View view2131230908;

  private View view2131230868;

  private View view2131230869;

  private View view2131230874;

  private View view2131230873;

  private View view2131230914;

  private View view2131230826;

  private View view2131230828;

  private View view2131230827;

  private View view2131230825;

  @UiThread
  public EditingActivity_ViewBinding(EditingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditingActivity_ViewBinding(final EditingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field or method if the
    // id is not found under source, and the typed calls also throw if the view is of another
    // class.
    target.rel_save = Utils.findRequiredViewAsType(source, R.id.rel_save, "field 'rel_save'", RelativeLayout.class);
    target.rel_stickers = Utils.findRequiredViewAsType(source, R.id.rel_stickers, "field 'rel_stickers'", StickerView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.thumb_list_view, "field 'thumbListView' and method 'bottomContent'");
    target.thumbListView = Utils.castView(view, R.id.thumb_list_view, "field 'thumbListView'", RecyclerView.class);
    view2131230906 = view;
    // DebouncingOnClickListener ignores a click that comes before the re-enable step it posts
    // after the previous click has run, so a quick double tap reaches bottomContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomContent();
      }
    });
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.seek_brightness, "field 'seekBrightness' and method 'bottomContent'");
    target.seekBrightness = Utils.castView(view, R.id.seek_brightness, "field 'seekBrightness'", SeekBar.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_stickers, "field 'recycler_stickers' and method 'bottomContent'");
    target.recycler_stickers = Utils.castView(view, R.id.recycler_stickers, "field 'recycler_stickers'", RecyclerView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomContent();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edit_text_view = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text_view'", EditText.class);
    // The four bottom buttons are bound here only for clicks; their fields come from the
    // bottomViews list further down, which looks up the same ids again.
    view = Utils.findRequiredView(source, R.id.btn_effect, "method 'bottomClick'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into a LinearLayout before calling bottomClick, and
        // throws IllegalStateException if the view is of another type.
        target.bottomClick(Utils.castParam(p0, "doClick", 0, "bottomClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sticker, "method 'bottomClick'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(Utils.castParam(p0, "doClick", 0, "bottomClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "method 'bottomClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(Utils.castParam(p0, "doClick", 0, "bottomClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_erase, "method 'bottomClick'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(Utils.castParam(p0, "doClick", 0, "bottomClick", 0, LinearLayout.class));
      }
    });
    // rel_text has no field of its own; the activity reaches it only through bottomContentViews.
    view = Utils.findRequiredView(source, R.id.rel_text, "method 'bottomContent'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomContent();
      }
    });
    // The four text option views all route to textPref with the raw clicked view. The handler tells
    // them apart from that view.
    view = Utils.findRequiredView(source, R.id.btn_color, "method 'textPref'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textPref(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_style, "method 'textPref'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textPref(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_typeface, "method 'textPref'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textPref(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blur, "method 'textPref'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textPref(p0);
      }
    });
    // The list keeps the order of the ids given, so the activity sees btn_effect at index 0
    // through btn_erase at index 3.
    target.bottomViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_effect, "field 'bottomViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_sticker, "field 'bottomViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'bottomViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_erase, "field 'bottomViews'", LinearLayout.class));
    // The order here is brightness seek bar, thumbnail list, rel_text, then sticker list, which is
    // not the button order of bottomViews.
    target.bottomContentViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.seek_brightness, "field 'bottomContentViews'"), 
        Utils.findRequiredView(source, R.id.thumb_list_view, "field 'bottomContentViews'"), 
        Utils.findRequiredView(source, R.id.rel_text, "field 'bottomContentViews'"), 
        Utils.findRequiredView(source, R.id.recycler_stickers, "field 'bottomContentViews'"));
    // These are the same four ids that route to textPref, in color, style, typeface, blur order.
    target.textSelection = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_color, "field 'textSelection'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_style, "field 'textSelection'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_typeface, "field 'textSelection'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_blur, "field 'textSelection'", LinearLayout.class));
    // Colors are resolved through the bound view's context, so they follow that context's
    // resources. They are plain ints, and unbind leaves them set.
    Context context = source.getContext();
    target.selectColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.unSelectColor = ContextCompat.getColor(context, android.R.color.darker_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared before any other step, so a repeated call fails the check above instead of
    // running the teardown again.
    this.target = null;

    // After unbind, the activity's view fields and lists read null.
    target.rel_save = null;
    target.rel_stickers = null;
    target.thumbListView = null;
    target.img_edit = null;
    target.seekBrightness = null;
    target.recycler_stickers = null;
    target.recyclerView = null;
    target.edit_text_view = null;
    target.bottomViews = null;
    target.bottomContentViews = null;
    target.textSelection = null;

    // Listeners are removed because each one holds the activity, so a view that outlives the
    // binding would otherwise keep calling into it.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
