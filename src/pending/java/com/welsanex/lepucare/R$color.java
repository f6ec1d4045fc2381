/*
 * Holds one integer identifier per named color as compile-time constants, so other code can pick a
 * color entry by a checked Java name instead of a raw number. Every value shares the upper 16 bits
 * 0x7f06, and the lower 16 bits count up by one from 0 to 0x364 (868) with no gaps, giving 869
 * constants in all. The constants follow the character-code order of their names: digits, then
 * uppercase letters, then underscore, then lowercase letters. The class has no state and no
 * behaviour and is only read through its static fields. Because each field is a static final int
 * set from a literal, Java inlines its value into every class that reads it, so those classes must
 * be recompiled whenever a value here changes.
 */
package com.welsanex.lepucare;

/**
 * Marked final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. Its fields are constant variables, so besides being read as plain ints they can
 * also serve as case labels in a switch over an identifier.
 */
public final class R$color {
  /**
   * Entry 0, first in the ordering because uppercase letters sort before underscore and lowercase.
   * In decimal this is 0x7f060000 = 127 × 16777216 + 6 × 65536 = 2131099648, a positive int well
   * below Integer.MAX_VALUE (2147483647). Black is a separate constant from black (0x2d, entry 45)
   * and colorBlack (0xa0, entry 160), because Java names are case-sensitive, and each has its own
   * identifier.
   */
  public static final int Black=0x7f060000;

  /**
   * Entry 1. The names Black, JProgressDialogBg, ListBkg and Text begin with uppercase letters, so
   * they take entries 0 to 3 ahead of every name that starts with an underscore or a lowercase
   * letter.
   */
  public static final int JProgressDialogBg=0x7f060001;

  public static final int ListBkg=0x7f060002;

  public static final int Text=0x7f060003;

  /**
   * Entry 4. The leading underscore (code 0x5F) sorts after the uppercase initials above and
   * before every lowercase initial, which puts this constant between Text (entry 3) and the first
   * abc_ name (entry 5).
   */
  public static final int _3b9dff=0x7f060004;

  /**
   * The value is a fixed identifier and not a color computed from the name. Code that reads this
   * int gets 0x7f060005 whatever the name's suffix says, so any comparison or lookup must use the
   * constant itself, not a number derived from its name.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f060005;

  public static final int abc_background_cache_hint_selector_material_light=0x7f060006;

  public static final int abc_btn_colored_borderless_text_material=0x7f060007;

  public static final int abc_btn_colored_text_material=0x7f060008;

  public static final int abc_color_highlight_material=0x7f060009;

  public static final int abc_decor_view_status_guard=0x7f06000a;

  public static final int abc_decor_view_status_guard_light=0x7f06000b;

  public static final int abc_hint_foreground_material_dark=0x7f06000c;

  public static final int abc_hint_foreground_material_light=0x7f06000d;

  public static final int abc_primary_text_disable_only_material_dark=0x7f06000e;

  public static final int abc_primary_text_disable_only_material_light=0x7f06000f;

  public static final int abc_primary_text_material_dark=0x7f060010;

  public static final int abc_primary_text_material_light=0x7f060011;

  public static final int abc_search_url_text=0x7f060012;

  public static final int abc_search_url_text_normal=0x7f060013;

  public static final int abc_search_url_text_pressed=0x7f060014;

  public static final int abc_search_url_text_selected=0x7f060015;

  public static final int abc_secondary_text_material_dark=0x7f060016;

  public static final int abc_secondary_text_material_light=0x7f060017;

  public static final int abc_tint_btn_checkable=0x7f060018;

  public static final int abc_tint_default=0x7f060019;

  public static final int abc_tint_edittext=0x7f06001a;

  public static final int abc_tint_seek_thumb=0x7f06001b;

  public static final int abc_tint_spinner=0x7f06001c;

  public static final int abc_tint_switch_track=0x7f06001d;

  /**
   * Entry 0x1e (30). The name follows abc_tint_switch_track because "ab" sorts before "ac". This
   * shows the ordering works character by character over the whole name, not only on the first
   * letter.
   */
  public static final int accent_material_dark=0x7f06001e;

  public static final int accent_material_light=0x7f06001f;

  public static final int ai_text=0x7f060020;

  public static final int androidx_core_ripple_material_light=0x7f060021;

  public static final int androidx_core_secondary_text_default_material_light=0x7f060022;

  public static final int annotation_color=0x7f060023;

  public static final int background_floating_material_dark=0x7f060024;

  public static final int background_floating_material_light=0x7f060025;

  public static final int background_material_dark=0x7f060026;

  public static final int background_material_light=0x7f060027;

  /**
   * Entry 0x28 (40). The name sorts before beijin (entry 41) because the uppercase C in
   * beColorPrimary has a lower code than the lowercase i.
   */
  public static final int beColorPrimary=0x7f060028;

  public static final int beijin=0x7f060029;

  public static final int bfColorPrimary=0x7f06002a;

  public static final int bfColorPrimaryDark=0x7f06002b;

  public static final int bg_common=0x7f06002c;

  /**
   * Entry 0x2d (45). It differs from Black (entry 0) only by the case of its first letter, so
   * reading the wrong one silently gives a different identifier rather than a compile error.
   */
  public static final int black=0x7f06002d;

  public static final int black_common=0x7f06002e;

  public static final int black_dark=0x7f06002f;

  public static final int black_er1_info=0x7f060030;

  public static final int black_no_ecg=0x7f060031;

  public static final int blue=0x7f060032;

  public static final int blue_btn_bg_color=0x7f060033;

  public static final int blue_btn_bg_pressed_color=0x7f060034;

  public static final int border_color=0x7f060035;

  public static final int bottom_bg=0x7f060036;

  public static final int bottom_navigation_bg=0x7f060037;

  public static final int bp_remark_et_hint_color=0x7f060038;

  public static final int bright_foreground_disabled_material_dark=0x7f060039;

  public static final int bright_foreground_disabled_material_light=0x7f06003a;

  public static final int bright_foreground_inverse_material_dark=0x7f06003b;

  public static final int bright_foreground_inverse_material_light=0x7f06003c;

  public static final int bright_foreground_material_dark=0x7f06003d;

  public static final int bright_foreground_material_light=0x7f06003e;

  public static final int btn_filled_blue_bg_disabled=0x7f06003f;

  public static final int btn_filled_blue_bg_normal=0x7f060040;

  public static final int btn_filled_blue_bg_pressed=0x7f060041;

  public static final int btn_ghost_blue_border_disabled=0x7f060042;

  public static final int btn_ghost_blue_border_normal=0x7f060043;

  public static final int btn_ghost_blue_border_pressed=0x7f060044;

  public static final int btn_ghost_blue_text_disabled=0x7f060045;

  public static final int btn_ghost_blue_text_normal=0x7f060046;

  public static final int btn_ghost_blue_text_pressed=0x7f060047;

  public static final int button_material_dark=0x7f060048;

  public static final int button_material_light=0x7f060049;

  public static final int button_text_color=0x7f06004a;

  public static final int calendar_background=0x7f06004b;

  public static final int calendar_zhe_day=0x7f06004c;

  public static final int cardview_dark_background=0x7f06004d;

  public static final int cardview_light_background=0x7f06004e;

  public static final int cardview_shadow_end_color=0x7f06004f;

  public static final int cardview_shadow_start_color=0x7f060050;

  public static final int chart_green=0x7f060051;

  public static final int chart_orange=0x7f060052;

  public static final int chart_red=0x7f060053;

  public static final int checkbox_themeable_attribute_color=0x7f060054;

  /**
   * Entry 0x55 (85), the first of the names that start with "color" followed by a digit. Digits
   * (codes 0x30 to 0x39) sort before uppercase letters, so the color0… to color9… names come
   * before colorA… and the named ones such as colorAccent.
   */
  public static final int color02C35B=0x7f060055;

  public static final int color04040F=0x7f060056;

  public static final int color099ffffff=0x7f060057;

  public static final int color0BD4C0=0x7f060058;

