/*
 * Declares a flat table of named int constants inside a final class, with no methods and no state
 * beyond the values themselves. Code elsewhere reads them wherever an int is expected, including
 * switch case labels. Each field given a literal is a constant variable, so the Java compiler
 * copies that literal into every class that references it. Changing a value here therefore only
 * reaches callers once those callers are recompiled.
 */
package com.welsanex.lepucare;

/**
 * Generated view id constants.
 */
public final class R$id {

    /**
     * Names with the iv_ prefix run from here down to iv_weight_enter. Values rise by one from
     * line to line in runs such as iv_pr_remind_switch at 0x7f0908bb and iv_qr at 0x7f0908bc. A
     * constant inserted into such a run needs a value no other constant holds; otherwise two names
     * compare equal as ints, and a switch listing both as case labels fails to compile.
     */
    public static final int iv_pr_remind_switch=0x7f0908bb;
    public static final int iv_qr=0x7f0908bc;
    public static final int iv_recording_state;
    public static final int iv_recording_time=0x7f0908be;
    public static final int iv_red_heart=0x7f0908bf;
    public static final int iv_register_pwd=0x7f0908c0;
    public static final int iv_remind=0x7f0908c1;
    public static final int iv_remind_enter=0x7f0908c2;
    public static final int iv_repeat_enter=0x7f0908c3;
    /**
     * iv_result, iv_result_icon and iv_result_tag are three separate values, 0x7f0908c4 to
     * 0x7f0908c6. A comparison against iv_result matches only that exact int, never the longer
     * names that share its prefix.
     */
    public static final int iv_result=0x7f0908c4;
    public static final int iv_result_icon=0x7f0908c5;
    public static final int iv_result_tag=0x7f0908c6;
    public static final int iv_right=0x7f0908c7;
    public static final int iv_scan_device=0x7f0908c8;
    public static final int iv_scanner=0x7f0908c9;
    public static final int iv_score=0x7f0908ca;
    public static final int iv_score_enter=0x7f0908cb;
    /**
     * iv_screen_enter, iv_seat_enter and the other _enter names each have their own value, e.g.
     * 0x7f0908cc and 0x7f0908cd. The shared suffix carries no numeric meaning, so code cannot
     * derive one from another by offset unless it relies on this exact layout.
     */
    public static final int iv_screen_enter=0x7f0908cc;
    public static final int iv_seat_enter=0x7f0908cd;
    public static final int iv_select=0x7f0908ce;
    public static final int iv_select_options=0x7f0908cf;
    /**
     * The trailing digits on iv_seperator1 and iv_seperator2 are part of the names only; the
     * values are not computed from them. iv_seperator2 is 0x7f0908d1 because it is declared right
     * after iv_seperator1 at 0x7f0908d0, not because of its digit. References must use these
     * spellings exactly as written.
     */
    public static final int iv_seperator1=0x7f0908d0;
    public static final int iv_seperator2=0x7f0908d1;
    public static final int iv_server_version_enter=0x7f0908d2;
    public static final int iv_service_select=0x7f0908d3;
    public static final int iv_settings_er2_factory_reset=0x7f0908d4;
    public static final int iv_settings_er2_fw_update_icon=0x7f0908d5;
    public static final int iv_sex_enter=0x7f0908d6;
    public static final int iv_share_qr_code=0x7f0908d7;
    public static final int iv_share_select=0x7f0908d8;
    public static final int iv_shrink_night=0x7f0908d9;
    /**
     * iv_shrink_night precedes iv_shrink_since_morning, just as the stretch names below are
     * ordered night before since_morning. The order follows the characters of the names, n before
     * s, not any order of time of day.
     */
    public static final int iv_shrink_since_morning=0x7f0908da;
    public static final int iv_spo2=0x7f0908db;
    public static final int iv_stop_recording_state=0x7f0908dc;
    public static final int iv_strength=0x7f0908dd;
    /**
     * iv_stretch_left, iv_stretch_night, iv_stretch_right and iv_stretch_since_morning sit in name
     * order rather than being grouped by meaning. Their values 0x7f0908de to 0x7f0908e1 follow
     * that same order, so left and right are not adjacent numbers.
     */
    public static final int iv_stretch_left=0x7f0908de;
    public static final int iv_stretch_night=0x7f0908df;
    public static final int iv_stretch_right=0x7f0908e0;
    public static final int iv_stretch_since_morning=0x7f0908e1;
    public static final int iv_temp_enter=0x7f0908e2;
    public static final int iv_time_enter=0x7f0908e3;
    /**
     * iv_tip0 through iv_tip4 hold 0x7f0908e4 to 0x7f0908e8. Index 3 plus iv_tip0 gives
     * 0x7f0908e7, which is iv_tip3. That arithmetic holds only while these five stay adjacent and
     * in this order, and nothing in the class enforces that.
     */
    public static final int iv_tip0=0x7f0908e4;
    public static final int iv_tip1=0x7f0908e5;
    public static final int iv_tip2=0x7f0908e6;
    public static final int iv_tip3=0x7f0908e7;
    public static final int iv_tip4=0x7f0908e8;
    public static final int iv_tip_device=0x7f0908e9;
    public static final int iv_tip_unconnected=0x7f0908ea;
    public static final int iv_today_progress=0x7f0908eb;
    public static final int iv_toolbar_back;
    public static final int iv_toolbar_share=0x7f0908ed;
    public static final int iv_top_help=0x7f0908ee;
    public static final int iv_unused_help=0x7f0908ef;
    public static final int iv_update=0x7f0908f0;
    public static final int iv_upload_video=0x7f0908f1;
    public static final int iv_user_edit=0x7f0908f2;
    public static final int iv_user_match_add=0x7f0908f3;
    public static final int iv_user_match_avatar=0x7f0908f4;
    public static final int iv_user_match_name=0x7f0908f5;
    public static final int iv_userinfo_state;
    public static final int iv_vb_record_ecg=0x7f0908f7;
    public static final int iv_verification_close=0x7f0908f8;
    public static final int iv_version_enter=0x7f0908f9;
    public static final int iv_vibrate_remind_switch;
    public static final int iv_vibrate_switch=0x7f0908fb;
    public static final int iv_vip_corner=0x7f0908fc;
    public static final int iv_voice_remind_switch;
    public static final int iv_voice_switch=0x7f0908fe;
    public static final int iv_waiting_room_ad=0x7f0908ff;
    public static final int iv_wear_enter=0x7f090900;
    public static final int iv_weight_enter=0x7f090901;
    /**
     * The iv_ run ends here, and the value sequence carries on across the prefix change.
     * iv_weight_enter is 0x7f090901 and job_icon_layout is 0x7f090902, so values follow overall
     * declaration position rather than starting a fresh block for each prefix.
     */
    public static final int job_icon_layout=0x7f090902;
    public static final int join;
    public static final int join_success;
    public static final int join_the_study_2_iv=0x7f090905;
    public static final int join_the_study_3_iv=0x7f090906;
    public static final int join_the_study_iv=0x7f090907;
    /**
     * jumpToEnd and jumpToStart are camel-case names in a table that is mostly snake case. Callers
     * must match that case exactly, since Java identifiers are case-sensitive.
     */
    public static final int jumpToEnd=0x7f090908;
    public static final int jumpToStart=0x7f090909;
    /**
     * kg at 0x7f09090a and kg_tv at 0x7f09090b are distinct constants, as are the kilometer and kj
     * pairs below with their _unit_tv partners. A value stored under one name is never equal to
     * its partner's.
     */
    public static final int kg=0x7f09090a;
    public static final int kg_tv=0x7f09090b;
    public static final int kilometer_tv=0x7f09090c;
    public static final int kilometer_unit_tv=0x7f09090d;
    public static final int kj_tv=0x7f09090e;
    public static final int kj_unit_tv=0x7f09090f;
    public static final int la_iv;
    public static final int labeled=0x7f090911;
    public static final int landscape_dashboard_back_iv;
    public static final int landscape_ecg_bkg_I;
    public static final int landscape_ecg_view_I=0x7f090914;
    public static final int landscape_ecg_view_II=0x7f090915;
    public static final int landscape_ecg_view_III=0x7f090916;
    public static final int landscape_ecg_view_III_rl;
    public static final int landscape_ecg_view_II_rl;
    public static final int landscape_ecg_view_I_rl;
    /**
     * The V labels come before the a labels because uppercase V sorts ahead of lowercase a in
     * character order. Spacing between values is uneven: landscape_ecg_view_III is 0x7f090916 but
     * V1 is 0x7f09091a. A caller that maps labels to these ids must name each constant rather than
     * step by a fixed offset.
     */
    public static final int landscape_ecg_view_V1=0x7f09091a;
    public static final int landscape_ecg_view_V1_rl;
    public static final int landscape_ecg_view_V2=0x7f09091c;
    public static final int landscape_ecg_view_V2_rl;
    public static final int landscape_ecg_view_V3=0x7f09091e;
    public static final int landscape_ecg_view_V3_rl;
    public static final int landscape_ecg_view_V4=0x7f090920;
    public static final int landscape_ecg_view_V4_rl;
    public static final int landscape_ecg_view_V5=0x7f090922;
    public static final int landscape_ecg_view_V5_rl;
    public static final int landscape_ecg_view_V6=0x7f090924;
    public static final int landscape_ecg_view_V6_rl;
    public static final int landscape_ecg_view_aVF=0x7f090926;
    public static final int landscape_ecg_view_aVF_rl;
    public static final int landscape_ecg_view_aVL=0x7f090928;
    public static final int landscape_ecg_view_aVL_rl;
    public static final int landscape_ecg_view_aVR=0x7f09092a;
    public static final int landscape_ecg_view_aVR_rl;
    public static final int landscape_ecg_view_ll;
    public static final int large_size_preview=0x7f09092d;
    /**
     * last_click_time, last_record, last_refresh_time and the two last_select_day names run
     * 0x7f09092e to 0x7f090932. last_select_day_ignore_current is its own value, 0x7f090932, not a
     * flag combined with last_select_day at 0x7f090931.
     */
    public static final int last_click_time=0x7f09092e;
    public static final int last_record=0x7f09092f;
    public static final int last_refresh_time=0x7f090930;
    public static final int last_select_day=0x7f090931;
    public static final int last_select_day_ignore_current=0x7f090932;
    public static final int lay_root=0x7f090933;
    /**
     * layout at 0x7f090934 is a standalone name that the following layout_ constants share as a
     * prefix. Only an exact match on the identifier or its int selects it; the prefix links
     * nothing in value.
     */
    public static final int layout=0x7f090934;
    public static final int layout_aspect_ratio=0x7f090935;
    public static final int layout_bp=0x7f090936;
    public static final int layout_dbp=0x7f090937;
    public static final int layout_device_setting=0x7f090938;
    public static final int layout_ecg=0x7f090939;
    public static final int layout_ecg_tag=0x7f09093a;
    public static final int layout_empty=0x7f09093b;
    public static final int layout_empty_one=0x7f09093c;
    public static final int layout_fatigue=0x7f09093d;
    public static final int layout_hh_phone=0x7f09093e;
    /**
     * layout_pc102_error, layout_pc102_measuring and layout_pc102_result are consecutive values,
     * 0x7f09093f to 0x7f090941. Their order comes from the names, e before m before r, not from
     * any sequence in which they might be shown.
     */
    public static final int layout_pc102_error=0x7f09093f;
    public static final int layout_pc102_measuring=0x7f090940;
    public static final int layout_pc102_result=0x7f090941;
    public static final int layout_rotate_wheel=0x7f090942;
    public static final int layout_sbp=0x7f090943;
    public static final int layout_scale_wheel=0x7f090944;
    public static final int layout_sleep=0x7f090945;
    public static final int layout_test_bp=0x7f090946;
    public static final int layout_use_note=0x7f090947;
    public static final int layout_video_chat=0x7f090948;
    public static final int lead_off_step_two_tip_tv=0x7f090949;
    public static final int lead_off_tip_tv=0x7f09094a;
    public static final int lead_select_rv=0x7f09094b;
    public static final int lead_tv=0x7f09094c;
    public static final int learn_more_tv=0x7f09094d;
    public static final int left=0x7f09094e;
    /**
     * leftToRight comes before left_center because uppercase T sorts before the underscore in
     * character order. It is a separate constant from left_to_right at 0x7f090954 and from ltr
     * further down, each with its own value, so swapping one spelling for another changes which
     * int a caller uses.
     */
    public static final int leftToRight=0x7f09094f;

