/*
 * Holds fixed int identifiers for drawables as public static final fields of one uninstantiable
 * class, so other code can name a drawable instead of writing its number. Most fields get their
 * value directly in the declaration. Fifteen are declared without a value and assigned once in the
 * static block at the end. Every value starts with 0x7f08, and all of them are positive ints
 * because the top byte 0x7f is below 0x80. The names run in alphabetical order, and the values
 * rise with them in the same order.
 */
package com.evvelor.lib.duoek;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed, and it
 * cannot be instantiated outside its own body. The class is top-level and its name contains a
 * dollar sign, so Java source must write R$drawable.name to reach these fields; R.drawable.name
 * does not resolve to this class.
 */
public final class R$drawable {

  /**
   * A field like this one is final, has a primitive type and is initialized with a constant
   * expression, so Java treats it as a constant variable. Each class that reads it gets the
   * literal 0x7f080009 compiled into its own bytecode. If the value changes here, classes that use
   * it keep the old number until they are recompiled. Such fields can also appear as case labels
   * in a switch on an int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_material_anim = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

  public static final int abc_btn_colored_material = 0x7f080010;

  public static final int abc_btn_default_mtrl_shape = 0x7f080011;

  public static final int abc_btn_radio_material = 0x7f080012;

  public static final int abc_btn_radio_material_anim = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  public static final int abc_ic_voice_search_api_material = 0x7f08002a;

  public static final int abc_item_background_holo_dark = 0x7f08002b;

  public static final int abc_item_background_holo_light = 0x7f08002c;

  public static final int abc_list_divider_material = 0x7f08002d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

  public static final int abc_list_focused_holo = 0x7f08002f;

  public static final int abc_list_longpressed_holo = 0x7f080030;

  public static final int abc_list_pressed_holo_dark = 0x7f080031;

  public static final int abc_list_pressed_holo_light = 0x7f080032;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

  public static final int abc_list_selector_holo_dark = 0x7f080037;

  public static final int abc_list_selector_holo_light = 0x7f080038;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

  public static final int abc_ratingbar_indicator_material = 0x7f08003b;

  public static final int abc_ratingbar_material = 0x7f08003c;

  public static final int abc_ratingbar_small_material = 0x7f08003d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

  public static final int abc_seekbar_thumb_material = 0x7f080043;

  public static final int abc_seekbar_tick_mark_material = 0x7f080044;

  public static final int abc_seekbar_track_material = 0x7f080045;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

  public static final int abc_spinner_textfield_background_material = 0x7f080047;

  public static final int abc_star_black_48dp = 0x7f080048;

  public static final int abc_star_half_black_48dp = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_material = 0x7f080056;

  public static final int abc_vector_test = 0x7f080057;

  /**
   * The values here are not consecutive: add_mark_compltetbtn_bg is 0x7f080058 and analysis_icon
   * is 0x7f08005a, and no field in this class holds 0x7f080059. Code that walks a range of these
   * numbers cannot assume every step has a named field.
   */
  public static final int add_mark_compltetbtn_bg = 0x7f080058;

  public static final int analysis_icon = 0x7f08005a;

  public static final int app_version = 0x7f08005c;

  public static final int arrow_right_white = 0x7f08005f;

  public static final int arrow_white_back = 0x7f080061;

  public static final int avd_hide_password = 0x7f080062;

  public static final int avd_show_password = 0x7f080063;

  /**
   * This is a blank final, declared without a value, so it is not a constant variable. Its value
   * 0x7f080066 comes from the static block, which places it between avd_show_password at
   * 0x7f080063 and bg_btn_ecg_analyzer at 0x7f08006e. Other classes read it at run time, which
   * runs this class's static initializer if it has not run yet. Because it is not a compile-time
   * constant, `case R$drawable.battery_icon:` will not compile.
   */
  public static final int battery_icon;

  public static final int bg_btn_ecg_analyzer = 0x7f08006e;

  public static final int bg_btn_ecg_analyzer_n = 0x7f08006f;

  public static final int bg_btn_ecg_indicator = 0x7f080070;

  public static final int bg_round_rect_ecg_record = 0x7f080086;

  public static final int bga_banner_point_disabled = 0x7f08008f;

  public static final int bga_banner_point_enabled = 0x7f080090;

  public static final int bga_banner_selector_point_hollow = 0x7f080091;