  public static final int color0D41A0=0x7f060059;

  public static final int color10c9bd=0x7f06005a;

  public static final int color1100E2FF=0x7f06005b;

  public static final int color11BAFFF2=0x7f06005c;

  public static final int color11FF9021=0x7f06005d;

  public static final int color15286a=0x7f06005e;

  public static final int color19227AFB=0x7f06005f;

  public static final int color1A1AC4AF=0x7f060060;

  public static final int color1A34C759=0x7f060061;

  public static final int color1AC4AF=0x7f060062;

  public static final int color1FC333=0x7f060063;

  /**
   * Entry 0x64 (100). A similar-looking name with an extra prefix, color19227AFB at entry 0x5f
   * (95), is a different constant with its own identifier. Names that share trailing characters do
   * not share values.
   */
  public static final int color227AFB=0x7f060064;

  public static final int color242A38=0x7f060065;

  public static final int color24D885=0x7f060066;

  public static final int color27D6C0=0x7f060067;

  public static final int color2C5855=0x7f060068;

  public static final int color2E7BE8=0x7f060069;

  public static final int color333A85EC=0x7f06006a;

  public static final int color334E596F=0x7f06006b;

  public static final int color337E8999=0x7f06006c;

  public static final int color34C759=0x7f06006d;

  public static final int color35D9C0=0x7f06006e;

  public static final int color36D8C0=0x7f06006f;

  /**
   * Entry 0x70 (112). The lowercase-suffixed color_3784fb is a separate constant at 0xf8 (248), so
   * two constants whose names differ only by an underscore and letter case still hold different
   * identifiers.
   */
  public static final int color3784FB=0x7f060070;

  public static final int color3B85ED=0x7f060071;

  public static final int color3FD9C2=0x7f060072;

  public static final int color48DBC4=0x7f060073;

  public static final int color4AD7C0=0x7f060074;

  /**
   * Entry 0x75 (117). The name sorts before color4E596F (entry 118) because the digit 'D'
   * comparison comes after '4' matches: 'D' (0x44) precedes 'E' (0x45).
   */
  public static final int color4D000000=0x7f060075;

  /**
   * Entry 0x76 (118). Related names public_color_4E596F (0x2bd, entry 701) and colorff4e596f
   * (0x12f, entry 303) are distinct constants placed far apart by the ordering.
   */
  public static final int color4E596F=0x7f060076;

  public static final int color4F83E6=0x7f060077;

  public static final int color50E3C2=0x7f060078;

  public static final int color51bdae=0x7f060079;

  public static final int color5500E2FF=0x7f06007a;

  public static final int color55C0DE=0x7f06007b;

  public static final int color55FF9021=0x7f06007c;

  public static final int color56de4a=0x7f06007d;

  public static final int color5AC8FA=0x7f06007e;

  /**
   * Entry 0x7f (127), the lower byte that equals the shared high byte only by coincidence of
   * counting. The lowercase color_5fd788 is a separate constant at 0xfb (251).
   */
  public static final int color5FD788=0x7f06007f;

  public static final int color60D9C6=0x7f060080;

  public static final int color666666=0x7f060081;

  public static final int color7D7D7D=0x7f060082;

  public static final int color7E8999=0x7f060083;

  public static final int color8048EB=0x7f060084;

  public static final int color88242A38=0x7f060085;

  public static final int color88E23534=0x7f060086;

  public static final int color89BAFF=0x7f060087;

  public static final int color8DCFD3=0x7f060088;

  public static final int color95E7DB=0x7f060089;

  public static final int color9AEADF=0x7f06008a;

  public static final int colorA18CD1=0x7f06008b;

  public static final int colorA2E34C=0x7f06008c;

  public static final int colorA4AEBD=0x7f06008d;

  public static final int colorA6A6A6=0x7f06008e;

  public static final int colorA6AFBC=0x7f06008f;

  public static final int colorAAAAAB=0x7f060090;

  public static final int colorABAEAE=0x7f060091;

  public static final int colorAF52DE=0x7f060092;

  /**
   * Entry 0x93 (147). It comes right after colorAF52DE because uppercase F (0x46) precedes
   * lowercase c (0x63). This is why named entries such as colorAccent fall among the colorA…
   * hex-style names rather than in a block of their own.
   */
  public static final int colorAccent=0x7f060093;

  public static final int colorB3BAC4=0x7f060094;

  public static final int colorB523FA=0x7f060095;

  public static final int colorB5B9BE=0x7f060096;

  /**
   * Entry 0x97 (151). The underscored color_BABEC4 is a separate constant at 0xff (255).
   */
  public static final int colorBABEC4=0x7f060097;

  public static final int colorBAFFF2=0x7f060098;

  public static final int colorBCD1FF=0x7f060099;

  /**
   * Entry 0x9a (154). Related names public_color_BDC2CE (0x2bf, entry 703) and colorffbdc2ce
   * (0x130, entry 304) each hold their own identifier.
   */
  public static final int colorBDC2CE=0x7f06009a;

  public static final int colorBDF2EE=0x7f06009b;

  public static final int colorBEBEBE=0x7f06009c;

  public static final int colorBFBFBF=0x7f06009d;

  public static final int colorBannerStatus=0x7f06009e;

  public static final int colorBgGray=0x7f06009f;

  /**
   * Entry 0xa0 (160). Black, black and colorBlack are three unrelated identifiers in this class,
   * at entries 0, 45 and 160.
   */
  public static final int colorBlack=0x7f0600a0;

  public static final int colorBlack33=0x7f0600a1;

  public static final int colorBlue4B=0x7f0600a2;

  public static final int colorBlueBar=0x7f0600a3;

  public static final int colorBlueDark=0x7f0600a4;

  public static final int colorBlueLight=0x7f0600a5;

  public static final int colorC3D9FB=0x7f0600a6;

  public static final int colorC4CBD5=0x7f0600a7;

  public static final int colorCAF5FE=0x7f0600a8;

  public static final int colorCCFFFFFF=0x7f0600a9;

  public static final int colorCE91FF=0x7f0600aa;

  public static final int colorCED7DC=0x7f0600ab;

  public static final int colorChartAxis=0x7f0600ac;

  public static final int colorChartBpDia=0x7f0600ad;

  public static final int colorChartBpSys=0x7f0600ae;

  public static final int colorChartDataBF=0x7f0600af;

  public static final int colorChartDataWeight=0x7f0600b0;

  public static final int colorChartTitle=0x7f0600b1;

  public static final int colorD708B=0x7f0600b2;

  /**
   * Entry 0xb3 (179). The all-lowercase colord7d7d7 is a different constant at 0x126 (294),
   * separated from this one by every name that starts with "color_".
   */
  public static final int colorD7D7D7=0x7f0600b3;

  public static final int colorD8DBE2=0x7f0600b4;

  public static final int colorDDDDDD=0x7f0600b5;

  public static final int colorDeviceGrey=0x7f0600b6;

  public static final int colorE23534=0x7f0600b7;

  public static final int colorEBEBEB=0x7f0600b8;

  public static final int colorEC685B=0x7f0600b9;

  public static final int colorEDF6F3=0x7f0600ba;

  public static final int colorEDF6F8=0x7f0600bb;

  public static final int colorF2=0x7f0600bc;

  public static final int colorF2F7FF=0x7f0600bd;

  public static final int colorF3F4F5=0x7f0600be;

  public static final int colorF43830=0x7f0600bf;

  public static final int colorF46A2D=0x7f0600c0;

  public static final int colorF5F9FE=0x7f0600c1;

  public static final int colorF66F8B=0x7f0600c2;

  public static final int colorF6A546=0x7f0600c3;

  public static final int colorF8AE42=0x7f0600c4;

  public static final int colorF8F8F8=0x7f0600c5;

  public static final int colorFEE7C7=0x7f0600c6;

  /**
   * Entry 0xc7 (199). As a worked case of the identifier being unrelated to the name, this
   * constant's value is 0x7f0600c7 in hex and 2131099847 in decimal (2131099648 + 199).
   */
  public static final int colorFF0000=0x7f0600c7;

