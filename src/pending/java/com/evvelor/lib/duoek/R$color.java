/*
 * Holds a flat table of named int constants, one per color name, and nothing that runs: no
 * instance can be made and no method computes anything, so there is no shared mutable state and no
 * call order to respect. Every field is a static final int set to a literal, which makes it a
 * compile-time constant; Java copies such values into each class that reads them when that class
 * is compiled, so a changed value only reaches readers that are rebuilt with it. Names appear in
 * ascending character-code order, and the values rise strictly along that same order, so no two
 * constants share a value.
 */
package com.evvelor.lib.duoek;

/**
 * Final with only static members, so the table cannot be widened by a subclass; together with the
 * private constructor at the end, the class works purely as a namespace that callers read as
 * R$color.name.
 */
public final class R$color {
    /**
     * Uppercase letters have lower character codes than lowercase ones, so these three capitalised
     * names sort ahead of every lowercase name; their values run consecutively, 2131099648,
     * 2131099649, 2131099650, which is also the smallest value in the table.
     */
    public static final int Black = 2131099648;
    public static final int JProgressDialogBg = 2131099649;
    public static final int ListBkg = 2131099650;
    /**
     * The value jumps from 2131099650 to 2131099653, so two values in between belong to no field
     * here; gaps like this recur throughout, so code must never find a neighbouring name by adding
     * one to a value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099653;
    /**
     * Names that differ only in a _dark or _light ending sit next to each other and take adjacent
     * values, 2131099653 then 2131099654, with _dark first because 'd' sorts before 'l'.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099654;
    public static final int abc_btn_colored_borderless_text_material = 2131099655;
    public static final int abc_btn_colored_text_material = 2131099656;
    public static final int abc_color_highlight_material = 2131099657;
    public static final int abc_decor_view_status_guard = 2131099658;
    public static final int abc_decor_view_status_guard_light = 2131099659;
    public static final int abc_hint_foreground_material_dark = 2131099660;
    public static final int abc_hint_foreground_material_light = 2131099661;
    public static final int abc_primary_text_disable_only_material_dark = 2131099662;
    public static final int abc_primary_text_disable_only_material_light = 2131099663;
    public static final int abc_primary_text_material_dark = 2131099664;
    public static final int abc_primary_text_material_light = 2131099665;
    /**
     * These four share the prefix abc_search_url_text, and the bare name sorts first because a
     * string that is a prefix of another sorts before it; the values run 2131099666 to 2131099669
     * with no gap.
     */
    public static final int abc_search_url_text = 2131099666;
    public static final int abc_search_url_text_normal = 2131099667;
    public static final int abc_search_url_text_pressed = 2131099668;
    public static final int abc_search_url_text_selected = 2131099669;
    public static final int abc_secondary_text_material_dark = 2131099670;
    public static final int abc_secondary_text_material_light = 2131099671;
    public static final int abc_tint_btn_checkable = 2131099672;
    public static final int abc_tint_default = 2131099673;
    public static final int abc_tint_edittext = 2131099674;
    public static final int abc_tint_seek_thumb = 2131099675;
    public static final int abc_tint_spinner = 2131099676;
    public static final int abc_tint_switch_track = 2131099677;
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    /**
     * Another single-value gap: 2131099679 is followed by 2131099681, so 2131099680 is unused in
     * this class.
     */
    public static final int androidx_core_ripple_material_light = 2131099681;
    public static final int androidx_core_secondary_text_default_material_light = 2131099682;
    public static final int background_floating_material_dark = 2131099684;
    public static final int background_floating_material_light = 2131099685;
    public static final int background_material_dark = 2131099686;
    public static final int background_material_light = 2131099687;
    /**
     * After background_material_light at 2131099687 the values skip eleven numbers, 2131099688 to
     * 2131099698, before this field takes 2131099699.
     */
    public static final int blue_btn_bg_color = 2131099699;
    public static final int blue_btn_bg_pressed_color = 2131099700;
    public static final int bright_foreground_disabled_material_dark = 2131099705;
    public static final int bright_foreground_disabled_material_light = 2131099706;
    public static final int bright_foreground_inverse_material_dark = 2131099707;
    public static final int bright_foreground_inverse_material_light = 2131099708;
    public static final int bright_foreground_material_dark = 2131099709;
    public static final int bright_foreground_material_light = 2131099710;
    /**
     * Nine consecutive values, 2131099711 to 2131099719, cover three prefixes times three state
     * suffixes; within each trio the order disabled, normal, pressed comes from the alphabet, not
     * from any state sequence, so inserting a new state would place it by spelling.
     */
    public static final int btn_filled_blue_bg_disabled = 2131099711;
    public static final int btn_filled_blue_bg_normal = 2131099712;
    public static final int btn_filled_blue_bg_pressed = 2131099713;
    public static final int btn_ghost_blue_border_disabled = 2131099714;
    public static final int btn_ghost_blue_border_normal = 2131099715;
    public static final int btn_ghost_blue_border_pressed = 2131099716;
    public static final int btn_ghost_blue_text_disabled = 2131099717;
    public static final int btn_ghost_blue_text_normal = 2131099718;
    public static final int btn_ghost_blue_text_pressed = 2131099719;
    public static final int button_material_dark = 2131099720;
    public static final int button_material_light = 2131099721;
    public static final int button_text_color = 2131099722;
    public static final int cardview_dark_background = 2131099725;
    public static final int cardview_light_background = 2131099726;
    public static final int cardview_shadow_end_color = 2131099727;
    public static final int cardview_shadow_start_color = 2131099728;
    public static final int checkbox_themeable_attribute_color = 2131099732;
    /**
     * The int held here is an identifier, not the text after "color": color10c9bd holds
     * 2131099738, so the name gives no way to compute the field's value and the value gives none
     * to recover the name.
     */
    public static final int color10c9bd = 2131099738;
    public static final int color1AC4AF = 2131099746;
    public static final int color227AFB = 2131099748;
    public static final int color242A38 = 2131099749;
    /**
     * Sorting is character by character, not by length or numeric size, so color334E596F comes
     * before color4E596F because '3' sorts before '4', even though its suffix is longer.
     */
    public static final int color334E596F = 2131099755;
    public static final int color4E596F = 2131099766;
    public static final int color55C0DE = 2131099771;
    public static final int color666666 = 2131099777;
    /**
     * Digits sort before uppercase letters, which is why colorAccent follows color666666; the
     * values jump from 2131099777 to 2131099795 across that boundary.
     */
    public static final int colorAccent = 2131099795;
    public static final int colorBgGray = 2131099807;
    /**
     * colorBlack precedes colorBlack33 because it is a prefix of it, and colorBgGray precedes both
     * since 'g' sorts before 'l'; the three values are adjacent, 2131099807 to 2131099809.
     */
    public static final int colorBlack = 2131099808;
    public static final int colorBlack33 = 2131099809;
    public static final int colorBlue4B = 2131099810;
    public static final int colorBlueBar = 2131099811;
    public static final int colorBlueDark = 2131099812;
    public static final int colorBlueLight = 2131099813;
    public static final int colorDeviceGrey = 2131099830;
    public static final int colorFF9E3E = 2131099853;
    public static final int colorGray = 2131099860;
    public static final int colorGrayBar = 2131099861;
    public static final int colorGrayBg = 2131099862;
    public static final int colorGrayDark = 2131099863;
    public static final int colorGrayE1 = 2131099864;
    public static final int colorGrayE5 = 2131099865;
    public static final int colorGrayE9 = 2131099866;
    public static final int colorGreenLight = 2131099869;
    public static final int colorGreyTransparent = 2131099870;
    public static final int colorOrange = 2131099871;
    public static final int colorPrimary = 2131099872;
    public static final int colorPrimaryDark = 2131099873;
    public static final int colorRed = 2131099875;
    public static final int colorRedDark = 2131099876;
    /**
     * colorWhite and its three suffixed forms take the adjacent values 2131099885 to 2131099888,
     * the bare name first as a prefix of the others.
     */
    public static final int colorWhite = 2131099885;
    public static final int colorWhite33 = 2131099886;
    public static final int colorWhite99 = 2131099887;
    public static final int colorWhiteCC = 2131099888;
    /**
     * An underscore sorts after every uppercase letter and before every lowercase one, so names
     * starting color_ fall between colorWhiteCC above and colorb5b5b5 below; within them,
     * color_dash_board_bg precedes color_dashboard_ecg_wave because '_' sorts before 'b'.
     */
    public static final int color_dash_board_bg = 2131099912;
    public static final int color_dashboard_ecg_wave = 2131099913;
    public static final int color_dashboard_ruler = 2131099914;
    public static final int color_ecg_line = 2131099916;
    public static final int color_them = 2131099930;
    /**
     * Inside the color_vb_ group the capitalised GreenLight and Red precede the lowercase
     * dashboard names, following the same uppercase-first rule as the start of the table.
     */
    public static final int color_vb_GreenLight = 2131099931;
    public static final int color_vb_Red = 2131099932;
    public static final int color_vb_dashboard_ecg_grid_1mm = 2131099933;
    public static final int color_vb_dashboard_ecg_grid_5mm = 2131099934;
    public static final int color_vb_dashboard_hr1 = 2131099935;
    public static final int color_vb_dashboard_hr2 = 2131099936;
    /**
     * The lowercase-hex names come last among the color names; colorf4f5f7, colorf7E8999,
     * colorfdaa39 and colorff2727 are ordered by their second character after the f, giving
     * adjacent values 2131099947 to 2131099950.
     */
    public static final int colorb5b5b5 = 2131099939;
    public static final int colorf4f5f7 = 2131099947;
    public static final int colorf7E8999 = 2131099948;
    public static final int colorfdaa39 = 2131099949;
    public static final int colorff2727 = 2131099950;
    public static final int custom_float_bg = 2131099956;
    public static final int design_bottom_navigation_shadow_color = 2131099961;
    public static final int design_box_stroke_color = 2131099962;
    /**
     * Thirteen names with the design_dark_default_color_ prefix take 2131099963 to 2131099975, and
     * the thirteen design_default_color_ names that follow take 2131099976 to 2131099988 with the
     * same suffixes in the same order, so matching entries in the two runs are always thirteen
     * apart.
     */
    public static final int design_dark_default_color_background = 2131099963;
    public static final int design_dark_default_color_error = 2131099964;
    public static final int design_dark_default_color_on_background = 2131099965;
    public static final int design_dark_default_color_on_error = 2131099966;
    public static final int design_dark_default_color_on_primary = 2131099967;
    public static final int design_dark_default_color_on_secondary = 2131099968;
    public static final int design_dark_default_color_on_surface = 2131099969;
    public static final int design_dark_default_color_primary = 2131099970;
    public static final int design_dark_default_color_primary_dark = 2131099971;
    public static final int design_dark_default_color_primary_variant = 2131099972;
    public static final int design_dark_default_color_secondary = 2131099973;
    public static final int design_dark_default_color_secondary_variant = 2131099974;
    public static final int design_dark_default_color_surface = 2131099975;
    public static final int design_default_color_background = 2131099976;
    public static final int design_default_color_error = 2131099977;
    public static final int design_default_color_on_background = 2131099978;
    public static final int design_default_color_on_error = 2131099979;
    public static final int design_default_color_on_primary = 2131099980;
    public static final int design_default_color_on_secondary = 2131099981;
    public static final int design_default_color_on_surface = 2131099982;
    public static final int design_default_color_primary = 2131099983;
    public static final int design_default_color_primary_dark = 2131099984;
    public static final int design_default_color_primary_variant = 2131099985;
    public static final int design_default_color_secondary = 2131099986;
    public static final int design_default_color_secondary_variant = 2131099987;
    public static final int design_default_color_surface = 2131099988;
    public static final int design_error = 2131099989;
    public static final int design_fab_shadow_end_color = 2131099990;
    public static final int design_fab_shadow_mid_color = 2131099991;
    public static final int design_fab_shadow_start_color = 2131099992;
    public static final int design_fab_stroke_end_inner_color = 2131099993;
    public static final int design_fab_stroke_end_outer_color = 2131099994;
    public static final int design_fab_stroke_top_inner_color = 2131099995;
    public static final int design_fab_stroke_top_outer_color = 2131099996;
    public static final int design_icon_tint = 2131099997;
    public static final int design_snackbar_background_color = 2131099998;
    /**
     * The values 2131099999 and 2131100000 are simply consecutive; the change in leading digits is
     * no boundary, and the rise in value continues in the fields that follow.
     */
    public static final int dialog_btn_positive_red = 2131099999;
    public static final int dialog_btn_positive_red_press = 2131100000;
    public static final int dialog_mark_number = 2131100002;
    public static final int dialog_mark_title = 2131100003;
    public static final int dim_foreground_disabled_material_dark = 2131100004;
    public static final int dim_foreground_disabled_material_light = 2131100005;
    public static final int dim_foreground_material_dark = 2131100006;
    public static final int dim_foreground_material_light = 2131100007;
    public static final int error_color_material_dark = 2131100017;
    public static final int error_color_material_light = 2131100018;
    public static final int error_stroke_color = 2131100019;
    public static final int float_transparent = 2131100023;
    public static final int foreground_disabled_material_dark = 2131100024;
    public static final int foreground_material_dark = 2131100025;
    public static final int foreground_material_light = 2131100026;
    public static final int gray_btn_bg_color = 2131100028;
    public static final int gray_btn_bg_pressed_color = 2131100029;
    public static final int greenPrimary = 2131100031;
    public static final int grey_common = 2131100033;
    public static final int grid_green_light = 2131100034;
    /**
     * The largest jump in the table: after grid_green_light at 2131100034 the next value is
     * 2131100125, so the ninety values 2131100035 to 2131100124 belong to no field here.
     */
    public static final int highlighted_text_material_dark = 2131100125;
    public static final int highlighted_text_material_light = 2131100126;
    public static final int hr_trace_fill_green = 2131100144;
    public static final int hr_trace_line_green = 2131100145;
    public static final int lepuGreen = 2131100148;
    public static final int main_blue_color = 2131100162;
    public static final int main_blue_stroke_color = 2131100163;
    public static final int main_cyan_color = 2131100164;
    public static final int main_cyan_stroke_color = 2131100165;
    public static final int main_disabled_color = 2131100166;
    public static final int main_disabled_stroke_color = 2131100167;
    public static final int main_green_color = 2131100168;
    public static final int main_green_stroke_color = 2131100169;
    public static final int main_orange_color = 2131100170;
    public static final int main_orange_light_color = 2131100171;
    public static final int main_orange_light_stroke_color = 2131100172;
    public static final int main_orange_stroke_color = 2131100173;
    public static final int mark_dialog_customize = 2131100174;
    public static final int mark_dialog_time = 2131100175;
    /**
     * Numeric suffixes sort as text, not as numbers: material_blue_grey_80 comes before _800 as
     * its prefix, and _90 comes after _800 because '9' sorts after '8'; the same rule puts
     * material_grey_50 after material_grey_300 further down.
     */
    public static final int material_blue_grey_80 = 2131100176;
    public static final int material_blue_grey_800 = 2131100177;
    public static final int material_blue_grey_90 = 2131100178;
    public static final int material_blue_grey_900 = 2131100179;
    public static final int material_blue_grey_95 = 2131100180;
    public static final int material_blue_grey_950 = 2131100181;
    public static final int material_cursor_color = 2131100182;
    public static final int material_deep_teal_20 = 2131100183;
    public static final int material_deep_teal_200 = 2131100184;
    public static final int material_deep_teal_50 = 2131100185;
    public static final int material_deep_teal_500 = 2131100186;
    public static final int material_grey_100 = 2131100187;
    public static final int material_grey_300 = 2131100188;
    public static final int material_grey_50 = 2131100189;
    public static final int material_grey_600 = 2131100190;
    public static final int material_grey_800 = 2131100191;
    public static final int material_grey_850 = 2131100192;
    public static final int material_grey_900 = 2131100193;
    public static final int material_on_background_disabled = 2131100194;
    public static final int material_on_background_emphasis_high_type = 2131100195;
    public static final int material_on_background_emphasis_medium = 2131100196;
    public static final int material_on_primary_disabled = 2131100197;
    public static final int material_on_primary_emphasis_high_type = 2131100198;
    public static final int material_on_primary_emphasis_medium = 2131100199;
    public static final int material_on_surface_disabled = 2131100200;
    public static final int material_on_surface_emphasis_high_type = 2131100201;
    public static final int material_on_surface_emphasis_medium = 2131100202;
    public static final int material_on_surface_stroke = 2131100203;
    public static final int material_slider_active_tick_marks_color = 2131100204;
    public static final int material_slider_active_track_color = 2131100205;
    public static final int material_slider_halo_color = 2131100206;
    public static final int material_slider_inactive_tick_marks_color = 2131100207;
    public static final int material_slider_inactive_track_color = 2131100208;
    public static final int material_slider_thumb_color = 2131100209;
    public static final int material_timepicker_button_background = 2131100210;
    public static final int material_timepicker_button_stroke = 2131100211;
    public static final int material_timepicker_clock_text_color = 2131100212;
    public static final int material_timepicker_clockface = 2131100213;
    public static final int material_timepicker_modebutton_tint = 2131100214;
    public static final int max_len_color = 2131100215;
    public static final int md_btn_selected = 2131100216;
    public static final int md_btn_selected_dark = 2131100217;
    public static final int md_divider_black = 2131100218;
    public static final int md_divider_white = 2131100219;
    public static final int md_edittext_error = 2131100220;
    public static final int md_material_blue_600 = 2131100221;
    public static final int md_material_blue_800 = 2131100222;
    public static final int message_color = 2131100224;
    public static final int message_color_dark = 2131100225;
    /**
     * A run of forty-nine names sharing the mtrl_ prefix fills every value from 2131100226 to
     * 2131100274 without a gap; entries such as mtrl_btn_text_color_selector and
     * mtrl_btn_transparent_bg_color order by their first differing character, 'e' before 'r'.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100226;
    public static final int mtrl_btn_ripple_color = 2131100227;
    public static final int mtrl_btn_stroke_color_selector = 2131100228;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100229;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100230;
    public static final int mtrl_btn_text_color_disabled = 2131100231;
    public static final int mtrl_btn_text_color_selector = 2131100232;
    public static final int mtrl_btn_transparent_bg_color = 2131100233;
    public static final int mtrl_calendar_item_stroke_color = 2131100234;
    public static final int mtrl_calendar_selected_range = 2131100235;
    public static final int mtrl_card_view_foreground = 2131100236;
    public static final int mtrl_card_view_ripple = 2131100237;
    public static final int mtrl_chip_background_color = 2131100238;
    public static final int mtrl_chip_close_icon_tint = 2131100239;
    public static final int mtrl_chip_surface_color = 2131100240;
    public static final int mtrl_chip_text_color = 2131100241;
    public static final int mtrl_choice_chip_background_color = 2131100242;
    public static final int mtrl_choice_chip_ripple_color = 2131100243;
    public static final int mtrl_choice_chip_text_color = 2131100244;
    public static final int mtrl_error = 2131100245;
    public static final int mtrl_fab_bg_color_selector = 2131100246;
    public static final int mtrl_fab_icon_text_color_selector = 2131100247;
    public static final int mtrl_fab_ripple_color = 2131100248;
    public static final int mtrl_filled_background_color = 2131100249;
    public static final int mtrl_filled_icon_tint = 2131100250;
    public static final int mtrl_filled_stroke_color = 2131100251;
    public static final int mtrl_indicator_text_color = 2131100252;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100253;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100254;
    public static final int mtrl_navigation_bar_item_tint = 2131100255;
    public static final int mtrl_navigation_bar_ripple_color = 2131100256;
    public static final int mtrl_navigation_item_background_color = 2131100257;
    public static final int mtrl_navigation_item_icon_tint = 2131100258;
    public static final int mtrl_navigation_item_text_color = 2131100259;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100260;
    public static final int mtrl_on_surface_ripple_color = 2131100261;
    public static final int mtrl_outlined_icon_tint = 2131100262;
    public static final int mtrl_outlined_stroke_color = 2131100263;
    public static final int mtrl_popupmenu_overlay_color = 2131100264;
    public static final int mtrl_scrim_color = 2131100265;
    public static final int mtrl_tabs_colored_ripple_color = 2131100266;
    public static final int mtrl_tabs_icon_color_selector = 2131100267;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100268;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100269;
    public static final int mtrl_tabs_ripple_color = 2131100270;
    /**
     * mtrl_text_btn_text_color_selector precedes the mtrl_textinput_ names because after
     * "mtrl_text" the underscore sorts before 'i'.
     */
    public static final int mtrl_text_btn_text_color_selector = 2131100271;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100272;
    public static final int mtrl_textinput_disabled_color = 2131100273;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100274;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100275;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100276;
    public static final int notification_action_color_filter = 2131100278;
    public static final int notification_icon_bg_color = 2131100279;
    public static final int notification_material_background_media_default_color = 2131100280;
    /**
     * The pickerview_ run covers 2131100285 to 2131100293 with no gap; names are ordered across
     * the whole suffix, so pickerview_bgColor_overlay precedes pickerview_bg_topbar because 'C'
     * sorts before '_'.
     */
    public static final int pickerview_bgColor_default = 2131100285;
    public static final int pickerview_bgColor_overlay = 2131100286;
    public static final int pickerview_bg_topbar = 2131100287;
    public static final int pickerview_timebtn_nor = 2131100288;
    public static final int pickerview_timebtn_pre = 2131100289;
    public static final int pickerview_topbar_title = 2131100290;
    public static final int pickerview_wheelview_textcolor_center = 2131100291;
    public static final int pickerview_wheelview_textcolor_divider = 2131100292;
    public static final int pickerview_wheelview_textcolor_out = 2131100293;
    public static final int primary_dark_material_dark = 2131100294;
    public static final int primary_dark_material_light = 2131100295;
    public static final int primary_material_dark = 2131100296;
    public static final int primary_material_light = 2131100297;
    public static final int primary_text_default_material_dark = 2131100298;
    public static final int primary_text_default_material_light = 2131100299;
    public static final int primary_text_disabled_material_dark = 2131100300;
    public static final int primary_text_disabled_material_light = 2131100301;
    /**
     * public_colorPrimary sorts before public_color_27d6c0 because uppercase 'P' sorts before '_',
     * and public_color_FFFFFF before public_color_fafafa for the same uppercase-first reason; the
     * value 2131100355 is skipped between public_color_fafafa and public_color_them.
     */
    public static final int public_black = 2131100345;
    public static final int public_colorPrimary = 2131100346;
    public static final int public_color_27d6c0 = 2131100347;
    public static final int public_color_4A4A4A = 2131100348;
    public static final int public_color_4E596F = 2131100349;
    public static final int public_color_979797 = 2131100350;
    public static final int public_color_BDC2CE = 2131100351;
    public static final int public_color_F59C22 = 2131100352;
    public static final int public_color_FFFFFF = 2131100353;
    public static final int public_color_fafafa = 2131100354;
    public static final int public_color_them = 2131100356;
    public static final int public_color_transparent = 2131100357;
    public static final int public_grey_common = 2131100358;
    public static final int public_half_transparent = 2131100359;
    public static final int public_leGreen = 2131100360;
    public static final int public_text_common = 2131100361;
    public static final int public_white = 2131100362;
    public static final int qmui_btn_blue_bg = 2131100363;
    public static final int qmui_btn_blue_border = 2131100364;
    public static final int qmui_btn_blue_text = 2131100365;
    /**
     * Numbers embedded in qmui_config_color_ names are compared digit by digit as text, so _10_
     * entries precede _15_, _25_, _50_ and the rest, and each number's pure_black entry precedes
     * its white entry because 'p' sorts before 'w'.
     */
    public static final int qmui_config_color_10_pure_black = 2131100366;
    public static final int qmui_config_color_10_white = 2131100367;
    public static final int qmui_config_color_15_pure_black = 2131100368;
    public static final int qmui_config_color_15_white = 2131100369;
    public static final int qmui_config_color_25_pure_black = 2131100370;
    public static final int qmui_config_color_25_white = 2131100371;
    public static final int qmui_config_color_50_blue = 2131100372;
    public static final int qmui_config_color_50_pure_black = 2131100373;
    public static final int qmui_config_color_50_white = 2131100374;
    public static final int qmui_config_color_60_pure_black = 2131100375;
    public static final int qmui_config_color_75_pure_black = 2131100376;
    public static final int qmui_config_color_75_white = 2131100377;
    /**
     * Names with letters after qmui_config_color_ follow every numbered one because digits sort
     * before letters; the run stays gap-free from 2131100363 to 2131100405.
     */
    public static final int qmui_config_color_background = 2131100378;
    public static final int qmui_config_color_background_pressed = 2131100379;
    public static final int qmui_config_color_black = 2131100380;
    public static final int qmui_config_color_blue = 2131100381;
    public static final int qmui_config_color_gray_1 = 2131100382;
    public static final int qmui_config_color_gray_2 = 2131100383;
    public static final int qmui_config_color_gray_3 = 2131100384;
    public static final int qmui_config_color_gray_4 = 2131100385;
    public static final int qmui_config_color_gray_5 = 2131100386;
    public static final int qmui_config_color_gray_6 = 2131100387;
    public static final int qmui_config_color_gray_7 = 2131100388;
    public static final int qmui_config_color_gray_8 = 2131100389;
    public static final int qmui_config_color_gray_9 = 2131100390;
    public static final int qmui_config_color_link = 2131100391;
    public static final int qmui_config_color_pressed = 2131100392;
    public static final int qmui_config_color_pure_black = 2131100393;
    public static final int qmui_config_color_red = 2131100394;
    public static final int qmui_config_color_separator = 2131100395;
    public static final int qmui_config_color_separator_darken = 2131100396;
    public static final int qmui_config_color_transparent = 2131100397;
    public static final int qmui_config_color_white = 2131100398;
    public static final int qmui_drawable_color_list_pressed = 2131100399;
    public static final int qmui_drawable_color_list_separator = 2131100400;
    public static final int qmui_s_link_color = 2131100401;
    public static final int qmui_s_list_item_text_color = 2131100402;
    public static final int qmui_s_switch_text_color = 2131100403;
    public static final int qmui_s_transparent = 2131100404;
    public static final int qmui_topbar_text_color = 2131100405;
    public static final int radiobutton_themeable_attribute_color = 2131100413;
    /**
     * red_b comes before red_btn_bg_color as its prefix, while red_m follows
     * red_btn_bg_pressed_color because 'm' sorts after 'b'; 2131100418 is skipped between them.
     */
    public static final int red_b = 2131100415;
    public static final int red_btn_bg_color = 2131100416;
    public static final int red_btn_bg_pressed_color = 2131100417;
    public static final int red_m = 2131100419;
    public static final int ripple_material_dark = 2131100426;
    public static final int ripple_material_light = 2131100427;
    public static final int secondary_text_default_material_dark = 2131100433;
    public static final int secondary_text_default_material_light = 2131100434;
    public static final int secondary_text_disabled_material_dark = 2131100435;
    public static final int secondary_text_disabled_material_light = 2131100436;
    public static final int style_text_color = 2131100442;
    public static final int success_stroke_color = 2131100443;
    public static final int sweet_dialog_bg_color = 2131100444;
    public static final int sweet_dialog_bg_color_dark = 2131100445;
    public static final int switch_thumb_disabled_material_dark = 2131100446;
    public static final int switch_thumb_disabled_material_light = 2131100447;
    public static final int switch_thumb_material_dark = 2131100448;
    public static final int switch_thumb_material_light = 2131100449;
    public static final int switch_thumb_normal_material_dark = 2131100450;
    public static final int switch_thumb_normal_material_light = 2131100451;
    /**
     * The two test_mtrl_calendar_ names occupy adjacent values 2131100456 and 2131100457 like any
     * other field; nothing in this class treats them differently.
     */
    public static final int test_mtrl_calendar_day = 2131100456;
    public static final int test_mtrl_calendar_day_selected = 2131100457;
    public static final int text_color = 2131100460;
    public static final int text_color_report_label = 2131100461;
    public static final int text_color_report_value = 2131100462;
    public static final int thin_grid_green = 2131100465;
    public static final int title_color = 2131100466;
    public static final int title_color_dark = 2131100467;
    public static final int title_report = 2131100468;
    public static final int tooltip_background_dark = 2131100469;
    public static final int tooltip_background_light = 2131100470;
    /**
     * trans_success_stroke_color precedes transparent_grey because after "trans" the underscore
     * sorts before 'p', and the value 2131100472 between them is unused.
     */
    public static final int trans_success_stroke_color = 2131100471;
    public static final int transparent_grey = 2131100473;
    /**
     * The values skip thirty-three numbers here, from 2131100473 straight to 2131100507, before
     * the final run of consecutive values.
     */
    public static final int viewfinder_border = 2131100507;
    public static final int viewfinder_laser = 2131100508;
    public static final int viewfinder_mask = 2131100509;
    public static final int warning_stroke_color = 2131100510;
    /**
     * The largest value in the table; from 2131099648 up to 2131100511 there are 864 possible
     * values, and the 410 fields use 410 of them, so 454 numbers in that span have no name here.
     */
    public static final int white = 2131100511;

    /**
     * Private, and nothing in the class calls it, so no instance is ever created; all access goes
     * through the static fields, which makes an instance unnecessary.
     */
    private R$color() {
    }
}
