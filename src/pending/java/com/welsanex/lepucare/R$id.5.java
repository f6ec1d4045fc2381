/*
 * Holds a flat table of integer identifiers, each a public static final int, so other code can
 * refer to a view or a view tag by a named constant instead of a raw number. There are no methods,
 * no mutable state and no call order to respect, because the class is read-only data. Fields with
 * a literal initializer are compile-time constants, so the Java compiler copies the literal into
 * every class that reads them, and a changed value only takes effect once those readers are
 * rebuilt. The shown literals lie between 2131299389 and 2131299850, which is 0x7F090C3D to
 * 0x7F090E0A. In the standard Android layout of a package byte, a type byte and a 16-bit entry
 * index, they all share the prefix 0x7F09 and differ only in the entry.
 */
package com.welsanex.lepucare;

/**
 * The class is final and holds only static members, so it cannot be subclassed and callers read
 * its fields statically, as in R$id.radio_group.
 */
public final class R$id {
  public static final int public_toolbar_title;

  /**
   * Worked example of the packing: 2131299389 minus 0x7F090000 (2131296256) leaves 3133, which is
   * entry 0x0C3D. The next shown literal, 2131299391, is two higher, so the values are not
   * contiguous across declarations, and one id cannot be derived from another by adding an offset.
   */
  public static final int public_toolbar_save_tv = 2131299389;

  public static final int pulse_pressure_difference_tv = 2131299391;

  public static final int pulse_rate_percent = 2131299392;

  public static final int pulse_wave_title_tv = 2131299393;

  public static final int punch_in_frequency_pv;

  public static final int pwd_visibility = 2131299395;

  public static final int qmui_bottom_sheet_cancel = 2131299396;

  public static final int qmui_bottom_sheet_title = 2131299397;

  /**
   * qmui_click_debounce_action (2131299398) and qmui_click_timestamp (2131299399) are adjacent but
   * distinct values. Each can therefore act as a separate key where Android expects an int key.
   * View.setTag(int, Object) is one such place, and it rejects keys that do not carry an
   * application package byte such as the 0x7F shared here.
   */
  public static final int qmui_click_debounce_action = 2131299398;

  public static final int qmui_click_timestamp = 2131299399;

  public static final int qmui_dialog_content_id = 2131299400;

  public static final int qmui_dialog_edit_input = 2131299401;

  public static final int qmui_dialog_edit_right_icon = 2131299402;

  public static final int qmui_dialog_operator_layout_id = 2131299403;

  public static final int qmui_dialog_title_id = 2131299404;

  public static final int qmui_do_not_intercept_keyboard_inset = 2131299405;

  public static final int qmui_popup_close_btn_id = 2131299406;

  public static final int qmui_skin_adapter = 2131299407;

  public static final int qmui_skin_apply_listener = 2131299408;

  public static final int qmui_skin_current = 2131299409;

  public static final int qmui_skin_default_attr_provider = 2131299410;

  public static final int qmui_skin_skip_for_maker = 2131299411;

  public static final int qmui_skin_value = 2131299412;

  public static final int qmui_tab_segment_item_id = 2131299413;

  public static final int qmui_topbar_item_left_back = 2131299414;

  public static final int qmui_view_can_not_cache_tag = 2131299415;

  public static final int qmui_view_offset_helper = 2131299416;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131299417;

  public static final int qq_tv = 2131299418;

  public static final int qr_img;

  public static final int qr_layout = 2131299420;

  public static final int question = 2131299421;

  public static final int questionnaire_select_rv;

  public static final int questionnaire_time_to_fall_asleep_title_tv;

  public static final int questionnaire_title_tv;

  public static final int qusstionnaire_bg_cl = 2131299425;

  public static final int qusstionnaire_title_tv = 2131299426;

  public static final int ra_iv;

  public static final int radio = 2131299428;

  /**
   * Because radio_group has a literal initializer, it is a compile-time constant and may appear as
   * a case label in a switch over an int. The values of radio (2131299428), radio_group
   * (2131299429) and radio_view (2131299430) differ, so those cases never collide.
   */
  public static final int radio_group = 2131299429;

  public static final int radio_view = 2131299430;

  public static final int range_mode = 2131299431;

  public static final int range_oxy;

  public static final int range_pr;

  public static final int rating = 2131299434;

  public static final int ratingbar = 2131299435;

  public static final int ratio = 2131299436;

