/*
 * Binds the watermark screen's views to fields of VideoAddWatermarkActivity and routes clicks from
 * ten views to its single onViewClick method, using ButterKnife's helper utilities. The
 * constructor first lets the base binding set up the inherited player views. It then looks up each
 * required view in the source hierarchy and casts it to the field's type. For clickable views, it
 * also keeps the raw View in a field of this class. unbind reverses that work, must be called at
 * most once, and uses the kept View fields to detach their listeners.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;
import com.dorronor.zmt.widget.StickerView;
import com.warkiz.widget.IndicatorSeekBar;

public class VideoAddWatermarkActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and uses that null
   * to detect a second call.
   */
  public VideoAddWatermarkActivity target;

  /**
   * Each View field from here through thirdButtonView keeps a clicked view only so unbind can
   * remove its listener; the activity's own fields are cleared separately.
   */
  public View textKeyboardView;

  public View textColorView;

  public View textFontView;

  public View panelGraffitiView;

  public View closeView;

  public View callbackView;

  public View stickerView;

  public View firstButtonView;

  public View secondButtonView;

  public View thirdButtonView;

  public VideoAddWatermarkActivity_ViewBinding(VideoAddWatermarkActivity target, View source) {
    // The base binding runs first, so inherited fields are populated before this class adds its
    // own.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // and castView throws when the view has a different class, so a layout mismatch shows up here
    // rather than as a later null.
    target.layout_root = Utils.castView(Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'"), R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.layout_bottom_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom_content, "field 'layout_bottom_content'"), R.id.layout_bottom_content, "field 'layout_bottom_content'", ConstraintLayout.class);
    target.layout_bottom_control =  Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom_control, "field 'layout_bottom_control'"), R.id.layout_bottom_control, "field 'layout_bottom_control'", LinearLayout.class);
    target.layout_input_text =  Utils.castView(Utils.findRequiredView(source, R.id.layout_input_text, "field 'layout_input_text'"), R.id.layout_input_text, "field 'layout_input_text'", LinearLayout.class);
    target.ed_input_text =  Utils.castView(Utils.findRequiredView(source, R.id.ed_input_text, "field 'ed_input_text'"), R.id.ed_input_text, "field 'ed_input_text'", EditText.class);
    target.rv_text_color =  Utils.castView(Utils.findRequiredView(source, R.id.rv_text_color, "field 'rv_text_color'"), R.id.rv_text_color, "field 'rv_text_color'", RecyclerView.class);
    target.rv_text_font =  Utils.castView(Utils.findRequiredView(source, R.id.rv_text_font, "field 'rv_text_font'"), R.id.rv_text_font, "field 'rv_text_font'", RecyclerView.class);
    target.rv_picture =  Utils.castView(Utils.findRequiredView(source, R.id.rv_picture, "field 'rv_picture'"), R.id.rv_picture, "field 'rv_picture'", RecyclerView.class);
    target.rv_graffiti_color =  Utils.castView(Utils.findRequiredView(source, R.id.rv_graffiti_color, "field 'rv_graffiti_color'"), R.id.rv_graffiti_color, "field 'rv_graffiti_color'", RecyclerView.class);
    // For a view that is both a field and a click target, the lookup is done once into view; the
    // result is cast for the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_text_keyboard, "field 'tv_text_keyboard' and method 'onViewClick'");
    target.tv_text_keyboard =  Utils.castView(view, R.id.tv_text_keyboard, "field 'tv_text_keyboard'", TextView.class);
    textKeyboardView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a rapid double tap reaches onViewClick once; every bound view shares that one handler, which
    // has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_color, "field 'tv_text_color' and method 'onViewClick'");
    target.tv_text_color =  Utils.castView(view, R.id.tv_text_color, "field 'tv_text_color'", TextView.class);
    textColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_font, "field 'tv_text_font' and method 'onViewClick'");
    target.tv_text_font =  Utils.castView(view, R.id.tv_text_font, "field 'tv_text_font'", TextView.class);
    textFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    target.layout_panel_text =  Utils.castView(Utils.findRequiredView(source, R.id.layout_panel_text, "field 'layout_panel_text'"), R.id.layout_panel_text, "field 'layout_panel_text'", LinearLayout.class);
    target.layout_panel_picture =  Utils.castView(Utils.findRequiredView(source, R.id.layout_panel_picture, "field 'layout_panel_picture'"), R.id.layout_panel_picture, "field 'layout_panel_picture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_panel_graffiti, "field 'layout_panel_graffiti' and method 'onViewClick'");
    target.layout_panel_graffiti =  Utils.castView(view, R.id.layout_panel_graffiti, "field 'layout_panel_graffiti'", LinearLayout.class);
    panelGraffitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClick'");
    target.tv_close =  Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_callback, "field 'iv_callback' and method 'onViewClick'");
    target.iv_callback =  Utils.castView(view, R.id.iv_callback, "field 'iv_callback'", ImageView.class);
    callbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    // The sticker view is both a StickerView field and a click target, so it is kept for unbind
    // like the text buttons.
    view = Utils.findRequiredView(source, R.id.sticker_view, "field 'sticker_view' and method 'onViewClick'");
    target.sticker_view =  Utils.castView(view, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
    stickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    // The seek bar is bound as a field only; no listener is attached to it here.
    target.seekbar_graffiti_width =  Utils.castView(Utils.findRequiredView(source, R.id.seekbar_graffiti_width, "field 'seekbar_graffiti_width'"), R.id.seekbar_graffiti_width, "field 'seekbar_graffiti_width'", IndicatorSeekBar.class);
    // The last three views are bound by raw numeric id and only for clicks, so the activity has no
    // field for them and sees them only as the View passed to onViewClick.
    view = Utils.findRequiredView(source, 2131362164, "method 'onViewClick'");
    firstButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, 2131362163, "method 'onViewClick'");
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, 2131362162, "method 'onViewClick'");
    thirdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAddWatermarkActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view hierarchy.
    target.layout_root = null;
    target.layout_bottom_content = null;
    target.layout_bottom_control = null;
    target.layout_input_text = null;
    target.ed_input_text = null;
    target.rv_text_color = null;
    target.rv_text_font = null;
    target.rv_picture = null;
    target.rv_graffiti_color = null;
    target.tv_text_keyboard = null;
    target.tv_text_color = null;
    target.tv_text_font = null;
    target.layout_panel_text = null;
    target.layout_panel_picture = null;
    target.layout_panel_graffiti = null;
    target.tv_close = null;
    target.iv_callback = null;
    target.sticker_view = null;
    target.seekbar_graffiti_width = null;

    // Listeners are removed before the View fields are nulled, so a view that outlives the binding
    // no longer calls back into the activity.
    textKeyboardView.setOnClickListener(null);
    textKeyboardView = null;
    textColorView.setOnClickListener(null);
    textColorView = null;
    textFontView.setOnClickListener(null);
    textFontView = null;
    panelGraffitiView.setOnClickListener(null);
    panelGraffitiView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    callbackView.setOnClickListener(null);
    callbackView = null;
    stickerView.setOnClickListener(null);
    stickerView = null;
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
    thirdButtonView.setOnClickListener(null);
    thirdButtonView = null;

    // The base class is unbound last, after this class has finished with its own fields.
    super.unbind();
  }
}
