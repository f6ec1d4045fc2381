package com.brimevia.lib;

/** @noinspection ALL*/
public final class R$drawable {
  /** @noinspection ALL*/
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080009;

  /** @noinspection ALL*/
  public static final int abc_action_bar_item_background_material=0x7f08000a;

  /** @noinspection ALL*/
  public static final int abc_btn_borderless_material=0x7f08000b;

  /** @noinspection ALL*/
  public static final int abc_btn_check_material=0x7f08000c;

  /** @noinspection ALL*/
  public static final int abc_btn_check_material_anim=0x7f08000d;

  /** @noinspection ALL*/
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000e;

  /** @noinspection ALL*/
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000f;

  /** @noinspection ALL*/
  public static final int abc_btn_colored_material=0x7f080010;

  /** @noinspection ALL*/
  public static final int abc_btn_default_mtrl_shape=0x7f080011;

  /** @noinspection ALL*/
  public static final int abc_btn_radio_material=0x7f080012;

  /** @noinspection ALL*/
  public static final int abc_btn_radio_material_anim=0x7f080013;

  /** @noinspection ALL*/
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080014;

  /** @noinspection ALL*/
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080015;

  /** @noinspection ALL*/
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080016;

  /** @noinspection ALL*/
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080017;

  /** @noinspection ALL*/
  public static final int abc_cab_background_internal_bg=0x7f080018;

  /** @noinspection ALL*/
  public static final int abc_cab_background_top_material=0x7f080019;

  /** @noinspection ALL*/
  public static final int abc_cab_background_top_mtrl_alpha=0x7f08001a;

  /** @noinspection ALL*/
  public static final int abc_control_background_material=0x7f08001b;

  /** @noinspection ALL*/
  public static final int abc_dialog_material_background=0x7f08001c;

  /** @noinspection ALL*/
  public static final int abc_edit_text_material=0x7f08001d;

  /** @noinspection ALL*/
  public static final int abc_ic_ab_back_material=0x7f08001e;

  /** @noinspection ALL*/
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001f;

  /** @noinspection ALL*/
  public static final int abc_ic_clear_material=0x7f080020;

  /** @noinspection ALL*/
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080021;

  /** @noinspection ALL*/
  public static final int abc_ic_go_search_api_material=0x7f080022;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080023;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080024;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_overflow_material=0x7f080025;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080026;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080027;

  /** @noinspection ALL*/
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080028;

  /** @noinspection ALL*/
  public static final int abc_ic_search_api_material=0x7f080029;

  /** @noinspection ALL*/
  public static final int abc_ic_voice_search_api_material=0x7f08002a;

  /** @noinspection ALL*/
  public static final int abc_item_background_holo_dark=0x7f08002b;

  /** @noinspection ALL*/
  public static final int abc_item_background_holo_light=0x7f08002c;

  /** @noinspection ALL*/
  public static final int abc_list_divider_material=0x7f08002d;

  /** @noinspection ALL*/
  public static final int abc_list_divider_mtrl_alpha=0x7f08002e;

  /** @noinspection ALL*/
  public static final int abc_list_focused_holo=0x7f08002f;

  /** @noinspection ALL*/
  public static final int abc_list_longpressed_holo=0x7f080030;

  /** @noinspection ALL*/
  public static final int abc_list_pressed_holo_dark=0x7f080031;

  /** @noinspection ALL*/
  public static final int abc_list_pressed_holo_light=0x7f080032;

  /** @noinspection ALL*/
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080033;

  /** @noinspection ALL*/
  public static final int abc_list_selector_background_transition_holo_light=0x7f080034;

  /** @noinspection ALL*/
  public static final int abc_list_selector_disabled_holo_dark=0x7f080035;

  /** @noinspection ALL*/
  public static final int abc_list_selector_disabled_holo_light=0x7f080036;

  /** @noinspection ALL*/
  public static final int abc_list_selector_holo_dark=0x7f080037;

  /** @noinspection ALL*/
  public static final int abc_list_selector_holo_light=0x7f080038;

  /** @noinspection ALL*/
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080039;

  /** @noinspection ALL*/
  public static final int abc_popup_background_mtrl_mult=0x7f08003a;

  /** @noinspection ALL*/
  public static final int abc_ratingbar_indicator_material=0x7f08003b;

  /** @noinspection ALL*/
  public static final int abc_ratingbar_material=0x7f08003c;

  /** @noinspection ALL*/
  public static final int abc_ratingbar_small_material=0x7f08003d;

  /** @noinspection ALL*/
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003e;

