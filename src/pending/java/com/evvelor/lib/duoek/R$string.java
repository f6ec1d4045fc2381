/*
 * Maps string names to fixed int identifiers, held as public static final constants on a final
 * class that cannot be instantiated, so other code reads them as R$string.name and gets the
 * literal value at compile time. The fields carry no behavior and share no mutable state, and
 * nothing has to be called first. Values rise with the fields in name order, compared character by
 * character in ASCII, so capitalized names come first and month_10 falls between month_1 and
 * month_2; because the values only rise, no two names share one.
 */
package com.evvelor.lib.duoek;

/**
 * The class is final and its only constructor is private, so there are no subclasses or instances
 * and every field is reached statically; '$' is a legal identifier character, and code must use
 * the name with that exact spelling.
 */
public final class R$string {

    /**
     * Day holds the smallest value here, 2131886080, and yes holds the largest, 2131889298, both
     * well under Integer.MAX_VALUE (2147483647), so every value fits in an int with no overflow.
     * The four capitalized names come before every lowercase name because uppercase letters sort
     * lower in ASCII. Each initializer is a literal, so each field is a compile-time constant:
     * javac copies the number into the classes that use it, and changing it here does not reach
     * callers until they are recompiled.
     */
    public static final int Day = 2131886080;

    public static final int LOADING = 2131886082;

    public static final int Month = 2131886083;

    public static final int Year = 2131886087;

    /**
     * The abc_ names from here through abc_toolbar_collapse_description take consecutive values,
     * 2131886094 to 2131886120: 27 names and 27 values, one apart each.
     */
    public static final int abc_action_bar_home_description = 2131886094;

    public static final int abc_action_bar_up_description = 2131886095;

    public static final int abc_action_menu_overflow_description = 2131886096;

    public static final int abc_action_mode_done = 2131886097;

    public static final int abc_activity_chooser_view_see_all = 2131886098;

    public static final int abc_activitychooserview_choose_application = 2131886099;

    public static final int abc_capital_off = 2131886100;

    public static final int abc_capital_on = 2131886101;

    public static final int abc_menu_alt_shortcut_label = 2131886102;

    public static final int abc_menu_ctrl_shortcut_label = 2131886103;

    public static final int abc_menu_delete_shortcut_label = 2131886104;

    public static final int abc_menu_enter_shortcut_label = 2131886105;

    public static final int abc_menu_function_shortcut_label = 2131886106;

    public static final int abc_menu_meta_shortcut_label = 2131886107;

    public static final int abc_menu_shift_shortcut_label = 2131886108;

    public static final int abc_menu_space_shortcut_label = 2131886109;

    public static final int abc_menu_sym_shortcut_label = 2131886110;

    public static final int abc_prepend_shortcut_label = 2131886111;

    public static final int abc_search_hint = 2131886112;

    public static final int abc_searchview_description_clear = 2131886113;

    public static final int abc_searchview_description_query = 2131886114;

    public static final int abc_searchview_description_search = 2131886115;

    public static final int abc_searchview_description_submit = 2131886116;

    public static final int abc_searchview_description_voice = 2131886117;

    public static final int abc_shareactionprovider_share_with = 2131886118;

    public static final int abc_shareactionprovider_share_with_application = 2131886119;

    public static final int abc_toolbar_collapse_description = 2131886120;

    public static final int action_continue = 2131886137;

    public static final int action_ok = 2131886138;

    public static final int add_device = 2131886144;

    public static final int add_mark_titile_str = 2131886147;

    public static final int addmark_str = 2131886158;

    public static final int admin_mode_permanent_pwd = 2131886159;

    public static final int analysed_tip = 2131886248;

    public static final int androidx_startup = 2131886266;

    /**
     * app_name (2131886269) comes before appbar_scrolling_view_behavior (2131886271) because '_'
     * (95) sorts before 'b' (98) at the fourth character, with app_version (2131886270) between
     * them.
     */
    public static final int app_name = 2131886269;

    public static final int app_version = 2131886270;

    public static final int appbar_scrolling_view_behavior = 2131886271;

    public static final int back = 2131886340;

    public static final int ble_disconnected = 2131886423;

    public static final int ble_status_connect_failed = 2131886426;

    public static final int ble_status_connecting = 2131886427;

