/*
 * Holds int resource IDs that Android code can pass to calls such as findViewById or
 * View.setTag(int, Object), so a view or tag slot is named by a number rather than looked up by
 * string. Each field is a static final int. Those with a literal value share the 0x7f09 high half
 * and differ only in the low 16 bits. There are no methods and no instance state, so callers
 * simply read the fields. The one ordering rule is that these numbers must agree with the resource
 * table packaged with the app.
 */
package com.welsanex.lepucare;

/**
 * Holds only static fields, so it works as a namespace of constants. A static final int
 * initialised with a literal is a compile-time constant, so javac copies its value into every
 * class that reads it. A changed number therefore takes effect only in callers that are recompiled
 * too.
 */
public final class R$id {
  public static final int sleep_plan_btn;

  public static final int sleep_plan_duration_piv;

  /**
   * In Android's packaged resource ID layout, the top byte 0x7f marks a resource of the app's own
   * package, the next byte is the type index, and the low 16 bits index the entry, here 0x0e0e. A
   * lookup such as findViewById with this value finds a view only if one in the searched hierarchy
   * carries exactly this number; otherwise findViewById returns null.
   */
  public static final int sleep_plan_item_view = 0x7f090e0e;

  public static final int sleep_plan_name_piv;

  public static final int sleep_plan_time_piv;

  /**
   * Neighbouring literals in this stretch rise by one per name. sleep_plan_item_view is 0x7f090e0e
   * and sleep_plan_tv, three names further down, is 0x7f090e11, a step of 3 over three positions.
   * That spacing helps when checking one value against its neighbours by eye, but no code here
   * derives one ID from another.
   */
  public static final int sleep_plan_tv = 0x7f090e11;

  public static final int sleep_score_label = 0x7f090e12;

  public static final int sleep_time_iv = 0x7f090e13;

  public static final int sleep_time_label = 0x7f090e14;

  public static final int sleep_time_tv = 0x7f090e15;

  public static final int sleep_tip_ic = 0x7f090e16;

  public static final int sleep_total_ll = 0x7f090e17;

  public static final int sleep_total_score = 0x7f090e18;

  public static final int sleep_total_tv = 0x7f090e19;

  public static final int sleep_view;

  public static final int sleep_view_layout = 0x7f090e1b;

  public static final int sleep_view_w20 = 0x7f090e1c;

  public static final int slide = 0x7f090e1d;

  public static final int slide_button;

  public static final int sliding_pane_detail_container = 0x7f090e1f;

  public static final int sliding_pane_layout = 0x7f090e20;

  public static final int smart_refresh_layout = 0x7f090e21;

  /**
   * A two-letter name like this one lives in the same ID space as the long descriptive ones. At
   * run time only the number 0x7f090e22 distinguishes it, and the field name matters only to Java
   * source that refers to it.
   */
  public static final int sn = 0x7f090e22;

  public static final int sn_et = 0x7f090e23;

  public static final int sn_text = 0x7f090e24;

  /**
   * snackbar_action and snackbar_text are adjacent entries, 0x7f090e25 and 0x7f090e26. Consecutive
   * numbers say nothing about nesting or position on screen, so a lookup must use the exact field
   * it means.
   */
  public static final int snackbar_action = 0x7f090e25;

  public static final int snackbar_text = 0x7f090e26;

  public static final int snap = 0x7f090e27;

  public static final int snapMargins = 0x7f090e28;

  public static final int socialize_image_view = 0x7f090e29;

  public static final int socialize_text_view = 0x7f090e2a;

  public static final int south = 0x7f090e2b;

  /**
   * spaceMarkTv through spaceNameTv are listed before space_around because uppercase letters have
   * lower character codes than '_'. Their values, 0x7f090e2c up to 0x7f090e30, follow that same
   * order.
   */
  public static final int spaceMarkTv = 0x7f090e2c;

  public static final int spaceMemberIv = 0x7f090e2d;

  public static final int spaceMemberName = 0x7f090e2e;

  public static final int spaceMemberRl = 0x7f090e2f;

  public static final int spaceNameTv = 0x7f090e30;

  public static final int spaceRv;

  public static final int space_around = 0x7f090e32;