  /** @noinspection ALL*/
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003f;

  /** @noinspection ALL*/
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080040;

  /** @noinspection ALL*/
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080041;

  /** @noinspection ALL*/
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080042;

  /** @noinspection ALL*/
  public static final int abc_seekbar_thumb_material=0x7f080043;

  /** @noinspection ALL*/
  public static final int abc_seekbar_tick_mark_material=0x7f080044;

  /** @noinspection ALL*/
  public static final int abc_seekbar_track_material=0x7f080045;

  /** @noinspection ALL*/
  public static final int abc_spinner_mtrl_am_alpha=0x7f080046;

  /** @noinspection ALL*/
  public static final int abc_spinner_textfield_background_material=0x7f080047;

  /** @noinspection ALL*/
  public static final int abc_star_black_48dp=0x7f080048;

  /** @noinspection ALL*/
  public static final int abc_star_half_black_48dp=0x7f080049;

  /** @noinspection ALL*/
  public static final int abc_switch_thumb_material=0x7f08004a;

  /** @noinspection ALL*/
  public static final int abc_switch_track_mtrl_alpha=0x7f08004b;

  /** @noinspection ALL*/
  public static final int abc_tab_indicator_material=0x7f08004c;

  /** @noinspection ALL*/
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004d;

  /** @noinspection ALL*/
  public static final int abc_text_cursor_material=0x7f08004e;

  /** @noinspection ALL*/
  public static final int abc_text_select_handle_left_mtrl=0x7f08004f;

  /** @noinspection ALL*/
  public static final int abc_text_select_handle_middle_mtrl=0x7f080050;

  /** @noinspection ALL*/
  public static final int abc_text_select_handle_right_mtrl=0x7f080051;

  /** @noinspection ALL*/
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080052;

  /** @noinspection ALL*/
  public static final int abc_textfield_default_mtrl_alpha=0x7f080053;

  /** @noinspection ALL*/
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080054;

  /** @noinspection ALL*/
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080055;

  /** @noinspection ALL*/
  public static final int abc_textfield_search_material=0x7f080056;

  /** @noinspection ALL*/
  public static final int abc_vector_test=0x7f080057;

  /** @noinspection ALL*/
  public static final int analysis_icon=0x7f08005a;

  /** @noinspection ALL*/
  public static final int arrow_right_white=0x7f08005f;

  /** @noinspection ALL*/
  public static final int arrow_white_back=0x7f080061;

  /** @noinspection ALL*/
  public static final int avd_hide_password=0x7f080062;

  /** @noinspection ALL*/
  public static final int avd_show_password=0x7f080063;

  /** @noinspection ALL*/
  public static final int ble_icon=0x7f080099;

  /** @noinspection ALL*/
  public static final int bluetooth_error=0x7f08009f;

  /** @noinspection ALL*/
  public static final int bluetooth_ok=0x7f0800a0;

  /** @noinspection ALL*/
  public static final int bp2_result=0x7f0800ac;

  /** @noinspection ALL*/
  public static final int brvah_sample_footer_loading=0x7f0800c0;

  /** @noinspection ALL*/
  public static final int brvah_sample_footer_loading_progress=0x7f0800c1;

  /** @noinspection ALL*/
  public static final int btn_checkbox_checked_mtrl=0x7f0800c2;

  /** @noinspection ALL*/
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800c3;

  /** @noinspection ALL*/
  public static final int btn_checkbox_unchecked_mtrl=0x7f0800c4;

  /** @noinspection ALL*/
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800c5;

  /** @noinspection ALL*/
  public static final int btn_radio_off_mtrl=0x7f0800c6;

  /** @noinspection ALL*/
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800c7;

  /** @noinspection ALL*/
  public static final int btn_radio_on_mtrl=0x7f0800c8;

  /** @noinspection ALL*/
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800c9;

  /** @noinspection ALL*/
  public static final int charged=0x7f0800cc;

  /** @noinspection ALL*/
  public static final int design_fab_background=0x7f0800db;

  /** @noinspection ALL*/
  public static final int design_ic_visibility=0x7f0800dc;

  /** @noinspection ALL*/
  public static final int design_ic_visibility_off=0x7f0800dd;

  /** @noinspection ALL*/
  public static final int design_password_eye=0x7f0800de;

  /** @noinspection ALL*/
  public static final int design_snackbar_background=0x7f0800df;

  /** @noinspection ALL*/
  public static final int er2_action_analysis_disable=0x7f08011d;

