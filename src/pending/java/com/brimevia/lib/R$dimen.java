/*
 * Maps dimension resource names to the int identifiers that Android resource lookups take, so code
 * can ask for a size by field name instead of by raw number. Almost every field is a compile-time
 * constant whose value sits in its own initializer. The two fields au_dialog_horizontal_margin and
 * au_dialog_max_width are blank finals that the static block near the end fills in. Every value
 * shares the high half 0x7f07, and the values rise in the same order as the field names sort by
 * character code. The class holds no behaviour: a caller passes a field to a lookup such as
 * Resources.getDimension, and that lookup turns the id into a real size for the current
 * configuration.
 */
package com.brimevia.lib;

/**
 * The class is final and its only constructor is private, so it can be neither instantiated nor
 * subclassed; it serves only as a holder of static int fields. The dollar sign is a legal Java
 * identifier character, so source code refers to the class literally as R$dimen.
 */
public final class R$dimen {
  /**
   * Each field written this way is static final with a constant initializer, so javac treats it as
   * a constant expression and copies the number into every class that reads it. Changing a value
   * here has no effect on callers that are already compiled until they are recompiled too. These
   * constants can serve as case labels in a switch over a resource id, while the two au_ fields
   * below cannot.
   */
  public static final int abc_action_bar_content_inset_material=0x7f070005;
  /**
   * This shows how the ordering works. The abc_action_bar entries run from 0x7f070005 to
   * 0x7f07000f, one step per field, because the names sort in exactly that order. For example,
   * content_inset_material comes before content_inset_with_nav because 'm' sorts before 'w' at the
   * first character where the two names differ.
   */
  public static final int abc_action_bar_content_inset_with_nav=0x7f070006;
  public static final int abc_action_bar_default_height_material=0x7f070007;
  public static final int abc_action_bar_default_padding_end_material=0x7f070008;
  public static final int abc_action_bar_default_padding_start_material=0x7f070009;
  /**
   * The int is only an identifier and carries no size of its own.
   * abc_action_bar_elevation_material holds 0x7f07000a, and the amount it stands for is fixed only
   * when a Resources lookup resolves that id. Doing arithmetic on the field value itself gives a
   * meaningless number.
   */
  public static final int abc_action_bar_elevation_material=0x7f07000a;
  public static final int abc_action_bar_icon_vertical_padding_material=0x7f07000b;
  public static final int abc_action_bar_overflow_padding_end_material=0x7f07000c;
  public static final int abc_action_bar_overflow_padding_start_material=0x7f07000d;
  public static final int abc_action_bar_stacked_max_height=0x7f07000e;
  public static final int abc_action_bar_stacked_tab_max_width=0x7f07000f;
  public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f070010;
  public static final int abc_action_bar_subtitle_top_margin_material=0x7f070011;
  public static final int abc_action_button_min_height_material=0x7f070012;
  public static final int abc_action_button_min_width_material=0x7f070013;
  public static final int abc_action_button_min_width_overflow_material=0x7f070014;
  public static final int abc_alert_dialog_button_bar_height=0x7f070015;
  public static final int abc_alert_dialog_button_dimen=0x7f070016;
  public static final int abc_button_inset_horizontal_material=0x7f070017;
  public static final int abc_button_inset_vertical_material=0x7f070018;
  public static final int abc_button_padding_horizontal_material=0x7f070019;
  public static final int abc_button_padding_vertical_material=0x7f07001a;
  public static final int abc_cascading_menus_min_smallest_width=0x7f07001b;
  public static final int abc_config_prefDialogWidth=0x7f07001c;
  public static final int abc_control_corner_material=0x7f07001d;
  public static final int abc_control_inset_material=0x7f07001e;
  public static final int abc_control_padding_material=0x7f07001f;
  public static final int abc_dialog_corner_radius_material=0x7f070020;
  public static final int abc_dialog_fixed_height_major=0x7f070021;
  public static final int abc_dialog_fixed_height_minor=0x7f070022;
  public static final int abc_dialog_fixed_width_major=0x7f070023;
  public static final int abc_dialog_fixed_width_minor=0x7f070024;
  public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070025;
  public static final int abc_dialog_list_padding_top_no_title=0x7f070026;
  public static final int abc_dialog_min_width_major=0x7f070027;
  public static final int abc_dialog_min_width_minor=0x7f070028;
  public static final int abc_dialog_padding_material=0x7f070029;
  public static final int abc_dialog_padding_top_material=0x7f07002a;
  public static final int abc_dialog_title_divider_material=0x7f07002b;
  /**
   * Some names here mention alpha rather than a length, yet they sit in the same dimension id
   * table as every other entry. What the stored resource value means is decided by the code that
   * resolves and uses it, not by anything in this class.
   */
  public static final int abc_disabled_alpha_material_dark=0x7f07002c;
  public static final int abc_disabled_alpha_material_light=0x7f07002d;
  public static final int abc_dropdownitem_icon_width=0x7f07002e;
  public static final int abc_dropdownitem_text_padding_left=0x7f07002f;
  public static final int abc_dropdownitem_text_padding_right=0x7f070030;
  public static final int abc_edit_text_inset_bottom_material=0x7f070031;
  public static final int abc_edit_text_inset_horizontal_material=0x7f070032;
  public static final int abc_edit_text_inset_top_material=0x7f070033;
  public static final int abc_floating_window_z=0x7f070034;
  public static final int abc_list_item_height_large_material=0x7f070035;
  public static final int abc_list_item_height_material=0x7f070036;
  public static final int abc_list_item_height_small_material=0x7f070037;
  public static final int abc_list_item_padding_horizontal_material=0x7f070038;
  public static final int abc_panel_menu_list_width=0x7f070039;
  public static final int abc_progress_bar_height_material=0x7f07003a;
  public static final int abc_search_view_preferred_height=0x7f07003b;
  public static final int abc_search_view_preferred_width=0x7f07003c;
  public static final int abc_seekbar_track_background_height_material=0x7f07003d;
  public static final int abc_seekbar_track_progress_height_material=0x7f07003e;
  public static final int abc_select_dialog_padding_start_material=0x7f07003f;
  public static final int abc_star_big=0x7f070040;
  public static final int abc_star_medium=0x7f070041;
  public static final int abc_star_small=0x7f070042;
  public static final int abc_switch_padding=0x7f070043;
  public static final int abc_text_size_body_1_material=0x7f070044;
  public static final int abc_text_size_body_2_material=0x7f070045;
  public static final int abc_text_size_button_material=0x7f070046;
  public static final int abc_text_size_caption_material=0x7f070047;
  public static final int abc_text_size_display_1_material=0x7f070048;
  public static final int abc_text_size_display_2_material=0x7f070049;
  public static final int abc_text_size_display_3_material=0x7f07004a;
  public static final int abc_text_size_display_4_material=0x7f07004b;
  public static final int abc_text_size_headline_material=0x7f07004c;
  public static final int abc_text_size_large_material=0x7f07004d;
  public static final int abc_text_size_medium_material=0x7f07004e;
  public static final int abc_text_size_menu_header_material=0x7f07004f;
  public static final int abc_text_size_menu_material=0x7f070050;
  public static final int abc_text_size_small_material=0x7f070051;
  public static final int abc_text_size_subhead_material=0x7f070052;
  public static final int abc_text_size_subtitle_material_toolbar=0x7f070053;
  public static final int abc_text_size_title_material=0x7f070054;
  public static final int abc_text_size_title_material_toolbar=0x7f070055;
  public static final int action_bar_size=0x7f070056;
  /**
   * The values are not contiguous across the class. action_bar_size holds 0x7f070056 and this
   * field jumps to 0x7f070063, so no id can be computed from a neighbour's value by adding one.
   * Always name the field you need.
   */
  public static final int appcompat_dialog_background_inset=0x7f070063;
  /**
   * This field is declared without an initializer. Java's definite-assignment rule requires the
   * static block to assign it exactly once, so deleting that assignment, or adding a second one,
   * is a compile error. Because it is not a constant expression, each reference to it compiles
   * into a real field read instead of an inlined number.
   */
  public static final int au_dialog_horizontal_margin;
  /**
   * A read of this field from another class triggers initialization of R$dimen, at which point the
   * static block stores 0x7f070065. Since it is not a constant, it cannot be used as a switch case
   * label or as an annotation element value. Its number still fits the sorted sequence: 0x7f070064
   * and 0x7f070065 lie between appcompat_dialog_background_inset at 0x7f070063 and
   * bottom_ellipsis_height at 0x7f07006f, which matches where the au_ names sort.
   */
  public static final int au_dialog_max_width;
  /**
   * Neighbouring fields can be several ids apart. bottom_ellipsis_height is 0x7f07006f and
   * bottom_text_size is 0x7f070074, a distance of five.
   */
  public static final int bottom_ellipsis_height=0x7f07006f;
  public static final int bottom_text_size=0x7f070074;
  /**
   * Callers usually resolve an id such as this one with getDimensionPixelSize, which gives an int
   * pixel size, or with getDimension, which gives a float. The same id works with either call.
   * Only the rounding of the result differs, and that is handled by the library, not here.
   */
  public static final int cardview_compat_inset_shadow=0x7f07007e;
  public static final int cardview_default_elevation=0x7f07007f;
  public static final int cardview_default_radius=0x7f070080;
  public static final int circular_progress_border=0x7f070082;
  public static final int clock_face_margin_start=0x7f070083;
  /**
   * The compat_ fields share suffixes with abc_ fields but are different ids.
   * compat_button_inset_horizontal_material is 0x7f070085, while
   * abc_button_inset_horizontal_material is 0x7f070017. Code must use the exact field it means,
   * because the two resolve separately.
   */
  public static final int compat_button_inset_horizontal_material=0x7f070085;
  public static final int compat_button_inset_vertical_material=0x7f070086;
  public static final int compat_button_padding_horizontal_material=0x7f070087;
  public static final int compat_button_padding_vertical_material=0x7f070088;
  public static final int compat_control_corner_material=0x7f070089;
  public static final int compat_notification_large_icon_max_height=0x7f07008a;
  public static final int compat_notification_large_icon_max_width=0x7f07008b;
  public static final int convenientbanner_margin=0x7f07008c;
  /**
   * Sorting is by character code, not by word. def_height (0x7f070092) comes before
   * default_dimension (0x7f070093) because at the fourth character '_' (0x5F) is less than 'a'
   * (0x61).
   */
  public static final int def_height=0x7f070092;
  public static final int default_dimension=0x7f070093;
  public static final int default_padding_bottom=0x7f070094;
  public static final int default_padding_top=0x7f070095;
  public static final int design_appbar_elevation=0x7f070096;
  public static final int design_bottom_navigation_active_item_max_width=0x7f070097;
  public static final int design_bottom_navigation_active_item_min_width=0x7f070098;
  public static final int design_bottom_navigation_active_text_size=0x7f070099;
  public static final int design_bottom_navigation_elevation=0x7f07009a;
  public static final int design_bottom_navigation_height=0x7f07009b;
  public static final int design_bottom_navigation_icon_size=0x7f07009c;
  public static final int design_bottom_navigation_item_max_width=0x7f07009d;
  public static final int design_bottom_navigation_item_min_width=0x7f07009e;
  public static final int design_bottom_navigation_label_padding=0x7f07009f;
  public static final int design_bottom_navigation_margin=0x7f0700a0;
  public static final int design_bottom_navigation_shadow_height=0x7f0700a1;
  public static final int design_bottom_navigation_text_size=0x7f0700a2;
  public static final int design_bottom_sheet_elevation=0x7f0700a3;
  public static final int design_bottom_sheet_modal_elevation=0x7f0700a4;
  public static final int design_bottom_sheet_peek_height_min=0x7f0700a5;
  public static final int design_fab_border_width=0x7f0700a6;
  public static final int design_fab_elevation=0x7f0700a7;
  public static final int design_fab_image_size=0x7f0700a8;
  public static final int design_fab_size_mini=0x7f0700a9;
  public static final int design_fab_size_normal=0x7f0700aa;
  /**
   * design_fab_translation_z_hovered_focused and design_fab_translation_z_pressed sit at the
   * adjacent values 0x7f0700ab and 0x7f0700ac. Swapping two such fields in a caller compiles
   * without complaint and silently reads the wrong dimension, because both have the same int type.
   */
  public static final int design_fab_translation_z_hovered_focused=0x7f0700ab;
  public static final int design_fab_translation_z_pressed=0x7f0700ac;
  public static final int design_navigation_elevation=0x7f0700ad;
  public static final int design_navigation_icon_padding=0x7f0700ae;
  public static final int design_navigation_icon_size=0x7f0700af;
  public static final int design_navigation_item_horizontal_padding=0x7f0700b0;
  public static final int design_navigation_item_icon_padding=0x7f0700b1;
  public static final int design_navigation_max_width=0x7f0700b2;
  public static final int design_navigation_padding_bottom=0x7f0700b3;
  public static final int design_navigation_separator_vertical_padding=0x7f0700b4;
  public static final int design_snackbar_action_inline_max_width=0x7f0700b5;
  public static final int design_snackbar_action_text_color_alpha=0x7f0700b6;
  public static final int design_snackbar_background_corner_radius=0x7f0700b7;
  public static final int design_snackbar_elevation=0x7f0700b8;
  public static final int design_snackbar_extra_spacing_horizontal=0x7f0700b9;
  public static final int design_snackbar_max_width=0x7f0700ba;
  public static final int design_snackbar_min_width=0x7f0700bb;
  public static final int design_snackbar_padding_horizontal=0x7f0700bc;
  public static final int design_snackbar_padding_vertical=0x7f0700bd;
  public static final int design_snackbar_padding_vertical_2lines=0x7f0700be;
  public static final int design_snackbar_text_size=0x7f0700bf;
  public static final int design_tab_max_width=0x7f0700c0;
  public static final int design_tab_scrollable_min_width=0x7f0700c1;
  public static final int design_tab_text_size=0x7f0700c2;
  public static final int design_tab_text_size_2line=0x7f0700c3;
  public static final int design_textinput_caption_translate_y=0x7f0700c4;
  /**
   * design_textinput_caption_translate_y is 0x7f0700c4 and this field is 0x7f0700c6, so there is a
   * gap of one. Gaps like this mean the position of a field in the file does not give its value.
   */
  public static final int disabled_alpha_material_dark=0x7f0700c6;
  public static final int disabled_alpha_material_light=0x7f0700c7;
  /**
   * Digits inside names are compared as characters, not as numbers. dp_10 (0x7f0700c9) sorts
   * before dp_4 (0x7f0700cb), which sorts before dp_40 (0x7f0700cc) and dp_72 (0x7f0700cf), since
   * '1' is less than '4'. The number in the name does not hold the value either: dp_10 is
   * 0x7f0700c9, not ten.
   */
  public static final int dp_10=0x7f0700c9;
  public static final int dp_4=0x7f0700cb;
  public static final int dp_40=0x7f0700cc;
  public static final int dp_72=0x7f0700cf;
  public static final int fastscroll_default_thickness=0x7f0700d0;
  public static final int fastscroll_margin=0x7f0700d1;
  public static final int fastscroll_minimum_range=0x7f0700d2;
  /**
   * Large jumps occur between groups. fastscroll_minimum_range is 0x7f0700d2, this field is
   * 0x7f0700e5, and the next field, highlight_alpha_material_colored, is 0x7f07011c.
   */
  public static final int floating_label_text_size=0x7f0700e5;
  public static final int highlight_alpha_material_colored=0x7f07011c;
  public static final int highlight_alpha_material_dark=0x7f07011d;
  public static final int highlight_alpha_material_light=0x7f07011e;
  public static final int hint_alpha_material_dark=0x7f07011f;
  public static final int hint_alpha_material_light=0x7f070120;
  public static final int hint_pressed_alpha_material_dark=0x7f070121;
  public static final int hint_pressed_alpha_material_light=0x7f070122;
  public static final int inner_components_spacing=0x7f070135;
  public static final int inner_padding_left=0x7f070136;
  public static final int inner_padding_right=0x7f070137;
  /**
   * These names mention drag scroll per frame and velocities, but here each one is just an int id
   * like the others. Any unit or scaling of the resolved value is applied by the code that reads
   * it.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070138;
  public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070139;
  public static final int item_touch_helper_swipe_escape_velocity=0x7f07013a;
  /**
   * From this field at 0x7f070140 through mtrl_transition_shared_axis_slide_distance at
   * 0x7f07024f, every value is exactly one more than the one before. That makes 272 consecutive
   * fields. Inserting a field by hand in this range would collide with an existing value unless
   * every later value were renumbered.
   */
  public static final int material_bottom_sheet_max_width=0x7f070140;
  public static final int material_clock_display_padding=0x7f070141;
  public static final int material_clock_face_margin_top=0x7f070142;
  public static final int material_clock_hand_center_dot_radius=0x7f070143;
  public static final int material_clock_hand_padding=0x7f070144;
  public static final int material_clock_hand_stroke_width=0x7f070145;
  public static final int material_clock_number_text_size=0x7f070146;
  public static final int material_clock_period_toggle_height=0x7f070147;
  public static final int material_clock_period_toggle_margin_left=0x7f070148;
  public static final int material_clock_period_toggle_width=0x7f070149;
  public static final int material_clock_size=0x7f07014a;
  public static final int material_cursor_inset_bottom=0x7f07014b;
  public static final int material_cursor_inset_top=0x7f07014c;
  public static final int material_cursor_width=0x7f07014d;
  public static final int material_emphasis_disabled=0x7f07014e;
  public static final int material_emphasis_high_type=0x7f07014f;
  public static final int material_emphasis_medium=0x7f070150;
  public static final int material_filled_edittext_font_1_3_padding_bottom=0x7f070151;
  public static final int material_filled_edittext_font_1_3_padding_top=0x7f070152;
  public static final int material_filled_edittext_font_2_0_padding_bottom=0x7f070153;
  public static final int material_filled_edittext_font_2_0_padding_top=0x7f070154;
  public static final int material_font_1_3_box_collapsed_padding_top=0x7f070155;
  public static final int material_font_2_0_box_collapsed_padding_top=0x7f070156;
  public static final int material_helper_text_default_padding_top=0x7f070157;
  public static final int material_helper_text_font_1_3_padding_horizontal=0x7f070158;
  public static final int material_helper_text_font_1_3_padding_top=0x7f070159;
  public static final int material_input_text_to_prefix_suffix_padding=0x7f07015a;
  public static final int material_text_view_test_line_height=0x7f07015b;
  public static final int material_text_view_test_line_height_override=0x7f07015c;
  public static final int material_textinput_default_width=0x7f07015d;
  public static final int material_textinput_max_width=0x7f07015e;
  public static final int material_textinput_min_width=0x7f07015f;
  public static final int material_time_picker_minimum_screen_height=0x7f070160;
  public static final int material_time_picker_minimum_screen_width=0x7f070161;
  public static final int material_timepicker_dialog_buttons_margin_top=0x7f070162;
  public static final int md_action_corner_radius=0x7f070163;
  public static final int md_bg_corner_radius=0x7f070164;
  public static final int md_button_frame_vertical_padding=0x7f070165;
  public static final int md_button_height=0x7f070166;
  public static final int md_button_inset_horizontal=0x7f070167;
  public static final int md_button_inset_vertical=0x7f070168;
  public static final int md_button_min_width=0x7f070169;
  public static final int md_button_padding_frame_side=0x7f07016a;
  public static final int md_button_padding_horizontal=0x7f07016b;
  /**
   * When one name is a prefix of another, the shorter name sorts first.
   * md_button_padding_horizontal (0x7f07016b) precedes
   * md_button_padding_horizontal_internalexternal (0x7f07016c).
   */
  public static final int md_button_padding_horizontal_internalexternal=0x7f07016c;
  public static final int md_button_padding_vertical=0x7f07016d;
  public static final int md_button_textpadding_horizontal=0x7f07016e;
  public static final int md_button_textsize=0x7f07016f;
  public static final int md_colorchooser_circlesize=0x7f070170;
  public static final int md_content_padding_bottom=0x7f070171;
  public static final int md_content_padding_top=0x7f070172;
  public static final int md_content_textsize=0x7f070173;
  public static final int md_dialog_frame_margin=0x7f070174;
  public static final int md_dialog_horizontal_margin=0x7f070175;
  public static final int md_dialog_max_width=0x7f070176;
  public static final int md_dialog_vertical_margin=0x7f070177;
  public static final int md_divider_height=0x7f070178;
  public static final int md_icon_margin=0x7f070179;
  public static final int md_icon_max_size=0x7f07017a;
  public static final int md_listitem_control_margin=0x7f07017b;
  public static final int md_listitem_height=0x7f07017c;
  public static final int md_listitem_margin_left=0x7f07017d;
  public static final int md_listitem_textsize=0x7f07017e;
  public static final int md_listitem_vertical_margin=0x7f07017f;
  public static final int md_listitem_vertical_margin_choice=0x7f070180;
  public static final int md_neutral_button_margin=0x7f070181;
  public static final int md_notitle_vertical_padding=0x7f070182;
  public static final int md_notitle_vertical_padding_more=0x7f070183;
  public static final int md_preference_content_inset=0x7f070184;
  public static final int md_simpleitem_height=0x7f070185;
  public static final int md_simplelist_icon=0x7f070186;
  public static final int md_simplelist_icon_margin=0x7f070187;
  public static final int md_simplelist_textsize=0x7f070188;
  public static final int md_simplelistitem_padding_top=0x7f070189;
  public static final int md_title_frame_margin_bottom=0x7f07018a;
  public static final int md_title_frame_margin_bottom_less=0x7f07018b;
  public static final int md_title_textsize=0x7f07018c;
  public static final int mtrl_alert_dialog_background_inset_bottom=0x7f07018d;
  public static final int mtrl_alert_dialog_background_inset_end=0x7f07018e;
  public static final int mtrl_alert_dialog_background_inset_start=0x7f07018f;
  public static final int mtrl_alert_dialog_background_inset_top=0x7f070190;
  public static final int mtrl_alert_dialog_picker_background_inset=0x7f070191;
  public static final int mtrl_badge_horizontal_edge_offset=0x7f070192;
  public static final int mtrl_badge_long_text_horizontal_padding=0x7f070193;
  public static final int mtrl_badge_radius=0x7f070194;
  public static final int mtrl_badge_text_horizontal_edge_offset=0x7f070195;
  public static final int mtrl_badge_text_size=0x7f070196;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset=0x7f070197;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset=0x7f070198;
  public static final int mtrl_badge_with_text_radius=0x7f070199;
  /**
   * Upper-case letters sort by their character code, not alongside their lower-case forms.
   * fabOffsetEndMode (0x7f07019a) sorts before fab_bottom_margin (0x7f07019b) because 'O' (0x4F)
   * is less than '_' (0x5F).
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f07019a;
  public static final int mtrl_bottomappbar_fab_bottom_margin=0x7f07019b;
  public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f07019c;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f07019d;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f07019e;
  public static final int mtrl_bottomappbar_height=0x7f07019f;
  public static final int mtrl_btn_corner_radius=0x7f0701a0;
  public static final int mtrl_btn_dialog_btn_min_width=0x7f0701a1;
  public static final int mtrl_btn_disabled_elevation=0x7f0701a2;
  public static final int mtrl_btn_disabled_z=0x7f0701a3;
  public static final int mtrl_btn_elevation=0x7f0701a4;
  public static final int mtrl_btn_focused_z=0x7f0701a5;
  public static final int mtrl_btn_hovered_z=0x7f0701a6;
  public static final int mtrl_btn_icon_btn_padding_left=0x7f0701a7;
  public static final int mtrl_btn_icon_padding=0x7f0701a8;
  public static final int mtrl_btn_inset=0x7f0701a9;
  public static final int mtrl_btn_letter_spacing=0x7f0701aa;
  public static final int mtrl_btn_max_width=0x7f0701ab;
  public static final int mtrl_btn_padding_bottom=0x7f0701ac;
  public static final int mtrl_btn_padding_left=0x7f0701ad;
  public static final int mtrl_btn_padding_right=0x7f0701ae;
  public static final int mtrl_btn_padding_top=0x7f0701af;
  public static final int mtrl_btn_pressed_z=0x7f0701b0;
  public static final int mtrl_btn_snackbar_margin_horizontal=0x7f0701b1;
  public static final int mtrl_btn_stroke_size=0x7f0701b2;
  public static final int mtrl_btn_text_btn_icon_padding=0x7f0701b3;
  public static final int mtrl_btn_text_btn_padding_left=0x7f0701b4;
  public static final int mtrl_btn_text_btn_padding_right=0x7f0701b5;
  public static final int mtrl_btn_text_size=0x7f0701b6;
  public static final int mtrl_btn_z=0x7f0701b7;
  public static final int mtrl_calendar_action_confirm_button_min_width=0x7f0701b8;
  public static final int mtrl_calendar_action_height=0x7f0701b9;
  public static final int mtrl_calendar_action_padding=0x7f0701ba;
  public static final int mtrl_calendar_bottom_padding=0x7f0701bb;
  public static final int mtrl_calendar_content_padding=0x7f0701bc;
  public static final int mtrl_calendar_day_corner=0x7f0701bd;
  public static final int mtrl_calendar_day_height=0x7f0701be;
  public static final int mtrl_calendar_day_horizontal_padding=0x7f0701bf;
  public static final int mtrl_calendar_day_today_stroke=0x7f0701c0;
  public static final int mtrl_calendar_day_vertical_padding=0x7f0701c1;
  public static final int mtrl_calendar_day_width=0x7f0701c2;
  public static final int mtrl_calendar_days_of_week_height=0x7f0701c3;
  public static final int mtrl_calendar_dialog_background_inset=0x7f0701c4;
  public static final int mtrl_calendar_header_content_padding=0x7f0701c5;
  public static final int mtrl_calendar_header_content_padding_fullscreen=0x7f0701c6;
  public static final int mtrl_calendar_header_divider_thickness=0x7f0701c7;
  public static final int mtrl_calendar_header_height=0x7f0701c8;
  public static final int mtrl_calendar_header_height_fullscreen=0x7f0701c9;
  public static final int mtrl_calendar_header_selection_line_height=0x7f0701ca;
  public static final int mtrl_calendar_header_text_padding=0x7f0701cb;
  public static final int mtrl_calendar_header_toggle_margin_bottom=0x7f0701cc;
  public static final int mtrl_calendar_header_toggle_margin_top=0x7f0701cd;
  public static final int mtrl_calendar_landscape_header_width=0x7f0701ce;
  /**
   * This field holds 0x7f0701cf like any other entry. The length of a field name has no bearing on
   * its value, which is set only by its place in the sorted sequence.
   */
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=0x7f0701cf;
  public static final int mtrl_calendar_month_horizontal_padding=0x7f0701d0;
  public static final int mtrl_calendar_month_vertical_padding=0x7f0701d1;
  public static final int mtrl_calendar_navigation_bottom_padding=0x7f0701d2;
  public static final int mtrl_calendar_navigation_height=0x7f0701d3;
  public static final int mtrl_calendar_navigation_top_padding=0x7f0701d4;
  public static final int mtrl_calendar_pre_l_text_clip_padding=0x7f0701d5;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=0x7f0701d6;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom=0x7f0701d7;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=0x7f0701d8;
  public static final int mtrl_calendar_selection_text_baseline_to_top=0x7f0701d9;
  public static final int mtrl_calendar_text_input_padding_top=0x7f0701da;
  public static final int mtrl_calendar_title_baseline_to_top=0x7f0701db;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen=0x7f0701dc;
  public static final int mtrl_calendar_year_corner=0x7f0701dd;
  public static final int mtrl_calendar_year_height=0x7f0701de;
  public static final int mtrl_calendar_year_horizontal_padding=0x7f0701df;
  public static final int mtrl_calendar_year_vertical_padding=0x7f0701e0;
  public static final int mtrl_calendar_year_width=0x7f0701e1;
  public static final int mtrl_card_checked_icon_margin=0x7f0701e2;
  public static final int mtrl_card_checked_icon_size=0x7f0701e3;
  public static final int mtrl_card_corner_radius=0x7f0701e4;
  public static final int mtrl_card_dragged_z=0x7f0701e5;
  public static final int mtrl_card_elevation=0x7f0701e6;
  public static final int mtrl_card_spacing=0x7f0701e7;
  public static final int mtrl_chip_pressed_translation_z=0x7f0701e8;
  public static final int mtrl_chip_text_size=0x7f0701e9;
  public static final int mtrl_edittext_rectangle_top_offset=0x7f0701ea;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation=0x7f0701eb;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x7f0701ec;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x7f0701ed;
  public static final int mtrl_extended_fab_bottom_padding=0x7f0701ee;
  public static final int mtrl_extended_fab_corner_radius=0x7f0701ef;
  public static final int mtrl_extended_fab_disabled_elevation=0x7f0701f0;
  public static final int mtrl_extended_fab_disabled_translation_z=0x7f0701f1;
  public static final int mtrl_extended_fab_elevation=0x7f0701f2;
  public static final int mtrl_extended_fab_end_padding=0x7f0701f3;
  public static final int mtrl_extended_fab_end_padding_icon=0x7f0701f4;
  public static final int mtrl_extended_fab_icon_size=0x7f0701f5;
  public static final int mtrl_extended_fab_icon_text_spacing=0x7f0701f6;
  public static final int mtrl_extended_fab_min_height=0x7f0701f7;
  public static final int mtrl_extended_fab_min_width=0x7f0701f8;
  public static final int mtrl_extended_fab_start_padding=0x7f0701f9;
  public static final int mtrl_extended_fab_start_padding_icon=0x7f0701fa;
  public static final int mtrl_extended_fab_top_padding=0x7f0701fb;
  public static final int mtrl_extended_fab_translation_z_base=0x7f0701fc;
  public static final int mtrl_extended_fab_translation_z_hovered_focused=0x7f0701fd;
  public static final int mtrl_extended_fab_translation_z_pressed=0x7f0701fe;
  public static final int mtrl_fab_elevation=0x7f0701ff;
  public static final int mtrl_fab_min_touch_target=0x7f070200;
  public static final int mtrl_fab_translation_z_hovered_focused=0x7f070201;
  public static final int mtrl_fab_translation_z_pressed=0x7f070202;
  /**
   * The high_ripple and low_ripple alpha entries follow the same pattern.
   * mtrl_high_ripple_pressed_alpha is 0x7f070206, and mtrl_large_touch_target at 0x7f070207 sits
   * between it and mtrl_low_ripple_default_alpha at 0x7f070208, because 'h' < 'la' < 'lo' when
   * sorted.
   */
  public static final int mtrl_high_ripple_default_alpha=0x7f070203;
  public static final int mtrl_high_ripple_focused_alpha=0x7f070204;
  public static final int mtrl_high_ripple_hovered_alpha=0x7f070205;
  public static final int mtrl_high_ripple_pressed_alpha=0x7f070206;
  public static final int mtrl_large_touch_target=0x7f070207;
  public static final int mtrl_low_ripple_default_alpha=0x7f070208;
  public static final int mtrl_low_ripple_focused_alpha=0x7f070209;
  public static final int mtrl_low_ripple_hovered_alpha=0x7f07020a;
  public static final int mtrl_low_ripple_pressed_alpha=0x7f07020b;
  public static final int mtrl_min_touch_target_size=0x7f07020c;
  public static final int mtrl_navigation_bar_item_default_icon_size=0x7f07020d;
  public static final int mtrl_navigation_bar_item_default_margin=0x7f07020e;
  public static final int mtrl_navigation_elevation=0x7f07020f;
  public static final int mtrl_navigation_item_horizontal_padding=0x7f070210;
  public static final int mtrl_navigation_item_icon_padding=0x7f070211;
  public static final int mtrl_navigation_item_icon_size=0x7f070212;
  public static final int mtrl_navigation_item_shape_horizontal_margin=0x7f070213;
  public static final int mtrl_navigation_item_shape_vertical_margin=0x7f070214;
  public static final int mtrl_navigation_rail_active_text_size=0x7f070215;
  public static final int mtrl_navigation_rail_compact_width=0x7f070216;
  public static final int mtrl_navigation_rail_default_width=0x7f070217;
  public static final int mtrl_navigation_rail_elevation=0x7f070218;
  public static final int mtrl_navigation_rail_icon_margin=0x7f070219;
  public static final int mtrl_navigation_rail_icon_size=0x7f07021a;
  public static final int mtrl_navigation_rail_margin=0x7f07021b;
  public static final int mtrl_navigation_rail_text_bottom_margin=0x7f07021c;
  public static final int mtrl_navigation_rail_text_size=0x7f07021d;
  public static final int mtrl_progress_circular_inset=0x7f07021e;
  public static final int mtrl_progress_circular_inset_extra_small=0x7f07021f;
  public static final int mtrl_progress_circular_inset_medium=0x7f070220;
  public static final int mtrl_progress_circular_inset_small=0x7f070221;
  public static final int mtrl_progress_circular_radius=0x7f070222;
  public static final int mtrl_progress_circular_size=0x7f070223;
  public static final int mtrl_progress_circular_size_extra_small=0x7f070224;
  public static final int mtrl_progress_circular_size_medium=0x7f070225;
  public static final int mtrl_progress_circular_size_small=0x7f070226;
  public static final int mtrl_progress_circular_track_thickness_extra_small=0x7f070227;
  public static final int mtrl_progress_circular_track_thickness_medium=0x7f070228;
  public static final int mtrl_progress_circular_track_thickness_small=0x7f070229;
  public static final int mtrl_progress_indicator_full_rounded_corner_radius=0x7f07022a;
  public static final int mtrl_progress_track_thickness=0x7f07022b;
  public static final int mtrl_shape_corner_size_large_component=0x7f07022c;
  public static final int mtrl_shape_corner_size_medium_component=0x7f07022d;
  public static final int mtrl_shape_corner_size_small_component=0x7f07022e;
  public static final int mtrl_slider_halo_radius=0x7f07022f;
  public static final int mtrl_slider_label_padding=0x7f070230;
  public static final int mtrl_slider_label_radius=0x7f070231;
  public static final int mtrl_slider_label_square_side=0x7f070232;
  public static final int mtrl_slider_thumb_elevation=0x7f070233;
  public static final int mtrl_slider_thumb_radius=0x7f070234;
  public static final int mtrl_slider_track_height=0x7f070235;
  public static final int mtrl_slider_track_side_padding=0x7f070236;
  public static final int mtrl_slider_track_top=0x7f070237;
  public static final int mtrl_slider_widget_height=0x7f070238;
  public static final int mtrl_snackbar_action_text_color_alpha=0x7f070239;
  public static final int mtrl_snackbar_background_corner_radius=0x7f07023a;
  public static final int mtrl_snackbar_background_overlay_color_alpha=0x7f07023b;
  public static final int mtrl_snackbar_margin=0x7f07023c;
  public static final int mtrl_snackbar_message_margin_horizontal=0x7f07023d;
  public static final int mtrl_snackbar_padding_horizontal=0x7f07023e;
  public static final int mtrl_switch_thumb_elevation=0x7f07023f;
  public static final int mtrl_textinput_box_corner_radius_medium=0x7f070240;
  public static final int mtrl_textinput_box_corner_radius_small=0x7f070241;
  public static final int mtrl_textinput_box_label_cutout_padding=0x7f070242;
  public static final int mtrl_textinput_box_stroke_width_default=0x7f070243;
  public static final int mtrl_textinput_box_stroke_width_focused=0x7f070244;
  public static final int mtrl_textinput_counter_margin_start=0x7f070245;
  public static final int mtrl_textinput_end_icon_margin_start=0x7f070246;
  public static final int mtrl_textinput_outline_box_expanded_padding=0x7f070247;
  public static final int mtrl_textinput_start_icon_margin_end=0x7f070248;
  public static final int mtrl_toolbar_default_height=0x7f070249;
  public static final int mtrl_tooltip_arrowSize=0x7f07024a;
  public static final int mtrl_tooltip_cornerSize=0x7f07024b;
  public static final int mtrl_tooltip_minHeight=0x7f07024c;
  public static final int mtrl_tooltip_minWidth=0x7f07024d;
  public static final int mtrl_tooltip_padding=0x7f07024e;
  public static final int mtrl_transition_shared_axis_slide_distance=0x7f07024f;
  /**
   * The strict one-step run ends here. mtrl_transition_shared_axis_slide_distance is 0x7f07024f
   * and this field is 0x7f070251, skipping a single value.
   */
  public static final int notification_action_icon_size=0x7f070251;
  public static final int notification_action_text_size=0x7f070252;
  public static final int notification_big_circle_margin=0x7f070253;
  public static final int notification_content_margin_start=0x7f070254;
  public static final int notification_large_icon_height=0x7f070255;
  public static final int notification_large_icon_width=0x7f070256;
  public static final int notification_main_column_padding_top=0x7f070257;
  public static final int notification_media_narrow_margin=0x7f070258;
  public static final int notification_right_icon_size=0x7f070259;
  public static final int notification_right_side_padding_top=0x7f07025a;
  public static final int notification_small_icon_background_padding=0x7f07025b;
  public static final int notification_small_icon_size_as_large=0x7f07025c;
  public static final int notification_subtext_size=0x7f07025d;
  public static final int notification_top_pad=0x7f07025e;
  public static final int notification_top_pad_large_text=0x7f07025f;
  public static final int pickerview_textsize=0x7f070262;
  public static final int pickerview_topbar_btn_textsize=0x7f070263;
  public static final int pickerview_topbar_height=0x7f070264;
  public static final int pickerview_topbar_padding=0x7f070265;
  public static final int pickerview_topbar_title_textsize=0x7f070266;
  /**
   * Here too the numbers in names sort as text. public_10dp (0x7f07026a), public_12dp, public_14dp
   * and public_20dp come first, then public_36dp (0x7f07026e), and only then public_8dp
   * (0x7f07026f) and public_9dp (0x7f070270), because the first digit decides the order.
   */
  public static final int public_10dp=0x7f07026a;
  public static final int public_12dp=0x7f07026b;
  public static final int public_14dp=0x7f07026c;
  public static final int public_20dp=0x7f07026d;
  public static final int public_36dp=0x7f07026e;
  public static final int public_8dp=0x7f07026f;
  public static final int public_9dp=0x7f070270;
  public static final int public_font_10sp=0x7f070271;
  public static final int public_font_11sp=0x7f070272;
  public static final int public_font_12sp=0x7f070273;
  public static final int public_font_14sp=0x7f070274;
  public static final int public_font_15sp=0x7f070275;
  public static final int public_font_16sp=0x7f070276;
  public static final int public_font_17sp=0x7f070277;
  public static final int public_font_18sp=0x7f070278;
  public static final int public_font_20sp=0x7f070279;
  public static final int public_font_24sp=0x7f07027a;
  public static final int public_font_30sp=0x7f07027b;
  public static final int public_font_36sp=0x7f07027c;
  /**
   * Despite names such as public_height_50dp, each value here is an id. public_height_50dp is
   * 0x7f07027f, and the 50 in its name is never stored in this class. The actual size comes only
   * from resolving the id.
   */
  public static final int public_height_15dp=0x7f07027d;
  public static final int public_height_24dp=0x7f07027e;
  public static final int public_height_50dp=0x7f07027f;
  public static final int public_height_54dp=0x7f070280;
  public static final int public_height_56dp=0x7f070281;
  public static final int public_height_80dp=0x7f070282;
  public static final int public_mar_bottom_4dp=0x7f070283;
  public static final int public_mar_bottom_5dp=0x7f070284;
  public static final int public_mar_left_10dp=0x7f070285;
  public static final int public_mar_left_16dp=0x7f070286;
  public static final int public_mar_left_20dp=0x7f070287;
  public static final int public_mar_left_4dp=0x7f070288;
  public static final int public_mar_left_5dp=0x7f070289;
  public static final int public_mar_left_8dp=0x7f07028a;
  public static final int public_mar_right_10dp=0x7f07028b;
  public static final int public_mar_right_20dp=0x7f07028c;
  public static final int public_mar_right_8dp=0x7f07028d;
  public static final int public_mar_top_10dp=0x7f07028e;
  public static final int public_mar_top_12dp=0x7f07028f;
  /**
   * Longer digit runs can sort ahead of shorter ones. public_mar_top_48dp (0x7f070292) comes
   * before public_mar_top_4dp (0x7f070293) because after the shared '4', the character '8' (0x38)
   * is less than 'd' (0x64). public_mar_top_3dp (0x7f070291) sits just ahead of both.
   */
  public static final int public_mar_top_20dp=0x7f070290;
  public static final int public_mar_top_3dp=0x7f070291;
  public static final int public_mar_top_48dp=0x7f070292;
  public static final int public_mar_top_4dp=0x7f070293;
  public static final int public_mar_top_5dp=0x7f070294;
  public static final int public_mar_top_8dp=0x7f070295;
  /**
   * public_mar_top_8dp is 0x7f070295 and this field is 0x7f070297, so the value 0x7f070296 is
   * skipped between them.
   */
  public static final int public_pad_top_20dp=0x7f070297;
  public static final int public_pad_top_4dp=0x7f070298;
  public static final int public_padding_16dp=0x7f070299;
  public static final int public_padding_20dp=0x7f07029a;
  public static final int public_padding_horizontal=0x7f07029b;
  public static final int public_rec_line_bg_corner=0x7f07029c;
  public static final int public_report_padding=0x7f07029d;
  public static final int public_report_width=0x7f07029e;
  public static final int public_text_size_report=0x7f07029f;
  public static final int public_width_16dp=0x7f0702a0;
  public static final int public_width_24dp=0x7f0702a1;
  public static final int public_width_36dp=0x7f0702a2;
  public static final int public_width_40dp=0x7f0702a3;
  public static final int public_width_48dp=0x7f0702a4;
  public static final int public_width_80dp=0x7f0702a5;
  public static final int qmui_btn_border_width=0x7f0702a6;
  public static final int qmui_btn_text_size=0x7f0702a7;
  public static final int qmui_content_padding_horizontal=0x7f0702a8;
  public static final int qmui_content_spacing_horizontal=0x7f0702a9;
  public static final int qmui_dialog_radius=0x7f0702aa;
  public static final int qmui_group_list_section_header_footer_padding_vertical=0x7f0702ab;
  /**
   * Two names can differ only in case and underscores and still be separate ids. This textSize
   * field is 0x7f0702ac and the text_size field on the next line is 0x7f0702ad, ordered this way
   * because 'S' (0x53) sorts before '_' (0x5F). Callers must pick the exact spelling they mean.
   */
  public static final int qmui_group_list_section_header_footer_textSize=0x7f0702ac;
  public static final int qmui_group_list_section_header_footer_text_size=0x7f0702ad;
  public static final int qmui_list_divider_height=0x7f0702ae;
  /**
   * A name that mentions negative does not make the id negative. Every value in this class starts
   * with 0x7f, which keeps it below 0x80000000, so each one is a positive int.
   */
  public static final int qmui_list_divider_height_negative=0x7f0702af;
  public static final int qmui_list_item_height=0x7f0702b0;
  public static final int qmui_list_item_height_higher=0x7f0702b1;
  public static final int qmui_list_item_inset_left=0x7f0702b2;
  public static final int qmui_switch_size=0x7f0702b5;
  public static final int qmui_tab_segment_indicator_height=0x7f0702b6;
  public static final int qmui_tab_segment_text_size=0x7f0702b7;
  public static final int qmui_tips_point_size=0x7f0702ba;
  /**
   * The sp_ fields occupy 0x7f0702d7 to 0x7f0702d9 after a jump from qmui_tips_point_size at
   * 0x7f0702ba. As with the dp_ fields, the number in each name is not the value it holds.
   */
  public static final int sp_12=0x7f0702d7;
  public static final int sp_14=0x7f0702d8;
  public static final int sp_16=0x7f0702d9;
  public static final int subtitle_corner_radius=0x7f0702da;
  public static final int subtitle_outline_width=0x7f0702db;
  public static final int subtitle_shadow_offset=0x7f0702dc;
  public static final int subtitle_shadow_radius=0x7f0702dd;
  /**
   * Fields whose names begin with test_ are ordinary public constants, exactly like the rest.
   * Nothing in this class limits which code may read them.
   */
  public static final int test_mtrl_calendar_day_cornerSize=0x7f0702de;
  public static final int test_navigation_bar_active_item_max_width=0x7f0702df;
  public static final int test_navigation_bar_active_item_min_width=0x7f0702e0;
  public static final int test_navigation_bar_active_text_size=0x7f0702e1;
  public static final int test_navigation_bar_elevation=0x7f0702e2;
  public static final int test_navigation_bar_height=0x7f0702e3;
  public static final int test_navigation_bar_icon_size=0x7f0702e4;
  public static final int test_navigation_bar_item_max_width=0x7f0702e5;
  public static final int test_navigation_bar_item_min_width=0x7f0702e6;
  public static final int test_navigation_bar_label_padding=0x7f0702e7;
  public static final int test_navigation_bar_shadow_height=0x7f0702e8;
  public static final int test_navigation_bar_text_size=0x7f0702e9;
  /**
   * The tooltip_ fields run from 0x7f070301 to 0x7f070308, after a jump from
   * test_navigation_bar_text_size at 0x7f0702e9. Because the values rise without a break,
   * tooltip_y_offset_touch at 0x7f070308 is the largest value in the class, and
   * abc_action_bar_content_inset_material at 0x7f070005 is the smallest.
   */
  public static final int tooltip_corner_radius=0x7f070301;
  public static final int tooltip_horizontal_padding=0x7f070302;
  public static final int tooltip_margin=0x7f070303;
  public static final int tooltip_precise_anchor_extra_offset=0x7f070304;
  public static final int tooltip_precise_anchor_threshold=0x7f070305;
  public static final int tooltip_vertical_padding=0x7f070306;
  public static final int tooltip_y_offset_non_touch=0x7f070307;
  public static final int tooltip_y_offset_touch=0x7f070308;

  static {
    // The JVM runs this block once, during class initialization, before any outside read of the
    // two au_ fields can finish. It only stores two literals, so initialization has no way to
    // fail. The other fields need no code here because their values are already fixed at compile
    // time.
    au_dialog_horizontal_margin=0x7f070064;
    au_dialog_max_width=0x7f070065;
  }

  /**
   * The private, empty constructor stops other classes from writing new R$dimen(). Together with
   * the final class modifier it also rules out subclasses, since a subclass would have no
   * constructor it could call.
   */
  private R$dimen() {}
}