    public static final int ble_status_disconnected = 2131886428;

    public static final int bottom_sheet_behavior = 2131886457;

    public static final int bottomsheet_action_expand_halfway = 2131886458;

    public static final int bpm = 2131886522;

    public static final int brvah_app_name = 2131886535;

    public static final int brvah_load_complete = 2131886536;

    public static final int brvah_load_end = 2131886537;

    public static final int brvah_load_failed = 2131886538;

    public static final int brvah_loading = 2131886539;

    public static final int bt_help = 2131886540;

    public static final int cancel = 2131886553;

    public static final int character_counter_content_description = 2131886564;

    public static final int character_counter_overflowed_content_description = 2131886565;

    public static final int character_counter_pattern = 2131886566;

    public static final int chip_text = 2131886594;

    public static final int clear_text_end_icon_content_description = 2131886602;

    public static final int compltet_str = 2131886614;

    public static final int confirm = 2131886615;

    public static final int contact_us = 2131886639;

    public static final int current_ver = 2131886659;

    /**
     * The deuoek_ names, spelled as they stand, take 2131886707 to 2131886711 and sort ahead of
     * device_sn (2131886737), because 'u' sorts before 'v' at the third character.
     */
    public static final int deuoek_toast_retrieve_heart_beat_sound_state_error = 2131886707;

    public static final int deuoek_toast_retrieve_vb_vibration_state_error = 2131886708;

    public static final int deuoek_toast_set_vibration_error = 2131886709;

    public static final int deuoek_toast_turn_off_heart_beat_sound_error = 2131886710;

    public static final int deuoek_toast_turn_on_heart_beat_sound_error = 2131886711;

    public static final int device_sn = 2131886737;

    public static final int device_ver = 2131886739;

    public static final int dfu_action_abort = 2131886742;

    public static final int dfu_channel_description = 2131886743;

    public static final int dfu_channel_name = 2131886744;

    /**
     * From dfu_status_aborted (2131886746) through dfu_unknown_name (2131886769), the 24 names
     * take 24 consecutive values.
     */
    public static final int dfu_status_aborted = 2131886746;

    public static final int dfu_status_aborted_msg = 2131886747;

    public static final int dfu_status_aborting = 2131886748;

    public static final int dfu_status_completed = 2131886749;

    public static final int dfu_status_completed_msg = 2131886750;

    public static final int dfu_status_connecting = 2131886751;

    public static final int dfu_status_connecting_msg = 2131886752;

    public static final int dfu_status_disconnecting = 2131886753;

    public static final int dfu_status_disconnecting_msg = 2131886754;

    public static final int dfu_status_error = 2131886755;

    public static final int dfu_status_error_msg = 2131886756;

    public static final int dfu_status_foreground_content = 2131886757;

    public static final int dfu_status_foreground_title = 2131886758;

    public static final int dfu_status_initializing = 2131886759;

    public static final int dfu_status_starting = 2131886760;

    public static final int dfu_status_starting_msg = 2131886761;

    public static final int dfu_status_switching_to_dfu = 2131886762;

    public static final int dfu_status_switching_to_dfu_msg = 2131886763;

    public static final int dfu_status_uploading = 2131886764;

    public static final int dfu_status_uploading_msg = 2131886765;

    public static final int dfu_status_uploading_part = 2131886766;

    public static final int dfu_status_validating = 2131886767;

    public static final int dfu_status_validating_msg = 2131886768;

    public static final int dfu_unknown_name = 2131886769;

    public static final int dialog_bp2_lead_1 = 2131886773;

    public static final int dialog_bp2_lead_2 = 2131886774;

    public static final int dialog_bp2_lead_3 = 2131886775;

    public static final int dialog_bp2_lead_4 = 2131886776;

    public static final int dialog_bp2_title = 2131886777;

    public static final int dialog_cancel = 2131886778;

    public static final int dialog_default_title = 2131886780;

    public static final int dialog_edit_note_btn_cancel = 2131886785;

    public static final int dialog_edit_note_btn_ok = 2131886786;

    public static final int dialog_edit_note_edit_hint = 2131886788;

    public static final int dialog_edit_note_title = 2131886789;

    public static final int dialog_guide_i_know = 2131886790;

