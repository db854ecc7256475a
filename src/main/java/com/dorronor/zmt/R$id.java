package com.dorronor.zmt;

/**
 * View IDs and navigation IDs share type byte 0x0a and come from one numbering, so they never
 * collide. This covers LoginByPhoneCodeFragment (0x7f0a0005), the action main_to_phone_code
 * (0x7f0a018f) and plain views such as btn_done.
 */
public final class R$id {
  public static final int LoginByPhoneCodeFragment = 0x7f0a0005;

  public static final int LoginMainFragment = 0x7f0a0006;

  public static final int appbar_bottom = 0x7f0a0053;

  /**
   * Every field is a compile-time constant, so classes compiled against this one carry the literal
   * value. A renumbered value reaches them only after they are recompiled. The same property lets
   * these values serve as switch case labels.
   */
  public static final int avi = 0x7f0a006a;

  public static final int bottom_sheet = 0x7f0a0076;

  public static final int btn_done = 0x7f0a007f;

  public static final int cb_protocol = 0x7f0a0087;

  public static final int content = 0x7f0a00a1;

  public static final int crv_format = 0x7f0a00a8;

  public static final int ctl_root = 0x7f0a00a9;

  public static final int cv_root = 0x7f0a00ae;

  public static final int divider1 = 0x7f0a00c5;

  public static final int ed_input_text = 0x7f0a00d3;

  public static final int ed_phone_number = 0x7f0a00d4;

  public static final int ed_sms_code = 0x7f0a00d5;

  public static final int ed_url = 0x7f0a00d6;

  public static final int ed_verify = 0x7f0a00d7;

  public static final int fv_frame_view = 0x7f0a0125;

  public static final int ib_mirror = 0x7f0a0137;

  public static final int image_view_crop = 0x7f0a013e;

  public static final int ivBack = 0x7f0a0150;

  public static final int iv_callback = 0x7f0a0155;

  public static final int iv_check_bgm = 0x7f0a0156;

  public static final int iv_check_origin_sound = 0x7f0a0157;

  public static final int iv_control_go_left = 0x7f0a0158;

  public static final int iv_control_go_right = 0x7f0a0159;

  public static final int iv_control_play = 0x7f0a015a;

  public static final int iv_control_speed = 0x7f0a015b;

  public static final int iv_download = 0x7f0a015c;

  public static final int iv_head = 0x7f0a015d;

  public static final int iv_icon = 0x7f0a015e;

  public static final int iv_icon3 = 0x7f0a015f;

  public static final int iv_image = 0x7f0a0160;

  public static final int iv_music = 0x7f0a0161;

  public static final int iv_picture = 0x7f0a0162;

  public static final int iv_test = 0x7f0a0166;

  public static final int iv_top_bg = 0x7f0a0167;

  public static final int iv_verify = 0x7f0a0168;

  public static final int iv_version_more = 0x7f0a0169;

  public static final int iv_volume = 0x7f0a016a;

  public static final int layout_bottom_content = 0x7f0a0170;

  public static final int layout_bottom_control = 0x7f0a0171;

  public static final int layout_bottom_graffiti = 0x7f0a0172;

  public static final int layout_bottom_picture = 0x7f0a0173;

  public static final int layout_bottom_text = 0x7f0a0174;

  public static final int layout_input_text = 0x7f0a0175;

  public static final int layout_panel_graffiti = 0x7f0a0176;

  public static final int layout_panel_music_list = 0x7f0a0177;

  public static final int layout_panel_music_volume = 0x7f0a0178;

  public static final int layout_panel_picture = 0x7f0a0179;

  public static final int layout_panel_text = 0x7f0a017a;

  public static final int layout_root = 0x7f0a017b;

  public static final int layout_setting = 0x7f0a017c;

  public static final int layout_video = 0x7f0a017d;

  public static final int light = 0x7f0a0181;

  public static final int ll_container = 0x7f0a0188;

  public static final int ll_tip_message = 0x7f0a018a;

  public static final int ll_tip_title = 0x7f0a018b;

  public static final int login_host_fragment = 0x7f0a018d;

  public static final int main_to_phone_code = 0x7f0a018f;

  /**
   * nav_graph here is an ID-type value (0x7f0a01cd). It is not interchangeable with
   * R$navigation.nav_login, whose type byte is 0x10.
   */
  public static final int nav_graph = 0x7f0a01cd;

  public static final int night = 0x7f0a01d7;

  public static final int positionIcon = 0x7f0a01fb;

  public static final int rl_mine = 0x7f0a021c;

  public static final int rl_video = 0x7f0a021e;

  public static final int rlv_ratio = 0x7f0a021f;

  public static final int root = 0x7f0a0220;

  public static final int rv_action = 0x7f0a0227;

  public static final int rv_graffiti_color = 0x7f0a0228;

  public static final int rv_music = 0x7f0a0229;

  public static final int rv_picture = 0x7f0a022a;

  public static final int rv_setting = 0x7f0a022b;

  public static final int rv_text_color = 0x7f0a022c;