    public static final int left_center=0x7f090950;
    public static final int left_icon_iv=0x7f090951;
    public static final int left_mark_iv=0x7f090952;
    public static final int left_times;
    public static final int left_to_right=0x7f090954;
    public static final int legacy=0x7f090955;
    /**
     * less9p, less9p_tag, less9p_unit and less9p_value hold 0x7f090956 to 0x7f090959 in that
     * order. Each is independent, so the bare less9p does not stand for the whole group.
     */
    public static final int less9p=0x7f090956;
    public static final int less9p_tag=0x7f090957;
    public static final int less9p_unit=0x7f090958;
    public static final int less9p_value=0x7f090959;
    public static final int less_than_12=0x7f09095a;
    public static final int lin_command=0x7f09095b;
    public static final int lin_device_back=0x7f09095c;
    public static final int lin_help_back=0x7f09095d;
    public static final int lin_progress_h=0x7f09095e;
    public static final int lin_update_back=0x7f09095f;
    /**
     * line, line1 to line3 and line_v, line_v1 to line_v3 give eight distinct values, 0x7f090960
     * to 0x7f090967. The digits are again only part of the names, and line with no digit is not
     * line0.
     */
    public static final int line=0x7f090960;
    public static final int line1=0x7f090961;
    public static final int line2=0x7f090962;
    public static final int line3=0x7f090963;
    public static final int line_v=0x7f090964;
    public static final int line_v1=0x7f090965;
    public static final int line_v2=0x7f090966;
    public static final int line_v3=0x7f090967;
    public static final int line_view=0x7f090968;
    public static final int linear=0x7f090969;
    public static final int linearLayout=0x7f09096a;
    public static final int lineup_ad=0x7f09096b;
    public static final int lineup_tips=0x7f09096c;
    public static final int link_one_v=0x7f09096d;
    /**
     * list, listMode and list_item hold 0x7f09096e to 0x7f090970. listMode sorts between the other
     * two because uppercase M comes before the underscore.
     */
    public static final int list=0x7f09096e;
    public static final int listMode=0x7f09096f;
    public static final int list_item=0x7f090970;
    public static final int list_mark_iv=0x7f090971;
    public static final int list_mark_rv=0x7f090972;
    public static final int list_plan_ll=0x7f090973;
    public static final int list_plan_rv;
    public static final int listview=0x7f090975;
    public static final int listview_foot_more=0x7f090976;
    public static final int listview_foot_progress=0x7f090977;
    /**
     * The four listview_header_ names, arrow, content, progressbar and text, are consecutive at
     * 0x7f090978 to 0x7f09097b. They sit right after the two listview_foot_ constants because f
     * sorts before h.
     */
    public static final int listview_header_arrow=0x7f090978;
    public static final int listview_header_content=0x7f090979;
    public static final int listview_header_progressbar=0x7f09097a;
    public static final int listview_header_text=0x7f09097b;
    /**
     * The ll_ run starts here and continues to ll_xd at 0x7f0909ed, the longest prefix run in the
     * table. Inside it, names still follow character order: ll_container sorts ahead of
     * ll_container_add, because a name that is a prefix of another comes first.
     */
    public static final int ll_add_symptom=0x7f09097c;
    public static final int ll_agree_consent=0x7f09097d;
    public static final int ll_ai=0x7f09097e;
    public static final int ll_ai_analysis=0x7f09097f;
    public static final int ll_alert_window=0x7f090980;
    public static final int ll_birth=0x7f090981;
    public static final int ll_bottom_bar=0x7f090982;
    public static final int ll_bp_measuring_bp_value=0x7f090983;
    public static final int ll_bp_result_value=0x7f090984;
    public static final int ll_bpm_binding=0x7f090985;
    public static final int ll_bpm_title=0x7f090986;
    public static final int ll_btn_recording;
    public static final int ll_btn_stop_recording=0x7f090988;
    /**
     * ll_chart_but1 to ll_chart_but3 are 0x7f090989 to 0x7f09098b. As with the other numbered
     * names, the digit is not derived from the value.
     */
    public static final int ll_chart_but1=0x7f090989;
    public static final int ll_chart_but2=0x7f09098a;
    public static final int ll_chart_but3=0x7f09098b;
    public static final int ll_code=0x7f09098c;
    /**
     * ll_container through ll_container_weight form a long block, with values from 0x7f09098d
     * upward. Because the block is ordered by name, adding a new ll_container_ constant in its
     * sorted place falls between existing values unless the neighbours are renumbered.
     */
    public static final int ll_container=0x7f09098d;
    public static final int ll_container_add=0x7f09098e;
    public static final int ll_container_admin_mode=0x7f09098f;
    public static final int ll_container_analysis_list=0x7f090990;
    public static final int ll_container_analysis_result=0x7f090991;
    public static final int ll_container_bar=0x7f090992;
    public static final int ll_container_datetime=0x7f090993;
    public static final int ll_container_device_bound=0x7f090994;
    public static final int ll_container_ecg_recording_time=0x7f090995;
    public static final int ll_container_edit=0x7f090996;
    public static final int ll_container_guidance=0x7f090997;
    public static final int ll_container_header_data_filter;
    public static final int ll_container_hr=0x7f090999;
    /**
     * ll_container_hr_target_01 and ll_container_hr_target_02 use two-digit suffixes, and
     * ll_weight_01 and ll_weight_02 further down do the same. Callers must include the leading
     * zero in the identifier.
     */
    public static final int ll_container_hr_target_01=0x7f09099a;
    public static final int ll_container_hr_target_02=0x7f09099b;
    public static final int ll_container_not_save=0x7f09099c;
    public static final int ll_container_offline=0x7f09099d;
    public static final int ll_container_preparing=0x7f09099e;
    public static final int ll_container_recording=0x7f09099f;
    public static final int ll_container_save_ok=0x7f0909a0;
    public static final int ll_container_saving=0x7f0909a1;
    public static final int ll_container_status_connected=0x7f0909a2;
    public static final int ll_container_tabs=0x7f0909a3;
    public static final int ll_container_tips_max_recording_time=0x7f0909a4;
    public static final int ll_container_top=0x7f0909a5;
    public static final int ll_container_values=0x7f0909a6;
    public static final int ll_container_waiting=0x7f0909a7;
    public static final int ll_container_wave_list=0x7f0909a8;
    public static final int ll_container_wave_signal_poor=0x7f0909a9;
    public static final int ll_container_weight=0x7f0909aa;
    public static final int ll_data_update=0x7f0909ab;
    public static final int ll_date=0x7f0909ac;
    public static final int ll_des=0x7f0909ad;
    public static final int ll_detail_container=0x7f0909ae;
    public static final int ll_device_attr=0x7f0909af;
    public static final int ll_device_list=0x7f0909b0;
    public static final int ll_device_status=0x7f0909b1;
    public static final int ll_ecg_fixed_msg=0x7f0909b2;
    public static final int ll_edit_head_img=0x7f0909b3;
    public static final int ll_entry_interpretation;
    public static final int ll_er2_binding=0x7f0909b5;
    public static final int ll_er2_scan=0x7f0909b6;
    public static final int ll_gender=0x7f0909b7;
    public static final int ll_height=0x7f0909b8;
    public static final int ll_hr=0x7f0909b9;
    public static final int ll_hr_value=0x7f0909ba;
    public static final int ll_item_vip=0x7f0909bb;
    public static final int ll_iv;
    public static final int ll_main_container=0x7f0909bd;
    public static final int ll_measure;
    public static final int ll_measure_date=0x7f0909bf;
    public static final int ll_measure_date_time=0x7f0909c0;
    public static final int ll_measure_mode=0x7f0909c1;
    public static final int ll_member_info;
    public static final int ll_more_times=0x7f0909c3;
    public static final int ll_name=0x7f0909c4;
    public static final int ll_network_normal;
    public static final int ll_no_device=0x7f0909c6;
    public static final int ll_normal=0x7f0909c7;
    public static final int ll_only_weight=0x7f0909c8;
    public static final int ll_outline=0x7f0909c9;
    public static final int ll_oxyfit_remind=0x7f0909ca;
    public static final int ll_pie_chart_container=0x7f0909cb;
    public static final int ll_pin_tip=0x7f0909cc;
    public static final int ll_plan=0x7f0909cd;
    public static final int ll_play_menu=0x7f0909ce;
    public static final int ll_qrs=0x7f0909cf;
    public static final int ll_qt=0x7f0909d0;
    public static final int ll_qtc=0x7f0909d1;
    public static final int ll_recording_duration=0x7f0909d2;
    public static final int ll_recycler_container=0x7f0909d3;
    public static final int ll_remark=0x7f0909d4;
    public static final int ll_report_result=0x7f0909d5;
    /**
     * ll_result, ll_result1 and ll_result2 are 0x7f0909d6 to 0x7f0909d8. The bare ll_result is its
     * own value and does not act as a zeroth entry in that numbering.
     */
    public static final int ll_result=0x7f0909d6;
    public static final int ll_result1=0x7f0909d7;
    public static final int ll_result2=0x7f0909d8;
    public static final int ll_rv_container=0x7f0909d9;
    public static final int ll_scan_loading=0x7f0909da;
    public static final int ll_scan_state=0x7f0909db;
    public static final int ll_score_container=0x7f0909dc;
    public static final int ll_search=0x7f0909dd;
    public static final int ll_search_container=0x7f0909de;
    public static final int ll_shrink=0x7f0909df;
    public static final int ll_sleep_date=0x7f0909e0;
    public static final int ll_st=0x7f0909e1;
    public static final int ll_suggestion=0x7f0909e2;
    public static final int ll_tags=0x7f0909e3;
    public static final int ll_testing=0x7f0909e4;
    public static final int ll_time=0x7f0909e5;
    public static final int ll_tip_fat_change=0x7f0909e6;
    public static final int ll_tip_weight_change=0x7f0909e7;
    public static final int ll_user_info=0x7f0909e8;
    public static final int ll_week=0x7f0909e9;
    public static final int ll_weight=0x7f0909ea;
    public static final int ll_weight_01=0x7f0909eb;
    public static final int ll_weight_02=0x7f0909ec;
    public static final int ll_xd=0x7f0909ed;
    public static final int loPageTurningPoint=0x7f0909ee;
    /**
     * The four load_more_ names, load_complete, load_end, load_fail and loading, are consecutive
     * at 0x7f0909ef to 0x7f0909f2. Code that tells these states apart by comparing ints must check
     * each constant by name.
     */
    public static final int load_more_load_complete_view=0x7f0909ef;
    public static final int load_more_load_end_view=0x7f0909f0;
    public static final int load_more_load_fail_view=0x7f0909f1;
    public static final int load_more_loading_view=0x7f0909f2;
    public static final int loading=0x7f0909f3;
    public static final int loading_img=0x7f0909f4;
    public static final int loading_progress=0x7f0909f5;
    public static final int loading_text=0x7f0909f6;
    public static final int locale=0x7f0909f7;
    public static final int location_iv;
    /**
     * lockHeadView, lockHeadView_ScrollView and lockHeadView_Text run 0x7f0909f9 to 0x7f0909fb.
     * lockScrollView_parent follows at 0x7f0909fc, then the lowercase lock_ names.
     */
    public static final int lockHeadView=0x7f0909f9;
    public static final int lockHeadView_ScrollView=0x7f0909fa;
    public static final int lockHeadView_Text=0x7f0909fb;
    public static final int lockScrollView_parent=0x7f0909fc;
    public static final int lock_linearlayout=0x7f0909fd;
    public static final int lock_recyclerview=0x7f0909fe;
    public static final int lock_text=0x7f0909ff;
    public static final int long_click_view;
    public static final int lottie_layer_name=0x7f090a01;
    public static final int low_risk_risk_tv;
    public static final int ltr=0x7f090a03;
    public static final int mScannerView;
    public static final int magical=0x7f090a05;
    public static final int main=0x7f090a06;
    public static final int main_content=0x7f090a07;
    public static final int main_recyclerview=0x7f090a08;
    public static final int main_tab_layout;
    public static final int main_view_pager;
    public static final int map_container=0x7f090a0b;
    public static final int mark_bean_rl=0x7f090a0c;
    public static final int mark_edit=0x7f090a0d;
    public static final int mark_number_tv=0x7f090a0e;
    public static final int mark_select_cl=0x7f090a0f;
    public static final int mark_tag_rv=0x7f090a10;
    public static final int mark_time_tv=0x7f090a11;
    public static final int mark_title_tv=0x7f090a12;
    public static final int mask_left=0x7f090a13;
    public static final int mask_right=0x7f090a14;
    public static final int masked=0x7f090a15;
    public static final int match_constraint=0x7f090a16;
    public static final int match_parent=0x7f090a17;
    /**
     * The material_ names span 0x7f090a18 to 0x7f090a2a without a break. Clock, hour, label,
     * minute, timepicker and value_index entries are interleaved purely by name.
     */
    public static final int material_clock_display=0x7f090a18;
    public static final int material_clock_face=0x7f090a19;
    public static final int material_clock_hand=0x7f090a1a;
    public static final int material_clock_period_am_button=0x7f090a1b;
    public static final int material_clock_period_pm_button=0x7f090a1c;
    public static final int material_clock_period_toggle=0x7f090a1d;
    public static final int material_hour_text_input=0x7f090a1e;
    public static final int material_hour_tv=0x7f090a1f;
    public static final int material_label=0x7f090a20;
    public static final int material_minute_text_input=0x7f090a21;
    public static final int material_minute_tv=0x7f090a22;
    public static final int material_textinput_timepicker=0x7f090a23;
    public static final int material_timepicker_cancel_button=0x7f090a24;
    public static final int material_timepicker_container=0x7f090a25;
    public static final int material_timepicker_edit_text=0x7f090a26;
    public static final int material_timepicker_mode_button=0x7f090a27;
    public static final int material_timepicker_ok_button=0x7f090a28;
    public static final int material_timepicker_view=0x7f090a29;
    public static final int material_value_index=0x7f090a2a;
    public static final int matrix=0x7f090a2b;
    public static final int max=0x7f090a2c;
    public static final int maxLen_tv=0x7f090a2d;
    /**
     * The md_ block runs from md_buttonDefaultNegative at 0x7f090a2e to md_titleFrame at
     * 0x7f090a4d. Its three buttonDefault names are ordered Negative, Neutral, Positive by
     * character order alone.
     */
    public static final int md_buttonDefaultNegative=0x7f090a2e;
    public static final int md_buttonDefaultNeutral=0x7f090a2f;
    public static final int md_buttonDefaultPositive=0x7f090a30;
    /**
     * Each colour channel has three constants: a base name, then Label, then Value. For example,
     * md_colorR is 0x7f090a3c, md_colorRLabel is 0x7f090a3d and md_colorRValue is 0x7f090a3e. The
     * channels appear in the order A, B, G, R by name, so the R, G, B order does not match
     * increasing values.
     */
    public static final int md_colorA=0x7f090a31;
    public static final int md_colorALabel=0x7f090a32;
    public static final int md_colorAValue=0x7f090a33;
    public static final int md_colorB=0x7f090a34;
    public static final int md_colorBLabel=0x7f090a35;
    public static final int md_colorBValue=0x7f090a36;
    public static final int md_colorChooserCustomFrame=0x7f090a37;
    public static final int md_colorG=0x7f090a38;
    public static final int md_colorGLabel=0x7f090a39;
    public static final int md_colorGValue=0x7f090a3a;
    public static final int md_colorIndicator=0x7f090a3b;
    public static final int md_colorR=0x7f090a3c;
    public static final int md_colorRLabel=0x7f090a3d;
    public static final int md_colorRValue=0x7f090a3e;
    public static final int md_content=0x7f090a3f;
    public static final int md_contentListViewFrame=0x7f090a40;
    public static final int md_contentRecyclerView=0x7f090a41;
    public static final int md_contentScrollView=0x7f090a42;
    public static final int md_control=0x7f090a43;
    public static final int md_customViewFrame=0x7f090a44;
    public static final int md_grid=0x7f090a45;
    public static final int md_hexInput=0x7f090a46;
    public static final int md_icon=0x7f090a47;
    public static final int md_label=0x7f090a48;
    public static final int md_minMax=0x7f090a49;
    public static final int md_promptCheckbox=0x7f090a4a;
    public static final int md_root=0x7f090a4b;
    public static final int md_title=0x7f090a4c;
    public static final int md_titleFrame=0x7f090a4d;
    public static final int mean_pulse_pressure_differential_tv=0x7f090a4e;
    public static final int mean_systolic_blood_pressure_tv=0x7f090a4f;
    public static final int measure_members_tv=0x7f090a50;
    public static final int measure_time_tv=0x7f090a51;
    /**
     * measurement_auto_end_bg_iv and measurement_auto_end_incl are 0x7f090a52 and 0x7f090a53. They
     * are distinct from measure_time_tv and measurement_time_tv, whose names differ only by the
     * ment letters.
     */
    public static final int measurement_auto_end_bg_iv=0x7f090a52;
    public static final int measurement_auto_end_incl=0x7f090a53;
    public static final int measurement_delete_schedule_btn;
    public static final int measurement_duration_cl=0x7f090a55;
    public static final int measurement_instructions_ll=0x7f090a56;
    public static final int measurement_instructions_title=0x7f090a57;
    public static final int measurement_reminders_btn;
    public static final int measurement_time_tv=0x7f090a59;
    public static final int measures_evening_texts=0x7f090a5a;
    public static final int media_actions=0x7f090a5b;
    public static final int media_thumbnail=0x7f090a5c;
    public static final int medical_history_cl;
    public static final int medical_history_list_rv=0x7f090a5e;
    public static final int medication_reminders_btn;
    public static final int medication_rl;
    public static final int medication_start_time_tv=0x7f090a61;
    public static final int medication_taking_empty_ll;
    public static final int medication_taking_records_cl;
    public static final int medication_taking_save;
    public static final int medication_taking_title=0x7f090a65;
    public static final int medication_title_tv=0x7f090a66;
    public static final int member=0x7f090a67;
    public static final int member_card=0x7f090a68;
    public static final int member_layout=0x7f090a69;
    public static final int member_tag=0x7f090a6a;
    /**
     * Name order breaks here: member_tag at 0x7f090a6a is declared before member_all_data_ic at
     * 0x7f090a6b. Values track declaration position, not the sorted rank of the name, so neither
     * can be inferred from the other.
     */
    public static final int member_all_data_ic=0x7f090a6b;
    public static final int member_data_rv;
    public static final int member_data_title_tv=0x7f090a6d;
    public static final int member_ecg_data_rv;
    public static final int member_grid_rl=0x7f090a6f;
    public static final int member_grid_rv;
    public static final int member_head_iv=0x7f090a71;
    public static final int member_img;
    public static final int member_img_iv=0x7f090a73;
    public static final int member_info_line_v=0x7f090a74;
    public static final int member_location=0x7f090a75;
    /**
     * member_name at 0x7f090a76 is the largest literal value in this table. A constant appended
     * after it with a larger value cannot equal any value listed above.
     */
    public static final int member_name=0x7f090a76;
    public static final int member_name_tv;
    public static final int member_number_tv;
}
