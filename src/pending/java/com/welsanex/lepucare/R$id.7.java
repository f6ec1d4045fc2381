/*
 * Maps names of views and layout elements in the app's screens to int identifiers, one public
 * static final field per name, mostly in alphabetical order. The class holds no state and no
 * behavior: callers read a field by name and pass the int wherever a view id is expected, so the
 * name is the contract and the number is just a token. Constants with a literal initializer are
 * compile-time constants under Java rules, so code that reads them gets the value copied into it,
 * and can also use them as switch case labels. Changing one of those values therefore affects only
 * code compiled afterwards.
 */
package com.welsanex.lepucare;

/**
 * Declared final with only static members, so nothing extends it and no instance is needed; every
 * reference takes the form R$id.name and depends on the exact spelling of the field.
 */
public final class R$id {
  /**
   * Threshold fields come in duration and total pairs per band, and each pair sits on adjacent
   * values: for example, pr_high_duration is 0x7f090ff4 and pr_high_total is 0x7f090ff5. The
   * pairing exists only in the names; nothing ties the two numbers together.
   */
  public static final int threshold_oxy_95_less_total = 0x7f090ff1;
  public static final int threshold_oxy_95_more_duration = 0x7f090ff2;
  public static final int threshold_oxy_95_more_total = 0x7f090ff3;
  public static final int threshold_pr_high_duration = 0x7f090ff4;
  public static final int threshold_pr_high_total = 0x7f090ff5;
  public static final int threshold_pr_low_duration = 0x7f090ff6;
  public static final int threshold_pr_low_total = 0x7f090ff7;
  public static final int threshold_pr_mid_duration = 0x7f090ff8;
  public static final int threshold_pr_mid_total = 0x7f090ff9;
  /**
   * thumb_val and the time fields below sit in one contiguous run of values, 0x7f090ffa through
   * 0x7f090fff, except where a field has no initializer.
   */
  public static final int thumb_val = 0x7f090ffa;
  public static final int time = 0x7f090ffb;
  public static final int time_card = 0x7f090ffc;
  /**
   * Text order and value order differ here: time_card is 0x7f090ffc, this field is 0x7f091001
   * (five higher), and the next line goes back down to 0x7f090ffd. Lookups go by name, so moving
   * lines around changes no value and breaks no caller.
   */
  public static final int time_description_tv = 0x7f091001;
  public static final int time_duration = 0x7f090ffd;
  public static final int time_label = 0x7f091002;
  public static final int time_layout = 0x7f090ffe;
  public static final int time_ll = 0x7f091003;
  public static final int time_tag = 0x7f090fff;
  /**
   * Worked step: time_tag is 0x7f090fff, and one more gives 0x7f091000. The carry into the next
   * hex digit is ordinary counting and marks no group boundary.
   */
  public static final int time_text = 0x7f091000;
  public static final int time_to_fall_asleep_cl;
  public static final int time_to_fall_asleep_iv = 0x7f091005;
  public static final int time_to_fall_asleep_value_tv;
  public static final int time_tv = 0x7f091007;
  public static final int time_val = 0x7f091008;
  /**
   * timepicker and the tip fields are separate identifiers even where the names overlap (tip
   * versus tips). Each constant still needs a value distinct from the others so two views can be
   * told apart by id.
   */
  public static final int timepicker = 0x7f091009;
  public static final int tip = 0x7f09100a;
  public static final int tip_ble = 0x7f09100b;
  public static final int tip_catch_handle = 0x7f09100c;
  public static final int tip_effective_in_this_space_tv;
  public static final int tip_lead_two_iv;
  public static final int tip_one_iv = 0x7f09100f;
  public static final int tip_search_body_scale = 0x7f091010;
  public static final int tip_title_rl = 0x7f091011;
  public static final int tip_title_tv = 0x7f091012;
  public static final int tips = 0x7f091013;
  /**
   * The titile spelling must stay as written: renaming it here without changing every reference
   * breaks compilation wherever the old name is used.
   */
  public static final int titile_bind_tv = 0x7f091014;
  public static final int titile_tv = 0x7f091015;
  public static final int title = 0x7f091016;
  /**
   * Mixed naming styles, such as camelCase here and snake_case around it, are equally valid Java
   * identifiers. Callers must match the case exactly, because Java treats title_bar and titleBar
   * as different names.
   */
  public static final int titleDividerNoCustom = 0x7f091017;
  public static final int title_bar = 0x7f091018;
  public static final int title_bar_line = 0x7f091019;
  public static final int title_cl = 0x7f09101a;
  public static final int title_container = 0x7f09101b;
  public static final int title_hr_rl = 0x7f09101c;
  public static final int title_ic;
  public static final int title_icl;
  public static final int title_measurement_icl;
  /**
   * title_my is 0x7f091020, so the gap after title_hr_rl (0x7f09101c) is taken up by the fields
   * declared between them without a value.
   */
  public static final int title_my = 0x7f091020;
  public static final int title_pharmaceuticals_icl;
  public static final int title_sleep_cl;
  public static final int title_template = 0x7f091023;
  public static final int title_text = 0x7f091024;
  public static final int title_valid_date = 0x7f091025;
  /**
   * toggle through top_toolbar form an unbroken ascending run from 0x7f091026 to 0x7f091034, one
   * step per declared field.
   */
  public static final int toggle = 0x7f091026;
  public static final int tool_bar = 0x7f091027;
  public static final int toolbar = 0x7f091028;
  public static final int toolbar_bg = 0x7f091029;
  public static final int toolbar_layout = 0x7f09102a;
  public static final int toolbar_title = 0x7f09102b;
  public static final int tools = 0x7f09102c;
  /**
   * top, topPanel and top_layout are three different constants. Code that compares an id against
   * one of them matches only that exact value, never a prefix or family of names.
   */
  public static final int top = 0x7f09102d;
  public static final int topPanel = 0x7f09102e;
  public static final int top_battery = 0x7f09102f;
  public static final int top_layout = 0x7f091030;
  public static final int top_line = 0x7f091031;
  public static final int top_status_bar = 0x7f091032;
  public static final int top_to_bottom = 0x7f091033;
  public static final int top_toolbar = 0x7f091034;
  /**
   * The digits in these names are part of the identifier text only. total_70_79 holds 0x7f091036
   * and carries no numeric range, so code must not derive a band from the constant's value.
   */
  public static final int total_70 = 0x7f091035;
  public static final int total_70_79 = 0x7f091036;
  public static final int total_80_89 = 0x7f091037;
  public static final int total_90_94 = 0x7f091038;
  public static final int total_95_100 = 0x7f091039;
  public static final int total_time = 0x7f09103a;
  public static final int total_time_label = 0x7f09103b;
  public static final int touch_outside = 0x7f09103c;
  /**
   * transitionToEnd and transitionToStart are adjacent, 0x7f09103d and 0x7f09103e. As with the
   * other pairs, that adjacency is an ordering accident of this table and not something code can
   * count on.
   */
  public static final int transitionToEnd = 0x7f09103d;
  public static final int transitionToStart = 0x7f09103e;
  public static final int transition_current_scene = 0x7f09103f;
  public static final int transition_layout_save = 0x7f091040;
  public static final int transition_position = 0x7f091041;
  /**
   * transition_scene_layoutid_cache is just another int key among its neighbors here. Its value is
   * 0x7f091042, one step after transition_position.
   */
  public static final int transition_scene_layoutid_cache = 0x7f091042;
  public static final int transition_transform = 0x7f091043;
  /**
   * The trend fields run from 0x7f091044 to 0x7f091050 with no hole, which is why
   * trend_time_selector lands exactly thirteen steps above trend_body_fat_graphic_container.
   */
  public static final int trend_body_fat_graphic_container = 0x7f091044;
  public static final int trend_fatigue_graphic_container = 0x7f091045;
  public static final int trend_graphic_back = 0x7f091046;
  public static final int trend_graphic_container = 0x7f091047;
  public static final int trend_graphic_current_device = 0x7f091048;
  public static final int trend_graphic_description = 0x7f091049;
  public static final int trend_graphic_description_title = 0x7f09104a;
  public static final int trend_graphic_select_down_arrow = 0x7f09104b;
  public static final int trend_graphic_tool_bar = 0x7f09104c;
  public static final int trend_hr_graphic_container = 0x7f09104d;
  public static final int trend_oxy_graphic_container = 0x7f09104e;
  public static final int trend_sleep_graphic_container = 0x7f09104f;
  public static final int trend_time_selector = 0x7f091050;
  public static final int triangle = 0x7f091051;
  /**
   * tv1 is 0x7f091052 and tvCamera is 0x7f091055. The two values between belong to tvAMatch and
   * tvBMatch, which are declared between them without an initializer.
   */
  public static final int tv1 = 0x7f091052;
  public static final int tvAMatch;
  public static final int tvBMatch;
  public static final int tvCamera = 0x7f091055;
  public static final int tvCheck = 0x7f091056;
  public static final int tvContent = 0x7f091057;
  public static final int tvError = 0x7f091058;
  public static final int tvFolderName = 0x7f091059;
  public static final int tvImageNum = 0x7f09105a;
  public static final int tvTitle = 0x7f09105b;
  public static final int tvVoiceNum = 0x7f09105c;
  /**
   * The capital O in tv_O2_update is part of the name, and a reference written with a lower-case o
   * names a different field that does not exist here.
   */
  public static final int tv_O2_update = 0x7f09105d;
  public static final int tv_about_app = 0x7f09105e;
  public static final int tv_about_me = 0x7f09105f;
  public static final int tv_about_space = 0x7f091060;
  public static final int tv_about_text = 0x7f091061;
  public static final int tv_add_bp_date = 0x7f091062;
  public static final int tv_add_bp_time = 0x7f091063;
  public static final int tv_ai_report = 0x7f091064;
  public static final int tv_ai_result_text = 0x7f091065;
  /**
   * Analysis fields mix the spellings precent and percent, for example deep_duration_precent
   * beside eye_duration_percent. Each constant must be referenced exactly as spelled, since a
   * corrected spelling names a field the class does not have.
   */
  public static final int tv_analysis_avg_hr = 0x7f091066;
  public static final int tv_analysis_awake_times;
  public static final int tv_analysis_awake_times_estimate;
  public static final int tv_analysis_deep_duration;
  public static final int tv_analysis_deep_duration_estimate;
  public static final int tv_analysis_deep_duration_precent;
  /**
   * tv_analysis_duration is 0x7f09106c, which leaves five slots after tv_analysis_avg_hr
   * (0x7f091066). Those slots match the five uninitialized awake and deep fields declared between
   * them.
   */
  public static final int tv_analysis_duration = 0x7f09106c;
  public static final int tv_analysis_eye_duration;
  public static final int tv_analysis_eye_duration_estimate;
  public static final int tv_analysis_eye_duration_percent;
  public static final int tv_analysis_hr = 0x7f091070;
  public static final int tv_analysis_light_duration;
  public static final int tv_analysis_light_duration_estimate;
  public static final int tv_analysis_light_duration_precent;
  public static final int tv_analysis_max_hr = 0x7f091074;
  public static final int tv_analysis_min_hr = 0x7f091075;
  public static final int tv_analysis_note = 0x7f091076;
  public static final int tv_analysis_orderNo = 0x7f091077;
  public static final int tv_analysis_result = 0x7f091078;
  public static final int tv_analysis_time = 0x7f091079;
  public static final int tv_analysis_total_duration;
  public static final int tv_analysis_total_duration_estimate;
  public static final int tv_analysis_vip = 0x7f09107c;
  /**
   * The aoj20a fields run 0x7f09107d to 0x7f091080, one per line. The letters and digits in their
   * names are left as they stand.
   */
  public static final int tv_aoj20a_last_temperature = 0x7f09107d;
  public static final int tv_aoj20a_setting_name = 0x7f09107e;
  public static final int tv_aoj20a_temp_range = 0x7f09107f;
  public static final int tv_aoj20a_version = 0x7f091080;
  public static final int tv_app_version;
  /**
   * tv_app_version_val is 0x7f091082 while tv_app_version above it has no literal. The pair shares
   * a prefix only, and neither value is computed from the other.
   */
  public static final int tv_app_version_val = 0x7f091082;
  /**
   * appraisa and appraisal appear side by side as different prefixes. Each remains a distinct
   * constant, and callers must use whichever spelling the field carries.
   */
  public static final int tv_appraisa_again = 0x7f091083;
  public static final int tv_appraisa_complete = 0x7f091084;
  public static final int tv_appraisal_rating = 0x7f091085;
  public static final int tv_appraisal_rating_text = 0x7f091086;
  public static final int tv_assessment_level = 0x7f091087;
  public static final int tv_assessment_level_explain = 0x7f091088;
  public static final int tv_assessment_level_text = 0x7f091089;
  public static final int tv_assessment_time = 0x7f09108a;
  public static final int tv_audio_name = 0x7f09108b;
  public static final int tv_auto = 0x7f09108c;
  public static final int tv_auto_sport = 0x7f09108d;
  public static final int tv_auto_sport_value = 0x7f09108e;
  public static final int tv_auto_value = 0x7f09108f;
  public static final int tv_await_pay_money;
  public static final int tv_baby_ok = 0x7f091091;
  public static final int tv_baby_pullout_text = 0x7f091092;
  public static final int tv_back = 0x7f091093;
  public static final int tv_back_login;
  public static final int tv_backlight = 0x7f091095;
  public static final int tv_backlight_value = 0x7f091096;
  public static final int tv_banner;
  public static final int tv_bar_back = 0x7f091098;
  public static final int tv_battery_state = 0x7f091099;
  /**
   * From here through tv_bp2p the values again step by one per initialized field, for example
   * tv_bf_body_score_value at 0x7f09109a and tv_bind_bpm_step at 0x7f09109b.
   */
  public static final int tv_bf_body_score_value = 0x7f09109a;
  public static final int tv_bind_bpm_step = 0x7f09109b;
  public static final int tv_bind_er2_step = 0x7f09109c;
  public static final int tv_bind_office = 0x7f09109d;
  public static final int tv_bind_state = 0x7f09109e;
  public static final int tv_birth;
  public static final int tv_birth_val = 0x7f0910a0;
  public static final int tv_birthday = 0x7f0910a1;
  public static final int tv_blood_glu_result_value = 0x7f0910a2;
  public static final int tv_blood_glu_type = 0x7f0910a3;
  public static final int tv_body_fat = 0x7f0910a4;
  public static final int tv_bodyfat_bound_status = 0x7f0910a5;
  public static final int tv_bound_status = 0x7f0910a6;
  public static final int tv_bp = 0x7f0910a7;
  /**
   * The bp2p group spans 0x7f0910a8 to 0x7f0910b3, twelve consecutive values for twelve
   * consecutive lines, so no uninitialized field sits inside it.
   */
  public static final int tv_bp2p_idle_desc = 0x7f0910a8;
  public static final int tv_bp2p_idle_title = 0x7f0910a9;
  public static final int tv_bp2p_idle_wifi_name = 0x7f0910aa;
  public static final int tv_bp2p_interval = 0x7f0910ab;
  public static final int tv_bp2p_net_skip = 0x7f0910ac;
  public static final int tv_bp2p_result_error_text = 0x7f0910ad;
  public static final int tv_bp2p_result_title = 0x7f0910ae;
  public static final int tv_bp2p_setting_battery = 0x7f0910af;
  public static final int tv_bp2p_setting_name = 0x7f0910b0;
  public static final int tv_bp2p_setting_status = 0x7f0910b1;
  public static final int tv_bp2p_version = 0x7f0910b2;
  public static final int tv_bp2p_voice = 0x7f0910b3;
  /**
   * Blood-pressure text fields follow straight on from the bp2p group: tv_bp_control is
   * 0x7f0910b4, one above tv_bp2p_voice.
   */
  public static final int tv_bp_control = 0x7f0910b4;
  public static final int tv_bp_control_text = 0x7f0910b5;
  public static final int tv_bp_day_plan_text = 0x7f0910b6;
  public static final int tv_bp_desc = 0x7f0910b7;
  public static final int tv_bp_measuring_bp_value = 0x7f0910b8;
  public static final int tv_bp_measuring_state = 0x7f0910b9;
  public static final int tv_bp_measuring_stop = 0x7f0910ba;
  public static final int tv_bp_measuring_tips_tv = 0x7f0910bb;
  public static final int tv_bp_measuring_value_unit = 0x7f0910bc;
  public static final int tv_bp_monitoring = 0x7f0910bd;
  public static final int tv_bp_result_error_restart = 0x7f0910be;
  public static final int tv_bp_result_normal_restart = 0x7f0910bf;
  public static final int tv_bp_result_unit = 0x7f0910c0;
  public static final int tv_bp_result_values = 0x7f0910c1;
  public static final int tv_bp_rhythm = 0x7f0910c2;
  public static final int tv_bp_rhythm_text = 0x7f0910c3;
  public static final int tv_bp_state = 0x7f0910c4;
  public static final int tv_bp_three_times = 0x7f0910c5;
  public static final int tv_bp_trend = 0x7f0910c6;
  public static final int tv_bp_trend_text = 0x7f0910c7;
  public static final int tv_bp_value = 0x7f0910c8;
  public static final int tv_bp_volatility = 0x7f0910c9;
  public static final int tv_bp_volatility_text = 0x7f0910ca;
  public static final int tv_bp_weekly_time = 0x7f0910cb;
  /**
   * The bpm fields share a prefix but no structure: tv_bpm_morning, tv_bpm_morning_data and
   * tv_bpm_morning_text are three independent ids (0x7f0910d2 to 0x7f0910d4).
   */
  public static final int tv_bpm_bp_values = 0x7f0910cc;
  public static final int tv_bpm_conn_state = 0x7f0910cd;
  public static final int tv_bpm_dialog_title = 0x7f0910ce;
  public static final int tv_bpm_explain = 0x7f0910cf;
  public static final int tv_bpm_item_result = 0x7f0910d0;
  public static final int tv_bpm_item_time = 0x7f0910d1;
  public static final int tv_bpm_morning = 0x7f0910d2;
  public static final int tv_bpm_morning_data = 0x7f0910d3;
  public static final int tv_bpm_morning_text = 0x7f0910d4;
  public static final int tv_bpm_night = 0x7f0910d5;
  public static final int tv_bpm_night_data = 0x7f0910d6;
  public static final int tv_bpm_night_text = 0x7f0910d7;
  public static final int tv_bpm_offline_title = 0x7f0910d8;
  public static final int tv_bpm_ok = 0x7f0910d9;
  public static final int tv_bpm_pr_value = 0x7f0910da;
  public static final int tv_bpm_ready_title = 0x7f0910db;
  /**
   * tv_bpm_record_result sits between 0x7f0910db and 0x7f0910dd with no literal. The one value
   * between those neighbors is the only slot left for it in this run.
   */
  public static final int tv_bpm_record_result;
  public static final int tv_bpm_record_title = 0x7f0910dd;
  public static final int tv_bpm_result_error_title = 0x7f0910de;
  public static final int tv_bpm_result_error_value = 0x7f0910df;
  public static final int tv_branch_code = 0x7f0910e0;
  public static final int tv_branchcode_val = 0x7f0910e1;
  /**
   * Button-text fields run unbroken from 0x7f0910e2 to 0x7f0910fc, so tv_btn_year is twenty-six
   * steps above tv_btn_ai_analysis.
   */
  public static final int tv_btn_ai_analysis = 0x7f0910e2;
  public static final int tv_btn_amp_switcher = 0x7f0910e3;
  public static final int tv_btn_analysis = 0x7f0910e4;
  public static final int tv_btn_analysis_list_close = 0x7f0910e5;
  public static final int tv_btn_asymptomatic = 0x7f0910e6;
  public static final int tv_btn_back_close = 0x7f0910e7;
  public static final int tv_btn_bpm_connect = 0x7f0910e8;
  public static final int tv_btn_bpm_offline_start = 0x7f0910e9;
  public static final int tv_btn_bpm_start = 0x7f0910ea;
  public static final int tv_btn_cancel = 0x7f0910eb;
  public static final int tv_btn_confirm = 0x7f0910ec;
  public static final int tv_btn_date_end = 0x7f0910ed;
  public static final int tv_btn_date_start = 0x7f0910ee;
  public static final int tv_btn_day = 0x7f0910ef;
  public static final int tv_btn_ecg_record = 0x7f0910f0;
  public static final int tv_btn_er2_connect = 0x7f0910f1;
  public static final int tv_btn_fat = 0x7f0910f2;
  public static final int tv_btn_measure_tips = 0x7f0910f3;
  public static final int tv_btn_month = 0x7f0910f4;
  public static final int tv_btn_negative = 0x7f0910f5;
  public static final int tv_btn_positive = 0x7f0910f6;
  public static final int tv_btn_symptom = 0x7f0910f7;
  public static final int tv_btn_unanalyzed = 0x7f0910f8;
  public static final int tv_btn_wave_list_close = 0x7f0910f9;
  public static final int tv_btn_week = 0x7f0910fa;
  public static final int tv_btn_weight = 0x7f0910fb;
  public static final int tv_btn_year = 0x7f0910fc;
  /**
   * tv_burn_sn_code through tv_checkme_title continue the run from 0x7f0910fd to 0x7f091111, with
   * a hole at the uninitialized reset and setting_sn fields.
   */
  public static final int tv_burn_sn_code = 0x7f0910fd;
  public static final int tv_call = 0x7f0910fe;
  public static final int tv_call_count = 0x7f0910ff;
  public static final int tv_call_count_value = 0x7f091100;
  public static final int tv_call_mode = 0x7f091101;
  public static final int tv_call_mode_value = 0x7f091102;
  public static final int tv_camera = 0x7f091103;
  public static final int tv_camilo_gain = 0x7f091104;
  public static final int tv_cancel = 0x7f091105;
  public static final int tv_card_id = 0x7f091106;
  public static final int tv_category_name = 0x7f091107;
  public static final int tv_change_mode = 0x7f091108;
  public static final int tv_check_ai_report = 0x7f091109;
  public static final int tv_check_details = 0x7f09110a;
  public static final int tv_check_trend_graphic = 0x7f09110b;
  public static final int tv_checkme_dialog_disconnect = 0x7f09110c;
  public static final int tv_checkme_dialog_title = 0x7f09110d;
  public static final int tv_checkme_ok = 0x7f09110e;
  public static final int tv_checkme_reset;
  public static final int tv_checkme_setting_sn;
  public static final int tv_checkme_title = 0x7f091111;
  public static final int tv_checkme_unbind;
  public static final int tv_checkmeo2_monitoring;
  public static final int tv_checkmeo2_ordinary;
  public static final int tv_checkmeo2_remind_pr;
  public static final int tv_checkmeo2_remind_text;
  public static final int tv_close = 0x7f091117;
  /**
   * tv_code1 to tv_code4 hold 0x7f091118 to 0x7f09111b. Their values happen to be consecutive, but
   * nothing in this class guarantees that spacing, so indexing them as tv_code1 plus an offset
   * depends on the current numbering.
   */
  public static final int tv_code1 = 0x7f091118;
  public static final int tv_code2 = 0x7f091119;
  public static final int tv_code3 = 0x7f09111a;
  public static final int tv_code4 = 0x7f09111b;
  /**
   * The three condition labels and three descriptions below are each their own constant. The
   * trailing digit belongs to the name and is not an index into the value.
   */
  public static final int tv_condition1_label = 0x7f09111c;
  public static final int tv_condition2_label = 0x7f09111d;
  public static final int tv_condition3_label = 0x7f09111e;
  public static final int tv_confirm = 0x7f09111f;
  public static final int tv_connect = 0x7f091120;
  public static final int tv_connect_state = 0x7f091121;
  public static final int tv_connect_state_1 = 0x7f091122;
  public static final int tv_connected_status = 0x7f091123;
  public static final int tv_content = 0x7f091124;
  public static final int tv_control_text = 0x7f091125;
  public static final int tv_copy_cardid = 0x7f091126;
  public static final int tv_copy_iccid = 0x7f091127;
  public static final int tv_count = 0x7f091128;
  public static final int tv_current_data_time = 0x7f091129;
  public static final int tv_current_time = 0x7f09112a;
  /**
   * Customer-service fields come as value and label pairs, each label one step above its value
   * field, for example call at 0x7f09112b and call_label at 0x7f09112c.
   */
  public static final int tv_customer_service_call = 0x7f09112b;
  public static final int tv_customer_service_call_label = 0x7f09112c;
  public static final int tv_customer_service_email = 0x7f09112d;
  public static final int tv_customer_service_email_label = 0x7f09112e;
  /**
   * The tv_data fields run 0x7f09112f through 0x7f091135. tv_data_empty here and tv_empty further
   * down are unrelated ids despite the similar wording.
   */
  public static final int tv_data_date = 0x7f09112f;
  public static final int tv_data_empty = 0x7f091130;
  public static final int tv_data_head = 0x7f091131;
  public static final int tv_data_item_explain = 0x7f091132;
  public static final int tv_data_less = 0x7f091133;
  public static final int tv_data_source = 0x7f091134;
  public static final int tv_data_type = 0x7f091135;
  public static final int tv_date = 0x7f091136;
  public static final int tv_date_value = 0x7f091137;
  public static final int tv_del_rec_btn_cancel = 0x7f091138;
  public static final int tv_del_rec_btn_confirm = 0x7f091139;
  public static final int tv_delay;
  public static final int tv_delete;
  /**
   * tv_delta_bp_desc is 0x7f09113c, so the two values after tv_del_rec_btn_confirm (0x7f091139)
   * fall to the uninitialized tv_delay and tv_delete.
   */
  public static final int tv_delta_bp_desc = 0x7f09113c;
  public static final int tv_description1 = 0x7f09113d;
  public static final int tv_description2 = 0x7f09113e;
  public static final int tv_description3 = 0x7f09113f;
  public static final int tv_detail = 0x7f091140;
  /**
   * Detail fields switch between initialized and uninitialized entries. tv_detail_time at
   * 0x7f091147 follows four fields without literals after tv_detail_bpm_bp_unit at 0x7f091142.
   */
  public static final int tv_detail_bf_value = 0x7f091141;
  public static final int tv_detail_bpm_bp_unit = 0x7f091142;
  public static final int tv_detail_bpm_bp_value;
  public static final int tv_detail_bpm_note;
  public static final int tv_detail_bpm_pp;
  public static final int tv_detail_bpm_pr_value;
  public static final int tv_detail_time = 0x7f091147;
  public static final int tv_detail_title = 0x7f091148;
  public static final int tv_details_control = 0x7f091149;
  public static final int tv_details_rhythm = 0x7f09114a;
  public static final int tv_details_rhythm_text = 0x7f09114b;
  public static final int tv_details_trend = 0x7f09114c;
  public static final int tv_details_volatility = 0x7f09114d;
  /**
   * The detection plan fields are adjacent (0x7f09114e to 0x7f091151), each its own key with no
   * relationship implied by the numbers.
   */
  public static final int tv_detection_plan_bp = 0x7f09114e;
  public static final int tv_detection_plan_day = 0x7f09114f;
  public static final int tv_detection_plan_text = 0x7f091150;
  public static final int tv_detection_plan_use = 0x7f091151;
  /**
   * Device fields often come in name and _val pairs, such as tv_device_sn at 0x7f091164 and
   * tv_device_sn_val at 0x7f091165. The pairing is by naming only.
   */
  public static final int tv_device_address = 0x7f091152;
  public static final int tv_device_bl_ver = 0x7f091153;
  public static final int tv_device_bl_ver_val = 0x7f091154;
  public static final int tv_device_boot_hint = 0x7f091155;
  public static final int tv_device_branch_code = 0x7f091156;
  public static final int tv_device_branch_code_val = 0x7f091157;
  public static final int tv_device_conn_state;
  public static final int tv_device_fw_ver = 0x7f091159;
  public static final int tv_device_fw_ver_val = 0x7f09115a;
  public static final int tv_device_hw_ver = 0x7f09115b;
  public static final int tv_device_hw_ver_val = 0x7f09115c;
  public static final int tv_device_info = 0x7f09115d;
  public static final int tv_device_mac = 0x7f09115e;
  public static final int tv_device_name;
  public static final int tv_device_power;
  public static final int tv_device_pro_ver = 0x7f091161;
  public static final int tv_device_pro_ver_val = 0x7f091162;
  public static final int tv_device_retry = 0x7f091163;
  public static final int tv_device_sn = 0x7f091164;
  public static final int tv_device_sn_val = 0x7f091165;
  public static final int tv_device_state_tip = 0x7f091166;
  public static final int tv_device_type = 0x7f091167;
  public static final int tv_device_update = 0x7f091168;
  public static final int tv_device_ver_val = 0x7f091169;
  public static final int tv_diagnosis = 0x7f09116a;
  /**
   * The dialog fields span 0x7f09116b to 0x7f091176. A view looked up with one of these ids only
   * matches if the layout assigned that same constant.
   */
  public static final int tv_dialog_admin_activate_title = 0x7f09116b;
  public static final int tv_dialog_admin_download_title = 0x7f09116c;
  public static final int tv_dialog_buy = 0x7f09116d;
  public static final int tv_dialog_buy_money = 0x7f09116e;
  public static final int tv_dialog_buy_title = 0x7f09116f;
  public static final int tv_dialog_content = 0x7f091170;
  public static final int tv_dialog_custom_position_tv = 0x7f091171;
  public static final int tv_dialog_custom_tv = 0x7f091172;
  public static final int tv_dialog_land_title = 0x7f091173;
  public static final int tv_dialog_loading_indicator = 0x7f091174;
  public static final int tv_dialog_msg = 0x7f091175;
  public static final int tv_dialog_title = 0x7f091176;
  public static final int tv_dietary_advice = 0x7f091177;
  public static final int tv_distance = 0x7f091178;
  public static final int tv_distance_value = 0x7f091179;
  public static final int tv_doctor_analyse = 0x7f09117a;
  public static final int tv_download_note = 0x7f09117b;
  public static final int tv_duoek_scan_device_title = 0x7f09117c;
  public static final int tv_duration = 0x7f09117d;
  /**
   * The ECG fields continue the run from 0x7f09117e to 0x7f091184. tv_ecg_time_duration and
   * tv_duration above are separate constants despite the shared word.
   */
  public static final int tv_ecg_ai = 0x7f09117e;
  public static final int tv_ecg_float_msg = 0x7f09117f;
  public static final int tv_ecg_hr_value = 0x7f091180;
  public static final int tv_ecg_msg = 0x7f091181;
  public static final int tv_ecg_recording_time = 0x7f091182;
  public static final int tv_ecg_time_duration = 0x7f091183;
  public static final int tv_ecg_type = 0x7f091184;
  public static final int tv_ele = 0x7f091185;
  public static final int tv_electric_reminder = 0x7f091186;
  /**
   * The tv_empty variants, 0x7f091187 to 0x7f09118c, are six distinct ids. A check against one of
   * them does not cover the others.
   */
  public static final int tv_empty = 0x7f091187;
  public static final int tv_empty_check_trend_graphic = 0x7f091188;
  public static final int tv_empty_day_plan_text = 0x7f091189;
  public static final int tv_empty_morning_text = 0x7f09118a;
  public static final int tv_empty_tip = 0x7f09118b;
  public static final int tv_empty_today_progress = 0x7f09118c;
  /**
   * The er fields close the class at 0x7f091191. Any constant added after this line needs a value
   * that no other field here already uses.
   */
  public static final int tv_er1_marking = 0x7f09118d;
  public static final int tv_er2_battery_power = 0x7f09118e;
  public static final int tv_er2_conn_state = 0x7f09118f;
  public static final int tv_er2_device_offline = 0x7f091190;
  public static final int tv_er3_setting_battery = 0x7f091191;
}
