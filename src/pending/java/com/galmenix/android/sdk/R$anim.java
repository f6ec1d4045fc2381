/*
 * Holds int identifiers for animation resources as public static final fields, so code passes a
 * field such as abc_fade_in to a resource lookup instead of a literal number. Because they are
 * compile-time constants, Java copies the values into any class that reads them, so a changed
 * value only takes effect once those classes are recompiled.
 */
package com.galmenix.android.sdk;

public final class R$anim {
    /**
     * Within each run of fields the values rise by one, and no two fields share a value, so each
     * field works as a unique key.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The value jumps here from the previous field, so code should read the field rather than work
     * out an identifier from a neighbour's value.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771998;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771999;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772000;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772001;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772002;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772003;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772004;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772005;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772006;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772007;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772008;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772009;

    public static final int fragment_fast_out_extra_slow_in = 2130772019;

    public static final int hh_comment_question_left = 2130772032;

    public static final int hh_comment_question_left_no_alpha = 2130772033;

    public static final int hh_comment_question_right = 2130772034;

    public static final int hh_comment_question_right_no_alpha = 2130772035;

    public static final int hh_pop_enter = 2130772036;

    public static final int hh_pop_exit = 2130772037;

    public static final int hh_rotation = 2130772038;

    public static final int hh_scale_down = 2130772039;

    public static final int hh_scale_up = 2130772040;

    public static final int pickerview_dialog_scale_in = 2130772053;

    public static final int pickerview_dialog_scale_out = 2130772054;

    public static final int pickerview_slide_in_bottom = 2130772055;

    public static final int pickerview_slide_out_bottom = 2130772056;

    /**
     * With the private constructor and the final class, no other class can create or extend this
     * type, so it serves only as a holder for its constants.
     */
    private R$anim() {}
}
