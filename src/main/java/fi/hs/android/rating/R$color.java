/*
 * Maps color resource names to the integer ids that the Android resource system uses to look
 * colors up at run time. Every member is a public static final int, so the class holds no state
 * and needs no call order. A caller reads a field and hands the id to a resource lookup, which
 * returns the real color. All ids share the high half 0x7f05 and differ only in their low 16 bits.
 * Those low bits rise down the file as the names rise in character-code order.
 */
package fi.hs.android.rating;

/**
 * Each value follows the Android resource id layout. The top byte is the package (0x7f here), the
 * next byte is the resource type (the same for every field in this class), and the low two bytes
 * are the entry index. For black, 0x7f05003f splits into package 0x7f, type 0x05 and entry 0x003f,
 * which is 63. Every field is a compile-time constant, so the Java compiler copies the number into
 * each class that reads it. A changed value therefore reaches only callers that are recompiled.
 */
public final class R$color {
  /**
   * NOT_DEFINED holds entry 0 of this type, 0x7f050000, which is a valid nonzero id and not 0. A
   * check such as id == 0 will not treat it as absent. Code that must tell it apart has to compare
   * against this field itself.
   */
  public static final int NOT_DEFINED = 0x7f050000;

  public static final int TODO = 0x7f050001;

  public static final int TODO2 = 0x7f050002;

  /**
   * Values climb one entry at a time along a run of sorted names. This name gets 0x7f050003, and
   * its _light twin on the next field gets 0x7f050004 because 'd' sorts before 'l'. Code should
   * still name the field rather than add offsets, since the runs break at gaps further down.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050003;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f050004;

  public static final int abc_btn_colored_borderless_text_material = 0x7f050005;

  public static final int abc_btn_colored_text_material = 0x7f050006;

  public static final int abc_color_highlight_material = 0x7f050007;

  public static final int abc_decor_view_status_guard = 0x7f050008;

  public static final int abc_decor_view_status_guard_light = 0x7f050009;

  public static final int abc_hint_foreground_material_dark = 0x7f05000a;

  public static final int abc_hint_foreground_material_light = 0x7f05000b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f05000c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f05000d;

  public static final int abc_primary_text_material_dark = 0x7f05000e;

  public static final int abc_primary_text_material_light = 0x7f05000f;

  /**
   * A name that is a prefix of another sorts first. So the bare abc_search_url_text takes
   * 0x7f050010, the lowest id of its group of four, ahead of _normal, _pressed and _selected at
   * 0x11 to 0x13.
   */
  public static final int abc_search_url_text = 0x7f050010;

  public static final int abc_search_url_text_normal = 0x7f050011;

  public static final int abc_search_url_text_pressed = 0x7f050012;

  public static final int abc_search_url_text_selected = 0x7f050013;

  public static final int abc_secondary_text_material_dark = 0x7f050014;

  public static final int abc_secondary_text_material_light = 0x7f050015;

  public static final int abc_tint_btn_checkable = 0x7f050016;

  public static final int abc_tint_default = 0x7f050017;

  public static final int abc_tint_edittext = 0x7f050018;

  public static final int abc_tint_seek_thumb = 0x7f050019;

  public static final int abc_tint_spinner = 0x7f05001a;

  public static final int abc_tint_switch_track = 0x7f05001b;

  /**
   * The _dark and _light forms are distinct, adjacent ids (0x1c and 0x1d in the low bits).
   * Choosing a theme variant therefore means choosing the field, not adjusting the number.
   */
  public static final int accent_material_dark = 0x7f05001c;

  public static final int accent_material_light = 0x7f05001d;

  public static final int advertorial_survey_invitation_bg = 0x7f05001e;

  public static final int androidx_core_ripple_material_light = 0x7f05001f;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f050020;

  /**
   * The value jumps from 0x7f050020 on the line above to 0x7f050022 here, so entry 0x21 has no
   * field in this class. A field's id cannot be worked out by counting lines.
   */
  public static final int audio_unnamed1 = 0x7f050022;

