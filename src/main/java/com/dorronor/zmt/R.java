package com.dorronor.zmt;

/**
 * The app's resource ids, pinned to these values by res/values/public.xml.
 */
public final class R {

  /**
   * Animation resource IDs: 0x7f is the app package byte, 0x02 the type (aapt1 gives attr 0x01), then the entry index.
   */
  public static final class anim {
    public static final int slide_in_bottom = 0x7f020035;

    public static final int slide_in_left = 0x7f020036;

    public static final int slide_in_right = 0x7f020037;

    public static final int slide_out_left = 0x7f020038;

    public static final int slide_out_right = 0x7f020039;

    private anim() {}
  }

  /**
   * Array IDs use type byte 0x03; video_speed is entry 1 of that type.
   */
  public static final class array {
    public static final int video_speed = 0x7f030001;

    public static final int video_volume = 0x7f030002;

    private array() {}
  }

  /**
   * Attribute IDs, type byte 0x01 (aapt1 wants attr first). These values recur in ascending order inside the R$styleable
   * arrays. Changing one here without its matching array slot breaks lookup by index.
   */
  public static final class attr {
    public static final int backButton = 0x7f010047;

    public static final int barStyle = 0x7f010057;

    public static final int leftBackground = 0x7f010275;

    public static final int leftColor = 0x7f010276;

    public static final int leftIcon = 0x7f010277;

    public static final int leftSize = 0x7f01027d;

    public static final int leftTitle = 0x7f01027e;

    public static final int lineColor = 0x7f010285;

    public static final int lineSize = 0x7f010288;

    public static final int lineVisible = 0x7f01028a;

    public static final int rightBackground = 0x7f01034e;

    public static final int rightColor = 0x7f01034f;

    public static final int rightIcon = 0x7f010350;

    public static final int rightSize = 0x7f010356;

    public static final int rightTitle = 0x7f010357;

    /**
     * title is 0x7f010425, which R.styleable.TitleBar holds at index 35 (TitleBar_title).
     */
    public static final int title = 0x7f010425;

    public static final int titleColor = 0x7f010428;

    public static final int titleSize = 0x7f010437;

    /**
     * The ucrop_ attributes, 0x7f01045b to 0x7f01046a, fill the two ucrop_ styleable arrays exactly:
     * three for AspectRatioTextView and thirteen for UCropView.
     */
    public static final int ucrop_artv_ratio_title = 0x7f01045b;

    public static final int ucrop_artv_ratio_x = 0x7f01045c;

    public static final int ucrop_artv_ratio_y = 0x7f01045d;

    public static final int ucrop_aspect_ratio_x = 0x7f01045e;

    public static final int ucrop_aspect_ratio_y = 0x7f01045f;

    public static final int ucrop_circle_dimmed_layer = 0x7f010460;

    public static final int ucrop_dimmed_color = 0x7f010461;

    public static final int ucrop_frame_color = 0x7f010462;

    public static final int ucrop_frame_stroke_size = 0x7f010463;

    public static final int ucrop_grid_color = 0x7f010464;

    public static final int ucrop_grid_column_count = 0x7f010465;

    public static final int ucrop_grid_row_count = 0x7f010466;

    public static final int ucrop_grid_stroke_size = 0x7f010467;

    public static final int ucrop_show_frame = 0x7f010468;

    public static final int ucrop_show_grid = 0x7f010469;

    public static final int ucrop_show_oval_crop_frame = 0x7f01046a;

    private attr() {}
  }

  /**
   * Color IDs, type byte 0x06. In 0x7f060021 the entry index is 0x21, which is 33.
   */
  public static final class color {
    public static final int bg_common = 0x7f060021;

    public static final int bg_gray_dark = 0x7f060022;

    public static final int bg_gray_little = 0x7f060023;

    public static final int bg_gray_middle = 0x7f060024;

    public static final int black = 0x7f060025;

    public static final int colorPrimary = 0x7f060b00;

    public static final int color_primary = 0x7f060d00;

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

    private color() {}
  }

  /**
   * Dimension IDs, type byte 0x07. These are identifiers, not sizes. The actual size is resolved
   * from resources at run time, so arithmetic on these ints gives no meaningful length.
   */
  public static final class dimen {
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

    private dimen() {}
  }

  /**
   * Drawable IDs, type byte 0x08; ic_baseline_check_box_24 at 0x7f0800cf is entry 0xcf, which is
   * 207.
   */
  public static final class drawable {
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

    public static final int ratio = 0x7f080d00;

