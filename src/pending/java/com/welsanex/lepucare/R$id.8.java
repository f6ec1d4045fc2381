/*
 * Holds integer identifier constants in the Android R-class style, with no methods and no state
 * beyond the constants themselves. The first group of fields is declared with literal
 * initializers, so javac copies each value into any class that reads it. The static block then
 * assigns further fields during class initialization, so those values are read at run time
 * instead. Across every value written in this source, sorting the field names in ASCII code order
 * gives strictly ascending values, and no two fields share a value.
 */
package com.welsanex.lepucare;

/**
 * Because the class is named R$id itself rather than being a nested class id inside R, Java source
 * refers to these constants as R$id.name, not R.id.name. Being final with only a private
 * constructor, it can be neither subclassed nor instantiated from outside.
 */
public final class R$id {
    /**
     * Each initializer on a declaration like this is a constant expression, so when another class
     * reads the field the compiler copies the number into that class; changing a value here has no
     * effect on such a class until it is recompiled. Join_the_study_btn gets the smallest value
     * written here because uppercase J (74) precedes every lowercase letter in ASCII order.
     */
    public static final int Join_the_study_btn = 2131296296;            // id:Join_the_study_btn
    public static final int a_questionnaire_confirmation_rv = 2131296320;            // id:a_questionnaire_confirmation_rv
    public static final int abnormal_group = 2131296324;            // id:abnormal_group
    public static final int abnormal_heart_rhythm_count_tv = 2131296329;            // id:abnormal_heart_rhythm_count_tv
    public static final int abnormal_rhythm_events_iv = 2131296331;            // id:abnormal_rhythm_events_iv
    public static final int abnormal_rhythm_events_tv = 2131296332;            // id:abnormal_rhythm_events_tv
    public static final int abnormal_times = 2131296333;            // id:abnormal_times
    public static final int action_share = 2131296393;            // id:action_share
    public static final int add_all_ic = 2131296413;            // id:add_all_ic
    public static final int add_medication_taking_ll = 2131296420;            // id:add_medication_taking_ll
    public static final int add_medication_title = 2131296421;            // id:add_medication_title
    public static final int add_member_btn = 2131296422;            // id:add_member_btn
    public static final int add_member_btn_container = 2131296423;            // id:add_member_btn_container
    public static final int add_plan_btn = 2131296428;            // id:add_plan_btn
    public static final int add_scan_cl = 2131296429;            // id:add_scan_cl
    public static final int age_str_tv = 2131296433;            // id:age_str_tv
    public static final int agree_consent_rb = 2131296437;            // id:agree_consent_rb
    public static final int agree_consent_tv = 2131296438;            // id:agree_consent_tv
    public static final int ai_result_progress_tv = 2131296457;            // id:ai_result_progress_tv
    public static final int album_dial_setting_btn = 2131296471;            // id:album_dial_setting_btn
    public static final int album_dial_setting_img = 2131296473;            // id:album_dial_setting_img
    public static final int album_title_ic = 2131296478;            // id:album_title_ic
    public static final int all_data_view_pager = 2131296483;            // id:all_data_view_pager
    public static final int all_select_container = 2131296484;            // id:all_select_container
    public static final int all_select_tv = 2131296485;            // id:all_select_tv
    public static final int analyze_results_cl = 2131296491;            // id:analyze_results_cl
    public static final int assessment_report_cl = 2131296519;            // id:assessment_report_cl
    public static final int atrialFibrillation = 2131296522;            // id:atrialFibrillation
    public static final int atrial_fibrillation_attention_tv = 2131296523;            // id:atrial_fibrillation_attention_tv
    public static final int atrial_fibrillation_suspected_piv = 2131296526;            // id:atrial_fibrillation_suspected_piv
    public static final int attention_hint_icon_iv = 2131296527;            // id:attention_hint_icon_iv
    public static final int automatic_stop_reason_bg_iv = 2131296532;            // id:automatic_stop_reason_bg_iv
    public static final int automatic_stop_reason_tv = 2131296533;            // id:automatic_stop_reason_tv
    public static final int average_oxygen_content_tv = 2131296537;            // id:average_oxygen_content_tv
    public static final int average_pulse_rate_content_tv = 2131296539;            // id:average_pulse_rate_content_tv
    /**
     * avg_bp_oxy through avg_pr take six consecutive values, 2131296546 to 2131296551, in ASCII
     * name order, so avg_hr2 (2131296548) sits directly after avg_hr (2131296547) and before
     * avg_oxy (2131296549).
     */
    public static final int avg_bp_oxy = 2131296546;            // id:avg_bp_oxy
    public static final int avg_hr = 2131296547;            // id:avg_hr
    public static final int avg_hr2 = 2131296548;            // id:avg_hr2
    public static final int avg_oxy = 2131296549;            // id:avg_oxy
    public static final int avg_oxy_title = 2131296550;            // id:avg_oxy_title
    public static final int avg_pr = 2131296551;            // id:avg_pr
    public static final int back = 2131296562;            // id:back
    public static final int backlog_completion_rate_tv = 2131296567;            // id:backlog_completion_rate_tv
    public static final int backlog_completion_status_tv = 2131296568;            // id:backlog_completion_status_tv
    public static final int banner_guide_content = 2131296573;            // id:banner_guide_content
    public static final int battery_str_tv = 2131296589;            // id:battery_str_tv
    public static final int be_bp_result_view = 2131296594;            // id:be_bp_result_view
    public static final int bind_state = 2131296610;            // id:bind_state
    public static final int blank_rl = 2131296613;            // id:blank_rl
    public static final int ble_statue_iv = 2131296616;            // id:ble_statue_iv
    public static final int blood_pressure_grade_tv = 2131296634;            // id:blood_pressure_grade_tv
    public static final int body_fat_empty_ic = 2131296638;            // id:body_fat_empty_ic
    public static final int body_fat_selector_container = 2131296639;            // id:body_fat_selector_container
    public static final int bp_calibration_btn = 2131296678;            // id:bp_calibration_btn
    public static final int bp_empty_ic = 2131296682;            // id:bp_empty_ic
    public static final int bradycardia_piv = 2131296705;            // id:bradycardia_piv
    public static final int btn_add_bp = 2131296719;            // id:btn_add_bp
    public static final int btn_phone_consult = 2131296762;            // id:btn_phone_consult
    public static final int btn_pod1w_setting_unbind = 2131296763;            // id:btn_pod1w_setting_unbind
    public static final int btn_service_buy = 2131296769;            // id:btn_service_buy
    public static final int bv_dash_battery = 2131296783;            // id:bv_dash_battery
    public static final int calorie = 2131296793;            // id:calorie
    public static final int card_pwd = 2131296838;            // id:card_pwd
    public static final int cd_container = 2131296865;            // id:cd_container
    public static final int centerWeight = 2131296867;            // id:centerWeight
    public static final int change_the_dial_btn = 2131296878;            // id:change_the_dial_btn
    public static final int chart_pr = 2131296882;            // id:chart_pr
    public static final int chart_spo2 = 2131296883;            // id:chart_spo2
    public static final int chart_step = 2131296884;            // id:chart_step
    public static final int check_my_plan = 2131296897;            // id:check_my_plan
    public static final int checkme_pro_hr = 2131296904;            // id:checkme_pro_hr
    public static final int cl_checkmeo2_remind_value = 2131296927;            // id:cl_checkmeo2_remind_value
    public static final int cl_o2ring_remind_value = 2131296940;            // id:cl_o2ring_remind_value
    public static final int cl_pb = 2131296942;            // id:cl_pb
    public static final int cl_th12_scan = 2131296945;            // id:cl_th12_scan
    /**
     * cl_title_1 to cl_title_8 run consecutively from 2131296946 to 2131296953, and cl_value_1 to
     * cl_value_8 run from 2131296955 to 2131296962. For each n from 1 to 8, cl_value_n minus
     * cl_title_n is therefore 9, not 8; for example, cl_value_3 (2131296957) minus cl_title_3
     * (2131296948) is 9.
     */
    public static final int cl_title_1 = 2131296946;            // id:cl_title_1
    public static final int cl_title_2 = 2131296947;            // id:cl_title_2
    public static final int cl_title_3 = 2131296948;            // id:cl_title_3
    public static final int cl_title_4 = 2131296949;            // id:cl_title_4
    public static final int cl_title_5 = 2131296950;            // id:cl_title_5
    public static final int cl_title_6 = 2131296951;            // id:cl_title_6
    public static final int cl_title_7 = 2131296952;            // id:cl_title_7
    public static final int cl_title_8 = 2131296953;            // id:cl_title_8
    public static final int cl_value_1 = 2131296955;            // id:cl_value_1
    public static final int cl_value_2 = 2131296956;            // id:cl_value_2
    public static final int cl_value_3 = 2131296957;            // id:cl_value_3
    public static final int cl_value_4 = 2131296958;            // id:cl_value_4
    public static final int cl_value_5 = 2131296959;            // id:cl_value_5
    public static final int cl_value_6 = 2131296960;            // id:cl_value_6
    public static final int cl_value_7 = 2131296961;            // id:cl_value_7
    public static final int cl_value_8 = 2131296962;            // id:cl_value_8
    public static final int cl_w20_bind_cl = 2131296965;            // id:cl_w20_bind_cl
    public static final int clear_account_cl = 2131296968;            // id:clear_account_cl
    public static final int configuration_name_piv = 2131296991;            // id:configuration_name_piv
    public static final int confirm_btn = 2131296994;            // id:confirm_btn
    public static final int connect_tip_one_tv = 2131296998;            // id:connect_tip_one_tv
    public static final int connect_tip_two_tv = 2131297000;            // id:connect_tip_two_tv
    public static final int connect_w20_icl = 2131297003;            // id:connect_w20_icl
    public static final int consent_details_tv = 2131297004;            // id:consent_details_tv
    public static final int considerations_life_tv = 2131297005;            // id:considerations_life_tv
    /**
     * container (2131297026), container_oxy_ppg, content and content_tv are four distinct ids
     * despite their similar names, and since all are plain ints the compiler cannot catch code
     * that passes one where another was meant.
     */
    public static final int container = 2131297026;            // id:container
    public static final int container_oxy_ppg = 2131297038;            // id:container_oxy_ppg
    public static final int content = 2131297047;            // id:content
    public static final int content_tv = 2131297056;            // id:content_tv
    /**
     * The six create_plan_ fields occupy 2131297073 to 2131297078 in ASCII name order.
     * create_plan_ll (2131297074) comes before create_plan_measurement_reminders_tv because 'l'
     * precedes 'm', and create_space_btn takes the next value, 2131297079.
     */
    public static final int create_plan_exercise_tv = 2131297073;            // id:create_plan_exercise_tv
    public static final int create_plan_ll = 2131297074;            // id:create_plan_ll
    public static final int create_plan_measurement_reminders_tv = 2131297075;            // id:create_plan_measurement_reminders_tv
    public static final int create_plan_medication_reminders_tv = 2131297076;            // id:create_plan_medication_reminders_tv
    public static final int create_plan_sleep_plan_tv = 2131297077;            // id:create_plan_sleep_plan_tv
    public static final int create_plan_tv = 2131297078;            // id:create_plan_tv
    public static final int create_space_btn = 2131297079;            // id:create_space_btn
    public static final int current_position_fv = 2131297085;            // id:current_position_fv
    public static final int cv_check_ai_report = 2131297100;            // id:cv_check_ai_report
    public static final int cv_order_continue_pay = 2131297109;            // id:cv_order_continue_pay
    public static final int dashboard_battery = 2131297125;            // id:dashboard_battery
    public static final int dashboard_wave_gp = 2131297130;            // id:dashboard_wave_gp
    public static final int data_shar_wv = 2131297138;            // id:data_shar_wv
    public static final int data_type_rv = 2131297143;            // id:data_type_rv
    public static final int date = 2131297148;            // id:date
    public static final int day_plan_iv = 2131297156;            // id:day_plan_iv
    public static final int day_plan_tv = 2131297157;            // id:day_plan_tv
    public static final int delete_or_add_iv = 2131297165;            // id:delete_or_add_iv
    public static final int delete_schedule_btn = 2131297166;            // id:delete_schedule_btn
    public static final int device_connect_tip_tv = 2131297185;            // id:device_connect_tip_tv
    public static final int diastolic_low_pressure_item = 2131297245;            // id:diastolic_low_pressure_item
    public static final int distance = 2131297256;            // id:distance
    public static final int down_btn = 2131297266;            // id:down_btn
    public static final int drop4_times = 2131297280;            // id:drop4_times
    /**
     * drug_dose_piv through drug_name_edit take four consecutive values, 2131297293 to 2131297296,
     * and drug_name_measurement_piv then has 2131297298.
     */
    public static final int drug_dose_piv = 2131297293;            // id:drug_dose_piv
    public static final int drug_dose_unit_piv = 2131297294;            // id:drug_dose_unit_piv
    public static final int drug_frequency_piv = 2131297295;            // id:drug_frequency_piv
    public static final int drug_name_edit = 2131297296;            // id:drug_name_edit
    public static final int drug_name_measurement_piv = 2131297298;            // id:drug_name_measurement_piv
    /**
     * duration_total (2131297317) is the only field with an initializer whose value is higher than
     * any assigned in the static block. duration_sport is assigned 2131297316 there, so in name
     * order the two lists meet at this point instead of one wholly following the other.
     */
    public static final int duration_total = 2131297317;            // id:duration_total