  public static final int colorFF1400=0x7f0600c8;

  public static final int colorFF3B30=0x7f0600c9;

  public static final int colorFF741D=0x7f0600ca;

  public static final int colorFF9021=0x7f0600cb;

  public static final int colorFF9500=0x7f0600cc;

  public static final int colorFF9E3E=0x7f0600cd;

  public static final int colorFFAB39=0x7f0600ce;

  public static final int colorFFAB64=0x7f0600cf;

  public static final int colorFFB11F=0x7f0600d0;

  public static final int colorFFCC00=0x7f0600d1;

  public static final int colorFFD39A=0x7f0600d2;

  public static final int colorFFEED8=0x7f0600d3;

  public static final int colorGray=0x7f0600d4;

  public static final int colorGrayBar=0x7f0600d5;

  public static final int colorGrayBg=0x7f0600d6;

  public static final int colorGrayDark=0x7f0600d7;

  public static final int colorGrayE1=0x7f0600d8;

  public static final int colorGrayE5=0x7f0600d9;

  public static final int colorGrayE9=0x7f0600da;

  public static final int colorGrayFF99=0x7f0600db;

  public static final int colorGrayFFC3=0x7f0600dc;

  public static final int colorGreenLight=0x7f0600dd;

  public static final int colorGreyTransparent=0x7f0600de;

  public static final int colorOrange=0x7f0600df;

  /**
   * Entry 0xe0 (224), 2131099872 in decimal. Similarly named color_primary (0x118, entry 280) and
   * public_colorPrimary (0x2ba, entry 698) are separate constants, so switching between them
   * changes which entry is read.
   */
  public static final int colorPrimary=0x7f0600e0;

  /**
   * Entry 0xe1 (225). The underscored color_primary_dark sits at 0x119 (281), directly after
   * color_primary, because each pair sorts together within its own prefix group.
   */
  public static final int colorPrimaryDark=0x7f0600e1;

  public static final int colorRecordingDisable=0x7f0600e2;

  public static final int colorRed=0x7f0600e3;

  public static final int colorRedDark=0x7f0600e4;

  public static final int colorStateIndicator_01=0x7f0600e5;

  public static final int colorStateIndicator_02=0x7f0600e6;

  public static final int colorStateIndicator_03=0x7f0600e7;

  public static final int colorStateIndicator_04=0x7f0600e8;

  public static final int colorStateIndicator_05=0x7f0600e9;

  public static final int colorStateIndicator_06=0x7f0600ea;

  public static final int colorStateIndicator_06a=0x7f0600eb;

  public static final int colorStateIndicator_07=0x7f0600ec;

  /**
   * Entry 0xed (237). The white-named siblings white (0x35f, 863), public_white (0x2ca, 714) and
   * ps_color_white (0x2b8, 696) are each separate identifiers.
   */
  public static final int colorWhite=0x7f0600ed;

  public static final int colorWhite33=0x7f0600ee;

  public static final int colorWhite99=0x7f0600ef;

  public static final int colorWhiteCC=0x7f0600f0;

  /**
   * Entry 0xf1 (241). It follows colorWhiteCC (0xf0, 240) directly because underscore (0x5F) comes
   * after uppercase W (0x57). The whole block of names starting with "color_" therefore sits
   * between the uppercase-suffixed and lowercase-suffixed "color" names.
   */
  public static final int color_00326b=0x7f0600f1;

  public static final int color_1BC4AF=0x7f0600f2;

  public static final int color_2188FF=0x7f0600f3;

  public static final int color_242a38_242a38=0x7f0600f4;

  public static final int color_2987ee=0x7f0600f5;

  public static final int color_374151=0x7f0600f6;

  public static final int color_374151_374151=0x7f0600f7;

  /**
   * Entry 0xf8 (248). It is a separate constant from color3784FB (0x70, 112) even though the two
   * names share the same six characters apart from case and an underscore.
   */
  public static final int color_3784fb=0x7f0600f8;

  public static final int color_3888FF=0x7f0600f9;

  public static final int color_4F38FF=0x7f0600fa;

  public static final int color_5fd788=0x7f0600fb;

  /**
   * Entry 0xfc (252). Within the "color_" block, digit-led suffixes such as this one precede
   * uppercase-led ones such as color_9ca3af? No: color_9ca3af (0xfd) follows because '7' sorts
   * before '9', and both precede color_B7E4D3 (0xfe) because digits come before uppercase letters.
   */
  public static final int color_75DBD0=0x7f0600fc;

  public static final int color_9ca3af=0x7f0600fd;

  public static final int color_B7E4D3=0x7f0600fe;

  /**
   * Entry 0xff (255), the last entry whose index fits in one byte. The next constant,
   * color_D1454D, moves to 0x100 (256), which is why the lower 16 bits of the values, not just the
   * last byte, carry the running count.
   */
  public static final int color_BABEC4=0x7f0600ff;

  /**
   * Entry 0x100 (256): 0x7f060100 = 2131099648 + 256 = 2131099904. Its index no longer fits in the
   * lowest byte, so the count carries into the next byte of the value.
   */
  public static final int color_D1454D=0x7f060100;

  public static final int color_E7F9F7=0x7f060101;

  public static final int color_EEF8FD=0x7f060102;

  public static final int color_FFA740=0x7f060103;

  public static final int color_ac5ef4=0x7f060104;

  public static final int color_blue_0888ff=0x7f060105;

  public static final int color_bottom_item_active=0x7f060106;

  public static final int color_bottom_item_inactive=0x7f060107;

  public static final int color_dash_board_bg=0x7f060108;

  public static final int color_dashboard_ecg_wave=0x7f060109;

  public static final int color_dashboard_ruler=0x7f06010a;

  public static final int color_deep_sleep=0x7f06010b;

  public static final int color_ecg_line=0x7f06010c;

  public static final int color_eye_move=0x7f06010d;

  public static final int color_f0f5ff_f0f5ff=0x7f06010e;

  public static final int color_f3f4f6_f3f4f6=0x7f06010f;

  public static final int color_f3f5f7=0x7f060110;

  public static final int color_f4f4f4=0x7f060111;

  public static final int color_fbae05=0x7f060112;

  /**
   * Entry 0x113 (275). The prefix-free colorff2727 is a separate constant at 0x12e (302), so the
   * two names that differ only by an underscore hold different identifiers.
   */
  public static final int color_ff2727=0x7f060113;

  public static final int color_ff8c39=0x7f060114;

  public static final int color_ffffff_80=0x7f060115;

  public static final int color_hei_8=0x7f060116;

  public static final int color_light_sleep=0x7f060117;

  /**
   * Entry 0x118 (280). Three separate constants carry primary-style names: colorPrimary (224),
   * this one (280) and public_colorPrimary (698).
   */
  public static final int color_primary=0x7f060118;

  public static final int color_primary_dark=0x7f060119;

  /**
   * Entry 0x11a (282). The similarly named public_color_them is a different constant at 0x2c4
   * (708).
   */
  public static final int color_them=0x7f06011a;

  public static final int color_vb_GreenLight=0x7f06011b;

  public static final int color_vb_Red=0x7f06011c;

  public static final int color_vb_dashboard_ecg_grid_1mm=0x7f06011d;

  public static final int color_vb_dashboard_ecg_grid_5mm=0x7f06011e;

  public static final int color_vb_dashboard_hr1=0x7f06011f;

  public static final int color_vb_dashboard_hr2=0x7f060120;

  /**
   * Entry 0x121 (289), the last name in the "color_" block. The next name, colorafb1b3, starts the
   * lowercase-suffixed "color" names because lowercase a (0x61) follows underscore (0x5F).
   */
  public static final int color_wake=0x7f060121;

  /**
   * Entry 0x122 (290), first of the "color" names whose next character is lowercase. These run up
   * to colornowDate at entry 305, after which the names no longer start with "color".
   */
  public static final int colorafb1b3=0x7f060122;

  public static final int colorb5b5b5=0x7f060123;