  public static final int bga_banner_selector_point_solid = 0x7f080092;

  public static final int ble_icon = 0x7f080099;

  public static final int blue_button_background = 0x7f08009a;

  public static final int bluetooth_error = 0x7f08009f;

  public static final int bluetooth_ok = 0x7f0800a0;

  /**
   * bp2_result is also a blank final and is set to 0x7f0800ac in the static block. That keeps the
   * ascending order between bluetooth_ok at 0x7f0800a0 and bp_lead_1 at 0x7f0800b1. Other classes
   * read it from this class at run time rather than copying a literal at compile time.
   */
  public static final int bp2_result;

  public static final int bp_lead_1 = 0x7f0800b1;

  public static final int bp_lead_2 = 0x7f0800b2;

  public static final int bp_lead_3 = 0x7f0800b3;

  public static final int bp_lead_4 = 0x7f0800b4;

  public static final int browser = 0x7f0800bf;

  public static final int brvah_sample_footer_loading = 0x7f0800c0;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800c1;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800c2;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c3;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c4;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c5;

  public static final int btn_radio_off_mtrl = 0x7f0800c6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c7;

  public static final int btn_radio_on_mtrl = 0x7f0800c8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c9;

  public static final int button_back = 0x7f0800ca;

  /**
   * charged gets 0x7f0800cc in the static block, which is two above button_back at 0x7f0800ca and
   * three below check_text_bg at 0x7f0800cf. Like every field here without an initializer, it
   * cannot be used where Java requires a constant expression, such as a switch label or an
   * annotation element value.
   */
  public static final int charged;

  public static final int check_text_bg = 0x7f0800cf;

  /**
   * dashboard_filter is assigned 0x7f0800d5 in the static block. Java requires each blank static
   * final to be definitely assigned exactly once by the end of static initialization. Removing its
   * assignment, or assigning it twice, is a compile error in this class.
   */
  public static final int dashboard_filter;

  public static final int design_fab_background = 0x7f0800db;

  public static final int design_ic_visibility = 0x7f0800dc;

  public static final int design_ic_visibility_off = 0x7f0800dd;

  public static final int design_password_eye = 0x7f0800de;

  public static final int design_snackbar_background = 0x7f0800df;

  public static final int device_item_bkg = 0x7f0800e0;

  public static final int device_version = 0x7f0800e1;

  public static final int dialog_background = 0x7f0800e2;

  public static final int dialog_background_dark = 0x7f0800e3;

  public static final int dialog_bg_inset = 0x7f0800e4;

  public static final int disclaimer_icon = 0x7f0800e7;

  /**
   * drawable_bg_gray is 0x7f0800ec once the static block has run, which falls just below
   * drawable_bg_norm at 0x7f0800ed. Reflection on this field reports a value only after class
   * initialization has assigned it.
   */
  public static final int drawable_bg_gray;

  public static final int drawable_bg_norm = 0x7f0800ed;

  public static final int drawable_bottom_line = 0x7f0800ef;

  public static final int drawable_bottom_line8 = 0x7f0800f0;

  public static final int drawable_button_bg = 0x7f0800f1;

  /**
   * The four device fields declared from here on are blank finals. The static block sets them to
   * the consecutive values 0x7f0800f2 through 0x7f0800f5, in the same order as their declarations.
   * That fills the range between drawable_button_bg at 0x7f0800f1 and drawable_loading at
   * 0x7f0800f6.
   */
  public static final int drawable_device_er1;

  public static final int drawable_device_er1_conn;

  public static final int drawable_device_er2;

  public static final int drawable_device_er2_conn;

  public static final int drawable_loading = 0x7f0800f6;

  public static final int drawable_rb_w = 0x7f0800f7;

  public static final int drawable_round_bottom = 0x7f0800f8;

  public static final int drawable_round_bottom_left = 0x7f0800f9;

  public static final int drawable_round_bottom_right = 0x7f0800fa;

  public static final int duoek_bg_list_item = 0x7f0800fb;

  public static final int duoek_bg_round_bottom_gray = 0x7f0800fc;

  public static final int duoek_bg_round_rect_gray = 0x7f0800fd;

  public static final int duoek_bg_round_rect_green = 0x7f0800fe;

  public static final int duoek_bg_round_rect_white = 0x7f0800ff;

  public static final int duoek_bg_top_round_rect_white = 0x7f080100;