  /**
   * The sequence jumps again here, from 0x22 to 0x39. The 22 entries 0x23 through 0x38 have no
   * field.
   */
  public static final int background_floating_material_dark = 0x7f050039;

  public static final int background_floating_material_light = 0x7f05003a;

  public static final int background_material_dark = 0x7f05003b;

  public static final int background_material_light = 0x7f05003c;

  public static final int banner_gradient_black = 0x7f05003d;

  public static final int base_text_color = 0x7f05003e;

  /**
   * black and its numbered forms run from 0x7f05003f to 0x7f050047, nine ids for nine fields.
   * Every suffix has two digits, so text order matches numeric order. For example, black03 gets
   * the lower id than black10 because '0' sorts before '1'.
   */
  public static final int black = 0x7f05003f;

  public static final int black03 = 0x7f050040;

  public static final int black10 = 0x7f050041;

  public static final int black15 = 0x7f050042;

  public static final int black20 = 0x7f050043;

  public static final int black25 = 0x7f050044;

  public static final int black30 = 0x7f050045;

  public static final int black40 = 0x7f050046;

  public static final int black85 = 0x7f050047;

  /**
   * brand is 0x7f0500d0, and the field above it, black85, is 0x7f050047. The 136 entries 0x48
   * through 0xcf have no field here, which is the widest gap in the file.
   */
  public static final int brand = 0x7f0500d0;

  public static final int bright_foreground_disabled_material_dark = 0x7f0500d1;

  public static final int bright_foreground_disabled_material_light = 0x7f0500d2;

  public static final int bright_foreground_inverse_material_dark = 0x7f0500d3;

  public static final int bright_foreground_inverse_material_light = 0x7f0500d4;

  public static final int bright_foreground_material_dark = 0x7f0500d5;

  public static final int bright_foreground_material_light = 0x7f0500d6;

  public static final int browser_actions_bg_grey = 0x7f0500d7;

  public static final int browser_actions_divider_color = 0x7f0500d8;

  public static final int browser_actions_text_color = 0x7f0500d9;

  public static final int browser_actions_title_color = 0x7f0500da;

  /**
   * The low bits jump from 0xda to 0xe0 here, and from 0xe4 to 0xec at the cardview fields.
   * Adjacent lines are not always adjacent ids.
   */
  public static final int button_light_gray = 0x7f0500e0;

  public static final int button_material_dark = 0x7f0500e1;

  public static final int button_material_light = 0x7f0500e2;

  public static final int button_pressed_border_gray = 0x7f0500e3;

  public static final int button_pressed_gray = 0x7f0500e4;

  public static final int cardview_dark_background = 0x7f0500ec;

  public static final int cardview_light_background = 0x7f0500ed;

  public static final int cardview_shadow_end_color = 0x7f0500ee;

  public static final int cardview_shadow_start_color = 0x7f0500ef;

  public static final int checkbox_themeable_attribute_color = 0x7f050105;

  public static final int coal = 0x7f050107;

  /**
   * These names mix upper and lower case. 'A' and 'P' sort before '_', so colorAccent,
   * colorPrimaryDark and colorPrimaryTransparent take 0x7f050108 to 0x7f05010a.
   * color_selector_text_10_text_40 comes after them at 0x7f05010b.
   */
  public static final int colorAccent = 0x7f050108;

  public static final int colorPrimaryDark = 0x7f050109;

  public static final int colorPrimaryTransparent = 0x7f05010a;

  public static final int color_selector_text_10_text_40 = 0x7f05010b;

