package com.dorronor.zmt;

/**
 * Dimension IDs, type byte 0x07. These are identifiers, not sizes. The actual size is resolved
 * from resources at run time, so arithmetic on these ints gives no meaningful length.
 */
public final class R$dimen {
  public static final int color_item_radius = 0x7f07005a;

  public static final int color_item_radius2 = 0x7f07005b;

  public static final int common_button_height = 0x7f07005c;

  public static final int common_line_big = 0x7f07005d;

  public static final int common_line_thick = 0x7f07005e;

  public static final int common_line_thin = 0x7f07005f;

  public static final int common_margin = 0x7f070060;

  public static final int common_margin_2 = 0x7f070061;

  public static final int common_margin_3 = 0x7f070062;

  public static final int common_radius_big = 0x7f070063;

  public static final int common_radius_middle = 0x7f070064;

  public static final int common_radius_small = 0x7f070065;

  /**
   * cut_length_controller_height, 0x7f07006d, is entry 0x6d, which is 109 within the dimen type.
   */
  public static final int cut_length_controller_height = 0x7f07006d;

  public static final int cut_length_controller_margin = 0x7f07006e;

  public static final int fab_margin = 0x7f0700c5;

  public static final int ucrop_default_crop_frame_stoke_width = 0x7f0701dd;

  public static final int ucrop_default_crop_grid_stoke_width = 0x7f0701de;

  public static final int ucrop_default_crop_logo_size = 0x7f0701df;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f0701e0;

  public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f0701e1;

  public static final int ucrop_default_crop_rect_min_size = 0x7f0701e2;

  public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0701e3;

  public static final int ucrop_height_divider_shadow = 0x7f0701e4;

  public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f0701e5;

  public static final int ucrop_height_wrapper_controls = 0x7f0701e6;

  public static final int ucrop_height_wrapper_states = 0x7f0701e7;

  public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f0701e8;

  public static final int ucrop_margin_top_controls_text = 0x7f0701e9;

  public static final int ucrop_margin_top_widget_text = 0x7f0701ea;

  public static final int ucrop_padding_crop_frame = 0x7f0701eb;

  public static final int ucrop_progress_size = 0x7f0701ec;

  public static final int ucrop_size_dot_scale_text_view = 0x7f0701ed;

  public static final int ucrop_size_wrapper_rotate_button = 0x7f0701ee;

  public static final int ucrop_text_size_controls_text = 0x7f0701ef;

  public static final int ucrop_text_size_widget_text = 0x7f0701f0;

  public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f0701f1;

  public static final int ucrop_width_middle_wheel_progress_line = 0x7f0701f2;

  public static final int video_action_bottom_text_size = 0x7f0701f3;

  public static final int video_control_height = 0x7f0701f4;

  public static final int video_margin = 0x7f0701f5;

  public static final int video_sound_control_check_size = 0x7f0701f6;

  public static final int video_sound_control_icon_size = 0x7f0701f7;

  private R$dimen() {}
}