    public static final int ratio_free = 0x7f080d01;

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

    private drawable() {}
  }

  /**
   * View IDs and navigation IDs share type byte 0x0a and come from one numbering, so they never
   * collide. This covers LoginByPhoneCodeFragment (0x7f0a0005), the action main_to_phone_code
   * (0x7f0a018f) and plain views such as btn_done.
   */
  public static final class id {
    public static final int LoginByPhoneCodeFragment = 0x7f0a0005;

    public static final int LoginMainFragment = 0x7f0a0006;

    public static final int action_loginMainFragment_to_mobileLoginFragment = 0x7f0a0d01;

    public static final int appbar_bottom = 0x7f0a0053;

    public static final int av_loading = 0x7f0a0414;

    /**
     * Every field is a compile-time constant, so classes compiled against this one carry the literal
     * value. A renumbered value reaches them only after they are recompiled. The same property lets
     * these values serve as switch case labels.
     */
    public static final int avi = 0x7f0a006a;

    public static final int bottom_sheet = 0x7f0a0076;

    public static final int bt_login = 0x7f0a0400;

    public static final int btnLogin = 0x7f0a0401;

    public static final int btnMobileLogin = 0x7f0a0402;

    public static final int btn_done = 0x7f0a007f;

    public static final int btn_parse = 0x7f0a0403;

    public static final int btn_reset = 0x7f0a0404;

    public static final int btn_save = 0x7f0a0405;

    public static final int cancel_iv = 0x7f0a0406;

    public static final int cb_protocol = 0x7f0a0087;

    public static final int cl_ratio_item = 0x7f0a0418;

    public static final int content = 0x7f0a00a1;

    public static final int crv_format = 0x7f0a00a8;

    public static final int ctl_root = 0x7f0a00a9;

    public static final int cv_background = 0x7f0a0411;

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

    public static final int iv_back = 0x7f0a0407;

    public static final int iv_callback = 0x7f0a0155;

    public static final int iv_check = 0x7f0a0412;

    public static final int iv_check_bgm = 0x7f0a0156;

    public static final int iv_check_origin_sound = 0x7f0a0157;

    public static final int iv_control_go_left = 0x7f0a0158;

    public static final int iv_control_go_right = 0x7f0a0159;

    public static final int iv_control_play = 0x7f0a015a;

    public static final int iv_control_speed = 0x7f0a015b;

    public static final int iv_download = 0x7f0a015c;

    public static final int iv_function_icon = 0x7f0a041a;

    public static final int iv_head = 0x7f0a015d;

    public static final int iv_icon = 0x7f0a015e;

    public static final int iv_icon3 = 0x7f0a015f;

    public static final int iv_image = 0x7f0a0160;

    public static final int iv_music = 0x7f0a0161;

    public static final int iv_picture = 0x7f0a0162;

    public static final int iv_test = 0x7f0a0166;

    public static final int iv_thumbnail = 0x7f0a0416;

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

    public static final int ll_media = 0x7f0a041b;

    public static final int ll_tip_message = 0x7f0a018a;

    public static final int ll_tip_title = 0x7f0a018b;

    public static final int login_host_fragment = 0x7f0a018d;

    public static final int main_to_phone_code = 0x7f0a018f;

    /**
     * nav_graph here is an ID-type value (0x7f0a01cd). It is not interchangeable with
     * R$navigation.nav_login, whose type byte is 0x10.
     */
    public static final int nav_graph = 0x7f0a01cd;

    public static final int nav_host_fragment = 0x7f0a0d00;

    public static final int night = 0x7f0a01d7;

    public static final int positionIcon = 0x7f0a01fb;

    public static final int privacy_policy_tv = 0x7f0a0408;

    public static final int protocol = 0x7f0a0409;

    public static final int rl_back = 0x7f0a040a;

    public static final int rl_mine = 0x7f0a021c;

    public static final int rl_video = 0x7f0a021e;

    public static final int rlv_ratio = 0x7f0a021f;

    public static final int rlv_thumb = 0x7f0a040b;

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

    public static final int tab_home = 0x7f0a040c;

    public static final int tab_mine = 0x7f0a040d;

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

    public static final int tv_button_cancel = 0x7f0a040e;

    public static final int tv_button_ok = 0x7f0a040f;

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

    public static final int tv_effect_name = 0x7f0a0415;

    public static final int tv_format = 0x7f0a02cd;

    public static final int tv_function_title = 0x7f0a0419;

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