  /**
   * The eleven common_google_signin_btn fields fill the unbroken range 0x7f05011e to 0x7f050128.
   * Each bare _dark or _light name sorts ahead of its _default, _disabled, _focused and _pressed
   * forms, and _tint sorts last.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f05011e;

  public static final int common_google_signin_btn_text_dark_default = 0x7f05011f;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f050120;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f050121;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f050122;

  public static final int common_google_signin_btn_text_light = 0x7f050123;

  public static final int common_google_signin_btn_text_light_default = 0x7f050124;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f050125;

  public static final int common_google_signin_btn_text_light_focused = 0x7f050126;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f050127;

  public static final int common_google_signin_btn_tint = 0x7f050128;

  public static final int default_circle_indicator_fill_color = 0x7f05012c;

  public static final int default_circle_indicator_page_color = 0x7f05012d;

  public static final int default_circle_indicator_stroke_color = 0x7f05012e;

  public static final int design_bottom_navigation_shadow_color = 0x7f05012f;

  public static final int design_box_stroke_color = 0x7f050130;

  /**
   * The design_dark_default_color_ and design_default_color_ sets each hold the same 13 suffixes
   * in the same order. Matching suffixes therefore differ by 13; for example, error is 0x132 in
   * the dark set and 0x13f in the other. That gap only follows from the sort, so callers should
   * name the field they want.
   */
  public static final int design_dark_default_color_background = 0x7f050131;

  public static final int design_dark_default_color_error = 0x7f050132;

  public static final int design_dark_default_color_on_background = 0x7f050133;

  public static final int design_dark_default_color_on_error = 0x7f050134;

  public static final int design_dark_default_color_on_primary = 0x7f050135;

  public static final int design_dark_default_color_on_secondary = 0x7f050136;

  public static final int design_dark_default_color_on_surface = 0x7f050137;

  public static final int design_dark_default_color_primary = 0x7f050138;

  public static final int design_dark_default_color_primary_dark = 0x7f050139;

  public static final int design_dark_default_color_primary_variant = 0x7f05013a;

  public static final int design_dark_default_color_secondary = 0x7f05013b;

  public static final int design_dark_default_color_secondary_variant = 0x7f05013c;

  public static final int design_dark_default_color_surface = 0x7f05013d;

  public static final int design_default_color_background = 0x7f05013e;

  public static final int design_default_color_error = 0x7f05013f;

  public static final int design_default_color_on_background = 0x7f050140;

  public static final int design_default_color_on_error = 0x7f050141;

  public static final int design_default_color_on_primary = 0x7f050142;

  public static final int design_default_color_on_secondary = 0x7f050143;

  public static final int design_default_color_on_surface = 0x7f050144;

  public static final int design_default_color_primary = 0x7f050145;

  public static final int design_default_color_primary_dark = 0x7f050146;

  public static final int design_default_color_primary_variant = 0x7f050147;

  public static final int design_default_color_secondary = 0x7f050148;

  public static final int design_default_color_secondary_variant = 0x7f050149;

  public static final int design_default_color_surface = 0x7f05014a;

  public static final int design_error = 0x7f05014b;

  public static final int design_fab_shadow_end_color = 0x7f05014c;

  public static final int design_fab_shadow_mid_color = 0x7f05014d;

  public static final int design_fab_shadow_start_color = 0x7f05014e;

  public static final int design_fab_stroke_end_inner_color = 0x7f05014f;

  public static final int design_fab_stroke_end_outer_color = 0x7f050150;

  public static final int design_fab_stroke_top_inner_color = 0x7f050151;

  public static final int design_fab_stroke_top_outer_color = 0x7f050152;

  public static final int design_icon_tint = 0x7f050153;

  public static final int design_snackbar_background_color = 0x7f050154;

  public static final int dim_foreground_disabled_material_dark = 0x7f050155;

  public static final int dim_foreground_disabled_material_light = 0x7f050156;

  public static final int dim_foreground_material_dark = 0x7f050157;

  public static final int dim_foreground_material_light = 0x7f050158;

  public static final int disabled_switch_track = 0x7f050159;

  /**
   * disabled_switch_track is 0x159 and this field is 0x15b, so 0x15a has no field. The next field
   * after the error pair, foreground_material_dark, jumps to 0x165.
   */
  public static final int error_color_material_dark = 0x7f05015b;