  public static final int duoek_border_button_offline = 0x7f080101;

  public static final int duoek_border_report_rect = 0x7f080102;

  public static final int duoek_bottom_navigation_colors = 0x7f080103;

  public static final int duoek_btn_selector = 0x7f080104;

  public static final int duoek_device_item_bkg = 0x7f080105;

  /**
   * duoek_iv_share_pdf becomes 0x7f080106 in the static block, one above duoek_device_item_bkg at
   * 0x7f080105 and one below duoek_j_progressdialog at 0x7f080107. Its value is fixed once class
   * initialization completes.
   */
  public static final int duoek_iv_share_pdf;

  public static final int duoek_j_progressdialog = 0x7f080107;

  public static final int duoek_layer_list_item_gray = 0x7f080108;

  public static final int duoek_layer_list_item_green = 0x7f080109;

  public static final int duoek_layer_list_item_orange = 0x7f08010a;

  public static final int duoek_layer_list_item_red = 0x7f08010b;

  public static final int duoek_list_item = 0x7f08010c;

  public static final int duoek_list_item_bkg = 0x7f08010d;

  public static final int duoek_list_item_clicked = 0x7f08010e;

  public static final int duoek_scan_buttons_border = 0x7f08010f;

  public static final int duoek_selector_btn_negative = 0x7f080110;

  public static final int duoek_selector_btn_positive = 0x7f080111;

  public static final int duoek_service_button_border = 0x7f080112;

  public static final int duoek_shape_progress_round = 0x7f080113;

  public static final int duoek_shape_rec_w = 0x7f080114;

  public static final int ecg_indicator_0 = 0x7f080117;

  public static final int ecg_indicator_1 = 0x7f080118;

  public static final int ecg_indicator_2 = 0x7f080119;

  public static final int er2_action_analysis_disable = 0x7f08011d;

  public static final int er2_action_analysis_enable = 0x7f08011e;

  /**
   * er2_icon_report receives 0x7f080120 in the static block. That places it between
   * er2_action_analysis_enable at 0x7f08011e and er2_measure_0 at 0x7f080121, so the ascending
   * order of the class still holds.
   */
  public static final int er2_icon_report;

  public static final int er2_measure_0 = 0x7f080121;

  public static final int er2_measure_1 = 0x7f080122;

  public static final int er2_measure_2 = 0x7f080123;

  public static final int er2_measure_3 = 0x7f080124;

  public static final int er2_result_disable = 0x7f080125;

  public static final int er2_result_enable = 0x7f080126;

  public static final int error_center_x = 0x7f080127;

  public static final int error_circle = 0x7f080128;

  public static final int fragmentation_help = 0x7f08012b;

  public static final int fragmentation_ic_expandable = 0x7f08012c;

  public static final int fragmentation_ic_right = 0x7f08012d;

  public static final int fragmentation_ic_stack = 0x7f08012e;

  public static final int gray_button_background = 0x7f08012f;

  public static final int gray_circle = 0x7f080130;

  public static final int green_button_background = 0x7f080131;

  public static final int ic_action_notify_cancel = 0x7f080210;

  public static final int ic_arrow_forward_ios = 0x7f080217;

  public static final int ic_clock_black_24dp = 0x7f080226;

  public static final int ic_enter = 0x7f080234;

  public static final int ic_fs_back_black = 0x7f08023a;

  public static final int ic_has_note = 0x7f08023c;

  public static final int ic_keyboard_black_24dp = 0x7f08023f;

  public static final int ic_launcher = 0x7f080241;

  public static final int ic_launcher_background = 0x7f080242;

  public static final int ic_more_horiz = 0x7f080249;

  public static final int ic_mtrl_checked_circle = 0x7f08024a;

  public static final int ic_mtrl_chip_checked_black = 0x7f08024b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08024c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08024d;

  public static final int ic_recording_flash = 0x7f080256;

  public static final int ic_signal_w = 0x7f08025e;

  public static final int ic_stat_notify_dfu = 0x7f08026b;

  public static final int icon_ai_analyse = 0x7f080274;

  public static final int icon_ai_analyse_gray = 0x7f080275;

  public static final int icon_analysis_result = 0x7f080276;

  public static final int icon_analysis_result_gray = 0x7f080277;

  public static final int icon_bpm = 0x7f080279;

  public static final int icon_email = 0x7f08027a;

