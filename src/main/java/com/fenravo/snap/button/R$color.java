/*
 * Declares int constants, each marked @ColorRes, that let code in this package refer to color
 * resources by numeric ID rather than by name. The class holds only static final fields and a
 * private constructor, so there is no state, no instance and no required call order. The fields
 * are listed in ascending numeric order, and that order follows the ASCII order of their names;
 * some numbers in the range belong to no field here. Because every field is a compile-time
 * constant, javac copies its value into each class that reads it, so a changed value reaches a
 * caller only after that caller is recompiled.
 */
package com.fenravo.snap.button;

import androidx.annotation.ColorRes;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from outside, so all access goes through static field reads such as R$color.white.
 */
public final class R$color {
  /**
   * The three upper-case names take the three lowest values, 2131099648 to 2131099650. This
   * matches ASCII order, where capital letters sort before lower-case ones. Every later field has
   * a larger value, and the largest, white30 at 2131100360, is still 16383287 below
   * Integer.MAX_VALUE (2147483647), so the values never turn negative.
   */
  @ColorRes
  public static final int NOT_DEFINED = 2131099648;

  @ColorRes
  public static final int TODO = 2131099649;

  @ColorRes
  public static final int TODO2 = 2131099650;

  /**
   * The abc_ entries fill 25 consecutive values, 2131099651 to 2131099675, with no gaps. Adding a
   * name that sorts inside this run would have to shift every later value, or else break the
   * ascending order, which callers compiled against the old numbers would not see.
   */
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_dark = 2131099651;

  @ColorRes
  public static final int abc_background_cache_hint_selector_material_light = 2131099652;

  @ColorRes
  public static final int abc_btn_colored_borderless_text_material = 2131099653;

  @ColorRes
  public static final int abc_btn_colored_text_material = 2131099654;

  @ColorRes
  public static final int abc_color_highlight_material = 2131099655;

  @ColorRes
  public static final int abc_decor_view_status_guard = 2131099656;

  @ColorRes
  public static final int abc_decor_view_status_guard_light = 2131099657;

  @ColorRes
  public static final int abc_hint_foreground_material_dark = 2131099658;

  @ColorRes
  public static final int abc_hint_foreground_material_light = 2131099659;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_dark = 2131099660;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_light = 2131099661;

  @ColorRes
  public static final int abc_primary_text_material_dark = 2131099662;

  @ColorRes
  public static final int abc_primary_text_material_light = 2131099663;

  @ColorRes
  public static final int abc_search_url_text = 2131099664;

  @ColorRes
  public static final int abc_search_url_text_normal = 2131099665;

  @ColorRes
  public static final int abc_search_url_text_pressed = 2131099666;

  @ColorRes
  public static final int abc_search_url_text_selected = 2131099667;

  @ColorRes
  public static final int abc_secondary_text_material_dark = 2131099668;

  @ColorRes
  public static final int abc_secondary_text_material_light = 2131099669;

  @ColorRes
  public static final int abc_tint_btn_checkable = 2131099670;

  @ColorRes
  public static final int abc_tint_default = 2131099671;

  @ColorRes
  public static final int abc_tint_edittext = 2131099672;

  @ColorRes
  public static final int abc_tint_seek_thumb = 2131099673;

  @ColorRes
  public static final int abc_tint_spinner = 2131099674;

  @ColorRes
  public static final int abc_tint_switch_track = 2131099675;

  @ColorRes
  public static final int accent_material_dark = 2131099676;

  @ColorRes
  public static final int accent_material_light = 2131099677;

  @ColorRes
  public static final int advertorial_survey_invitation_bg = 2131099678;

  @ColorRes
  public static final int androidx_core_ripple_material_light = 2131099679;

  /**
   * After this entry, at 2131099680, the next field, audio_unnamed1, is at 2131099682. That leaves
   * 2131099681 without a name in this class, so only the listed names should be used, never
   * arithmetic on the numbers.
   */
  @ColorRes
  public static final int androidx_core_secondary_text_default_material_light = 2131099680;

  /**
   * From 2131099682 here to background_floating_material_dark at 2131099705 there are 22 numbers
   * in between, 2131099683 through 2131099704, that no field in this class holds.
   */
  @ColorRes
  public static final int audio_unnamed1 = 2131099682;

  @ColorRes
  public static final int background_floating_material_dark = 2131099705;

  @ColorRes
  public static final int background_floating_material_light = 2131099706;

  @ColorRes
  public static final int background_material_dark = 2131099707;

  @ColorRes
  public static final int background_material_light = 2131099708;

  @ColorRes
  public static final int banner_gradient_black = 2131099709;

  @ColorRes
  public static final int base_text_color = 2131099710;

  /**
   * black through black85 take nine consecutive values, 2131099711 to 2131099719. The digits in
   * the names do not produce the values: black03 is 2131099712 and black85 is 2131099719, one
   * apart in order only.
   */
  @ColorRes
  public static final int black = 2131099711;

  @ColorRes
  public static final int black03 = 2131099712;

  @ColorRes
  public static final int black10 = 2131099713;

  @ColorRes
  public static final int black15 = 2131099714;

  @ColorRes
  public static final int black20 = 2131099715;

  @ColorRes
  public static final int black25 = 2131099716;

  @ColorRes
  public static final int black30 = 2131099717;

  @ColorRes
  public static final int black40 = 2131099718;