  public static final int rb_no_more = 2131299437;

  public static final int rb_selected = 2131299438;

  public static final int rcv = 2131299439;

  public static final int rcv_bpm = 2131299440;

  public static final int rcv_ecg = 2131299441;

  public static final int rcv_list = 2131299442;

  public static final int re_alignment_btn;

  public static final int read_iv = 2131299444;

  public static final int real_calorie = 2131299445;

  public static final int real_distance = 2131299446;

  public static final int real_step = 2131299447;

  public static final int realtime_img = 2131299448;

  public static final int realtime_text = 2131299449;

  public static final int rec_device = 2131299450;

  public static final int record_date_tv = 2131299451;

  public static final int record_ecg_btn;

  /**
   * recording (2131299453) starts a block of five consecutive values that runs through 2131299457.
   * recording_tag, recording_unit, recording_value and recording_duration_title_tv fill the other
   * four slots.
   */
  public static final int recording = 2131299453;

  /**
   * recording_duration_title_tv holds 2131299457, yet it is declared before recording_tag
   * (2131299454), recording_unit (2131299455) and recording_value (2131299456). Here the
   * declaration order follows the names rather than the values, so the position of a field says
   * nothing reliable about its number.
   */
  public static final int recording_duration_title_tv = 2131299457;

  public static final int recording_duration_tv;

  public static final int recording_tag = 2131299454;

  public static final int recording_unit = 2131299455;

  public static final int recording_value = 2131299456;

  public static final int rectangles = 2131299459;

  /**
   * recycler (2131299460), recyclerView (2131299461), recycler_view (2131299475) and recyclerview
   * (2131299478) are four separate ints. A lookup by id matches only the exact value, so these
   * similar names never stand for one another.
   */
  public static final int recycler = 2131299460;

  public static final int recyclerView = 2131299461;

  public static final int recycler_ai_result;

  public static final int recycler_buy = 2131299463;

  public static final int recycler_gallery = 2131299464;

  public static final int recycler_history_weekly = 2131299465;

  public static final int recycler_item_month = 2131299466;

  public static final int recycler_item_select = 2131299467;

  public static final int recycler_item_week = 2131299468;

  public static final int recycler_lead;

  public static final int recycler_order;

  public static final int recycler_product = 2131299471;

  public static final int recycler_risk = 2131299472;

  public static final int recycler_service = 2131299473;

  public static final int recycler_symptom;

  public static final int recycler_view = 2131299475;

  public static final int recycler_vip;

  public static final int recycler_week = 2131299477;

  public static final int recyclerview = 2131299478;

  public static final int reference = 2131299479;

  public static final int reference_label = 2131299480;

  public static final int refresh_header = 2131299481;

  public static final int refresh_last_time = 2131299482;

  /**
   * refresh_layout, refresh_layout_bpm and refresh_layout_ecg take the consecutive values
   * 2131299483 to 2131299485. Two views in one hierarchy can carry the bpm and ecg ids and still
   * be told apart by lookup.
   */
  public static final int refresh_layout = 2131299483;

  public static final int refresh_layout_bpm = 2131299484;

  public static final int refresh_layout_ecg = 2131299485;

  public static final int refresh_order = 2131299486;

  public static final int refresh_service_message = 2131299487;

  public static final int refresh_status_textview = 2131299488;

  public static final int refresh_tv;

  public static final int refresh_watch_header = 2131299490;

  public static final int refresh_watch_layout;

  public static final int refuse = 2131299492;

  public static final int register_btn_submit = 2131299493;

  public static final int register_btn_verification = 2131299494;

  public static final int relationship = 2131299495;

  public static final int relativeLayout = 2131299496;

  public static final int relayout = 2131299497;

  public static final int remark;

  public static final int remark_rl;

  public static final int remind_cv = 2131299500;

  public static final int remind_seat = 2131299501;

  public static final int remind_seat_cl = 2131299502;

  public static final int remind_switch = 2131299503;

  public static final int remind_titles = 2131299504;

  public static final int reminder_measurement_time_ll;

  public static final int reminder_notice_et;

  public static final int reminder_notice_time_ll;

  public static final int reminder_notice_time_piv;

  public static final int reminder_notice_time_tv = 2131299509;

  public static final int reminder_time_ll;

  public static final int reminder_time_piv;

  public static final int reminder_time_tv = 2131299512;

  public static final int report_content_view_cl = 2131299513;

