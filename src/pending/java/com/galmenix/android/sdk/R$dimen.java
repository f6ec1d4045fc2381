/*
 * Holds a fixed table of named int constants, one per line, which other code reads by name. The
 * class has no behavior, no mutable state and no instances. Every field is a public static final
 * int with a literal initializer, so each is a compile-time constant that Java copies into any
 * class referring to it instead of reading it here at run time. The values rise strictly from top
 * to bottom, so no two names share a value, and all lie between 2131165189 and 2131165984, well
 * inside the positive int range. Nothing here needs to be called in any order, since the only code
 * besides the fields is a private constructor.
 */
package com.galmenix.android.sdk;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, and the fields are its whole interface. Because the constants are
 * inlined into callers at compile time, editing a value here changes nothing in classes that are
 * already compiled until they are rebuilt against this one. Callers and this table therefore have
 * to be compiled together for their values to agree.
 */
public final class R$dimen {
    /**
     * The first and smallest value in the table. Its neighbor on the next line is exactly one
     * higher, 2131165189 then 2131165190, and most adjacent lines step by one in the same way.
     * Nothing in the code guarantees that step, so code must never derive one constant from
     * another by adding an offset.
     */
    public static final int abc_action_bar_content_inset_material = 2131165189;
    public static final int abc_action_bar_content_inset_with_nav = 2131165190;
    public static final int abc_action_bar_default_height_material = 2131165191;
    public static final int abc_action_bar_default_padding_end_material = 2131165192;
    public static final int abc_action_bar_default_padding_start_material = 2131165193;
    public static final int abc_action_bar_elevation_material = 2131165194;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165196;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165197;
    public static final int abc_action_bar_stacked_max_height = 2131165198;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165199;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165200;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165201;
    public static final int abc_action_button_min_height_material = 2131165202;
    public static final int abc_action_button_min_width_material = 2131165203;
    public static final int abc_action_button_min_width_overflow_material = 2131165204;
    public static final int abc_alert_dialog_button_bar_height = 2131165205;
    public static final int abc_alert_dialog_button_dimen = 2131165206;
    public static final int abc_button_inset_horizontal_material = 2131165207;
    public static final int abc_button_inset_vertical_material = 2131165208;
    public static final int abc_button_padding_horizontal_material = 2131165209;
    public static final int abc_button_padding_vertical_material = 2131165210;
    public static final int abc_cascading_menus_min_smallest_width = 2131165211;
    public static final int abc_config_prefDialogWidth = 2131165212;
    public static final int abc_control_corner_material = 2131165213;
    public static final int abc_control_inset_material = 2131165214;
    public static final int abc_control_padding_material = 2131165215;
    public static final int abc_dialog_corner_radius_material = 2131165216;
    public static final int abc_dialog_fixed_height_major = 2131165217;
    public static final int abc_dialog_fixed_height_minor = 2131165218;
    public static final int abc_dialog_fixed_width_major = 2131165219;
    public static final int abc_dialog_fixed_width_minor = 2131165220;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165221;
    public static final int abc_dialog_list_padding_top_no_title = 2131165222;
    public static final int abc_dialog_min_width_major = 2131165223;
    public static final int abc_dialog_min_width_minor = 2131165224;
    public static final int abc_dialog_padding_material = 2131165225;
    public static final int abc_dialog_padding_top_material = 2131165226;
    public static final int abc_dialog_title_divider_material = 2131165227;
    /**
     * The field is an int like every other here, holding 2131165228, so it is not a fraction or
     * opacity between zero and one that could be applied directly. The word in the name says
     * nothing about the type or range stored.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165228;
    public static final int abc_disabled_alpha_material_light = 2131165229;
    public static final int abc_dropdownitem_icon_width = 2131165230;
    public static final int abc_dropdownitem_text_padding_left = 2131165231;
    public static final int abc_dropdownitem_text_padding_right = 2131165232;
    public static final int abc_edit_text_inset_bottom_material = 2131165233;
    public static final int abc_edit_text_inset_horizontal_material = 2131165234;
    public static final int abc_edit_text_inset_top_material = 2131165235;
    public static final int abc_floating_window_z = 2131165236;
    public static final int abc_list_item_height_large_material = 2131165237;
    public static final int abc_list_item_height_material = 2131165238;
    public static final int abc_list_item_height_small_material = 2131165239;
    public static final int abc_list_item_padding_horizontal_material = 2131165240;
    public static final int abc_panel_menu_list_width = 2131165241;
    public static final int abc_progress_bar_height_material = 2131165242;
    public static final int abc_search_view_preferred_height = 2131165243;
    public static final int abc_search_view_preferred_width = 2131165244;
    public static final int abc_seekbar_track_background_height_material = 2131165245;
    public static final int abc_seekbar_track_progress_height_material = 2131165246;
    public static final int abc_select_dialog_padding_start_material = 2131165247;
    /**
     * The sequence jumps here from 2131165247 on the line above to 2131165251, a gap of four.
     * Consecutive lines do not always hold consecutive values, so code that walks a numeric range
     * between two of these constants would land on values that have no name in this table.
     */
    public static final int abc_switch_padding = 2131165251;
    public static final int abc_text_size_body_1_material = 2131165252;
    public static final int abc_text_size_body_2_material = 2131165253;
    public static final int abc_text_size_button_material = 2131165254;
    public static final int abc_text_size_caption_material = 2131165255;
    public static final int abc_text_size_display_1_material = 2131165256;
    public static final int abc_text_size_display_2_material = 2131165257;
    public static final int abc_text_size_display_3_material = 2131165258;
    public static final int abc_text_size_display_4_material = 2131165259;
    public static final int abc_text_size_headline_material = 2131165260;
    public static final int abc_text_size_large_material = 2131165261;
    public static final int abc_text_size_medium_material = 2131165262;
    public static final int abc_text_size_menu_header_material = 2131165263;
    public static final int abc_text_size_menu_material = 2131165264;
    public static final int abc_text_size_small_material = 2131165265;
    public static final int abc_text_size_subhead_material = 2131165266;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165267;
    public static final int abc_text_size_title_material = 2131165268;
    public static final int abc_text_size_title_material_toolbar = 2131165269;
    /**
     * A larger jump, from 2131165269 on the line above to 2131165317, a difference of 48. Each
     * constant should be treated as a standalone key whose meaning comes from its name, not from
     * its position relative to the others.
     */
    public static final int compat_button_inset_horizontal_material = 2131165317;
    public static final int compat_button_inset_vertical_material = 2131165318;
    public static final int compat_button_padding_horizontal_material = 2131165319;
    public static final int compat_button_padding_vertical_material = 2131165320;
    public static final int compat_control_corner_material = 2131165321;
    public static final int compat_notification_large_icon_max_height = 2131165322;
    public static final int compat_notification_large_icon_max_width = 2131165323;
    public static final int disabled_alpha_material_dark = 2131165382;
    public static final int disabled_alpha_material_light = 2131165383;
    /**
     * The name ends in 10, but the stored value is 2131165385. A caller reading this field gets
     * that value and cannot use it as the number ten.
     */
    public static final int dp_10 = 2131165385;
    /**
     * Although 6 is less than 10, this field follows dp_10 and holds a larger value, 2131165390
     * against 2131165385. Neither the declaration order nor the values follow the number written
     * in the names.
     */
    public static final int dp_6 = 2131165390;
    public static final int fastscroll_default_thickness = 2131165392;
    public static final int fastscroll_margin = 2131165393;
    public static final int fastscroll_minimum_range = 2131165394;
    /**
     * No two fields in the table share a value, so any of them can serve together as case labels
     * in one switch statement. Two equal values would make such a switch fail to compile, so a new
     * or edited value must stay distinct from every other.
     */
    public static final int hh_action_bar_height = 2131165418;
    public static final int hh_album_item_height = 2131165419;
    public static final int hh_av_profile_height = 2131165420;
    public static final int hh_bottom_sheet_grid_item_icon_size = 2131165421;
    public static final int hh_bottom_sheet_grid_item_mini_width = 2131165422;
    public static final int hh_bottom_sheet_grid_line_padding_horizontal = 2131165423;
    public static final int hh_bottom_sheet_grid_line_vertical_space = 2131165424;
    public static final int hh_bottom_sheet_grid_padding_vertical = 2131165425;
    public static final int hh_bottom_sheet_list_item_height = 2131165426;
    public static final int hh_bottom_sheet_title_height = 2131165427;
    public static final int hh_btn_border = 2131165428;
    public static final int hh_callback_padding = 2131165429;
    public static final int hh_chat_small_layout_top = 2131165430;
    public static final int hh_chat_water_layout_top = 2131165431;
    public static final int hh_comment_horizontal_spacing = 2131165432;
    public static final int hh_comment_vertical_spacing = 2131165433;
    public static final int hh_feedback_content_height_l = 2131165434;
    public static final int hh_health_count_down_bottom = 2131165435;
    public static final int hh_health_count_down_space = 2131165436;
    public static final int hh_health_count_down_top = 2131165437;
    public static final int hh_health_hangup_margin_bottom = 2131165438;
    public static final int hh_horizontal_margin = 2131165439;
    public static final int hh_line_height = 2131165440;
    public static final int hh_list_divider_height = 2131165441;
    public static final int hh_matisse_button_radius = 2131165442;
    public static final int hh_media_grid_size = 2131165443;
    public static final int hh_media_grid_spacing = 2131165444;
    public static final int hh_notify_carton_font = 2131165445;
    public static final int hh_notify_phone_button_font = 2131165446;
    public static final int hh_notify_phone_button_padding = 2131165447;
    public static final int hh_radius = 2131165448;
    public static final int hh_real_name_list_is_start_margin = 2131165449;
    public static final int hh_real_name_list_is_text_size = 2131165450;
    public static final int hh_real_name_view_line_text_size = 2131165451;
    public static final int hh_sdk_dialog_margin_h = 2131165452;
    public static final int hh_sdk_dialog_margin_v = 2131165453;
    public static final int hh_setting_item_height = 2131165454;
    public static final int hh_tablet_slogan_size = 2131165455;
    public static final int hh_tv_qr_common_text_size = 2131165456;
    public static final int hh_vertical_large = 2131165457;
    public static final int hh_vertical_margin = 2131165458;
    public static final int hh_vertical_medium = 2131165459;
    public static final int hh_waiting_room_name_size = 2131165460;
    public static final int hh_waiting_room_name_top = 2131165461;
    public static final int hh_waiting_room_waiting_margin_bottom = 2131165462;
    public static final int hh_waiting_room_waiting_num = 2131165463;
    public static final int hh_waiting_room_waiting_num_bottom = 2131165464;
    public static final int hh_waiting_room_waiting_size = 2131165465;
    public static final int hhui_content_padding_horizontal = 2131165466;
    public static final int hhui_content_spacing_horizontal = 2131165467;
    /**
     * From 2131165466 on the line above through 2131165492, the values step by one across several
     * groups of names. A steady step of one therefore does not mark where one group of names ends
     * and the next begins.
     */
    public static final int highlight_alpha_material_colored = 2131165468;
    public static final int highlight_alpha_material_dark = 2131165469;
    public static final int highlight_alpha_material_light = 2131165470;
    public static final int hint_alpha_material_dark = 2131165471;
    public static final int hint_alpha_material_light = 2131165472;
    public static final int hint_pressed_alpha_material_dark = 2131165473;
    public static final int hint_pressed_alpha_material_light = 2131165474;
    public static final int hp_card_product_right_space = 2131165475;
    public static final int hp_chat_icon_margin_left = 2131165476;
    public static final int hp_chat_layout_padding = 2131165477;
    public static final int hp_chat_margin_right = 2131165478;
    public static final int hp_chat_name_margin = 2131165479;
    public static final int hp_chat_name_top_margin = 2131165480;
    public static final int hp_content_font_padding = 2131165481;
    public static final int hp_content_padding = 2131165482;
    public static final int hp_drug_count_bottom_margin = 2131165483;
    public static final int hp_drug_count_top_margin = 2131165484;
    public static final int hp_invite_video_small_height = 2131165485;
    public static final int hp_invite_video_small_width = 2131165486;
    public static final int hp_video_menu_text_font = 2131165487;
    public static final int hp_video_menu_text_font_tv = 2131165488;
    public static final int hp_video_small_height = 2131165489;
    public static final int hp_video_small_width = 2131165490;
    public static final int hp_wait_expert_icon_height = 2131165491;
    public static final int hp_wait_expert_icon_width = 2131165492;
    /**
     * Here the values resume at 2131165496 after 2131165492 on the line above, another gap of four
     * inside an otherwise steady run.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165496;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165497;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165498;
    /**
     * The values jump to 2131165776 from 2131165498 on the line above, a difference of 278. The
     * table stays sorted by value even across large gaps, so reading the fields in declaration
     * order always yields rising numbers.
     */
    public static final int normal_margin = 2131165776;
    public static final int notification_action_icon_size = 2131165777;
    public static final int notification_action_text_size = 2131165778;
    public static final int notification_big_circle_margin = 2131165779;
    public static final int notification_content_margin_start = 2131165780;
    public static final int notification_large_icon_height = 2131165781;
    public static final int notification_large_icon_width = 2131165782;
    public static final int notification_main_column_padding_top = 2131165783;
    public static final int notification_media_narrow_margin = 2131165784;
    public static final int notification_right_icon_size = 2131165785;
    public static final int notification_right_side_padding_top = 2131165786;
    public static final int notification_small_icon_background_padding = 2131165787;
    public static final int notification_small_icon_size_as_large = 2131165788;
    public static final int notification_subtext_size = 2131165789;
    public static final int notification_top_pad = 2131165790;
    public static final int notification_top_pad_large_text = 2131165791;
    /**
     * This group runs from 2131165794 to 2131165798 in single steps. It begins two above the last
     * value of the group before it, 2131165791.
     */
    public static final int pickerview_textsize = 2131165794;
    public static final int pickerview_topbar_btn_textsize = 2131165795;
    public static final int pickerview_topbar_height = 2131165796;
    public static final int pickerview_topbar_padding = 2131165797;
    public static final int pickerview_topbar_title_textsize = 2131165798;
    /**
     * Another large jump, from 2131165798 to 2131165914, a difference of 116, with the next three
     * fields continuing in single steps up to 2131165917.
     */
    public static final int subtitle_corner_radius = 2131165914;
    public static final int subtitle_outline_width = 2131165915;
    public static final int subtitle_shadow_offset = 2131165916;
    public static final int subtitle_shadow_radius = 2131165917;
    /**
     * The eight fields from here hold 2131165953 through 2131165960 with no gaps. Their order of
     * declaration matches the order of their values.
     */
    public static final int tooltip_corner_radius = 2131165953;
    public static final int tooltip_horizontal_padding = 2131165954;
    public static final int tooltip_margin = 2131165955;
    public static final int tooltip_precise_anchor_extra_offset = 2131165956;
    public static final int tooltip_precise_anchor_threshold = 2131165957;
    public static final int tooltip_vertical_padding = 2131165958;
    public static final int tooltip_y_offset_non_touch = 2131165959;
    public static final int tooltip_y_offset_touch = 2131165960;
    /**
     * The largest value in the table, 2131165984. It stays 16317663 below Integer.MAX_VALUE of
     * 2147483647, so every constant here is positive. Comparing two of them, or subtracting one
     * from another, cannot overflow an int, since the widest difference in the table is 2131165984
     * minus 2131165189, which is 795.
     */
    public static final int uikit_horizontal_margin = 2131165984;

    /**
     * Private so that no instance can be created from outside the class. With no instance members,
     * callers only ever read the static fields through the class name, and an instance would carry
     * nothing they could use.
     */
    private R$dimen() {
    }
}