    public static final int dialog_guide_measure_1 = 2131886791;

    public static final int dialog_guide_measure_2 = 2131886792;

    public static final int dialog_guide_measure_3 = 2131886793;

    public static final int dialog_guide_measure_4 = 2131886794;

    public static final int dialog_guide_notice = 2131886795;

    public static final int dialog_guide_notice_text = 2131886796;

    public static final int dialog_guide_title = 2131886797;

    public static final int dialog_keep_still = 2131886799;

    public static final int dialog_msg_loading = 2131886803;

    public static final int dialog_msg_saving = 2131886806;

    public static final int dialog_ok = 2131886809;

    public static final int dialog_pdf_complete_all = 2131886810;

    public static final int dialog_pdf_period_selected = 2131886811;

    public static final int dialog_saved_msg = 2131886813;

    public static final int dialog_saved_msg_er2 = 2131886815;

    public static final int dialog_saved_title = 2131886816;

    public static final int dialog_saving = 2131886817;

    public static final int dialog_title_pdf_page_choose = 2131886822;

    public static final int dialog_unsaved = 2131886824;

    public static final int disclaimer = 2131886830;

    public static final int download_successfully = 2131886848;

    public static final int duoek_btn_dialog_admin_activate_btn_cancel = 2131886853;

    public static final int duoek_btn_dialog_admin_activate_btn_ok = 2131886854;

    public static final int duoek_btn_send_burn_sn_cmd = 2131886855;

    /**
     * From duoek_detail_tv_label_avg_hr (2131886861) through duoek_vector_config (2131886966), the
     * 106 duoek_ names take 106 consecutive values, so each one is exactly one above the name
     * before it.
     */
    public static final int duoek_detail_tv_label_avg_hr = 2131886861;

    public static final int duoek_detail_tv_label_max_hr = 2131886862;

    public static final int duoek_detail_tv_label_note = 2131886863;

    public static final int duoek_detail_tv_label_recording_time = 2131886864;

    public static final int duoek_detail_vb_hr_chart_gt_210 = 2131886865;

    public static final int duoek_detail_vb_hr_chart_title = 2131886866;

    public static final int duoek_detail_vb_hr_gt = 2131886867;

    public static final int duoek_detail_vb_hr_gt_120_lt_170 = 2131886868;

    public static final int duoek_detail_vb_hr_gt_170 = 2131886869;

    public static final int duoek_detail_vb_hr_gt_and_lt = 2131886870;

    public static final int duoek_detail_vb_hr_less_than = 2131886871;

    public static final int duoek_detail_vb_hr_less_than_120 = 2131886872;

    public static final int duoek_detail_vb_motion_chart_title = 2131886873;

    public static final int duoek_device_pro_name_er1 = 2131886874;

    public static final int duoek_device_pro_name_er2 = 2131886875;

    public static final int duoek_dialog_msg_stop_recording_try_again = 2131886876;

    public static final int duoek_disclaimer = 2131886877;

    public static final int duoek_disclaimer_content = 2131886878;

    public static final int duoek_et_dialog_admin_activate_hint = 2131886879;

    public static final int duoek_factory_reset_completed = 2131886880;

    public static final int duoek_note_factory_reset = 2131886881;

    public static final int duoek_note_reset_all = 2131886882;

    public static final int duoek_pin_tip_er1_touch_step_2_value = 2131886883;

    public static final int duoek_pin_tip_er2_touch_end = 2131886884;

    public static final int duoek_pin_tip_er2_touch_step_1_label = 2131886885;

    public static final int duoek_pin_tip_er2_touch_step_1_value = 2131886886;

    public static final int duoek_pin_tip_er2_touch_step_2_label = 2131886887;

    public static final int duoek_pin_tip_er2_touch_step_2_value = 2131886888;

    public static final int duoek_report_external_app = 2131886889;

    public static final int duoek_report_title = 2131886890;

    public static final int duoek_reset_all_completed = 2131886891;

    public static final int duoek_tip_double_click_exit = 2131886892;

    public static final int duoek_tv_branch_code = 2131886893;

    public static final int duoek_tv_burn_sn_code = 2131886894;

    public static final int duoek_tv_device_bl_ver = 2131886895;

    public static final int duoek_tv_device_branch_code = 2131886896;

