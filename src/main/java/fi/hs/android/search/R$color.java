/*
 * Gives each color resource name in the search package a fixed int identifier, so code can refer
 * to a color by name and pass the int to Android's resource lookup, which returns the actual color
 * for the current configuration. The class holds only public static final int constants and a
 * private constructor, so it has no state, no instances and no required call order. Every value
 * lies between 0x7f060000 and 0x7f0602c8. The values rise strictly from one field to the next, and
 * the fields appear in ASCII order of their names, so each name has its own value.
 */
package fi.hs.android.search;

/**
 * Final, with only a private constructor, so it cannot be subclassed and cannot be instantiated
 * from outside; callers read its fields statically, as in R$color.white. The dollar sign is a
 * legal character in a Java identifier, so every reference must spell the class name exactly as
 * R$color.
 */
public final class R$color {
  /**
   * Despite its name, this is an ordinary nonzero identifier, 0x7f060000, like every other field
   * here. A test such as id == 0 never matches it, so code that checks for this case has to
   * compare against this constant itself, not against zero.
   */
  public static final int NOT_DEFINED = 0x7f060000;

  public static final int TODO = 0x7f060001;

  public static final int TODO2 = 0x7f060002;

  /**
   * Each field is a compile-time constant, so javac copies the literal into every class that reads
   * it instead of loading it from here at run time. If a value in this file changes, a class
   * compiled against the old value keeps the old number until it is recompiled too, so the two can
   * disagree.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060005;

  public static final int abc_btn_colored_text_material = 0x7f060006;

  public static final int abc_color_highlight_material = 0x7f060007;

  public static final int abc_decor_view_status_guard = 0x7f060008;

  public static final int abc_decor_view_status_guard_light = 0x7f060009;

  /**
   * These ints are resource identifiers, not colors. Passing one to a method that expects an ARGB
   * value would use the identifier itself as the color. Resolve it first through
   * Resources.getColor(int, Resources.Theme), or getColorStateList for entries defined as state
   * lists, which pick the value that matches the current configuration.
   */
  public static final int abc_hint_foreground_material_dark = 0x7f06000a;

  public static final int abc_hint_foreground_material_light = 0x7f06000b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;

  public static final int abc_primary_text_material_dark = 0x7f06000e;

  public static final int abc_primary_text_material_light = 0x7f06000f;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch on a color
   * id. A switch needs distinct labels, and the strictly rising values in this class mean no two
   * names collide, e.g. 0x7f060010 through 0x7f060013 here.
   */
  public static final int abc_search_url_text = 0x7f060010;

  public static final int abc_search_url_text_normal = 0x7f060011;

  public static final int abc_search_url_text_pressed = 0x7f060012;

  public static final int abc_search_url_text_selected = 0x7f060013;

  public static final int abc_secondary_text_material_dark = 0x7f060014;

  public static final int abc_secondary_text_material_light = 0x7f060015;

  public static final int abc_tint_btn_checkable = 0x7f060016;

  public static final int abc_tint_default = 0x7f060017;

  public static final int abc_tint_edittext = 0x7f060018;

  public static final int abc_tint_seek_thumb = 0x7f060019;

  public static final int abc_tint_spinner = 0x7f06001a;

  public static final int abc_tint_switch_track = 0x7f06001b;

  public static final int accent_material_dark = 0x7f06001c;

  public static final int accent_material_light = 0x7f06001d;

  public static final int advertorial_survey_invitation_bg = 0x7f06001e;

  public static final int androidx_core_ripple_material_light = 0x7f06001f;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;

  /**
   * audio_unnamed1 is 0x7f060022, which skips 0x7f060021; no field in this class has that value.
   * Take ids only from these fields, never by adding an offset to a neighbour, since the value in
   * between may belong to no name here.
   */
  public static final int audio_unnamed1 = 0x7f060022;

  /**
   * The value jumps from 0x7f060022 to 0x7f060039, a difference of 0x17 (23). A field's position
   * in this list therefore does not give its value.
   */
  public static final int background_floating_material_dark = 0x7f060039;

  public static final int background_floating_material_light = 0x7f06003a;

  public static final int background_material_dark = 0x7f06003b;

