/*
 * Gives each of 452 names, such as menu, oxy_avg and public_toolbar_back, a fixed int value in an
 * Android R$id table. The class holds only constant fields, with no methods, no constructor of its
 * own and no state that changes at run time. Code names a field in source, and the int it holds is
 * what gets passed at run time wherever an id is expected. The values run from 2131298937 to
 * 2131299388 with no gap and no repeat, but the order of the declarations does not always follow
 * the numbers.
 */
package com.welsanex.lepucare;

/**
 * The class is final, so it cannot be subclassed. Every field is static, so callers read the
 * values through the class name and never need an instance.
 */
public final class R$id {
  /**
   * Each field is static final with a literal value, which makes it a compile-time constant. javac
   * copies the number into every class that reads it, so changing a value here does nothing for
   * classes already compiled until they are rebuilt. For the same reason these fields can serve as
   * case labels in a switch. members, at 2131298937, is the lowest value in the table.
   */
  public static final int members=2131298937;

  public static final int menu=2131298938;

  public static final int menu_crop=2131298939;

  public static final int menu_loader=2131298940;

  public static final int menu_radio_group=2131298941;

  public static final int message=2131298942;

  public static final int message_fragment=2131298943;

  public static final int middle=2131298944;

  public static final int min=2131298945;

  public static final int min_tv=2131298946;

  public static final int min_unit_tv=2131298947;

  public static final int mini=2131298948;

  public static final int mini_content_protection=2131298949;

  public static final int minoc=2131298950;

  public static final int minoc_tag=2131298951;

  public static final int minoc_unit=2131298952;

  public static final int minoc_value=2131298953;

  public static final int minute_value=2131298954;

  /**
   * The eight mode_ fields take consecutive values, 2131298955 through 2131298962, in the same
   * order as they are declared.
   */
  public static final int mode_all=2131298955;

  public static final int mode_default=2131298956;

  public static final int mode_fix=2131298957;

  public static final int mode_fixed=2131298958;

  public static final int mode_fixed_no_title=2131298959;

  public static final int mode_only_current=2131298960;

  public static final int mode_shifting=2131298961;

  public static final int mode_shifting_no_title=2131298962;

  public static final int modify=2131298963;

  public static final int modify_basic_information_tv=2131298964;

  public static final int mon=2131298965;

  public static final int monday_to_friday_tv=2131298966;

  /**
   * month and the five month_ fields take 2131298967 through 2131298973 in declaration order. Each
   * differs from the field before it by exactly 1.
   */
  public static final int month=2131298967;

  public static final int month_grid=2131298968;

  public static final int month_navigation_bar=2131298969;

  public static final int month_navigation_fragment_toggle=2131298970;

  public static final int month_navigation_next=2131298971;

  public static final int month_navigation_previous=2131298972;

  public static final int month_title=2131298973;

  public static final int more=2131298974;

  /**
   * Names in mixed case, such as moreEditIv, onDateChanged and pbLoading, are ordinary int
   * constants like the others. The case of a name has no effect on its value or on where it falls
   * in the numeric run.
   */
  public static final int moreEditIv=2131298975;

  public static final int more_plan_iv=2131298976;

  public static final int more_sleep_analysis_tip_tv=2131298977;

  public static final int motion_base=2131298978;

  public static final int move_chart=2131298979;

  public static final int movement_distance_tv=2131298980;

  /**
   * The mtrl_ group spans 23 fields, from 2131298981 to 2131299003. The difference, 2131299003 -
   * 2131298981 = 22, confirms there are no gaps between them.
   */
  public static final int mtrl_anchor_parent=2131298981;

  public static final int mtrl_calendar_day_selector_frame=2131298982;

  public static final int mtrl_calendar_days_of_week=2131298983;

  public static final int mtrl_calendar_frame=2131298984;

  public static final int mtrl_calendar_main_pane=2131298985;

  public static final int mtrl_calendar_months=2131298986;