    public static final int duoek_tv_device_fw_ver = 2131886897;

    public static final int duoek_tv_device_hw_ver = 2131886898;

    public static final int duoek_tv_device_info = 2131886899;

    public static final int duoek_tv_device_offline = 2131886900;

    public static final int duoek_tv_device_pro_ver = 2131886901;

    public static final int duoek_tv_device_sn = 2131886902;

    public static final int duoek_tv_device_update = 2131886903;

    public static final int duoek_tv_dialog_admin_activate_title = 2131886904;

    public static final int duoek_tv_dialog_admin_download_title = 2131886905;

    public static final int duoek_tv_dialog_delete_record = 2131886906;

    public static final int duoek_tv_dialog_delete_record_btn_cancel = 2131886907;

    public static final int duoek_tv_dialog_delete_record_btn_delete = 2131886908;

    public static final int duoek_tv_et_input_SN = 2131886909;

    public static final int duoek_tv_factory_reset = 2131886910;

    public static final int duoek_tv_guidance_lead1 = 2131886911;

    public static final int duoek_tv_guidance_lead2 = 2131886912;

    public static final int duoek_tv_guidance_lead3 = 2131886913;

    public static final int duoek_tv_guidance_lead4 = 2131886914;

    public static final int duoek_tv_guidance_tip = 2131886915;

    public static final int duoek_tv_guidance_tips = 2131886916;

    public static final int duoek_tv_hardware_version = 2131886917;

    public static final int duoek_tv_hr_target = 2131886918;

    public static final int duoek_tv_lock_flash = 2131886919;

    public static final int duoek_tv_not_save_less_than_30 = 2131886920;

    public static final int duoek_tv_preparing_1 = 2131886921;

    public static final int duoek_tv_preparing_2 = 2131886922;

    public static final int duoek_tv_record_save_ok = 2131886923;

    public static final int duoek_tv_record_saving = 2131886924;

    public static final int duoek_tv_record_saving_tips = 2131886925;

    public static final int duoek_tv_recording_tips = 2131886926;

    public static final int duoek_tv_reset_all = 2131886927;

    public static final int duoek_tv_result_01 = 2131886928;

    public static final int duoek_tv_result_02 = 2131886929;

    /**
     * duoek_tv_result_FFFFFFFD (2131886930) sorts after duoek_tv_result_02 (2131886929) and before
     * duoek_tv_result_content_01 (2131886933), because digits sort before uppercase letters and
     * uppercase letters sort before lowercase ones. The same rule places the _content_FFFFFFFD
     * form after _content_02.
     */
    public static final int duoek_tv_result_FFFFFFFD = 2131886930;

    public static final int duoek_tv_result_FFFFFFFE = 2131886931;

    public static final int duoek_tv_result_FFFFFFFF = 2131886932;

    public static final int duoek_tv_result_content_01 = 2131886933;

    public static final int duoek_tv_result_content_02 = 2131886934;

    public static final int duoek_tv_result_content_FFFFFFFD = 2131886935;

    public static final int duoek_tv_result_content_FFFFFFFE = 2131886936;

    public static final int duoek_tv_result_content_FFFFFFFF = 2131886937;

    public static final int duoek_tv_result_content_irregular_hb = 2131886938;

    public static final int duoek_tv_result_content_regular_hb = 2131886939;

    public static final int duoek_tv_switch = 2131886940;

    public static final int duoek_tv_switch_vb_vibration_label = 2131886941;

    public static final int duoek_tv_val_hr_target_demo = 2131886942;

    public static final int duoek_tv_value_hr_target_01_demo = 2131886943;

    public static final int duoek_tv_value_hr_target_02_demo = 2131886944;

    public static final int duoek_tv_waiting_for_test = 2131886945;

    public static final int duoek_tv_wave_signal_poor = 2131886946;

    public static final int duoek_tv_wave_signal_poor_content = 2131886947;

    public static final int duoek_vb_dashboard_tips_title = 2131886948;

    public static final int duoek_vb_dashboard_tv_status_offline = 2131886949;

    public static final int duoek_vb_dashboard_tv_status_online_preparing = 2131886950;

    public static final int duoek_vb_dashboard_tv_status_online_preparing_er2 = 2131886951;

