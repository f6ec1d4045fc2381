/*
 * Gives each view id a named integer constant, so the rest of the program can refer to an id by
 * field name instead of by raw number. Every member is a public static final int with a literal
 * value. Nothing is computed, shared or changed at run time, and no call order matters. The class
 * only serves as a namespace: it is final and cannot be created from outside.
 */
package com.evvelor.lib.duoek;

/**
 * The class is final and has a private constructor, so it cannot be subclassed and no instance
 * exists. Every field is read statically, as R$id.name.
 */
public final class R$id {

  /**
   * A static final int with a literal initializer is a compile-time constant. Java copies its
   * value into each class compiled against it, so editing a number here has no effect on code that
   * was already compiled until that code is rebuilt. Because these are constant expressions, they
   * can also be used as case labels in a switch.
   */
  public static final int ALT = 2131296256;

  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int BaseQuickAdapter_databinding_support = 2131296277;

  public static final int BaseQuickAdapter_dragging_support = 2131296278;

  public static final int BaseQuickAdapter_swiping_support = 2131296279;

  public static final int BaseQuickAdapter_viewholder_support = 2131296280;

  public static final int CTRL = 2131296281;

  public static final int ECGAnalyzeBnBack = 2131296283;

  public static final int ECGAnalyzeLinearChart = 2131296284;

  public static final int ECGAnalyzeReTitle = 2131296285;

  public static final int ECGAnalyzeSeekBar = 2131296286;

  public static final int ECGAnalyzeTextTitle = 2131296287;

  public static final int FUNCTION = 2131296288;

  public static final int FragmentO2InfoBnUpdate = 2131296291;

  public static final int FragmentO2InfoImg = 2131296292;

  public static final int FragmentO2InfoLinearMain = 2131296293;

  public static final int FragmentO2InfoTextSoftware = 2131296294;

  public static final int FragmentO2InfoTextSoftwareNew = 2131296295;

  public static final int META = 2131296302;

  public static final int NO_DEBUG = 2131296304;

  public static final int SHIFT = 2131296306;

  public static final int SHOW_ALL = 2131296307;

  public static final int SHOW_PATH = 2131296308;

  public static final int SHOW_PROGRESS = 2131296309;

  public static final int SYM = 2131296310;

  public static final int TOP_END = 2131296314;

  public static final int TOP_START = 2131296315;

  public static final int accelerate = 2131296334;

  public static final int accessibility_action_clickable_span = 2131296336;

  /**
   * The numbers follow the text order of the names, not their numeric suffix. After _0
   * (2131296337) come _1 (2131296338) and then _10 (2131296339), while _2 is 2131296349. An id for
   * index N therefore cannot be computed as the _0 value plus N. Take each field by name, or build
   * a lookup array from the named fields.
   */
  public static final int accessibility_custom_action_0 = 2131296337;

  public static final int accessibility_custom_action_1 = 2131296338;

  public static final int accessibility_custom_action_10 = 2131296339;

  public static final int accessibility_custom_action_11 = 2131296340;

  public static final int accessibility_custom_action_12 = 2131296341;

  public static final int accessibility_custom_action_13 = 2131296342;

  public static final int accessibility_custom_action_14 = 2131296343;

  public static final int accessibility_custom_action_15 = 2131296344;

  public static final int accessibility_custom_action_16 = 2131296345;

  public static final int accessibility_custom_action_17 = 2131296346;

  public static final int accessibility_custom_action_18 = 2131296347;

  public static final int accessibility_custom_action_19 = 2131296348;

  public static final int accessibility_custom_action_2 = 2131296349;

  public static final int accessibility_custom_action_20 = 2131296350;

  public static final int accessibility_custom_action_21 = 2131296351;

  public static final int accessibility_custom_action_22 = 2131296352;

  public static final int accessibility_custom_action_23 = 2131296353;

  public static final int accessibility_custom_action_24 = 2131296354;

  public static final int accessibility_custom_action_25 = 2131296355;

  public static final int accessibility_custom_action_26 = 2131296356;

  public static final int accessibility_custom_action_27 = 2131296357;

  public static final int accessibility_custom_action_28 = 2131296358;

  public static final int accessibility_custom_action_29 = 2131296359;

  public static final int accessibility_custom_action_3 = 2131296360;

  public static final int accessibility_custom_action_30 = 2131296361;

  public static final int accessibility_custom_action_31 = 2131296362;

  public static final int accessibility_custom_action_4 = 2131296363;

  public static final int accessibility_custom_action_5 = 2131296364;

  public static final int accessibility_custom_action_6 = 2131296365;

  public static final int accessibility_custom_action_7 = 2131296366;

  public static final int accessibility_custom_action_8 = 2131296367;

  public static final int accessibility_custom_action_9 = 2131296368;

  public static final int accordion = 2131296369;

  public static final int action0 = 2131296371;

  public static final int action_bar = 2131296376;

  public static final int action_bar_activity_content = 2131296377;

  public static final int action_bar_container = 2131296378;

  public static final int action_bar_root = 2131296379;

  public static final int action_bar_spinner = 2131296380;

  public static final int action_bar_subtitle = 2131296381;

  public static final int action_bar_title = 2131296382;

  public static final int action_container = 2131296383;

  public static final int action_context_bar = 2131296384;

  public static final int action_divider = 2131296386;

  public static final int action_image = 2131296387;

  public static final int action_menu_divider = 2131296388;

  public static final int action_menu_presenter = 2131296389;

  public static final int action_mode_bar = 2131296390;

  public static final int action_mode_bar_stub = 2131296391;

  public static final int action_mode_close_button = 2131296392;

  public static final int action_text = 2131296395;

  public static final int actions = 2131296408;

  public static final int activity_chooser_view_content = 2131296409;

  public static final int activity_device_list = 2131296410;

  public static final int add = 2131296412;

  public static final int add_device = 2131296415;

  public static final int advice_content = 2131296431;

  public static final int ai_end_time = 2131296450;

  public static final int ai_get_label = 2131296451;

  public static final int ai_time_label = 2131296460;

  public static final int ai_tip = 2131296462;

  public static final int alertTitle = 2131296479;

  public static final int aligned = 2131296480;

  public static final int alpha = 2131296486;

  public static final int always = 2131296487;

  public static final int animateToEnd = 2131296496;

  public static final int animateToStart = 2131296497;

  public static final int app = 2131296503;

  public static final int arc = 2131296512;

  public static final int asConfigured = 2131296518;

  public static final int async = 2131296521;