  public static final int mtrl_calendar_selection_frame=2131298987;

  public static final int mtrl_calendar_text_input_frame=2131298988;

  public static final int mtrl_calendar_year_selector_frame=2131298989;

  public static final int mtrl_card_checked_layer_id=2131298990;

  public static final int mtrl_child_content_container=2131298991;

  public static final int mtrl_internal_children_alpha_tag=2131298992;

  public static final int mtrl_motion_snapshot_view=2131298993;

  public static final int mtrl_picker_fullscreen=2131298994;

  public static final int mtrl_picker_header=2131298995;

  public static final int mtrl_picker_header_selection_text=2131298996;

  public static final int mtrl_picker_header_title_and_selection=2131298997;

  public static final int mtrl_picker_header_toggle=2131298998;

  public static final int mtrl_picker_text_input_date=2131298999;

  public static final int mtrl_picker_text_input_range_end=2131299000;

  public static final int mtrl_picker_text_input_range_start=2131299001;

  public static final int mtrl_picker_title_text=2131299002;

  public static final int mtrl_view_tag_bottom_padding=2131299003;

  public static final int multi_dashboard=2131299004;

  public static final int multi_layout=2131299005;

  public static final int multi_mode=2131299006;

  public static final int multi_select_gl=2131299007;

  public static final int multi_select_time_gl=2131299008;

  public static final int multiple=2131299009;

  public static final int multiple_download=2131299010;

  public static final int multiple_ll_download=2131299011;

  public static final int multiple_ll_realtime=2131299012;

  public static final int multiple_realtime=2131299013;

  public static final int multiply=2131299014;

  public static final int music_seek_bar=2131299015;

  public static final int my_balance_tv=2131299016;

  public static final int my_balance_value=2131299017;

  public static final int my_device_list_view=2131299018;

  public static final int my_device_pb=2131299019;

  public static final int my_device_title=2131299020;

  public static final int my_fragment_root_view=2131299021;

  public static final int my_fragment_scroll=2131299022;

  public static final int my_nav_host_fragment=2131299023;

  public static final int my_service_create_date=2131299024;

  public static final int my_service_duration=2131299025;

  public static final int my_service_status=2131299026;

  public static final int my_service_title=2131299027;

  public static final int my_service_valid_date=2131299028;

  /**
   * name is 2131299029. The next two declarations swap the numeric order: name_content_tv holds
   * 2131299031 and name_tag holds 2131299030. Code must not assume that a field declared later has
   * the larger value.
   */
  public static final int name=2131299029;

  public static final int name_content_tv=2131299031;

  /**
   * name_tag fills 2131299030, the value between name and name_content_tv. After it, name_text
   * resumes the run at 2131299032.
   */
  public static final int name_tag=2131299030;

  public static final int name_text=2131299032;

  public static final int name_tip_tv=2131299033;

  public static final int name_tv=2131299034;

  public static final int name_val=2131299035;

  public static final int name_value_tv=2131299036;

  public static final int nav_controller_view_tag=2131299037;

  public static final int nav_global=2131299038;

  public static final int nav_host_fragment=2131299039;

  public static final int nav_host_fragment_container=2131299040;

  public static final int navi_w20_questionnaire=2131299041;

  public static final int navi_w20_setting=2131299042;

  public static final int navigation_bar_item_icon_view=2131299043;

  public static final int navigation_bar_item_labels_group=2131299044;

  public static final int navigation_bar_item_large_label_view=2131299045;

  public static final int navigation_bar_item_small_label_view=2131299046;

  public static final int navigation_dashboard=2131299047;

  public static final int navigation_header_container=2131299048;

  public static final int navigation_history=2131299049;

  public static final int navigation_settings=2131299050;

  public static final int network_tips_tv=2131299051;

  public static final int neutral_button=2131299052;

  public static final int never=2131299053;

  public static final int neverCompleteToEnd=2131299054;

  public static final int neverCompleteToStart=2131299055;

