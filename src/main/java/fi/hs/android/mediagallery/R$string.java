/*
 * Holds the integer resource ids for the string resources this package can look up, as
 * compile-time constants with no behavior of their own. A caller passes one of these ints to an
 * Android lookup such as Context.getString or Resources.getString, and that lookup returns the
 * text for the device's current configuration. The int itself carries no text and no link to any
 * other field. The class shares no state and needs no call order. Its private constructor means it
 * is only reached through its static fields.
 */
package fi.hs.android.mediagallery;

/**
 * Every field is public static final int set from a literal, so javac treats each one as a
 * constant and copies the number into the bytecode of any class that reads it. If these values
 * change, callers compiled against the old numbers keep using the old ones until they are rebuilt
 * as well.
 */
public final class R$string {
    /**
     * The ids follow the Android packed layout of a package byte, a type byte and a 16-bit entry
     * index. For example, 2131951616 is 0x7F130000, which gives package 0x7F, type 0x13 and entry
     * 0. Every field in this class stays below 2131951616 + 65536, so all of them share the 0x7F13
     * prefix, and subtracting 2131951616 gives each field's entry index.
     */
    public static final int CronetProviderClassName = 2131951616;
    /**
     * Fields that share a prefix sit next to each other, but the class ties them together in no
     * way; each constant is looked up on its own.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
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
    /**
     * Worked entry index: 2131951636 - 2131951616 = 20, so this id is entry 0x14 under type 0x13
     * of package 0x7F.
     */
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
     * An id is not the value: to read the configured text at runtime, pass it to getString. An id
     * that the running resource table does not contain makes that call throw
     * Resources.NotFoundException.
     */
    public static final int analytics_app_name = 2131951657;
    public static final int analytics_site_id = 2131951658;
    public static final int android_application_locale = 2131951659;
    /**
     * The date-format ids are plain ints like the rest. Which text they resolve to is chosen by
     * the resource lookup at runtime from the device configuration, and any formatting done with
     * that text happens in the code that reads it.
     */
    public static final int android_date_format_long_month = 2131951660;
    public static final int androidx_startup = 2131951661;
    public static final int app_name = 2131951676;
    public static final int appbar_scrolling_view_behavior = 2131951677;
    public static final int article_date_format_time = 2131951700;
    public static final int article_date_format_time_with_month = 2131951701;
    public static final int article_date_format_time_with_year = 2131951702;
    /**
     * The boa backend ids come one per suffix (dev, prod, qa and test) plus a base path. The class
     * picks none of them, so the environment that gets used depends only on which constant a
     * caller passes to getString.
     */
    public static final int backend_boa_base_path = 2131951790;
    public static final int backend_boa_dev = 2131951791;
    public static final int backend_boa_prod = 2131951792;
    public static final int backend_boa_qa = 2131951793;
    public static final int backend_boa_test = 2131951794;
    public static final int backend_default_flavor = 2131951795;
    /**
     * backend_safe_base_path and its _v2 sibling are distinct ids with distinct numbers. Swapping
     * one for the other in a caller changes which resource entry is read, not just a name.
     */
    public static final int backend_safe_base_path = 2131951796;
    public static final int backend_safe_base_path_v2 = 2131951797;
    /**
     * This is the same four-suffix pattern as the boa ids, at 2131951798 through 2131951801, one
     * apart each; choosing among them is again left to whoever reads the id.
     */
    public static final int backend_user_analytics_dev = 2131951798;
    public static final int backend_user_analytics_prod = 2131951799;
    public static final int backend_user_analytics_qa = 2131951800;
    public static final int backend_user_analytics_test = 2131951801;
    public static final int bottom_sheet_behavior = 2131951931;
    public static final int bottomsheet_action_expand_halfway = 2131951932;
    public static final int brand_short_identifier = 2131951933;
    public static final int character_counter_content_description = 2131951985;
    public static final int character_counter_overflowed_content_description = 2131951986;
    public static final int character_counter_pattern = 2131951987;
    public static final int chip_text = 2131951988;
    public static final int clear_text_end_icon_content_description = 2131951991;
    /**
     * The common_google_play_services ids plus the two common_ ids after them form one consecutive
     * run from 2131952020 to 2131952037. That is entries 404 to 421, each exactly one above the
     * field before it.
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
     * Reading this id yields only a string; how a scheme or host text is matched against incoming
     * links is decided by whatever code consumes it, not by this class.
     */
    public static final int deep_link_scheme = 2131952048;
    public static final int diamond = 2131952060;
    public static final int edition_cover_button_cancel = 2131952061;
    public static final int edition_cover_button_load = 2131952062;
    public static final int edition_cover_button_read = 2131952063;
    public static final int edition_cover_edition_banner_bullet = 2131952064;
    public static final int edition_cover_loading = 2131952065;
    /**
     * The endpoint_boa ids and the base path ids above are unrelated numbers. If a caller joins
     * their texts into one address, that joining happens outside this class.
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
     * Ids in the endpoint_safe group are independent entries like all others; their similar names
     * create no grouping at runtime.
     */
    public static final int endpoint_safe_attach_subscription_user_anonymous = 2131952085;
    public static final int endpoint_safe_attach_subscription_user_fenravo = 2131952086;
    public static final int endpoint_safe_finalize_subscription_user_fenravo = 2131952087;
    /**
     * endpoint_safe_fue has four environment ids in a row, 2131952088 to 2131952091. The same dev,
     * prod, qa, test order recurs below for the soft paywall and subscribe ids.
     */
    public static final int endpoint_safe_fue_dev = 2131952088;
    public static final int endpoint_safe_fue_prod = 2131952089;
    public static final int endpoint_safe_fue_qa = 2131952090;
    public static final int endpoint_safe_fue_test = 2131952091;
    public static final int endpoint_safe_log_out = 2131952092;
    public static final int endpoint_safe_param_access_token = 2131952093;
    public static final int endpoint_safe_param_login_done = 2131952094;
    public static final int endpoint_safe_paywall = 2131952095;
    public static final int endpoint_safe_registration = 2131952096;
    /**
     * The two response_matcher ids resolve to text like every other entry; any matching against
     * responses is done by the code that reads the text.
     */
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
    /**
     * Worked entry index: 2131952109 - 2131951616 = 493, so subscribe_dev sits at entry 0x1ED of
     * the string type.
     */
    public static final int endpoint_safe_subscribe_dev = 2131952109;
    public static final int endpoint_safe_subscribe_prod = 2131952110;
    public static final int endpoint_safe_subscribe_qa = 2131952111;
    public static final int endpoint_safe_subscribe_test = 2131952112;
    public static final int endpoint_stock_ticker_symbol = 2131952113;
    /**
     * The endpoint_ua and endpoint_weather ids carry no base address of their own here. Their
     * texts are read separately, and any base they are combined with comes from other ids or from
     * caller code.
     */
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
    public static final int fallback_menu_item_copy_link = 2131952188;
    public static final int fallback_menu_item_open_in_browser = 2131952189;
    public static final int fallback_menu_item_share_link = 2131952190;
    public static final int fcm_fallback_notification_channel_label = 2131952191;
    /**
     * The generic_ ids name shared interface text. getString picks among any
     * configuration-specific variants of each entry at runtime, so one id can give different text
     * on differently configured devices with no change to this class.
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
     * Only the id lives here. The text it resolves to is read from the resource table at runtime
     * in the same way as every other entry.
     */
    public static final int garleren_api_token = 2131952267;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952280;
    public static final int icon_content_description = 2131952320;
    public static final int intent_filter_host = 2131952329;
    public static final int issue_cover_date_format = 2131952330;
    public static final int item_view_role_description = 2131952348;
    public static final int kilkaya_appId = 2131952354;
    public static final int kilkaya_endpoint = 2131952355;
    public static final int kilkaya_id = 2131952356;
    /**
     * The material_, mtrl_ and abc_ fields are ordinary members of this class just like the rest.
     * Code in this package that references them gets the numbers shown here, inlined as
     * compile-time constants.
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
     * Worked entry index: 2131952433 - 2131951616 = 817, so this id is entry 0x331 of type 0x13.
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
     * The offline_ ids are consecutive, 2131952521 to 2131952527. Each resolves independently, so
     * a dialog built from them reads each text with its own call.
     */
    public static final int offline_notification_text = 2131952521;
    public static final int offline_notification_title = 2131952522;
    public static final int offline_opt_in_confirm = 2131952523;
    public static final int offline_opt_in_confirmation = 2131952524;
    public static final int offline_opt_in_decline = 2131952525;
    public static final int offline_opt_in_message = 2131952526;
    public static final int offline_opt_in_title = 2131952527;
    public static final int password_toggle_content_description = 2131952582;
    /**
     * Despite the path_ names, these are string ids of the same type 0x13 as every other field.
     * Whatever shape data their text holds is interpreted by the reader, not here.
     */
    public static final int path_password_eye = 2131952583;
    public static final int path_password_eye_mask_strike_through = 2131952584;
    public static final int path_password_eye_mask_visible = 2131952585;
    public static final int path_password_strike_through = 2131952586;
    /**
     * Both device-type ids resolve independently. Two ids with near names can still map to
     * different text, because only the entry behind each number counts.
     */
    public static final int richie_http_event_device_type = 2131952717;
    public static final int richiecommon_device_type = 2131952718;
    public static final int s1 = 2131952725;
    public static final int s2 = 2131952726;
    public static final int s3 = 2131952727;
    public static final int s4 = 2131952728;
    public static final int s5 = 2131952729;
    public static final int s6 = 2131952730;
    public static final int s7 = 2131952731;
    public static final int search_menu_title = 2131952763;
    public static final int site_brand = 2131952905;
    /**
     * The spns_inbox ids run 2131952906 to 2131952910, entries 1290 to 1294, one apart each.
     */
    public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;
    public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;
    public static final int spns_inbox_message_clear_messages_message = 2131952908;
    public static final int spns_inbox_message_clear_messages_title = 2131952909;
    public static final int spns_inbox_message_empty_list = 2131952910;
    public static final int status_bar_notification_info_overflow = 2131952914;
    public static final int ui_richie_no_internet_connection = 2131952972;
    public static final int video_main_title = 2131952980;
    /**
     * Field names such as web_view_camera_concent_message are spelled as they stand. The build
     * ties each field to the resource entry of the same name, so renaming one means renaming every
     * reference and the matching resource together.
     */
    public static final int web_property_name = 2131953025;
    public static final int web_view_agent_app_name = 2131953026;
    public static final int web_view_camera_concent_message = 2131953027;
    public static final int web_view_location_concent_message = 2131953028;
    public static final int web_view_permission_concent_accept = 2131953029;
    /**
     * 2131953030 - 2131951616 = 1414, the largest entry index in this class, still well inside the
     * 16-bit range of the type.
     */
    public static final int web_view_permission_concent_decline = 2131953030;

    /**
     * The private constructor stops anyone from creating instances, so there is never per-object
     * state and all access goes through the static fields.
     */
    private R$string() {
    }
}