  public static final int colorc3c3c3=0x7f060124;

  public static final int colord3d3d3=0x7f060125;

  public static final int colord7d7d7=0x7f060126;

  /**
   * Entry 0x127 (295). It follows colord7d7d7 (294) because the digit 7 (0x37) sorts before
   * uppercase B (0x42) at the first differing character.
   */
  public static final int colordBEC2CD=0x7f060127;

  public static final int coloree7e16=0x7f060128;

  public static final int colorf0f9f9f9=0x7f060129;

  public static final int colorf2f2f2=0x7f06012a;

  public static final int colorf4f5f7=0x7f06012b;

  public static final int colorf7E8999=0x7f06012c;

  public static final int colorfdaa39=0x7f06012d;

  /**
   * Entry 0x12e (302). Its underscored twin color_ff2727 is entry 275, so the pair sits 27 entries
   * apart and reading either gives a different identifier.
   */
  public static final int colorff2727=0x7f06012e;

  public static final int colorff4e596f=0x7f06012f;

  public static final int colorffbdc2ce=0x7f060130;

  /**
   * Entry 0x131 (305), the last name that starts with "color". It follows colorffbdc2ce because n
   * (0x6E) sorts after f (0x66).
   */
  public static final int colornowDate=0x7f060131;

  public static final int comment_text=0x7f060132;

  public static final int comment_text_bottom=0x7f060133;

  public static final int custom_float_bg=0x7f060134;

  public static final int dashline_color=0x7f060135;

  public static final int data_health_date_color=0x7f060136;

  public static final int deep_gray=0x7f060137;

  public static final int deep_red=0x7f060138;

  public static final int design_bottom_navigation_shadow_color=0x7f060139;

  public static final int design_box_stroke_color=0x7f06013a;

  public static final int design_dark_default_color_background=0x7f06013b;

  public static final int design_dark_default_color_error=0x7f06013c;

  public static final int design_dark_default_color_on_background=0x7f06013d;

  public static final int design_dark_default_color_on_error=0x7f06013e;

  public static final int design_dark_default_color_on_primary=0x7f06013f;

  public static final int design_dark_default_color_on_secondary=0x7f060140;

  public static final int design_dark_default_color_on_surface=0x7f060141;

  public static final int design_dark_default_color_primary=0x7f060142;

  public static final int design_dark_default_color_primary_dark=0x7f060143;

  public static final int design_dark_default_color_primary_variant=0x7f060144;

  public static final int design_dark_default_color_secondary=0x7f060145;

  public static final int design_dark_default_color_secondary_variant=0x7f060146;

  public static final int design_dark_default_color_surface=0x7f060147;

  public static final int design_default_color_background=0x7f060148;

  public static final int design_default_color_error=0x7f060149;

  public static final int design_default_color_on_background=0x7f06014a;

  public static final int design_default_color_on_error=0x7f06014b;

  public static final int design_default_color_on_primary=0x7f06014c;

  public static final int design_default_color_on_secondary=0x7f06014d;

  public static final int design_default_color_on_surface=0x7f06014e;

  public static final int design_default_color_primary=0x7f06014f;

  public static final int design_default_color_primary_dark=0x7f060150;

  public static final int design_default_color_primary_variant=0x7f060151;

  public static final int design_default_color_secondary=0x7f060152;

  public static final int design_default_color_secondary_variant=0x7f060153;

  public static final int design_default_color_surface=0x7f060154;

  public static final int design_error=0x7f060155;

  public static final int design_fab_shadow_end_color=0x7f060156;

  public static final int design_fab_shadow_mid_color=0x7f060157;

  public static final int design_fab_shadow_start_color=0x7f060158;

  public static final int design_fab_stroke_end_inner_color=0x7f060159;

  public static final int design_fab_stroke_end_outer_color=0x7f06015a;

  public static final int design_fab_stroke_top_inner_color=0x7f06015b;

  public static final int design_fab_stroke_top_outer_color=0x7f06015c;

  public static final int design_icon_tint=0x7f06015d;

  public static final int design_snackbar_background_color=0x7f06015e;

  public static final int dialog_btn_positive_red=0x7f06015f;

  public static final int dialog_btn_positive_red_press=0x7f060160;

  public static final int dialog_line=0x7f060161;

  public static final int dialog_mark_number=0x7f060162;

  public static final int dialog_mark_title=0x7f060163;

  public static final int dim_foreground_disabled_material_dark=0x7f060164;

  public static final int dim_foreground_disabled_material_light=0x7f060165;

  public static final int dim_foreground_material_dark=0x7f060166;

  public static final int dim_foreground_material_light=0x7f060167;

  public static final int dracula_bottom_toolbar_apply=0x7f060168;

  public static final int dracula_bottom_toolbar_preview=0x7f060169;

  public static final int dracula_preview_bottom_toolbar_apply=0x7f06016a;

  public static final int ecg_ai_color=0x7f06016b;

  public static final int ecg_ai_doc_color=0x7f06016c;

  public static final int emui_color_gray_1=0x7f06016d;

  public static final int emui_color_gray_10=0x7f06016e;

  public static final int emui_color_gray_7=0x7f06016f;

  public static final int end_monitoring_bg=0x7f060170;

  public static final int error_color_material_dark=0x7f060171;

  public static final int error_color_material_light=0x7f060172;

  public static final int error_stroke_color=0x7f060173;

  public static final int event_center=0x7f060174;

  /**
   * Entry 0x175 (373). Plain short names like this one are ordered in the same single sequence as
   * the prefixed names, not grouped separately.
   */
  public static final int first=0x7f060175;

  public static final int first_dianji=0x7f060176;

  public static final int float_transparent=0x7f060177;

  public static final int foreground_disabled_material_dark=0x7f060178;

  public static final int foreground_material_dark=0x7f060179;

  public static final int foreground_material_light=0x7f06017a;

  public static final int forget_pwd=0x7f06017b;

  public static final int gray_btn_bg_color=0x7f06017c;

  public static final int gray_btn_bg_pressed_color=0x7f06017d;

  /**
   * Entry 0x17e (382). It precedes greenPrimary (383) because the shorter name is a prefix of the
   * longer one, and a prefix always sorts first in this ordering.
   */
  public static final int green=0x7f06017e;

  public static final int greenPrimary=0x7f06017f;

  /**
   * Entry 0x180 (384). It follows greenPrimary because uppercase P (0x50) sorts before underscore
   * (0x5F).
   */
  public static final int green_bg_10531M=0x7f060180;

  public static final int grey_common=0x7f060181;

  public static final int grid_green_light=0x7f060182;

  public static final int hh_bg_primary=0x7f060183;

  public static final int hh_bg_primary_toolbar=0x7f060184;

  public static final int hh_button_press_color=0x7f060185;

  public static final int hh_certificate_bg=0x7f060186;

  public static final int hh_circle_bg=0x7f060187;

  public static final int hh_color_gray=0x7f060188;

  public static final int hh_color_interval=0x7f060189;

  public static final int hh_color_text_blue=0x7f06018a;

  public static final int hh_doctor_simple_bg_color=0x7f06018b;

  public static final int hh_dracula_album_dropdown_count_text=0x7f06018c;

  public static final int hh_dracula_album_dropdown_thumbnail_placeholder=0x7f06018d;

  public static final int hh_dracula_album_dropdown_title_text=0x7f06018e;

  public static final int hh_dracula_album_empty_view=0x7f06018f;

  public static final int hh_dracula_album_popup_bg=0x7f060190;

  public static final int hh_dracula_bottom_toolbar_apply_text=0x7f060191;

  public static final int hh_dracula_bottom_toolbar_apply_text_disable=0x7f060192;

  public static final int hh_dracula_bottom_toolbar_bg=0x7f060193;

  public static final int hh_dracula_bottom_toolbar_preview_text=0x7f060194;

  public static final int hh_dracula_bottom_toolbar_preview_text_disable=0x7f060195;

  public static final int hh_dracula_capture=0x7f060196;