  public static final int space_between = 0x7f090e33;

  public static final int space_detail_cl;

  public static final int space_detail_content_cl;

  public static final int space_detail_i;

  public static final int space_evenly = 0x7f090e37;

  public static final int space_member_rv = 0x7f090e38;

  public static final int space_name_et = 0x7f090e39;

  public static final int spacer = 0x7f090e3a;

  /**
   * An ID can serve as a key as well as a view label. View.setTag(int, Object) throws
   * IllegalArgumentException when the key's top byte is below 2. For 0x7f090e3b, shifting right by
   * 24 gives 0x7f, or 127, so the key is accepted.
   */
  public static final int special_effects_controller_view_tag = 0x7f090e3b;

  public static final int speed_group = 0x7f090e3c;

  public static final int speed_half = 0x7f090e3d;

  public static final int speed_layout = 0x7f090e3e;

  public static final int speed_menu = 0x7f090e3f;

  public static final int speed_one = 0x7f090e40;

  public static final int speed_two = 0x7f090e41;

  public static final int spline = 0x7f090e42;

  public static final int split_action_bar = 0x7f090e43;

  public static final int spo2_chart = 0x7f090e44;

  public static final int spo2_data_iv = 0x7f090e45;

  public static final int spo2_data_tv;

  public static final int spo2_data_unit_tv;

  public static final int spo2_label = 0x7f090e48;

  public static final int sport_item_cl = 0x7f090e49;

  public static final int sport_item_icon_iv = 0x7f090e4a;

  public static final int sport_scrv = 0x7f090e4b;

  public static final int spread = 0x7f090e4c;

  public static final int spread_inside = 0x7f090e4d;

  public static final int spring = 0x7f090e4e;

  public static final int square = 0x7f090e4f;

  public static final int src_atop = 0x7f090e50;

  public static final int src_in = 0x7f090e51;

  public static final int src_over = 0x7f090e52;

  /**
   * The five srl_classics_ names take the consecutive values 0x7f090e53 to 0x7f090e57, in the same
   * order as their suffixes arrow, center, progress, title and update sort alphabetically.
   */
  public static final int srl_classics_arrow = 0x7f090e53;

  public static final int srl_classics_center = 0x7f090e54;

  public static final int srl_classics_progress = 0x7f090e55;

  public static final int srl_classics_title = 0x7f090e56;

  public static final int srl_classics_update = 0x7f090e57;

  public static final int st_time_val = 0x7f090e58;

  public static final int stack = 0x7f090e59;

  public static final int staet_time_tv;

  public static final int standard = 0x7f090e5b;

  /**
   * start is 0x7f090e5c, and startHorizontal, startToEnd and startVertical follow at 0x7f090e5d,
   * 0x7f090e5e and 0x7f090e5f. A name that is a prefix of another sorts first, and from the sixth
   * character on uppercase H, T and V keep their alphabetical order.
   */
  public static final int start = 0x7f090e5c;

  public static final int startHorizontal = 0x7f090e5d;

  public static final int startToEnd = 0x7f090e5e;

  public static final int startVertical = 0x7f090e5f;

  public static final int start_alignment_btn;

  public static final int start_btn = 0x7f090e61;

  public static final int start_evaluation_btn;

  public static final int start_sleep_bp_btn;

  public static final int start_test_fat_btn = 0x7f090e64;

  public static final int start_test_fat_f2_btn;

  public static final int start_time = 0x7f090e66;

  public static final int start_time_content_tv;

  public static final int start_time_key = 0x7f090e68;

  public static final int start_time_tv;

  public static final int state = 0x7f090e6a;

  public static final int state_aspect_ratio = 0x7f090e6b;

  public static final int state_o2_info_tv = 0x7f090e6c;

  public static final int state_of_the_heart_tv = 0x7f090e6d;

  public static final int state_rotate = 0x7f090e6e;

  public static final int state_scale = 0x7f090e6f;

  public static final int staticLayout = 0x7f090e70;

  public static final int staticPostLayout = 0x7f090e71;

  public static final int statistics_cl = 0x7f090e72;

  public static final int statistics_tv = 0x7f090e73;

  public static final int status = 0x7f090e74;