  public static final int background_material_light = 0x7f06003c;

  public static final int banner_gradient_black = 0x7f06003d;

  public static final int base_text_color = 0x7f06003e;

  public static final int black = 0x7f06003f;

  public static final int black03 = 0x7f060040;

  public static final int black10 = 0x7f060041;

  public static final int black15 = 0x7f060042;

  public static final int black20 = 0x7f060043;

  public static final int black25 = 0x7f060044;

  public static final int black30 = 0x7f060045;

  public static final int black40 = 0x7f060046;

  public static final int black85 = 0x7f060047;

  /**
   * brand at 0x7f0600d0 follows black85 at 0x7f060047, a difference of 0x89 (137). This is the
   * widest gap between neighbouring fields anywhere in this class.
   */
  public static final int brand = 0x7f0600d0;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600d1;

  public static final int bright_foreground_disabled_material_light = 0x7f0600d2;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600d3;

  public static final int bright_foreground_inverse_material_light = 0x7f0600d4;

  public static final int bright_foreground_material_dark = 0x7f0600d5;

  public static final int bright_foreground_material_light = 0x7f0600d6;

  public static final int browser_actions_bg_grey = 0x7f0600d7;

  public static final int browser_actions_divider_color = 0x7f0600d8;

  public static final int browser_actions_text_color = 0x7f0600d9;

  public static final int browser_actions_title_color = 0x7f0600da;

  /**
   * The sequence skips 0x7f0600db: button_function_article_icon_tint is 0x7f0600dc, while
   * browser_actions_title_color just before it is 0x7f0600da.
   */
  public static final int button_function_article_icon_tint = 0x7f0600dc;

  public static final int button_function_article_text = 0x7f0600dd;

  public static final int button_function_background = 0x7f0600de;

  public static final int button_function_text = 0x7f0600df;

  public static final int button_light_gray = 0x7f0600e0;

  public static final int button_material_dark = 0x7f0600e1;

  public static final int button_material_light = 0x7f0600e2;

  public static final int button_pressed_border_gray = 0x7f0600e3;

  public static final int button_pressed_gray = 0x7f0600e4;

  public static final int button_primary_background = 0x7f0600e5;

  public static final int button_primary_ripple = 0x7f0600e6;

  public static final int button_primary_text = 0x7f0600e7;

  public static final int button_secondary_background = 0x7f0600e8;

  public static final int button_secondary_ripple = 0x7f0600e9;

  public static final int button_secondary_stroke = 0x7f0600ea;

  public static final int button_secondary_text = 0x7f0600eb;

  public static final int cardview_dark_background = 0x7f0600ec;

  public static final int cardview_light_background = 0x7f0600ed;

  public static final int cardview_shadow_end_color = 0x7f0600ee;

  public static final int cardview_shadow_start_color = 0x7f0600ef;

  /**
   * checkbox_themeable_attribute_color at 0x7f060105 follows cardview_shadow_start_color at
   * 0x7f0600ef, a difference of 0x16 (22).
   */
  public static final int checkbox_themeable_attribute_color = 0x7f060105;

  public static final int checked_image_view_unselected_item_color_filter = 0x7f060106;

  public static final int coal = 0x7f060107;

  /**
   * colorAccent (0x7f060108) comes before color_selector_text_10_text_40 (0x7f06010b) because 'A'
   * (0x41) sorts before '_' (0x5F). colorPrimaryDark and colorPrimaryTransparent take 0x7f060109
   * and 0x7f06010a between them.
   */
  public static final int colorAccent = 0x7f060108;

  public static final int colorPrimaryDark = 0x7f060109;

  public static final int colorPrimaryTransparent = 0x7f06010a;

  public static final int color_selector_text_10_text_40 = 0x7f06010b;

