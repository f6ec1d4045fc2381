/*
 * Maps string resource names to int IDs in the shape of an Android R string class, so code can
 * pass a constant such as hh_cancel to Resources.getString or to a setText(int) overload instead
 * of literal text. The class holds no state or behaviour beyond public static final int fields and
 * a private constructor. Each field is a compile-time constant, so javac copies its value into any
 * class that reads it, and a changed value here reaches those classes only when they are
 * recompiled. Source order of the fields does not follow value order, so find an entry by its
 * name, not by its position.
 */
package com.galmenix.android.sdk;

/**
 * Final and holding only static members, the class serves purely as a name-to-number table. All
 * fields are plain int, so the compiler cannot tell a string ID from any other int; passing one
 * where a different kind of resource ID or an ordinary number is expected compiles without
 * complaint and goes wrong only when the value is used.
 */
public final class R$string {
    /**
     * The pickerview_ fields take the values 2131888171 to 2131888178 in the alphabetical order of
     * their suffixes: cancel 171, day 172, hours 173, minutes 174, month 175, seconds 176, submit
     * 177, year 178. They are declared at scattered points in this class, with day at the very
     * end.
     */
    public static final int pickerview_cancel = 2131888171;
    /**
     * The abc_ fields take the consecutive values 2131886094 to 2131886120 in alphabetical order
     * of name; for example, abc_action_bar_home_description is 094, abc_action_bar_up_description
     * is 095, and abc_toolbar_collapse_description ends the run at 120. The value 2131886094 here
     * is the lowest in the class.
     */
    public static final int abc_action_bar_home_description = 2131886094;
    public static final int pickerview_submit = 2131888177;
    /**
     * At 2131888818 this is the highest value in the class, above search_menu_title at 2131888563
     * and the pickerview_ run that ends at 2131888178.
     */
    public static final int status_bar_notification_info_overflow = 2131888818;
    public static final int pickerview_hours = 2131888173;
    /**
     * Three related IDs sit next to each other by value: hh_waiting_room_num is 2131887504, the
     * _end variant 2131887505 and the _start variant 2131887506, the highest of all hh_ values.
     */
    public static final int hh_waiting_room_num_end = 2131887505;
    public static final int hh_privacy_button_cancel = 2131887413;
    public static final int hh_auth_refuse_btn = 2131887288;
    public static final int hh_chine_phone_start_show = 2131887334;
    public static final int hh_av_chat_wait_expert_tip = 2131887295;
    public static final int hh_buy_drug_child_parent_tips = 2131887315;
    public static final int hh_call_dialog_title = 2131887316;
    /**
     * The four hh_count_down_ fields are numbered by suffix letter: d 2131887353, h 2131887354, m
     * 2131887355, s 2131887356. Code that reads them must name each field; nothing here lets them
     * be chosen by index.
     */
    public static final int hh_count_down_h = 2131887354;
    public static final int hh_photo_tips = 2131887411;
    public static final int hh_expert_video_card_tips = 2131887381;
    public static final int hh_real_name_tips_in_video = 2131887439;
    public static final int hh_av_no_permission = 2131887298;
    public static final int hh_error_no_video_activity = 2131887372;
    public static final int abc_toolbar_collapse_description = 2131886120;
    public static final int hh_self_face_verify_btn_title = 2131887470;
    /**
     * The hp_ fields span 2131887541 (hp_add_member_and_call) to 2131887598
     * (hp_vip_content_title), wholly above the hh_ fields, whose highest value is 2131887506.
     */
    public static final int hp_card_summary_time_title = 2131887563;
    public static final int hh_real_name_for_only_save_text = 2131887427;
    public static final int hh_third_service_cannot_for_member = 2131887475;
    public static final int hp_real_name_bottom_tip = 2131887582;
    public static final int hp_id_card_ral = 2131887569;
    public static final int hh_drug_card_real_name_tips = 2131887369;
    /**
     * hh_cancel (2131887320) differs in value from hh_alert_common_cancel (2131887277),
     * hh_privacy_button_cancel (2131887413) and pickerview_cancel (2131888171). Swapping one for
     * another changes which entry is looked up, even where their texts happen to match.
     */
    public static final int hh_cancel = 2131887320;
    public static final int hh_av_remote_cancel = 2131887302;
    public static final int hp_other_id_card_error = 2131887575;
    public static final int hh_av_waiting_connect = 2131887306;
    public static final int abc_searchview_description_submit = 2131886116;
    public static final int hh_call_protocol_alert = 2131887318;
    public static final int hh_home_title = 2131887392;
    public static final int hh_members_invite_dialog_other = 2131887394;
    public static final int hh_privacy_button_ok = 2131887414;
    public static final int hh_drug_add_count_sub_tips = 2131887363;
    public static final int hp_doctor_job_title = 2131887564;
    public static final int hh_real_name_info_match_no = 2131887428;
    public static final int hp_vip_card_des = 2131887597;
    public static final int abc_shareactionprovider_share_with_application = 2131886119;
    public static final int hh_waiting_room_ing = 2131887503;
    public static final int hh_real_name_less_7_alert_msg = 2131887431;
    public static final int hh_real_name_less_7_tip = 2131887432;
    /**
     * The hh_sdk_ fields run from hh_sdk_back at 2131887447 to hh_sdk_upload_tips at 2131887469 in
     * the alphabetical order of their names; here hh_sdk_ok is 2131887460, just after
     * hh_sdk_net_time_out at 2131887459.
     */
    public static final int hh_sdk_ok = 2131887460;
    public static final int hh_sdk_multi_call_self_tips = 2131887455;
    public static final int hh_real_name_save_text = 2131887436;
    public static final int hh_upload_img_tip = 2131887481;
    public static final int hh_sdk_back_home = 2131887448;
    public static final int hp_card_drug_title = 2131887560;
    public static final int hh_video_comment_complaint_empty = 2131887486;
    public static final int hh_real_name_dialog_subtitle = 2131887423;
    public static final int pickerview_seconds = 2131888176;
    /**
     * abc_capital_off is 2131886100 and abc_capital_on is 2131886101, one apart, because they sort
     * next to each other by name.
     */
    public static final int abc_capital_off = 2131886100;
    public static final int hp_prescription_tip = 2131887578;
    public static final int hh_sdk_rts_end = 2131887462;
    public static final int hh_multi_wait_doctor_join = 2131887402;
    public static final int hh_av_waiting_accept = 2131887305;
    public static final int hh_alert_i_known = 2131887283;
    public static final int hh_drug_card_has_real_name_tips = 2131887368;
    public static final int hh_ocr_passport_empty = 2131887404;
    public static final int hh_waiting_cancel_doctor_submit = 2131887496;
    public static final int pickerview_minutes = 2131888174;
    public static final int hh_video_need_pay = 2131887488;
    public static final int hh_activate_title = 2131887270;
    public static final int hh_certificate_land_close = 2131887332;
    public static final int hh_change_doctor_ok = 2131887333;
    public static final int hh_relation_default_self = 2131887442;
    public static final int abc_prepend_shortcut_label = 2131886111;
    public static final int hp_card_drug_title_can_not_buy = 2131887561;
    public static final int hp_save = 2131887594;
    public static final int hh_waiting_change_doctor_submit = 2131887501;
    public static final int abc_action_bar_up_description = 2131886095;
    public static final int hh_av_change_camera = 2131887292;
    /**
     * Its value, 2131887955, lies above the whole hp_ range (up to 2131887598) and below the
     * pickerview_ run (from 2131888171).
     */
    public static final int net_poor_tip = 2131887955;
    public static final int hh_drug_card_buy_for_re_call = 2131887367;
    public static final int abc_menu_function_shortcut_label = 2131886106;
    public static final int hh_activate_success = 2131887269;
    public static final int hh_photo_upload_success = 2131887412;
    public static final int hh_product_rights_more_title = 2131887415;
    public static final int hh_audio_record_error = 2131887284;
    public static final int hh_face_web_title = 2131887387;
    public static final int hp_multi_error_tips = 2131887574;
    public static final int hh_real_name_for_call_text = 2131887426;
    public static final int hh_real_name_alert_tip_cancel = 2131887418;
    public static final int hh_waiting_room_num_start = 2131887506;
    public static final int hp_local_phone_call = 2131887572;
    public static final int hp_address_title = 2131887549;
    public static final int hh_call_dialog_title_bottom = 2131887317;
    public static final int abc_searchview_description_voice = 2131886117;
    public static final int hp_video_camera_title = 2131887595;
    public static final int hh_sdk_net_error = 2131887456;
    public static final int hh_multi_hearer_state_title_leave_tips = 2131887400;
    public static final int hp_real_id_hint = 2131887579;
    public static final int hh_upload_image_path_error = 2131887480;
    public static final int hh_dev_tips = 2131887357;
    /**
     * Its value, 2131888563, falls between pickerview_year (2131888178) and
     * status_bar_notification_info_overflow (2131888818).
     */
    public static final int search_menu_title = 2131888563;
    public static final int hh_alert_edit_member = 2131887281;
    public static final int hh_drug_add_count_btn_title = 2131887362;
    public static final int hh_rts_loading_text = 2131887445;
    public static final int abc_activitychooserview_choose_application = 2131886099;
    public static final int hh_sdk_change_doctor_fail = 2131887450;
    public static final int hp_card_summary_name_title = 2131887562;
    public static final int hh_av_hangup_btn = 2131887297;
    public static final int hh_comment_thanks_for_comment = 2131887350;
    public static final int hh_alert_edit_confirm = 2131887280;
    public static final int hh_permission_go_setting = 2131887407;
    public static final int hh_multi_hearer_state_title_busy = 2131887397;
    public static final int pickerview_month = 2131888175;
    public static final int hh_auth_apply_btn = 2131887285;
    public static final int abc_activity_chooser_view_see_all = 2131886098;
    public static final int hh_count_down_s = 2131887356;
    public static final int hh_real_name_no_change = 2131887434;
    public static final int hh_member_info_title = 2131887393;
    public static final int hh_carton_tips = 2131887331;
    public static final int hh_av_accept_btn = 2131887289;
    public static final int hh_sdk_net_json_error = 2131887458;
    public static final int hh_real_name_act_title = 2131887417;
    public static final int hp_other_id_card_photo_empty = 2131887576;
    public static final int hh_button_preview = 2131887312;
    public static final int hh_waiting_change_doctor_cancle = 2131887500;
    public static final int hh_comment_title = 2131887352;
    public static final int hh_av_other_error = 2131887299;
    public static final int hh_add_member_max_tips = 2131887271;
    public static final int hh_alert_common_submit = 2131887278;
    public static final int hp_real_name_account_name = 2131887581;
    public static final int hh_av_chat_error_tips = 2131887294;
    public static final int hh_rx_create_title = 2131887446;
    public static final int hh_comment_change_doctor = 2131887338;
    public static final int hh_rts_error = 2131887443;
    public static final int hp_id_card_active_error = 2131887568;
    public static final int hh_comment_main_need = 2131887342;
    public static final int hp_real_name_id_card_tips = 2131887585;
    public static final int hh_sdk_rx_title = 2131887464;
    public static final int hh_take_photo_send = 2131887474;
    public static final int hh_tv_qr_subtitle = 2131887478;
    public static final int hh_alert_confirm_btn = 2131887279;
    public static final int hh_doctor_leave_chat_tips = 2131887360;
    public static final int hh_comment_main_tip = 2131887344;
    /**
     * The hh_card_expert_ group is numbered by name: date_name 2131887325, date_time 2131887326,
     * success 2131887327, title 2131887328.
     */
    public static final int hh_card_expert_date_time = 2131887326;
    public static final int hh_video_need_pay_cancel = 2131887489;
    public static final int pickerview_year = 2131888178;
    public static final int hh_av_other_platform = 2131887300;
    public static final int hh_real_name_already = 2131887420;
    public static final int hh_video_connect_str = 2131887487;
    public static final int hp_vip_content_title = 2131887598;
    public static final int abc_menu_enter_shortcut_label = 2131886105;
    public static final int hh_multi_incoming_title = 2131887401;
    public static final int hh_photo_grid_capture = 2131887410;
    public static final int hh_real_name_alert_tip_submit = 2131887419;
    public static final int abc_action_mode_done = 2131886097;
    public static final int hh_av_calling_busy = 2131887291;
    public static final int hp_real_name_tips = 2131887589;
    public static final int hh_rts_loading_failed = 2131887444;
    public static final int hh_error_under_quality = 2131887380;
    public static final int hh_av_video_more = 2131887304;
    public static final int hh_video_upload_error = 2131887494;
    public static final int abc_searchview_description_search = 2131886115;
    public static final int hp_call_permission_tips = 2131887551;
    public static final int hh_real_name_empty = 2131887425;
    public static final int hh_comment_complaint = 2131887339;
    public static final int hh_video_other_in = 2131887491;
    public static final int hh_av_switch_audio_model = 2131887303;
    public static final int hh_face_verify_info_id_card = 2131887383;
    public static final int hh_activate_length_tip = 2131887268;
    public static final int hh_error_type_conflict = 2131887379;
    /**
     * The SSL-related trio sits together by value: hh_sdk_ssl_alert_button_cancel 2131887465, this
     * ok button 2131887466, and hh_sdk_ssl_verify_failed 2131887467.
     */
    public static final int hh_sdk_ssl_alert_button_ok = 2131887466;
    public static final int hh_av_doctor_income_hint = 2131887296;
    public static final int abc_shareactionprovider_share_with = 2131886118;
    public static final int abc_menu_sym_shortcut_label = 2131886110;
    public static final int hh_error_file_type = 2131887371;
    /**
     * app_name, at 2131886269, is the only value in this class between the abc_ run (ending at
     * 2131886120) and the lowest hh_ value, hh_activate_length_tip at 2131887268.
     */
    public static final int app_name = 2131886269;
    public static final int hh_protocol_title = 2131887416;
    public static final int hh_waiting_room_num = 2131887504;
    public static final int hh_waiting_change_doctor_tips = 2131887502;
    public static final int hh_video_other_out = 2131887492;
    public static final int hp_parent_real_name_title = 2131887577;
    public static final int hp_member_ral = 2131887573;
    public static final int hh_av_broke = 2131887290;
    public static final int abc_capital_on = 2131886101;
    public static final int hh_video_chat_close_camera = 2131887484;
    public static final int hh_members_invite_dialog_title = 2131887395;
    public static final int hh_comment_anonymous_submit = 2131887336;
    public static final int hh_multi_cancel_tips = 2131887396;
    public static final int abc_searchview_description_clear = 2131886113;
    public static final int hp_call_alert_multi_tips = 2131887550;
    /**
     * hh_empty_text is 2131887370, just below hh_error_file_type at 2131887371, where the
     * hh_error_ run begins.
     */
    public static final int hh_empty_text = 2131887370;
    public static final int hh_real_name_already_reselect = 2131887421;
    public static final int hp_card_drug_name_title = 2131887559;
    public static final int hh_multi_hearer_state_title_busy_tips = 2131887398;
    public static final int hh_error_over_original_size = 2131887376;
    public static final int hh_comment_satisfaction_title = 2131887349;
    public static final int hh_error_over_count = 2131887373;
    public static final int hp_flash_title = 2131887566;
    public static final int abc_menu_delete_shortcut_label = 2131886104;
    public static final int hh_alert_common_cancel = 2131887277;
    public static final int hh_waiting_cancel_doctor_tips = 2131887497;
    public static final int abc_search_hint = 2131886112;
    public static final int abc_action_menu_overflow_description = 2131886096;
    public static final int hp_real_name_id_card_empty_tips = 2131887584;
    public static final int hh_comment_satisfaction_evaluation = 2131887348;
    public static final int abc_menu_alt_shortcut_label = 2131886102;
    public static final int hh_submit_btn_doing_text = 2131887472;
    public static final int hh_drug_add_count_sub_tips_choose = 2131887364;
    public static final int hh_waiting_change_doctor = 2131887499;
    public static final int hh_multi_hearer_state_title_leave = 2131887399;
    public static final int abc_menu_shift_shortcut_label = 2131886108;
    public static final int hh_button_original = 2131887311;
    public static final int hh_setting_title = 2131887471;
    public static final int hh_comment_feedback_phone_hint = 2131887341;
    public static final int hh_face_verify_tip = 2131887386;
    public static final int hh_comment_other_say = 2131887346;
    public static final int abc_menu_meta_shortcut_label = 2131886107;
    public static final int hh_doctor_add_chat_tips = 2131887358;
    public static final int hh_comment_other_want_say = 2131887347;
    public static final int hh_button_back = 2131887309;
    public static final int hh_face_verify_info_name = 2131887384;
    public static final int hh_error_over_quality = 2131887377;
    public static final int hh_permission_cancel = 2131887406;
    public static final int hh_permission_alert_setting = 2131887405;
    public static final int hh_call_protocol_str = 2131887319;
    public static final int hh_comment_feedback_content_hint = 2131887340;
    public static final int hh_button_apply = 2131887307;
    public static final int hh_auth_dialog_title = 2131887287;
    public static final int hh_sdk_back = 2131887447;
    public static final int hp_real_name_name_tips = 2131887586;
    public static final int hh_face_verify_info_tips = 2131887385;
    public static final int hh_card_health_report_button = 2131887329;
    public static final int hh_video_change_doctor_title = 2131887482;
    public static final int hh_tv_qr_title = 2131887479;
    public static final int hh_video_chat_open_camera = 2131887485;
    public static final int hh_count_down_m = 2131887355;
    public static final int abc_menu_ctrl_shortcut_label = 2131886103;
    public static final int hh_button_sure = 2131887313;
    public static final int abc_searchview_description_query = 2131886114;
    public static final int hh_card_drug_rx_sample = 2131887324;
    public static final int hh_count_down_d = 2131887353;
    public static final int hh_face_verify_btn_title = 2131887382;
    public static final int hp_call_wait_str = 2131887553;
    public static final int hp_real_phone_title = 2131887593;
    public static final int hp_card_detail_text_end = 2131887555;
    public static final int hh_real_name_video_change_member = 2131887440;
    public static final int hh_drug_add_count_bottom_tips = 2131887361;
    public static final int hh_real_name_dialog_title = 2131887424;
    public static final int hh_permission_tips = 2131887409;
    public static final int hh_not_agree_tip = 2131887403;
    public static final int hh_alert_change_doctor_tips = 2131887276;
    public static final int hh_sdk_ssl_verify_failed = 2131887467;
    public static final int hh_sdk_ssl_alert_button_cancel = 2131887465;
    public static final int hh_real_name_select_member = 2131887437;
    public static final int hh_video_transfer_call_text = 2131887493;
    public static final int hh_drug_add_count_tips = 2131887365;
    public static final int abc_menu_space_shortcut_label = 2131886109;
    public static final int hh_real_name_select_member_cancel = 2131887438;
    public static final int hh_auth_dialog_content = 2131887286;
    public static final int hh_button_ok = 2131887310;
    public static final int hh_submit_real_name_data_success = 2131887473;
    /**
     * The hh_error_ fields take the consecutive values 2131887371 to 2131887380 in alphabetical
     * order: file_type 371, no_video_activity 372, over_count 373, this _default variant 374,
     * over_original_count 375, over_original_size 376, over_quality 377,
     * tip_chat_connect_over_time 378, type_conflict 379, under_quality 380.
     */
    public static final int hh_error_over_count_default = 2131887374;
    public static final int hh_button_sure_default = 2131887314;
    public static final int hh_card_del_btn_cancel = 2131887321;
    public static final int hh_sdk_upload_tips = 2131887469;
    public static final int hh_video_chat_camera_closed = 2131887483;
    public static final int hh_comment_button_commit = 2131887337;
    public static final int hh_sdk_upload_success_tips = 2131887468;
    public static final int hh_guardian_face_verify_btn_title = 2131887388;
    public static final int hh_sdk_doctor_busy_tips = 2131887451;
    public static final int hh_video_need_pay_submit = 2131887490;
    public static final int hh_home_notify_real_name = 2131887391;
    public static final int hh_tv_qr_close = 2131887476;
    public static final int hh_drug_add_count_title = 2131887366;
    public static final int hh_sdk_more_function_title = 2131887454;
    public static final int hh_sdk_menu_close = 2131887453;
    public static final int hh_error_over_original_count = 2131887375;
    public static final int hh_av_refuse_btn = 2131887301;
    public static final int hp_call_select_member_title = 2131887552;
    public static final int hh_sdk_rts_loading = 2131887463;
    public static final int hh_real_name_rx_top_tips = 2131887435;
    /**
     * From this field to the end of the class, the declarations appear in strictly ascending value
     * order, from 2131887272 here through 2131887598 and then pickerview_day at 2131888172; the
     * fields above are in no such order.
     */
    public static final int hh_add_member_phone_hint = 2131887272;
    public static final int hh_add_member_phone_title = 2131887273;
    public static final int hh_album_name_all = 2131887274;
    public static final int hh_alert_change_doctor_fail_tips = 2131887275;
    public static final int hh_alert_edit_member_for_service = 2131887282;
    public static final int hh_av_change_doctor = 2131887293;
    /**
     * Each _default field directly follows its plain sibling in value: hh_button_apply is
     * 2131887307 and this field 2131887308, and likewise hh_button_sure is 2131887313 and
     * hh_button_sure_default 2131887314.
     */
    public static final int hh_button_apply_default = 2131887308;
    public static final int hh_card_del_btn_del = 2131887322;
    public static final int hh_card_del_message_tips = 2131887323;
    public static final int hh_card_expert_date_name = 2131887325;
    public static final int hh_card_expert_success = 2131887327;
    public static final int hh_card_expert_title = 2131887328;
    public static final int hh_card_id_take_photo_title = 2131887330;
    public static final int hh_close = 2131887335;
    public static final int hh_comment_main_not_need = 2131887343;
    public static final int hh_comment_main_title = 2131887345;
    public static final int hh_comment_thanks_you = 2131887351;
    public static final int hh_doctor_job_age = 2131887359;
    public static final int hh_error_tip_chat_connect_over_time = 2131887378;
    public static final int hh_health_manager_time_hint = 2131887389;
    public static final int hh_health_manager_wait_tip = 2131887390;
    public static final int hh_permission_sdcard_no_grand = 2131887408;
    public static final int hh_real_name_default_name = 2131887422;
    public static final int hh_real_name_info_match_no_cancel = 2131887429;
    public static final int hh_real_name_info_match_no_submit = 2131887430;
    public static final int hh_real_name_no = 2131887433;
    public static final int hh_relation_default_other = 2131887441;
    public static final int hh_sdk_card_button_wait_expert = 2131887449;
    public static final int hh_sdk_net_exception = 2131887457;
    public static final int hh_sdk_net_time_out = 2131887459;
    public static final int hh_sdk_pay_success_tips = 2131887461;
    public static final int hh_tv_qr_countdown = 2131887477;
    public static final int hh_waiting_cancel_doctor_cancle = 2131887495;
    public static final int hh_waiting_cancle = 2131887498;
    /**
     * The eight hp_add_member_ fields declared from here take the consecutive values 2131887541 to
     * 2131887548, in the same order as they appear in the source.
     */
    public static final int hp_add_member_and_call = 2131887541;
    public static final int hp_add_member_birthday_hint = 2131887542;
    public static final int hp_add_member_birthday_title = 2131887543;
    public static final int hp_add_member_name_hint = 2131887544;
    public static final int hp_add_member_name_title = 2131887545;
    public static final int hp_add_member_relation_hint = 2131887546;
    public static final int hp_add_member_sex_hint = 2131887547;
    public static final int hp_add_member_sex_title = 2131887548;
    public static final int hp_card_detail_text = 2131887554;
    public static final int hp_card_drug_btn = 2131887556;
    public static final int hp_card_drug_but_btn_order = 2131887557;
    public static final int hp_card_drug_buy_btn = 2131887558;
    public static final int hp_drug_buy_success_tips = 2131887565;
    public static final int hp_home_call_text = 2131887567;
    public static final int hp_invitation_auto_set_hint = 2131887570;
    public static final int hp_line_up_timeout = 2131887571;
    public static final int hp_real_id_title = 2131887580;
    public static final int hp_real_name_hint = 2131887583;
    public static final int hp_real_name_phone_empty_tips = 2131887587;
    public static final int hp_real_name_phone_error_tips = 2131887588;
    public static final int hp_real_name_title = 2131887590;
    public static final int hp_real_other_id_title = 2131887591;
    public static final int hp_real_phone_hint = 2131887592;
    public static final int hp_video_invite_title = 2131887596;
    /**
     * The last field, at 2131888172, fills the gap between pickerview_cancel (2131888171) and
     * pickerview_hours (2131888173).
     */
    public static final int pickerview_day = 2131888172;

    /**
     * The private constructor stops callers from creating an instance of this class; its fields
     * are read through the class name.
     */
    private R$string() {
    }
}