  public static final int error_color_material_light = 0x7f05015c;

  public static final int foreground_material_dark = 0x7f050165;

  public static final int foreground_material_light = 0x7f050166;

  public static final int gray_text_color = 0x7f050167;

  public static final int highlighted_text_material_dark = 0x7f050168;

  public static final int highlighted_text_material_light = 0x7f050169;

  public static final int hs_blue = 0x7f05016a;

  public static final int hs_dark_blue = 0x7f05016b;

  public static final int image_binding_placeholder_color = 0x7f05016c;

  public static final int iron = 0x7f05016d;

  public static final int light_grey = 0x7f050175;

  public static final int material_blue_grey_800 = 0x7f05017c;

  public static final int material_blue_grey_900 = 0x7f05017d;

  public static final int material_blue_grey_950 = 0x7f05017e;

  public static final int material_cursor_color = 0x7f05017f;

  public static final int material_deep_teal_200 = 0x7f050180;

  public static final int material_deep_teal_500 = 0x7f050181;

  public static final int material_grey_100 = 0x7f050182;

  public static final int material_grey_300 = 0x7f050183;

  /**
   * material_grey_50 sorts after material_grey_300 because the suffixes compare as text and '5'
   * follows '3'. It takes 0x7f050184, between 300 at 0x183 and 600 at 0x185, so these ids are not
   * ordered by the numeric suffix.
   */
  public static final int material_grey_50 = 0x7f050184;

  public static final int material_grey_600 = 0x7f050185;

  public static final int material_grey_800 = 0x7f050186;

  public static final int material_grey_850 = 0x7f050187;

  public static final int material_grey_900 = 0x7f050188;

  /**
   * The material_on_ fields take ten ids, 0x189 to 0x192. Each of background, primary and surface
   * has three forms, in the order _disabled, _emphasis_high_type, _emphasis_medium, because 'd'
   * sorts before 'e' and 'h' before 'm'. Only surface has a fourth form, _stroke, which sorts last
   * at 0x192.
   */
  public static final int material_on_background_disabled = 0x7f050189;

  public static final int material_on_background_emphasis_high_type = 0x7f05018a;

  public static final int material_on_background_emphasis_medium = 0x7f05018b;

  public static final int material_on_primary_disabled = 0x7f05018c;

  public static final int material_on_primary_emphasis_high_type = 0x7f05018d;

  public static final int material_on_primary_emphasis_medium = 0x7f05018e;

  public static final int material_on_surface_disabled = 0x7f05018f;

  public static final int material_on_surface_emphasis_high_type = 0x7f050190;

  public static final int material_on_surface_emphasis_medium = 0x7f050191;

  public static final int material_on_surface_stroke = 0x7f050192;

  public static final int material_slider_active_tick_marks_color = 0x7f050193;

  public static final int material_slider_active_track_color = 0x7f050194;

  public static final int material_slider_halo_color = 0x7f050195;

  public static final int material_slider_inactive_tick_marks_color = 0x7f050196;

  public static final int material_slider_inactive_track_color = 0x7f050197;

  public static final int material_slider_thumb_color = 0x7f050198;

  public static final int material_timepicker_button_background = 0x7f050199;

  public static final int material_timepicker_button_stroke = 0x7f05019a;

  public static final int material_timepicker_clock_text_color = 0x7f05019b;

  public static final int material_timepicker_clockface = 0x7f05019c;

  public static final int material_timepicker_modebutton_tint = 0x7f05019d;

  public static final int menu_selected = 0x7f0501a0;

  public static final int metal = 0x7f0501a2;

