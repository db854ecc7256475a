package com.dorronor.zmt;

/**
 * Color IDs, type byte 0x06. In 0x7f060021 the entry index is 0x21, which is 33.
 */
public final class R$color {
  public static final int bg_common = 0x7f060021;

  public static final int bg_gray_dark = 0x7f060022;

  public static final int bg_gray_little = 0x7f060023;

  public static final int bg_gray_middle = 0x7f060024;

  public static final int black = 0x7f060025;

  public static final int frame_content = 0x7f06006a;

  public static final int frame_line = 0x7f06006b;

  public static final int line_common = 0x7f060072;

  public static final int selector_seek_bar_tick_marks_color = 0x7f060106;

  public static final int shadow_color = 0x7f060107;

  public static final int text_dark = 0x7f060110;

  public static final int text_dark_theme = 0x7f060111;

  public static final int text_little = 0x7f060113;

  public static final int text_little_theme = 0x7f060114;

  public static final int text_little_white = 0x7f060115;

  public static final int text_middle = 0x7f060116;

  public static final int text_middle_theme = 0x7f060117;

  public static final int text_middle_white = 0x7f060118;

  public static final int text_video_ratio = 0x7f060119;

  public static final int theme_main = 0x7f06011a;

  public static final int theme_second = 0x7f06011b;

  /**
   * Shares its name with R$id.transparent but not its value (0x7f06011e versus 0x7f0a02b4). The
   * type byte keeps the two apart, so each must be read from its own class.
   */
  public static final int transparent = 0x7f06011e;

  public static final int ucrop_color_default_crop_frame = 0x7f06011f;

  public static final int ucrop_color_default_crop_grid = 0x7f060120;

  public static final int ucrop_color_default_dimmed = 0x7f060121;

  public static final int ucrop_color_default_logo = 0x7f060122;

  public static final int video_action_bg_black = 0x7f060123;

  public static final int video_edit_input_bg = 0x7f060124;

  public static final int vip_main = 0x7f060125;

  public static final int vip_second = 0x7f060126;

  public static final int white = 0x7f060127;

  private R$color() {}
}