  public static final int report_image = 2131299514;

  public static final int report_time = 2131299515;

  public static final int require = 2131299516;

  public static final int require_tag = 2131299517;

  public static final int required_mark_iv = 2131299518;

  public static final int required_mark_pci_iv = 2131299519;

  public static final int research_principle_title = 2131299520;

  public static final int reset = 2131299521;

  public static final int rest_time = 2131299522;

  public static final int restart = 2131299523;

  public static final int result = 2131299524;

  public static final int result_tag = 2131299525;

  public static final int result_text = 2131299526;

  /**
   * result_barrier (2131299527) is declared after result_tag (2131299525) and result_text
   * (2131299526) even though its name sorts before theirs. Here the declaration order follows the
   * values, which is the opposite of the recording block, so neither names nor positions can be
   * assumed sorted.
   */
  public static final int result_barrier = 2131299527;

  public static final int result_error = 2131299528;

  public static final int result_info_iv = 2131299529;

  public static final int result_ll = 2131299530;

  public static final int reverse = 2131299531;

  public static final int reverseSawtooth = 2131299532;

  /**
   * right (2131299533) and rightToLeft (2131299534) are adjacent. right_to_left further down holds
   * 2131299539, so the camel-case and underscore spellings are different ids.
   */
  public static final int right = 2131299533;

  public static final int rightToLeft = 2131299534;

  public static final int right_icon = 2131299535;

  public static final int right_icon_iv = 2131299536;

  public static final int right_mark_iv = 2131299537;

  public static final int right_side = 2131299538;

  public static final int right_to_left = 2131299539;

  public static final int ring_closing_mode_cl;

  public static final int ring_closing_mode_iv = 2131299541;

  public static final int ring_closing_mode_tv = 2131299542;

  public static final int ring_closing_pic_iv;

  public static final int risk_bp_circle;

  public static final int risk_circle;

  public static final int risk_explain;

  public static final int risk_index_tv;

  public static final int risk_type_tv;

  public static final int rlBottom = 2131299549;

  public static final int rlTitleBar = 2131299550;

  public static final int rl_app = 2131299551;

  public static final int rl_app_remind;

  public static final int rl_app_version = 2131299553;

  public static final int rl_bpm_device_offline = 2131299554;

  public static final int rl_container_about_app = 2131299555;

  /**
   * rl_container_branchCode (2131299556) and rl_container_branch_code (2131299557) differ only in
   * spelling style but hold distinct values. Code that uses one cannot find a view tagged with the
   * other.
   */
  public static final int rl_container_branchCode = 2131299556;

  public static final int rl_container_branch_code = 2131299557;

  public static final int rl_container_btn_time = 2131299558;

  public static final int rl_container_burn_sn_code = 2131299559;

  public static final int rl_container_data_source = 2131299560;

  public static final int rl_container_device_info = 2131299561;

  public static final int rl_container_device_update = 2131299562;

  public static final int rl_container_ecg = 2131299563;

  public static final int rl_container_help_center = 2131299564;

  public static final int rl_container_history_chart = 2131299565;

  public static final int rl_container_hr_target = 2131299566;

  public static final int rl_container_lock_flash = 2131299567;

  public static final int rl_container_switcher = 2131299568;

  public static final int rl_container_top = 2131299569;

  public static final int rl_container_vector_config = 2131299570;

  public static final int rl_container_vibration = 2131299571;

  public static final int rl_container_visit_wellue = 2131299572;

  public static final int rl_data_container = 2131299573;

  public static final int rl_delay;

  public static final int rl_device_bl_ver = 2131299575;

  public static final int rl_device_branch_code = 2131299576;

  public static final int rl_device_fw_ver = 2131299577;

  public static final int rl_device_hw_ver = 2131299578;

  public static final int rl_device_info = 2131299579;

  public static final int rl_device_info_right = 2131299580;

  public static final int rl_device_pro_ver = 2131299581;

  public static final int rl_device_sn = 2131299582;

  public static final int rl_device_ver = 2131299583;

  public static final int rl_disclaimer = 2131299584;

  public static final int rl_ecg_bg = 2131299585;

  public static final int rl_ecg_container = 2131299586;

  public static final int rl_fat = 2131299587;

  public static final int rl_finger_off = 2131299588;

  public static final int rl_fold = 2131299589;

  public static final int rl_guide;