  public static final int icon_help = 0x7f08027c;

  public static final int icon_report = 0x7f080280;

  public static final int icon_vb_ecg = 0x7f080289;

  public static final int info = 0x7f08028e;

  public static final int item_choosed = 0x7f08028f;

  /**
   * iv_pc80b is given 0x7f080290 in the static block, one above item_choosed at 0x7f08028f and one
   * below keyboard_arrow_left_white at 0x7f080291.
   */
  public static final int iv_pc80b;

  public static final int keyboard_arrow_left_white = 0x7f080291;

  public static final int lead1 = 0x7f080292;

  public static final int lead2 = 0x7f080293;

  public static final int lead3 = 0x7f080294;

  public static final int lead4 = 0x7f080295;

  public static final int left = 0x7f080297;

  public static final int left_src_bg = 0x7f080298;

  public static final int list_item = 0x7f08029a;

  public static final int list_item_clicked = 0x7f08029b;

  public static final int manual_analysing_icon = 0x7f0802a9;

  public static final int manual_analysis_icon = 0x7f0802aa;

  public static final int mark_edit_bg = 0x7f0802ab;

  public static final int mark_tag_bg = 0x7f0802ac;

  public static final int mark_tag_selector = 0x7f0802ad;

  public static final int material_cursor_drawable = 0x7f0802ae;

  public static final int material_ic_calendar_black_24dp = 0x7f0802af;

  public static final int material_ic_clear_black_24dp = 0x7f0802b0;

  public static final int material_ic_edit_black_24dp = 0x7f0802b1;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802b2;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802b3;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802b4;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802b5;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802b6;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802b7;

  public static final int md_btn_selected = 0x7f0802b8;

  public static final int md_btn_selected_dark = 0x7f0802b9;

  public static final int md_btn_selector = 0x7f0802ba;

  public static final int md_btn_selector_dark = 0x7f0802bb;

  public static final int md_btn_selector_ripple = 0x7f0802bc;

  public static final int md_btn_selector_ripple_dark = 0x7f0802bd;

  public static final int md_btn_shape = 0x7f0802be;

  public static final int md_item_selected = 0x7f0802bf;

  public static final int md_item_selected_dark = 0x7f0802c0;

  public static final int md_nav_back = 0x7f0802c1;

  public static final int md_selector = 0x7f0802c2;

  public static final int md_selector_dark = 0x7f0802c3;

  public static final int md_transparent = 0x7f0802c4;

  public static final int measure_1 = 0x7f0802c5;

  public static final int measure_2 = 0x7f0802c6;

  public static final int measure_3 = 0x7f0802c7;

  public static final int measure_4 = 0x7f0802c8;

  public static final int menu_item_selector = 0x7f0802ca;

  public static final int menu_scale_selector = 0x7f0802cb;

  public static final int menu_share_selector = 0x7f0802cc;

  public static final int menu_speed_selector = 0x7f0802cd;

  public static final int met_ic_clear = 0x7f0802ce;

  public static final int mm_mv_bg = 0x7f0802cf;

  public static final int mobile_back = 0x7f0802d0;

  public static final int mobile_back_clicked = 0x7f0802d1;

  public static final int more_tip_white = 0x7f0802d2;

  public static final int mtrl_dialog_background = 0x7f0802d3;

  public static final int mtrl_dropdown_arrow = 0x7f0802d4;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802d5;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802d6;

  public static final int mtrl_ic_cancel = 0x7f0802d7;

  public static final int mtrl_ic_error = 0x7f0802d8;

  public static final int mtrl_navigation_bar_item_background = 0x7f0802d9;

  public static final int mtrl_popupmenu_background = 0x7f0802da;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802db;

  public static final int mtrl_tabs_default_indicator = 0x7f0802dc;

  public static final int navigate_next_grey = 0x7f0802dd;

  public static final int navigation_empty_icon = 0x7f0802de;

  public static final int notification_action_background = 0x7f0802e1;

  public static final int notification_bg = 0x7f0802e2;

  public static final int notification_bg_low = 0x7f0802e3;

  public static final int notification_bg_low_normal = 0x7f0802e4;

  public static final int notification_bg_low_pressed = 0x7f0802e5;

  public static final int notification_bg_normal = 0x7f0802e6;

  public static final int notification_bg_normal_pressed = 0x7f0802e7;

