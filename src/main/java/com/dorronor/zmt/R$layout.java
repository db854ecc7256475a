package com.dorronor.zmt;

/**
 * Layout IDs, type byte 0x0d; activity_login, 0x7f0d001c, is entry 0x1c, which is 28. These only
 * name a file to inflate. The view IDs inside such a file are in R$id (type 0x0a), so no layout
 * value ever equals a view ID.
 */
public final class R$layout {
  public static final int activity_login = 0x7f0d001c;

  public static final int activity_main = 0x7f0d001d;

  public static final int activity_video_add_watermark = 0x7f0d001e;

  public static final int activity_video_change_format = 0x7f0d001f;

  public static final int activity_video_change_md5 = 0x7f0d0020;

  public static final int activity_video_change_speed = 0x7f0d0021;

  public static final int activity_video_compress = 0x7f0d0022;

  public static final int activity_video_cut_length = 0x7f0d0023;

  public static final int activity_video_cut_size = 0x7f0d0024;

  public static final int activity_video_mirror = 0x7f0d0025;

  public static final int activity_video_no_watermark_download = 0x7f0d0026;

  public static final int activity_video_process_preview = 0x7f0d0027;

  public static final int activity_video_remove_watermark = 0x7f0d0028;

  public static final int activity_video_sound = 0x7f0d0029;

  public static final int activity_video_test = 0x7f0d002a;

  public static final int activity_web = 0x7f0d002b;

  public static final int activity_welcome = 0x7f0d002c;

  public static final int base_video_play = 0x7f0d002f;

  public static final int dialog_confirm_layout = 0x7f0d0040;

  public static final int dialog_privacy_protocol_layout = 0x7f0d0041;

  public static final int dialog_share_layout = 0x7f0d0042;

  public static final int fragment_gif = 0x7f0d004e;

  public static final int fragment_home = 0x7f0d004f;

  public static final int fragment_login_by_phone_code = 0x7f0d0050;

  public static final int fragment_login_main = 0x7f0d0051;

  public static final int fragment_mine = 0x7f0d0052;

  public static final int fragment_web = 0x7f0d0053;

  public static final int item_add_watermark_text_color = 0x7f0d0056;

  public static final int item_add_watermark_text_font = 0x7f0d0057;

  public static final int item_home_action = 0x7f0d0058;

  public static final int item_setting = 0x7f0d0059;

  public static final int item_video_cut_size_ratio = 0x7f0d005a;

  public static final int item_video_format = 0x7f0d005b;

  public static final int item_video_muisc = 0x7f0d005c;

  public static final int item_video_thumb_layout = 0x7f0d005d;

  public static final int layout_activity_title = 0x7f0d005f;

  public static final int layout_add_watermark_panel_graffiti = 0x7f0d0060;

  public static final int layout_add_watermark_panel_picture = 0x7f0d0061;

  public static final int layout_add_watermark_panel_text = 0x7f0d0062;

  public static final int layout_add_watermark_text_color = 0x7f0d0063;

  public static final int layout_login_foot = 0x7f0d0064;

  public static final int layout_video_add_watermark = 0x7f0d0065;

  public static final int layout_video_add_watermark_bottom = 0x7f0d0066;

  public static final int layout_video_music_list = 0x7f0d0067;

  public static final int layout_video_music_volume = 0x7f0d0068;

  public static final int layout_video_sound_bottom = 0x7f0d0069;

  public static final int layout_video_speed = 0x7f0d006a;

  public static final int ucrop_view = 0x7f0d00d4;

  private R$layout() {}
}