  public static final int auto = 2131296528;

  public static final int autoComplete = 2131296529;

  public static final int autoCompleteToEnd = 2131296530;

  public static final int autoCompleteToStart = 2131296531;

  public static final int back_iv = 2131296563;

  public static final int background_style_default = 2131296564;

  public static final int background_style_ripple = 2131296565;

  public static final int background_style_static = 2131296566;

  public static final int banner_indicatorId = 2131296574;

  public static final int bar = 2131296576;

  public static final int barrier = 2131296578;

  public static final int baseline = 2131296582;

  public static final int beginning = 2131296601;

  public static final int below_section_mark = 2131296602;

  public static final int ble_tip_tv = 2131296617;

  public static final int blocking = 2131296618;

  public static final int bottom = 2131296643;

  public static final int bottom_dialog_list_item_mark = 2131296646;

  public static final int bottom_dialog_list_item_title = 2131296647;

  public static final int bottom_navigation_bar_container = 2131296653;

  public static final int bottom_navigation_bar_item_container = 2131296654;

  public static final int bottom_navigation_bar_overLay = 2131296655;

  public static final int bottom_sheet_button_container = 2131296657;

  public static final int bottom_sheet_close_button = 2131296658;

  public static final int bottom_sheet_first_linear_layout = 2131296659;

  public static final int bottom_sheet_second_linear_layout = 2131296660;

  public static final int bottom_sides = 2131296661;

  public static final int bounce = 2131296664;

  public static final int bt_data_back = 2131296706;

  public static final int bt_help = 2131296707;

  public static final int bt_tip = 2131296708;

  public static final int btnCancel = 2131296713;

  public static final int btnSubmit = 2131296717;

  public static final int btn_service = 2131296768;

  public static final int buttonPanel = 2131296776;

  public static final int buttons_container = 2131296780;

  public static final int cancel = 2131296794;

  public static final int cancel_action = 2131296795;

  public static final int cancel_button = 2131296796;

  public static final int cbLoopViewPager = 2131296861;

  public static final int cb_item_tag = 2131296862;

  public static final int center = 2131296866;

  public static final int chain = 2131296873;

  public static final int checkbox = 2131296900;

  public static final int checked = 2131296901;

  public static final int chevron = 2131296907;

  public static final int chip = 2131296908;

  /**
   * chip1 through chip3 happen to be consecutive (2131296909, 2131296910, 2131296911). No other
   * code shown depends on that spacing, so index arithmetic on these values is not backed by
   * anything here.
   */
  public static final int chip1 = 2131296909;

  public static final int chip2 = 2131296910;

  public static final int chip3 = 2131296911;

  public static final int chip_group = 2131296912;

  public static final int chronometer = 2131296913;

  public static final int circle_center = 2131296914;

  public static final int circular = 2131296915;

  public static final int clear_text = 2131296969;

  public static final int clockwise = 2131296973;

  public static final int collapseActionView = 2131296977;

  public static final int column = 2131296978;

  public static final int column_reverse = 2131296979;

  public static final int comma2 = 2131296981;

  public static final int comma3 = 2131296982;

  public static final int comma4 = 2131296983;

  public static final int complete_icon_btn = 2131296988;

  public static final int confirm_button = 2131296995;

  public static final int container = 2131297026;

  public static final int content = 2131297047;

  public static final int contentPanel = 2131297048;

  public static final int contentWrap = 2131297049;

  public static final int content_container = 2131297052;

  public static final int content_text = 2131297055;

  public static final int contiguous = 2131297059;

  public static final int coordinator = 2131297064;

  public static final int cos = 2131297067;

  public static final int counterclockwise = 2131297071;

  public static final int cube = 2131297082;

  public static final int custom = 2131297086;

  public static final int customPanel = 2131297087;

  public static final int custom_image = 2131297088;

  public static final int custom_view_container = 2131297090;

  public static final int customize_mark_tv = 2131297091;

  public static final int cut = 2131297092;

  public static final int dashboard_sc = 2131297129;

  public static final int dataBinding = 2131297131;

  public static final int date_picker_actions = 2131297153;

  public static final int day = 2131297154;

  public static final int decelerate = 2131297158;

  public static final int decelerateAndComplete = 2131297159;

  public static final int decor_content_parent = 2131297160;

  public static final int defaultEffect = 2131297161;

  public static final int default_activity_button = 2131297162;

  public static final int deltaRelative = 2131297168;

  public static final int depth = 2131297170;

  public static final int design_bottom_sheet = 2131297178;

  public static final int design_menu_item_action_area = 2131297179;

  public static final int design_menu_item_action_area_stub = 2131297180;

  public static final int design_menu_item_text = 2131297181;

  public static final int design_navigation_view = 2131297182;

  public static final int device_image = 2131297188;

  public static final int device_title = 2131297196;

  public static final int diagnose = 2131297201;

  public static final int dialog_button = 2131297212;

  public static final int dialog_note_title = 2131297222;

  public static final int dialog_tv_analysis_content = 2131297234;

  public static final int dialog_tv_analysis_result = 2131297235;

  public static final int dialog_tv_btn_confirm = 2131297237;

  public static final int disableHome = 2131297248;

  public static final int disjoint = 2131297254;

  public static final int disposable = 2131297255;

  public static final int dragDown = 2131297274;

  public static final int dragEnd = 2131297275;

  public static final int dragLeft = 2131297276;

  public static final int dragRight = 2131297277;

  public static final int dragStart = 2131297278;

  public static final int dragUp = 2131297279;

  public static final int dropdown_menu = 2131297285;

  public static final int dynamic = 2131297320;

  public static final int easeIn = 2131297322;

  public static final int easeInOut = 2131297323;

  public static final int easeOut = 2131297324;

  public static final int edit_query = 2131297408;

  public static final int elastic = 2131297414;

  public static final int empty_view_button = 2131297436;

  public static final int empty_view_detail = 2131297438;

  public static final int empty_view_loading = 2131297439;

  public static final int empty_view_title = 2131297440;

  public static final int end = 2131297442;

  public static final int endToStart = 2131297443;

  public static final int end_padder = 2131297446;

  public static final int er1_banner_img = 2131297455;

  public static final int er1_banner_title = 2131297456;

  public static final int er1_banner_wearing_sex = 2131297457;

  public static final int error_frame = 2131297468;

  public static final int error_x = 2131297472;

  public static final int expand_activities_button = 2131297526;

  public static final int expanded_menu = 2131297527;

  public static final int fade = 2131297536;

