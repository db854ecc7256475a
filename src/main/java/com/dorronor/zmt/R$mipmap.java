package com.dorronor.zmt;

/**
 * Mipmap IDs, type byte 0x0f. action_add_watermark at 0x7f0f0000 is entry 0 of the type. It is
 * still a nonzero, valid ID because the package and type bytes fill the upper half.
 */
public final class R$mipmap {
  public static final int action_add_watermark = 0x7f0f0000;

  public static final int action_change_format = 0x7f0f0001;

  public static final int action_change_md5 = 0x7f0f0002;

  public static final int action_change_speed = 0x7f0f0003;

  public static final int action_cut_size = 0x7f0f0004;

  public static final int action_length_cut = 0x7f0f0005;

  public static final int action_no_watermark_download = 0x7f0f0006;

  public static final int action_remove_origin_voice = 0x7f0f0007;

  public static final int action_remove_watermark = 0x7f0f0008;

  public static final int action_video_compress = 0x7f0f0009;

  public static final int action_video_mirror = 0x7f0f000a;

  public static final int arrow_right = 0x7f0f000b;

  public static final int bg_video_top = 0x7f0f000c;

  public static final int btn_callback = 0x7f0f000d;

  public static final int btn_video_add_graffiti = 0x7f0f000e;

  public static final int btn_video_add_picture = 0x7f0f000f;

  public static final int btn_video_add_text = 0x7f0f0010;

  public static final int btn_video_mirror = 0x7f0f0011;

  public static final int btn_video_mirror_press = 0x7f0f0012;

  public static final int btn_wechat_share = 0x7f0f0013;

  public static final int btn_wechats_share = 0x7f0f0014;

  public static final int check_checked = 0x7f0f0015;

  public static final int check_normal = 0x7f0f0016;

  public static final int check_round_normal = 0x7f0f0017;

  public static final int check_round_selected = 0x7f0f0018;

  /**
   * control_video_go_left (0x7f0f0019) and video_control_go_left (0x7f0f003a) are separate
   * entries, so swapping the names selects a different image.
   */
  public static final int control_video_go_left = 0x7f0f0019;

  public static final int control_video_go_right = 0x7f0f001a;

  public static final int default_head = 0x7f0f001b;

  public static final int download_small = 0x7f0f001c;

  public static final int home_gif_checked = 0x7f0f001d;

  public static final int home_gif_normal = 0x7f0f001e;

  public static final int home_mine_checked = 0x7f0f001f;

  public static final int home_mine_normal = 0x7f0f0020;

  public static final int home_video_checked = 0x7f0f0021;

  public static final int home_video_normal = 0x7f0f0022;

  /**
   * ic_launcher is a mipmap (0x7f0f0023), whereas ic_launcher_background and
   * ic_launcher_foreground are drawables (0x7f0800d3, 0x7f0800d4). They differ in type byte, so
   * each must be taken from its own class.
   */
  public static final int ic_launcher = 0x7f0f0023;

  public static final int ic_video_thumb_handle = 0x7f0f0024;

  public static final int icon_logo = 0x7f0f0025;

  public static final int icon_logo_wechat = 0x7f0f0026;

  public static final int icon_music = 0x7f0f0027;

  public static final int icon_seek_bar = 0x7f0f0028;

  public static final int mine_top_bg = 0x7f0f0029;

  public static final int mine_vip_bg = 0x7f0f002a;

  public static final int nav_btn_close = 0x7f0f002b;

  public static final int progress_hint_bg = 0x7f0f002c;

  public static final int ratio_free_checked = 0x7f0f002d;

  public static final int ratio_free_normal = 0x7f0f002e;

  public static final int seekbar_thumb = 0x7f0f002f;

  public static final int setting_logout = 0x7f0f0030;

  public static final int setting_privacy_policy = 0x7f0f0031;

  public static final int setting_protocol = 0x7f0f0032;

  public static final int setting_protocol_2 = 0x7f0f0033;

  public static final int setting_question = 0x7f0f0034;

  public static final int setting_service = 0x7f0f0035;

  public static final int setting_share = 0x7f0f0036;

  public static final int setting_user_agreement = 0x7f0f0037;

  public static final int sticker_delete = 0x7f0f0038;

  public static final int sticker_rotate = 0x7f0f0039;

  public static final int video_control_go_left = 0x7f0f003a;

  public static final int video_control_go_right = 0x7f0f003b;

  public static final int video_control_pause_theme = 0x7f0f003c;

  public static final int video_control_pause_white = 0x7f0f003d;

  public static final int video_control_play_theme = 0x7f0f003e;

  public static final int video_control_play_white = 0x7f0f003f;

  public static final int video_control_speed = 0x7f0f0040;

  public static final int video_sound = 0x7f0f0041;

  public static final int volume = 0x7f0f0042;

  public static final int welcome_bg = 0x7f0f0043;

  private R$mipmap() {}
}