  public static final int status_bar = 0x7f090e75;

  public static final int status_bar_latest_event_content = 0x7f090e76;

  public static final int status_layout = 0x7f090e77;

  /**
   * Source order and numeric order part ways here. status_layout above is 0x7f090e77 and
   * step_count_tv is 0x7f090e79, while step_text, listed later, is 0x7f090e78. Code that compares
   * IDs with less-than or greater-than to test whether a view falls in a range would misjudge
   * entries like these.
   */
  public static final int step_count_tv = 0x7f090e79;

  public static final int step_count_unit_tv = 0x7f090e7a;

  public static final int step_ll = 0x7f090e7b;

  public static final int step_number;

  public static final int step_number2;

  public static final int step_number_pv;

  public static final int step_number_sw = 0x7f090e7f;

  public static final int step_one_ll = 0x7f090e80;

  /**
   * step_text's 0x7f090e78 fills the gap between status_layout (0x7f090e77) and step_count_tv
   * (0x7f090e79). To map a number seen in a log back to its name, search this class by value
   * rather than scanning it top to bottom.
   */
  public static final int step_text = 0x7f090e78;

  public static final int step_two_ll = 0x7f090e81;

  public static final int stop = 0x7f090e82;

  public static final int stop_btn = 0x7f090e83;

  public static final int stretch = 0x7f090e84;

  public static final int strike = 0x7f090e85;

  public static final int strong = 0x7f090e86;

  public static final int style_case_info_tv = 0x7f090e87;

  public static final int style_case_title_tv;

  public static final int style_case_tv = 0x7f090e89;

  public static final int sub_title = 0x7f090e8a;

  public static final int submenuarrow = 0x7f090e8b;

  public static final int submit = 0x7f090e8c;

  public static final int submit_area = 0x7f090e8d;

  public static final int submit_btn = 0x7f090e8e;

  public static final int submit_feed_back_btn;

  public static final int success_frame = 0x7f090e90;

  public static final int success_tick = 0x7f090e91;

  public static final int suggest_tv = 0x7f090e92;

  public static final int summary = 0x7f090e93;

  public static final int sun = 0x7f090e94;

  public static final int supportScrollUp = 0x7f090e95;

  public static final int support_container = 0x7f090e96;

  public static final int surveyor_info_tip_tv = 0x7f090e97;

  /**
   * Long names cost nothing at run time. suspected_atrial_fibrillation_content_tv becomes the
   * single int 0x7f090e98 wherever it is read, through constant inlining. Renaming the field
   * affects only source that refers to it, while the number itself must keep matching the packaged
   * resource entry.
   */
  public static final int suspected_atrial_fibrillation_content_tv = 0x7f090e98;

  public static final int suspected_atrial_fibrillation_count_tv;

  public static final int suspected_atrial_fibrillation_iv = 0x7f090e9a;

  public static final int suspected_atrial_fibrillation_tv = 0x7f090e9b;

  public static final int suspected_bradycardia_count_tv;

  public static final int suspected_bradycardia_tv = 0x7f090e9d;

  public static final int suspected_irregular_heart_rhythm_count_tv;

  public static final int suspected_irregular_heart_rhythm_tv = 0x7f090e9f;

  public static final int suspected_premature_beats_content_iv = 0x7f090ea0;

  public static final int suspected_premature_beats_content_tv = 0x7f090ea1;

  public static final int suspected_premature_beats_count_tv;

  public static final int suspected_premature_beats_piv;

  public static final int suspected_premature_beats_tv = 0x7f090ea4;

  public static final int suspected_tachycardia_count_tv;

  public static final int suspected_tachycardia_tv = 0x7f090ea6;

  /**
   * sv_detail_container, sv_hisyoyr, sv_notifi and sv_results run from 0x7f090ea7 to 0x7f090eaa,
   * one apart, in the order d, h, n, r of the character after the prefix.
   */
  public static final int sv_detail_container = 0x7f090ea7;

  public static final int sv_hisyoyr = 0x7f090ea8;

  public static final int sv_notifi = 0x7f090ea9;

  public static final int sv_results = 0x7f090eaa;

  public static final int sv_service_desc;