  public static final int next=2131299056;

  public static final int next_evaluation_btn=2131299057;

  public static final int next_iv=2131299058;

  public static final int next_step_btn=2131299059;

  public static final int noScroll=2131299060;

  public static final int noState=2131299061;

  public static final int no_abnormal_heart_content_tv=2131299062;

  public static final int no_abnormal_heart_iv=2131299063;

  public static final int no_abnormality_count_tv=2131299064;

  public static final int no_abnormality_tv=2131299065;

  public static final int no_data=2131299066;

  public static final int no_data_1=2131299067;

  public static final int no_data_bg=2131299068;

  public static final int no_ecg_data=2131299069;

  public static final int no_ecg_data_tip=2131299070;

  public static final int no_er1_ecg_data=2131299071;

  public static final int no_family_space_tv=2131299072;

  public static final int no_more_reminder=2131299073;

  public static final int no_obvious_abnormality_group=2131299074;

  public static final int no_obvious_abnormality_tip_tv=2131299075;

  public static final int no_obvious_abnormality_tv=2131299076;

  public static final int no_start_tip_tv=2131299077;

  public static final int no_vip_gp=2131299078;

  public static final int none=2131299079;

  public static final int none_img=2131299080;

  public static final int none_text=2131299081;

  public static final int normal=2131299082;

  public static final int north=2131299083;

  public static final int not_agree=2131299084;

  public static final int not_connect_tip_tv=2131299085;

  public static final int note=2131299086;

  public static final int note_hint_list=2131299087;

  public static final int note_text_input=2131299088;

  public static final int notification_background=2131299089;

  public static final int notification_main_column=2131299090;

  public static final int notification_main_column_container=2131299091;

  public static final int notify=2131299092;

  public static final int nowrap=2131299093;

  /**
   * number is 2131299094 and number0 is 2131299095. Despite the similar names, they are separate
   * ids, and a lookup made with one will not match the other.
   */
  public static final int number=2131299094;

  public static final int number0=2131299095;

  public static final int number_content=2131299096;

  public static final int number_step_tv=2131299097;

  public static final int number_step_value_tv=2131299098;

  public static final int o2=2131299099;

  public static final int o2_bp_chart=2131299100;

  public static final int o2_pr_chart=2131299101;

  public static final int o2_score=2131299102;

  public static final int o2_score_container=2131299103;

  public static final int o2_score_value=2131299104;

  public static final int odi=2131299105;

  public static final int off=2131299106;

  public static final int offline_area=2131299107;

  public static final int on=2131299108;

  public static final int onAttachStateChangeListener=2131299109;

  public static final int onDateChanged=2131299110;

  public static final int onInterceptTouchReturnSwipe=2131299111;

  public static final int one_click_ll=2131299112;

  public static final int only_month_view=2131299113;

  public static final int only_week_view=2131299114;

  public static final int open_file_download=2131299115;

  public static final int open_result=2131299116;

  public static final int open_vip_gp=2131299117;

  public static final int open_wechat=2131299118;

  /**
   * options1, options2 and options3 are adjacent, so options1 + 2 = 2131299119 + 2 = 2131299121 =
   * options3. Nothing in the language enforces that adjacency, so any arithmetic between these ids
   * depends on the numbers staying as listed.
   */
  public static final int options1=2131299119;

  public static final int options2=2131299120;

  public static final int options3=2131299121;

  public static final int optionspicker=2131299122;

  public static final int order_time=2131299123;

  public static final int order_time_val=2131299124;

  public static final int order_type=2131299125;

  public static final int org_logo=2131299126;

  public static final int org_name=2131299127;

  public static final int original=2131299128;

  public static final int originalLayout=2131299129;

  public static final int original_price_tv=2131299130;

  public static final int other_medical_history_et=2131299131;

  public static final int other_medical_history_tip_tv=2131299132;

  public static final int outline=2131299133;

  public static final int outmost_container=2131299134;