  @ColorRes
  public static final int black85 = 2131099719;

  /**
   * brand, at 2131099856, comes after black85 at 2131099719. The difference is 137, so 136 numbers
   * in between belong to no field here. The ASCII order still holds: "bla" sorts before "bra".
   */
  @ColorRes
  public static final int brand = 2131099856;

  @ColorRes
  public static final int bright_foreground_disabled_material_dark = 2131099857;

  @ColorRes
  public static final int bright_foreground_disabled_material_light = 2131099858;

  @ColorRes
  public static final int bright_foreground_inverse_material_dark = 2131099859;

  @ColorRes
  public static final int bright_foreground_inverse_material_light = 2131099860;

  @ColorRes
  public static final int bright_foreground_material_dark = 2131099861;

  @ColorRes
  public static final int bright_foreground_material_light = 2131099862;

  /**
   * The four browser_actions entries run from 2131099863 to 2131099866. The button_function
   * entries then start at 2131099868, leaving 2131099867 without a name in this class.
   */
  @ColorRes
  public static final int browser_actions_bg_grey = 2131099863;

  @ColorRes
  public static final int browser_actions_divider_color = 2131099864;

  @ColorRes
  public static final int browser_actions_text_color = 2131099865;

  @ColorRes
  public static final int browser_actions_title_color = 2131099866;

  @ColorRes
  public static final int button_function_article_icon_tint = 2131099868;

  @ColorRes
  public static final int button_function_article_text = 2131099869;

  @ColorRes
  public static final int button_function_background = 2131099870;

  @ColorRes
  public static final int button_function_text = 2131099871;

  @ColorRes
  public static final int button_light_gray = 2131099872;

  @ColorRes
  public static final int button_material_dark = 2131099873;

  @ColorRes
  public static final int button_material_light = 2131099874;

  @ColorRes
  public static final int button_pressed_border_gray = 2131099875;

  @ColorRes
  public static final int button_pressed_gray = 2131099876;

  /**
   * The primary and secondary button entries are adjacent, 2131099877 to 2131099883, because
   * "button_p" sorts before "button_s". The secondary group holds four entries (background,
   * ripple, stroke, text) and the primary group three, so the two groups are not offset by a fixed
   * amount.
   */
  @ColorRes
  public static final int button_primary_background = 2131099877;

  @ColorRes
  public static final int button_primary_ripple = 2131099878;

  @ColorRes
  public static final int button_primary_text = 2131099879;

  @ColorRes
  public static final int button_secondary_background = 2131099880;

  @ColorRes
  public static final int button_secondary_ripple = 2131099881;

  @ColorRes
  public static final int button_secondary_stroke = 2131099882;

  @ColorRes
  public static final int button_secondary_text = 2131099883;

  @ColorRes
  public static final int cardview_dark_background = 2131099884;

  @ColorRes
  public static final int cardview_light_background = 2131099885;

  /**
   * cardview_shadow_end_color (2131099886) sorts before cardview_shadow_start_color (2131099887)
   * because "e" comes before "s". After start_color the next value is
   * checkbox_themeable_attribute_color at 2131099909, which leaves 21 numbers unassigned here.
   */
  @ColorRes
  public static final int cardview_shadow_end_color = 2131099886;

  @ColorRes
  public static final int cardview_shadow_start_color = 2131099887;

  @ColorRes
  public static final int checkbox_themeable_attribute_color = 2131099909;

  @ColorRes
  public static final int checked_image_view_unselected_item_color_filter = 2131099910;

  @ColorRes
  public static final int coal = 2131099911;

  /**
   * The camel-case names colorAccent, colorPrimaryDark and colorPrimaryTransparent (2131099912 to
   * 2131099914) come before color_selector_text_10_text_40 (2131099915). In ASCII, capital letters
   * (65 to 90) come before the underscore (95), so "colorA" and "colorP" sort ahead of "color_".
   */
  @ColorRes
  public static final int colorAccent = 2131099912;

  @ColorRes
  public static final int colorPrimaryDark = 2131099913;

  @ColorRes
  public static final int colorPrimaryTransparent = 2131099914;

  @ColorRes
  public static final int color_selector_text_10_text_40 = 2131099915;

  /**
   * The eleven common_ entries span 2131099934 to 2131099944, with ten steps between them. The
   * plain _dark and _light names each come before their _default, _disabled, _focused and _pressed
   * variants because a shorter prefix sorts first. The run starts 18 numbers after
   * color_selector_text_10_text_40 and ends three numbers before
   * default_circle_indicator_fill_color.
   */
  @ColorRes
  public static final int common_google_signin_btn_text_dark = 2131099934;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_default = 2131099935;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_disabled = 2131099936;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_focused = 2131099937;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_pressed = 2131099938;

  @ColorRes
  public static final int common_google_signin_btn_text_light = 2131099939;

  @ColorRes
  public static final int common_google_signin_btn_text_light_default = 2131099940;

  @ColorRes
  public static final int common_google_signin_btn_text_light_disabled = 2131099941;

  @ColorRes
  public static final int common_google_signin_btn_text_light_focused = 2131099942;

  @ColorRes
  public static final int common_google_signin_btn_text_light_pressed = 2131099943;

  @ColorRes
  public static final int common_google_signin_btn_tint = 2131099944;

  @ColorRes
  public static final int default_circle_indicator_fill_color = 2131099948;