  public static final int swipePanel = 0x7f090eac;

  public static final int swipe_reveal_layout = 0x7f090ead;

  /**
   * switchVibrate (0x7f090eae) and switch_vibrate (0x7f090ebc) are separate fields, 0xe, or 14,
   * apart. Both are valid ints, so passing the wrong one compiles without complaint and simply
   * finds a different view or none.
   */
  public static final int switchVibrate = 0x7f090eae;

  public static final int switch_branch_code_lock = 0x7f090eaf;

  public static final int switch_btn = 0x7f090eb0;

  public static final int switch_layout = 0x7f090eb1;

  public static final int switch_number;

  public static final int switch_number_cv;

  public static final int switch_test_model_dashboard_tip_tv = 0x7f090eb4;

  public static final int switch_test_model_dashboard_tv = 0x7f090eb5;

  public static final int switch_to = 0x7f090eb6;

  public static final int switch_type_device_iv = 0x7f090eb7;

  public static final int switch_type_device_tv = 0x7f090eb8;

  public static final int switch_type_tv = 0x7f090eb9;

  public static final int switch_use_tip_tv = 0x7f090eba;

  public static final int switch_user_iv = 0x7f090ebb;

  public static final int switch_vibrate = 0x7f090ebc;

  public static final int switch_wave_cl = 0x7f090ebd;

  public static final int switcher = 0x7f090ebe;

  public static final int symptom = 0x7f090ebf;

  public static final int symptom_img = 0x7f090ec0;

  /**
   * symptom_ll is 0x7f090ec3, yet it is listed before symptom_none (0x7f090ec1) and symptom_tag
   * (0x7f090ec2). In source order the three low values therefore read 0xec3, 0xec1, 0xec2, another
   * case where listing order and numeric order differ.
   */
  public static final int symptom_ll = 0x7f090ec3;

  public static final int symptom_none = 0x7f090ec1;

  public static final int symptom_tag = 0x7f090ec2;

  public static final int symptom_tv = 0x7f090ec4;

  public static final int symptoms_description_harm_tv;

  public static final int symptoms_description_tv;

  public static final int symptoms_tv;

  public static final int system_time_tv;

  public static final int system_tips = 0x7f090ec9;

  public static final int systolic_high_pressure_item;

  /**
   * tabMode (0x7f090ecf) is listed before tab_card (0x7f090ecb) because 'M' (0x4D) sorts below '_'
   * (0x5F). Its value is nevertheless four higher, so neighbours in this list are not guaranteed
   * to be numeric neighbours.
   */
  public static final int tabMode = 0x7f090ecf;

  public static final int tab_card = 0x7f090ecb;

  public static final int tab_discovery = 0x7f090ed0;

  public static final int tab_drop;

  public static final int tab_layout = 0x7f090ed1;

  public static final int tab_o2;

  public static final int tab_score;

  public static final int table_scrollView = 0x7f090ed2;

  public static final int tachycardia_piv;

  /**
   * The four tag_accessibility_ entries are consecutive, 0x7f090ed4 to 0x7f090ed7. Used as keys
   * with View.setTag(int, Object), a key must differ from every other key stored on the same view.
   * Calling setTag again with the same key replaces the earlier object.
   */
  public static final int tag_accessibility_actions = 0x7f090ed4;

  public static final int tag_accessibility_clickable_spans = 0x7f090ed5;

  public static final int tag_accessibility_heading = 0x7f090ed6;

  public static final int tag_accessibility_pane_title = 0x7f090ed7;

  public static final int tag_birth = 0x7f090ed8;

  public static final int tag_complete = 0x7f090ed9;

  public static final int tag_first = 0x7f090eda;

  public static final int tag_gender = 0x7f090edb;

  public static final int tag_height = 0x7f090edc;

  public static final int tag_info = 0x7f090edd;

  public static final int tag_item = 0x7f090ede;

  public static final int tag_name = 0x7f090edf;

  /**
   * Tag keys are compared by value only. An object stored under 0x7f090ee0 comes back only through
   * View.getTag with that same number, and getTag(int) returns null for a key that was never set
   * on that view.
   */
  public static final int tag_on_apply_window_listener = 0x7f090ee0;