  public static final int rv_text_font = 0x7f0a022d;

  public static final int seekBarLayout = 0x7f0a0243;

  public static final int seek_bar_bgm_volume = 0x7f0a0244;

  public static final int seek_bar_origin_volume = 0x7f0a0245;

  public static final int seek_bar_rate = 0x7f0a0246;

  public static final int seek_bar_speed = 0x7f0a0247;

  public static final int seekbar = 0x7f0a0248;

  public static final int seekbar_graffiti_width = 0x7f0a0249;

  public static final int status = 0x7f0a0271;

  public static final int sticker_view = 0x7f0a0273;

  public static final int surfaceView = 0x7f0a027a;

  /**
   * If used as a View.setTag(int, Object) key, the 0x7f package byte meets the platform rule that
   * such keys be application resource IDs.
   */
  public static final int tag1 = 0x7f0a027d;

  public static final int texture_view = 0x7f0a029f;

  public static final int thumb = 0x7f0a02a0;

  public static final int title_bar = 0x7f0a02a4;

  public static final int transparent = 0x7f0a02b4;

  public static final int tvGetValidateCode = 0x7f0a02b8;

  public static final int tv_bgm = 0x7f0a02bb;

  public static final int tv_button = 0x7f0a02bc;

  public static final int tv_by_phone_code = 0x7f0a02bd;

  public static final int tv_by_this_number = 0x7f0a02be;

  public static final int tv_cancel = 0x7f0a02bf;

  public static final int tv_change = 0x7f0a02c0;

  public static final int tv_check_bgm = 0x7f0a02c1;

  public static final int tv_check_origin_sound = 0x7f0a02c2;

  public static final int tv_circle_friends = 0x7f0a02c3;

  public static final int tv_close = 0x7f0a02c4;

  public static final int tv_compress = 0x7f0a02c5;

  public static final int tv_content = 0x7f0a02c6;

  public static final int tv_download = 0x7f0a02ca;

  public static final int tv_format = 0x7f0a02cd;

  public static final int tv_graffiti = 0x7f0a02ce;

  public static final int tv_head = 0x7f0a02cf;

  public static final int tv_label = 0x7f0a02d0;

  public static final int tv_label3 = 0x7f0a02d1;

  public static final int tv_left = 0x7f0a02d2;

  public static final int tv_login = 0x7f0a02d3;

  public static final int tv_message = 0x7f0a02d5;

  public static final int tv_music_title = 0x7f0a02d6;

  public static final int tv_no = 0x7f0a02d7;

  public static final int tv_no_preview = 0x7f0a02d8;

  public static final int tv_origin = 0x7f0a02d9;

  public static final int tv_picture = 0x7f0a02da;

  public static final int tv_privacy_policy = 0x7f0a02db;

  public static final int tv_ratio = 0x7f0a02dc;

  public static final int tv_restore = 0x7f0a02dd;

  public static final int tv_right = 0x7f0a02de;

  public static final int tv_save_gallery = 0x7f0a02df;

  public static final int tv_save_gif = 0x7f0a02e0;

  public static final int tv_send_code = 0x7f0a02e2;

  public static final int tv_sub_name = 0x7f0a02e3;

  public static final int tv_text_color = 0x7f0a02e4;

  public static final int tv_text_font = 0x7f0a02e5;

  public static final int tv_text_keyboard = 0x7f0a02e6;

  public static final int tv_time_end = 0x7f0a02e7;

  public static final int tv_time_start = 0x7f0a02e8;

  public static final int tv_title = 0x7f0a02e9;

  public static final int tv_title_1 = 0x7f0a02ea;

  public static final int tv_title_2 = 0x7f0a02eb;

  public static final int tv_title_sub = 0x7f0a02ec;

  public static final int tv_user_agreement = 0x7f0a02ee;

  public static final int tv_user_name = 0x7f0a02ef;

  public static final int tv_vip_open = 0x7f0a02f0;

  public static final int tv_vip_title = 0x7f0a02f1;

  public static final int tv_vip_title_sub = 0x7f0a02f2;

  public static final int tv_wechat = 0x7f0a02f3;

  public static final int tv_yes = 0x7f0a02f4;

  public static final int ucrop = 0x7f0a02f5;

  public static final int v_bg = 0x7f0a02fb;

  public static final int video_frames_layout = 0x7f0a02fe;

  public static final int video_frames_recyclerView = 0x7f0a02ff;

  public static final int video_shoot_tip = 0x7f0a0301;

  public static final int view1 = 0x7f0a0302;

  public static final int view_overlay = 0x7f0a0305;

  public static final int vp_home = 0x7f0a030c;

  public static final int webView = 0x7f0a030d;

  public static final int wvWeb = 0x7f0a0315;

  /**
   * wx_login, 0x7f0a0316, is entry 0x316 of the ID type, which is 790.
   */
  public static final int wx_login = 0x7f0a0316;

  /**
   * No instances are made; the class only carries constants.
   */
  private R$id() {}
}