  /**
   * The mtrl_ run is 51 fields with no breaks, from 0x7f0501b4 to 0x7f0501e6. It starts after a
   * gap of 17 entries following metal at 0x1a2.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0501b4;

  public static final int mtrl_btn_ripple_color = 0x7f0501b5;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0501b6;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0501b7;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0501b8;

  public static final int mtrl_btn_text_color_disabled = 0x7f0501b9;

  public static final int mtrl_btn_text_color_selector = 0x7f0501ba;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0501bb;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0501bc;

  public static final int mtrl_calendar_selected_range = 0x7f0501bd;

  public static final int mtrl_card_view_foreground = 0x7f0501be;

  public static final int mtrl_card_view_ripple = 0x7f0501bf;

  public static final int mtrl_chip_background_color = 0x7f0501c0;

  public static final int mtrl_chip_close_icon_tint = 0x7f0501c1;

  public static final int mtrl_chip_surface_color = 0x7f0501c2;

  public static final int mtrl_chip_text_color = 0x7f0501c3;

  public static final int mtrl_choice_chip_background_color = 0x7f0501c4;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0501c5;

  public static final int mtrl_choice_chip_text_color = 0x7f0501c6;

  public static final int mtrl_error = 0x7f0501c7;

  public static final int mtrl_fab_bg_color_selector = 0x7f0501c8;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0501c9;

  public static final int mtrl_fab_ripple_color = 0x7f0501ca;

  public static final int mtrl_filled_background_color = 0x7f0501cb;

  public static final int mtrl_filled_icon_tint = 0x7f0501cc;

  public static final int mtrl_filled_stroke_color = 0x7f0501cd;

  public static final int mtrl_indicator_text_color = 0x7f0501ce;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0501cf;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0501d0;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0501d1;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0501d2;

  public static final int mtrl_navigation_item_background_color = 0x7f0501d3;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0501d4;

  public static final int mtrl_navigation_item_text_color = 0x7f0501d5;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0501d6;

  public static final int mtrl_on_surface_ripple_color = 0x7f0501d7;

  public static final int mtrl_outlined_icon_tint = 0x7f0501d8;

  public static final int mtrl_outlined_stroke_color = 0x7f0501d9;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0501da;

  public static final int mtrl_scrim_color = 0x7f0501db;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0501dc;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0501dd;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0501de;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0501df;

  public static final int mtrl_tabs_ripple_color = 0x7f0501e0;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0501e1;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0501e2;

  public static final int mtrl_textinput_disabled_color = 0x7f0501e3;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0501e4;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0501e5;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0501e6;

  /**
   * The values jump from 0x1e6 to 0x1fa here, so 19 entries before this field have no field in the
   * class.
   */
  public static final int notification_action_color_filter = 0x7f0501fa;

  public static final int notification_icon_bg_color = 0x7f0501fb;

  public static final int notification_material_background_media_default_color = 0x7f0501fc;

  /**
   * old_gray and old_gray_alpha are separate entries, 0x1fe and 0x1ff. The _alpha form is its own
   * resource and cannot be produced from old_gray's id.
   */
  public static final int old_gray = 0x7f0501fe;

  public static final int old_gray_alpha = 0x7f0501ff;

  public static final int personal_plus_mark_circle_fill_color = 0x7f050204;

  public static final int primary_dark_material_dark = 0x7f050208;

  public static final int primary_dark_material_light = 0x7f050209;

  public static final int primary_material_dark = 0x7f05020a;

  public static final int primary_material_light = 0x7f05020b;

  public static final int primary_text_default_material_dark = 0x7f05020c;

  public static final int primary_text_default_material_light = 0x7f05020d;

  public static final int primary_text_disabled_material_dark = 0x7f05020e;

  public static final int primary_text_disabled_material_light = 0x7f05020f;

  public static final int radiobutton_themeable_attribute_color = 0x7f050212;

  public static final int richieCommonCustomTabSecondaryToolbarColor = 0x7f050213;

  public static final int richieCommonCustomTabToolbarColor = 0x7f050214;

  public static final int ripple_material_dark = 0x7f050215;

  public static final int ripple_material_light = 0x7f050216;