  public static final int outside=2131299135;

  public static final int outward=2131299136;

  /**
   * overshoot holds 2131299137, but the next declared field, oxyLevelChart, holds 2131299145. The
   * seven values in between, 2131299138 to 2131299144, belong to oxy_drop, oxy_drop_tag, oxy_min,
   * oxy_min_tag, oxy_score, oxy_score_tag and oxy_text, which are declared further down.
   */
  public static final int overshoot=2131299137;

  /**
   * oxyLevelChart takes 2131299145, the value right after the seven out-of-place oxy_ fields. From
   * here to oxy_diastolic_pressure_range, the values climb by 1 per declaration.
   */
  public static final int oxyLevelChart=2131299145;

  public static final int oxy_90_duration=2131299146;

  public static final int oxy_90_percent=2131299147;

  public static final int oxy_95_duartion=2131299148;

  public static final int oxy_95_percent=2131299149;

  public static final int oxy_avg=2131299150;

  public static final int oxy_avg2=2131299151;

  public static final int oxy_blood_pressure_measurement_page_bg_iv=2131299152;

  public static final int oxy_blood_pressure_measurement_page_time_tv=2131299153;

  public static final int oxy_blood_pressure_measurement_page_tip_iv=2131299154;

  public static final int oxy_blood_pressure_measurement_page_tip_ll=2131299155;

  public static final int oxy_blood_pressure_measurement_page_tip_tv=2131299156;

  public static final int oxy_blood_pressure_measurement_page_title=2131299157;

  public static final int oxy_bp_guide_click_iv=2131299158;

  public static final int oxy_bp_operation_steps_cl=2131299159;

  public static final int oxy_bp_range=2131299160;

  public static final int oxy_bp_warm_tips_tv=2131299161;

  public static final int oxy_diastolic_pressure_range=2131299162;

  /**
   * oxy_drop is 2131299138 and oxy_drop_tag is 2131299139. They are declared between
   * oxy_diastolic_pressure_range (2131299162) and oxy_empty_ic (2131299163), but numerically they
   * follow overshoot.
   */
  public static final int oxy_drop=2131299138;

  public static final int oxy_drop_tag=2131299139;

  public static final int oxy_empty_ic=2131299163;

  public static final int oxy_explain=2131299164;

  public static final int oxy_less_90_duration=2131299165;

  public static final int oxy_less_90_percent=2131299166;

  public static final int oxy_level_percent=2131299167;

  public static final int oxy_level_threshold=2131299168;

  public static final int oxy_max=2131299169;

  public static final int oxy_max2=2131299170;

  /**
   * oxy_min is 2131299140, while oxy_min_tv, two declarations later, is 2131299171. The names are
   * close, but the values are 31 apart, and a lookup keyed by one does not find the other.
   */
  public static final int oxy_min=2131299140;

  /**
   * oxy_min_tag takes 2131299141, one above oxy_min. That pairing of a field with its _tag field
   * also holds for oxy_drop and oxy_score.
   */
  public static final int oxy_min_tag=2131299141;

  public static final int oxy_min_tv=2131299171;

  public static final int oxy_pdf_item_pr=2131299172;

  public static final int oxy_ppg_chart=2131299173;

  public static final int oxy_range=2131299174;

  public static final int oxy_report_age_tv=2131299175;

  public static final int oxy_report_name_tv=2131299176;

  public static final int oxy_report_title_iv=2131299177;

  /**
   * oxy_score is 2131299142 and oxy_score_tag is 2131299143. Both are separate from o2_score,
   * which holds 2131299102 earlier in the table.
   */
  public static final int oxy_score=2131299142;

  public static final int oxy_score_tag=2131299143;

  /**
   * oxy_text, at 2131299144, is the last of the seven fields placed out of order. The number after
   * it, 2131299145, belongs to oxyLevelChart, which is declared much earlier.
   */
  public static final int oxy_text=2131299144;