  public static final int notification_icon_background = 0x7f0802e8;

  public static final int notification_red_dot = 0x7f0802e9;

  public static final int notification_template_icon_bg = 0x7f0802ea;

  public static final int notification_template_icon_low_bg = 0x7f0802eb;

  public static final int notification_tile_bg = 0x7f0802ec;

  public static final int notify_panel_notification_icon_bg = 0x7f0802ed;

  public static final int o2_connected = 0x7f0802ee;

  /**
   * o2_ring_device is assigned 0x7f0802ef. That puts it between o2_connected at 0x7f0802ee and
   * o2ring_connect at 0x7f0802f1. Neither of those fields is given 0x7f0802f0.
   */
  public static final int o2_ring_device;

  public static final int o2ring_connect = 0x7f0802f1;

  public static final int progressbar_de = 0x7f080320;

  public static final int public_dash_line = 0x7f080360;

  public static final int public_ic_arrow_back_black_24dp = 0x7f080361;

  public static final int public_ic_arrow_back_white_24dp = 0x7f080362;

  public static final int public_ic_report_logo = 0x7f080363;

  public static final int public_loading = 0x7f080364;

  public static final int public_loading_ani = 0x7f080365;

  public static final int public_progress_horizontal = 0x7f080366;

  public static final int public_rec_black_line_bg = 0x7f080367;

  public static final int public_rec_grey_line_bg = 0x7f080368;

  public static final int public_round_rec_line_bg = 0x7f080369;

  public static final int public_selector_white_grey = 0x7f08036a;

  public static final int public_selector_white_grey_3 = 0x7f08036b;

  public static final int public_shape_gray_corner_4dp = 0x7f08036c;

  public static final int public_shape_toast_bg = 0x7f08036d;

  public static final int public_shape_white_green_corner_15 = 0x7f08036e;

  public static final int qmui_divider = 0x7f08036f;

  public static final int qmui_divider_bottom_bitmap = 0x7f080370;

  public static final int qmui_divider_top_bitmap = 0x7f080371;

  public static final int qmui_icon_checkbox_checked = 0x7f080372;

  public static final int qmui_icon_checkbox_normal = 0x7f080373;

  public static final int qmui_icon_checkmark = 0x7f080374;

  public static final int qmui_icon_chevron = 0x7f080375;

  public static final int qmui_icon_notify_done = 0x7f080376;

  public static final int qmui_icon_notify_error = 0x7f080377;

  public static final int qmui_icon_notify_info = 0x7f080378;

  public static final int qmui_icon_scroll_bar = 0x7f08037e;

  public static final int qmui_icon_switch_checked = 0x7f08037f;

  public static final int qmui_icon_switch_normal = 0x7f080380;

  public static final int qmui_icon_tip_new = 0x7f080381;

  public static final int qmui_icon_topbar_back = 0x7f080382;

  public static final int qmui_popup_arrow_down = 0x7f080383;

  public static final int qmui_popup_bg = 0x7f080384;

  public static final int qmui_s_checkbox = 0x7f080385;

  public static final int qmui_s_icon_switch = 0x7f080386;

  public static final int qmui_s_switch_thumb = 0x7f080389;

  public static final int qmui_s_switch_track = 0x7f08038a;

  public static final int qmui_switch_thumb = 0x7f08038b;

  public static final int qmui_switch_thumb_checked = 0x7f08038c;

  public static final int qmui_switch_track = 0x7f08038d;

  public static final int qmui_switch_track_checked = 0x7f08038e;

  public static final int qmui_tips_point = 0x7f08038f;

  public static final int red_button_background = 0x7f080390;

  public static final int right = 0x7f080396;

  public static final int right_src_bg = 0x7f080397;

  /**
   * save_error and saved, declared here and on the next field, are blank finals set to 0x7f0803a0
   * and 0x7f0803a1 in the static block. They sit between right_src_bg at 0x7f080397 and
   * scale_realtime at 0x7f0803a2.
   */
  public static final int save_error;

  public static final int saved;

  public static final int scale_realtime = 0x7f0803a2;

  public static final int scanner = 0x7f0803a3;

  public static final int see_mark_dialog_bg = 0x7f0803a4;

  public static final int see_mark_tv_bg = 0x7f0803a5;

  public static final int seek_bar_pro_bkg = 0x7f0803a6;

  public static final int selector_banner_dot = 0x7f0803a9;

