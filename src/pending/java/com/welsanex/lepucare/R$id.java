/*
 * Holds int constants that name views and related elements in the application's layouts, one field
 * per name, for code to pass to view lookups instead of bare numbers. Every initialized value
 * shares the high half 0x7f09 and varies only in the low 16 bits, climbing by one from
 * data_type_tv at 0x7f090378 to fill at 0x7f090540. Fields written with a hex literal are
 * compile-time constants that callers copy into their own bytecode. Fields without an initializer
 * are blank finals, which callers read at runtime instead. No method or mutable state is involved;
 * the class is only a lookup table of names.
 */
package com.welsanex.lepucare;

/**
 * This excerpt holds a run of the resource-identifier constants for views in the
 * application's layouts, from data_type_tv through fill. The rest of the class is
 * in other parts of the file.
 */
public final class R$id {
    /**
     * Having no initializer makes this a blank static final, which Java allows to be assigned
     * exactly once before class initialization ends. Since it is not a constant expression, code
     * cannot use it as a switch case label. Callers read it from the class at runtime rather than
     * inlining a literal.
     */
    public static final int date;
    /**
     * Worked split of the value: 0x7f090378 has high half 0x7f09, shared by every initialized
     * field here, and low half 0x0378, which is 888 in decimal. The next field, data_unit_tv,
     * holds 0x7f090379, one higher. Any new value must not reuse a number another field already
     * holds, or two names would resolve to the same view.
     */
    public static final int data_type_tv = 0x7f090378;
    public static final int data_unit_tv = 0x7f090379;
    public static final int data_weight_tv = 0x7f09037a;
    public static final int data_weight_unit_tv = 0x7f09037b;
    /**
     * The literal initializers make these fields constant expressions, so the compiler copies each
     * number into every class that reads it. Changing a value here without recompiling those
     * callers would leave the old number in them.
     */
    public static final int date_card = 0x7f09037d;
    public static final int date_month = 0x7f09037e;
    public static final int date_week = 0x7f09037f;
    public static final int date_year = 0x7f090380;
    /**
     * The values follow declaration order, not alphabetical order. date_picker_actions gets
     * 0x7f090381, one above date_year at 0x7f090380, although its name sorts before date_week.
     */
    public static final int date_picker_actions = 0x7f090381;
    public static final int day = 0x7f090382;
    public static final int day_date_btn = 0x7f090383;
    /**
     * Like date above, these two are blank finals rather than constants. Code that must match on
     * them has to use if/else comparisons, not switch cases, and it always sees whatever single
     * value the class ends up assigning.
     */
    public static final int day_plan_iv;
    public static final int day_plan_tv;
    /**
     * These camelCase names share the same integer space as the snake_case view names around them.
     * The only rule the numbers keep is uniqueness, so 0x7f090386 here must differ from every
     * other field regardless of naming style.
     */
    public static final int decelerate = 0x7f090386;
    public static final int decelerateAndComplete = 0x7f090387;
    public static final int decor_content_parent = 0x7f090388;
    public static final int defaultEffect = 0x7f090389;
    public static final int default_activity_button = 0x7f09038a;
    public static final int default_mode = 0x7f09038b;
    public static final int delegate_container = 0x7f09038c;
    /**
     * Two more blank finals sit inside an otherwise literal-initialized run. delete_space_name_tv
     * right after them carries 0x7f09038f, so the numeric sequence resumes with literals there.
     */
    public static final int delete_or_add_iv;
    public static final int delete_schedule_btn;
    public static final int delete_space_name_tv = 0x7f09038f;
    public static final int deltaRelative = 0x7f090390;
    public static final int dependency_ordering = 0x7f090391;
    public static final int depth = 0x7f090392;
    public static final int des = 0x7f090393;
    public static final int des_awake = 0x7f090394;
    public static final int des_deep_sleep = 0x7f090395;
    public static final int des_light_sleep = 0x7f090396;
    public static final int des_sleep = 0x7f090397;
    public static final int des_speed_eye = 0x7f090398;
    public static final int description_tv = 0x7f090399;
    /**
     * The design_ prefixed fields take five consecutive values, 0x7f09039a through 0x7f09039e.
     * Each is a distinct int, so a lookup by one of them cannot return the element registered
     * under another.
     */
    public static final int design_bottom_sheet = 0x7f09039a;
    public static final int design_menu_item_action_area = 0x7f09039b;
    public static final int design_menu_item_action_area_stub = 0x7f09039c;
    public static final int design_menu_item_text = 0x7f09039d;
    public static final int design_navigation_view = 0x7f09039e;
    public static final int detail = 0x7f09039f;
    public static final int dev_tips_incoming = 0x7f0903a0;
    /**
     * device_connect_tip_tv has no literal. The literal-initialized device_ fields that follow run
     * from 0x7f0903a2 to 0x7f0903b0 in declaration order.
     */
    public static final int device_connect_tip_tv;
    public static final int device_ic_type = 0x7f0903a2;
    public static final int device_icon = 0x7f0903a3;
    public static final int device_image = 0x7f0903a4;
    public static final int device_list_rv = 0x7f0903a5;
    public static final int device_list_view = 0x7f0903a6;
    public static final int device_name = 0x7f0903a7;
    public static final int device_name_n = 0x7f0903a8;
    public static final int device_name_tv = 0x7f0903a9;
    public static final int device_setting = 0x7f0903aa;
    public static final int device_state_tip = 0x7f0903ab;
    public static final int device_title = 0x7f0903ac;
    public static final int device_type_iv = 0x7f0903ad;
    public static final int device_type_rl = 0x7f0903ae;
    public static final int device_unbind = 0x7f0903af;
    public static final int devices_type_rv = 0x7f0903b0;
    public static final int diagnose = 0x7f0903b1;
    /**
     * The dialog_ run spans 0x7f0903b2 to 0x7f0903dc, which is 43 consecutive values for 43
     * declarations. Code that finds a dialog's child views passes one of these ints. Dialog
     * layouts that use different names each get their own number, even when the names differ only
     * by a suffix, as dialog_title and dialog_title_tv do.
     */
    public static final int dialog_2_image = 0x7f0903b2;
    public static final int dialog_2_tip = 0x7f0903b3;
    public static final int dialog_baby_line_v = 0x7f0903b4;
    public static final int dialog_baby_use_succ_tv = 0x7f0903b5;
    public static final int dialog_bp_dbp = 0x7f0903b6;
    public static final int dialog_bp_dbp_value = 0x7f0903b7;
    public static final int dialog_bp_sbp = 0x7f0903b8;
    public static final int dialog_bp_sbp_value = 0x7f0903b9;
    public static final int dialog_bp_test_ic = 0x7f0903ba;
    public static final int dialog_btn_confirm = 0x7f0903bb;
    public static final int dialog_button = 0x7f0903bc;
    public static final int dialog_calendar_before = 0x7f0903bd;
    public static final int dialog_calendar_date = 0x7f0903be;
    public static final int dialog_calendar_next = 0x7f0903bf;
    public static final int dialog_cancel = 0x7f0903c0;
    public static final int dialog_cellphone_number = 0x7f0903c1;
    public static final int dialog_close = 0x7f0903c2;
    public static final int dialog_content = 0x7f0903c3;
    public static final int dialog_icon = 0x7f0903c4;
    public static final int dialog_msg = 0x7f0903c5;
    public static final int dialog_note_title = 0x7f0903c6;
    public static final int dialog_ok = 0x7f0903c7;
    public static final int dialog_pb_test = 0x7f0903c8;
    public static final int dialog_secret_et = 0x7f0903c9;
    public static final int dialog_service_cancel = 0x7f0903ca;
    public static final int dialog_service_ok = 0x7f0903cb;
    public static final int dialog_service_phone = 0x7f0903cc;
    public static final int dialog_service_title = 0x7f0903cd;
    public static final int dialog_spinner = 0x7f0903ce;
    public static final int dialog_standby = 0x7f0903cf;
    public static final int dialog_title = 0x7f0903d0;
    public static final int dialog_title_tv = 0x7f0903d1;
    public static final int dialog_tv_analysis_content = 0x7f0903d2;
    public static final int dialog_tv_analysis_result = 0x7f0903d3;
    public static final int dialog_tv_bp_error = 0x7f0903d4;
    public static final int dialog_tv_btn_confirm = 0x7f0903d5;
    public static final int dialog_tv_msg = 0x7f0903d6;
    public static final int dialog_tv_msg_1 = 0x7f0903d7;
    public static final int dialog_tv_msg_tips = 0x7f0903d8;
    public static final int dialog_tv_test_prepare = 0x7f0903d9;
    public static final int dialog_tv_title = 0x7f0903da;
    public static final int dialog_wheel_picker = 0x7f0903db;
    public static final int dialog_work_time = 0x7f0903dc;
    /**
     * A blank final between two literal fields. dialog_work_time holds 0x7f0903dc and dimensions
     * holds 0x7f0903de, so only its runtime value, not a literal, identifies this element.
     */
    public static final int diastolic_low_pressure_item;
    public static final int dimensions = 0x7f0903de;
    public static final int direct = 0x7f0903df;
    public static final int disableHome = 0x7f0903e0;
    public static final int disableIntraAutoTransition = 0x7f0903e1;
    public static final int disablePostScroll = 0x7f0903e2;
    public static final int disableScroll = 0x7f0903e3;
    public static final int disabled = 0x7f0903e4;
    public static final int disagree = 0x7f0903e5;
    public static final int disjoint = 0x7f0903e6;
    public static final int disposable = 0x7f0903e7;
    /**
     * distance is another blank final. divider right after it resumes the literal values at
     * 0x7f0903e9.
     */
    public static final int distance;
    public static final int divider = 0x7f0903e9;
    public static final int doctor_bind_office = 0x7f0903ea;
    public static final int doctor_s_interpretation_of_the_prompts = 0x7f0903eb;
    public static final int done = 0x7f0903ec;
    public static final int done_img = 0x7f0903ed;
    public static final int done_tag = 0x7f0903ee;
    public static final int done_text = 0x7f0903ef;
    public static final int dot = 0x7f0903f0;
    public static final int downLayout = 0x7f0903f1;
    public static final int down_btn;
    public static final int down_load_btn = 0x7f0903f3;
    /**
     * Here the values depart from declaration order. download_num, declared second, holds
     * 0x7f0903f7, while download_text and download_tip, declared after it, hold 0x7f0903f5 and
     * 0x7f0903f6. Lookups go only by value, so the order of declarations has no effect on which
     * view a name finds.
     */
    public static final int download_img = 0x7f0903f4;
    public static final int download_num = 0x7f0903f7;
    public static final int download_text = 0x7f0903f5;
    public static final int download_tip = 0x7f0903f6;
    /**
     * The eight drag fields take 0x7f0903f8 through 0x7f0903ff, one per name, with no repeats
     * among them.
     */
    public static final int dragAnticlockwise = 0x7f0903f8;
    public static final int dragClockwise = 0x7f0903f9;
    public static final int dragDown = 0x7f0903fa;
    public static final int dragEnd = 0x7f0903fb;
    public static final int dragLeft = 0x7f0903fc;
    public static final int dragRight = 0x7f0903fd;
    public static final int dragStart = 0x7f0903fe;
    public static final int dragUp = 0x7f0903ff;
    /**
     * drop4_times is a blank final, while its neighbours drop4p through drop4p_value are constants
     * from 0x7f090401 to 0x7f090404.
     */
    public static final int drop4_times;
    public static final int drop4p = 0x7f090401;
    public static final int drop4p_tag = 0x7f090402;
    public static final int drop4p_unit = 0x7f090403;
    public static final int drop4p_value = 0x7f090404;
    public static final int dropdown_menu = 0x7f090405;
    public static final int drops3_per_hour_value = 0x7f090406;
    public static final int drops3_value = 0x7f090407;
    public static final int drops4_per_hour_value = 0x7f090408;
    public static final int drops4_value = 0x7f090409;
    public static final int drops90_time_value = 0x7f09040a;
    public static final int drops90_value = 0x7f09040b;
    public static final int drug = 0x7f09040c;
    /**
     * Most drug_ fields in this run are blank finals. Only drug_name_ll at 0x7f090411 and
     * drug_number_tv at 0x7f090415 carry literals, so most of these names are not usable as case
     * labels.
     */
    public static final int drug_dose_piv;
    public static final int drug_dose_unit_piv;
    public static final int drug_frequency_piv;
    public static final int drug_name_edit;
    public static final int drug_name_ll = 0x7f090411;
    public static final int drug_name_measurement_piv;
    public static final int drug_name_piv;
    public static final int drug_name_tv;
    public static final int drug_number_tv = 0x7f090415;
    /**
     * duoek_ fields mix literal and blank declarations. duoek_tip_three_iv has 0x7f090419, while
     * its siblings duoek_tip_one_iv and duoek_tip_two_iv, declared just before and after it, have
     * none.
     */
    public static final int duoek_factory_reset_end_tv_title = 0x7f090416;
    public static final int duoek_factory_reset_tv_title = 0x7f090417;
    public static final int duoek_tip_one_iv;
    public static final int duoek_tip_three_iv = 0x7f090419;
    public static final int duoek_tip_two_iv;
    public static final int duoek_tv_pin_tip_end = 0x7f09041b;
    public static final int duoek_tv_pin_tip_step_1 = 0x7f09041c;
    public static final int duoek_tv_pin_tip_step_2 = 0x7f09041d;
    /**
     * duration_70 through duration_95_100 take 0x7f09041f to 0x7f090423. The numbers in these
     * names are part of the identifiers and are unrelated to the ids they hold.
     */
    public static final int duration = 0x7f09041e;
    public static final int duration_70 = 0x7f09041f;
    public static final int duration_70_79 = 0x7f090420;
    public static final int duration_80_89 = 0x7f090421;
    public static final int duration_90_94 = 0x7f090422;
    public static final int duration_95_100 = 0x7f090423;
    public static final int duration_sport;
    public static final int duration_total;
    public static final int duration_tv = 0x7f090426;
    public static final int duration_value = 0x7f090427;
    public static final int dynamic = 0x7f090428;
    public static final int early_morning_blood_pressure_tv;
    public static final int easeIn = 0x7f09042a;
    public static final int easeInOut = 0x7f09042b;
    public static final int easeOut = 0x7f09042c;
    public static final int east = 0x7f09042d;
    /**
     * Twelve ecgView fields with no initializers, one per name from ecgViewAVF to ecgViewV6. Java
     * identifiers are case-sensitive, so ecgViewI here and ecg_view_I further down are separate
     * fields, and nothing in the declarations ties their values together.
     */
    public static final int ecgViewAVF;
    public static final int ecgViewAVL;
    public static final int ecgViewAVR;
    public static final int ecgViewI;
    public static final int ecgViewII;
    public static final int ecgViewIII;
    public static final int ecgViewV1;
    public static final int ecgViewV2;
    public static final int ecgViewV3;
    public static final int ecgViewV4;
    public static final int ecgViewV5;
    public static final int ecgViewV6;
    /**
     * ecg_abnormal_alerts_tv at 0x7f09043a is the first literal after that block of blank finals.
     * The literal ecg_ fields that follow climb by one except where a blank final interrupts.
     */
    public static final int ecg_abnormal_alerts_tv = 0x7f09043a;
    public static final int ecg_bkg_I;
    public static final int ecg_bpm = 0x7f09043c;
    public static final int ecg_duration_tip_ll = 0x7f09043d;
    public static final int ecg_duration_tv = 0x7f09043e;
    public static final int ecg_fullscreen = 0x7f09043f;
    public static final int ecg_gain = 0x7f090440;
    public static final int ecg_item_iv = 0x7f090441;
    public static final int ecg_layout = 0x7f090442;
    public static final int ecg_lead_off;
    public static final int ecg_lead_step_two_off;
    public static final int ecg_report_container = 0x7f090445;
    public static final int ecg_result_tv = 0x7f090446;
    public static final int ecg_set_speed_rb = 0x7f090447;
    public static final int ecg_speed = 0x7f090448;
    public static final int ecg_time = 0x7f090449;
    public static final int ecg_time_val = 0x7f09044a;
    public static final int ecg_view = 0x7f09044b;
    /**
     * The ecg_view_ fields for each lead come as a base name, an _rl suffix and a _tv suffix,
     * which are three distinct constants. Changing one does not change the others.
     */
    public static final int ecg_view_I;
    public static final int ecg_view_II;
    public static final int ecg_view_III;
    public static final int ecg_view_III_rl;
    public static final int ecg_view_III_tv = 0x7f090450;
    public static final int ecg_view_II_rl;
    public static final int ecg_view_II_tv = 0x7f090452;
    public static final int ecg_view_I_rl;
    public static final int ecg_view_I_tv = 0x7f090454;
    public static final int ecg_view_V1;
    public static final int ecg_view_V1_rl;
    public static final int ecg_view_V1_tv;
    public static final int ecg_view_V2;
    public static final int ecg_view_V2_rl;
    public static final int ecg_view_V2_tv;
    public static final int ecg_view_V3;
    public static final int ecg_view_V3_rl;
    public static final int ecg_view_V3_tv;
    public static final int ecg_view_V4;
    public static final int ecg_view_V4_rl;
    public static final int ecg_view_V4_tv;
    public static final int ecg_view_V5;
    public static final int ecg_view_V5_rl;
    public static final int ecg_view_V5_tv;
    public static final int ecg_view_V6;
    public static final int ecg_view_V6_rl;
    public static final int ecg_view_V6_tv;
    /**
     * For the aVF, aVL and aVR leads, only the base aVF field and the three _tv fields carry
     * literals: 0x7f090467, 0x7f090469, 0x7f09046c and 0x7f09046f. The _rl fields, and the aVL and
     * aVR base fields, are blank finals.
     */
    public static final int ecg_view_aVF = 0x7f090467;
    public static final int ecg_view_aVF_rl;
    public static final int ecg_view_aVF_tv = 0x7f090469;
    public static final int ecg_view_aVL;
    public static final int ecg_view_aVL_rl;
    public static final int ecg_view_aVL_tv = 0x7f09046c;
    public static final int ecg_view_aVR;
    public static final int ecg_view_aVR_rl;
    public static final int ecg_view_aVR_tv = 0x7f09046f;
    /**
     * The edit_ run goes from 0x7f090470 to 0x7f090484, one value per declaration, so a name's
     * position in this run fixes its offset from 0x7f090470.
     */
    public static final int edit_add_bp_dbp = 0x7f090470;
    public static final int edit_add_bp_pr = 0x7f090471;
    public static final int edit_add_bp_sbp = 0x7f090472;
    public static final int edit_basic_info_tv = 0x7f090473;
    public static final int edit_bp2p_password = 0x7f090474;
    public static final int edit_head_img = 0x7f090475;
    public static final int edit_line1_v = 0x7f090476;
    public static final int edit_line_v = 0x7f090477;
    public static final int edit_line_v1 = 0x7f090478;
    public static final int edit_medication_plan_tv = 0x7f090479;
    public static final int edit_plan_exercise_iv = 0x7f09047a;
    public static final int edit_plan_medication_iv = 0x7f09047b;
    public static final int edit_plan_remind_tv = 0x7f09047c;
    public static final int edit_plan_sleep_iv = 0x7f09047d;
    public static final int edit_plan_sleep_tv = 0x7f09047e;
    public static final int edit_plan_tv = 0x7f09047f;
    public static final int edit_query = 0x7f090480;
    public static final int edit_remark_content = 0x7f090481;
    public static final int edit_reminder_notice_cl = 0x7f090482;
    public static final int edit_space_name_tv = 0x7f090483;
    public static final int edit_space_rl = 0x7f090484;
    /**
     * A blank final between edit_space_rl at 0x7f090484 and elastic at 0x7f090486.
     */
    public static final int effective_measurement_duration_tv;
    public static final int elastic = 0x7f090486;
    public static final int electricity_tv = 0x7f090487;
    public static final int emergency_delete = 0x7f090488;
    public static final int emergency_edit = 0x7f090489;
    public static final int emergency_name = 0x7f09048a;
    public static final int emergency_phone = 0x7f09048b;
    public static final int emergency_phone_number = 0x7f09048c;
    public static final int empty_bg_iv = 0x7f09048d;
    /**
     * empty_ fields mix blank finals (empty_dashboard_gp, empty_ic, empty_not_connect_gp,
     * empty_plan_ll) with literals from 0x7f09048d to 0x7f0904a0. The blank ones cannot be inlined
     * by callers.
     */
    public static final int empty_dashboard_gp;
    public static final int empty_data_describe1_tv = 0x7f09048f;
    public static final int empty_data_describe_tv = 0x7f090490;
    public static final int empty_health_programme_iv = 0x7f090491;
    public static final int empty_ic;
    public static final int empty_iv = 0x7f090493;
    public static final int empty_layout = 0x7f090494;
    public static final int empty_not_connect_gp;
    public static final int empty_plan_bg_iv = 0x7f090496;
    public static final int empty_plan_ll;
    public static final int empty_tip_btn = 0x7f090498;
    public static final int empty_tip_tv = 0x7f090499;
    public static final int empty_tv = 0x7f09049a;
    public static final int empty_view = 0x7f09049b;
    public static final int empty_view_button = 0x7f09049c;
    public static final int empty_view_content = 0x7f09049d;
    public static final int empty_view_detail = 0x7f09049e;
    public static final int empty_view_loading = 0x7f09049f;
    public static final int empty_view_title = 0x7f0904a0;
    public static final int enable_service_text = 0x7f0904a1;
    public static final int end = 0x7f0904a2;
    public static final int endToStart = 0x7f0904a3;
    /**
     * end_evaluation_btn, end_monitoring_btn and end_time_tv are blank finals. end_padder,
     * end_time and end_time_value have literal values.
     */
    public static final int end_evaluation_btn;
    public static final int end_monitoring_btn;
    public static final int end_padder = 0x7f0904a6;
    public static final int end_time = 0x7f0904a7;
    public static final int end_time_tv;
    public static final int end_time_value = 0x7f0904a9;
    public static final int enter = 0x7f0904aa;
    public static final int enterAlways = 0x7f0904ab;
    public static final int enterAlwaysCollapsed = 0x7f0904ac;
    /**
     * The er1_ through er3_ fields run in declaration order from 0x7f0904ad to 0x7f0904b9, each
     * value unique.
     */
    public static final int er1_banner_desc_1 = 0x7f0904ad;
    public static final int er1_banner_desc_2 = 0x7f0904ae;
    public static final int er1_banner_img = 0x7f0904af;
    public static final int er1_banner_title = 0x7f0904b0;
    public static final int er1_banner_wearing_sex = 0x7f0904b1;
    public static final int er1_detail_rl = 0x7f0904b2;
    public static final int er1_detail_root_cl = 0x7f0904b3;
    public static final int er1_measure_tip = 0x7f0904b4;
    public static final int er1_title = 0x7f0904b5;
    public static final int er2_bind_step = 0x7f0904b6;
    public static final int er2_layout_cy = 0x7f0904b7;
    public static final int er3_not_bound_iv = 0x7f0904b8;
    public static final int er3_not_connect_iv = 0x7f0904b9;
    public static final int er_analysis_note = 0x7f0904ba;
    public static final int error_bg = 0x7f0904bb;
    public static final int error_frame = 0x7f0904bc;
    public static final int error_icon = 0x7f0904bd;
    public static final int error_tips = 0x7f0904be;
    public static final int error_tips_layout = 0x7f0904bf;
    public static final int error_x = 0x7f0904c0;
    /**
     * Many et_ names differ only in the middle, such as et_forget_pwd and et_forget_pre_pwd, or
     * et_login_phone and et_register_phone. Each still has its own value, so picking the wrong
     * constant silently targets a different input field instead of failing. et_input_SN keeps its
     * mixed case as part of the identifier.
     */
    public static final int et_add_title = 0x7f0904c1;
    public static final int et_code = 0x7f0904c2;
    public static final int et_dialog_admin_activate_hint = 0x7f0904c3;
    public static final int et_emergency_phone = 0x7f0904c4;
    public static final int et_forget_confirm_pwd = 0x7f0904c5;
    public static final int et_forget_phone = 0x7f0904c6;
    public static final int et_forget_pre_pwd = 0x7f0904c7;
    public static final int et_forget_pwd = 0x7f0904c8;
    public static final int et_forget_verification = 0x7f0904c9;
    public static final int et_hardware_version = 0x7f0904ca;
    public static final int et_hh_card_no = 0x7f0904cb;
    public static final int et_hh_phone = 0x7f0904cc;
    public static final int et_hh_real_name = 0x7f0904cd;
    public static final int et_input_SN = 0x7f0904ce;
    public static final int et_input_branch_code = 0x7f0904cf;
    public static final int et_login_phone = 0x7f0904d0;
    public static final int et_login_pwd = 0x7f0904d1;
    public static final int et_manual_dbp = 0x7f0904d2;
    public static final int et_manual_note = 0x7f0904d3;
    public static final int et_manual_sbp = 0x7f0904d4;
    /**
     * et_medical, et_medication_taking_records, et_phone and et_remark have no literal and are
     * read at runtime. The et_ fields between them are compile-time constants.
     */
    public static final int et_medical;
    public static final int et_medication_taking_records;
    public static final int et_name = 0x7f0904d7;
    public static final int et_note_edit = 0x7f0904d8;
    public static final int et_phone;
    public static final int et_real_people_id = 0x7f0904da;
    public static final int et_real_people_name = 0x7f0904db;
    public static final int et_real_people_phone = 0x7f0904dc;
    public static final int et_register_phone = 0x7f0904dd;
    public static final int et_register_pwd = 0x7f0904de;
    public static final int et_register_user_name = 0x7f0904df;
    public static final int et_register_verification = 0x7f0904e0;
    public static final int et_remark;
    public static final int et_verification = 0x7f0904e2;
    public static final int evaluate_complete_layout = 0x7f0904e3;
    public static final int evaluation_principle_ll = 0x7f0904e4;
    public static final int evaluation_principle_tip_tv = 0x7f0904e5;
    public static final int evaluation_principle_title_tv = 0x7f0904e6;
    public static final int every_day_tv = 0x7f0904e7;
    public static final int exercise_cl = 0x7f0904e8;
    public static final int exercise_edit_ll = 0x7f0904e9;
    /**
     * exercise_exercise_btn, exercise_frequency_pv, exercise_heart_rate_range_pv and
     * exercise_plan_pv are blank finals. exercise_iv at 0x7f0904ed sits between them as a
     * constant.
     */
    public static final int exercise_exercise_btn;
    public static final int exercise_frequency_pv;
    public static final int exercise_heart_rate_range_pv;
    public static final int exercise_iv = 0x7f0904ed;
    public static final int exercise_plan_pv;
    public static final int exercise_step_cl = 0x7f0904ef;
    public static final int exercise_step_title_tv = 0x7f0904f0;
    public static final int exercise_title_tv = 0x7f0904f1;
    public static final int existing_cv;
    public static final int existing_rv;
    public static final int exitUntilCollapsed = 0x7f0904f4;
    public static final int expand = 0x7f0904f5;
    public static final int expand_activities_button = 0x7f0904f6;
    public static final int expanded_menu = 0x7f0904f7;
    public static final int expert_accept = 0x7f0904f8;
    public static final int expert_date_card = 0x7f0904f9;
    public static final int expert_des = 0x7f0904fa;
    public static final int expert_icon = 0x7f0904fb;
    public static final int expert_name = 0x7f0904fc;
    public static final int expert_refuse = 0x7f0904fd;
    public static final int expert_wait = 0x7f0904fe;
    public static final int explain = 0x7f0904ff;
    public static final int fade = 0x7f090500;
    /**
     * In the family_ group, the _cl fields and family_guarding_iv are blank finals, and
     * family_title is too. The _iv and _tv fields next to them hold literals from 0x7f090502 to
     * 0x7f090509.
     */
    public static final int family_guard_cl;
    public static final int family_guard_iv = 0x7f090502;
    public static final int family_guard_no_vip_cl;
    public static final int family_guard_no_vip_iv = 0x7f090504;
    public static final int family_guarding_iv;
    public static final int family_guarding_tv = 0x7f090506;
    public static final int family_space = 0x7f090507;
    public static final int family_space_enter = 0x7f090508;
    public static final int family_title;
    public static final int faq_webview = 0x7f09050a;
    public static final int fat_bind_state = 0x7f09050b;
    public static final int fat_change_img = 0x7f09050c;
    /**
     * Most fatigue_detail_ fields are blank finals. fatigue_detail_avg_w20 at 0x7f09050e is a
     * constant, and so is every fatigue_ field from fatigue_item_cl at 0x7f090515 to
     * fatigue_view_layout at 0x7f09051c.
     */
    public static final int fatigue_detail_avg;
    public static final int fatigue_detail_avg_w20 = 0x7f09050e;
    public static final int fatigue_detail_back;
    public static final int fatigue_detail_max;
    public static final int fatigue_detail_min;
    public static final int fatigue_detail_rlv;
    public static final int fatigue_detail_title;
    public static final int fatigue_empty_ic;
    public static final int fatigue_item_cl = 0x7f090515;
    public static final int fatigue_item_icon_iv = 0x7f090516;
    public static final int fatigue_layout = 0x7f090517;
    public static final int fatigue_resting_detail_avg = 0x7f090518;
    public static final int fatigue_time_tv = 0x7f090519;
    public static final int fatigue_tv = 0x7f09051a;
    public static final int fatigue_view = 0x7f09051b;
    public static final int fatigue_view_layout = 0x7f09051c;
    /**
     * The feed_back_ fields ending in _rl, the _et fields and feed_back_pic_rv have no literal.
     * The picture and title fields between them are constants from 0x7f090524 to 0x7f09052b.
     */
    public static final int feed_back_ai_error_rl;
    public static final int feed_back_contact_et;
    public static final int feed_back_crash_rl;
    public static final int feed_back_data_upload_error_rl;
    public static final int feed_back_description_et;
    public static final int feed_back_link_error_rl;
    public static final int feed_back_other_rl;
    public static final int feed_back_pic_cl = 0x7f090524;
    public static final int feed_back_pic_delete_iv = 0x7f090525;
    public static final int feed_back_pic_iv = 0x7f090526;
    public static final int feed_back_pic_rv;
    public static final int feed_back_scenario_title_ic = 0x7f090528;
    public static final int feed_back_scenario_title_tv = 0x7f090529;
    public static final int feed_back_tip_tv = 0x7f09052a;
    public static final int feed_back_title_ic = 0x7f09052b;
    public static final int feed_count = 0x7f09052c;
    public static final int feed_edittext = 0x7f09052d;
    public static final int feed_phone = 0x7f09052e;
    public static final int feedback = 0x7f09052f;
    public static final int fetal_heart_rate_unit_tv = 0x7f090530;
    /**
     * fhrRealTimeView at 0x7f090531 uses camelCase, while the fhr_ fields after it use snake_case.
     * All hold distinct values through fhr_voice_seek_bar at 0x7f09053e.
     */
    public static final int fhrRealTimeView = 0x7f090531;
    public static final int fhr_birth_calendar_tip = 0x7f090532;
    public static final int fhr_info_back = 0x7f090533;
    public static final int fhr_list_avghr = 0x7f090534;
    public static final int fhr_list_duration = 0x7f090535;
    public static final int fhr_list_estimate = 0x7f090536;
    public static final int fhr_list_icon = 0x7f090537;
    public static final int fhr_list_time = 0x7f090538;
    public static final int fhr_progress_current = 0x7f090539;
    public static final int fhr_progress_end_total = 0x7f09053a;
    public static final int fhr_progress_group = 0x7f09053b;
    public static final int fhr_realtime = 0x7f09053c;
    public static final int fhr_tool_bar = 0x7f09053d;
    public static final int fhr_voice_seek_bar = 0x7f09053e;
    /**
     * fifteen_mm_mv_btn is the last blank final in the run. Its name's digits do not relate to its
     * value.
     */
    public static final int fifteen_mm_mv_btn;
    /**
     * fill closes the run at 0x7f090540. The low halves 0x0540 and 0x0378 differ by 0x1C8, so the
     * literals from data_type_tv to fill span 457 consecutive slots, 888 to 1344 in decimal.
     */
    public static final int fill = 0x7f090540;
}