  public static final int rl_guide_finger1 = 2131299591;

  public static final int rl_hr = 2131299592;

  public static final int rl_inspection_mode;

  public static final int rl_inspection_oxy_value;

  public static final int rl_invalid = 2131299595;

  public static final int rl_item_container = 2131299596;

  public static final int rl_iv;

  public static final int rl_license = 2131299598;

  public static final int rl_marking_switcher = 2131299599;

  public static final int rl_message_back;

  public static final int rl_motion = 2131299601;

  public static final int rl_no_data = 2131299602;

  public static final int rl_offline = 2131299603;

  public static final int rl_other_info = 2131299604;

  public static final int rl_oxy_remind;

  public static final int rl_oxy_remind_value = 2131299606;

  public static final int rl_oxyfit_remind = 2131299607;

  public static final int rl_pr_box_remind = 2131299608;

  public static final int rl_pr_remind = 2131299609;

  public static final int rl_pr_value_high = 2131299610;

  public static final int rl_pr_value_low = 2131299611;

  public static final int rl_progress_indicator = 2131299612;

  public static final int rl_pwd = 2131299613;

  public static final int rl_risk_results_back = 2131299614;

  public static final int rl_risk_review_back = 2131299615;

  public static final int rl_root;

  public static final int rl_score = 2131299617;

  public static final int rl_screen = 2131299618;

  public static final int rl_screen_mode = 2131299619;

  public static final int rl_share_report_local = 2131299620;

  public static final int rl_share_wechat_friend = 2131299621;

  public static final int rl_share_wechat_moment = 2131299622;

  public static final int rl_summary = 2131299623;

  public static final int rl_testing_body_fat_ecg = 2131299624;

  public static final int rl_title = 2131299625;

  public static final int rl_title_bar = 2131299626;

  public static final int rl_top_bar = 2131299627;

  public static final int rl_update;

  public static final int rl_update_back = 2131299629;

  public static final int rl_verification = 2131299630;

  public static final int rl_vibrate = 2131299631;

  public static final int rl_vibrate_intensity;

  public static final int rl_vibrate_remind;

  public static final int rl_view_tag1 = 2131299634;

  public static final int rl_view_tag2 = 2131299635;

  public static final int rl_voice = 2131299636;

  public static final int rl_voice_intensity = 2131299637;

  public static final int rl_voice_remind;

  public static final int rl_wave;

  public static final int rl_wave_bkg;

  public static final int rl_weight = 2131299641;

  public static final int rl_zhixin_back = 2131299642;

  public static final int rlv;

  public static final int rlv_aoj20a = 2131299644;

  public static final int rlv_blood_glu = 2131299645;

  public static final int rlv_bp2p_wifi_list = 2131299646;

  public static final int rlv_connect_aoj20a = 2131299647;

  public static final int rlv_connect_base = 2131299648;

  public static final int rlv_connect_checkme_pro = 2131299649;

  public static final int rlv_connect_checkmeo2 = 2131299650;

  public static final int rlv_connect_fhr = 2131299651;

  public static final int rlv_connect_pc60fw = 2131299652;

  public static final int rlv_connect_pod1w = 2131299653;

  public static final int rlv_fhr = 2131299654;

  public static final int rlv_heart_rate = 2131299655;

  public static final int rlv_number_step = 2131299656;

  public static final int rlv_report = 2131299657;

  public static final int rlv_temperature_detail;

  public static final int rlv_user_a = 2131299659;

  public static final int rlv_user_b = 2131299660;

  /**
   * root, rootView, rootViewBg and root_view take the four consecutive values 2131299661 to
   * 2131299664, so each spelling is its own id.
   */
  public static final int root = 2131299661;

  public static final int rootView = 2131299662;

  public static final int rootViewBg = 2131299663;

  public static final int root_view = 2131299664;

  public static final int rotate = 2131299665;

  public static final int rotate_scroll_wheel = 2131299666;

  public static final int round_group = 2131299667;

  public static final int rounded = 2131299668;

  public static final int row = 2131299669;

  public static final int row_index_key = 2131299670;

  public static final int row_reverse = 2131299671;

  public static final int rtl = 2131299672;

  public static final int rvImageList = 2131299673;

  public static final int rv_abnormal_heart_rate_list;

  public static final int rv_analysis_list = 2131299675;

  public static final int rv_data_type_list = 2131299676;

  public static final int rv_device_list = 2131299677;