  @ColorRes
  public static final int default_circle_indicator_page_color = 2131099949;

  @ColorRes
  public static final int default_circle_indicator_stroke_color = 2131099950;

  /**
   * The design_ entries fill 38 consecutive values, 2131099951 to 2131099988. The dark and plain
   * default sets each hold 13 entries with the same suffixes, so each pair is exactly 13 apart.
   * For example, design_dark_default_color_background is 2131099953 and
   * design_default_color_background is 2131099966, and the two surface entries are 2131099965 and
   * 2131099978.
   */
  @ColorRes
  public static final int design_bottom_navigation_shadow_color = 2131099951;

  @ColorRes
  public static final int design_box_stroke_color = 2131099952;

  @ColorRes
  public static final int design_dark_default_color_background = 2131099953;

  @ColorRes
  public static final int design_dark_default_color_error = 2131099954;

  @ColorRes
  public static final int design_dark_default_color_on_background = 2131099955;

  @ColorRes
  public static final int design_dark_default_color_on_error = 2131099956;

  @ColorRes
  public static final int design_dark_default_color_on_primary = 2131099957;

  @ColorRes
  public static final int design_dark_default_color_on_secondary = 2131099958;

  @ColorRes
  public static final int design_dark_default_color_on_surface = 2131099959;

  @ColorRes
  public static final int design_dark_default_color_primary = 2131099960;

  @ColorRes
  public static final int design_dark_default_color_primary_dark = 2131099961;

  @ColorRes
  public static final int design_dark_default_color_primary_variant = 2131099962;

  @ColorRes
  public static final int design_dark_default_color_secondary = 2131099963;

  @ColorRes
  public static final int design_dark_default_color_secondary_variant = 2131099964;

  @ColorRes
  public static final int design_dark_default_color_surface = 2131099965;

  @ColorRes
  public static final int design_default_color_background = 2131099966;

  @ColorRes
  public static final int design_default_color_error = 2131099967;

  @ColorRes
  public static final int design_default_color_on_background = 2131099968;

  @ColorRes
  public static final int design_default_color_on_error = 2131099969;

  @ColorRes
  public static final int design_default_color_on_primary = 2131099970;

  @ColorRes
  public static final int design_default_color_on_secondary = 2131099971;

  @ColorRes
  public static final int design_default_color_on_surface = 2131099972;

  @ColorRes
  public static final int design_default_color_primary = 2131099973;

  @ColorRes
  public static final int design_default_color_primary_dark = 2131099974;

  @ColorRes
  public static final int design_default_color_primary_variant = 2131099975;

  @ColorRes
  public static final int design_default_color_secondary = 2131099976;

  @ColorRes
  public static final int design_default_color_secondary_variant = 2131099977;

  @ColorRes
  public static final int design_default_color_surface = 2131099978;

  /**
   * design_error (2131099979) comes after the whole design_default block because "design_e" sorts
   * after "design_d". The fab stroke names also interleave by ASCII order rather than by position:
   * end_inner and end_outer come before top_inner and top_outer.
   */
  @ColorRes
  public static final int design_error = 2131099979;

  @ColorRes
  public static final int design_fab_shadow_end_color = 2131099980;

  @ColorRes
  public static final int design_fab_shadow_mid_color = 2131099981;

  @ColorRes
  public static final int design_fab_shadow_start_color = 2131099982;

  @ColorRes
  public static final int design_fab_stroke_end_inner_color = 2131099983;

  @ColorRes
  public static final int design_fab_stroke_end_outer_color = 2131099984;

  @ColorRes
  public static final int design_fab_stroke_top_inner_color = 2131099985;

  @ColorRes
  public static final int design_fab_stroke_top_outer_color = 2131099986;

  @ColorRes
  public static final int design_icon_tint = 2131099987;

  @ColorRes
  public static final int design_snackbar_background_color = 2131099988;

  @ColorRes
  public static final int dim_foreground_disabled_material_dark = 2131099989;

  @ColorRes
  public static final int dim_foreground_disabled_material_light = 2131099990;

  @ColorRes
  public static final int dim_foreground_material_dark = 2131099991;

  @ColorRes
  public static final int dim_foreground_material_light = 2131099992;

  /**
   * disabled_switch_track is 2131099993 and error_color_material_dark is 2131099995, so 2131099994
   * is unassigned here. From error_color_material_light (2131099996) to foreground_material_dark
   * (2131100005) another eight numbers are unassigned.
   */
  @ColorRes
  public static final int disabled_switch_track = 2131099993;

  @ColorRes
  public static final int error_color_material_dark = 2131099995;

  @ColorRes
  public static final int error_color_material_light = 2131099996;

  @ColorRes
  public static final int foreground_material_dark = 2131100005;

  @ColorRes
  public static final int foreground_material_light = 2131100006;

  @ColorRes
  public static final int gray_text_color = 2131100007;

  @ColorRes
  public static final int highlighted_text_material_dark = 2131100008;

  @ColorRes
  public static final int highlighted_text_material_light = 2131100009;

  @ColorRes
  public static final int hs_blue = 2131100010;

  @ColorRes
  public static final int hs_dark_blue = 2131100011;

  @ColorRes
  public static final int image_binding_placeholder_color = 2131100012;