    public static final int duoek_vb_db_btn_start_record_ecg = 2131886952;

    public static final int duoek_vb_ecg_detail_avg_hr_label = 2131886953;

    public static final int duoek_vb_ecg_detail_max_hr_label = 2131886954;

    public static final int duoek_vb_ecg_detail_min_hr_label = 2131886955;

    public static final int duoek_vb_lt_30s = 2131886956;

    public static final int duoek_vb_msg_min_recording_time = 2131886957;

    public static final int duoek_vb_toast_less_than_30 = 2131886958;

    public static final int duoek_vb_tv_hr_label = 2131886959;

    public static final int duoek_vb_tv_hr_val_demo = 2131886960;

    public static final int duoek_vb_tv_record_date_demo = 2131886961;

    public static final int duoek_vb_tv_record_length_demo = 2131886962;

    public static final int duoek_vb_tv_record_time_demo = 2131886963;

    public static final int duoek_vb_vibration_state_off = 2131886964;

    public static final int duoek_vbeat_report_title = 2131886965;

    public static final int duoek_vector_config = 2131886966;

    public static final int ecg_bp2_saved_msg = 2131886974;

    public static final int ecg_saved_msg = 2131886985;

    public static final int enable_bt = 2131887018;

    public static final int er1_record_ecg_ble_offline_msg = 2131887051;

    public static final int er1_record_ecg_offline_30_msg = 2131887052;

    public static final int er1_record_ecg_offline_msg = 2131887053;

    public static final int er1_record_ecg_offline_title = 2131887054;

    public static final int er1_record_ecg_ot = 2131887055;

    public static final int er1_record_ecg_preparing = 2131887056;

    public static final int er1_record_ecg_toast_less_than_30 = 2131887057;

    public static final int er1_record_ecg_toast_off_lt_30 = 2131887058;

    public static final int er1_record_ecg_toast_off_save_ok = 2131887059;

    public static final int er1_record_ecg_toast_save_ok = 2131887060;

    public static final int er1_record_ecg_toast_save_ok_5min = 2131887061;

    public static final int er1_record_ecg_toast_start_tips = 2131887062;

    public static final int error_icon_content_description = 2131887076;

    public static final int exposed_dropdown_menu_content_description = 2131887113;

    public static final int fab_transformation_scrim_behavior = 2131887114;

    public static final int fab_transformation_sheet_behavior = 2131887115;

    public static final int female = 2131887142;

    public static final int firmware_ver = 2131887195;

    public static final int heart_rate = 2131887259;

    public static final int helpNsupport = 2131887267;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887507;

    public static final int icon = 2131887615;

    public static final int icon_content_description = 2131887616;

    public static final int item_view_role_description = 2131887663;

    public static final int last_ver = 2131887685;

    public static final int lib_note = 2131887706;

    public static final int license = 2131887707;

    public static final int male = 2131887758;

    public static final int mark_titile_str = 2131887764;

    public static final int material_clock_display_divider = 2131887765;

    public static final int material_clock_toggle_content_description = 2131887766;

    public static final int material_hour_selection = 2131887767;

    public static final int material_hour_suffix = 2131887768;

    public static final int material_minute_selection = 2131887769;

    public static final int material_minute_suffix = 2131887770;

    public static final int material_motion_easing_accelerated = 2131887771;

    public static final int material_motion_easing_decelerated = 2131887772;

    public static final int material_motion_easing_emphasized = 2131887773;

    public static final int material_motion_easing_linear = 2131887774;

    public static final int material_motion_easing_standard = 2131887775;

    public static final int material_slider_range_end = 2131887776;

    public static final int material_slider_range_start = 2131887777;

    public static final int material_timepicker_am = 2131887778;

    public static final int material_timepicker_clock_mode_description = 2131887779;

    public static final int material_timepicker_hour = 2131887780;

    public static final int material_timepicker_minute = 2131887781;

    public static final int material_timepicker_pm = 2131887782;

    public static final int material_timepicker_select_time = 2131887783;

    public static final int material_timepicker_text_input_mode_description = 2131887784;

    public static final int md_back_label = 2131887792;

    public static final int md_cancel_label = 2131887793;

    public static final int md_choose_label = 2131887794;

    public static final int md_custom_label = 2131887795;