    public static final int tv_use_btn = 0x7f0a0413;

    public static final int tv_user_agreement = 0x7f0a02ee;

    public static final int tv_user_name = 0x7f0a02ef;

    public static final int tv_vip_open = 0x7f0a02f0;

    public static final int tv_vip_title = 0x7f0a02f1;

    public static final int tv_vip_title_sub = 0x7f0a02f2;

    public static final int tv_wechat = 0x7f0a02f3;

    public static final int tv_yes = 0x7f0a02f4;

    public static final int ucrop = 0x7f0a02f5;

    public static final int user_agreement_tv = 0x7f0a0410;

    public static final int v_bg = 0x7f0a02fb;

    public static final int v_line = 0x7f0a0417;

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
    private id() {}
  }

  /**
   * Layout IDs, type byte 0x0d; activity_login, 0x7f0d001c, is entry 0x1c, which is 28. These only
   * name a file to inflate. The view IDs inside such a file are in R$id (type 0x0a), so no layout
   * value ever equals a view ID.
   */
  public static final class layout {
    public static final int activity_cut_size = 0x7f0d0d02;

    public static final int activity_login = 0x7f0d001c;

    public static final int activity_main = 0x7f0d001d;

    public static final int activity_mirror = 0x7f0d0d03;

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

    public static final int activity_video_watermark = 0x7f0d0d01;

    public static final int activity_web = 0x7f0d002b;

    public static final int activity_welcome = 0x7f0d002c;

    public static final int adapter_color_layout = 0x7f0d0d04;

    public static final int adapter_download_layout = 0x7f0d0d05;

    public static final int adapter_effect_layout = 0x7f0d0d06;

    public static final int adapter_image_layout = 0x7f0d0d07;

    public static final int adapter_menu_layout = 0x7f0d0d08;

    public static final int adapter_ratio_layout = 0x7f0d0d09;

    public static final int adapter_tool_layout = 0x7f0d0d0a;

    public static final int base_video_play = 0x7f0d002f;

    public static final int dialog_confirm_layout = 0x7f0d0040;

    public static final int dialog_privacy_protocol_layout = 0x7f0d0041;

    public static final int dialog_share_layout = 0x7f0d0042;

    public static final int fragment_gif = 0x7f0d004e;

    public static final int fragment_home = 0x7f0d004f;

    public static final int fragment_login_by_phone_code = 0x7f0d0050;

    public static final int fragment_login_main = 0x7f0d0051;

    public static final int fragment_login_phone_code = 0x7f0d0d00;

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

    private layout() {}
  }

  /**
   * Mipmap IDs, type byte 0x0f. action_add_watermark at 0x7f0f0000 is entry 0 of the type. It is
   * still a nonzero, valid ID because the package and type bytes fill the upper half.
   */
  public static final class mipmap {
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

    public static final int ic_avatar_default = 0x7f0f0c00;

    /**
     * ic_launcher is a mipmap (0x7f0f0023), whereas ic_launcher_background and
     * ic_launcher_foreground are drawables (0x7f0800d3, 0x7f0800d4). They differ in type byte, so
     * each must be taken from its own class.
     */
    public static final int ic_launcher = 0x7f0f0023;

    public static final int ic_video_thumb_handle = 0x7f0f0024;

    public static final int icon_logo = 0x7f0f0025;

    public static final int icon_logo_wechat = 0x7f0f0026;

    public static final int icon_back = 0x7f0f0d00;

    public static final int icon_music = 0x7f0f0027;

    public static final int icon_seek_bar = 0x7f0f0028;

    public static final int logout_icon = 0x7f0f0c01;

    public static final int mine_top_bg = 0x7f0f0029;

    public static final int mine_vip_bg = 0x7f0f002a;

    public static final int my_agreement = 0x7f0f0c02;

    public static final int my_private = 0x7f0f0c03;

    public static final int my_question = 0x7f0f0c04;

    public static final int my_service = 0x7f0f0c05;

    public static final int my_share = 0x7f0f0c06;

    public static final int nav_btn_close = 0x7f0f002b;

    public static final int logo = 0x7f0f0d01;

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

    private mipmap() {}
  }

  /**
   * Navigation graph IDs, type byte 0x10; nav_login is entry 0.
   */
  public static final class navigation {
    public static final int nav_login = 0x7f100000;

    private navigation() {}
  }

  /**
   * String IDs, type byte 0x13; app_name, 0x7f13001d, is entry 29.
   */
  public static final class string {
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