  /**
   * iron at 2131100013, light_grey at 2131100021 and material_blue_grey_800 at 2131100028 are
   * separated by gaps of seven and six unassigned numbers. Two names that look near each other in
   * the list can still be far apart in value.
   */
  @ColorRes
  public static final int iron = 2131100013;

  @ColorRes
  public static final int light_grey = 2131100021;

  /**
   * The material_ entries, from material_blue_grey_800 to material_timepicker_modebutton_tint,
   * fill 34 consecutive values, 2131100028 to 2131100061. The next field, menu_selected at
   * 2131100064, follows a gap of two numbers, and metal at 2131100066 follows a gap of one.
   */
  @ColorRes
  public static final int material_blue_grey_800 = 2131100028;

  @ColorRes
  public static final int material_blue_grey_900 = 2131100029;

  @ColorRes
  public static final int material_blue_grey_950 = 2131100030;

  @ColorRes
  public static final int material_cursor_color = 2131100031;

  @ColorRes
  public static final int material_deep_teal_200 = 2131100032;

  @ColorRes
  public static final int material_deep_teal_500 = 2131100033;

  /**
   * Suffix digits here sort as text, not as numbers. material_grey_50 (2131100036) falls between
   * material_grey_300 (2131100035) and material_grey_600 (2131100037), because the character "5"
   * sorts after "3" and before "6". Code must not assume a larger suffix means a larger value.
   */
  @ColorRes
  public static final int material_grey_100 = 2131100034;

  @ColorRes
  public static final int material_grey_300 = 2131100035;

  @ColorRes
  public static final int material_grey_50 = 2131100036;

  @ColorRes
  public static final int material_grey_600 = 2131100037;

  @ColorRes
  public static final int material_grey_800 = 2131100038;

  @ColorRes
  public static final int material_grey_850 = 2131100039;

  @ColorRes
  public static final int material_grey_900 = 2131100040;

  @ColorRes
  public static final int material_on_background_disabled = 2131100041;

  @ColorRes
  public static final int material_on_background_emphasis_high_type = 2131100042;

  @ColorRes
  public static final int material_on_background_emphasis_medium = 2131100043;

  @ColorRes
  public static final int material_on_primary_disabled = 2131100044;

  @ColorRes
  public static final int material_on_primary_emphasis_high_type = 2131100045;

  @ColorRes
  public static final int material_on_primary_emphasis_medium = 2131100046;

  @ColorRes
  public static final int material_on_surface_disabled = 2131100047;

  @ColorRes
  public static final int material_on_surface_emphasis_high_type = 2131100048;

  @ColorRes
  public static final int material_on_surface_emphasis_medium = 2131100049;

  @ColorRes
  public static final int material_on_surface_stroke = 2131100050;

  @ColorRes
  public static final int material_slider_active_tick_marks_color = 2131100051;

  @ColorRes
  public static final int material_slider_active_track_color = 2131100052;

  @ColorRes
  public static final int material_slider_halo_color = 2131100053;

  @ColorRes
  public static final int material_slider_inactive_tick_marks_color = 2131100054;

  @ColorRes
  public static final int material_slider_inactive_track_color = 2131100055;

  @ColorRes
  public static final int material_slider_thumb_color = 2131100056;

  @ColorRes
  public static final int material_timepicker_button_background = 2131100057;

  @ColorRes
  public static final int material_timepicker_button_stroke = 2131100058;

  @ColorRes
  public static final int material_timepicker_clock_text_color = 2131100059;

  @ColorRes
  public static final int material_timepicker_clockface = 2131100060;

  @ColorRes
  public static final int material_timepicker_modebutton_tint = 2131100061;

  @ColorRes
  public static final int menu_selected = 2131100064;

  @ColorRes
  public static final int metal = 2131100066;

  /**
   * The mtrl_ entries fill 51 consecutive values, 2131100084 to 2131100134, with no gaps. They
   * begin 17 numbers after metal (2131100066). After the last one,
   * mtrl_textinput_hovered_box_stroke_color, 19 numbers go unassigned before
   * notification_action_color_filter at 2131100154.
   */
  @ColorRes
  public static final int mtrl_btn_bg_color_selector = 2131100084;

  @ColorRes
  public static final int mtrl_btn_ripple_color = 2131100085;

  @ColorRes
  public static final int mtrl_btn_stroke_color_selector = 2131100086;

  @ColorRes
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100087;

  @ColorRes
  public static final int mtrl_btn_text_btn_ripple_color = 2131100088;

  @ColorRes
  public static final int mtrl_btn_text_color_disabled = 2131100089;

  @ColorRes
  public static final int mtrl_btn_text_color_selector = 2131100090;

  @ColorRes
  public static final int mtrl_btn_transparent_bg_color = 2131100091;

  @ColorRes
  public static final int mtrl_calendar_item_stroke_color = 2131100092;

  @ColorRes
  public static final int mtrl_calendar_selected_range = 2131100093;

  @ColorRes
  public static final int mtrl_card_view_foreground = 2131100094;

  @ColorRes
  public static final int mtrl_card_view_ripple = 2131100095;

  @ColorRes
  public static final int mtrl_chip_background_color = 2131100096;

  @ColorRes
  public static final int mtrl_chip_close_icon_tint = 2131100097;

  @ColorRes
  public static final int mtrl_chip_surface_color = 2131100098;

  @ColorRes
  public static final int mtrl_chip_text_color = 2131100099;