  /**
   * The common_google_signin_btn entries run without a break from 0x7f06011e to 0x7f060128, eleven
   * constants in all, and come after a jump of 0x13 (19) from 0x7f06010b.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f06011e;

  public static final int common_google_signin_btn_text_dark_default = 0x7f06011f;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060120;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060121;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060122;

  public static final int common_google_signin_btn_text_light = 0x7f060123;

  public static final int common_google_signin_btn_text_light_default = 0x7f060124;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060125;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060126;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060127;

  public static final int common_google_signin_btn_tint = 0x7f060128;

  public static final int default_circle_indicator_fill_color = 0x7f06012c;

  public static final int default_circle_indicator_page_color = 0x7f06012d;

  public static final int default_circle_indicator_stroke_color = 0x7f06012e;

  public static final int design_bottom_navigation_shadow_color = 0x7f06012f;

  public static final int design_box_stroke_color = 0x7f060130;

  /**
   * The design_dark_default_color_* entries (0x7f060131 to 0x7f06013d) and the
   * design_default_color_* entries (0x7f06013e to 0x7f06014a) are separate constants, thirteen in
   * each group. Neither group's values are computed from the other's, so one group can change
   * without moving the other.
   */
  public static final int design_dark_default_color_background = 0x7f060131;

  public static final int design_dark_default_color_error = 0x7f060132;

  public static final int design_dark_default_color_on_background = 0x7f060133;

  public static final int design_dark_default_color_on_error = 0x7f060134;

  public static final int design_dark_default_color_on_primary = 0x7f060135;

  public static final int design_dark_default_color_on_secondary = 0x7f060136;

  public static final int design_dark_default_color_on_surface = 0x7f060137;

  public static final int design_dark_default_color_primary = 0x7f060138;

  public static final int design_dark_default_color_primary_dark = 0x7f060139;

  public static final int design_dark_default_color_primary_variant = 0x7f06013a;

  public static final int design_dark_default_color_secondary = 0x7f06013b;

  public static final int design_dark_default_color_secondary_variant = 0x7f06013c;

  public static final int design_dark_default_color_surface = 0x7f06013d;

  public static final int design_default_color_background = 0x7f06013e;

  public static final int design_default_color_error = 0x7f06013f;

  public static final int design_default_color_on_background = 0x7f060140;

  public static final int design_default_color_on_error = 0x7f060141;

  public static final int design_default_color_on_primary = 0x7f060142;

  public static final int design_default_color_on_secondary = 0x7f060143;

  public static final int design_default_color_on_surface = 0x7f060144;

  public static final int design_default_color_primary = 0x7f060145;

  public static final int design_default_color_primary_dark = 0x7f060146;

  public static final int design_default_color_primary_variant = 0x7f060147;

  public static final int design_default_color_secondary = 0x7f060148;

  public static final int design_default_color_secondary_variant = 0x7f060149;

  public static final int design_default_color_surface = 0x7f06014a;

  public static final int design_error = 0x7f06014b;

  public static final int design_fab_shadow_end_color = 0x7f06014c;

  public static final int design_fab_shadow_mid_color = 0x7f06014d;

  public static final int design_fab_shadow_start_color = 0x7f06014e;

  public static final int design_fab_stroke_end_inner_color = 0x7f06014f;

  public static final int design_fab_stroke_end_outer_color = 0x7f060150;

  public static final int design_fab_stroke_top_inner_color = 0x7f060151;

  public static final int design_fab_stroke_top_outer_color = 0x7f060152;

  public static final int design_icon_tint = 0x7f060153;

  public static final int design_snackbar_background_color = 0x7f060154;

  public static final int dim_foreground_disabled_material_dark = 0x7f060155;

  public static final int dim_foreground_disabled_material_light = 0x7f060156;

  public static final int dim_foreground_material_dark = 0x7f060157;

  public static final int dim_foreground_material_light = 0x7f060158;

  public static final int disabled_switch_track = 0x7f060159;

  /**
   * error_color_material_dark is 0x7f06015b, one step past 0x7f06015a, which no field uses;
   * disabled_switch_track just before it is 0x7f060159.
   */
  public static final int error_color_material_dark = 0x7f06015b;

  public static final int error_color_material_light = 0x7f06015c;

  public static final int foreground_material_dark = 0x7f060165;

  public static final int foreground_material_light = 0x7f060166;

  public static final int gray_text_color = 0x7f060167;

  public static final int highlighted_text_material_dark = 0x7f060168;

  public static final int highlighted_text_material_light = 0x7f060169;