  /**
   * oxy_threshold_low resumes the in-order run at 2131299178, directly after oxy_report_title_iv
   * at 2131299177.
   */
  public static final int oxy_threshold_low=2131299178;

  public static final int oxy_type_cl=2131299179;

  public static final int oxy_view=2131299180;

  public static final int oxyfit_view=2131299181;

  public static final int oxygen_content_drop_tv=2131299182;

  public static final int oxygen_content_drop_tv2=2131299183;

  public static final int oxygen_iv=2131299184;

  public static final int p_deep=2131299185;

  public static final int p_light=2131299186;

  public static final int p_wakeup=2131299187;

  public static final int packed=2131299188;

  public static final int pager=2131299189;

  public static final int pager_title=2131299190;

  public static final int parallax=2131299191;

  public static final int parameter_configuration_ic=2131299192;

  public static final int parent=2131299193;

  public static final int parentPanel=2131299194;

  public static final int parentRelative=2131299195;

  public static final int parent_matrix=2131299196;

  public static final int password_login_fl=2131299197;

  public static final int password_toggle=2131299198;

  public static final int path=2131299199;

  public static final int pathRelative=2131299200;

  public static final int pbLoading=2131299201;

  public static final int pb_progress=2131299202;

  public static final int pb_spo2_values=2131299203;

  public static final int pc102_info_back=2131299204;

  public static final int pc102_progressBar=2131299205;

  public static final int pc60fw_detail_pr_chart=2131299206;

  public static final int pc60fw_detail_spo2_chart=2131299207;

  public static final int pc60fw_dialog_group_1=2131299208;

  public static final int pc60fw_dialog_group_2=2131299209;

  public static final int pc60fw_info_back=2131299210;

  public static final int pc60fw_oxy_detail_avg_oc=2131299211;

  public static final int pc60fw_oxy_detail_avg_pr=2131299212;

  public static final int pc60fw_oxy_detail_lower_90_time=2131299213;

  public static final int pc60fw_oxy_detail_min_oc=2131299214;

  public static final int pc60fw_oxy_detail_question=2131299215;

  public static final int pc60fw_oxy_detail_search=2131299216;

  public static final int pc60fw_oxy_detail_share=2131299217;

  public static final int pc60fw_oxy_detail_time=2131299218;

  public static final int pc60fw_oxy_detail_title_time=2131299219;

  public static final int pc60fw_tool_bar=2131299220;

  public static final int pc80b_info_back=2131299221;

  public static final int pc80b_tool_bar=2131299222;

  public static final int pc80b_top_status=2131299223;

  public static final int pc_80b_tip_tv=2131299224;

  public static final int pc_code=2131299225;

  public static final int pdfView=2131299226;

  public static final int peace_hr=2131299227;

  public static final int peekHeight=2131299228;

  public static final int per_dose_content_edit=2131299229;

  public static final int per_dose_tv=2131299230;

  public static final int per_tv=2131299231;

  public static final int percent=2131299232;

  public static final int phone=2131299233;

  public static final int phone_number_tow_tv=2131299234;

  public static final int phone_number_tv=2131299235;

  public static final int photo_full_image=2131299236;

  public static final int photo_full_progress=2131299237;

  public static final int photos=2131299238;

  public static final int photos_layout=2131299239;

  public static final int pi_label=2131299240;

  public static final int pi_tv=2131299241;

  public static final int pic_app_version=2131299242;

  public static final int pic_device_bl_ver=2131299243;

  public static final int pic_device_branch_code=2131299244;

  public static final int pic_device_fw_ver=2131299245;

  public static final int pic_device_hw_ver=2131299246;

  public static final int pic_device_pro_ver=2131299247;

  public static final int pic_device_sn=2131299248;

  public static final int pic_device_ver=2131299249;

  public static final int pic_disclaimer=2131299250;

  public static final int picker_container=2131299251;

  public static final int picture_web_view=2131299252;

