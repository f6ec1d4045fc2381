/*
 * Holds integer IDs for animation resources, one public static final int per named resource, so
 * code can pass a name-checked constant to Android resource and transition calls instead of a raw
 * number. Each value follows the Android resource ID layout of package byte, type byte and entry
 * index. All fields here share the same upper two bytes and differ only in the low entry bits.
 * Because every field is a constant expression, the Java compiler copies its value into each class
 * that reads it, so editing a value here does not update callers that were already compiled.
 */
package com.evvelor.lib.duoek;

public final class R$anim {
    /**
     * 2130771968 is 0x7F010000, which is package byte 0x7F, type byte 0x01 and entry 0. The next
     * field, abc_fade_out, is entry 1, and the entries climb by one from there until the first
     * jump.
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
     * The numbering jumps here from 2130771979 to 2130771998, skipping entries 12 through 29, and
     * similar gaps recur further down (for example from 2130772019 to 2130772022). Entry indices
     * are therefore not contiguous, so refer to each resource by its field name rather than by
     * adding an offset to a neighbouring value.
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
    public static final int decelerate_cubic = 2130772010;
    public static final int decelerate_factor_interpolator = 2130772011;
    public static final int decelerate_low_factor_interpolator = 2130772012;
    public static final int design_bottom_sheet_slide_in = 2130772013;
    public static final int design_bottom_sheet_slide_out = 2130772014;
    public static final int design_snackbar_in = 2130772015;
    public static final int design_snackbar_out = 2130772016;
    public static final int error_frame_in = 2130772017;
    public static final int error_x_in = 2130772018;
    public static final int fragment_fast_out_extra_slow_in = 2130772019;
    public static final int grow_from_bottom = 2130772022;
    public static final int grow_from_bottomleft_to_topright = 2130772023;
    public static final int grow_from_bottomright_to_topleft = 2130772024;
    public static final int grow_from_top = 2130772025;
    public static final int grow_from_topleft_to_bottomright = 2130772026;
    public static final int grow_from_topright_to_bottomleft = 2130772027;
    public static final int h_fragment_enter = 2130772028;
    public static final int h_fragment_exit = 2130772029;
    public static final int h_fragment_pop_enter = 2130772030;
    public static final int h_fragment_pop_exit = 2130772031;
    public static final int modal_in = 2130772041;
    public static final int modal_out = 2130772042;
    public static final int mtrl_bottom_sheet_slide_in = 2130772043;
    public static final int mtrl_bottom_sheet_slide_out = 2130772044;
    public static final int mtrl_card_lowers_interpolator = 2130772045;
    public static final int no_anim = 2130772050;
    public static final int photo_dialog_in_anim = 2130772051;
    public static final int photo_dialog_out_anim = 2130772052;
    public static final int pickerview_dialog_scale_in = 2130772053;
    public static final int pickerview_dialog_scale_out = 2130772054;
    public static final int pickerview_slide_in_bottom = 2130772055;
    public static final int pickerview_slide_out_bottom = 2130772056;
    public static final int pop_exit_no_anim = 2130772057;
    public static final int popup_enter = 2130772060;
    public static final int popup_exit = 2130772061;
    public static final int public_translate_center_to_left = 2130772078;
    public static final int public_translate_center_to_right = 2130772079;
    public static final int public_translate_left_to_center = 2130772080;
    public static final int public_translate_right_to_center = 2130772081;
    public static final int shrink_from_bottom = 2130772084;
    public static final int shrink_from_bottomleft_to_topright = 2130772085;
    public static final int shrink_from_bottomright_to_topleft = 2130772086;
    public static final int shrink_from_top = 2130772087;
    public static final int shrink_from_topleft_to_bottomright = 2130772088;
    public static final int shrink_from_topright_to_bottomleft = 2130772089;
    public static final int success_bow_roate = 2130772090;
    public static final int success_mask_layout = 2130772091;
    public static final int v_fragment_enter = 2130772104;
    public static final int v_fragment_exit = 2130772105;
    public static final int v_fragment_pop_enter = 2130772106;
    public static final int v_fragment_pop_exit = 2130772107;

    /**
     * The empty private constructor stops the class from being instantiated, so it is only ever
     * read through its static fields.
     */
    private R$anim() {
    }
}