  /** @noinspection ALL*/
  public static final int er2_action_analysis_enable=0x7f08011e;

  /** @noinspection ALL*/
  public static final int er2_icon_report=0x7f080120;

  /** @noinspection ALL*/
  public static final int er2_result_disable=0x7f080125;

  /** @noinspection ALL*/
  public static final int er2_result_enable=0x7f080126;

  /** @noinspection ALL*/
  public static final int fragmentation_help=0x7f08012b;

  /** @noinspection ALL*/
  public static final int fragmentation_ic_expandable=0x7f08012c;

  /** @noinspection ALL*/
  public static final int fragmentation_ic_right=0x7f08012d;

  /** @noinspection ALL*/
  public static final int fragmentation_ic_stack=0x7f08012e;

  /** @noinspection ALL*/
  public static final int gray_circle=0x7f080130;

  /** @noinspection ALL*/
  public static final int ic_clock_black_24dp=0x7f080226;

  /** @noinspection ALL*/
  public static final int ic_enter=0x7f080234;

  /** @noinspection ALL*/
  public static final int ic_keyboard_black_24dp=0x7f08023f;

  /** @noinspection ALL*/
  public static final int ic_launcher;

  /** @noinspection ALL*/
  public static final int ic_mtrl_checked_circle=0x7f08024a;

  /** @noinspection ALL*/
  public static final int ic_mtrl_chip_checked_black=0x7f08024b;

  /** @noinspection ALL*/
  public static final int ic_mtrl_chip_checked_circle=0x7f08024c;

  /** @noinspection ALL*/
  public static final int ic_mtrl_chip_close_circle=0x7f08024d;

  /** @noinspection ALL*/
  public static final int icon_ai_analyse=0x7f080274;

  /** @noinspection ALL*/
  public static final int icon_ai_analyse_gray=0x7f080275;

  /** @noinspection ALL*/
  public static final int icon_analysis_result=0x7f080276;

  /** @noinspection ALL*/
  public static final int icon_analysis_result_gray=0x7f080277;

  /** @noinspection ALL*/
  public static final int icon_bpm=0x7f080279;

  /** @noinspection ALL*/
  public static final int icon_help=0x7f08027c;

  /** @noinspection ALL*/
  public static final int icon_report=0x7f080280;

  /** @noinspection ALL*/
  public static final int item_choosed=0x7f08028f;

  /** @noinspection ALL*/
  public static final int iv_pc80b=0x7f080290;

  /** @noinspection ALL*/
  public static final int manual_analysing_icon=0x7f0802a9;

  /** @noinspection ALL*/
  public static final int manual_analysis_icon=0x7f0802aa;

  /** @noinspection ALL*/
  public static final int material_cursor_drawable=0x7f0802ae;

  /** @noinspection ALL*/
  public static final int material_ic_calendar_black_24dp=0x7f0802af;

  /** @noinspection ALL*/
  public static final int material_ic_clear_black_24dp=0x7f0802b0;

  /** @noinspection ALL*/
  public static final int material_ic_edit_black_24dp=0x7f0802b1;

  /** @noinspection ALL*/
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0802b2;

  /** @noinspection ALL*/
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0802b3;

  /** @noinspection ALL*/
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0802b4;

  /** @noinspection ALL*/
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0802b5;

  /** @noinspection ALL*/
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0802b6;

  /** @noinspection ALL*/
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0802b7;

  /** @noinspection ALL*/
  public static final int md_btn_selected=0x7f0802b8;

  /** @noinspection ALL*/
  public static final int md_btn_selected_dark=0x7f0802b9;

  /** @noinspection ALL*/
  public static final int md_btn_selector=0x7f0802ba;

  /** @noinspection ALL*/
  public static final int md_btn_selector_dark=0x7f0802bb;

  /** @noinspection ALL*/
  public static final int md_btn_selector_ripple=0x7f0802bc;

  /** @noinspection ALL*/
  public static final int md_btn_selector_ripple_dark=0x7f0802bd;

  /** @noinspection ALL*/
  public static final int md_btn_shape=0x7f0802be;

  /** @noinspection ALL*/
  public static final int md_item_selected=0x7f0802bf;

  /** @noinspection ALL*/
  public static final int md_item_selected_dark=0x7f0802c0;

  /** @noinspection ALL*/
  public static final int md_nav_back=0x7f0802c1;

  /** @noinspection ALL*/
  public static final int md_selector=0x7f0802c2;

  /** @noinspection ALL*/
  public static final int md_selector_dark=0x7f0802c3;

