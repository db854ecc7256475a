package com.dorronor.zmt;

/**
 * Attribute IDs, type byte 0x04. These values recur in ascending order inside the R$styleable
 * arrays. Changing one here without its matching array slot breaks lookup by index.
 */
public final class R$attr {
  public static final int backButton = 0x7f040047;

  public static final int barStyle = 0x7f040057;

  public static final int leftBackground = 0x7f040275;

  public static final int leftColor = 0x7f040276;

  public static final int leftIcon = 0x7f040277;

  public static final int leftSize = 0x7f04027d;

  public static final int leftTitle = 0x7f04027e;

  public static final int lineColor = 0x7f040285;

  public static final int lineSize = 0x7f040288;

  public static final int lineVisible = 0x7f04028a;

  public static final int rightBackground = 0x7f04034e;

  public static final int rightColor = 0x7f04034f;

  public static final int rightIcon = 0x7f040350;

  public static final int rightSize = 0x7f040356;

  public static final int rightTitle = 0x7f040357;

  /**
   * title is 0x7f040425, which R$styleable.TitleBar holds at index 35 (TitleBar_title).
   */
  public static final int title = 0x7f040425;

  public static final int titleColor = 0x7f040428;

  public static final int titleSize = 0x7f040437;

  /**
   * The ucrop_ attributes, 0x7f04045b to 0x7f04046a, fill the two ucrop_ styleable arrays exactly:
   * three for AspectRatioTextView and thirteen for UCropView.
   */
  public static final int ucrop_artv_ratio_title = 0x7f04045b;

  public static final int ucrop_artv_ratio_x = 0x7f04045c;

  public static final int ucrop_artv_ratio_y = 0x7f04045d;

  public static final int ucrop_aspect_ratio_x = 0x7f04045e;

  public static final int ucrop_aspect_ratio_y = 0x7f04045f;

  public static final int ucrop_circle_dimmed_layer = 0x7f040460;

  public static final int ucrop_dimmed_color = 0x7f040461;

  public static final int ucrop_frame_color = 0x7f040462;

  public static final int ucrop_frame_stroke_size = 0x7f040463;

  public static final int ucrop_grid_color = 0x7f040464;

  public static final int ucrop_grid_column_count = 0x7f040465;

  public static final int ucrop_grid_row_count = 0x7f040466;

  public static final int ucrop_grid_stroke_size = 0x7f040467;

  public static final int ucrop_show_frame = 0x7f040468;

  public static final int ucrop_show_grid = 0x7f040469;

  public static final int ucrop_show_oval_crop_frame = 0x7f04046a;

  private R$attr() {}
}