  public static final int fill = 2131297600;

  public static final int filled = 2131297604;

  public static final int fixed = 2131297623;

  public static final int fixed_bottom_navigation_badge = 2131297624;

  public static final int fixed_bottom_navigation_container = 2131297625;

  public static final int fixed_bottom_navigation_icon = 2131297626;

  public static final int fixed_bottom_navigation_icon_container = 2131297627;

  public static final int fixed_bottom_navigation_title = 2131297628;

  public static final int fl_update = 2131297641;

  public static final int flex_end = 2131297645;

  public static final int flex_start = 2131297646;

  public static final int flip = 2131297647;

  public static final int floating = 2131297648;

  public static final int flow_layout = 2131297650;

  public static final int forever = 2131297655;

  public static final int fragment_container_view_tag = 2131297662;

  public static final int gender = 2131297679;

  public static final int ghost_view = 2131297686;

  public static final int ghost_view_holder = 2131297687;

  public static final int gif_duoek_device_image = 2131297690;

  public static final int gif_o2ring_connect = 2131297691;

  public static final int glide_custom_view_target_tag = 2131297693;

  public static final int gone = 2131297709;

  public static final int grid_item_image = 2131297713;

  public static final int grid_item_subscript = 2131297714;

  public static final int grid_item_title = 2131297715;

  public static final int group_divider = 2131297723;

  public static final int group_list_item_accessoryView = 2131297728;

  public static final int group_list_item_detailTextView = 2131297729;

  public static final int group_list_item_imageView = 2131297732;

  public static final int group_list_item_textView = 2131297733;

  public static final int group_list_item_tips_dot = 2131297734;

  public static final int group_list_item_tips_new = 2131297735;

  public static final int group_list_section_header_textView = 2131297736;

  public static final int guideline = 2131297753;

  public static final int header_title = 2131297832;

  public static final int hierarchy = 2131298019;

  public static final int highlight = 2131298020;

  public static final int home = 2131298024;

  public static final int homeAsUp = 2131298025;

  public static final int honorRequest = 2131298027;

  public static final int horizontal = 2131298028;

  public static final int hour = 2131298031;

  public static final int hr_rl = 2131298060;

  public static final int icon = 2131298080;

  public static final int icon_group = 2131298081;

  public static final int ifRoom = 2131298087;

  public static final int ignore = 2131298088;

  public static final int ignoreRequest = 2131298089;

  public static final int image = 2131298090;

  public static final int immersion_navigation_bar_view = 2131298189;

  public static final int immersion_status_bar_view = 2131298190;

  public static final int incompressible = 2131298199;

  public static final int info = 2131298203;

  public static final int invisible = 2131298218;

  public static final int inward = 2131298220;

  public static final int isexpand = 2131298225;

  public static final int italic = 2131298226;

  public static final int item_touch_helper_previous_elevation = 2131298290;

  public static final int iv_hr_target_forward_arrow = 2131298419;

  public static final int iv_ic_arrow_forward = 2131298420;

  public static final int iv_logo = 2131298447;

  public static final int jumpToEnd = 2131298568;

  public static final int jumpToStart = 2131298569;

  public static final int labeled = 2131298577;

  public static final int layout = 2131298612;

  public static final int left = 2131298638;

  public static final int leftToRight = 2131298639;

  public static final int left_center = 2131298640;

  public static final int left_icon_iv = 2131298641;

  public static final int lin_command = 2131298651;

  public static final int lin_progress_h = 2131298654;

  public static final int lin_update_back = 2131298655;

  public static final int line1 = 2131298657;

  public static final int line3 = 2131298659;

  public static final int linear = 2131298665;

  public static final int listMode = 2131298671;

  public static final int list_item = 2131298672;

  public static final int listview = 2131298677;

  public static final int ll_container_analysis_result = 2131298705;

  public static final int ll_container_datetime = 2131298707;

  public static final int ll_container_wave_list = 2131298728;

  public static final int ll_detail_container = 2131298734;

  public static final int ll_measure_date_time = 2131298752;

  public static final int ll_outline = 2131298761;

  public static final int ll_pie_chart_container = 2131298763;

  public static final int ll_pin_tip = 2131298764;

  public static final int ll_recording_duration = 2131298770;

  public static final int ll_remark = 2131298772;

  public static final int ll_result1 = 2131298775;

  public static final int ll_result2 = 2131298776;

  public static final int ll_rv_container = 2131298777;

  public static final int ll_xd = 2131298797;

  public static final int loPageTurningPoint = 2131298798;

  public static final int load_more_load_complete_view = 2131298799;

  public static final int load_more_load_end_view = 2131298800;

  public static final int load_more_load_fail_view = 2131298801;

  public static final int load_more_loading_view = 2131298802;

  public static final int loading = 2131298803;

  public static final int loading_progress = 2131298805;

  public static final int loading_text = 2131298806;

  public static final int lottie_layer_name = 2131298817;

  public static final int mark_bean_rl = 2131298828;

  public static final int mark_edit = 2131298829;

  public static final int mark_number_tv = 2131298830;

  public static final int mark_time_tv = 2131298833;

  public static final int mark_title_tv = 2131298834;

  public static final int mask_left = 2131298835;

  public static final int mask_right = 2131298836;

  public static final int masked = 2131298837;

  public static final int material_clock_display = 2131298840;

  public static final int material_clock_face = 2131298841;

  public static final int material_clock_hand = 2131298842;

  public static final int material_clock_period_am_button = 2131298843;

  public static final int material_clock_period_pm_button = 2131298844;

  public static final int material_clock_period_toggle = 2131298845;

  public static final int material_hour_text_input = 2131298846;

  public static final int material_hour_tv = 2131298847;

  public static final int material_label = 2131298848;

  public static final int material_minute_text_input = 2131298849;

  public static final int material_minute_tv = 2131298850;

  public static final int material_textinput_timepicker = 2131298851;

  public static final int material_timepicker_cancel_button = 2131298852;

  public static final int material_timepicker_container = 2131298853;

  public static final int material_timepicker_edit_text = 2131298854;

  public static final int material_timepicker_mode_button = 2131298855;

  public static final int material_timepicker_ok_button = 2131298856;

  public static final int material_timepicker_view = 2131298857;

  public static final int material_value_index = 2131298858;

  public static final int maxLen_tv = 2131298861;

  public static final int md_buttonDefaultNegative = 2131298862;

  public static final int md_buttonDefaultNeutral = 2131298863;

  public static final int md_buttonDefaultPositive = 2131298864;