  public static final int tag_on_receive_content_listener = 0x7f090ee1;

  public static final int tag_on_receive_content_mime_types = 0x7f090ee2;

  public static final int tag_position = 0x7f090ee3;

  public static final int tag_screen_reader_focusable = 0x7f090ee4;

  public static final int tag_state_description = 0x7f090ee5;

  public static final int tag_time = 0x7f090ee6;

  public static final int tag_transition_group = 0x7f090ee7;

  public static final int tag_tv = 0x7f090ee8;

  public static final int tag_unhandled_key_event_manager = 0x7f090ee9;

  public static final int tag_unhandled_key_listeners = 0x7f090eea;

  public static final int tag_weight = 0x7f090eeb;

  public static final int tag_window_insets_animation_callback = 0x7f090eec;

  public static final int taking_number_content_tv;

  public static final int taking_number_tv;

  public static final int taking_start_time_edit;

  public static final int taking_start_tv;

  /**
   * target_heart_rate_detail_tv, target_heart_rate_range_tv and target_heart_rate_range_value_tv
   * take 0x7f090ef1 to 0x7f090ef3. 'd' sorts before 'r', and range_tv precedes range_value_tv
   * because 't' sorts before 'v'.
   */
  public static final int target_heart_rate_detail_tv = 0x7f090ef1;

  public static final int target_heart_rate_range_tv = 0x7f090ef2;

  public static final int target_heart_rate_range_value_tv = 0x7f090ef3;

  public static final int target_hr = 0x7f090ef4;

  public static final int target_hr_value = 0x7f090ef5;

  public static final int telephone_consultation_cl;

  public static final int temp_detail_time;

  public static final int temp_detail_value;

  public static final int temp_remark;

  public static final int ten_mm_mv_btn;

  public static final int test = 0x7f090efb;

  public static final int test_checkbox_android_button_tint = 0x7f090efc;

  public static final int test_checkbox_app_button_tint = 0x7f090efd;

  public static final int test_duration_tv;

  public static final int test_jump = 0x7f090eff;

  public static final int test_marking_tv = 0x7f090f00;

  public static final int test_radiobutton_android_button_tint = 0x7f090f01;

  public static final int test_radiobutton_app_button_tint = 0x7f090f02;

  public static final int test_reminders_tv = 0x7f090f03;

  /**
   * testing_view0 to testing_view2 are 0x7f090f04 to 0x7f090f06. With single-digit suffixes, text
   * order and number order agree, unlike the textView series below.
   */
  public static final int testing_view0 = 0x7f090f04;

  public static final int testing_view1 = 0x7f090f05;

  public static final int testing_view2 = 0x7f090f06;

  public static final int text = 0x7f090f07;

  public static final int text2 = 0x7f090f08;

  public static final int textEnd = 0x7f090f09;

  public static final int textSpacerNoButtons = 0x7f090f0a;

  public static final int textSpacerNoTitle = 0x7f090f0b;

  public static final int textStart = 0x7f090f0c;

  public static final int textTip = 0x7f090f0d;

  public static final int textTop = 0x7f090f0e;

  /**
   * textView is 0x7f090f0f, and the numbered names after it get IDs in text order, not numeric
   * order. textView10 is 0x7f090f10, textView100 is 0x7f090f11 and textView11 only 0x7f090f1b.
   * Compared character by character, "textView100" comes before "textView11".
   */
  public static final int textView = 0x7f090f0f;

  public static final int textView10 = 0x7f090f10;

  public static final int textView100 = 0x7f090f11;

  public static final int textView101 = 0x7f090f12;

  public static final int textView102 = 0x7f090f13;

  public static final int textView103 = 0x7f090f14;

  public static final int textView104 = 0x7f090f15;

  public static final int textView105 = 0x7f090f16;

  public static final int textView106 = 0x7f090f17;

  public static final int textView107 = 0x7f090f18;

  public static final int textView108 = 0x7f090f19;

  public static final int textView109 = 0x7f090f1a;

  public static final int textView11 = 0x7f090f1b;

  public static final int textView110 = 0x7f090f1c;

  public static final int textView111 = 0x7f090f1d;