  /** @noinspection ALL*/
  public static final int md_transparent=0x7f0802c4;

  /** @noinspection ALL*/
  public static final int met_ic_clear=0x7f0802ce;

  /** @noinspection ALL*/
  public static final int more_tip_white=0x7f0802d2;

  /** @noinspection ALL*/
  public static final int mtrl_dialog_background=0x7f0802d3;

  /** @noinspection ALL*/
  public static final int mtrl_dropdown_arrow=0x7f0802d4;

  /** @noinspection ALL*/
  public static final int mtrl_ic_arrow_drop_down=0x7f0802d5;

  /** @noinspection ALL*/
  public static final int mtrl_ic_arrow_drop_up=0x7f0802d6;

  /** @noinspection ALL*/
  public static final int mtrl_ic_cancel=0x7f0802d7;

  /** @noinspection ALL*/
  public static final int mtrl_ic_error=0x7f0802d8;

  /** @noinspection ALL*/
  public static final int mtrl_navigation_bar_item_background=0x7f0802d9;

  /** @noinspection ALL*/
  public static final int mtrl_popupmenu_background=0x7f0802da;

  /** @noinspection ALL*/
  public static final int mtrl_popupmenu_background_dark=0x7f0802db;

  /** @noinspection ALL*/
  public static final int mtrl_tabs_default_indicator=0x7f0802dc;

  /** @noinspection ALL*/
  public static final int navigation_empty_icon=0x7f0802de;

  /** @noinspection ALL*/
  public static final int notification_action_background=0x7f0802e1;

  /** @noinspection ALL*/
  public static final int notification_bg=0x7f0802e2;

  /** @noinspection ALL*/
  public static final int notification_bg_low=0x7f0802e3;

  /** @noinspection ALL*/
  public static final int notification_bg_low_normal=0x7f0802e4;

  /** @noinspection ALL*/
  public static final int notification_bg_low_pressed=0x7f0802e5;

  /** @noinspection ALL*/
  public static final int notification_bg_normal=0x7f0802e6;

  /** @noinspection ALL*/
  public static final int notification_bg_normal_pressed=0x7f0802e7;

  /** @noinspection ALL*/
  public static final int notification_icon_background=0x7f0802e8;

  /** @noinspection ALL*/
  public static final int notification_template_icon_bg=0x7f0802ea;

  /** @noinspection ALL*/
  public static final int notification_template_icon_low_bg=0x7f0802eb;

  /** @noinspection ALL*/
  public static final int notification_tile_bg=0x7f0802ec;

  /** @noinspection ALL*/
  public static final int notify_panel_notification_icon_bg=0x7f0802ed;

  /** @noinspection ALL*/
  public static final int public_dash_line=0x7f080360;

  /** @noinspection ALL*/
  public static final int public_ic_arrow_back_black_24dp=0x7f080361;

  /** @noinspection ALL*/
  public static final int public_ic_arrow_back_white_24dp=0x7f080362;

  /** @noinspection ALL*/
  public static final int public_ic_report_logo=0x7f080363;

  /** @noinspection ALL*/
  public static final int public_loading=0x7f080364;

  /** @noinspection ALL*/
  public static final int public_loading_ani=0x7f080365;

  /** @noinspection ALL*/
  public static final int public_progress_horizontal=0x7f080366;

  /** @noinspection ALL*/
  public static final int public_rec_black_line_bg=0x7f080367;

  /** @noinspection ALL*/
  public static final int public_rec_grey_line_bg=0x7f080368;

  /** @noinspection ALL*/
  public static final int public_round_rec_line_bg=0x7f080369;

  /** @noinspection ALL*/
  public static final int public_selector_white_grey=0x7f08036a;

  /** @noinspection ALL*/
  public static final int public_selector_white_grey_3=0x7f08036b;

  /** @noinspection ALL*/
  public static final int public_shape_gray_corner_4dp=0x7f08036c;

  /** @noinspection ALL*/
  public static final int public_shape_toast_bg=0x7f08036d;

  /** @noinspection ALL*/
  public static final int public_shape_white_green_corner_15=0x7f08036e;

  /** @noinspection ALL*/
  public static final int qmui_divider=0x7f08036f;

  /** @noinspection ALL*/
  public static final int qmui_divider_bottom_bitmap=0x7f080370;

  /** @noinspection ALL*/
  public static final int qmui_divider_top_bitmap=0x7f080371;

  /** @noinspection ALL*/
  public static final int qmui_icon_checkbox_checked=0x7f080372;