  public static final int md_colorA = 2131298865;

  public static final int md_colorALabel = 2131298866;

  public static final int md_colorAValue = 2131298867;

  public static final int md_colorB = 2131298868;

  public static final int md_colorBLabel = 2131298869;

  public static final int md_colorBValue = 2131298870;

  public static final int md_colorChooserCustomFrame = 2131298871;

  public static final int md_colorG = 2131298872;

  public static final int md_colorGLabel = 2131298873;

  public static final int md_colorGValue = 2131298874;

  public static final int md_colorIndicator = 2131298875;

  public static final int md_colorR = 2131298876;

  public static final int md_colorRLabel = 2131298877;

  public static final int md_colorRValue = 2131298878;

  public static final int md_content = 2131298879;

  public static final int md_contentListViewFrame = 2131298880;

  public static final int md_contentRecyclerView = 2131298881;

  public static final int md_contentScrollView = 2131298882;

  public static final int md_control = 2131298883;

  public static final int md_customViewFrame = 2131298884;

  public static final int md_grid = 2131298885;

  public static final int md_hexInput = 2131298886;

  public static final int md_icon = 2131298887;

  public static final int md_label = 2131298888;

  public static final int md_minMax = 2131298889;

  public static final int md_promptCheckbox = 2131298890;

  public static final int md_root = 2131298891;

  public static final int md_title = 2131298892;

  public static final int md_titleFrame = 2131298893;

  public static final int media_actions = 2131298907;

  public static final int message = 2131298942;

  public static final int middle = 2131298944;

  public static final int min = 2131298945;

  public static final int mini = 2131298948;

  public static final int mini_content_protection = 2131298949;

  public static final int mode_default = 2131298956;

  public static final int mode_fixed = 2131298958;

  public static final int mode_fixed_no_title = 2131298959;

  public static final int mode_shifting = 2131298961;

  public static final int mode_shifting_no_title = 2131298962;

  public static final int month = 2131298967;

  public static final int month_grid = 2131298968;

  public static final int month_navigation_bar = 2131298969;

  public static final int month_navigation_fragment_toggle = 2131298970;

  public static final int month_navigation_next = 2131298971;

  public static final int month_navigation_previous = 2131298972;

  public static final int month_title = 2131298973;

  public static final int motion_base = 2131298978;

  public static final int mtrl_anchor_parent = 2131298981;

  public static final int mtrl_calendar_day_selector_frame = 2131298982;

  public static final int mtrl_calendar_days_of_week = 2131298983;

  public static final int mtrl_calendar_frame = 2131298984;

  public static final int mtrl_calendar_main_pane = 2131298985;

  public static final int mtrl_calendar_months = 2131298986;

  public static final int mtrl_calendar_selection_frame = 2131298987;

  public static final int mtrl_calendar_text_input_frame = 2131298988;

  public static final int mtrl_calendar_year_selector_frame = 2131298989;

  public static final int mtrl_card_checked_layer_id = 2131298990;

  public static final int mtrl_child_content_container = 2131298991;

  public static final int mtrl_internal_children_alpha_tag = 2131298992;

  public static final int mtrl_motion_snapshot_view = 2131298993;

  public static final int mtrl_picker_fullscreen = 2131298994;

  public static final int mtrl_picker_header = 2131298995;

  public static final int mtrl_picker_header_selection_text = 2131298996;

  public static final int mtrl_picker_header_title_and_selection = 2131298997;

  public static final int mtrl_picker_header_toggle = 2131298998;

  public static final int mtrl_picker_text_input_date = 2131298999;

  public static final int mtrl_picker_text_input_range_end = 2131299000;

  public static final int mtrl_picker_text_input_range_start = 2131299001;

  public static final int mtrl_picker_title_text = 2131299002;

  public static final int mtrl_view_tag_bottom_padding = 2131299003;

  public static final int multiply = 2131299014;

  public static final int my_device_pb = 2131299019;

  public static final int my_device_title = 2131299020;

  public static final int navigation_bar_item_icon_view = 2131299043;

  public static final int navigation_bar_item_labels_group = 2131299044;

  public static final int navigation_bar_item_large_label_view = 2131299045;

  public static final int navigation_bar_item_small_label_view = 2131299046;

  public static final int navigation_header_container = 2131299048;

  public static final int neutral_button = 2131299052;

  public static final int never = 2131299053;

  public static final int none = 2131299079;

  public static final int normal = 2131299082;

  public static final int note_hint_list = 2131299087;

  public static final int note_text_input = 2131299088;

  public static final int notification_background = 2131299089;

  public static final int notification_main_column = 2131299090;

  public static final int notification_main_column_container = 2131299091;

  public static final int nowrap = 2131299093;

  public static final int o2 = 2131299099;

  public static final int off = 2131299106;

  public static final int offline_area = 2131299107;

  public static final int on = 2131299108;

  public static final int onAttachStateChangeListener = 2131299109;

  public static final int onDateChanged = 2131299110;

  public static final int options1 = 2131299119;

  public static final int options2 = 2131299120;

  public static final int options3 = 2131299121;

  public static final int optionspicker = 2131299122;

  public static final int outline = 2131299133;

  public static final int outmost_container = 2131299134;

  public static final int outward = 2131299136;

  public static final int packed = 2131299188;

  public static final int parallax = 2131299191;

  public static final int parent = 2131299193;

  public static final int parentPanel = 2131299194;

  public static final int parentRelative = 2131299195;

  public static final int parent_matrix = 2131299196;

  public static final int password_toggle = 2131299198;

  public static final int path = 2131299199;

  public static final int pathRelative = 2131299200;

  public static final int percent = 2131299232;

  public static final int phone = 2131299233;

  public static final int pic_app_version = 2131299242;

  public static final int pic_device_bl_ver = 2131299243;

  public static final int pic_device_branch_code = 2131299244;

  public static final int pic_device_fw_ver = 2131299245;

  public static final int pic_device_hw_ver = 2131299246;

  public static final int pic_device_pro_ver = 2131299247;

  /**
   * The device-info rows use several fields that share a suffix but have unrelated values. For
   * example, pic_device_sn is 2131299248, rl_device_sn is 2131299582, tv_device_sn is 2131300708
   * and tv_device_sn_val is 2131300709. A lookup with the wrong prefix returns a different view or
   * none, and the compiler does not catch it because all of them are plain ints.
   */
  public static final int pic_device_sn = 2131299248;

  public static final int pic_device_ver = 2131299249;

  public static final int pic_disclaimer = 2131299250;

