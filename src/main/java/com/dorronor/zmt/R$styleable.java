package com.dorronor.zmt;

/**
 * Index tables for TypedArray lookups. Each int[] lists attribute IDs in ascending order, and each
 * Name_attr constant is that attribute's position in the array. obtainStyledAttributes returns
 * values in array order, so reading with a wrong position yields another attribute's value.
 */
public final class R$styleable {
  /**
   * 46 entries, indices 0 to 45. Entry 0, 0x010100d4, has package byte 0x01, the platform's, so it
   * sorts before every 0x7f attribute. Adding or removing an entry shifts every later index, so
   * the array and all the index constants after it must change together.
   */
  public static final int[] TitleBar = new int[] {
    0x10100d4, 0x7f040047, 0x7f040057, 0x7f0400ac, 0x7f0400ad, 0x7f040275,
    0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b,
    0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281,
    0x7f040285, 0x7f040286, 0x7f040288, 0x7f04028a, 0x7f04034e, 0x7f04034f,
    0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355,
    0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f040425,
    0x7f040428, 0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e,
    0x7f04042f, 0x7f040430, 0x7f040437, 0x7f040438
  };

  public static final int TitleBar_android_background = 0;

  public static final int TitleBar_backButton = 1;

  public static final int TitleBar_barStyle = 2;

  public static final int TitleBar_childPaddingHorizontal = 3;

  public static final int TitleBar_childPaddingVertical = 4;

  public static final int TitleBar_leftBackground = 5;

  public static final int TitleBar_leftColor = 6;

  public static final int TitleBar_leftIcon = 7;

  public static final int TitleBar_leftIconGravity = 8;

  public static final int TitleBar_leftIconHeight = 9;

  public static final int TitleBar_leftIconPadding = 10;

  public static final int TitleBar_leftIconTint = 11;

  public static final int TitleBar_leftIconWidth = 12;

  /**
   * Check: index 13 holds 0x7f04027d, equal to R$attr.leftSize.
   */
  public static final int TitleBar_leftSize = 13;

  public static final int TitleBar_leftTitle = 14;

  public static final int TitleBar_leftTitleColor = 15;

  public static final int TitleBar_leftTitleSize = 16;

  public static final int TitleBar_leftTitleStyle = 17;

  public static final int TitleBar_lineColor = 18;

  public static final int TitleBar_lineDrawable = 19;

  public static final int TitleBar_lineSize = 20;

  public static final int TitleBar_lineVisible = 21;

  public static final int TitleBar_rightBackground = 22;

  public static final int TitleBar_rightColor = 23;

  public static final int TitleBar_rightIcon = 24;

  public static final int TitleBar_rightIconGravity = 25;

  public static final int TitleBar_rightIconHeight = 26;

  public static final int TitleBar_rightIconPadding = 27;

  public static final int TitleBar_rightIconTint = 28;

  public static final int TitleBar_rightIconWidth = 29;

  public static final int TitleBar_rightSize = 30;

  public static final int TitleBar_rightTitle = 31;

  public static final int TitleBar_rightTitleColor = 32;

  public static final int TitleBar_rightTitleSize = 33;

  public static final int TitleBar_rightTitleStyle = 34;

  public static final int TitleBar_title = 35;

  public static final int TitleBar_titleColor = 36;

  public static final int TitleBar_titleGravity = 37;

  public static final int TitleBar_titleIcon = 38;

  public static final int TitleBar_titleIconGravity = 39;

  public static final int TitleBar_titleIconHeight = 40;

  public static final int TitleBar_titleIconPadding = 41;

  public static final int TitleBar_titleIconTint = 42;

  public static final int TitleBar_titleIconWidth = 43;

  /**
   * Index 44 holds 0x7f040437, matching R$attr.titleSize. The last index, 45, is one less than the
   * length 46.
   */
  public static final int TitleBar_titleSize = 44;

  public static final int TitleBar_titleStyle = 45;

  /**
   * Three entries, 0x7f04045b to 0x7f04045d, matching the R$attr ucrop_artv_ values at indices 0,
   * 1 and 2.
   */
  public static final int[] ucrop_AspectRatioTextView = new int[] {
    0x7f04045b, 0x7f04045c, 0x7f04045d
  };

  public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;

  public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;

  public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;

  /**
   * Thirteen entries. Index 12 is the last valid position, and its value 0x7f04046a equals
   * R$attr.ucrop_show_oval_crop_frame.
   */
  public static final int[] ucrop_UCropView = new int[] {
    0x7f04045e, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463,
    0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f040469,
    0x7f04046a
  };

  public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;

  public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;

  public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;

  public static final int ucrop_UCropView_ucrop_dimmed_color = 3;

  public static final int ucrop_UCropView_ucrop_frame_color = 4;

  public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;

  public static final int ucrop_UCropView_ucrop_grid_color = 6;

  public static final int ucrop_UCropView_ucrop_grid_column_count = 7;

  public static final int ucrop_UCropView_ucrop_grid_row_count = 8;

  public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;

  public static final int ucrop_UCropView_ucrop_show_frame = 10;

  public static final int ucrop_UCropView_ucrop_show_grid = 11;

  public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;

  private R$styleable() {}
}