  public static final int selector_pickerview_btn = 0x7f0803b7;

  public static final int shadow_bottom = 0x7f0803c0;

  public static final int shadow_left = 0x7f0803c1;

  public static final int shadow_right = 0x7f0803c2;

  public static final int shape_banner_dot_selected = 0x7f0803c7;

  public static final int shape_banner_dot_unselected = 0x7f0803c8;

  public static final int shape_ecg_recording = 0x7f0803f0;

  public static final int shape_er1_sex_bg = 0x7f0803f6;

  public static final int shape_er1_stop_border = 0x7f0803f7;

  public static final int shaple_boder = 0x7f080442;

  public static final int sn = 0x7f08044f;

  public static final int solid_bg_white = 0x7f080450;

  public static final int spinner = 0x7f080451;

  public static final int spinner_0 = 0x7f080452;

  public static final int spinner_1 = 0x7f080453;

  /**
   * Names are ordered character by character, so spinner_10 and spinner_11 come right after
   * spinner_1 and before spinner_2. The values follow the same order: spinner_1 is 0x7f080453,
   * spinner_10 is 0x7f080454 and spinner_2 is 0x7f080456. As a result, the number in a spinner
   * name does not give its offset from spinner_0. For example, spinner_2 minus spinner_0 is 4, not
   * 2.
   */
  public static final int spinner_10 = 0x7f080454;

  public static final int spinner_11 = 0x7f080455;

  public static final int spinner_2 = 0x7f080456;

  public static final int spinner_3 = 0x7f080457;

  public static final int spinner_4 = 0x7f080458;

  public static final int spinner_5 = 0x7f080459;

  public static final int spinner_6 = 0x7f08045a;

  public static final int spinner_7 = 0x7f08045b;

  public static final int spinner_8 = 0x7f08045c;

  public static final int spinner_9 = 0x7f08045d;

  public static final int stream_logo = 0x7f080462;

  public static final int success_bow = 0x7f080463;

  public static final int success_circle = 0x7f080464;

  public static final int tab_icon_ecg = 0x7f08046b;

  public static final int tab_icon_ecg_selected = 0x7f08046c;

  public static final int tab_icon_position = 0x7f08046d;

  public static final int tab_icon_position_selected = 0x7f08046e;

  public static final int tab_icon_setting = 0x7f08046f;

  public static final int tab_icon_setting_selected = 0x7f080470;

  public static final int tab_icon_share_selected = 0x7f080471;

  public static final int tab_speed_position = 0x7f080472;

  public static final int tab_speed_select_position = 0x7f080473;

  public static final int test_custom_background = 0x7f080474;

  public static final int tooltip_frame_dark = 0x7f080479;

  public static final int tooltip_frame_light = 0x7f08047a;

  public static final int view_detail_blue = 0x7f0804a0;

  public static final int view_detail_selected = 0x7f0804a1;

  public static final int warning_circle = 0x7f0804a3;

  public static final int warning_sigh = 0x7f0804a4;

  public static final int wear_ways_1_2 = 0x7f0804a5;

  public static final int wear_ways_2_2 = 0x7f0804a6;

  static {
    // This static initializer assigns every blank final declared above, and each one exactly once.
    // Java runs it when the class is first initialized. Any read of one of these fields from
    // another class starts that initialization, and afterwards the field keeps the value given
    // here. The assignments follow declaration order, and each value fits the ascending sequence
    // of the fields around it.
    battery_icon = 0x7f080066;
    bp2_result = 0x7f0800ac;
    charged = 0x7f0800cc;
    dashboard_filter = 0x7f0800d5;
    drawable_bg_gray = 0x7f0800ec;
    drawable_device_er1 = 0x7f0800f2;
    drawable_device_er1_conn = 0x7f0800f3;
    drawable_device_er2 = 0x7f0800f4;
    drawable_device_er2_conn = 0x7f0800f5;
    duoek_iv_share_pdf = 0x7f080106;
    er2_icon_report = 0x7f080120;
    iv_pc80b = 0x7f080290;
    o2_ring_device = 0x7f0802ef;
    save_error = 0x7f0803a0;
    saved = 0x7f0803a1;
  }

  /**
   * The constructor is empty and private, and it is the only constructor declared. No code outside
   * this class can create an instance, so the fields are reached only through the class name.
   */
  private R$drawable() {}
}