  public static final int hs_blue = 0x7f06016a;

  public static final int hs_dark_blue = 0x7f06016b;

  public static final int image_binding_placeholder_color = 0x7f06016c;

  public static final int iron = 0x7f06016d;

  public static final int light_grey = 0x7f060175;

  public static final int material_blue_grey_800 = 0x7f06017c;

  public static final int material_blue_grey_900 = 0x7f06017d;

  public static final int material_blue_grey_950 = 0x7f06017e;

  public static final int material_cursor_color = 0x7f06017f;

  public static final int material_deep_teal_200 = 0x7f060180;

  public static final int material_deep_teal_500 = 0x7f060181;

  public static final int material_grey_100 = 0x7f060182;

  public static final int material_grey_300 = 0x7f060183;

  /**
   * Numeric suffixes sort as text, not as numbers. material_grey_50 (0x7f060184) comes after
   * material_grey_300 (0x7f060183) and before material_grey_600 (0x7f060185), because '5' is
   * compared against '3' and '6' one character at a time.
   */
  public static final int material_grey_50 = 0x7f060184;

  public static final int material_grey_600 = 0x7f060185;

  public static final int material_grey_800 = 0x7f060186;

  public static final int material_grey_850 = 0x7f060187;

  public static final int material_grey_900 = 0x7f060188;

  public static final int material_on_background_disabled = 0x7f060189;

  public static final int material_on_background_emphasis_high_type = 0x7f06018a;

  public static final int material_on_background_emphasis_medium = 0x7f06018b;

  public static final int material_on_primary_disabled = 0x7f06018c;

  public static final int material_on_primary_emphasis_high_type = 0x7f06018d;

  public static final int material_on_primary_emphasis_medium = 0x7f06018e;

  public static final int material_on_surface_disabled = 0x7f06018f;

  public static final int material_on_surface_emphasis_high_type = 0x7f060190;

  public static final int material_on_surface_emphasis_medium = 0x7f060191;

  public static final int material_on_surface_stroke = 0x7f060192;

  public static final int material_slider_active_tick_marks_color = 0x7f060193;

  public static final int material_slider_active_track_color = 0x7f060194;

  public static final int material_slider_halo_color = 0x7f060195;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060196;

  public static final int material_slider_inactive_track_color = 0x7f060197;

  public static final int material_slider_thumb_color = 0x7f060198;

  public static final int material_timepicker_button_background = 0x7f060199;

  public static final int material_timepicker_button_stroke = 0x7f06019a;

  public static final int material_timepicker_clock_text_color = 0x7f06019b;

  public static final int material_timepicker_clockface = 0x7f06019c;

  public static final int material_timepicker_modebutton_tint = 0x7f06019d;

  public static final int menu_selected = 0x7f0601a0;

  public static final int metal = 0x7f0601a2;