    public static final int md_done_label = 2131887796;

    public static final int md_error_label = 2131887797;

    public static final int md_presets_label = 2131887798;

    public static final int md_storage_perm_error = 2131887799;

    /**
     * The order here is by characters, not by month number: month_1 is 2131887879, month_10 is
     * 2131887880, month_11 and month_12 follow, and month_2 is 2131887883. Code that picks a month
     * by adding an offset to month_1 would get the wrong entry; for example, month_1 + 1 equals
     * month_10, not month_2. Mapping a month index to a name needs an explicit table or switch
     * over these fields.
     */
    public static final int month_1 = 2131887879;

    public static final int month_10 = 2131887880;

    public static final int month_11 = 2131887881;

    public static final int month_12 = 2131887882;

    public static final int month_2 = 2131887883;

    public static final int month_3 = 2131887884;

    public static final int month_4 = 2131887885;

    public static final int month_5 = 2131887886;

    public static final int month_6 = 2131887887;

    public static final int month_7 = 2131887888;

    public static final int month_8 = 2131887889;

    public static final int month_9 = 2131887890;

    public static final int mtrl_badge_numberless_content_description = 2131887899;

    public static final int mtrl_chip_close_icon_content_description = 2131887900;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131887901;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131887902;

    public static final int mtrl_picker_a11y_next_month = 2131887903;

    public static final int mtrl_picker_a11y_prev_month = 2131887904;

    public static final int mtrl_picker_announce_current_selection = 2131887905;

    public static final int mtrl_picker_cancel = 2131887906;

    public static final int mtrl_picker_confirm = 2131887907;

    public static final int mtrl_picker_date_header_selected = 2131887908;

    public static final int mtrl_picker_date_header_title = 2131887909;

    public static final int mtrl_picker_date_header_unselected = 2131887910;

    public static final int mtrl_picker_day_of_week_column_header = 2131887911;

    public static final int mtrl_picker_invalid_format = 2131887912;

    public static final int mtrl_picker_invalid_format_example = 2131887913;

    public static final int mtrl_picker_invalid_format_use = 2131887914;

    public static final int mtrl_picker_invalid_range = 2131887915;

    public static final int mtrl_picker_navigate_to_year_description = 2131887916;

    public static final int mtrl_picker_out_of_range = 2131887917;

    public static final int mtrl_picker_range_header_only_end_selected = 2131887918;

    public static final int mtrl_picker_range_header_only_start_selected = 2131887919;

    public static final int mtrl_picker_range_header_selected = 2131887920;

    public static final int mtrl_picker_range_header_title = 2131887921;

    public static final int mtrl_picker_range_header_unselected = 2131887922;

    public static final int mtrl_picker_save = 2131887923;

    public static final int mtrl_picker_text_input_date_hint = 2131887924;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887925;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887926;

    public static final int mtrl_picker_text_input_day_abbr = 2131887927;

    public static final int mtrl_picker_text_input_month_abbr = 2131887928;

    public static final int mtrl_picker_text_input_year_abbr = 2131887929;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887930;

    public static final int mtrl_picker_toggle_to_day_selection = 2131887931;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887932;

    public static final int mtrl_picker_toggle_to_year_selection = 2131887933;

    public static final int my_devices = 2131887940;

    public static final int network_not_available = 2131887957;

    public static final int new_folder = 2131887960;

    public static final int no = 2131887971;

    public static final int no_data = 2131887972;

    public static final int not_uploaded = 2131888014;

    public static final int not_uploaded1 = 2131888015;

    public static final int note_measuring = 2131888017;

    public static final int ok = 2131888039;

    public static final int password_toggle_content_description = 2131888102;

    public static final int path_password_eye = 2131888103;

    public static final int path_password_eye_mask_strike_through = 2131888104;

    public static final int path_password_eye_mask_visible = 2131888105;

    public static final int path_password_strike_through = 2131888106;

    public static final int pickerview_cancel = 2131888171;

    public static final int pickerview_day = 2131888172;

    public static final int pickerview_hours = 2131888173;

    public static final int pickerview_minutes = 2131888174;

    public static final int pickerview_month = 2131888175;

    public static final int pickerview_seconds = 2131888176;

    public static final int pickerview_submit = 2131888177;