  public static final int textView112 = 0x7f090f1e;

  public static final int textView113 = 0x7f090f1f;

  public static final int textView114 = 0x7f090f20;

  public static final int textView115 = 0x7f090f21;

  public static final int textView116 = 0x7f090f22;

  public static final int textView117 = 0x7f090f23;

  public static final int textView118 = 0x7f090f24;

  public static final int textView119 = 0x7f090f25;

  public static final int textView12 = 0x7f090f26;

  public static final int textView120 = 0x7f090f27;

  public static final int textView121 = 0x7f090f28;

  public static final int textView122 = 0x7f090f29;

  public static final int textView123 = 0x7f090f2a;

  public static final int textView124 = 0x7f090f2b;

  public static final int textView125 = 0x7f090f2c;

  public static final int textView126 = 0x7f090f2d;

  public static final int textView127 = 0x7f090f2e;

  public static final int textView128 = 0x7f090f2f;

  public static final int textView129 = 0x7f090f30;

  public static final int textView13 = 0x7f090f31;

  public static final int textView130 = 0x7f090f32;

  public static final int textView131 = 0x7f090f33;

  public static final int textView132 = 0x7f090f34;

  public static final int textView133 = 0x7f090f35;

  public static final int textView134 = 0x7f090f36;

  public static final int textView135 = 0x7f090f37;

  public static final int textView136 = 0x7f090f38;

  public static final int textView137 = 0x7f090f39;

  public static final int textView138 = 0x7f090f3a;

  public static final int textView139 = 0x7f090f3b;

  public static final int textView14 = 0x7f090f3c;

  public static final int textView140 = 0x7f090f3d;

  public static final int textView141 = 0x7f090f3e;

  public static final int textView142 = 0x7f090f3f;

  public static final int textView143 = 0x7f090f40;

  public static final int textView144 = 0x7f090f41;

  public static final int textView145 = 0x7f090f42;

  public static final int textView146 = 0x7f090f43;

  public static final int textView147 = 0x7f090f44;

  public static final int textView148 = 0x7f090f45;

  public static final int textView149 = 0x7f090f46;

  public static final int textView15 = 0x7f090f47;

  public static final int textView150 = 0x7f090f48;

  public static final int textView151 = 0x7f090f49;

  public static final int textView152 = 0x7f090f4a;

  public static final int textView153 = 0x7f090f4b;

  public static final int textView154 = 0x7f090f4c;

  public static final int textView155 = 0x7f090f4d;

  public static final int textView156 = 0x7f090f4e;

  public static final int textView157 = 0x7f090f4f;

  public static final int textView158 = 0x7f090f50;

  public static final int textView159 = 0x7f090f51;

  public static final int textView16 = 0x7f090f52;

  public static final int textView160 = 0x7f090f53;

  public static final int textView161 = 0x7f090f54;

  public static final int textView162 = 0x7f090f55;

  public static final int textView163 = 0x7f090f56;

  public static final int textView164 = 0x7f090f57;

  public static final int textView165 = 0x7f090f58;

  public static final int textView166 = 0x7f090f59;

  public static final int textView167 = 0x7f090f5a;

  public static final int textView168 = 0x7f090f5b;

  public static final int textView169 = 0x7f090f5c;

  public static final int textView17 = 0x7f090f5d;

  public static final int textView170 = 0x7f090f5e;

  public static final int textView171 = 0x7f090f5f;

  public static final int textView172 = 0x7f090f60;

  public static final int textView173 = 0x7f090f61;

  public static final int textView174 = 0x7f090f62;

  public static final int textView175 = 0x7f090f63;

  public static final int textView176 = 0x7f090f64;

  public static final int textView177 = 0x7f090f65;

  public static final int textView178;

  public static final int textView179;

  public static final int textView18 = 0x7f090f68;

  public static final int textView180;

  public static final int textView181;

  public static final int textView182;

  public static final int textView183 = 0x7f090f6c;

  public static final int textView184 = 0x7f090f6d;

  public static final int textView185 = 0x7f090f6e;

  public static final int textView186 = 0x7f090f6f;

  public static final int textView187 = 0x7f090f70;

  public static final int textView188 = 0x7f090f71;