  @ColorRes
  public static final int mtrl_choice_chip_background_color = 2131100100;

  @ColorRes
  public static final int mtrl_choice_chip_ripple_color = 2131100101;

  @ColorRes
  public static final int mtrl_choice_chip_text_color = 2131100102;

  @ColorRes
  public static final int mtrl_error = 2131100103;

  @ColorRes
  public static final int mtrl_fab_bg_color_selector = 2131100104;

  @ColorRes
  public static final int mtrl_fab_icon_text_color_selector = 2131100105;

  @ColorRes
  public static final int mtrl_fab_ripple_color = 2131100106;

  @ColorRes
  public static final int mtrl_filled_background_color = 2131100107;

  @ColorRes
  public static final int mtrl_filled_icon_tint = 2131100108;

  @ColorRes
  public static final int mtrl_filled_stroke_color = 2131100109;

  @ColorRes
  public static final int mtrl_indicator_text_color = 2131100110;

  @ColorRes
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100111;

  @ColorRes
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100112;

  @ColorRes
  public static final int mtrl_navigation_bar_item_tint = 2131100113;

  @ColorRes
  public static final int mtrl_navigation_bar_ripple_color = 2131100114;

  @ColorRes
  public static final int mtrl_navigation_item_background_color = 2131100115;

  @ColorRes
  public static final int mtrl_navigation_item_icon_tint = 2131100116;

  @ColorRes
  public static final int mtrl_navigation_item_text_color = 2131100117;

  @ColorRes
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100118;

  @ColorRes
  public static final int mtrl_on_surface_ripple_color = 2131100119;

  @ColorRes
  public static final int mtrl_outlined_icon_tint = 2131100120;

  @ColorRes
  public static final int mtrl_outlined_stroke_color = 2131100121;

  @ColorRes
  public static final int mtrl_popupmenu_overlay_color = 2131100122;

  @ColorRes
  public static final int mtrl_scrim_color = 2131100123;

  @ColorRes
  public static final int mtrl_tabs_colored_ripple_color = 2131100124;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector = 2131100125;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100126;

  @ColorRes
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100127;

  @ColorRes
  public static final int mtrl_tabs_ripple_color = 2131100128;

  @ColorRes
  public static final int mtrl_text_btn_text_color_selector = 2131100129;

  @ColorRes
  public static final int mtrl_textinput_default_box_stroke_color = 2131100130;

  @ColorRes
  public static final int mtrl_textinput_disabled_color = 2131100131;

  @ColorRes
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100132;

  @ColorRes
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100133;

  @ColorRes
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100134;

  @ColorRes
  public static final int notification_action_color_filter = 2131100154;

  @ColorRes
  public static final int notification_icon_bg_color = 2131100155;

  @ColorRes
  public static final int notification_material_background_media_default_color = 2131100156;

  /**
   * old_gray (2131100158) and old_gray_alpha (2131100159) are adjacent because one name is a
   * prefix of the other. Both sit between notification_material_background_media_default_color
   * (2131100156) and personal_plus_mark_circle_fill_color (2131100164), with one and then four
   * numbers unassigned around them.
   */
  @ColorRes
  public static final int old_gray = 2131100158;

  @ColorRes
  public static final int old_gray_alpha = 2131100159;

  @ColorRes
  public static final int personal_plus_mark_circle_fill_color = 2131100164;

  /**
   * The primary_ entries run from 2131100168 to 2131100175, each _dark name directly before its
   * _light partner. Then radiobutton_themeable_attribute_color follows at 2131100178, two numbers
   * later.
   */
  @ColorRes
  public static final int primary_dark_material_dark = 2131100168;

  @ColorRes
  public static final int primary_dark_material_light = 2131100169;

  @ColorRes
  public static final int primary_material_dark = 2131100170;

  @ColorRes
  public static final int primary_material_light = 2131100171;

  @ColorRes
  public static final int primary_text_default_material_dark = 2131100172;

  @ColorRes
  public static final int primary_text_default_material_light = 2131100173;

  @ColorRes
  public static final int primary_text_disabled_material_dark = 2131100174;

  @ColorRes
  public static final int primary_text_disabled_material_light = 2131100175;

  @ColorRes
  public static final int radiobutton_themeable_attribute_color = 2131100178;

  /**
   * The two camel-case entries here (2131100179 and 2131100180) come after
   * radiobutton_themeable_attribute_color and before ripple_material_dark. The comparison is made
   * at the second letter, where "a" is less than "i" and "i" is less than "p". Their inner capital
   * letters do not move them the way they did for colorAccent.
   */
  @ColorRes
  public static final int richieCommonCustomTabSecondaryToolbarColor = 2131100179;

  @ColorRes
  public static final int richieCommonCustomTabToolbarColor = 2131100180;

  @ColorRes
  public static final int ripple_material_dark = 2131100181;

  @ColorRes
  public static final int ripple_material_light = 2131100182;

  /**
   * scroll_shadow_color (2131100184) comes before scrollbar (2131100185) because the underscore
   * (95) sorts before "b" (98). ripple_material_light at 2131100182 leaves 2131100183 unassigned
   * just before this entry.
   */
  @ColorRes
  public static final int scroll_shadow_color = 2131100184;

  @ColorRes
  public static final int scrollbar = 2131100185;

  @ColorRes
  public static final int secondary_text_default_material_dark = 2131100186;