    public static final int pickerview_year = 2131888178;

    public static final int pin_tip_er2_touch = 2131888180;

    /**
     * The public_ names span 2131888352 to 2131888422. From public_first_five_min (2131888375) to
     * public_weight (2131888422), the 48 names take consecutive values.
     */
    public static final int public_ai_analyse_time = 2131888352;

    public static final int public_ai_content = 2131888353;

    public static final int public_ai_end_time = 2131888354;

    public static final int public_ai_get_time = 2131888355;

    public static final int public_ai_start_time = 2131888356;

    public static final int public_ai_time = 2131888357;

    public static final int public_ai_tip = 2131888358;

    public static final int public_app_name = 2131888359;

    public static final int public_bad_data = 2131888360;

    public static final int public_birthday = 2131888361;

    public static final int public_ble_download_ble_tip = 2131888362;

    public static final int public_ble_download_speed_tip = 2131888363;

    public static final int public_ble_download_speed_tip_tiltle = 2131888364;

    public static final int public_cannot_share = 2131888365;

    public static final int public_charging = 2131888366;

    public static final int public_client_error_connect_timeout = 2131888367;

    public static final int public_client_error_host = 2131888368;

    public static final int public_client_error_network = 2131888369;

    public static final int public_client_error_parse = 2131888370;

    public static final int public_day = 2131888371;

    public static final int public_duoek_ble_download_ble_tip = 2131888372;

    public static final int public_ecg = 2131888373;

    public static final int public_first_five_min = 2131888375;

    public static final int public_five_min = 2131888376;

    public static final int public_gender = 2131888377;

    public static final int public_get_ai_first = 2131888378;

    public static final int public_get_ai_result = 2131888379;

    public static final int public_height = 2131888380;

    public static final int public_hours = 2131888381;

    public static final int public_i_know = 2131888382;

    public static final int public_lead_off_msg = 2131888383;

    public static final int public_lead_off_tip = 2131888384;

    public static final int public_loading = 2131888385;

    public static final int public_measure_duration = 2131888386;

    public static final int public_measure_overtime = 2131888387;

    public static final int public_minutes_ago = 2131888388;

    public static final int public_module_name = 2131888389;

    public static final int public_name = 2131888390;

    public static final int public_no_ai_result = 2131888391;

    public static final int public_not_mention_anymore = 2131888392;

    public static final int public_not_save = 2131888393;

    public static final int public_now = 2131888394;

    public static final int public_overtime_tip = 2131888395;

    public static final int public_phone = 2131888396;

    public static final int public_position_view = 2131888397;

    public static final int public_predict_rest_time = 2131888398;

    public static final int public_public_minute = 2131888399;

    public static final int public_realtime_ecg = 2131888400;

    public static final int public_record_saved = 2131888401;

    public static final int public_report_ecg_time = 2131888402;

    public static final int public_report_title = 2131888403;

    public static final int public_save_to_album = 2131888404;

    public static final int public_server_error_no_forbidden = 2131888405;

    public static final int public_server_error_no_permission = 2131888406;

    public static final int public_server_error_redirect = 2131888407;

    public static final int public_server_error_unknown = 2131888408;

    public static final int public_set_scale = 2131888409;

    public static final int public_set_scale_title = 2131888410;

    public static final int public_set_speed_title = 2131888411;

    public static final int public_share = 2131888412;

    public static final int public_start_time = 2131888413;

    public static final int public_status = 2131888414;

    public static final int public_target = 2131888415;

    public static final int public_update_over = 2131888416;

    public static final int public_upload = 2131888417;

    public static final int public_usb_download_speed_tip = 2131888418;

    public static final int public_usb_download_tip = 2131888419;

    public static final int public_wechat = 2131888420;

    public static final int public_wechat_moment = 2131888421;

    public static final int public_weight = 2131888422;

    public static final int qmui_tool_fixellipsize = 2131888431;

    public static final int read_external_storage_permission_denied_dialog_message = 2131888442;

    public static final int report = 2131888481;

    public static final int report_speed = 2131888483;

    public static final int request_write_storage_perm = 2131888484;

    public static final int restart_app = 2131888493;

    public static final int scan_device_demo_sn = 2131888531;

    public static final int scan_device_name_demo_er2 = 2131888532;