  public static final int pie_chat_hr=2131299253;

  public static final int pieview=2131299254;

  public static final int pin=2131299255;

  public static final int pin_tip=2131299256;

  public static final int pivot=2131299257;

  /**
   * The plan_ group, starting from plan itself, covers 39 fields. plan_type_tv ends it at
   * 2131299296, and 2131299296 - 2131299258 = 38 confirms the run is unbroken.
   */
  public static final int plan=2131299258;

  public static final int plan_complete_bg=2131299259;

  public static final int plan_complete_cl=2131299260;

  public static final int plan_complete_detail_tv=2131299261;

  public static final int plan_complete_rv=2131299262;

  public static final int plan_complete_tv=2131299263;

  public static final int plan_data_cl=2131299264;

  public static final int plan_date_ll=2131299265;

  public static final int plan_date_rv=2131299266;

  public static final int plan_description_tv=2131299267;

  public static final int plan_detail_item_et=2131299268;

  public static final int plan_detail_item_tv=2131299269;

  public static final int plan_empty_cl=2131299270;

  public static final int plan_empty_tv=2131299271;

  public static final int plan_goals_tv=2131299272;

  public static final int plan_health_iv=2131299273;

  public static final int plan_item_detail_tv=2131299274;

  public static final int plan_item_frequency_piv=2131299275;

  public static final int plan_item_remind=2131299276;

  public static final int plan_item_rg=2131299277;

  public static final int plan_item_right_icon_iv=2131299278;

  public static final int plan_item_select_rb=2131299279;

  public static final int plan_item_step_frequency_piv=2131299280;

  public static final int plan_item_sw=2131299281;

  public static final int plan_item_time=2131299282;

  public static final int plan_item_type=2131299283;

  public static final int plan_item_unselect_rb=2131299284;

  public static final int plan_ll=2131299285;

  public static final int plan_measure_iv=2131299286;

  public static final int plan_motion_title_tv=2131299287;

  public static final int plan_no_bind_cl=2131299288;

  public static final int plan_no_bind_tv=2131299289;

  public static final int plan_step_tv=2131299290;

  public static final int plan_time_tv=2131299291;

  public static final int plan_title_item_tv=2131299292;

  public static final int plan_title_tv=2131299293;

  public static final int plan_type_iv=2131299294;

  public static final int plan_type_rv=2131299295;

  public static final int plan_type_tv=2131299296;

  public static final int pod1w_info_back=2131299297;

  public static final int pod1w_tool_bar=2131299298;

  public static final int point=2131299299;

  public static final int point_tip_ll=2131299300;

  public static final int poor_data_no_abnormalities_hint_tv=2131299301;

  public static final int poor_data_ok_hint_cl=2131299302;

  public static final int poor_data_quality_hint_cl=2131299303;

  public static final int poor_data_quality_hint_tv=2131299304;

  public static final int poor_data_quality_tip_tv=2131299305;

  public static final int pop_bg=2131299306;

  public static final int position=2131299307;

  public static final int position_date_iv=2131299308;

  public static final int position_date_tv=2131299309;

  public static final int postLayout=2131299310;

  public static final int ppg_cl=2131299311;

  public static final int ppg_probar_ppg_circle=2131299312;

  public static final int ppg_reference_presentation_tv=2131299313;

  public static final int ppg_tip_tv=2131299314;

  /**
   * ppg_tvContent is 2131299315. pr_text comes right after it at 2131299316, even though it is
   * declared ahead of pr_40_duration (2131299317). Here the declaration order and the numeric
   * order agree.
   */
  public static final int ppg_tvContent=2131299315;

  public static final int pr_text=2131299316;

  public static final int pr_40_duration=2131299317;

  public static final int pr_40_precent=2131299318;

  public static final int pr_85_duration=2131299319;

  public static final int pr_85_percent=2131299320;

  public static final int pr_avg=2131299321;

  public static final int pr_chart=2131299322;