  @ColorRes
  public static final int secondary_text_default_material_light = 2131100187;

  @ColorRes
  public static final int secondary_text_disabled_material_dark = 2131100188;

  @ColorRes
  public static final int secondary_text_disabled_material_light = 2131100189;

  /**
   * silver is 2131100196, and the secondary_text_disabled_material_light entry before it is
   * 2131100189, so six numbers between are unassigned. The snap_ entries then follow with no gap.
   */
  @ColorRes
  public static final int silver = 2131100196;

  /**
   * From snap_button_disabled (2131100197) to snap_color_warning_active (2131100333), the snap_
   * entries fill 137 consecutive values with no gaps. Inserting one name inside this run while
   * keeping the order would shift every later value in the class.
   */
  @ColorRes
  public static final int snap_button_disabled = 2131100197;

  @ColorRes
  public static final int snap_button_pressed = 2131100198;

  @ColorRes
  public static final int snap_button_ripple = 2131100199;

  @ColorRes
  public static final int snap_button_text_default = 2131100200;

  /**
   * snap_button_text_default_day_night_mode (2131100201) directly follows snap_button_text_default
   * (2131100200) because a name that extends another sorts right after it. It comes before
   * snap_button_text_disabled (2131100202) because "default_" shares the prefix "d" with
   * "disabled" and "e" sorts before "i".
   */
  @ColorRes
  public static final int snap_button_text_default_day_night_mode = 2131100201;

  @ColorRes
  public static final int snap_button_text_disabled = 2131100202;

  @ColorRes
  public static final int snap_button_text_pressed = 2131100203;

  @ColorRes
  public static final int snap_color_bg_footer = 2131100204;

  @ColorRes
  public static final int snap_color_bg_highlight = 2131100205;

  @ColorRes
  public static final int snap_color_bg_main = 2131100206;

  /**
   * snap_color_bg_negative (2131100207) is followed by snap_color_bg_negative_20 (2131100208). The
   * _20 suffix is part of the name only; the value is just the next number in the sorted run.
   */
  @ColorRes
  public static final int snap_color_bg_negative = 2131100207;

  @ColorRes
  public static final int snap_color_bg_negative_20 = 2131100208;

  @ColorRes
  public static final int snap_color_bg_positive = 2131100209;

  @ColorRes
  public static final int snap_color_blockquote = 2131100210;

  @ColorRes
  public static final int snap_color_bottommenu_active = 2131100211;

  @ColorRes
  public static final int snap_color_bottommenu_bg = 2131100212;

  @ColorRes
  public static final int snap_color_bottommenu_divider = 2131100213;

  @ColorRes
  public static final int snap_color_bottommenu_rest = 2131100214;

  /**
   * The brand entries run 2131100215 to 2131100221. snap_color_brand_2_85 (2131100217) falls
   * between brand_2 and brand_3, and brand_black and brand_black_80 come after brand_4, because
   * letters sort after digits.
   */
  @ColorRes
  public static final int snap_color_brand_1 = 2131100215;

  @ColorRes
  public static final int snap_color_brand_2 = 2131100216;

  @ColorRes
  public static final int snap_color_brand_2_85 = 2131100217;

  @ColorRes
  public static final int snap_color_brand_3 = 2131100218;

  @ColorRes
  public static final int snap_color_brand_4 = 2131100219;

  @ColorRes
  public static final int snap_color_brand_black = 2131100220;

  @ColorRes
  public static final int snap_color_brand_black_80 = 2131100221;

  /**
   * The snap_color_button entries run from 2131100222 to 2131100234. The three active_ entries
   * with suffixes 10, 20 and 50 take consecutive values 2131100223 to 2131100225, even though no
   * _30 or _40 names exist, so the suffix cannot be used to compute a value.
   */
  @ColorRes
  public static final int snap_color_button = 2131100222;

  @ColorRes
  public static final int snap_color_button_active_10 = 2131100223;

  @ColorRes
  public static final int snap_color_button_active_20 = 2131100224;

  @ColorRes
  public static final int snap_color_button_active_50 = 2131100225;

  @ColorRes
  public static final int snap_color_button_border = 2131100226;

  @ColorRes
  public static final int snap_color_button_focus = 2131100227;

  @ColorRes
  public static final int snap_color_button_header = 2131100228;

  @ColorRes
  public static final int snap_color_button_inactive = 2131100229;

  @ColorRes
  public static final int snap_color_button_neg = 2131100230;

  @ColorRes
  public static final int snap_color_button_neg_active = 2131100231;

  @ColorRes
  public static final int snap_color_button_secondary_focus = 2131100232;

  @ColorRes
  public static final int snap_color_button_stroke = 2131100233;

  @ColorRes
  public static final int snap_color_button_tertiary = 2131100234;

  @ColorRes
  public static final int snap_color_citation_mark = 2131100235;

  @ColorRes
  public static final int snap_color_dialog_bg = 2131100236;

  @ColorRes
  public static final int snap_color_dialog_button = 2131100237;

  @ColorRes
  public static final int snap_color_divider_1 = 2131100238;

  @ColorRes
  public static final int snap_color_divider_2 = 2131100239;

  @ColorRes
  public static final int snap_color_divider_3 = 2131100240;

  @ColorRes
  public static final int snap_color_divider_4 = 2131100241;

  @ColorRes
  public static final int snap_color_factbox_bg = 2131100242;