  public static final int pin = 2131299255;

  public static final int position = 2131299307;

  public static final int postLayout = 2131299310;

  public static final int progress = 2131299346;

  public static final int progressWheel = 2131299349;

  public static final int progress_circular = 2131299352;

  public static final int progress_dialog = 2131299353;

  public static final int progress_horizontal = 2131299355;

  public static final int public_toolbar = 2131299376;

  public static final int public_toolbar_back_img = 2131299378;

  public static final int public_toolbar_ble_img = 2131299381;

  public static final int public_toolbar_dashboard_battery = 2131299382;

  public static final int public_toolbar_right_rl = 2131299387;

  public static final int public_toolbar_right_tv = 2131299388;

  public static final int qmui_dialog_edit_input = 2131299401;

  public static final int qmui_dialog_edit_right_icon = 2131299402;

  public static final int qmui_tab_segment_item_id = 2131299413;

  public static final int qmui_topbar_item_left_back = 2131299414;

  public static final int qmui_view_can_not_cache_tag = 2131299415;

  public static final int qmui_view_offset_helper = 2131299416;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131299417;

  public static final int radio = 2131299428;

  public static final int rectangles = 2131299459;

  public static final int rest_time = 2131299522;

  public static final int restart = 2131299523;

  public static final int reverse = 2131299531;

  public static final int reverseSawtooth = 2131299532;

  public static final int right = 2131299533;

  public static final int rightToLeft = 2131299534;

  public static final int right_icon = 2131299535;

  public static final int right_icon_iv = 2131299536;

  public static final int right_side = 2131299538;

  public static final int rl_container_branch_code = 2131299557;

  public static final int rl_container_vector_config = 2131299570;

  public static final int rl_data_container = 2131299573;

  public static final int rl_device_bl_ver = 2131299575;

  public static final int rl_device_branch_code = 2131299576;

  public static final int rl_device_fw_ver = 2131299577;

  public static final int rl_device_hw_ver = 2131299578;

  public static final int rl_device_pro_ver = 2131299581;

  public static final int rl_device_sn = 2131299582;

  public static final int rl_device_ver = 2131299583;

  public static final int rl_hr = 2131299592;

  public static final int rl_other_info = 2131299604;

  public static final int rl_summary = 2131299623;

  public static final int rl_title = 2131299625;

  public static final int rl_update_back = 2131299629;

  public static final int rotate = 2131299665;

  public static final int rounded = 2131299668;

  public static final int row = 2131299669;

  public static final int row_index_key = 2131299670;

  public static final int row_reverse = 2131299671;

  public static final int rv_topbar = 2131299679;

  public static final int save_non_transition_alpha = 2131299684;

  public static final int save_overlay_view = 2131299687;

  public static final int sawtooth = 2131299688;

  public static final int screen = 2131299707;

  public static final int scrollIndicatorDown = 2131299709;

  public static final int scrollIndicatorUp = 2131299710;

  public static final int scrollView = 2131299711;

  public static final int scrollable = 2131299715;

  public static final int search_badge = 2131299718;

  public static final int search_bar = 2131299719;

  public static final int search_button = 2131299720;

  public static final int search_close_btn = 2131299721;

  public static final int search_edit_frame = 2131299722;

  public static final int search_go_btn = 2131299723;

  public static final int search_mag_icon = 2131299729;

  public static final int search_plate = 2131299732;

  public static final int search_src_text = 2131299733;

  public static final int search_voice_btn = 2131299734;

  public static final int second = 2131299735;

  public static final int select_dialog_listview = 2131299752;

  public static final int selected = 2131299765;

  public static final int selection_type = 2131299767;

  public static final int service_mail = 2131299771;

  public static final int service_title1 = 2131299773;

  public static final int service_title2 = 2131299774;

  public static final int shifting_bottom_navigation_badge = 2131299797;

  public static final int shifting_bottom_navigation_container = 2131299798;

  public static final int shifting_bottom_navigation_icon = 2131299799;

  public static final int shifting_bottom_navigation_icon_container = 2131299800;

  public static final int shifting_bottom_navigation_title = 2131299801;

  public static final int shortcut = 2131299804;

  public static final int showCustom = 2131299805;

  public static final int showHome = 2131299806;

  public static final int showTitle = 2131299808;

  public static final int sides = 2131299811;

  public static final int sin = 2131299812;

  public static final int slide = 2131299869;

  public static final int snackbar_action = 2131299877;

  public static final int snackbar_text = 2131299878;

  public static final int space_around = 2131299890;

  public static final int space_between = 2131299891;

  public static final int space_evenly = 2131299895;

  public static final int spacer = 2131299898;

  public static final int special_effects_controller_view_tag = 2131299899;

  public static final int spline = 2131299906;

  public static final int split_action_bar = 2131299907;

  public static final int spread = 2131299916;

  public static final int spread_inside = 2131299917;

  public static final int square = 2131299919;

  public static final int src_atop = 2131299920;

  public static final int src_in = 2131299921;

  public static final int src_over = 2131299922;

  public static final int stack = 2131299929;

  public static final int standard = 2131299931;

  public static final int start = 2131299932;

  public static final int startHorizontal = 2131299933;

  public static final int startToEnd = 2131299934;

  public static final int startVertical = 2131299935;

  public static final int staticLayout = 2131299952;

  public static final int staticPostLayout = 2131299953;

  public static final int status = 2131299956;

  public static final int status_bar_latest_event_content = 2131299958;

  public static final int stop = 2131299970;

  public static final int stretch = 2131299972;

  public static final int strong = 2131299974;

  public static final int submenuarrow = 2131299979;

  public static final int submit_area = 2131299981;

  public static final int success_frame = 2131299984;

  public static final int success_tick = 2131299985;

  public static final int switcher = 2131300030;

  public static final int tabMode = 2131300047;

  public static final int tag_accessibility_actions = 2131300052;

  public static final int tag_accessibility_clickable_spans = 2131300053;

  public static final int tag_accessibility_heading = 2131300054;

  public static final int tag_accessibility_pane_title = 2131300055;

  public static final int tag_on_apply_window_listener = 2131300064;

  public static final int tag_on_receive_content_listener = 2131300065;

  public static final int tag_on_receive_content_mime_types = 2131300066;

  public static final int tag_screen_reader_focusable = 2131300068;

  public static final int tag_state_description = 2131300069;

  public static final int tag_transition_group = 2131300071;

  public static final int tag_tv = 2131300072;

  public static final int tag_unhandled_key_event_manager = 2131300073;