  /**
   * mtrl_btn_bg_color_selector at 0x7f0601b4 follows metal at 0x7f0601a2, a difference of 0x12
   * (18), and the mtrl_ entries then run on without a break to 0x7f0601e6.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0601b4;

  public static final int mtrl_btn_ripple_color = 0x7f0601b5;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0601b6;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601b7;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601b8;

  public static final int mtrl_btn_text_color_disabled = 0x7f0601b9;

  public static final int mtrl_btn_text_color_selector = 0x7f0601ba;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0601bb;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0601bc;

  public static final int mtrl_calendar_selected_range = 0x7f0601bd;

  public static final int mtrl_card_view_foreground = 0x7f0601be;

  public static final int mtrl_card_view_ripple = 0x7f0601bf;

  public static final int mtrl_chip_background_color = 0x7f0601c0;

  public static final int mtrl_chip_close_icon_tint = 0x7f0601c1;

  public static final int mtrl_chip_surface_color = 0x7f0601c2;

  public static final int mtrl_chip_text_color = 0x7f0601c3;

  public static final int mtrl_choice_chip_background_color = 0x7f0601c4;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0601c5;

  public static final int mtrl_choice_chip_text_color = 0x7f0601c6;

  public static final int mtrl_error = 0x7f0601c7;

  public static final int mtrl_fab_bg_color_selector = 0x7f0601c8;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0601c9;

  public static final int mtrl_fab_ripple_color = 0x7f0601ca;

  public static final int mtrl_filled_background_color = 0x7f0601cb;

  public static final int mtrl_filled_icon_tint = 0x7f0601cc;

  public static final int mtrl_filled_stroke_color = 0x7f0601cd;

  public static final int mtrl_indicator_text_color = 0x7f0601ce;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0601cf;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0601d0;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0601d1;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0601d2;

  public static final int mtrl_navigation_item_background_color = 0x7f0601d3;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0601d4;

  public static final int mtrl_navigation_item_text_color = 0x7f0601d5;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601d6;

  public static final int mtrl_on_surface_ripple_color = 0x7f0601d7;

  public static final int mtrl_outlined_icon_tint = 0x7f0601d8;

  public static final int mtrl_outlined_stroke_color = 0x7f0601d9;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0601da;

  public static final int mtrl_scrim_color = 0x7f0601db;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0601dc;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0601dd;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601de;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601df;

  public static final int mtrl_tabs_ripple_color = 0x7f0601e0;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0601e1;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601e2;

  public static final int mtrl_textinput_disabled_color = 0x7f0601e3;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601e4;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601e5;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601e6;

  /**
   * news_hardpaywall_icon is 0x7f0601e8, one past 0x7f0601e7, which no field here uses.
   */
  public static final int news_hardpaywall_icon = 0x7f0601e8;

  public static final int news_pos_brand_2_neg_text_40 = 0x7f0601e9;

  public static final int news_pos_text_10_neg_text_40 = 0x7f0601ea;

  public static final int news_pos_text_20_neg_text_40 = 0x7f0601eb;

  public static final int news_pos_text_highlight_40_neg_text_40 = 0x7f0601ec;

  public static final int news_pos_text_label_live_neg_text_40 = 0x7f0601ed;

  public static final int news_pos_text_label_live_neg_transparent = 0x7f0601ee;

  public static final int news_pos_text_label_paid_neg_text_40 = 0x7f0601ef;

  public static final int news_section = 0x7f0601f0;

  public static final int news_teaser_background = 0x7f0601f1;

  public static final int news_teaser_group_divider = 0x7f0601f2;

  public static final int news_teaser_group_divider_highlight = 0x7f0601f3;

  public static final int news_teaser_group_tail_divider = 0x7f0601f4;

  public static final int news_teaser_info_save_icon = 0x7f0601f5;

  public static final int news_teaser_info_unsave_icon = 0x7f0601f6;

  public static final int news_teaser_live_indicator_pulser = 0x7f0601f7;

  public static final int news_teaser_live_indicator_text = 0x7f0601f8;

  public static final int notification_action_color_filter = 0x7f0601fa;

  public static final int notification_icon_bg_color = 0x7f0601fb;

  public static final int notification_material_background_media_default_color = 0x7f0601fc;

  public static final int old_gray = 0x7f0601fe;

  public static final int old_gray_alpha = 0x7f0601ff;

  public static final int personal_plus_mark_circle_fill_color = 0x7f060204;

  public static final int primary_dark_material_dark = 0x7f060208;

  public static final int primary_dark_material_light = 0x7f060209;

  public static final int primary_material_dark = 0x7f06020a;

  public static final int primary_material_light = 0x7f06020b;

  public static final int primary_text_default_material_dark = 0x7f06020c;

  public static final int primary_text_default_material_light = 0x7f06020d;

  public static final int primary_text_disabled_material_dark = 0x7f06020e;

  public static final int primary_text_disabled_material_light = 0x7f06020f;

  public static final int radiobutton_themeable_attribute_color = 0x7f060212;

  /**
   * richieCommonCustomTabSecondaryToolbarColor comes after radiobutton_themeable_attribute_color
   * and before ripple_material_dark. Against ripple_*, the names share "ri", and then 'c' (0x63)
   * sorts before 'p' (0x70).
   */
  public static final int richieCommonCustomTabSecondaryToolbarColor = 0x7f060213;

  public static final int richieCommonCustomTabToolbarColor = 0x7f060214;

  public static final int ripple_material_dark = 0x7f060215;