  public static final int hh_dracula_item_checkCircle_backgroundColor=0x7f060197;

  public static final int hh_dracula_item_checkCircle_borderColor=0x7f060198;

  public static final int hh_dracula_item_placeholder=0x7f060199;

  public static final int hh_dracula_page_bg=0x7f06019a;

  public static final int hh_dracula_preview_bottom_toolbar_apply_text=0x7f06019b;

  public static final int hh_dracula_preview_bottom_toolbar_apply_text_disable=0x7f06019c;

  public static final int hh_dracula_preview_bottom_toolbar_back_text=0x7f06019d;

  public static final int hh_dracula_primary=0x7f06019e;

  public static final int hh_dracula_primary_dark=0x7f06019f;

  public static final int hh_drawable_color_list_pressed=0x7f0601a0;

  public static final int hh_drawable_color_list_separator=0x7f0601a1;

  public static final int hh_hint_color=0x7f0601a2;

  public static final int hh_input_bg=0x7f0601a3;

  public static final int hh_main_bg=0x7f0601a4;

  public static final int hh_order_tips_bg=0x7f0601a5;

  public static final int hh_order_tips_text=0x7f0601a6;

  public static final int hh_org_btn_color=0x7f0601a7;

  public static final int hh_org_btn_press_color=0x7f0601a8;

  public static final int hh_preview_bottom_size=0x7f0601a9;

  public static final int hh_preview_bottom_toolbar_bg=0x7f0601aa;

  public static final int hh_product_card_item_title=0x7f0601ab;

  public static final int hh_real_name_red_tips_bg=0x7f0601ac;

  public static final int hh_real_name_tips_parent=0x7f0601ad;

  public static final int hh_real_name_yellow_bg=0x7f0601ae;

  public static final int hh_real_name_yellow_tips=0x7f0601af;

  public static final int hh_red_tips=0x7f0601b0;

  public static final int hh_rx_color=0x7f0601b1;

  public static final int hh_sdk_activate_hint_color=0x7f0601b2;

  public static final int hh_sdk_comment_button_border=0x7f0601b3;

  public static final int hh_sdk_comment_des_color=0x7f0601b4;

  public static final int hh_sdk_comment_item_color=0x7f0601b5;

  public static final int hh_sdk_comment_main_title=0x7f0601b6;

  public static final int hh_sdk_comment_not_select_color=0x7f0601b7;

  public static final int hh_sdk_comment_select_color=0x7f0601b8;

  public static final int hh_sdk_comment_separate_line_bg=0x7f0601b9;

  public static final int hh_sdk_comment_tip=0x7f0601ba;

  public static final int hh_sdk_edit_hint=0x7f0601bb;

  public static final int hh_sdk_line_color=0x7f0601bc;

  public static final int hh_text_color_common=0x7f0601bd;

  public static final int hh_ui_bg=0x7f0601be;

  public static final int hh_update_edit_bg=0x7f0601bf;

  public static final int hh_wait_expert_tip_bg=0x7f0601c0;

  public static final int hh_wait_expert_tip_text_color=0x7f0601c1;

  public static final int hh_window_bg=0x7f0601c2;

  public static final int hh_zhihu_album_dropdown_count_text=0x7f0601c3;

  public static final int hh_zhihu_album_dropdown_thumbnail_placeholder=0x7f0601c4;

  public static final int hh_zhihu_album_dropdown_title_text=0x7f0601c5;

  public static final int hh_zhihu_album_empty_view=0x7f0601c6;

  public static final int hh_zhihu_album_popup_bg=0x7f0601c7;

  public static final int hh_zhihu_bottom_toolbar_apply_text=0x7f0601c8;

  public static final int hh_zhihu_bottom_toolbar_apply_text_disable=0x7f0601c9;

  public static final int hh_zhihu_bottom_toolbar_bg=0x7f0601ca;

  public static final int hh_zhihu_bottom_toolbar_preview_text=0x7f0601cb;

  public static final int hh_zhihu_bottom_toolbar_preview_text_disable=0x7f0601cc;

  public static final int hh_zhihu_capture=0x7f0601cd;

  public static final int hh_zhihu_check_original_radio_disable=0x7f0601ce;

  public static final int hh_zhihu_item_checkCircle_backgroundColor=0x7f0601cf;

  public static final int hh_zhihu_item_checkCircle_borderColor=0x7f0601d0;

  public static final int hh_zhihu_item_placeholder=0x7f0601d1;

  public static final int hh_zhihu_page_bg=0x7f0601d2;

  public static final int hh_zhihu_preview_bottom_toolbar_apply_text=0x7f0601d3;

  public static final int hh_zhihu_preview_bottom_toolbar_apply_text_disable=0x7f0601d4;

  public static final int hh_zhihu_preview_bottom_toolbar_back_text=0x7f0601d5;

  public static final int hh_zhihu_primary=0x7f0601d6;

  public static final int hh_zhihu_primary_dark=0x7f0601d7;

  public static final int hhui_config_color_75_pure_black=0x7f0601d8;

  public static final int hhui_config_color_white=0x7f0601d9;

  public static final int hhui_config_slogan_color=0x7f0601da;

  public static final int hhui_drawable_color_list_pressed=0x7f0601db;

  public static final int hhui_drawable_color_list_separator=0x7f0601dc;

  public static final int highlighted_text_material_dark=0x7f0601dd;

  public static final int highlighted_text_material_light=0x7f0601de;

  public static final int horizontal_divider=0x7f0601df;

  public static final int horizontal_toutiao=0x7f0601e0;

  public static final int hp_alpha_black=0x7f0601e1;

  public static final int hp_black_28=0x7f0601e2;

  public static final int hp_black_32=0x7f0601e3;

  public static final int hp_black_33=0x7f0601e4;

  public static final int hp_black_64=0x7f0601e5;

  public static final int hp_black_66=0x7f0601e6;

  public static final int hp_black_96=0x7f0601e7;

  public static final int hp_black_99=0x7f0601e8;

  public static final int hp_hint=0x7f0601e9;

  public static final int hp_notify_red=0x7f0601ea;

  public static final int hp_sdk_alpha_black=0x7f0601eb;

  public static final int hp_sdk_blue=0x7f0601ec;

  public static final int hp_vip_black_bg=0x7f0601ed;

  public static final int hp_vip_black_press=0x7f0601ee;

  public static final int hr_blue=0x7f0601ef;

  public static final int hr_trace_fill_green=0x7f0601f0;

  public static final int hr_trace_line_green=0x7f0601f1;

  /**
   * Entry 0x1f2 (498). The lower 16 bits of every value here stay well under 0x10000, since the
   * largest index in the class is 868.
   */
  public static final int jt1=0x7f0601f2;

  public static final int lead_select_rv_bg=0x7f0601f3;

  /**
   * Entry 0x1f4 (500). A name with an uppercase letter in the middle is ordered by character code
   * at that position, so lepuGreen precedes light_blue because e (0x65) sorts before i (0x69).
   */
  public static final int lepuGreen=0x7f0601f4;

  public static final int light_blue=0x7f0601f5;

  public static final int light_gray=0x7f0601f6;

  public static final int light_gray2=0x7f0601f7;

  public static final int light_yellow2=0x7f0601f8;

  public static final int line_common=0x7f0601f9;

  public static final int line_grey=0x7f0601fa;

  public static final int list_item_click=0x7f0601fb;

  /**
   * Entry 0x1fc (508). It follows list_item_click because the second character l (0x6C) sorts
   * after i (0x69).
   */
  public static final int ll_background_10501=0x7f0601fc;

  public static final int ll_graybg=0x7f0601fd;

  public static final int long_click_color=0x7f0601fe;

  public static final int long_click_end_color=0x7f0601ff;

  public static final int long_click_start_color=0x7f060200;

  public static final int lv_cacheColorHint=0x7f060201;

  public static final int main_blue_color=0x7f060202;

  public static final int main_blue_stroke_color=0x7f060203;

  public static final int main_cyan_color=0x7f060204;

  public static final int main_cyan_stroke_color=0x7f060205;