  public static final int tag_unhandled_key_listeners = 2131300074;

  public static final int tag_window_insets_animation_callback = 2131300076;

  public static final int test_checkbox_android_button_tint = 2131300092;

  public static final int test_checkbox_app_button_tint = 2131300093;

  public static final int test_radiobutton_android_button_tint = 2131300097;

  public static final int test_radiobutton_app_button_tint = 2131300098;

  public static final int text = 2131300103;

  public static final int text2 = 2131300104;

  public static final int textSpacerNoButtons = 2131300106;

  public static final int textSpacerNoTitle = 2131300107;

  public static final int textWatcher = 2131300316;

  public static final int text_input_end_icon = 2131300317;

  public static final int text_input_error_icon = 2131300318;

  public static final int text_input_start_icon = 2131300319;

  public static final int textinput_counter = 2131300323;

  public static final int textinput_error = 2131300324;

  public static final int textinput_helper_text = 2131300325;

  public static final int textinput_placeholder = 2131300326;

  public static final int textinput_prefix_text = 2131300327;

  public static final int textinput_suffix_text = 2131300328;

  public static final int time = 2131300347;

  public static final int timepicker = 2131300361;

  public static final int tip_ble = 2131300363;

  public static final int tip_title_rl = 2131300369;

  public static final int tip_title_tv = 2131300370;

  public static final int title = 2131300374;

  public static final int titleDividerNoCustom = 2131300375;

  public static final int title_template = 2131300387;

  public static final int title_text = 2131300388;

  public static final int top = 2131300397;

  public static final int topPanel = 2131300398;

  public static final int total_time_label = 2131300411;

  public static final int touch_outside = 2131300412;

  public static final int transition_current_scene = 2131300415;

  public static final int transition_layout_save = 2131300416;

  public static final int transition_position = 2131300417;

  public static final int transition_scene_layoutid_cache = 2131300418;

  public static final int transition_transform = 2131300419;

  public static final int triangle = 2131300433;

  public static final int tvTitle = 2131300443;

  public static final int tv_about_app = 2131300446;

  public static final int tv_back = 2131300499;

  public static final int tv_branch_code = 2131300576;

  public static final int tv_burn_sn_code = 2131300605;

  public static final int tv_data_date = 2131300655;

  public static final int tv_data_head = 2131300657;

  public static final int tv_data_source = 2131300660;

  public static final int tv_device_bl_ver = 2131300691;

  public static final int tv_device_branch_code = 2131300694;

  public static final int tv_device_fw_ver = 2131300697;

  public static final int tv_device_hw_ver = 2131300699;

  public static final int tv_device_info = 2131300701;

  public static final int tv_device_pro_ver = 2131300705;

  public static final int tv_device_sn = 2131300708;

  public static final int tv_device_update = 2131300712;

  public static final int tv_dialog_admin_activate_title = 2131300715;

  public static final int tv_dialog_admin_download_title = 2131300716;

  public static final int tv_help_center = 2131300819;

  public static final int tv_hr_target = 2131300846;

  public static final int tv_label_measure_date_time = 2131300897;

  public static final int tv_label_recording_duration = 2131300900;

  public static final int tv_last_ver = 2131300906;

  public static final int tv_license = 2131300912;

  public static final int tv_lock_flash = 2131300916;

  public static final int tv_progress = 2131301076;

  public static final int tv_prompt = 2131301077;

  public static final int tv_report = 2131301121;

  public static final int tv_ruler = 2131301143;

  public static final int tv_switch_ = 2131301236;

  public static final int tv_switch_label = 2131301237;

  public static final int tv_title = 2131301265;

  public static final int tv_usb_tip = 2131301286;

  public static final int tv_vb_dashboard_tips_title = 2131301296;

  public static final int tv_vb_hr_chart_title = 2131301297;

  public static final int tv_vb_motion_chart_title = 2131301298;

  public static final int tv_vb_record_note_label = 2131301301;

  public static final int tv_vector_config = 2131301304;

  public static final int tv_visit_wellue = 2131301316;

  public static final int tv_wave_signal_poor = 2131301324;

  public static final int tv_wave_signal_poor_content = 2131301325;

  public static final int txt_load = 2131301350;

  public static final int type_circle = 2131301352;

  public static final int type_rect = 2131301356;

  public static final int unchecked = 2131301381;

  public static final int uniform = 2131301385;

  public static final int unlabeled = 2131301388;

  public static final int up = 2131301391;

  public static final int usb_tip_tv = 2131301397;

  public static final int useLogo = 2131301398;

  public static final int version_up_to_date = 2131301441;

  public static final int vertical = 2131301442;

  public static final int view_color_01 = 2131301498;

  public static final int view_color_02 = 2131301499;

  public static final int view_color_03 = 2131301500;

  public static final int view_offset_helper = 2131301515;

  public static final int view_tree_lifecycle_owner = 2131301527;

  public static final int view_tree_saved_state_registry_owner = 2131301529;

  public static final int view_tree_view_model_store_owner = 2131301530;

  public static final int visible = 2131301534;

  public static final int visible_removing_fragment_view_tag = 2131301535;

  public static final int warning_frame = 2131301568;

  public static final int weak = 2131301583;

  public static final int wheel_date_picker_day = 2131301594;

  public static final int wheel_date_picker_day_tv = 2131301595;

  public static final int wheel_date_picker_month = 2131301596;

  public static final int wheel_date_picker_month_tv = 2131301597;

  public static final int wheel_date_picker_year = 2131301598;

  public static final int wheel_date_picker_year_tv = 2131301599;

  public static final int withText = 2131301602;

  public static final int withinBounds = 2131301605;

  public static final int wrap = 2131301609;

  public static final int wrap_content = 2131301610;

  public static final int wrap_reverse = 2131301612;

  public static final int x = 2131301621;

  public static final int y = 2131301624;

  public static final int year = 2131301625;

  public static final int z = 2131301627;

  public static final int zero_corner_chip = 2131301628;

  public static final int zoom = 2131301630;

  public static final int zoomCenter = 2131301631;

  public static final int zoomFade = 2131301632;

  public static final int zoomStack = 2131301633;

  /**
   * From here to the end, the constants are again in alphabetical order but with lower values than
   * the block above. add_mark_ll is 2131296419, which falls numerically between add (2131296412)
   * and ai_end_time (2131296450). Java does not care about declaration order for constants like
   * these, so where a field sits in the file has no effect. Only its name and value matter.
   */
  public static final int add_mark_ll = 2131296419;