  public static final int ripple_material_light = 0x7f060216;

  public static final int scroll_shadow_color = 0x7f060218;

  public static final int scrollbar = 0x7f060219;

  public static final int secondary_text_default_material_dark = 0x7f06021a;

  public static final int secondary_text_default_material_light = 0x7f06021b;

  public static final int secondary_text_disabled_material_dark = 0x7f06021c;

  public static final int secondary_text_disabled_material_light = 0x7f06021d;

  /**
   * silver at 0x7f060224 follows secondary_text_disabled_material_light at 0x7f06021d, a
   * difference of 7. From here the snap_ entries run on without a break up to 0x7f0602ad.
   */
  public static final int silver = 0x7f060224;

  public static final int snap_button_disabled = 0x7f060225;

  public static final int snap_button_pressed = 0x7f060226;

  public static final int snap_button_ripple = 0x7f060227;

  public static final int snap_button_text_default = 0x7f060228;

  public static final int snap_button_text_default_day_night_mode = 0x7f060229;

  public static final int snap_button_text_disabled = 0x7f06022a;

  public static final int snap_button_text_pressed = 0x7f06022b;

  public static final int snap_color_bg_footer = 0x7f06022c;

  public static final int snap_color_bg_highlight = 0x7f06022d;

  public static final int snap_color_bg_main = 0x7f06022e;

  public static final int snap_color_bg_negative = 0x7f06022f;

  public static final int snap_color_bg_negative_20 = 0x7f060230;

  public static final int snap_color_bg_positive = 0x7f060231;

  public static final int snap_color_blockquote = 0x7f060232;

  public static final int snap_color_bottommenu_active = 0x7f060233;

  public static final int snap_color_bottommenu_bg = 0x7f060234;

  public static final int snap_color_bottommenu_divider = 0x7f060235;

  public static final int snap_color_bottommenu_rest = 0x7f060236;

  public static final int snap_color_brand_1 = 0x7f060237;

  public static final int snap_color_brand_2 = 0x7f060238;

  /**
   * snap_color_brand_2_85 (0x7f060239) sits between snap_color_brand_2 and snap_color_brand_3,
   * because a name that extends another sorts right after it.
   */
  public static final int snap_color_brand_2_85 = 0x7f060239;

  public static final int snap_color_brand_3 = 0x7f06023a;

  public static final int snap_color_brand_4 = 0x7f06023b;

  public static final int snap_color_brand_black = 0x7f06023c;

  public static final int snap_color_brand_black_80 = 0x7f06023d;

  public static final int snap_color_button = 0x7f06023e;

  public static final int snap_color_button_active_10 = 0x7f06023f;

  public static final int snap_color_button_active_20 = 0x7f060240;

  public static final int snap_color_button_active_50 = 0x7f060241;

  public static final int snap_color_button_border = 0x7f060242;

  public static final int snap_color_button_focus = 0x7f060243;

  public static final int snap_color_button_header = 0x7f060244;

  public static final int snap_color_button_inactive = 0x7f060245;

  public static final int snap_color_button_neg = 0x7f060246;

  public static final int snap_color_button_neg_active = 0x7f060247;

  public static final int snap_color_button_secondary_focus = 0x7f060248;

  public static final int snap_color_button_stroke = 0x7f060249;

  public static final int snap_color_button_tertiary = 0x7f06024a;

  public static final int snap_color_citation_mark = 0x7f06024b;

  public static final int snap_color_dialog_bg = 0x7f06024c;

  public static final int snap_color_dialog_button = 0x7f06024d;

  public static final int snap_color_divider_1 = 0x7f06024e;

  public static final int snap_color_divider_2 = 0x7f06024f;

  public static final int snap_color_divider_3 = 0x7f060250;

  public static final int snap_color_divider_4 = 0x7f060251;

  public static final int snap_color_factbox_bg = 0x7f060252;

  public static final int snap_color_function_active = 0x7f060253;

  public static final int snap_color_function_off = 0x7f060254;

  public static final int snap_color_function_off_text = 0x7f060255;

  public static final int snap_color_function_on = 0x7f060256;

  public static final int snap_color_function_on_icon = 0x7f060257;