    public static final int scanning_str = 2131888540;

    public static final int search_menu_title = 2131888563;

    public static final int service_title1 = 2131888626;

    public static final int service_title2 = 2131888627;

    public static final int skype = 2131888684;

    public static final int status_bar_notification_info_overflow = 2131888818;

    public static final int steps_goal = 2131888829;

    public static final int support = 2131888842;

    /**
     * tag_ follows the same character order as month_: tag_1 is 2131888882, tag_10 is 2131888883,
     * tag_11 is 2131888884, and tag_2 is only 2131888885. So tag_1 + n does not give tag_(n+1);
     * for example, tag_1 + 1 is tag_10.
     */
    public static final int tag_1 = 2131888882;

    public static final int tag_10 = 2131888883;

    public static final int tag_11 = 2131888884;

    public static final int tag_2 = 2131888885;

    public static final int tag_3 = 2131888886;

    public static final int tag_4 = 2131888887;

    public static final int tag_5 = 2131888888;

    public static final int tag_6 = 2131888889;

    public static final int tag_7 = 2131888890;

    public static final int tag_8 = 2131888891;

    public static final int tag_9 = 2131888892;

    public static final int time = 2131888932;

    public static final int title_activity_history_detail = 2131888976;

    public static final int title_dashboard = 2131888977;

    public static final int title_history = 2131888982;

    public static final int title_settings = 2131888984;

    public static final int toast_ble_not_supported = 2131888988;

    public static final int toast_bt_not_available = 2131888989;

    public static final int toast_change_device_offline = 2131888990;

    public static final int toast_permission_location = 2131888995;

    public static final int tv_about_app = 2131889010;

    public static final int tv_analysis_note_hint = 2131889011;

    public static final int tv_bpm_er2_device_unbound_offline = 2131889020;

    public static final int tv_bpm_er2_device_unbound_offline_tips = 2131889021;

    public static final int tv_btn_analysis_list_close = 2131889048;

    public static final int tv_btn_record_ecg = 2131889052;

    public static final int tv_btn_record_time_demo = 2131889053;

    public static final int tv_data_source = 2131889061;

    public static final int tv_device_update = 2131889066;

    public static final int tv_dialog_msg_location_service = 2131889069;

    public static final int tv_ecg_recording = 2131889081;

    public static final int tv_help_center = 2131889088;

    public static final int tv_label_record_hr = 2131889092;

    public static final int tv_label_record_note = 2131889093;

    public static final int tv_label_recording_duration = 2131889094;

    public static final int tv_label_upper_general = 2131889095;

    /**
     * tv_lable_upper_device (2131889096), spelled as it stands, comes right after
     * tv_label_upper_general (2131889095) because 'e' sorts before 'l' at the seventh character.
     */
    public static final int tv_lable_upper_device = 2131889096;

    public static final int tv_result_irregular_hb = 2131889102;

    public static final int tv_result_regular_hb = 2131889103;

    public static final int tv_visit_wellue = 2131889123;

    /**
     * update (2131889152) comes before update_failed (2131889153) because a name that is a prefix
     * of another sorts first. updating (2131889176) comes after update_in_offline (2131889154)
     * because '_' (95) sorts before 'i' (105).
     */
    public static final int update = 2131889152;

    public static final int update_failed = 2131889153;

    public static final int update_in_offline = 2131889154;

    public static final int updating = 2131889176;

    public static final int vb_tip1_text1 = 2131889210;

    public static final int vb_tip1_text2 = 2131889211;

    public static final int vb_tip1_text3 = 2131889212;

    public static final int vb_tip2_text1 = 2131889213;

    public static final int vb_tip2_text2 = 2131889214;

    public static final int vb_tip2_text3 = 2131889215;

    public static final int version_up_to_date = 2131889220;

    public static final int view_offline_data = 2131889237;

    public static final int warning = 2131889251;

    public static final int warranty = 2131889253;

    public static final int wave_amp = 2131889258;

    /**
     * yes holds the highest value in the table, so it is the upper end of the range noted at Day.
     */
    public static final int yes = 2131889298;

    /**
     * Nothing in this class calls this empty private constructor, so no instance is ever made. All
     * access goes through the static fields above, which need no object.
     */
    private R$string() {
    }
}