  public static final int rv_history_list = 2131299678;

  public static final int rv_topbar = 2131299679;

  public static final int rv_wave_list = 2131299680;

  public static final int same_level = 2131299681;

  public static final int sat = 2131299682;

  public static final int save_btn;

  public static final int save_non_transition_alpha = 2131299684;

  public static final int save_or_delete_btn;

  public static final int save_or_delete_pharmaceuticals_btn;

  public static final int save_overlay_view = 2131299687;

  public static final int sawtooth = 2131299688;

  public static final int scale = 2131299689;

  public static final int scale_group = 2131299690;

  public static final int scale_half = 2131299691;

  public static final int scale_layout = 2131299692;

  public static final int scale_one = 2131299693;

  public static final int scale_scroll_wheel = 2131299694;

  public static final int scale_two = 2131299695;

  public static final int scale_val;

  public static final int scan_ll = 2131299697;

  public static final int scan_member_qr_cv;

  public static final int scanner = 2131299699;

  public static final int scl_layout = 2131299700;

  public static final int score = 2131299701;

  public static final int score_mark_bg = 2131299702;

  public static final int score_mark_img = 2131299703;

  public static final int score_tag = 2131299704;

  public static final int score_unit = 2131299705;

  public static final int score_value = 2131299706;

  public static final int screen = 2131299707;

  public static final int scroll = 2131299708;

  public static final int scrollIndicatorDown = 2131299709;

  public static final int scrollIndicatorUp = 2131299710;

  public static final int scrollView;

  public static final int scroll_space;

  public static final int scroll_top_iv = 2131299713;

  /**
   * scroll_view (2131299714) and scrollview (2131299716) are separate ids two apart, with
   * scrollable (2131299715) between them.
   */
  public static final int scroll_view = 2131299714;

  public static final int scrollable = 2131299715;

  public static final int scrollview = 2131299716;

  public static final int search;

  public static final int search_badge = 2131299718;

  public static final int search_bar = 2131299719;

  public static final int search_button = 2131299720;

  public static final int search_close_btn = 2131299721;

  public static final int search_edit_frame = 2131299722;

  public static final int search_go_btn = 2131299723;

  public static final int search_icon_iv;

  public static final int search_id_btn;

  public static final int search_id_input_et;

  public static final int search_id_input_tv;

  public static final int search_id_ll = 2131299728;

  public static final int search_mag_icon = 2131299729;

  public static final int search_member_cv;

  public static final int search_member_select_iv = 2131299731;

  public static final int search_plate = 2131299732;

  public static final int search_src_text = 2131299733;

  public static final int search_voice_btn = 2131299734;

  public static final int second = 2131299735;

  public static final int section = 2131299736;

  public static final int section_iv = 2131299737;

  public static final int section_names = 2131299738;

  public static final int section_time = 2131299739;

  public static final int see_mark_tv = 2131299740;

  public static final int see_more_tv;

  public static final int see_waveform_btn = 2131299742;

  public static final int seek_bar = 2131299743;

  public static final int select = 2131299744;

  public static final int selectLayout = 2131299745;

  public static final int select_birthday_piv;

  public static final int select_blood_pressure_piv;

  public static final int select_click_area = 2131299748;

  public static final int select_date_ll;

  public static final int select_device_tip_tv = 2131299750;

  public static final int select_device_tv = 2131299751;

  public static final int select_dialog_listview = 2131299752;

  public static final int select_from_phone_album_cl = 2131299753;

  public static final int select_gender_piv;

  public static final int select_height_piv;

  public static final int select_is_drinking_piv;

  public static final int select_is_smoking_piv;

  public static final int select_plan_type_tv = 2131299758;

  public static final int select_qusstionnaire_iv = 2131299759;

  public static final int select_rb = 2131299760;

  public static final int select_rg = 2131299761;

  public static final int select_systolic_blood_pressure_piv;

  public static final int select_title = 2131299763;

  public static final int select_weight_piv;

  public static final int selected = 2131299765;

  public static final int selected_album = 2131299766;

  public static final int selection_type = 2131299767;

  public static final int separator = 2131299768;

  public static final int service_agreement_ll = 2131299769;

  public static final int service_card = 2131299770;

  public static final int service_mail = 2131299771;

  public static final int service_title = 2131299772;

  public static final int service_title1 = 2131299773;

  public static final int service_title2 = 2131299774;