  public static final int snap_color_function_on_text = 0x7f060258;

  public static final int snap_color_function_secondary = 0x7f060259;

  public static final int snap_color_header = 0x7f06025a;

  public static final int snap_color_header_article_page = 0x7f06025b;

  public static final int snap_color_header_bg = 0x7f06025c;

  public static final int snap_color_header_bg_dark = 0x7f06025d;

  public static final int snap_color_header_main = 0x7f06025e;

  public static final int snap_color_label_ad = 0x7f06025f;

  public static final int snap_color_label_factbox = 0x7f060260;

  public static final int snap_color_label_live = 0x7f060261;

  public static final int snap_color_label_subscriber = 0x7f060262;

  public static final int snap_color_label_tag = 0x7f060263;

  public static final int snap_color_label_theme = 0x7f060264;

  public static final int snap_color_label_video = 0x7f060265;

  public static final int snap_color_list_item_control_check_background = 0x7f060266;

  public static final int snap_color_list_subtitle_10 = 0x7f060267;

  public static final int snap_color_list_subtitle_20 = 0x7f060268;

  public static final int snap_color_listitem_arrow = 0x7f060269;

  public static final int snap_color_listitem_bg = 0x7f06026a;

  public static final int snap_color_listitem_control = 0x7f06026b;

  public static final int snap_color_listitem_divider = 0x7f06026c;

  public static final int snap_color_listitem_slider = 0x7f06026d;

  public static final int snap_color_listitem_subtitle_bg = 0x7f06026e;

  public static final int snap_color_menu_title_bg = 0x7f06026f;

  public static final int snap_color_native_ad_1 = 0x7f060270;

  public static final int snap_color_native_ad_2 = 0x7f060271;

  public static final int snap_color_native_ad_vignette_1 = 0x7f060272;

  public static final int snap_color_native_ad_vignette_2 = 0x7f060273;

  public static final int snap_color_native_ad_vignette_text = 0x7f060274;

  public static final int snap_color_navigation_highlight = 0x7f060275;

  public static final int snap_color_navigation_indicator = 0x7f060276;

  public static final int snap_color_notification = 0x7f060277;

  public static final int snap_color_onboarding_location_icon_pin = 0x7f060278;

  public static final int snap_color_overlay = 0x7f060279;

  public static final int snap_color_radiobutton = 0x7f06027a;

  public static final int snap_color_radiobutton_selected = 0x7f06027b;

  public static final int snap_color_sidemenu_header = 0x7f06027c;

  public static final int snap_color_sidemenu_header_bg = 0x7f06027d;

  /**
   * The six snap_color_storylogo_NN values take 0x7f06027e through 0x7f060283 in steps of one, and
   * _fallback follows at 0x7f060284. Choosing one by a number is safest through an explicit table
   * of these fields, because the step of one holds only while no name sorts between them.
   */
  public static final int snap_color_storylogo_10 = 0x7f06027e;

  public static final int snap_color_storylogo_20 = 0x7f06027f;

  public static final int snap_color_storylogo_30 = 0x7f060280;

  public static final int snap_color_storylogo_40 = 0x7f060281;

  public static final int snap_color_storylogo_50 = 0x7f060282;

  public static final int snap_color_storylogo_60 = 0x7f060283;

  public static final int snap_color_storylogo_fallback = 0x7f060284;

  public static final int snap_color_sub_brand_1 = 0x7f060285;

  public static final int snap_color_sub_brand_2 = 0x7f060286;

  public static final int snap_color_sub_brand_3 = 0x7f060287;

  public static final int snap_color_sub_brand_4 = 0x7f060288;

  public static final int snap_color_success = 0x7f060289;

  public static final int snap_color_success_active = 0x7f06028a;

  public static final int snap_color_tab = 0x7f06028b;

  public static final int snap_color_tab_active = 0x7f06028c;

  public static final int snap_color_tab_active_bg = 0x7f06028d;

  public static final int snap_color_tab_bg = 0x7f06028e;

  /**
   * snap_color_text_10 through snap_color_text_50 are 0x7f06028f through 0x7f060293. The next
   * name, snap_color_text_body_highlight, gets 0x7f060294 because 'b' sorts after every digit.
   */
  public static final int snap_color_text_10 = 0x7f06028f;