  public static final int textView189 = 0x7f090f72;

  public static final int textView19 = 0x7f090f73;

  public static final int textView190 = 0x7f090f74;

  public static final int textView191 = 0x7f090f75;

  public static final int textView192 = 0x7f090f76;

  public static final int textView193 = 0x7f090f77;

  public static final int textView194 = 0x7f090f78;

  public static final int textView195 = 0x7f090f79;

  public static final int textView196 = 0x7f090f7a;

  public static final int textView197 = 0x7f090f7b;

  public static final int textView198 = 0x7f090f7c;

  /**
   * textView2 is 0x7f090f7d, just above textView198 (0x7f090f7c) and well above textView19
   * (0x7f090f73). Every name starting with textView1 sorts ahead of textView2, so a suffix digit
   * says nothing about the size of the ID.
   */
  public static final int textView2 = 0x7f090f7d;

  public static final int textView20 = 0x7f090f7e;

  /**
   * The suffixes jump from textView20 (0x7f090f7e) to textView202 (0x7f090f7f), yet the IDs stay
   * consecutive. No number sits between them for suffixes that have no field.
   */
  public static final int textView202 = 0x7f090f7f;

  public static final int textView203 = 0x7f090f80;

  public static final int textView204 = 0x7f090f81;

  public static final int textView205 = 0x7f090f82;

  public static final int textView206 = 0x7f090f83;

  public static final int textView21 = 0x7f090f84;

  public static final int textView22 = 0x7f090f85;

  public static final int textView222 = 0x7f090f86;

  public static final int textView23 = 0x7f090f87;

  public static final int textView24 = 0x7f090f88;

  public static final int textView25 = 0x7f090f89;

  public static final int textView26 = 0x7f090f8a;

  public static final int textView27 = 0x7f090f8b;

  public static final int textView28 = 0x7f090f8c;

  public static final int textView29 = 0x7f090f8d;

  public static final int textView3 = 0x7f090f8e;

  public static final int textView30 = 0x7f090f8f;

  public static final int textView31 = 0x7f090f90;

  public static final int textView32 = 0x7f090f91;

  public static final int textView33 = 0x7f090f92;

  public static final int textView34 = 0x7f090f93;

  public static final int textView35 = 0x7f090f94;

  public static final int textView36 = 0x7f090f95;

  public static final int textView37 = 0x7f090f96;

  public static final int textView38 = 0x7f090f97;

  public static final int textView39 = 0x7f090f98;

  public static final int textView4 = 0x7f090f99;

  public static final int textView40 = 0x7f090f9a;

  public static final int textView41 = 0x7f090f9b;

  public static final int textView42 = 0x7f090f9c;

  public static final int textView43 = 0x7f090f9d;

  public static final int textView44 = 0x7f090f9e;

  public static final int textView45 = 0x7f090f9f;

  public static final int textView46 = 0x7f090fa0;

  public static final int textView47 = 0x7f090fa1;

  public static final int textView48 = 0x7f090fa2;

  public static final int textView49 = 0x7f090fa3;

  public static final int textView5 = 0x7f090fa4;

  public static final int textView50 = 0x7f090fa5;

  public static final int textView51 = 0x7f090fa6;

  public static final int textView52 = 0x7f090fa7;

  public static final int textView53 = 0x7f090fa8;

  public static final int textView54 = 0x7f090fa9;

  public static final int textView55 = 0x7f090faa;

  public static final int textView56 = 0x7f090fab;

  public static final int textView57 = 0x7f090fac;

  public static final int textView58 = 0x7f090fad;

  public static final int textView59 = 0x7f090fae;

  public static final int textView6 = 0x7f090faf;

  public static final int textView60 = 0x7f090fb0;

  public static final int textView61 = 0x7f090fb1;

  public static final int textView62 = 0x7f090fb2;

  public static final int textView63 = 0x7f090fb3;

  public static final int textView64 = 0x7f090fb4;

  public static final int textView65 = 0x7f090fb5;

  public static final int textView66 = 0x7f090fb6;

  public static final int textView67 = 0x7f090fb7;

  public static final int textView68 = 0x7f090fb8;