  /**
   * scroll_shadow_color sorts before scrollbar because '_' (0x5F) is lower than 'b'. It therefore
   * takes 0x218 and scrollbar takes 0x219.
   */
  public static final int scroll_shadow_color = 0x7f050218;

  public static final int scrollbar = 0x7f050219;

  public static final int secondary_text_default_material_dark = 0x7f05021a;

  public static final int secondary_text_default_material_light = 0x7f05021b;

  public static final int secondary_text_disabled_material_dark = 0x7f05021c;

  public static final int secondary_text_disabled_material_light = 0x7f05021d;

  public static final int silver = 0x7f050224;

  /**
   * The snap_color_ fields are the largest run in the class: 130 fields on unbroken ids from
   * 0x7f05022c to 0x7f0502ad. Their names still sort by character code, so numbered suffixes are
   * ordered as text within the run.
   */
  public static final int snap_color_bg_footer = 0x7f05022c;

  public static final int snap_color_bg_highlight = 0x7f05022d;

  public static final int snap_color_bg_main = 0x7f05022e;

  public static final int snap_color_bg_negative = 0x7f05022f;

  public static final int snap_color_bg_negative_20 = 0x7f050230;

  public static final int snap_color_bg_positive = 0x7f050231;

  public static final int snap_color_blockquote = 0x7f050232;

  public static final int snap_color_bottommenu_active = 0x7f050233;

  public static final int snap_color_bottommenu_bg = 0x7f050234;

  public static final int snap_color_bottommenu_divider = 0x7f050235;

  public static final int snap_color_bottommenu_rest = 0x7f050236;

  public static final int snap_color_brand_1 = 0x7f050237;

  public static final int snap_color_brand_2 = 0x7f050238;

  /**
   * brand_2_85 extends the name brand_2, so it sorts right after it. The three ids run brand_2
   * 0x238, brand_2_85 0x239, brand_3 0x23a.
   */
  public static final int snap_color_brand_2_85 = 0x7f050239;

  public static final int snap_color_brand_3 = 0x7f05023a;

  public static final int snap_color_brand_4 = 0x7f05023b;

  public static final int snap_color_brand_black = 0x7f05023c;

  public static final int snap_color_brand_black_80 = 0x7f05023d;

  public static final int snap_color_button = 0x7f05023e;

  public static final int snap_color_button_active_10 = 0x7f05023f;

  public static final int snap_color_button_active_20 = 0x7f050240;

  public static final int snap_color_button_active_50 = 0x7f050241;

  public static final int snap_color_button_border = 0x7f050242;

  public static final int snap_color_button_focus = 0x7f050243;

  public static final int snap_color_button_header = 0x7f050244;

  public static final int snap_color_button_inactive = 0x7f050245;

  public static final int snap_color_button_neg = 0x7f050246;

  public static final int snap_color_button_neg_active = 0x7f050247;

  public static final int snap_color_button_secondary_focus = 0x7f050248;

  public static final int snap_color_button_stroke = 0x7f050249;

  public static final int snap_color_button_tertiary = 0x7f05024a;

  public static final int snap_color_citation_mark = 0x7f05024b;

  public static final int snap_color_dialog_bg = 0x7f05024c;

  public static final int snap_color_dialog_button = 0x7f05024d;

  public static final int snap_color_divider_1 = 0x7f05024e;

  public static final int snap_color_divider_2 = 0x7f05024f;

  public static final int snap_color_divider_3 = 0x7f050250;

  public static final int snap_color_divider_4 = 0x7f050251;

  public static final int snap_color_factbox_bg = 0x7f050252;

  public static final int snap_color_function_active = 0x7f050253;

  public static final int snap_color_function_off = 0x7f050254;

  public static final int snap_color_function_off_text = 0x7f050255;

  public static final int snap_color_function_on = 0x7f050256;

  public static final int snap_color_function_on_icon = 0x7f050257;