  public static final int main_disabled_color=0x7f060206;

  public static final int main_disabled_stroke_color=0x7f060207;

  public static final int main_green_color=0x7f060208;

  public static final int main_green_stroke_color=0x7f060209;

  public static final int main_orange_color=0x7f06020a;

  public static final int main_orange_light_color=0x7f06020b;

  public static final int main_orange_light_stroke_color=0x7f06020c;

  public static final int main_orange_stroke_color=0x7f06020d;

  public static final int mark_dialog_customize=0x7f06020e;

  public static final int mark_dialog_time=0x7f06020f;

  public static final int material_blue_grey_80=0x7f060210;

  public static final int material_blue_grey_800=0x7f060211;

  public static final int material_blue_grey_90=0x7f060212;

  public static final int material_blue_grey_900=0x7f060213;

  public static final int material_blue_grey_95=0x7f060214;

  public static final int material_blue_grey_950=0x7f060215;

  public static final int material_cursor_color=0x7f060216;

  public static final int material_deep_teal_20=0x7f060217;

  public static final int material_deep_teal_200=0x7f060218;

  public static final int material_deep_teal_50=0x7f060219;

  public static final int material_deep_teal_500=0x7f06021a;

  public static final int material_grey_100=0x7f06021b;

  public static final int material_grey_300=0x7f06021c;

  public static final int material_grey_50=0x7f06021d;

  public static final int material_grey_600=0x7f06021e;

  public static final int material_grey_800=0x7f06021f;

  public static final int material_grey_850=0x7f060220;

  public static final int material_grey_900=0x7f060221;

  public static final int material_on_background_disabled=0x7f060222;

  public static final int material_on_background_emphasis_high_type=0x7f060223;

  public static final int material_on_background_emphasis_medium=0x7f060224;

  public static final int material_on_primary_disabled=0x7f060225;

  public static final int material_on_primary_emphasis_high_type=0x7f060226;

  public static final int material_on_primary_emphasis_medium=0x7f060227;

  public static final int material_on_surface_disabled=0x7f060228;

  public static final int material_on_surface_emphasis_high_type=0x7f060229;

  public static final int material_on_surface_emphasis_medium=0x7f06022a;

  public static final int material_on_surface_stroke=0x7f06022b;

  public static final int material_slider_active_tick_marks_color=0x7f06022c;

  public static final int material_slider_active_track_color=0x7f06022d;

  public static final int material_slider_halo_color=0x7f06022e;

  public static final int material_slider_inactive_tick_marks_color=0x7f06022f;

  public static final int material_slider_inactive_track_color=0x7f060230;

  public static final int material_slider_thumb_color=0x7f060231;

  public static final int material_timepicker_button_background=0x7f060232;

  public static final int material_timepicker_button_stroke=0x7f060233;

  public static final int material_timepicker_clock_text_color=0x7f060234;

  public static final int material_timepicker_clockface=0x7f060235;

  public static final int material_timepicker_modebutton_tint=0x7f060236;

  public static final int max_len_color=0x7f060237;

  public static final int md_btn_selected=0x7f060238;

  public static final int md_btn_selected_dark=0x7f060239;

  public static final int md_divider_black=0x7f06023a;

  public static final int md_divider_white=0x7f06023b;

  public static final int md_edittext_error=0x7f06023c;

  public static final int md_material_blue_600=0x7f06023d;

  public static final int md_material_blue_800=0x7f06023e;

  public static final int member_line_bg=0x7f06023f;

  public static final int message_color=0x7f060240;

  public static final int message_color_dark=0x7f060241;

  public static final int mtrl_btn_bg_color_selector=0x7f060242;

  public static final int mtrl_btn_ripple_color=0x7f060243;

  public static final int mtrl_btn_stroke_color_selector=0x7f060244;

  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f060245;

  public static final int mtrl_btn_text_btn_ripple_color=0x7f060246;

  public static final int mtrl_btn_text_color_disabled=0x7f060247;

  public static final int mtrl_btn_text_color_selector=0x7f060248;

  public static final int mtrl_btn_transparent_bg_color=0x7f060249;

  public static final int mtrl_calendar_item_stroke_color=0x7f06024a;

  public static final int mtrl_calendar_selected_range=0x7f06024b;

  public static final int mtrl_card_view_foreground=0x7f06024c;

  public static final int mtrl_card_view_ripple=0x7f06024d;

  public static final int mtrl_chip_background_color=0x7f06024e;

  public static final int mtrl_chip_close_icon_tint=0x7f06024f;

  public static final int mtrl_chip_surface_color=0x7f060250;

  public static final int mtrl_chip_text_color=0x7f060251;

  public static final int mtrl_choice_chip_background_color=0x7f060252;

  public static final int mtrl_choice_chip_ripple_color=0x7f060253;

  public static final int mtrl_choice_chip_text_color=0x7f060254;

  public static final int mtrl_error=0x7f060255;

  public static final int mtrl_fab_bg_color_selector=0x7f060256;

  public static final int mtrl_fab_icon_text_color_selector=0x7f060257;

  public static final int mtrl_fab_ripple_color=0x7f060258;

  public static final int mtrl_filled_background_color=0x7f060259;

  public static final int mtrl_filled_icon_tint=0x7f06025a;

  public static final int mtrl_filled_stroke_color=0x7f06025b;

  public static final int mtrl_indicator_text_color=0x7f06025c;

  public static final int mtrl_navigation_bar_colored_item_tint=0x7f06025d;

  public static final int mtrl_navigation_bar_colored_ripple_color=0x7f06025e;

  public static final int mtrl_navigation_bar_item_tint=0x7f06025f;

  public static final int mtrl_navigation_bar_ripple_color=0x7f060260;

  public static final int mtrl_navigation_item_background_color=0x7f060261;

  public static final int mtrl_navigation_item_icon_tint=0x7f060262;

  public static final int mtrl_navigation_item_text_color=0x7f060263;

  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f060264;

  public static final int mtrl_on_surface_ripple_color=0x7f060265;

  public static final int mtrl_outlined_icon_tint=0x7f060266;

  public static final int mtrl_outlined_stroke_color=0x7f060267;

  public static final int mtrl_popupmenu_overlay_color=0x7f060268;

  public static final int mtrl_scrim_color=0x7f060269;

  public static final int mtrl_tabs_colored_ripple_color=0x7f06026a;

  public static final int mtrl_tabs_icon_color_selector=0x7f06026b;

  public static final int mtrl_tabs_icon_color_selector_colored=0x7f06026c;

  public static final int mtrl_tabs_legacy_text_color_selector=0x7f06026d;

  public static final int mtrl_tabs_ripple_color=0x7f06026e;

  public static final int mtrl_text_btn_text_color_selector=0x7f06026f;

  public static final int mtrl_textinput_default_box_stroke_color=0x7f060270;

  public static final int mtrl_textinput_disabled_color=0x7f060271;

  public static final int mtrl_textinput_filled_box_default_background_color=0x7f060272;

  public static final int mtrl_textinput_focused_box_stroke_color=0x7f060273;

  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f060274;

  /**
   * Entry 0x275 (629). It precedes notification_action_color_filter because uppercase M (0x4D)
   * sorts before lowercase t (0x74) at the third character.
   */
  public static final int noMonth=0x7f060275;

  public static final int notification_action_color_filter=0x7f060276;

  public static final int notification_icon_bg_color=0x7f060277;

  public static final int notification_material_background_media_default_color=0x7f060278;

  public static final int orange=0x7f060279;

  public static final int org_not_bound_txt=0x7f06027a;

  public static final int oxy_bp_dp_line=0x7f06027b;

  public static final int oxy_bp_sp_line=0x7f06027c;

  public static final int pickerview_bgColor_default=0x7f06027d;

  public static final int pickerview_bgColor_overlay=0x7f06027e;

  public static final int pickerview_bg_topbar=0x7f06027f;

  public static final int pickerview_timebtn_nor=0x7f060280;

  public static final int pickerview_timebtn_pre=0x7f060281;

