package com.dorronor.zmt;

/**
 * Drawable IDs, type byte 0x08; ic_baseline_check_box_24 at 0x7f0800cf is entry 0xcf, which is
 * 207.
 */
public final class R$drawable {
  public static final int bg_check_box_selector = 0x7f080063;

  public static final int bg_common_bg_radius = 0x7f080064;

  public static final int bg_common_button_radius = 0x7f080065;

  public static final int bg_common_button_round = 0x7f080066;

  public static final int bg_dialog = 0x7f080067;

  public static final int bg_gray_drak_radius = 0x7f080068;

  public static final int bg_gray_little_radius = 0x7f080069;

  public static final int bg_home_bottom_line = 0x7f08006a;

  public static final int bg_seekbar = 0x7f08006b;

  public static final int bg_video_cut_size_ratio = 0x7f08006c;

  public static final int bg_video_cut_size_ratio_checked = 0x7f08006d;

  public static final int bg_vip_main_round = 0x7f08006e;

  public static final int bg_white_line_round = 0x7f08006f;

  public static final int bg_white_round = 0x7f080070;

  public static final int ic_baseline_check_box_24 = 0x7f0800cf;

  public static final int ic_baseline_check_box_outline_blank_24 = 0x7f0800d0;

  public static final int ic_launcher_background = 0x7f0800d3;

  public static final int ic_launcher_foreground = 0x7f0800d4;

  public static final int selector_bg_gray_little_theme_radius = 0x7f08013a;

  public static final int selector_bg_white_theme_round = 0x7f08013b;

  public static final int selector_check_box = 0x7f08013c;

  public static final int selector_check_round = 0x7f08013d;

  public static final int selector_icon_home_gif = 0x7f08013e;

  public static final int selector_icon_home_mine = 0x7f08013f;

  public static final int selector_icon_home_video = 0x7f080140;

  public static final int selector_icon_mirror = 0x7f080141;

  public static final int selector_icon_ratio_free = 0x7f080142;

  public static final int selector_video_color_item = 0x7f080143;

  public static final int selector_video_ratio = 0x7f080144;

  /**
   * welcome_background, 0x7f080149, is entry 0x149, which is 329. Drawable and mipmap use separate
   * type bytes (0x08 and 0x0f), so their values never coincide.
   */
  public static final int welcome_background = 0x7f080149;

  private R$drawable() {}
}