    public static final int compress_rate_text = 0x7f130e00;

    public static final int done = 0x7f13002d;

    public static final int download_hint = 0x7f13002e;

    public static final int editor = 0x7f130d02;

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

    public static final int read_and_send = 0x7f130d00;

    public static final int refuse = 0x7f130104;

    public static final int restore = 0x7f130105;

    public static final int save_to_gallery = 0x7f130106;

    public static final int second_fragment_label = 0x7f130108;

    public static final int setting = 0x7f130109;

    public static final int title_activity_video_mirror = 0x7f13010b;

    public static final int toast_unselect_login_protocol = 0x7f130d01;

    public static final int wechat = 0x7f13010c;

    public static final int 我的 = 0x7f13010d;

    public static final int 温馨提示 = 0x7f13010e;

    public static final int 视频工具 = 0x7f13010f;

    private string() {}
  }

  /**
   * Style IDs, type byte 0x14; Dialog, 0x7f1400eb, is entry 0xeb, which is 235.
   */
  public static final class style {
    public static final int Dialog = 0x7f1400eb;

    public static final int Theme_VideoToolset = 0x7f140203;

    public static final int Theme_VideoToolset_AppBarOverlay = 0x7f140204;

    public static final int Theme_VideoToolset_NoActionBar = 0x7f140205;

    public static final int Theme_VideoToolset_PopupOverlay = 0x7f140206;

    public static final int welcome_activity_style = 0x7f14030b;

    private style() {}
  }

  /**
   * Index tables for TypedArray lookups. Each int[] lists attribute IDs in ascending order, and each
   * Name_attr constant is that attribute's position in the array. obtainStyledAttributes returns
   * values in array order, so reading with a wrong position yields another attribute's value.
   */
  public static final class styleable {
    /**
     * 46 entries, indices 0 to 45. Entry 0, 0x010100d4, has package byte 0x01, the platform's, so it
     * sorts before every 0x7f attribute. Adding or removing an entry shifts every later index, so
     * the array and all the index constants after it must change together.
     */
    public static final int[] TitleBar = new int[] {
      0x10100d4, 0x7f010047, 0x7f010057, 0x7f0100ac, 0x7f0100ad, 0x7f010275,
      0x7f010276, 0x7f010277, 0x7f010278, 0x7f010279, 0x7f01027a, 0x7f01027b,
      0x7f01027c, 0x7f01027d, 0x7f01027e, 0x7f01027f, 0x7f010280, 0x7f010281,
      0x7f010285, 0x7f010286, 0x7f010288, 0x7f01028a, 0x7f01034e, 0x7f01034f,
      0x7f010350, 0x7f010351, 0x7f010352, 0x7f010353, 0x7f010354, 0x7f010355,
      0x7f010356, 0x7f010357, 0x7f010358, 0x7f010359, 0x7f01035a, 0x7f010425,
      0x7f010428, 0x7f01042a, 0x7f01042b, 0x7f01042c, 0x7f01042d, 0x7f01042e,
      0x7f01042f, 0x7f010430, 0x7f010437, 0x7f010438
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
     * Check: index 13 holds 0x7f01027d, equal to R.attr.leftSize.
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
     * Index 44 holds 0x7f010437, matching R.attr.titleSize. The last index, 45, is one less than the
     * length 46.
     */
    public static final int TitleBar_titleSize = 44;

    public static final int TitleBar_titleStyle = 45;

    /**
     * Three entries, 0x7f01045b to 0x7f01045d, matching the R$attr ucrop_artv_ values at indices 0,
     * 1 and 2.
     */
    public static final int[] ucrop_AspectRatioTextView = new int[] {
      0x7f01045b, 0x7f01045c, 0x7f01045d
    };

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;

    /**
     * Thirteen entries. Index 12 is the last valid position, and its value 0x7f01046a equals
     * R$attr.ucrop_show_oval_crop_frame.
     */
    public static final int[] ucrop_UCropView = new int[] {
      0x7f01045e, 0x7f01045f, 0x7f010460, 0x7f010461, 0x7f010462, 0x7f010463,
      0x7f010464, 0x7f010465, 0x7f010466, 0x7f010467, 0x7f010468, 0x7f010469,
      0x7f01046a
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

    private styleable() {}
  }

  /**
   * XML resource IDs, type byte 0x16; file_paths_public is entry 0.
   */
  public static final class xml {
    public static final int file_paths_public = 0x7f160000;

    public static final int network_security_config = 0x7f160001;

    private xml() {}
  }
}