  public static final int snap_color_function_on_text = 0x7f050258;

  public static final int snap_color_function_secondary = 0x7f050259;

  public static final int snap_color_header = 0x7f05025a;

  public static final int snap_color_header_article_page = 0x7f05025b;

  public static final int snap_color_header_bg = 0x7f05025c;

  public static final int snap_color_header_bg_dark = 0x7f05025d;

  public static final int snap_color_header_main = 0x7f05025e;

  public static final int snap_color_label_ad = 0x7f05025f;

  public static final int snap_color_label_factbox = 0x7f050260;

  public static final int snap_color_label_live = 0x7f050261;

  public static final int snap_color_label_subscriber = 0x7f050262;

  public static final int snap_color_label_tag = 0x7f050263;

  public static final int snap_color_label_theme = 0x7f050264;

  public static final int snap_color_label_video = 0x7f050265;

  public static final int snap_color_list_item_control_check_background = 0x7f050266;

  public static final int snap_color_list_subtitle_10 = 0x7f050267;

  public static final int snap_color_list_subtitle_20 = 0x7f050268;

  public static final int snap_color_listitem_arrow = 0x7f050269;

  public static final int snap_color_listitem_bg = 0x7f05026a;

  public static final int snap_color_listitem_control = 0x7f05026b;

  public static final int snap_color_listitem_divider = 0x7f05026c;

  public static final int snap_color_listitem_slider = 0x7f05026d;

  public static final int snap_color_listitem_subtitle_bg = 0x7f05026e;

  public static final int snap_color_menu_title_bg = 0x7f05026f;

  public static final int snap_color_native_ad_1 = 0x7f050270;

  public static final int snap_color_native_ad_2 = 0x7f050271;

  public static final int snap_color_native_ad_vignette_1 = 0x7f050272;

  public static final int snap_color_native_ad_vignette_2 = 0x7f050273;

  public static final int snap_color_native_ad_vignette_text = 0x7f050274;

  public static final int snap_color_navigation_highlight = 0x7f050275;

  public static final int snap_color_navigation_indicator = 0x7f050276;

  public static final int snap_color_notification = 0x7f050277;

  public static final int snap_color_onboarding_location_icon_pin = 0x7f050278;

  public static final int snap_color_overlay = 0x7f050279;

  public static final int snap_color_radiobutton = 0x7f05027a;

  public static final int snap_color_radiobutton_selected = 0x7f05027b;

  public static final int snap_color_sidemenu_header = 0x7f05027c;

  public static final int snap_color_sidemenu_header_bg = 0x7f05027d;

  /**
   * The storylogo ids go 10 through 60 at 0x27e to 0x283, and fallback comes after them at 0x284
   * because digits sort before lowercase letters.
   */
  public static final int snap_color_storylogo_10 = 0x7f05027e;

  public static final int snap_color_storylogo_20 = 0x7f05027f;

  public static final int snap_color_storylogo_30 = 0x7f050280;

  public static final int snap_color_storylogo_40 = 0x7f050281;

  public static final int snap_color_storylogo_50 = 0x7f050282;

  public static final int snap_color_storylogo_60 = 0x7f050283;

  public static final int snap_color_storylogo_fallback = 0x7f050284;

  public static final int snap_color_sub_brand_1 = 0x7f050285;

  public static final int snap_color_sub_brand_2 = 0x7f050286;

  public static final int snap_color_sub_brand_3 = 0x7f050287;

  public static final int snap_color_sub_brand_4 = 0x7f050288;

  public static final int snap_color_success = 0x7f050289;

  public static final int snap_color_success_active = 0x7f05028a;

  public static final int snap_color_tab = 0x7f05028b;

  public static final int snap_color_tab_active = 0x7f05028c;

  public static final int snap_color_tab_active_bg = 0x7f05028d;

  public static final int snap_color_tab_bg = 0x7f05028e;

  public static final int snap_color_text_10 = 0x7f05028f;