  public static final int pickerview_topbar_title=0x7f060282;

  public static final int pickerview_wheelview_textcolor_center=0x7f060283;

  public static final int pickerview_wheelview_textcolor_divider=0x7f060284;

  public static final int pickerview_wheelview_textcolor_out=0x7f060285;

  public static final int primary_dark_material_dark=0x7f060286;

  public static final int primary_dark_material_light=0x7f060287;

  public static final int primary_material_dark=0x7f060288;

  public static final int primary_material_light=0x7f060289;

  public static final int primary_text_default_material_dark=0x7f06028a;

  public static final int primary_text_default_material_light=0x7f06028b;

  public static final int primary_text_disabled_material_dark=0x7f06028c;

  public static final int primary_text_disabled_material_light=0x7f06028d;

  /**
   * Entry 0x28e (654), the first of the names starting with "ps_color_". The digit-led suffixes in
   * this group come first, then uppercase-led ones such as ps_color_E4E4E4, then lowercase ones
   * such as ps_color_a83.
   */
  public static final int ps_color_0077F6=0x7f06028e;

  public static final int ps_color_20=0x7f06028f;

  public static final int ps_color_20c064=0x7f060290;

  public static final int ps_color_33=0x7f060291;

  public static final int ps_color_394a3e=0x7f060292;

  public static final int ps_color_4d=0x7f060293;

  public static final int ps_color_4e4d4e=0x7f060294;

  public static final int ps_color_529BeA=0x7f060295;

  public static final int ps_color_53575e=0x7f060296;

  public static final int ps_color_66=0x7f060297;

  public static final int ps_color_70=0x7f060298;

  public static final int ps_color_80=0x7f060299;

  public static final int ps_color_8D57FC=0x7f06029a;

  public static final int ps_color_99_black=0x7f06029b;

  /**
   * Entry 0x29c (668). It follows ps_color_99_black (667) because at the first differing character
   * b (0x62) comes after underscore (0x5F).
   */
  public static final int ps_color_9b=0x7f06029c;

  public static final int ps_color_E4E4E4=0x7f06029d;

  /**
   * Entry 0x29e (670). It follows ps_color_E4E4E4 because lowercase a sorts after uppercase E.
   */
  public static final int ps_color_a83=0x7f06029e;

  public static final int ps_color_aab2bd=0x7f06029f;

  public static final int ps_color_ba3=0x7f0602a0;

  public static final int ps_color_bd=0x7f0602a1;

  public static final int ps_color_bfe85d=0x7f0602a2;

  public static final int ps_color_black=0x7f0602a3;

  public static final int ps_color_blue=0x7f0602a4;

  public static final int ps_color_e=0x7f0602a5;

  public static final int ps_color_e0ff6100=0x7f0602a6;

  public static final int ps_color_eb=0x7f0602a7;

  public static final int ps_color_ec=0x7f0602a8;

  public static final int ps_color_f0=0x7f0602a9;

  public static final int ps_color_f2=0x7f0602aa;

  public static final int ps_color_fa=0x7f0602ab;

  public static final int ps_color_fa632d=0x7f0602ac;

  public static final int ps_color_ff572e=0x7f0602ad;

  public static final int ps_color_ffd042=0x7f0602ae;

  public static final int ps_color_ffe85d=0x7f0602af;

  public static final int ps_color_grey=0x7f0602b0;

  public static final int ps_color_grey_3e=0x7f0602b1;

  public static final int ps_color_half_grey=0x7f0602b2;

  public static final int ps_color_half_white=0x7f0602b3;

  public static final int ps_color_light_grey=0x7f0602b4;

  public static final int ps_color_transparent=0x7f0602b5;

  public static final int ps_color_transparent_e0db=0x7f0602b6;

  public static final int ps_color_transparent_white=0x7f0602b7;

  public static final int ps_color_white=0x7f0602b8;

  public static final int public_black=0x7f0602b9;

  /**
   * Entry 0x2ba (698). It precedes public_color_27d6c0 (699) because uppercase P (0x50) comes
   * before underscore (0x5F) right after "public_color".
   */
  public static final int public_colorPrimary=0x7f0602ba;

  /**
   * Entry 0x2bb (699). It is separate from color27D6C0 at 0x67 (103); identical digits in two
   * names do not tie their values together.
   */
  public static final int public_color_27d6c0=0x7f0602bb;

  public static final int public_color_4A4A4A=0x7f0602bc;

  public static final int public_color_4E596F=0x7f0602bd;

  public static final int public_color_979797=0x7f0602be;

  public static final int public_color_BDC2CE=0x7f0602bf;

  public static final int public_color_F59C22=0x7f0602c0;

  public static final int public_color_FFFFFF=0x7f0602c1;

  public static final int public_color_fafafa=0x7f0602c2;

  public static final int public_color_text_black=0x7f0602c3;

  public static final int public_color_them=0x7f0602c4;

  public static final int public_color_transparent=0x7f0602c5;

  public static final int public_grey_common=0x7f0602c6;

  public static final int public_half_transparent=0x7f0602c7;

  public static final int public_leGreen=0x7f0602c8;

  public static final int public_text_common=0x7f0602c9;

  /**
   * Entry 0x2ca (714), the last of the "public_" names and a different identifier from white (863)
   * and colorWhite (237).
   */
  public static final int public_white=0x7f0602ca;

  public static final int qmui_btn_blue_bg=0x7f0602cb;

  public static final int qmui_btn_blue_border=0x7f0602cc;

  public static final int qmui_btn_blue_text=0x7f0602cd;

  public static final int qmui_config_color_10_pure_black=0x7f0602ce;

  public static final int qmui_config_color_10_white=0x7f0602cf;

  public static final int qmui_config_color_15_pure_black=0x7f0602d0;

  public static final int qmui_config_color_15_white=0x7f0602d1;

  public static final int qmui_config_color_25_pure_black=0x7f0602d2;

  public static final int qmui_config_color_25_white=0x7f0602d3;

  public static final int qmui_config_color_50_blue=0x7f0602d4;

  public static final int qmui_config_color_50_pure_black=0x7f0602d5;

  public static final int qmui_config_color_50_white=0x7f0602d6;

  public static final int qmui_config_color_60_pure_black=0x7f0602d7;

  public static final int qmui_config_color_75_pure_black=0x7f0602d8;

  public static final int qmui_config_color_75_white=0x7f0602d9;

  public static final int qmui_config_color_background=0x7f0602da;

  public static final int qmui_config_color_background_pressed=0x7f0602db;

  public static final int qmui_config_color_black=0x7f0602dc;

  public static final int qmui_config_color_blue=0x7f0602dd;

  public static final int qmui_config_color_gray_1=0x7f0602de;

  public static final int qmui_config_color_gray_2=0x7f0602df;

  public static final int qmui_config_color_gray_3=0x7f0602e0;

  public static final int qmui_config_color_gray_4=0x7f0602e1;

  public static final int qmui_config_color_gray_5=0x7f0602e2;

  public static final int qmui_config_color_gray_6=0x7f0602e3;

  public static final int qmui_config_color_gray_7=0x7f0602e4;

  public static final int qmui_config_color_gray_8=0x7f0602e5;

  public static final int qmui_config_color_gray_9=0x7f0602e6;

  public static final int qmui_config_color_link=0x7f0602e7;

  public static final int qmui_config_color_pressed=0x7f0602e8;

  public static final int qmui_config_color_pure_black=0x7f0602e9;

  public static final int qmui_config_color_red=0x7f0602ea;

  public static final int qmui_config_color_separator=0x7f0602eb;

  public static final int qmui_config_color_separator_darken=0x7f0602ec;

  public static final int qmui_config_color_transparent=0x7f0602ed;

  public static final int qmui_config_color_white=0x7f0602ee;

  public static final int qmui_drawable_color_list_pressed=0x7f0602ef;

  public static final int qmui_drawable_color_list_separator=0x7f0602f0;

  public static final int qmui_s_link_color=0x7f0602f1;

