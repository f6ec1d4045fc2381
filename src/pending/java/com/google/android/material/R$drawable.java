/*
 * Declares named int constants, one per drawable resource name, which callers pass to the Android
 * resource system instead of literal numbers. Each field is a compile-time constant, so the
 * compiler copies its value into every class that reads it. A changed value reaches those classes
 * only after they are recompiled as well. The class holds no state and cannot be instantiated, so
 * its fields are only read statically.
 */
package com.google.android.material;

/**
 * The class is final and has a private constructor, so it has no subclass and no instance, and
 * every member is a static field. The dollar sign is an ordinary identifier character here. The
 * binary name R$drawable is the same one a nested class drawable inside a class R of this package
 * would get, so the two cannot both be compiled into one program.
 */
public final class R$drawable {
   /**
    * The first three fields are out of numeric order. Their values, 2131231860, 2131231865 and
    * 2131231866, are larger than every value declared below them. Code that scans these fields
    * must not assume that declaration order follows value order.
    */
   public static final int test_custom_background = 2131231860;
   public static final int tooltip_frame_dark = 2131231865;
   public static final int tooltip_frame_light = 2131231866;
   /**
    * From this field to the last one, values strictly increase in declaration order, and no value
    * in the class repeats. A number therefore maps back to exactly one name here. This field
    * starts a consecutive run up to 2131230791: each value is one above the previous, for example
    * 2131230729 then 2131230730.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
   public static final int abc_action_bar_item_background_material = 2131230730;
   public static final int abc_btn_borderless_material = 2131230731;
   public static final int abc_btn_check_material = 2131230732;
   public static final int abc_btn_check_material_anim = 2131230733;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
   public static final int abc_btn_colored_material = 2131230736;
   public static final int abc_btn_default_mtrl_shape = 2131230737;
   public static final int abc_btn_radio_material = 2131230738;
   public static final int abc_btn_radio_material_anim = 2131230739;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
   public static final int abc_cab_background_internal_bg = 2131230744;
   public static final int abc_cab_background_top_material = 2131230745;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
   public static final int abc_control_background_material = 2131230747;
   public static final int abc_dialog_material_background = 2131230748;
   public static final int abc_edit_text_material = 2131230749;
   public static final int abc_ic_ab_back_material = 2131230750;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
   public static final int abc_ic_clear_material = 2131230752;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
   public static final int abc_ic_go_search_api_material = 2131230754;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
   public static final int abc_ic_menu_overflow_material = 2131230757;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
   public static final int abc_ic_search_api_material = 2131230761;
   public static final int abc_ic_voice_search_api_material = 2131230762;
   public static final int abc_item_background_holo_dark = 2131230763;
   public static final int abc_item_background_holo_light = 2131230764;
   public static final int abc_list_divider_material = 2131230765;
   public static final int abc_list_divider_mtrl_alpha = 2131230766;
   public static final int abc_list_focused_holo = 2131230767;
   public static final int abc_list_longpressed_holo = 2131230768;
   public static final int abc_list_pressed_holo_dark = 2131230769;
   public static final int abc_list_pressed_holo_light = 2131230770;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
   public static final int abc_list_selector_background_transition_holo_light = 2131230772;
   public static final int abc_list_selector_disabled_holo_dark = 2131230773;
   public static final int abc_list_selector_disabled_holo_light = 2131230774;
   public static final int abc_list_selector_holo_dark = 2131230775;
   public static final int abc_list_selector_holo_light = 2131230776;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
   public static final int abc_popup_background_mtrl_mult = 2131230778;
   public static final int abc_ratingbar_indicator_material = 2131230779;
   public static final int abc_ratingbar_material = 2131230780;
   public static final int abc_ratingbar_small_material = 2131230781;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
   public static final int abc_seekbar_thumb_material = 2131230787;
   public static final int abc_seekbar_tick_mark_material = 2131230788;
   public static final int abc_seekbar_track_material = 2131230789;
   public static final int abc_spinner_mtrl_am_alpha = 2131230790;
   public static final int abc_spinner_textfield_background_material = 2131230791;
   /**
    * The sequence skips 2131230792 and 2131230793, so no field in this class holds either number.
    * It then runs consecutively again from 2131230794 to 2131230798.
    */
   public static final int abc_switch_thumb_material = 2131230794;
   public static final int abc_switch_track_mtrl_alpha = 2131230795;
   public static final int abc_tab_indicator_material = 2131230796;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
   public static final int abc_text_cursor_material = 2131230798;
   /**
    * The values jump from 2131230798 to 2131230802, skipping three numbers, and then run
    * consecutively to 2131230807 at the following fields.
    */
   public static final int abc_textfield_activated_mtrl_alpha = 2131230802;
   public static final int abc_textfield_default_mtrl_alpha = 2131230803;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;
   public static final int abc_textfield_search_material = 2131230806;
   public static final int abc_vector_test = 2131230807;
   /**
    * Wider gaps start here. The values go from 2131230807 to 2131230818, and next from 2131230819
    * to 2131230914, so a lookup by number can't rely on the values being dense.
    */
   public static final int avd_hide_password = 2131230818;
   public static final int avd_show_password = 2131230819;
   public static final int btn_checkbox_checked_mtrl = 2131230914;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230915;
   public static final int btn_checkbox_unchecked_mtrl = 2131230916;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230917;
   public static final int btn_radio_off_mtrl = 2131230918;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230919;
   public static final int btn_radio_on_mtrl = 2131230920;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230921;
   /**
    * The values jump from 2131230921 to 2131230939, and this field begins a consecutive run of
    * five ending at 2131230943.
    */
   public static final int design_fab_background = 2131230939;
   public static final int design_ic_visibility = 2131230940;
   public static final int design_ic_visibility_off = 2131230941;
   public static final int design_password_eye = 2131230942;
   public static final int design_snackbar_background = 2131230943;
   /**
    * The values go from 2131230943 to 2131231270, then to 2131231295, then to 2131231306. The four
    * fields starting at 2131231306 are consecutive.
    */
   public static final int ic_clock_black_24dp = 2131231270;
   public static final int ic_keyboard_black_24dp = 2131231295;
   public static final int ic_mtrl_checked_circle = 2131231306;
   public static final int ic_mtrl_chip_checked_black = 2131231307;
   public static final int ic_mtrl_chip_checked_circle = 2131231308;
   public static final int ic_mtrl_chip_close_circle = 2131231309;
   /**
    * The ten fields from this one on are consecutive, running 2131231406 through 2131231415.
    */
   public static final int material_cursor_drawable = 2131231406;
   public static final int material_ic_calendar_black_24dp = 2131231407;
   public static final int material_ic_clear_black_24dp = 2131231408;
   public static final int material_ic_edit_black_24dp = 2131231409;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231410;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231411;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231412;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231413;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231414;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231415;
   /**
    * Another consecutive run of ten fields starts here, from 2131231443 through 2131231452. The
    * run is followed by single skips to 2131231454 and then 2131231457.
    */
   public static final int mtrl_dialog_background = 2131231443;
   public static final int mtrl_dropdown_arrow = 2131231444;
   public static final int mtrl_ic_arrow_drop_down = 2131231445;
   public static final int mtrl_ic_arrow_drop_up = 2131231446;
   public static final int mtrl_ic_cancel = 2131231447;
   public static final int mtrl_ic_error = 2131231448;
   public static final int mtrl_navigation_bar_item_background = 2131231449;
   public static final int mtrl_popupmenu_background = 2131231450;
   public static final int mtrl_popupmenu_background_dark = 2131231451;
   public static final int mtrl_tabs_default_indicator = 2131231452;
   public static final int navigation_empty_icon = 2131231454;
   /**
    * The eight fields from 2131231457 through 2131231464 are consecutive.
    */
   public static final int notification_action_background = 2131231457;
   public static final int notification_bg = 2131231458;
   public static final int notification_bg_low = 2131231459;
   public static final int notification_bg_low_normal = 2131231460;
   public static final int notification_bg_low_pressed = 2131231461;
   public static final int notification_bg_normal = 2131231462;
   public static final int notification_bg_normal_pressed = 2131231463;
   public static final int notification_icon_background = 2131231464;
   /**
    * The value 2131231465 is skipped, so this field holds 2131231466. The remaining fields run
    * consecutively to 2131231469, the last value in the class.
    */
   public static final int notification_template_icon_bg = 2131231466;
   public static final int notification_template_icon_low_bg = 2131231467;
   public static final int notification_tile_bg = 2131231468;
   public static final int notify_panel_notification_icon_bg = 2131231469;

   /**
    * Kept private so that no code outside this class can create an instance. The class has no
    * instance state, so an instance would carry nothing.
    */
   private R$drawable() {
   }
}