  public static final int snap_color_text_20 = 0x7f050290;

  public static final int snap_color_text_30 = 0x7f050291;

  public static final int snap_color_text_40 = 0x7f050292;

  public static final int snap_color_text_50 = 0x7f050293;

  public static final int snap_color_text_body_highlight = 0x7f050294;

  public static final int snap_color_text_button_10 = 0x7f050295;

  public static final int snap_color_text_button_20 = 0x7f050296;

  public static final int snap_color_text_button_30 = 0x7f050297;

  public static final int snap_color_text_button_50 = 0x7f050298;

  public static final int snap_color_text_highlight_10 = 0x7f050299;

  public static final int snap_color_text_highlight_20 = 0x7f05029a;

  public static final int snap_color_text_highlight_30 = 0x7f05029b;

  public static final int snap_color_text_highlight_40 = 0x7f05029c;

  public static final int snap_color_text_highlight_50 = 0x7f05029d;

  public static final int snap_color_text_label_live = 0x7f05029e;

  public static final int snap_color_text_label_paid = 0x7f05029f;

  public static final int snap_color_text_secondary = 0x7f0502a0;

  public static final int snap_color_text_underline = 0x7f0502a1;

  public static final int snap_color_ticker_bg_10 = 0x7f0502a2;

  public static final int snap_color_ticker_bg_20 = 0x7f0502a3;

  /**
   * The _00 suffix belongs to the name only. Its id is 0x7f0502a4, nonzero like every other field
   * here.
   */
  public static final int snap_color_ticker_stock_00 = 0x7f0502a4;

  public static final int snap_color_ticker_stock_10 = 0x7f0502a5;

  public static final int snap_color_ticker_stock_20 = 0x7f0502a6;

  public static final int snap_color_ticker_text_10 = 0x7f0502a7;

  public static final int snap_color_ticker_text_20 = 0x7f0502a8;

  public static final int snap_color_tooltip_bg = 0x7f0502a9;

  public static final int snap_color_vignette_big = 0x7f0502aa;

  public static final int snap_color_vignette_small = 0x7f0502ab;

  public static final int snap_color_warning = 0x7f0502ac;

  public static final int snap_color_warning_active = 0x7f0502ad;

  /**
   * snow is 0x2af, and the snap_color_ run ends at 0x2ad, so 0x2ae has no field in this class.
   */
  public static final int snow = 0x7f0502af;

  public static final int steel = 0x7f0502b0;

  public static final int switch_thumb_disabled_material_dark = 0x7f0502b1;

  public static final int switch_thumb_disabled_material_light = 0x7f0502b2;

  public static final int switch_thumb_material_dark = 0x7f0502b3;

  public static final int switch_thumb_material_light = 0x7f0502b4;

  public static final int switch_thumb_normal_material_dark = 0x7f0502b5;

  public static final int switch_thumb_normal_material_light = 0x7f0502b6;

  public static final int test_mtrl_calendar_day = 0x7f0502b7;

  public static final int test_mtrl_calendar_day_selected = 0x7f0502b8;

  public static final int text_shadow = 0x7f0502b9;

  public static final int tooltip_background_dark = 0x7f0502bf;

  public static final int tooltip_background_light = 0x7f0502c0;

  /**
   * transparent holds the id 0x7f0502c2, not a color value. A method that takes an ARGB int needs
   * the color looked up with this id, not the id itself.
   */
  public static final int transparent = 0x7f0502c2;

  /**
   * white and its numbered forms are the last entries, ending at white30 with 0x7f0502c8, the
   * highest value in the class.
   */
  public static final int white = 0x7f0502c5;

  public static final int white10 = 0x7f0502c6;

  public static final int white15 = 0x7f0502c7;

  public static final int white30 = 0x7f0502c8;

  /**
   * The private constructor blocks instances, and the class is final, so it cannot be subclassed
   * either. Callers can only read the static fields.
   */
  private R$color() {}
}