  public static final int ai_group = 2131296452;

  public static final int ai_result = 2131296453;

  public static final int ai_time = 2131296459;

  public static final int banner = 2131296571;

  public static final int bar_chart_motion = 2131296577;

  public static final int battery_val = 2131296591;

  public static final int ble_statue_iv = 2131296616;

  public static final int bottom_navigation = 2131296652;

  public static final int boy = 2131296668;

  public static final int btn_analysis_share = 2131296725;

  public static final int btn_back = 2131296727;

  public static final int btn_cancel = 2131296741;

  public static final int btn_offline = 2131296755;

  public static final int btn_ok = 2131296756;

  public static final int btn_reset_end_ok = 2131296765;

  public static final int btn_send_burn_sn_cmd = 2131296767;

  public static final int btn_switch_btn = 2131296772;

  public static final int contact_us = 2131297025;

  public static final int container_banner = 2131297029;

  public static final int container_realtime = 2131297043;

  public static final int ctv_device = 2131297081;

  public static final int dashboard_battery = 2131297125;

  public static final int dashboard_container = 2131297126;

  public static final int dialog_content = 2131297219;

  public static final int dialog_icon = 2131297220;

  public static final int dialog_msg = 2131297221;

  public static final int dialog_spinner = 2131297230;

  public static final int dialog_standby = 2131297231;

  public static final int dialog_title = 2131297232;

  public static final int dialog_wheel_picker = 2131297243;

  public static final int duoek_factory_reset_end_tv_title = 2131297302;

  public static final int duoek_factory_reset_tv_title = 2131297303;

  public static final int duoek_tv_pin_tip_end = 2131297307;

  public static final int duoek_tv_pin_tip_step_1 = 2131297308;

  public static final int duoek_tv_pin_tip_step_2 = 2131297309;

  public static final int end_time = 2131297447;

  public static final int er1_banner_desc_1 = 2131297453;

  public static final int er1_banner_desc_2 = 2131297454;

  public static final int er1_detail_rl = 2131297458;

  public static final int er1_measure_tip = 2131297460;

  public static final int et_dialog_admin_activate_hint = 2131297475;

  public static final int et_hardware_version = 2131297482;

  public static final int et_input_SN = 2131297486;

  public static final int et_input_branch_code = 2131297487;

  public static final int et_note_edit = 2131297496;

  public static final int faq_webview = 2131297546;

  /**
   * As with the numbered accessibility actions, the values follow the text order of the names.
   * filter_10 is 2131297605, filter_20 is 2131297606 and filter_5 is 2131297607, so the values do
   * not rise with the number in the name.
   */
  public static final int filter_10 = 2131297605;

  public static final int filter_20 = 2131297606;

  public static final int filter_5 = 2131297607;

  public static final int fl_content_container = 2131297631;

  public static final int girl = 2131297692;

  public static final int guide_i_know = 2131297751;

  public static final int horizontal_progress = 2131298030;

  public static final int hpb = 2131298045;

  public static final int hr = 2131298046;

  public static final int hr_chart = 2131298050;

  public static final int hr_holder = 2131298054;

  public static final int hr_trace_bg_view = 2131298065;

  public static final int hr_trace_view = 2131298066;

  public static final int icon_report = 2131298084;

  public static final int iv_bar_back = 2131298319;

  public static final int iv_btn_back = 2131298346;

  public static final int iv_btn_confirm = 2131298348;

  public static final int iv_btn_ecg_analyze = 2131298349;

  public static final int iv_btn_note = 2131298351;

  public static final int iv_btn_rv_resize = 2131298352;

  public static final int iv_btn_share_screen = 2131298354;

  public static final int iv_category_img = 2131298356;

  public static final int iv_dashboard_preparing_loading = 2131298366;

  public static final int iv_dashboard_saving_loading = 2131298367;

  public static final int iv_device_img = 2131298373;

  public static final int iv_device_update_indicator = 2131298376;

  public static final int iv_dialog_loading_indicator = 2131298377;

  public static final int iv_duoek_device_image = 2131298380;

  public static final int iv_indicator = 2131298428;

  public static final int iv_left = 2131298444;

  public static final int iv_note_record_duoek = 2131298463;

  public static final int iv_recording_state = 2131298493;

  public static final int iv_red_heart = 2131298495;

  public static final int iv_right = 2131298503;

  public static final int iv_scanner = 2131298505;

  public static final int iv_stop_recording_state = 2131298524;

  public static final int iv_top_help = 2131298542;

  public static final int iv_vb_record_ecg = 2131298551;

  public static final int lin_device_back = 2131298652;

  public static final int lin_help_back = 2131298653;

  public static final int ll_alert_window = 2131298688;

  public static final int ll_bottom_bar = 2131298690;

  public static final int ll_btn_recording = 2131298695;

  public static final int ll_btn_stop_recording = 2131298696;

  public static final int ll_container_admin_mode = 2131298703;

  public static final int ll_container_ecg_recording_time = 2131298709;

  public static final int ll_container_guidance = 2131298711;

  public static final int ll_container_hr = 2131298713;

  public static final int ll_container_not_save = 2131298716;

  public static final int ll_container_offline = 2131298717;

  public static final int ll_container_preparing = 2131298718;

  public static final int ll_container_recording = 2131298719;

  public static final int ll_container_save_ok = 2131298720;

  public static final int ll_container_saving = 2131298721;

  public static final int ll_container_status_connected = 2131298722;

  public static final int ll_container_tips_max_recording_time = 2131298724;

  public static final int ll_container_waiting = 2131298727;

  public static final int ll_container_wave_signal_poor = 2131298729;

  public static final int ll_search_container = 2131298782;

  public static final int loading_img = 2131298804;

  public static final int navigation_dashboard = 2131299047;

  public static final int navigation_history = 2131299049;

  public static final int navigation_settings = 2131299050;

  public static final int pie_chat_hr = 2131299253;

  public static final int pin_tip = 2131299256;

  public static final int public_toolbar_back = 2131299377;

  public static final int public_toolbar_right = 2131299383;

  public static final int public_toolbar_right_iv = 2131299385;

  public static final int public_toolbar_title = 2131299390;

  public static final int report_time = 2131299515;

  public static final int rl_app_version = 2131299553;

  public static final int rl_container_about_app = 2131299555;

  public static final int rl_container_branchCode = 2131299556;

  public static final int rl_container_burn_sn_code = 2131299559;

  public static final int rl_container_data_source = 2131299560;