  public static final int qmui_s_list_item_text_color=0x7f0602f2;

  public static final int qmui_s_switch_text_color=0x7f0602f3;

  public static final int qmui_s_transparent=0x7f0602f4;

  public static final int qmui_topbar_text_color=0x7f0602f5;

  /**
   * Entry 0x2f6 (758). The short r_ names precede radiobutton_themeable_attribute_color because
   * underscore (0x5F) sorts before lowercase a (0x61).
   */
  public static final int r_blue=0x7f0602f6;

  public static final int r_dark_red=0x7f0602f7;

  public static final int r_green=0x7f0602f8;

  public static final int r_orange=0x7f0602f9;

  public static final int r_red=0x7f0602fa;

  public static final int r_yellow=0x7f0602fb;

  public static final int r_yellow1=0x7f0602fc;

  public static final int radiobutton_themeable_attribute_color=0x7f0602fd;

  /**
   * Entry 0x2fe (766). It is distinct from colorRed (0xe3, 227), and it precedes red_b (767)
   * because a name sorts before any longer name it is a prefix of.
   */
  public static final int red=0x7f0602fe;

  public static final int red_b=0x7f0602ff;

  public static final int red_btn_bg_color=0x7f060300;

  public static final int red_btn_bg_pressed_color=0x7f060301;

  public static final int red_common=0x7f060302;

  public static final int red_m=0x7f060303;

  public static final int remind_time_color=0x7f060304;

  public static final int review_bac=0x7f060305;

  public static final int review_content=0x7f060306;

  public static final int review_pep=0x7f060307;

  public static final int review_time=0x7f060308;

  public static final int right_mark_tv_bg=0x7f060309;

  public static final int ripple_material_dark=0x7f06030a;

  public static final int ripple_material_light=0x7f06030b;

  public static final int risk_green=0x7f06030c;

  public static final int risk_red=0x7f06030d;

  public static final int risk_yellow=0x7f06030e;

  public static final int scanning_line_bg=0x7f06030f;

  public static final int search_editbg=0x7f060310;

  public static final int secondary_text_default_material_dark=0x7f060311;

  public static final int secondary_text_default_material_light=0x7f060312;

  public static final int secondary_text_disabled_material_dark=0x7f060313;

  public static final int secondary_text_disabled_material_light=0x7f060314;

  public static final int select_lead_item_bg=0x7f060315;

  public static final int selection=0x7f060316;

  public static final int selector_sport_tab=0x7f060317;

  public static final int selector_tab_data_type=0x7f060318;

  public static final int small_text_common=0x7f060319;

  public static final int style_text_color=0x7f06031a;

  public static final int success_stroke_color=0x7f06031b;

  public static final int sweet_dialog_bg_color=0x7f06031c;

  public static final int sweet_dialog_bg_color_dark=0x7f06031d;

  public static final int switch_thumb_disabled_material_dark=0x7f06031e;

  public static final int switch_thumb_disabled_material_light=0x7f06031f;

  public static final int switch_thumb_material_dark=0x7f060320;

  public static final int switch_thumb_material_light=0x7f060321;

  public static final int switch_thumb_normal_material_dark=0x7f060322;

  public static final int switch_thumb_normal_material_light=0x7f060323;

  public static final int tabitem_color1=0x7f060324;

  public static final int tabitem_color2=0x7f060325;

  public static final int table_head=0x7f060326;

  public static final int tabtitle_color=0x7f060327;

  /**
   * Entry 0x328 (808). It precedes text_6 because at the third character s (0x73) sorts before x
   * (0x78).
   */
  public static final int test_mtrl_calendar_day=0x7f060328;

  public static final int test_mtrl_calendar_day_selected=0x7f060329;

  public static final int text_6=0x7f06032a;

  public static final int text_7=0x7f06032b;

  public static final int text_color=0x7f06032c;

  public static final int text_color_report_label=0x7f06032d;

  public static final int text_color_report_value=0x7f06032e;

  public static final int text_item_bf=0x7f06032f;

  public static final int text_item_filter=0x7f060330;

  public static final int thin_grid_green=0x7f060331;

  public static final int title_color=0x7f060332;

  public static final int title_color_dark=0x7f060333;

  public static final int title_report=0x7f060334;

  public static final int tooltip_background_dark=0x7f060335;

  public static final int tooltip_background_light=0x7f060336;

  public static final int trans_success_stroke_color=0x7f060337;

  /**
   * Entry 0x338 (824). The names transparent_grey, public_color_transparent and
   * ps_color_transparent are each separate constants with their own entries.
   */
  public static final int transparent=0x7f060338;

  public static final int transparent_grey=0x7f060339;

  public static final int tv_textblackcolor=0x7f06033a;

  /**
   * Entry 0x33b (827). It follows tv_textblackcolor because at the second character x (0x78) sorts
   * after v (0x76).
   */
  public static final int txtToDay=0x7f06033b;

  public static final int ucrop_color_20=0x7f06033c;

  public static final int ucrop_color_80=0x7f06033d;

  public static final int ucrop_color_active_aspect_ratio=0x7f06033e;

  public static final int ucrop_color_active_controls_color=0x7f06033f;

  public static final int ucrop_color_black=0x7f060340;

  public static final int ucrop_color_blaze_orange=0x7f060341;

  public static final int ucrop_color_crop_background=0x7f060342;

  public static final int ucrop_color_default_crop_frame=0x7f060343;

  public static final int ucrop_color_default_crop_grid=0x7f060344;

  public static final int ucrop_color_default_dimmed=0x7f060345;

  public static final int ucrop_color_default_logo=0x7f060346;

  public static final int ucrop_color_divider_line=0x7f060347;

  public static final int ucrop_color_ebony_clay=0x7f060348;

  public static final int ucrop_color_heather=0x7f060349;

  public static final int ucrop_color_inactive_aspect_ratio=0x7f06034a;

  public static final int ucrop_color_inactive_controls_color=0x7f06034b;

  public static final int ucrop_color_progress_wheel_line=0x7f06034c;

  public static final int ucrop_color_statusbar=0x7f06034d;

  public static final int ucrop_color_toolbar=0x7f06034e;

  public static final int ucrop_color_toolbar_widget=0x7f06034f;

  public static final int ucrop_color_white=0x7f060350;

  public static final int ucrop_color_widget=0x7f060351;

  public static final int ucrop_color_widget_active=0x7f060352;

  public static final int ucrop_color_widget_background=0x7f060353;

  public static final int ucrop_color_widget_rotate_angle=0x7f060354;

  public static final int ucrop_color_widget_rotate_mid_line=0x7f060355;

  public static final int ucrop_color_widget_text=0x7f060356;

  public static final int ucrop_scale_text_view_selector=0x7f060357;

  public static final int update_lib_bg=0x7f060358;

  public static final int video_call_peer_close_camera_text_color=0x7f060359;

  public static final int video_call_peer_close_camera_text_shadow=0x7f06035a;

  public static final int viewfinder_border=0x7f06035b;

  public static final int viewfinder_laser=0x7f06035c;

  public static final int viewfinder_mask=0x7f06035d;

  public static final int warning_stroke_color=0x7f06035e;

  /**
   * Entry 0x35f (863). Of the four white-named constants it has the highest index, since names
   * starting with w sort after those starting with c, p and the "ps_" group.
   */
  public static final int white=0x7f06035f;

  public static final int white_bg_10531M=0x7f060360;

  public static final int white_transparent_90=0x7f060361;

  public static final int zhihu_bottom_toolbar_apply=0x7f060362;

  public static final int zhihu_bottom_toolbar_preview=0x7f060363;

  /**
   * Entry 0x364 (868), the last and highest value, 2131100516 in decimal. With entries 0 through
   * 868 all present and none repeated, the class holds 869 distinct identifiers.
   */
  public static final int zhihu_preview_bottom_toolbar_apply=0x7f060364;

  /**
   * Private and empty, so no code outside the class can create an instance, and nothing inside
   * creates one either. The class therefore serves only as a holder of static constants.
   */
  private R$color() {}
}
