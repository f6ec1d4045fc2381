/*
 * Declares int constants, one per field, so that other code can name an identifier by a symbol
 * instead of a raw number. The class has no methods, no instance state and nothing that runs;
 * callers read the static fields directly. A field given a literal value is a compile-time
 * constant, which javac copies into each class that reads it, so a changed value only reaches
 * readers that are recompiled. The shown values rise by one in declaration order, except that
 * head_member_text sits out of numeric order.
 */
package com.welsanex.lepucare;

/**
 * Marked final, so it cannot be subclassed. It declares no constructor, so javac adds a public
 * no-argument one, but an instance adds nothing because every field is static and is read through
 * the class name, as in R$id.filled.
 */
public final class R$id {
      /**
       * This is the lowest value shown. The entries that follow count up by one:
       * fill_in_the_questionnaire_btn is 2131297602 and fill_vertical is 2131297603. Each literal
       * here is a positive int, since 2131297601 is below Integer.MAX_VALUE, which is 2147483647.
       */
      public static final int fill_horizontal = 2131297601;
      /**
       * Because this is a compile-time constant, reading R$id.fill_in_the_questionnaire_btn in
       * another class compiles to the literal 2131297602. That read does not cause R$id to be
       * loaded or initialized.
       */
      public static final int fill_in_the_questionnaire_btn = 2131297602;
      public static final int fill_vertical = 2131297603;
      public static final int filled = 2131297604;
      /**
       * Names are ordered as text, not by their numeric suffix. So filter_10 (2131297605) and
       * filter_20 (2131297606) come before filter_5 (2131297607), and the suffix does not predict
       * the value.
       */
      public static final int filter_10 = 2131297605;
      public static final int filter_20 = 2131297606;
      public static final int filter_5 = 2131297607;
      /**
       * The four firmware_ entries take the consecutive values 2131297608 to 2131297611. Code that
       * tells them apart must compare the exact constant and cannot rely on a shared prefix.
       */
      public static final int firmware_gif = 2131297608;
      public static final int firmware_progress = 2131297609;
      public static final int firmware_status = 2131297610;
      public static final int firmware_tip = 2131297611;
      public static final int first_day_of_month = 2131297612;
      public static final int first_five_lead_group;
      public static final int first_group;
      public static final int first_image = 2131297615;
      public static final int first_iv;
      public static final int fitToContents = 2131297617;
      public static final int fit_center = 2131297618;
      public static final int fit_end = 2131297619;
      public static final int fit_start = 2131297620;
      public static final int fit_xy = 2131297621;
      public static final int five_mm_mv_btn;
      public static final int fixed = 2131297623;
      /**
       * The five fixed_bottom_navigation_ fields run from 2131297624 to 2131297628, one apart.
       * Renaming one changes only the symbol that callers use, not the number they compile to.
       */
      public static final int fixed_bottom_navigation_badge = 2131297624;
      public static final int fixed_bottom_navigation_container = 2131297625;
      public static final int fixed_bottom_navigation_icon = 2131297626;
      public static final int fixed_bottom_navigation_icon_container = 2131297627;
      public static final int fixed_bottom_navigation_title = 2131297628;
      public static final int flContainer = 2131297629;
      public static final int fl_container_chart = 2131297630;
      public static final int fl_content_container = 2131297631;
      public static final int fl_doctor_analyse = 2131297632;
      public static final int fl_edit_head_img = 2131297633;
      public static final int fl_manual_back = 2131297634;
      public static final int fl_member_info;
      public static final int fl_message_bottom;
      public static final int fl_message_title = 2131297637;
      public static final int fl_my_message = 2131297638;
      public static final int fl_plan_start = 2131297639;
      public static final int fl_plan_up = 2131297640;
      public static final int fl_update = 2131297641;
      public static final int fl_user_id;
      public static final int fl_vip = 2131297643;
      public static final int flash_layout = 2131297644;
      public static final int flex_end = 2131297645;
      public static final int flex_start = 2131297646;
      /**
       * A field with a literal value like this can serve as a case label in a switch on an int,
       * for example case R$id.flip. A field without an initializer cannot, because it is not a
       * compile-time constant.
       */
      public static final int flip = 2131297647;
      public static final int floating = 2131297648;
      public static final int floating_button = 2131297649;
      public static final int flow_layout = 2131297650;
      public static final int fmImageList = 2131297651;
      public static final int folder_list = 2131297652;
      public static final int force_confirm = 2131297653;
      public static final int force_update_group = 2131297654;
      public static final int forever = 2131297655;
      public static final int forget_btn_submit = 2131297656;
      public static final int forget_btn_verification = 2131297657;
      public static final int forty_mm_mv_btn;
      /**
       * fragment (2131297659) and fragment2 (2131297660) are separate constants with distinct
       * values. Passing one where the other is expected selects a different identifier.
       */
      public static final int fragment = 2131297659;
      public static final int fragment2 = 2131297660;
      public static final int fragment_container = 2131297661;
      public static final int fragment_container_view_tag = 2131297662;
      public static final int frameContent = 2131297663;
      public static final int frame_border = 2131297664;
      /**
       * Java names are case-sensitive, so references must spell this field with the capital T, as
       * frame_camera_Tip, or they will not compile.
       */
      public static final int frame_camera_Tip = 2131297665;
      public static final int free_talk;
      public static final int free_talk_icon;
      public static final int frequency_ll = 2131297668;
      public static final int frequency_pv;
      public static final int frequency_taking_edit;
      public static final int frequency_taking_tv;
      public static final int frost = 2131297672;
      public static final int fw_update_content = 2131297673;
      public static final int fw_update_ic = 2131297674;
      public static final int fw_update_tips = 2131297675;
      public static final int fw_update_title = 2131297676;
      public static final int fw_update_version = 2131297677;
      public static final int fw_updateing_tips = 2131297678;
      /**
       * gender is 2131297679 and gender_tip_tv is 2131297681. The name gender is a constant in its
       * own right and not a prefix that groups the gender_ fields.
       */
      public static final int gender = 2131297679;
      public static final int gender_content_tv;
      public static final int gender_tip_tv = 2131297681;
      public static final int gender_tv = 2131297682;
      public static final int gender_value_tv;
      public static final int get_ai_report = 2131297684;
      public static final int get_bp2_btn;
      public static final int ghost_view = 2131297686;
      public static final int ghost_view_holder = 2131297687;
      public static final int gif = 2131297688;
      public static final int gifImageView = 2131297689;
      public static final int gif_duoek_device_image = 2131297690;
      public static final int gif_o2ring_connect = 2131297691;
      public static final int girl = 2131297692;
      public static final int glide_custom_view_target_tag = 2131297693;
      /**
       * The glu_trend_ suffixes 1 to 4 happen to follow the values 2131297694 to 2131297697. This
       * comes from the text ordering of the names and is not a rule that code can depend on.
       */
      public static final int glu_trend_1 = 2131297694;
      public static final int glu_trend_2 = 2131297695;
      public static final int glu_trend_3 = 2131297696;
      public static final int glu_trend_4 = 2131297697;
      public static final int go_bind = 2131297698;
      public static final int go_bind_tv = 2131297699;
      public static final int go_bind_w20_ll;
      public static final int go_bound_btn;
      public static final int go_bound_tv = 2131297702;
      public static final int go_buy_service_btn;
      public static final int go_connect_tv = 2131297704;
      public static final int go_to_qr_iv;
      public static final int go_user_match = 2131297706;
      public static final int go_verify = 2131297707;
      public static final int go_write_tv = 2131297708;
      /**
       * The name gone holds the plain identifier 2131297709. It is not the visibility value
       * View.GONE, which is 8, and it must not be passed where a visibility flag is expected.
       */
      public static final int gone = 2131297709;
      public static final int gradle_view_rv;
      public static final int graph = 2131297711;
      public static final int graph_wrap = 2131297712;
      public static final int grid_item_image = 2131297713;
      public static final int grid_item_subscript = 2131297714;
      public static final int grid_item_title = 2131297715;
      /**
       * group is 2131297716, and group1 to group3 follow at 2131297717 to 2131297719. The shared
       * stem does not make these fields related in code.
       */
      public static final int group = 2131297716;
      public static final int group1 = 2131297717;
      public static final int group2 = 2131297718;
      public static final int group3 = 2131297719;
      public static final int group4;
      public static final int group_await_pay;
      public static final int group_bp;
      public static final int group_divider = 2131297723;
      public static final int group_drop3 = 2131297724;
      public static final int group_drop4 = 2131297725;
      public static final int group_land = 2131297726;
      public static final int group_list = 2131297727;
      public static final int group_list_item_accessoryView = 2131297728;
      public static final int group_list_item_detailTextView = 2131297729;
      public static final int group_list_item_holder_after_title = 2131297730;
      public static final int group_list_item_holder_before_accessory = 2131297731;
      public static final int group_list_item_imageView = 2131297732;
      public static final int group_list_item_textView = 2131297733;
      public static final int group_list_item_tips_dot = 2131297734;
      public static final int group_list_item_tips_new = 2131297735;
      public static final int group_list_section_header_textView = 2131297736;
      public static final int group_move_chart = 2131297737;
      public static final int group_no_device = 2131297738;
      public static final int group_o2 = 2131297739;
      public static final int group_pay;
      public static final int group_pc102_progress = 2131297741;
      public static final int group_state_pre_measure = 2131297742;
      public static final int group_time = 2131297743;
      public static final int group_unbind_view = 2131297744;
      public static final int group_unused_view = 2131297745;
      public static final int group_weekly = 2131297746;
      public static final int grouping = 2131297747;
      public static final int groups = 2131297748;
      public static final int guidance_enter = 2131297749;
      public static final int guide = 2131297750;
      public static final int guide_i_know = 2131297751;
      public static final int guide_line = 2131297752;
      /**
       * guideline is 2131297753. Because names are ordered as text, guideline10 to guideline19
       * (2131297754 to 2131297763) come before guideline2 (2131297764).
       */
      public static final int guideline = 2131297753;
      public static final int guideline10 = 2131297754;
      public static final int guideline11 = 2131297755;
      public static final int guideline12 = 2131297756;
      public static final int guideline13 = 2131297757;
      public static final int guideline14 = 2131297758;
      public static final int guideline15 = 2131297759;
      public static final int guideline16 = 2131297760;
      public static final int guideline17 = 2131297761;
      public static final int guideline18 = 2131297762;
      public static final int guideline19 = 2131297763;
      /**
       * guideline2 is 2131297764, above guideline19 at 2131297763, even though 2 is less than 19.
       * Code that builds a value from the suffix would pick the wrong constant.
       */
      public static final int guideline2 = 2131297764;
      public static final int guideline20 = 2131297765;
      public static final int guideline21 = 2131297766;
      public static final int guideline22 = 2131297767;
      public static final int guideline23 = 2131297768;
      public static final int guideline24 = 2131297769;
      public static final int guideline25 = 2131297770;
      public static final int guideline26 = 2131297771;
      public static final int guideline27 = 2131297772;
      public static final int guideline28 = 2131297773;
      public static final int guideline29 = 2131297774;
      public static final int guideline3 = 2131297775;
      public static final int guideline30 = 2131297776;
      public static final int guideline31 = 2131297777;
      public static final int guideline32 = 2131297778;
      public static final int guideline33 = 2131297779;
      public static final int guideline34 = 2131297780;
      public static final int guideline35 = 2131297781;
      public static final int guideline36 = 2131297782;
      public static final int guideline37 = 2131297783;
      public static final int guideline38 = 2131297784;
      public static final int guideline39 = 2131297785;
      public static final int guideline4 = 2131297786;
      public static final int guideline40 = 2131297787;
      public static final int guideline41 = 2131297788;
      public static final int guideline42 = 2131297789;
      public static final int guideline43 = 2131297790;
      public static final int guideline44 = 2131297791;
      public static final int guideline45 = 2131297792;
      public static final int guideline46 = 2131297793;
      public static final int guideline47 = 2131297794;
      public static final int guideline48 = 2131297795;
      public static final int guideline49 = 2131297796;
      /**
       * guideline5 is 2131297797, yet guideline50 to guideline54 follow it at 2131297798 to
       * 2131297802, and guideline6 comes next at 2131297803. The same text ordering seen with
       * guideline2 applies here.
       */
      public static final int guideline5 = 2131297797;
      public static final int guideline50 = 2131297798;
      public static final int guideline51 = 2131297799;
      public static final int guideline52 = 2131297800;
      public static final int guideline53 = 2131297801;
      public static final int guideline54 = 2131297802;
      public static final int guideline6 = 2131297803;
      public static final int guideline7 = 2131297804;
      public static final int guideline8 = 2131297805;
      public static final int guideline9 = 2131297806;
      /**
       * The h_ entries come after the guideline block and continue the count: h_center is
       * 2131297807, one above guideline9 at 2131297806.
       */
      public static final int h_center = 2131297807;
      public static final int h_chat_name = 2131297808;
      public static final int h_chat_time = 2131297809;
      public static final int h_icon = 2131297810;
      public static final int hand_up = 2131297811;
      public static final int hang_up = 2131297812;
      public static final int has_not_ecg_tip = 2131297813;
      public static final int hazard_ratio_explain_tv = 2131297814;
      public static final int hazard_ratio_tv = 2131297815;
      /**
       * head_arrowImageView is 2131297817, while head_member_text, declared a few fields later,
       * holds 2131297816. The value falls between hazard_ratio_tv (2131297815) and this field, so
       * declaration order and numeric order differ here.
       */
      public static final int head_arrowImageView = 2131297817;
      public static final int head_contentLayout = 2131297818;
      public static final int head_icon = 2131297819;
      public static final int head_img;
      public static final int head_lastUpdatedTextView = 2131297821;
      /**
       * This field takes 2131297816, the number just below head_arrowImageView. A lookup by this
       * symbol is unaffected by where it is declared; only the value matters, and no other shown
       * field uses 2131297816.
       */
      public static final int head_member_text = 2131297816;
      public static final int head_progressBar = 2131297822;
      public static final int head_tipsTextView = 2131297823;
      /**
       * header_data_bpm and header_data_er2 are 2131297824 and 2131297825. They are separate
       * constants, and the letters and digits in their names are used as they stand.
       */
      public static final int header_data_bpm = 2131297824;
      public static final int header_data_er2 = 2131297825;
      public static final int header_data_layout = 2131297826;
      public static final int header_member_imageTag = 2131297827;
      public static final int header_member_img = 2131297828;
      public static final int header_member_layout = 2131297829;
      public static final int header_img = 2131297830;
      public static final int header_time = 2131297831;
      public static final int header_title = 2131297832;
      /**
       * health_assessment_questionnaire_fragment is 2131297833 and starts the health_ run. The
       * health_ fields are ordered by name text, so health_sleep_day1 (2131297863) comes right
       * after health_sleep_day (2131297862).
       */
      public static final int health_assessment_questionnaire_fragment = 2131297833;
      public static final int health_cl = 2131297834;
      public static final int health_content_tv = 2131297835;
      public static final int health_data_content_tv = 2131297836;
      public static final int health_data_gl;
      public static final int health_data_iv = 2131297838;
      public static final int health_data_rv;
      public static final int health_data_time_tv = 2131297840;
      public static final int health_data_title_tv = 2131297841;
      public static final int health_data_value_tv = 2131297842;
      public static final int health_f = 2131297843;
      public static final int health_fatigue = 2131297844;
      public static final int health_hr = 2131297845;
      public static final int health_programme_cl;
      public static final int health_programme_empty_cl;
      public static final int health_programme_iv = 2131297848;
      public static final int health_punch_in_details_ll = 2131297849;
      public static final int health_punch_in_tv;
      public static final int health_serve_go_cl;
      public static final int health_serve_iv = 2131297852;
      public static final int health_serve_tip_tv;
      public static final int health_serve_tv = 2131297854;
      public static final int health_services_content_cl = 2131297855;
      public static final int health_services_four_iv = 2131297856;
      public static final int health_services_iv = 2131297857;
      public static final int health_services_three_iv = 2131297858;
      public static final int health_services_title_tv = 2131297859;
      public static final int health_services_two_iv = 2131297860;
      public static final int health_sleep = 2131297861;
      /**
       * health_sleep_day (2131297862) and health_sleep_day1 (2131297863) differ only by the
       * trailing 1. Mixing them up gives a neighbouring, different identifier with no compile
       * error.
       */
      public static final int health_sleep_day = 2131297862;
      public static final int health_sleep_day1 = 2131297863;
      public static final int health_sleep_h = 2131297864;
      public static final int health_sleep_h1 = 2131297865;
      public static final int health_sleep_hour = 2131297866;
      public static final int health_sleep_minute = 2131297867;
      public static final int health_sleep_minute1 = 2131297868;
      public static final int health_title_tv = 2131297869;
      public static final int health_weekly_cl;
      public static final int health_weekly_iv = 2131297871;
      public static final int health_weekly_no_vip_cl;
      public static final int health_weekly_no_vip_iv = 2131297873;
      public static final int heart_ai_report_bg_iv = 2131297874;
      public static final int heart_ai_report_pr_iv = 2131297875;
      public static final int heart_ai_report_pr_ll = 2131297876;
      public static final int heart_ai_report_rl = 2131297877;
      public static final int heart_ai_report_spo2_iv = 2131297878;
      public static final int heart_ai_report_spo2_ll = 2131297879;
      public static final int heart_ai_report_title;
      public static final int heart_ai_report_title_tv;
      public static final int heart_ai_result_icl = 2131297882;
      public static final int heart_ai_result_pathogen_incentive_iv;
      public static final int heart_ai_result_tip_tv = 2131297884;
      public static final int heart_ai_result_type_common_harm_tv;
      public static final int heart_ai_result_type_common_symptoms_iv;
      public static final int heart_ai_result_type_common_symptoms_tv;
      public static final int heart_ai_result_type_harm_detail_tv;
      public static final int heart_ai_result_type_harm_iv;
      public static final int heart_ai_result_type_harm_tv;
      public static final int heart_ai_result_type_include_title = 2131297891;
      public static final int heart_ai_result_type_interpretation_cl = 2131297892;
      public static final int heart_ai_result_type_interpretation_iv = 2131297893;
      public static final int heart_ai_result_type_interpretation_tv;
      public static final int heart_ai_result_type_iv;
      public static final int heart_ai_result_type_rv;
      public static final int heart_ai_result_type_title_tv = 2131297897;
      public static final int heart_ai_result_type_tv = 2131297898;
      public static final int heart_health_assessment_rv;
      /**
       * heart_health_consent_ic is 2131297900, and heart_health_research_tv is 2131297905. The
       * fields declared between them carry no literal, so only those with one can be used as case
       * labels.
       */
      public static final int heart_health_consent_ic = 2131297900;
      public static final int heart_health_consent_title = 2131297901;
      public static final int heart_health_research_group;
      public static final int heart_health_research_help_iv;
      public static final int heart_health_research_title;
      public static final int heart_health_research_tv = 2131297905;
      public static final int heart_measurement_results_tv = 2131297906;
      public static final int heart_no_abnormal_heart_rhythm_tv = 2131297907;
      /**
       * The four heart_rate_duration_title_tv fields run from 2131297908 to 2131297911. The first
       * has no numeric suffix, and the next three end in 2, 3 and 4.
       */
      public static final int heart_rate_duration_title_tv = 2131297908;
      public static final int heart_rate_duration_title_tv2 = 2131297909;
      public static final int heart_rate_duration_title_tv3 = 2131297910;
      public static final int heart_rate_duration_title_tv4 = 2131297911;
      public static final int heart_rhythm_tv;
      public static final int height = 2131297913;
      /**
       * The hh_ block runs from hh_audio_view at 2131297914 to hh_watermark_image at 2131298016,
       * one apart throughout. That is 103 consecutive values for the 103 fields in the block.
       */
      public static final int hh_audio_view = 2131297914;
      public static final int hh_audio_wave = 2131297915;
      public static final int hh_birthday_img = 2131297916;
      public static final int hh_bottom_margin = 2131297917;
      public static final int hh_bottom_new_layout = 2131297918;
      public static final int hh_bottom_old_layout = 2131297919;
      public static final int hh_buy_service_card = 2131297920;
      public static final int hh_calling_rate = 2131297921;
      public static final int hh_camera_closed_tips = 2131297922;
      public static final int hh_camera_open_icon = 2131297923;
      public static final int hh_camera_open_tips = 2131297924;
      public static final int hh_cancel_button = 2131297925;
      public static final int hh_card_bottom_name = 2131297926;
      public static final int hh_card_health_report = 2131297927;
      public static final int hh_card_id_layout = 2131297928;
      public static final int hh_certificate_close = 2131297929;
      public static final int hh_change_doctor = 2131297930;
      public static final int hh_chat_health_bg = 2131297931;
      public static final int hh_chat_tip = 2131297932;
      public static final int hh_close_btn = 2131297933;
      public static final int hh_close_certificate = 2131297934;
      public static final int hh_departInfo = 2131297935;
      public static final int hh_doctor_certificate = 2131297936;
      public static final int hh_doctor_render = 2131297937;
      public static final int hh_expert_info = 2131297938;
      public static final int hh_face_verify = 2131297939;
      public static final int hh_face_verify_tip = 2131297940;
      public static final int hh_guardian_face_verify = 2131297941;
      public static final int hh_hang_up = 2131297942;
      /**
       * The four hh_health_count_down_ fields with suffixes d, h, m and s take 2131297943 to
       * 2131297946. The order follows the text order of the suffix letters, which here coincides
       * with the numbers.
       */
      public static final int hh_health_count_down_d = 2131297943;
      public static final int hh_health_count_down_h = 2131297944;
      public static final int hh_health_count_down_m = 2131297945;
      public static final int hh_health_count_down_s = 2131297946;
      public static final int hh_health_countdown_container = 2131297947;
      public static final int hh_hospital = 2131297948;
      public static final int hh_icon = 2131297949;
      public static final int hh_id_card_text = 2131297950;
      public static final int hh_img_bg = 2131297951;
      public static final int hh_iv_speaking = 2131297952;
      public static final int hh_iv_tv_qr = 2131297953;
      public static final int hh_layout_container = 2131297954;
      public static final int hh_layout_video_container = 2131297955;
      public static final int hh_loading = 2131297956;
      public static final int hh_loading_bg = 2131297957;
      public static final int hh_loading_image = 2131297958;
      public static final int hh_loading_state_layout = 2131297959;
      public static final int hh_main_content = 2131297960;
      public static final int hh_member_edit_id_card = 2131297961;
      public static final int hh_more_function = 2131297962;
      public static final int hh_multi_av_item_surface = 2131297963;
      public static final int hh_multi_hangup_des = 2131297964;
      public static final int hh_multi_hangup_parent = 2131297965;
      public static final int hh_multi_loading_parent = 2131297966;
      public static final int hh_name = 2131297967;
      public static final int hh_open_camera_layout = 2131297968;
      public static final int hh_over_hearer = 2131297969;
      public static final int hh_phone_layout = 2131297970;
      public static final int hh_phone_line = 2131297971;
      public static final int hh_phone_text = 2131297972;
      public static final int hh_photo_button = 2131297973;
      public static final int hh_photo_view = 2131297974;
      public static final int hh_preview_imageview = 2131297975;
      public static final int hh_progress = 2131297976;
      public static final int hh_protocol_layout = 2131297977;
      public static final int hh_real_name = 2131297978;
      public static final int hh_real_name_parent = 2131297979;
      public static final int hh_real_name_tips = 2131297980;
      public static final int hh_real_name_view = 2131297981;
      public static final int hh_recycler = 2131297982;
      public static final int hh_relation_img = 2131297983;
      public static final int hh_relation_layout = 2131297984;
      public static final int hh_relation_line = 2131297985;
      public static final int hh_relation_text = 2131297986;
      public static final int hh_remote_default_load = 2131297987;
      public static final int hh_retake_button = 2131297988;
      public static final int hh_rts_bottom_layout = 2131297989;
      public static final int hh_sdk_icon = 2131297990;
      public static final int hh_sdk_more_list = 2131297991;
      public static final int hh_sdk_title = 2131297992;
      public static final int hh_send_button = 2131297993;
      public static final int hh_sex_img = 2131297994;
      public static final int hh_start_face_verify = 2131297995;
      public static final int hh_state_text = 2131297996;
      public static final int hh_submit_btn = 2131297997;
      public static final int hh_switch_button = 2131297998;
      public static final int hh_text_state_layout = 2131297999;
      public static final int hh_tips_text = 2131298000;
      /**
       * hh_title (2131298001), hh_sdk_title (2131297992) and hh_tv_tv_qr_title (2131298008) are
       * different constants. Using the one with the wrong stem compiles but names a different
       * identifier.
       */
      public static final int hh_title = 2131298001;
      public static final int hh_tv_health_tip = 2131298002;
      public static final int hh_tv_num = 2131298003;
      public static final int hh_tv_qr_close = 2131298004;
      public static final int hh_tv_showJob = 2131298005;
      public static final int hh_tv_tv_qr_countdown = 2131298006;
      public static final int hh_tv_tv_qr_subtitle = 2131298007;
      public static final int hh_tv_tv_qr_title = 2131298008;
      public static final int hh_tv_type = 2131298009;
      public static final int hh_user_icon = 2131298010;
      public static final int hh_video_layout_menus = 2131298011;
      public static final int hh_video_preview = 2131298012;
      public static final int hh_vip_card_new_layout = 2131298013;
      public static final int hh_vip_card_parent = 2131298014;
      public static final int hh_vip_exp = 2131298015;
      public static final int hh_watermark_image = 2131298016;
      /**
       * hide_in_inspector_tag is 2131298017, the first value after the hh_ block at 2131298016.
       * The field is an ordinary int like the rest.
       */
      public static final int hide_in_inspector_tag = 2131298017;
      public static final int hideable = 2131298018;
      public static final int hierarchy = 2131298019;
      public static final int highlight = 2131298020;
      public static final int hint = 2131298021;
      public static final int his_bind_title_tv = 2131298022;
      public static final int history_tag = 2131298023;
      /**
       * home (2131298024) and homeAsUp (2131298025) differ only by a suffix. Each has its own
       * value, so code must pick the exact one it means.
       */
      public static final int home = 2131298024;
      public static final int homeAsUp = 2131298025;
      public static final int home_space_blank_iv = 2131298026;
      public static final int honorRequest = 2131298027;
      public static final int horizontal = 2131298028;
      public static final int horizontal_only = 2131298029;
      public static final int horizontal_progress = 2131298030;
      /**
       * hour (2131298031), hour_unit_tv (2131298032) and hour_value (2131298033) follow one
       * another. Only the exact value is compared, not the shared stem.
       */
      public static final int hour = 2131298031;
      public static final int hour_unit_tv = 2131298032;
      public static final int hour_value = 2131298033;
      public static final int how_to_solve_tv = 2131298034;
      public static final int hp_buy_btn = 2131298035;
      public static final int hp_buy_tips = 2131298036;
      public static final int hp_card_bottom_btn = 2131298037;
      public static final int hp_card_buy_btn = 2131298038;
      public static final int hp_count = 2131298039;
      public static final int hp_item_content = 2131298040;
      public static final int hp_toolbar_top = 2131298041;
      public static final int hp_vip_card_title = 2131298042;
      public static final int hp_vip_item = 2131298043;
      public static final int hp_wait_doctor = 2131298044;
      /**
       * hpb is 2131298045, and hr, the last field, is 2131298046, the highest value shown. From
       * 2131297601 to 2131298046 there are 446 numbers, which matches the 446 fields declared from
       * fill_horizontal to hr.
       */
      public static final int hpb = 2131298045;
      /**
       * As the final field, hr closes the run. A field added after it with the next value,
       * 2131298047, would extend the sequence without changing any existing constant that callers
       * have compiled in.
       */
      public static final int hr = 2131298046;
  }