  @ColorRes
  public static final int snap_color_function_active = 2131100243;

  @ColorRes
  public static final int snap_color_function_off = 2131100244;

  @ColorRes
  public static final int snap_color_function_off_text = 2131100245;

  @ColorRes
  public static final int snap_color_function_on = 2131100246;

  @ColorRes
  public static final int snap_color_function_on_icon = 2131100247;

  @ColorRes
  public static final int snap_color_function_on_text = 2131100248;

  @ColorRes
  public static final int snap_color_function_secondary = 2131100249;

  @ColorRes
  public static final int snap_color_header = 2131100250;

  @ColorRes
  public static final int snap_color_header_article_page = 2131100251;

  @ColorRes
  public static final int snap_color_header_bg = 2131100252;

  @ColorRes
  public static final int snap_color_header_bg_dark = 2131100253;

  @ColorRes
  public static final int snap_color_header_main = 2131100254;

  @ColorRes
  public static final int snap_color_label_ad = 2131100255;

  @ColorRes
  public static final int snap_color_label_factbox = 2131100256;

  @ColorRes
  public static final int snap_color_label_live = 2131100257;

  @ColorRes
  public static final int snap_color_label_subscriber = 2131100258;

  @ColorRes
  public static final int snap_color_label_tag = 2131100259;

  @ColorRes
  public static final int snap_color_label_theme = 2131100260;

  @ColorRes
  public static final int snap_color_label_video = 2131100261;

  /**
   * snap_color_list_item_control_check_background (2131100262) and the list_subtitle entries come
   * before the listitem entries (2131100265 to 2131100270). After "list", the underscore (95)
   * sorts before "i" (105).
   */
  @ColorRes
  public static final int snap_color_list_item_control_check_background = 2131100262;

  @ColorRes
  public static final int snap_color_list_subtitle_10 = 2131100263;

  @ColorRes
  public static final int snap_color_list_subtitle_20 = 2131100264;

  @ColorRes
  public static final int snap_color_listitem_arrow = 2131100265;

  @ColorRes
  public static final int snap_color_listitem_bg = 2131100266;

  @ColorRes
  public static final int snap_color_listitem_control = 2131100267;

  @ColorRes
  public static final int snap_color_listitem_divider = 2131100268;

  @ColorRes
  public static final int snap_color_listitem_slider = 2131100269;

  @ColorRes
  public static final int snap_color_listitem_subtitle_bg = 2131100270;

  @ColorRes
  public static final int snap_color_menu_title_bg = 2131100271;

  @ColorRes
  public static final int snap_color_native_ad_1 = 2131100272;

  @ColorRes
  public static final int snap_color_native_ad_2 = 2131100273;

  @ColorRes
  public static final int snap_color_native_ad_vignette_1 = 2131100274;

  @ColorRes
  public static final int snap_color_native_ad_vignette_2 = 2131100275;

  @ColorRes
  public static final int snap_color_native_ad_vignette_text = 2131100276;

  @ColorRes
  public static final int snap_color_navigation_highlight = 2131100277;

  @ColorRes
  public static final int snap_color_navigation_indicator = 2131100278;

  @ColorRes
  public static final int snap_color_notification = 2131100279;

  @ColorRes
  public static final int snap_color_onboarding_location_icon_pin = 2131100280;

  @ColorRes
  public static final int snap_color_overlay = 2131100281;

  @ColorRes
  public static final int snap_color_radiobutton = 2131100282;

  @ColorRes
  public static final int snap_color_radiobutton_selected = 2131100283;

  @ColorRes
  public static final int snap_color_sidemenu_header = 2131100284;

  @ColorRes
  public static final int snap_color_sidemenu_header_bg = 2131100285;

  /**
   * The six storylogo entries with suffixes 10 through 60 take values 2131100286 to 2131100291,
   * and storylogo_fallback follows at 2131100292 because letters sort after digits.
   */
  @ColorRes
  public static final int snap_color_storylogo_10 = 2131100286;

  @ColorRes
  public static final int snap_color_storylogo_20 = 2131100287;

  @ColorRes
  public static final int snap_color_storylogo_30 = 2131100288;

  @ColorRes
  public static final int snap_color_storylogo_40 = 2131100289;

  @ColorRes
  public static final int snap_color_storylogo_50 = 2131100290;

  @ColorRes
  public static final int snap_color_storylogo_60 = 2131100291;

  @ColorRes
  public static final int snap_color_storylogo_fallback = 2131100292;

  @ColorRes
  public static final int snap_color_sub_brand_1 = 2131100293;

  @ColorRes
  public static final int snap_color_sub_brand_2 = 2131100294;

  @ColorRes
  public static final int snap_color_sub_brand_3 = 2131100295;

  @ColorRes
  public static final int snap_color_sub_brand_4 = 2131100296;

  @ColorRes
  public static final int snap_color_success = 2131100297;

  @ColorRes
  public static final int snap_color_success_active = 2131100298;

  @ColorRes
  public static final int snap_color_tab = 2131100299;

  @ColorRes
  public static final int snap_color_tab_active = 2131100300;

  @ColorRes
  public static final int snap_color_tab_active_bg = 2131100301;

  @ColorRes
  public static final int snap_color_tab_bg = 2131100302;