  public static final int set_max_hr;

  public static final int set_maximum_heart_rate_pv;

  public static final int set_min_hr;

  public static final int set_minimum_heart_rate_pv;

  public static final int set_target_pv;

  public static final int set_target_step_pv;

  public static final int set_the_target_tv;

  public static final int setting_sc = 2131299782;

  public static final int sex_layout = 2131299783;

  public static final int sex_text = 2131299784;

  public static final int share = 2131299785;

  public static final int share_local = 2131299786;

  public static final int share_menu = 2131299787;

  public static final int share_title = 2131299788;

  public static final int share_upload_layout = 2131299789;

  public static final int share_wechat_friend = 2131299790;

  public static final int share_wechat_moment = 2131299791;

  /**
   * sharedValueSet (2131299792) and sharedValueUnset (2131299793) are distinct adjacent constants.
   * Comparing an int against either one is a plain equality test on these literals.
   */
  public static final int sharedValueSet = 2131299792;

  public static final int sharedValueUnset = 2131299793;

  public static final int shared_data_switch_cl = 2131299794;

  public static final int shared_data_this_space_cl;

  public static final int shared_data_this_space_cv;

  public static final int shifting_bottom_navigation_badge = 2131299797;

  public static final int shifting_bottom_navigation_container = 2131299798;

  public static final int shifting_bottom_navigation_icon = 2131299799;

  public static final int shifting_bottom_navigation_icon_container = 2131299800;

  public static final int shifting_bottom_navigation_title = 2131299801;

  public static final int shooting_cl = 2131299802;

  public static final int shooting_tv = 2131299803;

  public static final int shortcut = 2131299804;

  public static final int showCustom = 2131299805;

  public static final int showHome = 2131299806;

  public static final int showJob = 2131299807;

  public static final int showTitle = 2131299808;

  public static final int showTools = 2131299809;

  public static final int shrink = 2131299810;

  public static final int sides = 2131299811;

  public static final int sin = 2131299812;

  public static final int single = 2131299813;

  public static final int single_download = 2131299814;

  public static final int single_download_img = 2131299815;

  public static final int single_download_text = 2131299816;

  public static final int single_mode = 2131299817;

  public static final int size = 2131299818;

  public static final int skip = 2131299819;

  public static final int skipCollapsed = 2131299820;

  public static final int skipped = 2131299821;

  public static final int sleep_blood_pressure_alignment_cl = 2131299822;

  public static final int sleep_blood_pressure_cl;

  public static final int sleep_blood_pressure_description_bg_iv = 2131299824;

  public static final int sleep_blood_pressure_description_progress_bar = 2131299825;

  public static final int sleep_blood_pressure_description_progress_iv;

  public static final int sleep_blood_pressure_description_time_ll = 2131299827;

  public static final int sleep_blood_pressure_description_time_tv;

  public static final int sleep_blood_pressure_health_report_time_tv = 2131299829;

  public static final int sleep_blood_pressure_health_report_tv = 2131299830;

  public static final int sleep_blood_pressure_health_study_tv = 2131299831;

  public static final int sleep_blood_pressure_report_title = 2131299832;

  public static final int sleep_blood_pressure_tv = 2131299833;

  public static final int sleep_bp_info_tv = 2131299834;

  public static final int sleep_circle;

  public static final int sleep_curr = 2131299836;

  public static final int sleep_day = 2131299837;

  public static final int sleep_deep_tv = 2131299838;

  public static final int sleep_deep_value = 2131299839;

  public static final int sleep_detail_cl = 2131299840;

  public static final int sleep_detail_view = 2131299841;

  public static final int sleep_empty_ic;

  public static final int sleep_hour_tv = 2131299843;

  public static final int sleep_hr;

  public static final int sleep_hr_rlv;

  public static final int sleep_item_cl = 2131299846;

  public static final int sleep_item_icon_iv = 2131299847;

  public static final int sleep_layout = 2131299848;

  public static final int sleep_light_tv = 2131299849;

  /**
   * sleep_minute_tv holds 2131299850, the highest literal shown. Its entry is 2131299850 minus
   * 2131296256, which is 3594 (0x0E0A), so the shown entries span 3133 to 3594. All of these
   * values stay below Integer.MAX_VALUE (2147483647), so they are positive ints.
   */
  public static final int sleep_minute_tv = 2131299850;

  public static final int sleep_oxy_chart;
}