    // Ids whose fields are declared in the other parts of this class.
    static {
        // drug_name_piv is assigned 2131297299, one above drug_name_measurement_piv (2131297298)
        // from the declared list, and drug_name_tv continues with 2131297300, so the declared and
        // assigned fields form a single ASCII-sorted sequence.
        drug_name_piv = 2131297299;
        drug_name_tv = 2131297300;
        duoek_tip_one_iv = 2131297304;
        duoek_tip_two_iv = 2131297306;
        duration_sport = 2131297316;
        early_morning_blood_pressure_tv = 2131297321;
        ecgViewAVF = 2131297326;
        ecgViewAVL = 2131297327;
        ecgViewAVR = 2131297328;
        ecgViewI = 2131297329;
        ecgViewII = 2131297330;
        ecgViewIII = 2131297331;
        ecgViewV1 = 2131297332;
        ecgViewV2 = 2131297333;
        ecgViewV3 = 2131297334;
        ecgViewV4 = 2131297335;
        ecgViewV5 = 2131297336;
        ecgViewV6 = 2131297337;
        ecg_bkg_I = 2131297339;
        ecg_lead_off = 2131297347;
        ecg_lead_step_two_off = 2131297348;
        // Within the ecg_view_ names, ASCII order puts 'I' (73) before '_' (95), so
        // ecg_view_III_rl (2131297359) comes before ecg_view_II_rl (2131297361), which comes
        // before ecg_view_I_rl (2131297363). That is the reverse of ecg_view_I, ecg_view_II and
        // ecg_view_III, where each shorter name is a prefix of the next and sorts first
        // (2131297356, 2131297357, 2131297358).
        ecg_view_I = 2131297356;
        ecg_view_II = 2131297357;
        ecg_view_III = 2131297358;
        ecg_view_III_rl = 2131297359;
        ecg_view_II_rl = 2131297361;
        ecg_view_I_rl = 2131297363;
        // For each of V1 to V6, the base id, its _rl id and its _tv id are three consecutive
        // values; for example, ecg_view_V1, ecg_view_V1_rl and ecg_view_V1_tv are 2131297365,
        // 2131297366 and 2131297367, and the V6 trio ends at 2131297382.
        ecg_view_V1 = 2131297365;
        ecg_view_V1_rl = 2131297366;
        ecg_view_V1_tv = 2131297367;
        ecg_view_V2 = 2131297368;
        ecg_view_V2_rl = 2131297369;
        ecg_view_V2_tv = 2131297370;
        ecg_view_V3 = 2131297371;
        ecg_view_V3_rl = 2131297372;
        ecg_view_V3_tv = 2131297373;
        ecg_view_V4 = 2131297374;
        ecg_view_V4_rl = 2131297375;
        ecg_view_V4_tv = 2131297376;
        ecg_view_V5 = 2131297377;
        ecg_view_V5_rl = 2131297378;
        ecg_view_V5_tv = 2131297379;
        ecg_view_V6 = 2131297380;
        ecg_view_V6_rl = 2131297381;
        ecg_view_V6_tv = 2131297382;
        // Lowercase 'a' sorts after uppercase 'V', so the aVF, aVL and aVR ids follow all of V1 to
        // V6. This is the opposite of the ecgView fields above, where uppercase AVF comes first.
        ecg_view_aVF_rl = 2131297384;
        ecg_view_aVL = 2131297386;
        ecg_view_aVL_rl = 2131297387;
        ecg_view_aVR = 2131297389;
        ecg_view_aVR_rl = 2131297390;
        effective_measurement_duration_tv = 2131297413;
        empty_dashboard_gp = 2131297422;
        empty_ic = 2131297426;
        empty_not_connect_gp = 2131297429;
        empty_plan_ll = 2131297431;
        end_evaluation_btn = 2131297444;
        end_monitoring_btn = 2131297445;
        end_time_tv = 2131297448;
        et_medical = 2131297493;
        et_medication_taking_records = 2131297494;
        et_phone = 2131297497;
        et_remark = 2131297505;
        exercise_exercise_btn = 2131297514;
        exercise_frequency_pv = 2131297515;
        exercise_heart_rate_range_pv = 2131297516;
        exercise_plan_pv = 2131297518;
        existing_cv = 2131297522;
        existing_rv = 2131297523;
        family_guard_cl = 2131297537;
        family_guard_no_vip_cl = 2131297539;
        family_guarding_iv = 2131297541;
        family_title = 2131297545;
        fatigue_detail_avg = 2131297549;
        fatigue_detail_back = 2131297551;
        fatigue_detail_max = 2131297552;
        fatigue_detail_min = 2131297553;
        fatigue_detail_rlv = 2131297554;
        fatigue_detail_title = 2131297555;
        fatigue_empty_ic = 2131297556;
        feed_back_ai_error_rl = 2131297565;
        feed_back_contact_et = 2131297566;
        feed_back_crash_rl = 2131297567;
        feed_back_data_upload_error_rl = 2131297568;
        feed_back_description_et = 2131297569;
        feed_back_link_error_rl = 2131297570;
        feed_back_other_rl = 2131297571;
        feed_back_pic_rv = 2131297575;
        // Ordered by value, the four _mm_mv_btn ids run fifteen (2131297599), five (2131297622),
        // forty (2131297658) and ten (2131300090). That order is alphabetical, not numeric, so id
        // order cannot stand in for the order of the numbers spelled in their names.
        fifteen_mm_mv_btn = 2131297599;
        first_five_lead_group = 2131297613;
        first_group = 2131297614;
        first_iv = 2131297616;
        five_mm_mv_btn = 2131297622;
        fl_member_info = 2131297635;
        fl_message_bottom = 2131297636;
        fl_user_id = 2131297642;
        forty_mm_mv_btn = 2131297658;
        free_talk = 2131297666;
        free_talk_icon = 2131297667;
        frequency_pv = 2131297669;
        frequency_taking_edit = 2131297670;
        frequency_taking_tv = 2131297671;
        gender_content_tv = 2131297680;
        gender_value_tv = 2131297683;
        get_bp2_btn = 2131297685;
        go_bind_w20_ll = 2131297700;
        go_bound_btn = 2131297701;
        go_buy_service_btn = 2131297703;
        go_to_qr_iv = 2131297705;
        gradle_view_rv = 2131297710;
        group4 = 2131297720;
        group_await_pay = 2131297721;
        group_bp = 2131297722;
        group_pay = 2131297740;
        head_img = 2131297820;
        health_data_gl = 2131297837;
        health_data_rv = 2131297839;
        health_programme_cl = 2131297846;
        health_programme_empty_cl = 2131297847;
        health_punch_in_tv = 2131297850;
        health_serve_go_cl = 2131297851;
        health_serve_tip_tv = 2131297853;
        health_weekly_cl = 2131297870;
        health_weekly_no_vip_cl = 2131297872;
        heart_ai_report_title = 2131297880;
        heart_ai_report_title_tv = 2131297881;
        heart_ai_result_pathogen_incentive_iv = 2131297883;
        heart_ai_result_type_common_harm_tv = 2131297885;
        heart_ai_result_type_common_symptoms_iv = 2131297886;
        heart_ai_result_type_common_symptoms_tv = 2131297887;
        heart_ai_result_type_harm_detail_tv = 2131297888;
        heart_ai_result_type_harm_iv = 2131297889;
        heart_ai_result_type_harm_tv = 2131297890;
        heart_ai_result_type_interpretation_tv = 2131297894;
        heart_ai_result_type_iv = 2131297895;
        heart_ai_result_type_rv = 2131297896;
        heart_health_assessment_rv = 2131297899;
        heart_health_research_group = 2131297902;
        heart_health_research_help_iv = 2131297903;
        heart_health_research_title = 2131297904;
        heart_rhythm_tv = 2131297912;
        hr_analysis_circle = 2131298049;
        hr_date = 2131298051;
        hr_empty_ic = 2131298053;
        hr_irregular_times = 2131298055;
        hr_over_speed_times = 2131298059;
        hr_slow_times = 2131298061;
        hr_tv = 2131298068;
        include = 2131298191;
        include5 = 2131298196;
        irregular_heart_rate_piv = 2131298222;
        item_right_icon = 2131298270;
        iv_add_image = 2131298302;
        iv_agree = 2131298303;
        iv_app_remind_switch = 2131298309;
        iv_back = 2131298317;
        iv_bar_back = 2131298319;
        iv_bg = 2131298320;
        iv_bind_succ_iv = 2131298323;
        iv_ble_state = 2131298324;
        iv_checkmeo2_remind_pr = 2131298360;
        iv_device_model = 2131298374;
        iv_ecg_type = 2131298382;
        iv_inspection_switch = 2131298429;
        iv_member_info = 2131298449;
        iv_member_info_share = 2131298450;
        iv_o2ring_remind_pr = 2131298464;
        iv_recording_state = 2131298493;
        iv_toolbar_back = 2131298540;
        iv_userinfo_state = 2131298550;
        iv_vibrate_remind_switch = 2131298554;
        iv_voice_remind_switch = 2131298557;
        join = 2131298563;
        join_success = 2131298564;
        la_iv = 2131298576;
        landscape_dashboard_back_iv = 2131298578;
        // The landscape_ _rl ids follow the same ASCII rule as ecg_view_III_rl and its neighbours:
        // III_rl (2131298583), II_rl (2131298584) and I_rl (2131298585) run in reverse. The V1 to
        // V6 values then step by 2, from 2131298587 to 2131298597, and aVF, aVL and aVR continue
        // at 2131298599, 2131298601 and 2131298603.
        landscape_ecg_bkg_I = 2131298579;
        landscape_ecg_view_III_rl = 2131298583;
        landscape_ecg_view_II_rl = 2131298584;
        landscape_ecg_view_I_rl = 2131298585;
        landscape_ecg_view_V1_rl = 2131298587;
        landscape_ecg_view_V2_rl = 2131298589;
        landscape_ecg_view_V3_rl = 2131298591;
        landscape_ecg_view_V4_rl = 2131298593;
        landscape_ecg_view_V5_rl = 2131298595;
        landscape_ecg_view_V6_rl = 2131298597;
        landscape_ecg_view_aVF_rl = 2131298599;
        landscape_ecg_view_aVL_rl = 2131298601;
        landscape_ecg_view_aVR_rl = 2131298603;
        landscape_ecg_view_ll = 2131298604;
        left_times = 2131298643;
        list_plan_rv = 2131298676;
        ll_btn_recording = 2131298695;
        ll_container_header_data_filter = 2131298712;
        ll_entry_interpretation = 2131298740;
        ll_iv = 2131298748;
        ll_measure = 2131298750;
        ll_member_info = 2131298754;
        ll_network_normal = 2131298757;
        location_iv = 2131298808;
        long_click_view = 2131298816;
        low_risk_risk_tv = 2131298818;
        // mScannerView (2131298820) lands between low_risk_risk_tv (2131298818) and
        // main_tab_layout (2131298825) because, after the shared leading 'm', uppercase 'S' (83)
        // sorts before lowercase 'a' (97).
        mScannerView = 2131298820;
        main_tab_layout = 2131298825;
        main_view_pager = 2131298826;
        measurement_delete_schedule_btn = 2131298900;
        measurement_reminders_btn = 2131298904;
        medical_history_cl = 2131298909;
        medication_reminders_btn = 2131298911;
        medication_rl = 2131298912;
        medication_taking_empty_ll = 2131298914;
        medication_taking_records_cl = 2131298915;
        medication_taking_save = 2131298916;
        member_data_rv = 2131298924;
        member_ecg_data_rv = 2131298926;
        member_grid_rv = 2131298928;
        member_img = 2131298930;
        member_name_tv = 2131298935;
        member_number_tv = 2131298936;
        modify_basic_information_tv = 2131298964;
        more_plan_iv = 2131298976;
        multi_select_gl = 2131299007;
        multi_select_time_gl = 2131299008;
        name_content_tv = 2131299031;
        name_value_tv = 2131299036;
        next_evaluation_btn = 2131299057;
        next_iv = 2131299058;
        next_step_btn = 2131299059;
        no_abnormality_count_tv = 2131299064;
        no_data = 2131299066;
        no_obvious_abnormality_group = 2131299074;
        no_obvious_abnormality_tip_tv = 2131299075;
        no_obvious_abnormality_tv = 2131299076;
        no_start_tip_tv = 2131299077;
        no_vip_gp = 2131299078;
        o2_bp_chart = 2131299100;
        o2_pr_chart = 2131299101;
        odi = 2131299105;
        open_vip_gp = 2131299117;
        // The oxy_90 and oxy_95 pairs take 2131299146 to 2131299149, and oxy_less_90 follows later
        // at 2131299165 and 2131299166. Digits sort before letters in ASCII, so both numbered
        // pairs come before oxy_blood_pressure_measurement_page_bg_iv (2131299152).
        oxy_90_duration = 2131299146;
        oxy_90_percent = 2131299147;
        oxy_95_duartion = 2131299148;
        oxy_95_percent = 2131299149;
        oxy_blood_pressure_measurement_page_bg_iv = 2131299152;
        oxy_blood_pressure_measurement_page_time_tv = 2131299153;
        oxy_blood_pressure_measurement_page_tip_tv = 2131299156;
        oxy_empty_ic = 2131299163;
        oxy_less_90_duration = 2131299165;
        oxy_less_90_percent = 2131299166;
        oxy_range = 2131299174;
        oxy_type_cl = 2131299179;
        oxy_view = 2131299180;
        pb_spo2_values = 2131299203;
        pc60fw_detail_pr_chart = 2131299206;
        pc60fw_detail_spo2_chart = 2131299207;
        pc60fw_oxy_detail_avg_oc = 2131299211;
        pc60fw_oxy_detail_avg_pr = 2131299212;
        pc60fw_oxy_detail_lower_90_time = 2131299213;
        pc60fw_oxy_detail_min_oc = 2131299214;
        pc60fw_oxy_detail_search = 2131299216;
        pc60fw_oxy_detail_share = 2131299217;
        pc60fw_oxy_detail_time = 2131299218;
        pc60fw_oxy_detail_title_time = 2131299219;
        pc_code = 2131299225;
        pdfView = 2131299226;
        peace_hr = 2131299227;
        per_dose_content_edit = 2131299229;
        per_dose_tv = 2131299230;
        plan_complete_cl = 2131299260;
        plan_complete_rv = 2131299262;
        plan_data_cl = 2131299264;
        plan_date_rv = 2131299266;
        plan_detail_item_et = 2131299268;
        plan_detail_item_tv = 2131299269;
        plan_empty_cl = 2131299270;
        plan_empty_tv = 2131299271;
        plan_item_rg = 2131299277;
        plan_item_right_icon_iv = 2131299278;
        plan_item_select_rb = 2131299279;
        plan_item_sw = 2131299281;
        plan_item_unselect_rb = 2131299284;
        plan_ll = 2131299285;
        plan_no_bind_cl = 2131299288;
        plan_title_item_tv = 2131299292;
        plan_type_rv = 2131299295;
        pod1w_info_back = 2131299297;
        poor_data_ok_hint_cl = 2131299302;
        poor_data_quality_hint_cl = 2131299303;
        ppg_probar_ppg_circle = 2131299312;
        // In the same way, the pr_40 and pr_85 pairs (2131299317 to 2131299320) sort ahead of
        // pr_data_tv (2131299324) and the pr_less_40 pair (2131299327, 2131299328), because digits
        // precede lowercase letters.
        pr_40_duration = 2131299317;
        pr_40_precent = 2131299318;
        pr_85_duration = 2131299319;
        pr_85_percent = 2131299320;
        pr_data_tv = 2131299324;
        pr_data_unit_tv = 2131299325;
        pr_less_40_duration = 2131299327;
        pr_less_40_precent = 2131299328;
        pr_range = 2131299331;
        premature_beat_times = 2131299335;
        previous_step_btn = 2131299338;
        professional_cl = 2131299341;
        professional_mode_content_tv = 2131299343;
        professional_pic_iv = 2131299345;
        progress_file_transform = 2131299354;
        public_toolbar = 2131299376;
        public_toolbar_back = 2131299377;
        public_toolbar_back_img = 2131299378;
        public_toolbar_right = 2131299383;
        public_toolbar_right2 = 2131299384;
        public_toolbar_right_tv = 2131299388;
        public_toolbar_title = 2131299390;
        punch_in_frequency_pv = 2131299394;
        qr_img = 2131299419;
        questionnaire_select_rv = 2131299422;
        questionnaire_time_to_fall_asleep_title_tv = 2131299423;
        questionnaire_title_tv = 2131299424;
        ra_iv = 2131299427;
        range_oxy = 2131299432;
        range_pr = 2131299433;
        re_alignment_btn = 2131299443;
        record_ecg_btn = 2131299452;
        recording_duration_tv = 2131299458;
        recycler_ai_result = 2131299462;
        recycler_lead = 2131299469;
        recycler_order = 2131299470;
        recycler_symptom = 2131299474;
        recycler_vip = 2131299476;
        refresh_tv = 2131299489;
        refresh_watch_layout = 2131299491;
        remark = 2131299498;
        remark_rl = 2131299499;
        reminder_measurement_time_ll = 2131299505;
        reminder_notice_et = 2131299506;
        reminder_notice_time_ll = 2131299507;
        reminder_notice_time_piv = 2131299508;
        reminder_time_ll = 2131299510;
        reminder_time_piv = 2131299511;
        ring_closing_mode_cl = 2131299540;
        ring_closing_pic_iv = 2131299543;
        risk_bp_circle = 2131299544;
        risk_circle = 2131299545;
        risk_explain = 2131299546;
        risk_index_tv = 2131299547;
        risk_type_tv = 2131299548;
        rl_app_remind = 2131299552;
        rl_delay = 2131299574;
        rl_guide = 2131299590;
        rl_inspection_mode = 2131299593;
        rl_inspection_oxy_value = 2131299594;
        rl_iv = 2131299597;
        rl_message_back = 2131299600;
        rl_oxy_remind = 2131299605;
        rl_root = 2131299616;
        rl_update = 2131299628;
        rl_vibrate_intensity = 2131299632;
        rl_vibrate_remind = 2131299633;
        rl_voice_remind = 2131299638;
        rl_wave = 2131299639;
        rl_wave_bkg = 2131299640;
        rlv = 2131299643;
        rlv_temperature_detail = 2131299658;
        rv_abnormal_heart_rate_list = 2131299674;
        save_btn = 2131299683;
        save_or_delete_btn = 2131299685;
        save_or_delete_pharmaceuticals_btn = 2131299686;
        scale_val = 2131299696;
        scan_member_qr_cv = 2131299698;
        scrollView = 2131299711;
        scroll_space = 2131299712;
        search = 2131299717;
        search_icon_iv = 2131299724;
        search_id_btn = 2131299725;
        search_id_input_et = 2131299726;
        search_id_input_tv = 2131299727;
        search_member_cv = 2131299730;
        see_more_tv = 2131299741;
        select_birthday_piv = 2131299746;
        select_blood_pressure_piv = 2131299747;
        select_date_ll = 2131299749;
        select_gender_piv = 2131299754;
        select_height_piv = 2131299755;
        select_is_drinking_piv = 2131299756;
        select_is_smoking_piv = 2131299757;
        select_systolic_blood_pressure_piv = 2131299762;
        select_weight_piv = 2131299764;
        set_max_hr = 2131299775;
        set_maximum_heart_rate_pv = 2131299776;
        set_min_hr = 2131299777;
        set_minimum_heart_rate_pv = 2131299778;
        set_target_pv = 2131299779;
        set_target_step_pv = 2131299780;
        set_the_target_tv = 2131299781;
        shared_data_this_space_cl = 2131299795;
        shared_data_this_space_cv = 2131299796;
        sleep_blood_pressure_cl = 2131299823;
        sleep_blood_pressure_description_progress_iv = 2131299826;
        sleep_blood_pressure_description_time_tv = 2131299828;
        sleep_circle = 2131299835;
        sleep_empty_ic = 2131299842;
        sleep_hr = 2131299844;
        sleep_hr_rlv = 2131299845;
        sleep_oxy_chart = 2131299851;
        sleep_plan_btn = 2131299852;
        sleep_plan_duration_piv = 2131299853;
        sleep_plan_name_piv = 2131299855;
        sleep_plan_time_piv = 2131299856;
        sleep_view = 2131299866;
        slide_button = 2131299870;
        spaceRv = 2131299889;
        space_detail_cl = 2131299892;
        space_detail_content_cl = 2131299893;
        space_detail_i = 2131299894;
        spo2_data_tv = 2131299910;
        spo2_data_unit_tv = 2131299911;
        staet_time_tv = 2131299930;
        start_alignment_btn = 2131299936;
        start_evaluation_btn = 2131299938;
        start_sleep_bp_btn = 2131299939;
        start_test_fat_f2_btn = 2131299941;
        start_time_content_tv = 2131299943;
        start_time_tv = 2131299945;
        step_number = 2131299964;
        step_number2 = 2131299965;
        step_number_pv = 2131299966;
        style_case_title_tv = 2131299976;
        submit_feed_back_btn = 2131299983;
        suspected_atrial_fibrillation_count_tv = 2131299993;
        suspected_bradycardia_count_tv = 2131299996;
        suspected_irregular_heart_rhythm_count_tv = 2131299998;
        suspected_premature_beats_count_tv = 2131300002;
        suspected_premature_beats_piv = 2131300003;
        suspected_tachycardia_count_tv = 2131300005;
        sv_service_desc = 2131300011;
        switch_number = 2131300018;
        switch_number_cv = 2131300019;
        symptoms_description_harm_tv = 2131300037;
        symptoms_description_tv = 2131300038;
        symptoms_tv = 2131300039;
        system_time_tv = 2131300040;
        systolic_high_pressure_item = 2131300042;
        tab_drop = 2131300044;
        tab_o2 = 2131300045;
        tab_score = 2131300046;
        tachycardia_piv = 2131300051;
        taking_number_content_tv = 2131300077;
        taking_number_tv = 2131300078;
        taking_start_time_edit = 2131300079;
        taking_start_tv = 2131300080;
        telephone_consultation_cl = 2131300086;
        temp_detail_time = 2131300087;
        temp_detail_value = 2131300088;
        temp_remark = 2131300089;
        ten_mm_mv_btn = 2131300090;
        test_duration_tv = 2131300094;
        // The textView178 to textView182 values are not evenly spaced. textView178 and textView179
        // are 2131300198 and 2131300199, but textView180 jumps to 2131300201, so the numeral in
        // the name cannot be turned into an id by adding a fixed offset.
        textView178 = 2131300198;
        textView179 = 2131300199;
        textView180 = 2131300201;
        textView181 = 2131300202;
        textView182 = 2131300203;
        the_font_size_is_larger_tv = 2131300332;
        time_to_fall_asleep_cl = 2131300356;
        time_to_fall_asleep_value_tv = 2131300358;
        tip_effective_in_this_space_tv = 2131300365;
        tip_lead_two_iv = 2131300366;
        title_ic = 2131300381;
        title_icl = 2131300382;
        title_measurement_icl = 2131300383;
        title_pharmaceuticals_icl = 2131300385;
        title_sleep_cl = 2131300386;
        // tvAMatch and tvBMatch (2131300435, 2131300436) come before every tv_ field because
        // uppercase letters sort before '_' (95).
        tvAMatch = 2131300435;
        tvBMatch = 2131300436;
        tv_analysis_awake_times = 2131300455;
        tv_analysis_awake_times_estimate = 2131300456;
        tv_analysis_deep_duration = 2131300457;
        tv_analysis_deep_duration_estimate = 2131300458;
        tv_analysis_deep_duration_precent = 2131300459;
        tv_analysis_eye_duration = 2131300461;
        tv_analysis_eye_duration_estimate = 2131300462;
        tv_analysis_eye_duration_percent = 2131300463;
        tv_analysis_light_duration = 2131300465;
        tv_analysis_light_duration_estimate = 2131300466;
        tv_analysis_light_duration_precent = 2131300467;
        tv_analysis_total_duration = 2131300474;
        tv_analysis_total_duration_estimate = 2131300475;
        tv_app_version = 2131300481;
        tv_await_pay_money = 2131300496;
        tv_back_login = 2131300500;
        tv_banner = 2131300503;
        tv_birth = 2131300511;
        tv_bpm_record_result = 2131300572;
        tv_checkme_reset = 2131300623;
        tv_checkme_setting_sn = 2131300624;
        tv_checkme_unbind = 2131300626;
        tv_checkmeo2_monitoring = 2131300627;
        tv_checkmeo2_ordinary = 2131300628;
        tv_checkmeo2_remind_pr = 2131300629;
        tv_checkmeo2_remind_text = 2131300630;
        tv_delay = 2131300666;
        tv_delete = 2131300667;
        tv_detail_bpm_bp_value = 2131300675;
        tv_detail_bpm_note = 2131300676;
        tv_detail_bpm_pp = 2131300677;
        tv_detail_bpm_pr_value = 2131300678;
        tv_device_conn_state = 2131300696;
        tv_device_name = 2131300703;
        tv_device_power = 2131300704;
        tv_er3_version = 2131300756;
        tv_expire_time = 2131300763;
        tv_file_transform = 2131300785;
        tv_gender = 2131300794;
        tv_header_data_time = 2131300810;
        tv_header_edit_tv = 2131300813;
        tv_height = 2131300816;
        tv_hr_value = 2131300851;
        tv_input_num = 2131300856;
        tv_inspection_mode = 2131300858;
        tv_inspection_oxy_value = 2131300861;
        tv_item_record_time = 2131300880;
        tv_logout = 2131300918;
        tv_logout_next = 2131300919;
        tv_meaasge_mall = 2131300928;
        tv_meaasge_mall_unread = 2131300929;
        tv_meaasge_service = 2131300930;
        tv_meaasge_service_unread = 2131300931;
        tv_measuring_duration = 2131300941;
        tv_measuring_time = 2131300942;
        tv_member_state = 2131300947;
        tv_member_userid = 2131300948;
        tv_message_all = 2131300950;
        tv_message_delete = 2131300951;
        tv_message_edit = 2131300952;
        tv_message_read = 2131300953;
        tv_message_remind = 2131300955;
        tv_message_remind_unread = 2131300956;
        tv_more = 2131300961;
        tv_name = 2131300973;
        tv_network_abnormal = 2131300976;
        tv_next_text = 2131300978;
        tv_o2ring_monitoring = 2131300987;
        tv_o2ring_ordinary = 2131300988;
        tv_o2ring_remind_pr = 2131300989;
        tv_o2ring_remind_text = 2131300990;
        // The seven tv_order_ ids are consecutive, 2131300996 to 2131301002, in ASCII order, so
        // tv_order_cancel_pay is lowest and tv_order_title highest.
        tv_order_cancel_pay = 2131300996;
        tv_order_money = 2131300997;
        tv_order_number = 2131300998;
        tv_order_pay_type = 2131300999;
        tv_order_state = 2131301000;
        tv_order_time = 2131301001;
        tv_order_title = 2131301002;
        tv_oxy_remind_state = 2131301013;
        tv_phone = 2131301046;
        tv_phone_code = 2131301047;
        tv_pi_value = 2131301048;
        tv_pod1w_connected_status = 2131301054;
        tv_pod1w_name = 2131301055;
        tv_pod1w_setting_battery = 2131301058;
        tv_reset = 2131301127;
        tv_risk = 2131301140;
        tv_save_data_shared_config = 2131301145;
        tv_shape_description = 2131301187;
        tv_spo2_value = 2131301211;
        tv_state_recording = 2131301224;
        tv_symptom = 2131301239;
        tv_tip3 = 2131301257;
        tv_tip_fat_input_info = 2131301262;
        tv_title = 2131301265;
        tv_toolbar_more = 2131301268;
        tv_toolbar_save = 2131301269;
        tv_toolbar_title = 2131301270;
        tv_tx_recording = 2131301278;
        tv_tx_recording_time = 2131301279;
        tv_unbind = 2131301282;
        tv_user_name = 2131301287;
        tv_user_save = 2131301288;
        tv_userid = 2131301289;
        tv_vibrate_intensity_state = 2131301308;
        tv_weight = 2131301332;
        two_five_lead_group = 2131301344;
        two_group = 2131301345;
        two_next_step_btn = 2131301346;
        two_previous_step_btn = 2131301347;
        two_questionnaire_select_rv = 2131301348;
        two_six_lead_group = 2131301349;
        update_time = 2131301393;
        use_info_cl = 2131301400;
        use_info_tv = 2131301403;
        user_length_time_tv = 2131301411;
        user_match = 2131301412;
        user_measure_time_tv = 2131301415;
        user_protocol = 2131301417;
        user_result_type_ll = 2131301418;
        v1_iv = 2131301421;
        v2_iv = 2131301423;
        v3_iv = 2131301425;
        v4_iv = 2131301427;
        v5_iv = 2131301428;
        v6_iv = 2131301429;
        video_bg = 2131301445;
        video_vv = 2131301455;
        view_report_btn = 2131301519;
        view_user_id = 2131301531;
        vp_title_mi = 2131301538;
        w20_oxy_chart = 2131301556;
        w20_pr_chart = 2131301557;
        w20_scanner_view = 2131301558;
        w20_sport_chart = 2131301559;
        w20_step_chart = 2131301561;
        wake_up_time_cl = 2131301566;
        wake_up_time_value_tv = 2131301567;
        wave = 2131301573;
        wave_content_gp = 2131301576;
        wave_spo2_bg = 2131301577;
        wave_spo2_view = 2131301578;
        // webView (2131301584) and web_view (2131301585) differ by one but are separate ids.
        // webView gets the lower value because 'V' (86) sorts before '_' (95).
        webView = 2131301584;
        web_view = 2131301585;
        // work_time_tv carries the highest value written in this source, 2131301606, because 'w'
        // is the latest leading letter among these names.
        work_time_tv = 2131301606;
    }

    /**
     * Nothing in the class calls this constructor, so, together with the final modifier, the class
     * only ever serves as a holder of static ids.
     */
    private R$id() {
    }
}