  /**
   * The text_10 to text_50 entries run 2131100303 to 2131100307. snap_color_text_body_highlight
   * comes next at 2131100308, because "b" sorts after "5" and before the "button" and "highlight"
   * groups that follow.
   */
  @ColorRes
  public static final int snap_color_text_10 = 2131100303;

  @ColorRes
  public static final int snap_color_text_20 = 2131100304;

  @ColorRes
  public static final int snap_color_text_30 = 2131100305;

  @ColorRes
  public static final int snap_color_text_40 = 2131100306;

  @ColorRes
  public static final int snap_color_text_50 = 2131100307;

  @ColorRes
  public static final int snap_color_text_body_highlight = 2131100308;

  /**
   * snap_color_text_button_30 is 2131100311 and snap_color_text_button_50 is 2131100312, one apart
   * although no _40 field exists. The values come from order alone, not from the digits in the
   * names.
   */
  @ColorRes
  public static final int snap_color_text_button_10 = 2131100309;

  @ColorRes
  public static final int snap_color_text_button_20 = 2131100310;

  @ColorRes
  public static final int snap_color_text_button_30 = 2131100311;

  @ColorRes
  public static final int snap_color_text_button_50 = 2131100312;

  @ColorRes
  public static final int snap_color_text_highlight_10 = 2131100313;

  @ColorRes
  public static final int snap_color_text_highlight_20 = 2131100314;

  @ColorRes
  public static final int snap_color_text_highlight_30 = 2131100315;

  @ColorRes
  public static final int snap_color_text_highlight_40 = 2131100316;

  @ColorRes
  public static final int snap_color_text_highlight_50 = 2131100317;

  @ColorRes
  public static final int snap_color_text_label_live = 2131100318;

  @ColorRes
  public static final int snap_color_text_label_paid = 2131100319;

  @ColorRes
  public static final int snap_color_text_secondary = 2131100320;

  @ColorRes
  public static final int snap_color_text_underline = 2131100321;

  /**
   * The ticker entries fill 2131100322 to 2131100328. The stock suffixes 00, 10 and 20 take
   * 2131100324, 2131100325 and 2131100326, and they come between bg and text because "s" sorts
   * after "b" and before "t".
   */
  @ColorRes
  public static final int snap_color_ticker_bg_10 = 2131100322;

  @ColorRes
  public static final int snap_color_ticker_bg_20 = 2131100323;

  @ColorRes
  public static final int snap_color_ticker_stock_00 = 2131100324;

  @ColorRes
  public static final int snap_color_ticker_stock_10 = 2131100325;

  @ColorRes
  public static final int snap_color_ticker_stock_20 = 2131100326;

  @ColorRes
  public static final int snap_color_ticker_text_10 = 2131100327;

  @ColorRes
  public static final int snap_color_ticker_text_20 = 2131100328;

  @ColorRes
  public static final int snap_color_tooltip_bg = 2131100329;

  @ColorRes
  public static final int snap_color_vignette_big = 2131100330;

  @ColorRes
  public static final int snap_color_vignette_small = 2131100331;

  @ColorRes
  public static final int snap_color_warning = 2131100332;

  /**
   * This is the last snap_ entry, at 2131100333. snow follows at 2131100335, so 2131100334 belongs
   * to no field here.
   */
  @ColorRes
  public static final int snap_color_warning_active = 2131100333;

  @ColorRes
  public static final int snow = 2131100335;

  @ColorRes
  public static final int steel = 2131100336;

  @ColorRes
  public static final int switch_thumb_disabled_material_dark = 2131100337;

  @ColorRes
  public static final int switch_thumb_disabled_material_light = 2131100338;

  @ColorRes
  public static final int switch_thumb_material_dark = 2131100339;

  @ColorRes
  public static final int switch_thumb_material_light = 2131100340;

  @ColorRes
  public static final int switch_thumb_normal_material_dark = 2131100341;

  @ColorRes
  public static final int switch_thumb_normal_material_light = 2131100342;

  /**
   * The two test_mtrl_calendar_day entries (2131100343 and 2131100344) are ordinary constants like
   * the rest. Nothing in this class separates them from the others at compile time or at run time.
   */
  @ColorRes
  public static final int test_mtrl_calendar_day = 2131100343;

  @ColorRes
  public static final int test_mtrl_calendar_day_selected = 2131100344;

  /**
   * text_shadow is 2131100345, and tooltip_background_dark is 2131100351, so five numbers between
   * them are unassigned.
   */
  @ColorRes
  public static final int text_shadow = 2131100345;

  @ColorRes
  public static final int tooltip_background_dark = 2131100351;

  @ColorRes
  public static final int tooltip_background_light = 2131100352;

  /**
   * transparent is 2131100354, two above tooltip_background_light (2131100352) and three below
   * white (2131100357).
   */
  @ColorRes
  public static final int transparent = 2131100354;

  @ColorRes
  public static final int white = 2131100357;

  /**
   * white10, white15 and white30 take 2131100358 to 2131100360, directly after white. This is the
   * largest value in the class, so a new name that sorts last would get a number above 2131100360.
   */
  @ColorRes
  public static final int white10 = 2131100358;

  @ColorRes
  public static final int white15 = 2131100359;

  @ColorRes
  public static final int white30 = 2131100360;

  /**
   * This is the only constructor, and it is private, so the class cannot be instantiated from
   * outside. Since all fields are static, no instance would be needed even from inside it.
   */
  private R$color() {
  }
}