  public static final int snap_color_text_20 = 0x7f060290;

  public static final int snap_color_text_30 = 0x7f060291;

  public static final int snap_color_text_40 = 0x7f060292;

  public static final int snap_color_text_50 = 0x7f060293;

  public static final int snap_color_text_body_highlight = 0x7f060294;

  public static final int snap_color_text_button_10 = 0x7f060295;

  public static final int snap_color_text_button_20 = 0x7f060296;

  public static final int snap_color_text_button_30 = 0x7f060297;

  public static final int snap_color_text_button_50 = 0x7f060298;

  public static final int snap_color_text_highlight_10 = 0x7f060299;

  public static final int snap_color_text_highlight_20 = 0x7f06029a;

  public static final int snap_color_text_highlight_30 = 0x7f06029b;

  public static final int snap_color_text_highlight_40 = 0x7f06029c;

  public static final int snap_color_text_highlight_50 = 0x7f06029d;

  public static final int snap_color_text_label_live = 0x7f06029e;

  public static final int snap_color_text_label_paid = 0x7f06029f;

  public static final int snap_color_text_secondary = 0x7f0602a0;

  public static final int snap_color_text_underline = 0x7f0602a1;

  public static final int snap_color_ticker_bg_10 = 0x7f0602a2;

  public static final int snap_color_ticker_bg_20 = 0x7f0602a3;

  public static final int snap_color_ticker_stock_00 = 0x7f0602a4;

  public static final int snap_color_ticker_stock_10 = 0x7f0602a5;

  public static final int snap_color_ticker_stock_20 = 0x7f0602a6;

  public static final int snap_color_ticker_text_10 = 0x7f0602a7;

  public static final int snap_color_ticker_text_20 = 0x7f0602a8;

  public static final int snap_color_tooltip_bg = 0x7f0602a9;

  public static final int snap_color_vignette_big = 0x7f0602aa;

  public static final int snap_color_vignette_small = 0x7f0602ab;

  public static final int snap_color_warning = 0x7f0602ac;

  public static final int snap_color_warning_active = 0x7f0602ad;

  /**
   * snow at 0x7f0602af skips 0x7f0602ae, which no field here uses; snap_color_warning_active just
   * before it is 0x7f0602ad.
   */
  public static final int snow = 0x7f0602af;

  public static final int steel = 0x7f0602b0;

  public static final int switch_thumb_disabled_material_dark = 0x7f0602b1;

  public static final int switch_thumb_disabled_material_light = 0x7f0602b2;

  public static final int switch_thumb_material_dark = 0x7f0602b3;

  public static final int switch_thumb_material_light = 0x7f0602b4;

  public static final int switch_thumb_normal_material_dark = 0x7f0602b5;

  public static final int switch_thumb_normal_material_light = 0x7f0602b6;

  /**
   * These two test_ entries are ordinary public constants like the rest, at 0x7f0602b7 and
   * 0x7f0602b8, and any class can read them.
   */
  public static final int test_mtrl_calendar_day = 0x7f0602b7;

  public static final int test_mtrl_calendar_day_selected = 0x7f0602b8;

  public static final int text_shadow = 0x7f0602b9;

  public static final int tooltip_background_dark = 0x7f0602bf;

  public static final int tooltip_background_light = 0x7f0602c0;

  /**
   * transparent is an identifier like every other field here, 0x7f0602c2, not the color value 0.
   * The color it refers to comes only from resolving it through Resources.
   */
  public static final int transparent = 0x7f0602c2;

  /**
   * white through white30 are the last four values, 0x7f0602c5 to 0x7f0602c8; white30 is the
   * highest value in the class.
   */
  public static final int white = 0x7f0602c5;

  public static final int white10 = 0x7f0602c6;

  public static final int white15 = 0x7f0602c7;

  public static final int white30 = 0x7f0602c8;

  /**
   * This private constructor takes the place of Java's implicit public default constructor, so new
   * R$color() does not compile outside this class. Every member is static, so no instance is ever
   * needed.
   */
  private R$color() {}
}
