/*
 * Maps named string resources to the integer IDs that Android uses to look up their text, so
 * callers can write Context.getString(R$string.app_name) instead of a literal. Every member is a
 * public static final int set to a literal, which makes it a compile-time constant: Java copies
 * the number into each class that reads it when that class is compiled. No field depends on
 * another, and there is no state, call order or setup. The only constructor is private, so the
 * class works purely as a namespace of keys. Each key is resolved against the current
 * configuration, such as the locale, at lookup time.
 */
package fi.hs.android.settings;

/**
 * Declares 492 constants on consecutive lines. Their values strictly increase from top to bottom,
 * so no two names share an ID, and each one can serve as a distinct case label in a switch. The
 * class is final, and with a private constructor it can be neither subclassed nor instantiated.
 * Its name contains a dollar sign, which Java allows in identifiers, so callers must write
 * R$string exactly as spelled here.
 */
public final class R$string {
    /**
     * This is the smallest ID in the class. In the standard Android resource ID layout, 2131951616
     * is 0x7F130000. The last ID, 2131953030, is only 1414 higher, and 1414 is below 65536, so all
     * 492 values share the same upper sixteen bits, 0x7F13. This is the only field whose name
     * starts with a capital letter, and Java names are case-sensitive, so references must match
     * its casing exactly.
     */
    public static final int CronetProviderClassName = 2131951616;
    /**
     * Begins a run of 27 abc_ IDs with no gaps, from 2131951618 through 2131951644 (1644 - 1618 +
     * 1 = 27). The value 2131951617 is skipped before it. For that reason, an ID must never be
     * computed by adding an offset to a neighbouring constant; always name the constant itself.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    /**
     * The off and on labels are two separate IDs, 2131951624 and 2131951625. A caller that shows a
     * state must pick the matching constant for each state, because neither field refers to the
     * other.
     */
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
    /**
     * Nine of the shortcut label IDs run from 2131951626 to 2131951634, and the prepend label
     * follows at 2131951635. Each one resolves to its own string. Any joining of labels into
     * combined shortcut text is left to the caller.
     */
    public static final int abc_menu_alt_shortcut_label = 2131951626;
    public static final int abc_menu_ctrl_shortcut_label = 2131951627;
    public static final int abc_menu_delete_shortcut_label = 2131951628;
    public static final int abc_menu_enter_shortcut_label = 2131951629;
    public static final int abc_menu_function_shortcut_label = 2131951630;
    public static final int abc_menu_meta_shortcut_label = 2131951631;
    public static final int abc_menu_shift_shortcut_label = 2131951632;
    public static final int abc_menu_space_shortcut_label = 2131951633;
    public static final int abc_menu_sym_shortcut_label = 2131951634;
    public static final int abc_prepend_shortcut_label = 2131951635;
    public static final int abc_search_hint = 2131951636;
    public static final int abc_searchview_description_clear = 2131951637;
    public static final int abc_searchview_description_query = 2131951638;
    public static final int abc_searchview_description_search = 2131951639;
    public static final int abc_searchview_description_submit = 2131951640;
    public static final int abc_searchview_description_voice = 2131951641;
    public static final int abc_shareactionprovider_share_with = 2131951642;
    public static final int abc_shareactionprovider_share_with_application = 2131951643;
    public static final int abc_toolbar_collapse_description = 2131951644;
    /**
     * Resources.getString always returns a String, even for entries named like identifiers, such
     * as the site id below. Any numeric use of that text must be parsed by the caller, and the
     * parse can fail if the resource text is not a number.
     */
    public static final int analytics_app_name = 2131951657;
    public static final int analytics_site_id = 2131951658;
    public static final int android_application_locale = 2131951659;
    /**
     * The IDs jump from 2131951661 here to 2131951676 for app_name. The numbers carry no meaning
     * beyond lookup, so code must never compare them or sort by them to infer a relationship
     * between strings.
     */
    public static final int androidx_startup = 2131951661;
    public static final int app_name = 2131951676;
    public static final int appbar_scrolling_view_behavior = 2131951677;
    /**
     * Begins the backend_ group, IDs 2131951790 to 2131951801, with no gaps. The boa and
     * user_analytics entries each come as a set of four, with dev, prod, qa and test suffixes at
     * consecutive IDs in that order. Nothing in this class links the four together, so code that
     * picks an environment must name the exact constant it wants.
     */
    public static final int backend_boa_base_path = 2131951790;
    public static final int backend_boa_dev = 2131951791;
    public static final int backend_boa_prod = 2131951792;
    public static final int backend_boa_qa = 2131951793;
    public static final int backend_boa_test = 2131951794;
    /**
     * This default flavor name is ordinary string text. It resolves like any other entry, so
     * comparing it with a flavor chosen elsewhere is a String comparison done by the caller.
     */
    public static final int backend_default_flavor = 2131951795;
    public static final int backend_safe_base_path = 2131951796;
    /**
     * The v2 base path has its own ID, 2131951797, next to the plain one at 2131951796. Changing
     * which constant a caller uses changes which text it receives, with no fallback between the
     * two.
     */
    public static final int backend_safe_base_path_v2 = 2131951797;
    public static final int backend_user_analytics_dev = 2131951798;
    public static final int backend_user_analytics_prod = 2131951799;
    public static final int backend_user_analytics_qa = 2131951800;
    public static final int backend_user_analytics_test = 2131951801;
    public static final int bottom_sheet_behavior = 2131951931;
    public static final int bottomsheet_action_expand_halfway = 2131951932;
    public static final int brand_short_identifier = 2131951933;
    /**
     * The character counter entries occupy 2131951985 to 2131951987. A pattern string that Android
     * fills in must be passed, along with its arguments, to getString(int, Object...) or
     * String.format. Calling the one-argument getString returns the pattern text unfilled.
     */
    public static final int character_counter_content_description = 2131951985;
    public static final int character_counter_overflowed_content_description = 2131951986;
    public static final int character_counter_pattern = 2131951987;
    public static final int chip_text = 2131951988;
    public static final int clear_text_end_icon_content_description = 2131951991;
    /**
     * Begins a run of 15 common_google_play_services_ IDs, from 2131952020 to 2131952034 (2034 -
     * 2020 + 1 = 15). The install, update and enable entries each have separate button, text and
     * title IDs, so a dialog built from them needs one getString call for each part.
     */
    public static final int common_google_play_services_enable_button = 2131952020;
    public static final int common_google_play_services_enable_text = 2131952021;
    public static final int common_google_play_services_enable_title = 2131952022;
    public static final int common_google_play_services_install_button = 2131952023;
    public static final int common_google_play_services_install_text = 2131952024;
    public static final int common_google_play_services_install_title = 2131952025;
    public static final int common_google_play_services_notification_channel_name = 2131952026;
    public static final int common_google_play_services_notification_ticker = 2131952027;
    public static final int common_google_play_services_unknown_issue = 2131952028;
    public static final int common_google_play_services_unsupported_text = 2131952029;
    public static final int common_google_play_services_update_button = 2131952030;
    public static final int common_google_play_services_update_text = 2131952031;
    public static final int common_google_play_services_update_title = 2131952032;
    public static final int common_google_play_services_updating_text = 2131952033;
    public static final int common_google_play_services_wear_update_text = 2131952034;
    public static final int common_open_on_phone = 2131952035;
    public static final int common_signin_button_text = 2131952036;
    public static final int common_signin_button_text_long = 2131952037;
    public static final int consent_property_name = 2131952038;
    public static final int copy_toast_msg = 2131952044;
    /**
     * The scheme text and the intent_filter_host entry are ordinary string resources like every
     * other entry here. Reading them through getString gives the text for the current
     * configuration, and a caller building or matching a URI from them must combine the parts
     * itself.
     */
    public static final int deep_link_scheme = 2131952048;
    public static final int diamond = 2131952060;
    /**
     * The five edition_cover_ IDs are consecutive, from 2131952061 to 2131952065. The cancel, load
     * and read button labels are separate keys, so a view that switches between buttons must
     * switch between constants.
     */
    public static final int edition_cover_button_cancel = 2131952061;
    public static final int edition_cover_button_load = 2131952062;
    public static final int edition_cover_button_read = 2131952063;
    public static final int edition_cover_edition_banner_bullet = 2131952064;
    public static final int edition_cover_loading = 2131952065;
    /**
     * Begins 16 endpoint_boa_ IDs with no gaps, from 2131952069 to 2131952084. Each resolves to
     * its own text, which is the same in code as any other string resource. Any joining with the
     * backend base path above is done by the caller, never by this class.
     */
    public static final int endpoint_boa_archive = 2131952069;
    public static final int endpoint_boa_archive_availability = 2131952070;
    public static final int endpoint_boa_article = 2131952071;
    public static final int endpoint_boa_comments = 2131952072;
    public static final int endpoint_boa_edition = 2131952073;
    public static final int endpoint_boa_follow_tag = 2131952074;
    public static final int endpoint_boa_papers = 2131952075;
    public static final int endpoint_boa_personal_intro = 2131952076;
    public static final int endpoint_boa_save_article = 2131952077;
    public static final int endpoint_boa_saved_article_ids = 2131952078;
    public static final int endpoint_boa_search = 2131952079;
    public static final int endpoint_boa_search_autocomplete_suggestions = 2131952080;
    public static final int endpoint_boa_suggested_tags = 2131952081;
    public static final int endpoint_boa_tag_feed = 2131952082;
    public static final int endpoint_boa_user_tag_ids = 2131952083;
    public static final int endpoint_boa_user_tags = 2131952084;
    /**
     * Begins the endpoint_safe_ group. It spans 2131952085 to 2131952112 but has only 26 names:
     * 2112 - 2085 + 1 = 28, so two values, 2131952107 and 2131952108, are not used here. This is
     * another reason never to step through IDs by adding one.
     */
    public static final int endpoint_safe_attach_subscription_user_anonymous = 2131952085;
    public static final int endpoint_safe_attach_subscription_user_fenravo = 2131952086;
    public static final int endpoint_safe_finalize_subscription_user_fenravo = 2131952087;
    /**
     * The fue, soft_paywall and subscribe entries each come as four environment IDs: dev, prod, qa
     * and test, in that order. For example, the fue set is 2131952088 to 2131952091. As with the
     * backend entries, choosing one is purely a choice of constant.
     */
    public static final int endpoint_safe_fue_dev = 2131952088;
    public static final int endpoint_safe_fue_prod = 2131952089;
    public static final int endpoint_safe_fue_qa = 2131952090;
    public static final int endpoint_safe_fue_test = 2131952091;
    public static final int endpoint_safe_log_out = 2131952092;
    /**
     * The two param entries and the two response_matcher entries below hold text that a caller may
     * use to build or inspect URLs. This class only supplies their IDs, and matching against them
     * happens wherever the returned strings are used.
     */
    public static final int endpoint_safe_param_access_token = 2131952093;
    public static final int endpoint_safe_param_login_done = 2131952094;
    public static final int endpoint_safe_paywall = 2131952095;
    public static final int endpoint_safe_registration = 2131952096;
    public static final int endpoint_safe_response_matcher_login_success_path_segment = 2131952097;
    public static final int endpoint_safe_response_matcher_token_query_parameter = 2131952098;
    public static final int endpoint_safe_richie = 2131952099;
    public static final int endpoint_safe_session_token = 2131952100;
    public static final int endpoint_safe_social_login = 2131952101;
    public static final int endpoint_safe_soft_paywall_dev = 2131952102;
    public static final int endpoint_safe_soft_paywall_prod = 2131952103;
    public static final int endpoint_safe_soft_paywall_qa = 2131952104;
    public static final int endpoint_safe_soft_paywall_test = 2131952105;
    public static final int endpoint_safe_start_login = 2131952106;
    public static final int endpoint_safe_subscribe_dev = 2131952109;
    public static final int endpoint_safe_subscribe_prod = 2131952110;
    public static final int endpoint_safe_subscribe_qa = 2131952111;
    public static final int endpoint_safe_subscribe_test = 2131952112;
    /**
     * This ID, 2131952113, is directly followed by the ua and weather endpoint IDs, 2131952114 to
     * 2131952119, with no gaps. Together that is seven consecutive keys, each resolving to
     * separate text.
     */
    public static final int endpoint_stock_ticker_symbol = 2131952113;
    public static final int endpoint_ua_article = 2131952114;
    public static final int endpoint_ua_impressions = 2131952115;
    public static final int endpoint_ua_pageview = 2131952116;
    public static final int endpoint_weather_cities = 2131952117;
    public static final int endpoint_weather_forecast = 2131952118;
    public static final int endpoint_weather_today = 2131952119;
    public static final int error_icon_content_description = 2131952126;
    public static final int exposed_dropdown_menu_content_description = 2131952184;
    public static final int fab_transformation_scrim_behavior = 2131952185;
    public static final int fab_transformation_sheet_behavior = 2131952186;
    /**
     * The three fallback menu item IDs, 2131952188 to 2131952190, are consecutive. 2131952187 is
     * skipped before them, so only the names should be relied on.
     */
    public static final int fallback_menu_item_copy_link = 2131952188;
    public static final int fallback_menu_item_open_in_browser = 2131952189;
    public static final int fallback_menu_item_share_link = 2131952190;
    public static final int fcm_fallback_notification_channel_label = 2131952191;
    /**
     * Begins the generic_ group of 37 labels and descriptions, from 2131952214 to 2131952251. One
     * value in that span, 2131952238, is not used here, which is why the span covers 38 numbers
     * but only 37 names (2251 - 2214 + 1 = 38). Picking the wrong neighbour by arithmetic could
     * silently show unrelated text.
     */
    public static final int generic_ad_label = 2131952214;
    public static final int generic_archive_label = 2131952215;
    public static final int generic_cancel_label = 2131952216;
    public static final int generic_checkNetwork_description = 2131952217;
    public static final int generic_chooseLocation_label = 2131952218;
    public static final int generic_contentLoadError_description = 2131952219;
    public static final int generic_contentLoadError_network_check_description = 2131952220;
    public static final int generic_contentNetworkLoadError_description = 2131952221;
    public static final int generic_contentRequiresAuthenticationError_description = 2131952222;
    public static final int generic_deleteConfirmation_label = 2131952223;
    public static final int generic_deleteThisContentFromDiskConfirmation_description = 2131952224;
    public static final int generic_delete_label = 2131952225;
    public static final int generic_error_description = 2131952226;
    public static final int generic_error_label = 2131952227;
    public static final int generic_goBack_label = 2131952228;
    public static final int generic_hardpaywall_label = 2131952229;
    public static final int generic_image_label = 2131952230;
    public static final int generic_listen_label = 2131952231;
    public static final int generic_loading_label = 2131952232;
    public static final int generic_log_in_label = 2131952233;
    public static final int generic_log_out_confirmation_description = 2131952234;
    public static final int generic_log_out_label = 2131952235;
    public static final int generic_noNetworkConnectionWhenPlayingVideo_description = 2131952236;
    /**
     * The no and ok labels are 2131952237 and 2131952239, with 2131952238 between them left unused
     * here. The yes label is far away, at 2131952250, so the answer labels do not form a block.
     */
    public static final int generic_no_label = 2131952237;
    public static final int generic_ok_label = 2131952239;
    public static final int generic_published_label = 2131952240;
    public static final int generic_read_label = 2131952241;
    public static final int generic_save_label = 2131952242;
    public static final int generic_settings_label = 2131952243;
    public static final int generic_share_label = 2131952244;
    public static final int generic_showAll_label = 2131952245;
    public static final int generic_showMore_label = 2131952246;
    public static final int generic_startToFollow_label = 2131952247;
    public static final int generic_updated_label = 2131952248;
    public static final int generic_version_label = 2131952249;
    public static final int generic_yes_label = 2131952250;
    public static final int generic_youAreFollowing_label = 2131952251;
    /**
     * The field holds only a resource ID, 2131952267, not the token text. The text is obtained at
     * run time through Resources for the current configuration, and changing this number does
     * nothing to the stored value.
     */
    public static final int garleren_api_token = 2131952267;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952280;
    /**
     * Begins 27 iap_ IDs with no gaps, from 2131952293 to 2131952319 (2319 - 2293 + 1 = 27).
     * Several success entries have a separate _anonymous twin, such as the title at 2131952306 and
     * its anonymous twin at 2131952307. A caller must choose between them for each case, because
     * neither falls back to the other.
     */
    public static final int iap_feedback_fail_action_try_again = 2131952293;
    public static final int iap_feedback_fail_description = 2131952294;
    public static final int iap_feedback_fail_more_details = 2131952295;
    public static final int iap_feedback_fail_more_details_highlighted = 2131952296;
    public static final int iap_feedback_fail_title = 2131952297;
    public static final int iap_feedback_processing = 2131952298;
    public static final int iap_feedback_success_action_create_account = 2131952299;
    public static final int iap_feedback_success_action_login = 2131952300;
    public static final int iap_feedback_success_description = 2131952301;
    public static final int iap_feedback_success_description_anonymous = 2131952302;
    public static final int iap_feedback_success_more_details = 2131952303;
    public static final int iap_feedback_success_more_details_anonymous = 2131952304;
    public static final int iap_feedback_success_more_details_highlighted = 2131952305;
    public static final int iap_feedback_success_title = 2131952306;
    public static final int iap_feedback_success_title_anonymous = 2131952307;
    public static final int iap_restore_fail_action_try_again = 2131952308;
    public static final int iap_restore_fail_description = 2131952309;
    public static final int iap_restore_fail_more_details = 2131952310;
    public static final int iap_restore_fail_more_details_highlighted = 2131952311;
    public static final int iap_restore_fail_title = 2131952312;
    public static final int iap_restore_success_description = 2131952313;
    public static final int iap_restore_success_more_details = 2131952314;
    public static final int iap_restore_success_more_details_highlighted = 2131952315;
    public static final int iap_restore_success_title = 2131952316;
    public static final int iap_skip_to_read = 2131952317;
    public static final int iap_skip_to_read_without_fenravo_account = 2131952318;
    public static final int iap_skip_to_read_without_subscription = 2131952319;
    public static final int icon_content_description = 2131952320;
    /**
     * The plain link and the _deep variant are separate IDs, 2131952322 and 2131952323. The
     * settings_ group repeats the same pair at 2131952842 and 2131952843, and those four IDs are
     * all distinct, so each resolves independently.
     */
    public static final int in_app_purchase_google_play_subscriptions_link = 2131952322;
    public static final int in_app_purchase_google_play_subscriptions_link_deep = 2131952323;
    public static final int intent_filter_host = 2131952329;
    /**
     * getString returns this date format as plain text. Applying it to a date, for example with a
     * date formatter, is the caller's job, and the result depends on the text in the resource for
     * the active locale.
     */
    public static final int issue_cover_date_format = 2131952330;
    public static final int item_view_role_description = 2131952348;
    /**
     * The three entries here, from 2131952354 to 2131952356, resolve to strings. Any of them that
     * is used as a number or an address must be parsed or validated by the caller.
     */
    public static final int kilkaya_appId = 2131952354;
    public static final int kilkaya_endpoint = 2131952355;
    public static final int kilkaya_id = 2131952356;
    /**
     * Begins 20 material_ IDs, from 2131952373 to 2131952392. The five motion_easing entries are
     * string resources too, so code that reads them gets text, not a parsed easing object.
     */
    public static final int material_clock_display_divider = 2131952373;
    public static final int material_clock_toggle_content_description = 2131952374;
    public static final int material_hour_selection = 2131952375;
    public static final int material_hour_suffix = 2131952376;
    public static final int material_minute_selection = 2131952377;
    public static final int material_minute_suffix = 2131952378;
    public static final int material_motion_easing_accelerated = 2131952379;
    public static final int material_motion_easing_decelerated = 2131952380;
    public static final int material_motion_easing_emphasized = 2131952381;
    public static final int material_motion_easing_linear = 2131952382;
    public static final int material_motion_easing_standard = 2131952383;
    public static final int material_slider_range_end = 2131952384;
    public static final int material_slider_range_start = 2131952385;
    public static final int material_timepicker_am = 2131952386;
    public static final int material_timepicker_clock_mode_description = 2131952387;
    public static final int material_timepicker_hour = 2131952388;
    public static final int material_timepicker_minute = 2131952389;
    public static final int material_timepicker_pm = 2131952390;
    public static final int material_timepicker_select_time = 2131952391;
    public static final int material_timepicker_text_input_mode_description = 2131952392;
    /**
     * Begins 35 mtrl_ IDs with no gaps, from 2131952433 to 2131952467 (2467 - 2433 + 1 = 35).
     * Several of them, such as the range headers and the announce_current_selection entry, are
     * names that may carry format arguments. These need getString with arguments to be filled in.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952433;
    public static final int mtrl_chip_close_icon_content_description = 2131952434;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952435;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952436;
    public static final int mtrl_picker_a11y_next_month = 2131952437;
    public static final int mtrl_picker_a11y_prev_month = 2131952438;
    public static final int mtrl_picker_announce_current_selection = 2131952439;
    public static final int mtrl_picker_cancel = 2131952440;
    public static final int mtrl_picker_confirm = 2131952441;
    public static final int mtrl_picker_date_header_selected = 2131952442;
    public static final int mtrl_picker_date_header_title = 2131952443;
    public static final int mtrl_picker_date_header_unselected = 2131952444;
    public static final int mtrl_picker_day_of_week_column_header = 2131952445;
    public static final int mtrl_picker_invalid_format = 2131952446;
    public static final int mtrl_picker_invalid_format_example = 2131952447;
    public static final int mtrl_picker_invalid_format_use = 2131952448;
    public static final int mtrl_picker_invalid_range = 2131952449;
    public static final int mtrl_picker_navigate_to_year_description = 2131952450;
    public static final int mtrl_picker_out_of_range = 2131952451;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952452;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952453;
    public static final int mtrl_picker_range_header_selected = 2131952454;
    public static final int mtrl_picker_range_header_title = 2131952455;
    public static final int mtrl_picker_range_header_unselected = 2131952456;
    public static final int mtrl_picker_save = 2131952457;
    public static final int mtrl_picker_text_input_date_hint = 2131952458;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952459;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952460;
    public static final int mtrl_picker_text_input_day_abbr = 2131952461;
    public static final int mtrl_picker_text_input_month_abbr = 2131952462;
    public static final int mtrl_picker_text_input_year_abbr = 2131952463;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952464;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952465;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952466;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952467;
    /**
     * The seven offline_ IDs run without gaps from 2131952521 to 2131952527. The notification
     * title and text, and the opt-in title, message, confirm, decline and confirmation entries,
     * are separate keys, so each screen element is looked up on its own.
     */
    public static final int offline_notification_text = 2131952521;
    public static final int offline_notification_title = 2131952522;
    public static final int offline_opt_in_confirm = 2131952523;
    public static final int offline_opt_in_confirmation = 2131952524;
    public static final int offline_opt_in_decline = 2131952525;
    public static final int offline_opt_in_message = 2131952526;
    public static final int offline_opt_in_title = 2131952527;
    /**
     * The password toggle and the four path_ entries, 2131952582 to 2131952586, are string
     * resources like the rest. Whatever their text holds, getString returns it as a String.
     */
    public static final int password_toggle_content_description = 2131952582;
    public static final int path_password_eye = 2131952583;
    public static final int path_password_eye_mask_strike_through = 2131952584;
    public static final int path_password_eye_mask_visible = 2131952585;
    public static final int path_password_strike_through = 2131952586;
    /**
     * Begins the largest consecutive run: 88 remote_config_ IDs from 2131952613 to 2131952700
     * (2700 - 2613 + 1 = 88). Names ending in enabled, timeout, interval or period still resolve
     * to String here. Any conversion to a boolean or a number is done by the caller, and it can
     * fail on text that does not parse.
     */
    public static final int remote_config_access_rights = 2131952613;
    public static final int remote_config_ad_lazy_loading_screen_heights_before_loading_articles = 2131952614;
    public static final int remote_config_ad_lazy_loading_screen_heights_before_loading_feeds = 2131952615;
    public static final int remote_config_ad_maximum_placements_in_request = 2131952616;
    public static final int remote_config_ad_request_timeout = 2131952617;
    public static final int remote_config_ad_scaling_enabled = 2131952618;
    public static final int remote_config_ads_forbidden_keywords = 2131952619;
    public static final int remote_config_allowed_cdp_segments = 2131952620;
    public static final int remote_config_allowed_krux_segments = 2131952621;
    /**
     * The nine analytics_switches_ entries are consecutive, from 2131952622 to 2131952630. Each
     * switch has its own key, so reading one of them never implies anything about the others.
     */
    public static final int remote_config_analytics_switches_adobe_edge_enabled = 2131952622;
    public static final int remote_config_analytics_switches_appcenter_enabled = 2131952623;
    public static final int remote_config_analytics_switches_audienceproject_enabled = 2131952624;
    public static final int remote_config_analytics_switches_chartbeat_enabled = 2131952625;
    public static final int remote_config_analytics_switches_garleren_enabled = 2131952626;
    public static final int remote_config_analytics_switches_google_analytics_enabled = 2131952627;
    public static final int remote_config_analytics_switches_kilkaya_enabled = 2131952628;
    public static final int remote_config_analytics_switches_krux_enabled = 2131952629;
    public static final int remote_config_analytics_switches_link_pulse_enabled = 2131952630;
    /**
     * The latest, minimum and recommended version entries are three separate keys, 2131952631 to
     * 2131952633. Comparing versions means parsing each returned String. Comparing the IDs
     * themselves tells nothing about the versions.
     */
    public static final int remote_config_android_version_latest = 2131952631;
    public static final int remote_config_android_version_minimum = 2131952632;
    public static final int remote_config_android_version_recommended = 2131952633;
    public static final int remote_config_api_key = 2131952634;
    public static final int remote_config_application_id = 2131952635;
    public static final int remote_config_article_bottom_ad = 2131952636;
    public static final int remote_config_audio_sources = 2131952637;
    public static final int remote_config_auto_download_enabled = 2131952638;
    public static final int remote_config_auto_download_max_delay = 2131952639;
    public static final int remote_config_available_picture_sizes = 2131952640;
    public static final int remote_config_bottom_menu = 2131952641;
    public static final int remote_config_cdp_development_id = 2131952642;
    public static final int remote_config_cdp_production_id = 2131952643;
    public static final int remote_config_comments_enabled = 2131952644;
    public static final int remote_config_consent_privacy_manager_id = 2131952645;
    public static final int remote_config_consent_refresh_interval = 2131952646;
    public static final int remote_config_cover_ad = 2131952647;
    public static final int remote_config_default_landing_page_id = 2131952648;
    public static final int remote_config_default_picture_size = 2131952649;
    public static final int remote_config_eol_article_url = 2131952650;
    public static final int remote_config_eol_enabled = 2131952651;
    public static final int remote_config_facebook_auth_enabled = 2131952652;
    public static final int remote_config_feature_pages = 2131952653;
    public static final int remote_config_feed_pages = 2131952654;
    public static final int remote_config_google_auth_enabled = 2131952655;
    public static final int remote_config_home_screen_widget_endpoint = 2131952656;
    public static final int remote_config_iap_product_id_digi_monthly = 2131952657;
    public static final int remote_config_icons = 2131952658;
    public static final int remote_config_in_article_ads = 2131952659;
    public static final int remote_config_link_pages = 2131952660;
    public static final int remote_config_listen_audio_from_notifications = 2131952661;
    public static final int remote_config_onboarding = 2131952662;
    public static final int remote_config_onboarding_ad_no_show_period = 2131952663;
    public static final int remote_config_onboarding_card_display_delay_between_cards = 2131952664;
    public static final int remote_config_onboarding_card_display_duration = 2131952665;
    public static final int remote_config_onboarding_location_permission_info_url = 2131952666;
    public static final int remote_config_onboarding_usersessions_before_showing_personal_frontpage_information = 2131952667;
    public static final int remote_config_orders_enabled = 2131952668;
    public static final int remote_config_personal_data_randomized_delay_range = 2131952669;
    public static final int remote_config_personal_data_refresh_interval = 2131952670;
    public static final int remote_config_personalized_front_page_setting = 2131952671;
    public static final int remote_config_picture = 2131952672;
    public static final int remote_config_project_id = 2131952673;
    public static final int remote_config_release_card = 2131952674;
    /**
     * The eight setting_url_ entries run from 2131952675 to 2131952682. They return text, so
     * opening one as a link requires the caller to parse it into a URI.
     */
    public static final int remote_config_setting_url_account_based_targeting_description = 2131952675;
    public static final int remote_config_setting_url_app_based_targeting_description = 2131952676;
    public static final int remote_config_setting_url_customer_service = 2131952677;
    public static final int remote_config_setting_url_info_for_advertisers = 2131952678;
    public static final int remote_config_setting_url_personalized_front_page = 2131952679;
    public static final int remote_config_setting_url_privacy_description = 2131952680;
    public static final int remote_config_setting_url_privacy_policy = 2131952681;
    public static final int remote_config_setting_url_terms_of_use = 2131952682;
    public static final int remote_config_side_menu = 2131952683;
    public static final int remote_config_soft_paywall_display_interval = 2131952684;
    public static final int remote_config_soft_paywall_enabled = 2131952685;
    public static final int remote_config_split_tests = 2131952686;
    public static final int remote_config_sticky_cards = 2131952687;
    public static final int remote_config_stock_markets_widget = 2131952688;
    public static final int remote_config_user_property_backend_type = 2131952689;
    public static final int remote_config_user_property_brand = 2131952690;
    /**
     * The nine user_session_timeout_ keys, from 2131952691 to 2131952699, cover default, article,
     * edition and other screens, each with its own key. A lookup for one screen never falls back
     * to the default entry automatically.
     */
    public static final int remote_config_user_session_timeout_article = 2131952691;
    public static final int remote_config_user_session_timeout_default = 2131952692;
    public static final int remote_config_user_session_timeout_edition = 2131952693;
    public static final int remote_config_user_session_timeout_facsimile = 2131952694;
    public static final int remote_config_user_session_timeout_feed = 2131952695;
    public static final int remote_config_user_session_timeout_image_gallery = 2131952696;
    public static final int remote_config_user_session_timeout_settings = 2131952697;
    public static final int remote_config_user_session_timeout_video_player = 2131952698;
    public static final int remote_config_user_session_timeout_webview = 2131952699;
    public static final int remote_config_webview_pages = 2131952700;
    public static final int richie_http_event_device_type = 2131952717;
    public static final int richiecommon_device_type = 2131952718;
    /**
     * These seven IDs, from 2131952725 to 2131952731, are consecutive. As elsewhere in this class,
     * only the names should be relied on, not their order.
     */
    public static final int s1 = 2131952725;
    public static final int s2 = 2131952726;
    public static final int s3 = 2131952727;
    public static final int s4 = 2131952728;
    public static final int s5 = 2131952729;
    public static final int s6 = 2131952730;
    public static final int s7 = 2131952731;
    /**
     * This is the one camel-cased name among the lowercase entries around it. Because Java names
     * are case-sensitive, references must copy it exactly.
     */
    public static final int sanomakitLibVersion = 2131952747;
    public static final int search_menu_title = 2131952763;
    /**
     * Begins 98 settings_ IDs with no gaps, from 2131952789 to 2131952886 (2886 - 2789 + 1 = 98).
     * That run pairs many labels with description or title entries, and each member of a pair is
     * looked up separately.
     */
    public static final int settings_app_info_advertisers = 2131952789;
    public static final int settings_app_info_privacy_description = 2131952790;
    public static final int settings_app_info_privacy_statement = 2131952791;
    public static final int settings_app_info_terms = 2131952792;
    public static final int settings_app_info_version = 2131952793;
    public static final int settings_appnexus_ad_height = 2131952794;
    public static final int settings_appnexus_ad_height_description = 2131952795;
    public static final int settings_appnexus_ad_width = 2131952796;
    public static final int settings_appnexus_ad_width_description = 2131952797;
    public static final int settings_appnexus_creative_id_description = 2131952798;
    public static final int settings_appnexus_creative_id_title = 2131952799;
    public static final int settings_appnexus_inventory_code = 2131952800;
    public static final int settings_appnexus_inventory_code_description = 2131952801;
    public static final int settings_appnexus_show_ads_after_installation_description = 2131952802;
    public static final int settings_appnexus_show_ads_after_installation_title = 2131952803;
    /**
     * The targeting mode title and description sit beside the three option labels: both, key_value
     * and segment. These are five consecutive IDs, 2131952804 to 2131952808. A list of choices
     * shown to the user must be built by the caller from the individual constants.
     */
    public static final int settings_appnexus_targeting_mode = 2131952804;
    public static final int settings_appnexus_targeting_mode_both = 2131952805;
    public static final int settings_appnexus_targeting_mode_description = 2131952806;
    public static final int settings_appnexus_targeting_mode_key_value = 2131952807;
    public static final int settings_appnexus_targeting_mode_segment = 2131952808;
    public static final int settings_appnexus_testing_description = 2131952809;
    public static final int settings_appnexus_testing_title = 2131952810;
    public static final int settings_backend_flavor = 2131952811;
    public static final int settings_consent_description = 2131952812;
    public static final int settings_consent_label = 2131952813;
    public static final int settings_consent_privacy_manager_id_description = 2131952814;
    public static final int settings_consent_privacy_manager_id_title = 2131952815;
    public static final int settings_consent_refresh_interval_description = 2131952816;
    public static final int settings_consent_refresh_interval_title = 2131952817;
    public static final int settings_customer_service_description = 2131952818;
    public static final int settings_customer_service_description_iap = 2131952819;
    public static final int settings_customer_service_label = 2131952820;
    public static final int settings_debug_appnexus = 2131952821;
    public static final int settings_debug_edge = 2131952822;
    public static final int settings_error_reports_description = 2131952823;
    public static final int settings_error_reports_label = 2131952824;
    public static final int settings_facsimiles_auto_download_description = 2131952825;
    public static final int settings_facsimiles_auto_download_description_not_logged_in = 2131952826;
    public static final int settings_facsimiles_auto_download_disabled_description = 2131952827;
    public static final int settings_facsimiles_auto_download_disabled_label = 2131952828;
    public static final int settings_facsimiles_auto_download_label = 2131952829;
    public static final int settings_facsimiles_auto_download_wifi_and_mobile_description = 2131952830;
    public static final int settings_facsimiles_auto_download_wifi_and_mobile_label = 2131952831;
    public static final int settings_facsimiles_auto_download_wifi_only_description = 2131952832;
    public static final int settings_facsimiles_auto_download_wifi_only_label = 2131952833;
    public static final int settings_header_account = 2131952834;
    public static final int settings_header_app_info = 2131952835;
    public static final int settings_header_debug = 2131952836;
    public static final int settings_header_own = 2131952837;
    public static final int settings_header_privacy_settings = 2131952838;
    public static final int settings_header_support = 2131952839;
    public static final int settings_hide_paywall_description = 2131952840;
    public static final int settings_hide_paywall_label = 2131952841;
    public static final int settings_in_app_purchase_google_play_subscriptions_link = 2131952842;
    public static final int settings_in_app_purchase_google_play_subscriptions_link_deep = 2131952843;
    public static final int settings_in_app_purchase_restore_label = 2131952844;
    public static final int settings_instance_id = 2131952845;
    public static final int settings_landing_page_label = 2131952846;
    public static final int settings_limit_tts_text_length = 2131952847;
    public static final int settings_manage_in_app_purchase = 2131952848;
    /**
     * The night mode title and its dark, light and system option labels are four consecutive IDs,
     * 2131952849 to 2131952852. Mapping the chosen label back to a mode is left to the caller.
     */
    public static final int settings_night_mode = 2131952849;
    public static final int settings_night_mode_dark = 2131952850;
    public static final int settings_night_mode_light = 2131952851;
    public static final int settings_night_mode_system = 2131952852;
    public static final int settings_notifications_description = 2131952853;
    public static final int settings_notifications_label = 2131952854;
    public static final int settings_order_label = 2131952855;
    public static final int settings_order_premium_label = 2131952856;
    public static final int settings_override_edge_app_id = 2131952857;
    public static final int settings_personalized_front_page_description = 2131952858;
    public static final int settings_personalized_front_page_extra_text = 2131952859;
    public static final int settings_personalized_front_page_label = 2131952860;
    public static final int settings_privacy_account_based_targeting = 2131952861;
    public static final int settings_privacy_location_sending_description = 2131952862;
    public static final int settings_privacy_location_sending_extra_href = 2131952863;
    public static final int settings_privacy_location_sending_extra_link = 2131952864;
    public static final int settings_privacy_location_sending_label = 2131952865;
    public static final int settings_publisher = 2131952866;
    public static final int settings_publisher_label = 2131952867;
    public static final int settings_remove_all_lane_content_description = 2131952868;
    public static final int settings_remove_all_lane_content_label = 2131952869;
    public static final int settings_reset_app_random = 2131952870;
    public static final int settings_rotate_phone_activities = 2131952871;
    public static final int settings_rotate_phone_activities_description = 2131952872;
    public static final int settings_sanomakit_version = 2131952873;
    public static final int settings_show_rating = 2131952874;
    public static final int settings_split_test_variants_title = 2131952875;
    public static final int settings_spns_location_push_title = 2131952876;
    public static final int settings_spns_test_mode_enabled_description = 2131952877;
    public static final int settings_spns_test_mode_enabled_title = 2131952878;
    public static final int settings_system_settings_label = 2131952879;
    public static final int settings_text_size_label = 2131952880;
    public static final int settings_text_to_speech_speed = 2131952881;
    public static final int settings_tooltips_always_shown_description = 2131952882;
    public static final int settings_tooltips_always_shown_title = 2131952883;
    public static final int settings_user_session_count_description = 2131952884;
    public static final int settings_user_session_count_title = 2131952885;
    public static final int settings_widget_update_interval_label = 2131952886;
    /**
     * After site_brand at 2131952905, the five spns_inbox_ entries follow at 2131952906 to
     * 2131952910. The clear-messages dialog uses separate title, message, ok and cancel keys.
     */
    public static final int site_brand = 2131952905;
    public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;
    public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;
    public static final int spns_inbox_message_clear_messages_message = 2131952908;
    public static final int spns_inbox_message_clear_messages_title = 2131952909;
    public static final int spns_inbox_message_empty_list = 2131952910;
    /**
     * The last entries are spread out: 2131952914, 2131952972 and 2131952980, then the web_ run
     * from 2131953025 to 2131953030. This again shows that the IDs are sparse and only sorted.
     */
    public static final int status_bar_notification_info_overflow = 2131952914;
    public static final int ui_richie_no_internet_connection = 2131952972;
    public static final int video_main_title = 2131952980;
    /**
     * The six web_ IDs are consecutive. 2131953030, on the final field, is the largest value in
     * the class, 1414 above the first field's 2131951616.
     */
    public static final int web_property_name = 2131953025;
    public static final int web_view_agent_app_name = 2131953026;
    public static final int web_view_camera_concent_message = 2131953027;
    public static final int web_view_location_concent_message = 2131953028;
    public static final int web_view_permission_concent_accept = 2131953029;
    public static final int web_view_permission_concent_decline = 2131953030;

    /**
     * Being private, this constructor blocks new R$string() from other classes. Because it is the
     * only constructor, no subclass could call it either, which matches the final modifier. All
     * access therefore goes through the static fields.
     */
    private R$string() {
    }
}