  public static final int rl_container_device_info = 2131299561;

  public static final int rl_container_device_update = 2131299562;

  public static final int rl_container_ecg = 2131299563;

  public static final int rl_container_help_center = 2131299564;

  public static final int rl_container_hr_target = 2131299566;

  public static final int rl_container_lock_flash = 2131299567;

  public static final int rl_container_switcher = 2131299568;

  public static final int rl_container_visit_wellue = 2131299572;

  public static final int rl_disclaimer = 2131299584;

  public static final int rl_ecg_container = 2131299586;

  public static final int rl_item_container = 2131299596;

  public static final int rl_license = 2131299598;

  public static final int rl_progress_indicator = 2131299612;

  public static final int rl_top_bar = 2131299627;

  public static final int rl_wave = 2131299639;

  public static final int rl_wave_bkg = 2131299640;

  public static final int rv_device_list = 2131299677;

  public static final int rv_history_list = 2131299678;

  public static final int rv_wave_list = 2131299680;

  public static final int scale = 2131299689;

  public static final int scale_val = 2131299696;

  public static final int seek_bar = 2131299743;

  public static final int sn_text = 2131299876;

  public static final int start_time = 2131299942;

  public static final int sv_detail_container = 2131300007;

  public static final int switch_branch_code_lock = 2131300015;

  public static final int thumb_val = 2131300346;

  public static final int toolbar = 2131300392;

  public static final int toolbar_title = 2131300395;

  public static final int total_time = 2131300410;

  public static final int tv_analysis_avg_hr = 2131300454;

  public static final int tv_analysis_max_hr = 2131300468;

  public static final int tv_analysis_min_hr = 2131300469;

  public static final int tv_analysis_note = 2131300470;

  public static final int tv_analysis_orderNo = 2131300471;

  public static final int tv_analysis_time = 2131300473;

  public static final int tv_app_version = 2131300481;

  public static final int tv_app_version_val = 2131300482;

  public static final int tv_bar_back = 2131300504;

  public static final int tv_btn_amp_switcher = 2131300579;

  public static final int tv_btn_cancel = 2131300587;

  public static final int tv_btn_confirm = 2131300588;

  public static final int tv_btn_ecg_record = 2131300592;

  public static final int tv_btn_negative = 2131300597;

  public static final int tv_btn_positive = 2131300598;

  public static final int tv_btn_wave_list_close = 2131300601;

  public static final int tv_cancel = 2131300613;

  public static final int tv_category_name = 2131300615;

  public static final int tv_condition1_label = 2131300636;

  public static final int tv_condition2_label = 2131300637;

  public static final int tv_condition3_label = 2131300638;

  public static final int tv_del_rec_btn_cancel = 2131300664;

  public static final int tv_del_rec_btn_confirm = 2131300665;

  public static final int tv_device_address = 2131300690;

  public static final int tv_device_bl_ver_val = 2131300692;

  public static final int tv_device_branch_code_val = 2131300695;

  public static final int tv_device_fw_ver_val = 2131300698;

  public static final int tv_device_hw_ver_val = 2131300700;

  public static final int tv_device_mac = 2131300702;

  public static final int tv_device_name = 2131300703;

  public static final int tv_device_pro_ver_val = 2131300706;

  public static final int tv_device_sn_val = 2131300709;

  public static final int tv_device_ver_val = 2131300713;

  public static final int tv_dialog_loading_indicator = 2131300724;

  public static final int tv_dialog_msg = 2131300725;

  public static final int tv_dialog_title = 2131300726;

  public static final int tv_duoek_scan_device_title = 2131300732;

  public static final int tv_ecg_recording_time = 2131300738;

  public static final int tv_factory_reset = 2131300767;

  public static final int tv_hardware_version = 2131300808;

  public static final int tv_hp_msg = 2131300834;

  public static final int tv_indicator = 2131300855;

  public static final int tv_item_analysis = 2131300866;

  public static final int tv_label_record_hr = 2131300899;

  public static final int tv_ok = 2131300991;

  public static final int tv_record_avg_hr_label = 2131301094;

  public static final int tv_record_avg_hr_val = 2131301095;

  public static final int tv_record_date = 2131301096;

  public static final int tv_record_length = 2131301097;

  public static final int tv_record_time = 2131301098;

  public static final int tv_recording_time = 2131301099;

  /**
   * The three condition fields are consecutive (2131301100 to 2131301102). They are unrelated to
   * tv_condition1_label through tv_condition3_label (2131300636 to 2131300638), which have similar
   * names. Code that pairs a label with its condition must name both fields explicitly.
   */
  public static final int tv_recording_time_length_condition01 = 2131301100;

  public static final int tv_recording_time_length_condition02 = 2131301101;

  public static final int tv_recording_time_length_condition03 = 2131301102;

  public static final int tv_report_page = 2131301122;

  public static final int tv_reset_all = 2131301128;

  public static final int tv_state_recording = 2131301224;

  public static final int tv_top_status = 2131301272;

  public static final int tv_top_status_title = 2131301273;

  public static final int tv_tx_recording = 2131301278;

  public static final int tv_tx_recording_time = 2131301279;

  public static final int tv_tx_stop_recording = 2131301280;

  public static final int tv_val_branch_code = 2131301290;

  public static final int tv_val_hr_target = 2131301291;

  public static final int tv_val_vector_config = 2131301292;

  public static final int tv_value_recording_duration = 2131301294;

  public static final int tv_vb_alert_title = 2131301295;

  public static final int tv_vb_record_avg_hr_val = 2131301299;

  public static final int tv_vb_record_max_hr_val = 2131301300;

  public static final int tv_vb_record_note_val = 2131301302;

  public static final int tv_vb_record_recording_time_val = 2131301303;

  public static final int val_ai_get_time = 2131301430;

  public static final int val_birthday = 2131301431;

  public static final int val_end_time = 2131301432;

  public static final int val_gender = 2131301433;

  public static final int val_height = 2131301434;

  public static final int val_name = 2131301435;

  public static final int val_start_time = 2131301436;

  public static final int val_status = 2131301437;

  public static final int val_weight = 2131301438;

  public static final int view_change_amp = 2131301497;

  public static final int view_in_browser = 2131301505;

  public static final int viewpager = 2131301532;

  public static final int wheel_picker_left = 2131301600;

  public static final int wheel_picker_right = 2131301601;

  /**
   * The private, empty constructor stops other classes from creating instances. Since the class
   * holds only static constants, an instance would serve no purpose.
   */
  private R$id() {}
}
