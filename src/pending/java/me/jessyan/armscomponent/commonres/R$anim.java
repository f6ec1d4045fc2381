/*
 * Holds integer identifiers for animation resources as public static final constants, which
 * callers pass to Android APIs that load an animation by id. Each value follows the Android
 * resource id layout: the top byte is the package id, the next byte is the type id, and the low 16
 * bits are the entry index within that type. These are compile-time constants, so their values are
 * copied into any class that reads them, and a changed value only takes effect once those callers
 * are recompiled.
 */
package me.jessyan.armscomponent.commonres;

public final class R$anim {
  /**
   * Every id in this class shares the 0x7f01 prefix, so all of them belong to one package and one
   * resource type; for example 0x7f01000a splits into package 0x7f, type 0x01 and entry 0x000a,
   * which is 10.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * The entry index jumps here from 0x0b to 0x1e, so the ids are not consecutive; never derive an
   * id by adding an offset to a neighbouring constant, and always refer to each one by name.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001e;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001f;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010020;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010021;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010022;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010023;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010024;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010025;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010026;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010027;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010028;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010029;
  public static final int decelerate_cubic = 0x7f01002a;
  public static final int decelerate_factor_interpolator = 0x7f01002b;
  public static final int decelerate_low_factor_interpolator = 0x7f01002c;
  public static final int design_bottom_sheet_slide_in = 0x7f01002d;
  public static final int design_bottom_sheet_slide_out = 0x7f01002e;
  public static final int design_snackbar_in = 0x7f01002f;
  public static final int design_snackbar_out = 0x7f010030;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010033;
  public static final int grow_from_bottom = 0x7f010036;
  public static final int grow_from_bottomleft_to_topright = 0x7f010037;
  public static final int grow_from_bottomright_to_topleft = 0x7f010038;
  public static final int grow_from_top = 0x7f010039;
  public static final int grow_from_topleft_to_bottomright = 0x7f01003a;
  public static final int grow_from_topright_to_bottomleft = 0x7f01003b;
  /**
   * These four constants take consecutive entries 0x3c to 0x3f in enter, exit, pop enter, pop exit
   * order, and the v_fragment set below does the same at 0x88 to 0x8b; any call that takes all
   * four as a group must keep that order.
   */
  public static final int h_fragment_enter = 0x7f01003c;
  public static final int h_fragment_exit = 0x7f01003d;
  public static final int h_fragment_pop_enter = 0x7f01003e;
  public static final int h_fragment_pop_exit = 0x7f01003f;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01004b;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01004c;
  public static final int mtrl_card_lowers_interpolator = 0x7f01004d;
  /**
   * no_anim (entry 0x52) and pop_exit_no_anim (entry 0x59) are separate entries with different
   * ids, so code that compares ids will not treat them as equal.
   */
  public static final int no_anim = 0x7f010052;
  public static final int pickerview_dialog_scale_in = 0x7f010055;
  public static final int pickerview_dialog_scale_out = 0x7f010056;
  public static final int pickerview_slide_in_bottom = 0x7f010057;
  public static final int pickerview_slide_out_bottom = 0x7f010058;
  public static final int pop_exit_no_anim = 0x7f010059;
  public static final int popup_enter = 0x7f01005c;
  public static final int popup_exit = 0x7f01005d;
  public static final int public_translate_center_to_left = 0x7f01006e;
  public static final int public_translate_center_to_right = 0x7f01006f;
  public static final int public_translate_left_to_center = 0x7f010070;
  public static final int public_translate_right_to_center = 0x7f010071;
  public static final int shrink_from_bottom = 0x7f010074;
  public static final int shrink_from_bottomleft_to_topright = 0x7f010075;
  public static final int shrink_from_bottomright_to_topleft = 0x7f010076;
  public static final int shrink_from_top = 0x7f010077;
  public static final int shrink_from_topleft_to_bottomright = 0x7f010078;
  public static final int shrink_from_topright_to_bottomleft = 0x7f010079;
  public static final int v_fragment_enter = 0x7f010088;
  public static final int v_fragment_exit = 0x7f010089;
  public static final int v_fragment_pop_enter = 0x7f01008a;
  public static final int v_fragment_pop_exit = 0x7f01008b;

  /**
   * The private constructor prevents instances; the class serves only as a namespace for its
   * static ids.
   */
  private R$anim() {}
}