  /** @noinspection ALL*/
  public static final int qmui_icon_checkbox_normal=0x7f080373;

  /** @noinspection ALL*/
  public static final int qmui_icon_checkmark=0x7f080374;

  /** @noinspection ALL*/
  public static final int qmui_icon_chevron=0x7f080375;

  /** @noinspection ALL*/
  public static final int qmui_icon_notify_done=0x7f080376;

  /** @noinspection ALL*/
  public static final int qmui_icon_notify_error=0x7f080377;

  /** @noinspection ALL*/
  public static final int qmui_icon_notify_info=0x7f080378;

  /** @noinspection ALL*/
  public static final int qmui_icon_scroll_bar=0x7f08037e;

  /** @noinspection ALL*/
  public static final int qmui_icon_switch_checked=0x7f08037f;

  /** @noinspection ALL*/
  public static final int qmui_icon_switch_normal=0x7f080380;

  /** @noinspection ALL*/
  public static final int qmui_icon_tip_new=0x7f080381;

  /** @noinspection ALL*/
  public static final int qmui_icon_topbar_back=0x7f080382;

  /** @noinspection ALL*/
  public static final int qmui_popup_arrow_down=0x7f080383;

  /** @noinspection ALL*/
  public static final int qmui_popup_bg=0x7f080384;

  /** @noinspection ALL*/
  public static final int qmui_s_checkbox=0x7f080385;

  /** @noinspection ALL*/
  public static final int qmui_s_icon_switch=0x7f080386;

  /** @noinspection ALL*/
  public static final int qmui_s_switch_thumb=0x7f080389;

  /** @noinspection ALL*/
  public static final int qmui_s_switch_track=0x7f08038a;

  /** @noinspection ALL*/
  public static final int qmui_switch_thumb=0x7f08038b;

  /** @noinspection ALL*/
  public static final int qmui_switch_thumb_checked=0x7f08038c;

  /** @noinspection ALL*/
  public static final int qmui_switch_track=0x7f08038d;

  /** @noinspection ALL*/
  public static final int qmui_switch_track_checked=0x7f08038e;

  /** @noinspection ALL*/
  public static final int qmui_tips_point=0x7f08038f;

  /** @noinspection ALL*/
  public static final int scale_realtime=0x7f0803a2;

  /** @noinspection ALL*/
  public static final int selector_pickerview_btn=0x7f0803b7;

  /** @noinspection ALL*/
  public static final int shadow_bottom=0x7f0803c0;

  /** @noinspection ALL*/
  public static final int shadow_left=0x7f0803c1;

  /** @noinspection ALL*/
  public static final int shadow_right=0x7f0803c2;

  /** @noinspection ALL*/
  public static final int shape_update_lib_dialog_bg=0x7f080438;

  /** @noinspection ALL*/
  public static final int stream_logo=0x7f080462;

  /** @noinspection ALL*/
  public static final int tab_icon_ecg=0x7f08046b;

  /** @noinspection ALL*/
  public static final int tab_icon_ecg_selected=0x7f08046c;

  /** @noinspection ALL*/
  public static final int tab_icon_position_selected=0x7f08046e;

  /** @noinspection ALL*/
  public static final int tab_icon_setting=0x7f08046f;

  /** @noinspection ALL*/
  public static final int tab_icon_setting_selected=0x7f080470;

  /** @noinspection ALL*/
  public static final int tab_icon_share_selected=0x7f080471;

  /** @noinspection ALL*/
  public static final int test_custom_background=0x7f080474;

  /** @noinspection ALL*/
  public static final int tooltip_frame_dark=0x7f080479;

  /** @noinspection ALL*/
  public static final int tooltip_frame_light=0x7f08047a;

  static {
    // This is the only assignment to ic_launcher, which is declared final with no initializer.
    // Java requires such a static final field to be assigned exactly once, in a static
    // initializer, so removing this line or adding a second assignment will not compile. Because
    // the value is set here rather than in the declaration, ic_launcher is not a compile-time
    // constant. It cannot be used as a switch case label or an annotation argument, and other
    // classes read it at run time instead of copying the number into their own code. The first
    // read of it triggers initialization of this class. Every other field here is a constant
    // expression, so those fields behave differently in all of these respects. The value
    // 0x7f080241 lies between ic_keyboard_black_24dp (0x7f08023f) and ic_mtrl_checked_circle
    // (0x7f08024a), the same ascending order the declared fields follow.
    ic_launcher=0x7f080241;
  }

  /** @noinspection ALL*/
  private R$drawable() {}
}
