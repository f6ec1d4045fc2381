package com.brimevia.lib;

/** @noinspection ALL*/
public final class R$integer {
  /** @noinspection ALL*/
  public static final int abc_config_activityDefaultDur=0x7f0a0000;

  /** @noinspection ALL*/
  public static final int abc_config_activityShortDur=0x7f0a0001;

  /** @noinspection ALL*/
  public static final int animation_default_duration=0x7f0a0002;

  /** @noinspection ALL*/
  public static final int app_bar_elevation_anim_duration=0x7f0a0003;

  /** @noinspection ALL*/
  public static final int bottom_sheet_slide_duration=0x7f0a0005;

  /** @noinspection ALL*/
  public static final int cancel_button_image_alpha=0x7f0a0006;

  /** @noinspection ALL*/
  public static final int config_tooltipAnimTime=0x7f0a0008;

  /** @noinspection ALL*/
  public static final int design_snackbar_text_max_lines=0x7f0a0009;

  /** @noinspection ALL*/
  public static final int design_tab_indicator_anim_duration_ms=0x7f0a000a;

  /** @noinspection ALL*/
  public static final int hide_password_duration=0x7f0a000b;

  /** @noinspection ALL*/
  public static final int material_motion_duration_long_1=0x7f0a000c;

  /** @noinspection ALL*/
  public static final int material_motion_duration_long_2=0x7f0a000d;

  /** @noinspection ALL*/
  public static final int material_motion_duration_medium_1=0x7f0a000e;

  /** @noinspection ALL*/
  public static final int material_motion_duration_medium_2=0x7f0a000f;

  /** @noinspection ALL*/
  public static final int material_motion_duration_short_1=0x7f0a0010;

  /** @noinspection ALL*/
  public static final int material_motion_duration_short_2=0x7f0a0011;

  /** @noinspection ALL*/
  public static final int material_motion_path=0x7f0a0012;

  /** @noinspection ALL*/
  public static final int mtrl_badge_max_character_count=0x7f0a0013;

  /** @noinspection ALL*/
  public static final int mtrl_btn_anim_delay_ms=0x7f0a0014;

  /** @noinspection ALL*/
  public static final int mtrl_btn_anim_duration_ms=0x7f0a0015;

  /** @noinspection ALL*/
  public static final int mtrl_calendar_header_orientation=0x7f0a0016;

  /** @noinspection ALL*/
  public static final int mtrl_calendar_selection_text_lines=0x7f0a0017;

  /** @noinspection ALL*/
  public static final int mtrl_calendar_year_selector_span=0x7f0a0018;

  /** @noinspection ALL*/
  public static final int mtrl_card_anim_delay_ms=0x7f0a0019;

  /** @noinspection ALL*/
  public static final int mtrl_card_anim_duration_ms=0x7f0a001a;

  /** @noinspection ALL*/
  public static final int mtrl_chip_anim_duration=0x7f0a001b;

  /** @noinspection ALL*/
  public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0a001c;

  /** @noinspection ALL*/
  public static final int show_password_duration=0x7f0a001d;

  /** @noinspection ALL*/
  public static final int status_bar_notification_info_maxnum=0x7f0a001e;

  /** @noinspection ALL*/
  public static final int viewfinder_border_length=0x7f0a0020;

  /** @noinspection ALL*/
  public static final int viewfinder_border_width=0x7f0a0021;

  /** @noinspection ALL*/
  private R$integer() {}
}
