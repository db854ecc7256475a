package com.dorronor.zmt;

/**
 * String IDs, type byte 0x13; app_name, 0x7f13001d, is entry 29.
 */
public final class R$string {
  /**
   * Several field names here contain non-ASCII letters. Java allows them in identifiers, but
   * references must match character for character, and the source must be read with the same
   * encoding.
   */
  public static final int GIF工具 = 0x7f130000;

  public static final int app_name = 0x7f13001d;

  public static final int cancel = 0x7f130023;

  public static final int circle_friends = 0x7f130028;

  public static final int compress_hint = 0x7f13002a;

  public static final int done = 0x7f13002d;

  public static final int download_hint = 0x7f13002e;

  public static final int first_fragment_label = 0x7f130068;

  public static final int go_setting = 0x7f130069;

  public static final int hello_first_fragment = 0x7f13006a;

  public static final int hello_second_fragment = 0x7f13006b;

  public static final int hint = 0x7f13006d;

  public static final int location_permission_describe = 0x7f130070;

  public static final int location_permission_title = 0x7f130071;

  public static final int next = 0x7f1300ab;

  public static final int permission_setting_path = 0x7f1300b1;

  public static final int previous = 0x7f1300b2;

  public static final int privacy_protocol_dialog_title = 0x7f1300b3;

  public static final int protocol_no_agree_hint = 0x7f1300b4;

  public static final int protocol_tip1 = 0x7f1300b5;

  public static final int protocol_tip2 = 0x7f1300b6;

  public static final int protocol_tip3 = 0x7f1300b7;

  public static final int refuse = 0x7f130104;

  public static final int restore = 0x7f130105;

  public static final int save_to_gallery = 0x7f130106;

  public static final int second_fragment_label = 0x7f130108;

  public static final int setting = 0x7f130109;

  public static final int title_activity_video_mirror = 0x7f13010b;

  public static final int wechat = 0x7f13010c;

  public static final int 我的 = 0x7f13010d;

  public static final int 温馨提示 = 0x7f13010e;

  public static final int 视频工具 = 0x7f13010f;

  private R$string() {}
}