  public static final int pr_data_iv=2131299323;

  public static final int pr_data_tv=2131299324;

  public static final int pr_data_unit_tv=2131299325;

  public static final int pr_explain=2131299326;

  public static final int pr_less_40_duration=2131299327;

  public static final int pr_less_40_precent=2131299328;

  public static final int pr_max=2131299329;

  public static final int pr_min=2131299330;

  public static final int pr_range=2131299331;

  public static final int pr_threshold_high=2131299332;

  public static final int pr_threshold_low=2131299333;

  public static final int pr_threshold_mid=2131299334;

  public static final int premature_beat_times=2131299335;

  public static final int preview_image=2131299336;

  public static final int preview_layout=2131299337;

  public static final int previous_step_btn=2131299338;

  public static final int privacy_content=2131299339;

  public static final int problem_description_cl=2131299340;

  public static final int professional_cl=2131299341;

  public static final int professional_iv=2131299342;

  public static final int professional_mode_content_tv=2131299343;

  public static final int professional_mode_tv=2131299344;

  public static final int professional_pic_iv=2131299345;

  public static final int progress=2131299346;

  public static final int progressBar=2131299347;

  public static final int progressBar2=2131299348;

  public static final int progressWheel=2131299349;

  public static final int progress_bar=2131299350;

  public static final int progress_bar_parent=2131299351;

  public static final int progress_circular=2131299352;

  public static final int progress_dialog=2131299353;

  public static final int progress_file_transform=2131299354;

  public static final int progress_horizontal=2131299355;

  public static final int progressbar_bp2p_2=2131299356;

  public static final int progressbar_bp2p_3=2131299357;

  public static final int protocol_tips=2131299358;

  /**
   * The 16 ps_ fields run from 2131299359 to 2131299374 in declaration order. 2131299374 -
   * 2131299359 = 15, so the run has no gaps.
   */
  public static final int ps_complete_select=2131299359;

  public static final int ps_iv_arrow=2131299360;

  public static final int ps_iv_delete=2131299361;

  public static final int ps_iv_left_back=2131299362;

  public static final int ps_rl_album_bg=2131299363;

  public static final int ps_rl_album_click=2131299364;

  public static final int ps_tv_cancel=2131299365;

  public static final int ps_tv_complete=2131299366;

  public static final int ps_tv_editor=2131299367;

  public static final int ps_tv_photo=2131299368;

  public static final int ps_tv_preview=2131299369;

  public static final int ps_tv_select_num=2131299370;

  public static final int ps_tv_selected=2131299371;

  public static final int ps_tv_selected_word=2131299372;

  public static final int ps_tv_title=2131299373;

  public static final int ps_tv_video=2131299374;

  /**
   * The 14 public_ fields at the end hold 2131299375 through 2131299388. The pairs right, right2
   * and right_iv, right_iv2 are separate ids, each one above the other in its pair.
   */
  public static final int public_include_title=2131299375;

  public static final int public_toolbar=2131299376;

  public static final int public_toolbar_back=2131299377;

  public static final int public_toolbar_back_img=2131299378;

  public static final int public_toolbar_back_rl=2131299379;

  public static final int public_toolbar_back_tv=2131299380;

  public static final int public_toolbar_ble_img=2131299381;

  public static final int public_toolbar_dashboard_battery=2131299382;

  public static final int public_toolbar_right=2131299383;

  public static final int public_toolbar_right2=2131299384;

  public static final int public_toolbar_right_iv=2131299385;

  public static final int public_toolbar_right_iv2=2131299386;

  public static final int public_toolbar_right_rl=2131299387;

  /**
   * public_toolbar_right_tv holds 2131299388, the highest value here. 2131299388 - 2131298937 =
   * 451, which gives exactly 452 values for 452 fields. Every value is below Integer.MAX_VALUE
   * (2147483647) by at least 16184259, so all of them are positive ints.
   */
  public static final int public_toolbar_right_tv=2131299388;
}