  public static final int textView69 = 0x7f090fb9;

  public static final int textView7 = 0x7f090fba;

  public static final int textView70 = 0x7f090fbb;

  public static final int textView71 = 0x7f090fbc;

  public static final int textView72 = 0x7f090fbd;

  public static final int textView73 = 0x7f090fbe;

  public static final int textView74 = 0x7f090fbf;

  public static final int textView75 = 0x7f090fc0;

  public static final int textView76 = 0x7f090fc1;

  public static final int textView77 = 0x7f090fc2;

  public static final int textView78 = 0x7f090fc3;

  public static final int textView79 = 0x7f090fc4;

  public static final int textView8 = 0x7f090fc5;

  public static final int textView80 = 0x7f090fc6;

  public static final int textView81 = 0x7f090fc7;

  public static final int textView82 = 0x7f090fc8;

  public static final int textView83 = 0x7f090fc9;

  public static final int textView84 = 0x7f090fca;

  public static final int textView85 = 0x7f090fcb;

  public static final int textView86 = 0x7f090fcc;

  public static final int textView87 = 0x7f090fcd;

  public static final int textView88 = 0x7f090fce;

  public static final int textView89 = 0x7f090fcf;

  public static final int textView9 = 0x7f090fd0;

  public static final int textView90 = 0x7f090fd1;

  public static final int textView91 = 0x7f090fd2;

  public static final int textView92 = 0x7f090fd3;

  public static final int textView93 = 0x7f090fd4;

  public static final int textView94 = 0x7f090fd5;

  public static final int textView95 = 0x7f090fd6;

  public static final int textView96 = 0x7f090fd7;

  public static final int textView97 = 0x7f090fd8;

  public static final int textView98 = 0x7f090fd9;

  public static final int textView99 = 0x7f090fda;

  /**
   * textView_20 (0x7f090fdb) is a separate field from textView20 (0x7f090f7e), 0x5d, or 93, apart.
   * The underscore places it after textView99 (0x7f090fda), because '_' has a higher character
   * code than any digit.
   */
  public static final int textView_20 = 0x7f090fdb;

  public static final int textWatcher = 0x7f090fdc;

  /**
   * text_input_end_icon, text_input_error_icon and text_input_start_icon take 0x7f090fdd to
   * 0x7f090fdf in the same order as their names: end and error share 'e' and split on 'n' before
   * 'r', then start follows.
   */
  public static final int text_input_end_icon = 0x7f090fdd;

  public static final int text_input_error_icon = 0x7f090fde;

  public static final int text_input_start_icon = 0x7f090fdf;

  public static final int text_view_crop = 0x7f090fe0;

  public static final int text_view_rotate = 0x7f090fe1;

  public static final int text_view_scale = 0x7f090fe2;

  public static final int textinput_counter = 0x7f090fe3;

  public static final int textinput_error = 0x7f090fe4;

  public static final int textinput_helper_text = 0x7f090fe5;

  public static final int textinput_placeholder = 0x7f090fe6;

  public static final int textinput_prefix_text = 0x7f090fe7;

  public static final int textinput_suffix_text = 0x7f090fe8;

  /**
   * th12_bind_state (0x7f090fe9) comes right after textinput_suffix_text (0x7f090fe8), since "te"
   * sorts before "th". Digits inside the name do not affect how the value is used; lookups see
   * only the int.
   */
  public static final int th12_bind_state = 0x7f090fe9;

  public static final int th12_info_back = 0x7f090fea;

  public static final int thanks_tick = 0x7f090feb;

  public static final int the_font_size_is_larger_tv;

  public static final int the_status_at_the_time_of_measurement_tv = 0x7f090fed;

  public static final int threshold_oxy_90_less_duration = 0x7f090fee;

  public static final int threshold_oxy_90_less_total = 0x7f090fef;

  /**
   * threshold_oxy_95_less_duration holds 0x7f090ff0, the highest literal here. Subtracting the
   * lowest, sleep_plan_item_view's 0x7f090e0e, gives 0x1e2, or 482. That is the spread of entry
   * indexes used by the literal values in this class.
   */
  public static final int threshold_oxy_95_less_duration = 0x7f090ff0;
}
