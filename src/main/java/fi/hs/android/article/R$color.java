/*
 * Declares a flat table of named int constants for colors, each set once from a literal and never
 * changed. No method reads, builds or changes state at run time, so there is no call order to
 * keep. Field names run in ascending character-code order and the values rise with them, from
 * 2131099648 at the top to 2131100360 at the bottom, a span of 712. The values are not
 * consecutive, so any code that reaches one constant by adding an offset to another would land on
 * the wrong value or on none. Each value appears once, so each name maps to exactly one number and
 * back.
 */
package fi.hs.android.article;

/**
 * Holds constants only. Being final, it cannot be subclassed, and the private constructor at the
 * end keeps it from being instantiated, so the fields are its whole surface. Every field is a
 * public static final int set from a literal, which makes it a compile-time constant: Java copies
 * the number into any class that names it at compile time. After a value here changes, code that
 * was compiled against the old value keeps using it until it is compiled again.
 */
public final class R$color {
    public static final int NOT_DEFINED = 2131099648;
    public static final int TODO = 2131099649;
    public static final int TODO2 = 2131099650;
    /**
     * Names sharing the abc_ prefix form one unbroken run of 25 values, 2131099651 through
     * 2131099675, each one above the last. Within the run, the _dark and _light pairs sort dark
     * first, since 'd' comes before 'l'.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * The accent pair continues the same unbroken run, so up to audio_unnamed1 every value is
     * exactly one more than the one before.
     */
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    public static final int advertorial_survey_invitation_bg = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int article_tags_label = 2131099681;
    public static final int audio_unnamed1 = 2131099682;
    /**
     * First break in the sequence: audio_unnamed1 holds 2131099682 and this entry holds
     * 2131099705, a jump of 23. Lookups must use the named constant and not count forward from an
     * earlier one.
     */
    public static final int background_floating_material_dark = 2131099705;
    public static final int background_floating_material_light = 2131099706;
    public static final int background_material_dark = 2131099707;
    public static final int background_material_light = 2131099708;
    public static final int banner_gradient_black = 2131099709;
    public static final int base_text_color = 2131099710;
    /**
     * The black series sorts by characters, not by the number in the name. black03 comes before
     * black10 because '0' is lower than '1', and black85 comes last only because '8' is the
     * highest leading digit here. A name such as black5 would sort after black40 and before
     * black85.
     */
    public static final int black = 2131099711;
    public static final int black03 = 2131099712;
    public static final int black10 = 2131099713;
    public static final int black15 = 2131099714;
    public static final int black20 = 2131099715;
    public static final int black25 = 2131099716;
    public static final int black30 = 2131099717;
    public static final int black40 = 2131099718;
    public static final int black85 = 2131099719;
    /**
     * A larger jump: black85 holds 2131099719 and brand holds 2131099856, a difference of 137.
     * From here on the values keep rising but with scattered breaks, as the next comments trace.
     */
    public static final int brand = 2131099856;
    public static final int bright_foreground_disabled_material_dark = 2131099857;
    public static final int bright_foreground_disabled_material_light = 2131099858;
    public static final int bright_foreground_inverse_material_dark = 2131099859;
    public static final int bright_foreground_inverse_material_light = 2131099860;
    public static final int bright_foreground_material_dark = 2131099861;
    public static final int bright_foreground_material_light = 2131099862;
    public static final int browser_actions_bg_grey = 2131099863;
    public static final int browser_actions_divider_color = 2131099864;
    public static final int browser_actions_text_color = 2131099865;
    public static final int browser_actions_title_color = 2131099866;
    /**
     * The value skips one: browser_actions_title_color holds 2131099866, and this entry holds
     * 2131099868.
     */
    public static final int button_function_article_icon_tint = 2131099868;
    public static final int button_function_article_text = 2131099869;
    public static final int button_function_background = 2131099870;
    public static final int button_function_text = 2131099871;
    public static final int button_light_gray = 2131099872;
    public static final int button_material_dark = 2131099873;
    public static final int button_material_light = 2131099874;
    public static final int button_pressed_border_gray = 2131099875;
    public static final int button_pressed_gray = 2131099876;
    public static final int button_primary_background = 2131099877;
    public static final int button_primary_ripple = 2131099878;
    public static final int button_primary_text = 2131099879;
    public static final int button_secondary_background = 2131099880;
    public static final int button_secondary_ripple = 2131099881;
    public static final int button_secondary_stroke = 2131099882;
    public static final int button_secondary_text = 2131099883;
    public static final int cardview_dark_background = 2131099884;
    public static final int cardview_light_background = 2131099885;
    public static final int cardview_shadow_end_color = 2131099886;
    public static final int cardview_shadow_start_color = 2131099887;
    /**
     * The three cast_expanded_controller entries that open this group step by two (2131099889,
     * 2131099891, 2131099893), and the step to the progress text color is three. Treat each
     * constant as an unrelated number.
     */
    public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131099889;
    public static final int cast_expanded_controller_ad_label_background_color = 2131099891;
    public static final int cast_expanded_controller_background_color = 2131099893;
    public static final int cast_expanded_controller_progress_text_color = 2131099896;
    public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131099897;
    public static final int cast_expanded_controller_text_color = 2131099898;
    public static final int cast_intro_overlay_background_color = 2131099899;
    public static final int cast_intro_overlay_button_background_color = 2131099900;
    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131099901;
    public static final int cast_libraries_material_featurehighlight_text_body_color = 2131099902;
    public static final int cast_libraries_material_featurehighlight_text_header_color = 2131099903;
    /**
     * Jumps by 6 from the previous entry, 2131099903, to 2131099909.
     */
    public static final int checkbox_themeable_attribute_color = 2131099909;
    public static final int checked_image_view_unselected_item_color_filter = 2131099910;
    public static final int coal = 2131099911;
    /**
     * A camelCase name inside a mostly snake_case table. It still sorts by character code: coal
     * comes before it because 'a' is lower than 'l', and colorAccent, colorPrimaryDark and
     * colorPrimaryTransparent all come before color_selector_text_10_text_40 because capital
     * letters are lower than '_'.
     */
    public static final int colorAccent = 2131099912;
    public static final int colorPrimaryDark = 2131099913;
    public static final int colorPrimaryTransparent = 2131099914;
    /**
     * Ends a run that began at checkbox_themeable_attribute_color. The next entry skips one value,
     * from 2131099915 to 2131099917.
     */
    public static final int color_selector_text_10_text_40 = 2131099915;
    public static final int com_facebook_blue = 2131099917;
    public static final int com_facebook_button_background_color = 2131099918;
    public static final int com_facebook_button_background_color_disabled = 2131099919;
    public static final int com_facebook_button_background_color_pressed = 2131099920;
    /**
     * Skips two values, from 2131099920 to 2131099923. Within the
     * com_facebook_button_background_color group, the shorter base name comes before its _disabled
     * and _pressed variants because a prefix sorts first.
     */
    public static final int com_facebook_button_text_color = 2131099923;
    public static final int com_facebook_device_auth_text = 2131099924;
    public static final int com_facebook_likeboxcountview_border_color = 2131099925;
    public static final int com_facebook_likeboxcountview_text_color = 2131099926;
    public static final int com_facebook_likeview_text_color = 2131099927;
    /**
     * Skips one value after 2131099927. The three primary_button entries then run on unbroken.
     */
    public static final int com_facebook_primary_button_disabled_text_color = 2131099929;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099930;
    public static final int com_facebook_primary_button_text_color = 2131099931;
    /**
     * Follows 2131099931 with a skip of one. The com_ and common_ names sort apart at their fourth
     * character, '_' against 'm', and '_' is the lower code.
     */
    public static final int com_smart_login_code = 2131099933;
    /**
     * The dark group puts its base name first and then default, disabled, focused and pressed in
     * letter order. The light group that follows does the same. The tint entry comes last because
     * 't' is higher than both 'd' and 'l'.
     */
    public static final int common_google_signin_btn_text_dark = 2131099934;
    public static final int common_google_signin_btn_text_dark_default = 2131099935;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099936;
    public static final int common_google_signin_btn_text_dark_focused = 2131099937;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099938;
    public static final int common_google_signin_btn_text_light = 2131099939;
    public static final int common_google_signin_btn_text_light_default = 2131099940;
    public static final int common_google_signin_btn_text_light_disabled = 2131099941;
    public static final int common_google_signin_btn_text_light_focused = 2131099942;
    public static final int common_google_signin_btn_text_light_pressed = 2131099943;
    public static final int common_google_signin_btn_tint = 2131099944;
    /**
     * Jumps by 4 from 2131099944. From here to disabled_switch_track the values rise by exactly
     * one each time.
     */
    public static final int default_circle_indicator_fill_color = 2131099948;
    public static final int default_circle_indicator_page_color = 2131099949;
    public static final int default_circle_indicator_stroke_color = 2131099950;
    public static final int design_bottom_navigation_shadow_color = 2131099951;
    public static final int design_box_stroke_color = 2131099952;
    /**
     * The design_dark_default_color_ names come before design_default_color_ because, after the
     * common "design_d", 'a' sorts before 'e'. Both groups list the same color-role suffixes in
     * the same order, so the matching names sit 13 values apart. For example, background is
     * 2131099953 in the dark group and 2131099966 in the plain one.
     */
    public static final int design_dark_default_color_background = 2131099953;
    public static final int design_dark_default_color_error = 2131099954;
    public static final int design_dark_default_color_on_background = 2131099955;
    public static final int design_dark_default_color_on_error = 2131099956;
    public static final int design_dark_default_color_on_primary = 2131099957;
    public static final int design_dark_default_color_on_secondary = 2131099958;
    public static final int design_dark_default_color_on_surface = 2131099959;
    public static final int design_dark_default_color_primary = 2131099960;
    public static final int design_dark_default_color_primary_dark = 2131099961;
    public static final int design_dark_default_color_primary_variant = 2131099962;
    public static final int design_dark_default_color_secondary = 2131099963;
    public static final int design_dark_default_color_secondary_variant = 2131099964;
    public static final int design_dark_default_color_surface = 2131099965;
    public static final int design_default_color_background = 2131099966;
    public static final int design_default_color_error = 2131099967;
    public static final int design_default_color_on_background = 2131099968;
    public static final int design_default_color_on_error = 2131099969;
    public static final int design_default_color_on_primary = 2131099970;
    public static final int design_default_color_on_secondary = 2131099971;
    public static final int design_default_color_on_surface = 2131099972;
    public static final int design_default_color_primary = 2131099973;
    public static final int design_default_color_primary_dark = 2131099974;
    public static final int design_default_color_primary_variant = 2131099975;
    public static final int design_default_color_secondary = 2131099976;
    public static final int design_default_color_secondary_variant = 2131099977;
    public static final int design_default_color_surface = 2131099978;
    /**
     * Comes after every design_default_color_ name because 'e' in "error" is higher than 'd' in
     * "default". It takes the next value, 2131099979.
     */
    public static final int design_error = 2131099979;
    public static final int design_fab_shadow_end_color = 2131099980;
    public static final int design_fab_shadow_mid_color = 2131099981;
    public static final int design_fab_shadow_start_color = 2131099982;
    public static final int design_fab_stroke_end_inner_color = 2131099983;
    public static final int design_fab_stroke_end_outer_color = 2131099984;
    public static final int design_fab_stroke_top_inner_color = 2131099985;
    public static final int design_fab_stroke_top_outer_color = 2131099986;
    public static final int design_icon_tint = 2131099987;
    public static final int design_snackbar_background_color = 2131099988;
    public static final int dim_foreground_disabled_material_dark = 2131099989;
    public static final int dim_foreground_disabled_material_light = 2131099990;
    public static final int dim_foreground_material_dark = 2131099991;
    public static final int dim_foreground_material_light = 2131099992;
    public static final int disabled_switch_track = 2131099993;
    /**
     * Skips one value after 2131099993. The dark and light error colors keep the dark-first order
     * used throughout the table.
     */
    public static final int error_color_material_dark = 2131099995;
    public static final int error_color_material_light = 2131099996;
    /**
     * Jumps by 9, from 2131099996 to 2131100005. Foreground names land here and not next to the
     * dim_foreground names because sorting goes by the whole name, and "dim" comes before
     * "foreground".
     */
    public static final int foreground_material_dark = 2131100005;
    public static final int foreground_material_light = 2131100006;
    public static final int gray_text_color = 2131100007;
    public static final int highlighted_text_material_dark = 2131100008;
    public static final int highlighted_text_material_light = 2131100009;
    public static final int hs_blue = 2131100010;
    public static final int hs_dark_blue = 2131100011;
    public static final int image_binding_placeholder_color = 2131100012;
    public static final int iron = 2131100013;
    /**
     * Jumps by 8, from iron at 2131100013 to 2131100021.
     */
    public static final int light_grey = 2131100021;
    /**
     * Jumps by 7 to 2131100028. From here the material_ entries run unbroken up to
     * material_timepicker_modebutton_tint at 2131100061.
     */
    public static final int material_blue_grey_800 = 2131100028;
    public static final int material_blue_grey_900 = 2131100029;
    public static final int material_blue_grey_950 = 2131100030;
    public static final int material_cursor_color = 2131100031;
    public static final int material_deep_teal_200 = 2131100032;
    public static final int material_deep_teal_500 = 2131100033;
    public static final int material_grey_100 = 2131100034;
    public static final int material_grey_300 = 2131100035;
    /**
     * An example of character-order sorting: material_grey_50 sits between 300 and 600 because
     * "50" is compared character by character, and '5' falls between '3' and '6'. A numeric sort
     * would put it first.
     */
    public static final int material_grey_50 = 2131100036;
    public static final int material_grey_600 = 2131100037;
    public static final int material_grey_800 = 2131100038;
    public static final int material_grey_850 = 2131100039;
    public static final int material_grey_900 = 2131100040;
    /**
     * The on_background, on_primary and on_surface groups each list disabled, emphasis_high_type
     * and emphasis_medium in that order, because 'd' is lower than 'e' and "emphasis_h" is lower
     * than "emphasis_m".
     */
    public static final int material_on_background_disabled = 2131100041;
    public static final int material_on_background_emphasis_high_type = 2131100042;
    public static final int material_on_background_emphasis_medium = 2131100043;
    public static final int material_on_primary_disabled = 2131100044;
    public static final int material_on_primary_emphasis_high_type = 2131100045;
    public static final int material_on_primary_emphasis_medium = 2131100046;
    public static final int material_on_surface_disabled = 2131100047;
    public static final int material_on_surface_emphasis_high_type = 2131100048;
    public static final int material_on_surface_emphasis_medium = 2131100049;
    public static final int material_on_surface_stroke = 2131100050;
    public static final int material_slider_active_tick_marks_color = 2131100051;
    public static final int material_slider_active_track_color = 2131100052;
    public static final int material_slider_halo_color = 2131100053;
    public static final int material_slider_inactive_tick_marks_color = 2131100054;
    public static final int material_slider_inactive_track_color = 2131100055;
    public static final int material_slider_thumb_color = 2131100056;
    public static final int material_timepicker_button_background = 2131100057;
    public static final int material_timepicker_button_stroke = 2131100058;
    public static final int material_timepicker_clock_text_color = 2131100059;
    public static final int material_timepicker_clockface = 2131100060;
    public static final int material_timepicker_modebutton_tint = 2131100061;
    /**
     * Jumps by 3 from 2131100061. metal, next, skips another one to 2131100066.
     */
    public static final int menu_selected = 2131100064;
    public static final int metal = 2131100066;
    /**
     * Jumps by 18, from metal at 2131100066 to 2131100084. The mtrl_ names that follow run
     * unbroken up to mytransparent at 2131100135.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100084;
    public static final int mtrl_btn_ripple_color = 2131100085;
    public static final int mtrl_btn_stroke_color_selector = 2131100086;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100087;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100088;
    public static final int mtrl_btn_text_color_disabled = 2131100089;
    public static final int mtrl_btn_text_color_selector = 2131100090;
    public static final int mtrl_btn_transparent_bg_color = 2131100091;
    public static final int mtrl_calendar_item_stroke_color = 2131100092;
    public static final int mtrl_calendar_selected_range = 2131100093;
    public static final int mtrl_card_view_foreground = 2131100094;
    public static final int mtrl_card_view_ripple = 2131100095;
    public static final int mtrl_chip_background_color = 2131100096;
    public static final int mtrl_chip_close_icon_tint = 2131100097;
    public static final int mtrl_chip_surface_color = 2131100098;
    public static final int mtrl_chip_text_color = 2131100099;
    public static final int mtrl_choice_chip_background_color = 2131100100;
    public static final int mtrl_choice_chip_ripple_color = 2131100101;
    public static final int mtrl_choice_chip_text_color = 2131100102;
    public static final int mtrl_error = 2131100103;
    public static final int mtrl_fab_bg_color_selector = 2131100104;
    public static final int mtrl_fab_icon_text_color_selector = 2131100105;
    public static final int mtrl_fab_ripple_color = 2131100106;
    public static final int mtrl_filled_background_color = 2131100107;
    public static final int mtrl_filled_icon_tint = 2131100108;
    public static final int mtrl_filled_stroke_color = 2131100109;
    public static final int mtrl_indicator_text_color = 2131100110;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100111;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100112;
    public static final int mtrl_navigation_bar_item_tint = 2131100113;
    public static final int mtrl_navigation_bar_ripple_color = 2131100114;
    public static final int mtrl_navigation_item_background_color = 2131100115;
    public static final int mtrl_navigation_item_icon_tint = 2131100116;
    public static final int mtrl_navigation_item_text_color = 2131100117;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100118;
    public static final int mtrl_on_surface_ripple_color = 2131100119;
    public static final int mtrl_outlined_icon_tint = 2131100120;
    public static final int mtrl_outlined_stroke_color = 2131100121;
    public static final int mtrl_popupmenu_overlay_color = 2131100122;
    public static final int mtrl_scrim_color = 2131100123;
    public static final int mtrl_tabs_colored_ripple_color = 2131100124;
    public static final int mtrl_tabs_icon_color_selector = 2131100125;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100126;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100127;
    public static final int mtrl_tabs_ripple_color = 2131100128;
    public static final int mtrl_text_btn_text_color_selector = 2131100129;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100130;
    public static final int mtrl_textinput_disabled_color = 2131100131;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100132;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100133;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100134;
    /**
     * Sorts after every mtrl_ name because its second character 'y' is higher than 't'. It takes
     * the next value in the run.
     */
    public static final int mytransparent = 2131100135;
    /**
     * Jumps by 19, from 2131100135 to 2131100154, the largest break since brand.
     */
    public static final int notification_action_color_filter = 2131100154;
    public static final int notification_icon_bg_color = 2131100155;
    public static final int notification_material_background_media_default_color = 2131100156;
    /**
     * Skips one value after 2131100156. old_gray_alpha then follows at the next value because
     * old_gray is its prefix.
     */
    public static final int old_gray = 2131100158;
    public static final int old_gray_alpha = 2131100159;
    /**
     * Jumps by 5, from 2131100159 to 2131100164. The next entry jumps by 4 more, to 2131100168.
     */
    public static final int personal_plus_mark_circle_fill_color = 2131100164;
    public static final int primary_dark_material_dark = 2131100168;
    public static final int primary_dark_material_light = 2131100169;
    public static final int primary_material_dark = 2131100170;
    public static final int primary_material_light = 2131100171;
    public static final int primary_text_default_material_dark = 2131100172;
    public static final int primary_text_default_material_light = 2131100173;
    public static final int primary_text_disabled_material_dark = 2131100174;
    public static final int primary_text_disabled_material_light = 2131100175;
    /**
     * Skips two values after 2131100175. From here the values run unbroken up to
     * secondary_text_disabled_material_light at 2131100189.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100178;
    /**
     * Another camelCase name. The Secondary variant comes before the plain Toolbar one because,
     * after the common prefix, 'S' is lower than 'T'. Both come before ripple_ because 'c' is
     * lower than 'p'.
     */
    public static final int richieCommonCustomTabSecondaryToolbarColor = 2131100179;
    public static final int richieCommonCustomTabToolbarColor = 2131100180;
    public static final int ripple_material_dark = 2131100181;
    public static final int ripple_material_light = 2131100182;
    public static final int safe_login_card_background = 2131100183;
    public static final int scroll_shadow_color = 2131100184;
    /**
     * Sorts after scroll_shadow_color even though its name is shorter, because at the seventh
     * character 'b' has a higher code than '_'.
     */
    public static final int scrollbar = 2131100185;
    public static final int secondary_text_default_material_dark = 2131100186;
    public static final int secondary_text_default_material_light = 2131100187;
    public static final int secondary_text_disabled_material_dark = 2131100188;
    public static final int secondary_text_disabled_material_light = 2131100189;
    /**
     * Jumps by 7, from 2131100189 to 2131100196. The snap_ entries that follow hold one unbroken
     * run of values up to snap_color_warning_active at 2131100333.
     */
    public static final int silver = 2131100196;
    public static final int snap_button_disabled = 2131100197;
    public static final int snap_button_pressed = 2131100198;
    public static final int snap_button_ripple = 2131100199;
    public static final int snap_button_text_default = 2131100200;
    /**
     * Follows snap_button_text_default because that name is its prefix, and comes before
     * snap_button_text_disabled because "default_" is lower than "disabl" at the eighth character.
     */
    public static final int snap_button_text_default_day_night_mode = 2131100201;
    public static final int snap_button_text_disabled = 2131100202;
    public static final int snap_button_text_pressed = 2131100203;
    public static final int snap_color_bg_footer = 2131100204;
    public static final int snap_color_bg_highlight = 2131100205;
    public static final int snap_color_bg_main = 2131100206;
    public static final int snap_color_bg_negative = 2131100207;
    public static final int snap_color_bg_negative_20 = 2131100208;
    public static final int snap_color_bg_positive = 2131100209;
    public static final int snap_color_blockquote = 2131100210;
    public static final int snap_color_bottommenu_active = 2131100211;
    public static final int snap_color_bottommenu_bg = 2131100212;
    public static final int snap_color_bottommenu_divider = 2131100213;
    public static final int snap_color_bottommenu_rest = 2131100214;
    public static final int snap_color_brand_1 = 2131100215;
    public static final int snap_color_brand_2 = 2131100216;
    /**
     * Sits between snap_color_brand_2 and snap_color_brand_3 because it starts with the brand_2
     * name. It holds 2131100217, one above brand_2 and one below brand_3, so the brand values are
     * not one step apart for each brand number.
     */
    public static final int snap_color_brand_2_85 = 2131100217;
    public static final int snap_color_brand_3 = 2131100218;
    public static final int snap_color_brand_4 = 2131100219;
    /**
     * The black pair sorts after the numbered brand names because letters have higher codes than
     * digits. black_80 follows black because black is its prefix.
     */
    public static final int snap_color_brand_black = 2131100220;
    public static final int snap_color_brand_black_80 = 2131100221;
    public static final int snap_color_button = 2131100222;
    public static final int snap_color_button_active_10 = 2131100223;
    public static final int snap_color_button_active_20 = 2131100224;
    public static final int snap_color_button_active_50 = 2131100225;
    public static final int snap_color_button_border = 2131100226;
    public static final int snap_color_button_focus = 2131100227;
    public static final int snap_color_button_header = 2131100228;
    public static final int snap_color_button_inactive = 2131100229;
    /**
     * snap_color_button_neg_active follows snap_color_button_neg, and secondary_focus follows both
     * because 's' is higher than 'n'. Each suffix changes the position by character order only.
     */
    public static final int snap_color_button_neg = 2131100230;
    public static final int snap_color_button_neg_active = 2131100231;
    public static final int snap_color_button_secondary_focus = 2131100232;
    public static final int snap_color_button_stroke = 2131100233;
    public static final int snap_color_button_tertiary = 2131100234;
    public static final int snap_color_citation_mark = 2131100235;
    public static final int snap_color_dialog_bg = 2131100236;
    public static final int snap_color_dialog_button = 2131100237;
    public static final int snap_color_divider_1 = 2131100238;
    public static final int snap_color_divider_2 = 2131100239;
    public static final int snap_color_divider_3 = 2131100240;
    public static final int snap_color_divider_4 = 2131100241;
    public static final int snap_color_factbox_bg = 2131100242;
    public static final int snap_color_function_active = 2131100243;
    public static final int snap_color_function_off = 2131100244;
    public static final int snap_color_function_off_text = 2131100245;
    public static final int snap_color_function_on = 2131100246;
    public static final int snap_color_function_on_icon = 2131100247;
    public static final int snap_color_function_on_text = 2131100248;
    public static final int snap_color_function_secondary = 2131100249;
    public static final int snap_color_header = 2131100250;
    public static final int snap_color_header_article_page = 2131100251;
    public static final int snap_color_header_bg = 2131100252;
    public static final int snap_color_header_bg_dark = 2131100253;
    public static final int snap_color_header_main = 2131100254;
    public static final int snap_color_label_ad = 2131100255;
    public static final int snap_color_label_factbox = 2131100256;
    public static final int snap_color_label_live = 2131100257;
    public static final int snap_color_label_subscriber = 2131100258;
    public static final int snap_color_label_tag = 2131100259;
    public static final int snap_color_label_theme = 2131100260;
    public static final int snap_color_label_video = 2131100261;
    public static final int snap_color_list_item_control_check_background = 2131100262;
    /**
     * The list_subtitle names come before listitem_ because '_' is lower than 'i'. Suffixes _10
     * and _20 sort with a leading '1' and '2', so _100 would sort between them.
     */
    public static final int snap_color_list_subtitle_10 = 2131100263;
    public static final int snap_color_list_subtitle_20 = 2131100264;
    public static final int snap_color_listitem_arrow = 2131100265;
    public static final int snap_color_listitem_bg = 2131100266;
    public static final int snap_color_listitem_control = 2131100267;
    public static final int snap_color_listitem_divider = 2131100268;
    public static final int snap_color_listitem_slider = 2131100269;
    public static final int snap_color_listitem_subtitle_bg = 2131100270;
    public static final int snap_color_menu_title_bg = 2131100271;
    public static final int snap_color_native_ad_1 = 2131100272;
    public static final int snap_color_native_ad_2 = 2131100273;
    public static final int snap_color_native_ad_vignette_1 = 2131100274;
    public static final int snap_color_native_ad_vignette_2 = 2131100275;
    public static final int snap_color_native_ad_vignette_text = 2131100276;
    public static final int snap_color_navigation_highlight = 2131100277;
    public static final int snap_color_navigation_indicator = 2131100278;
    public static final int snap_color_notification = 2131100279;
    public static final int snap_color_onboarding_location_icon_pin = 2131100280;
    public static final int snap_color_overlay = 2131100281;
    public static final int snap_color_radiobutton = 2131100282;
    public static final int snap_color_radiobutton_selected = 2131100283;
    public static final int snap_color_sidemenu_header = 2131100284;
    public static final int snap_color_sidemenu_header_bg = 2131100285;
    /**
     * The storylogo names with numbers run 10 through 60 in order only because every number has
     * two digits. snap_color_storylogo_fallback comes after them because letters are higher than
     * digits.
     */
    public static final int snap_color_storylogo_10 = 2131100286;
    public static final int snap_color_storylogo_20 = 2131100287;
    public static final int snap_color_storylogo_30 = 2131100288;
    public static final int snap_color_storylogo_40 = 2131100289;
    public static final int snap_color_storylogo_50 = 2131100290;
    public static final int snap_color_storylogo_60 = 2131100291;
    public static final int snap_color_storylogo_fallback = 2131100292;
    public static final int snap_color_sub_brand_1 = 2131100293;
    public static final int snap_color_sub_brand_2 = 2131100294;
    public static final int snap_color_sub_brand_3 = 2131100295;
    public static final int snap_color_sub_brand_4 = 2131100296;
    public static final int snap_color_success = 2131100297;
    public static final int snap_color_success_active = 2131100298;
    public static final int snap_color_tab = 2131100299;
    public static final int snap_color_tab_active = 2131100300;
    public static final int snap_color_tab_active_bg = 2131100301;
    public static final int snap_color_tab_bg = 2131100302;
    /**
     * The text_10 through text_50 run ends before text_body_highlight because digits are lower
     * than letters. The button and highlight series after it follow the same rule.
     */
    public static final int snap_color_text_10 = 2131100303;
    public static final int snap_color_text_20 = 2131100304;
    public static final int snap_color_text_30 = 2131100305;
    public static final int snap_color_text_40 = 2131100306;
    public static final int snap_color_text_50 = 2131100307;
    public static final int snap_color_text_body_highlight = 2131100308;
    /**
     * The text_button series has no _40 entry, so text_button_50 holds 2131100312, only three
     * above text_button_10 at 2131100309. Values cannot be worked out from the number in a name.
     */
    public static final int snap_color_text_button_10 = 2131100309;
    public static final int snap_color_text_button_20 = 2131100310;
    public static final int snap_color_text_button_30 = 2131100311;
    public static final int snap_color_text_button_50 = 2131100312;
    public static final int snap_color_text_highlight_10 = 2131100313;
    public static final int snap_color_text_highlight_20 = 2131100314;
    public static final int snap_color_text_highlight_30 = 2131100315;
    public static final int snap_color_text_highlight_40 = 2131100316;
    public static final int snap_color_text_highlight_50 = 2131100317;
    public static final int snap_color_text_label_live = 2131100318;
    public static final int snap_color_text_label_paid = 2131100319;
    public static final int snap_color_text_secondary = 2131100320;
    public static final int snap_color_text_underline = 2131100321;
    public static final int snap_color_ticker_bg_10 = 2131100322;
    public static final int snap_color_ticker_bg_20 = 2131100323;
    /**
     * ticker_stock_00 comes first because "00" is the lowest two-digit string. The three stock
     * names hold three consecutive values starting at 2131100324.
     */
    public static final int snap_color_ticker_stock_00 = 2131100324;
    public static final int snap_color_ticker_stock_10 = 2131100325;
    public static final int snap_color_ticker_stock_20 = 2131100326;
    public static final int snap_color_ticker_text_10 = 2131100327;
    public static final int snap_color_ticker_text_20 = 2131100328;
    public static final int snap_color_tooltip_bg = 2131100329;
    public static final int snap_color_vignette_big = 2131100330;
    public static final int snap_color_vignette_small = 2131100331;
    public static final int snap_color_warning = 2131100332;
    public static final int snap_color_warning_active = 2131100333;
    /**
     * Skips one value after snap_color_warning_active at 2131100333. The run then continues
     * unbroken to text_shadow.
     */
    public static final int snow = 2131100335;
    public static final int steel = 2131100336;
    public static final int switch_thumb_disabled_material_dark = 2131100337;
    public static final int switch_thumb_disabled_material_light = 2131100338;
    public static final int switch_thumb_material_dark = 2131100339;
    public static final int switch_thumb_material_light = 2131100340;
    public static final int switch_thumb_normal_material_dark = 2131100341;
    public static final int switch_thumb_normal_material_light = 2131100342;
    /**
     * These test_ names sort between switch_ and text_ by character order like every other entry,
     * and they keep the same one-step spacing as the switch entries before them.
     */
    public static final int test_mtrl_calendar_day = 2131100343;
    public static final int test_mtrl_calendar_day_selected = 2131100344;
    public static final int text_shadow = 2131100345;
    /**
     * Jumps by 6, from text_shadow at 2131100345 to 2131100351.
     */
    public static final int tooltip_background_dark = 2131100351;
    public static final int tooltip_background_light = 2131100352;
    /**
     * Skips one value after 2131100352. white, next, jumps by 3 to 2131100357.
     */
    public static final int transparent = 2131100354;
    public static final int white = 2131100357;
    /**
     * The white series follows the same character-order rule as the black series. white comes
     * before white10 because it is a prefix of it, and white10, white15 and white30 then take
     * consecutive values.
     */
    public static final int white10 = 2131100358;
    public static final int white15 = 2131100359;
    /**
     * Highest value in the table, 2131100360. It is 16383287 below Integer.MAX_VALUE, 2147483647,
     * so every constant is a positive int. Adding any two of them overflows, though: 2131099648
     * plus 2131099649 is more than 2147483647 and wraps to a negative int, so they should not be
     * combined arithmetically. Since all values differ, a switch may use any of them as case
     * labels without a duplicate-label error.
     */
    public static final int white30 = 2131100360;

    /**
     * Keeps instances from being created, so the only way in is through the static fields. Adding
     * a public constructor would not give access to anything new but would allow pointless
     * instances.
     */
    private R$color() {
    }
}
