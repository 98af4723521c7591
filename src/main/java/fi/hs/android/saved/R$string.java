/*
 * Maps string resource names to the int identifiers that Android resource lookups take, one public
 * static final int per name, all in a single holder class that cannot be instantiated. Every value
 * has the layout 0xPPTTEEEE: package byte 0x7f, type byte 0x14 (shared by every constant here),
 * and a 16-bit entry index. The fields are listed in strictly ascending value order, which also
 * makes every value distinct. Because the fields are compile-time constants, Java inlines them
 * into any class compiled against them, so changing a value here does not reach code built
 * earlier.
 */
package fi.hs.android.saved;

/**
 * Final with a private constructor, so the class only carries constants. Each int must match the
 * entry of the same name in the resource table the app is packaged with, or lookups return the
 * wrong string or fail.
 */
public final class R$string {
  /**
   * Entry index 0x0000, the lowest in the list. In decimal 0x7f140000 is 127·2^24 + 20·2^16 =
   * 2130706432 + 1310720 = 2132017152. It stays positive because the package byte 0x7f is below
   * 0x80.
   */
  public static final int CronetProviderClassName = 0x7f140000;
  /**
   * Entry 2 follows entry 0 with index 1 skipped, so the indices are ascending but not contiguous.
   * A new id cannot be derived by adding one to its neighbour.
   */
  public static final int abc_action_bar_home_description = 0x7f140002;
  public static final int abc_action_bar_up_description = 0x7f140003;
  public static final int abc_action_menu_overflow_description = 0x7f140004;
  public static final int abc_action_mode_done = 0x7f140005;
  public static final int abc_activity_chooser_view_see_all = 0x7f140006;
  public static final int abc_activitychooserview_choose_application = 0x7f140007;
  public static final int abc_capital_off = 0x7f140008;
  public static final int abc_capital_on = 0x7f140009;
  public static final int abc_menu_alt_shortcut_label = 0x7f14000a;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000b;
  public static final int abc_menu_delete_shortcut_label = 0x7f14000c;
  public static final int abc_menu_enter_shortcut_label = 0x7f14000d;
  public static final int abc_menu_function_shortcut_label = 0x7f14000e;
  public static final int abc_menu_meta_shortcut_label = 0x7f14000f;
  public static final int abc_menu_shift_shortcut_label = 0x7f140010;
  public static final int abc_menu_space_shortcut_label = 0x7f140011;
  public static final int abc_menu_sym_shortcut_label = 0x7f140012;
  public static final int abc_prepend_shortcut_label = 0x7f140013;
  public static final int abc_search_hint = 0x7f140014;
  public static final int abc_searchview_description_clear = 0x7f140015;
  public static final int abc_searchview_description_query = 0x7f140016;
  public static final int abc_searchview_description_search = 0x7f140017;
  public static final int abc_searchview_description_submit = 0x7f140018;
  public static final int abc_searchview_description_voice = 0x7f140019;
  public static final int abc_shareactionprovider_share_with = 0x7f14001a;
  public static final int abc_shareactionprovider_share_with_application = 0x7f14001b;
  public static final int abc_toolbar_collapse_description = 0x7f14001c;
  /**
   * The index jumps from 0x1c (28) on the line above to 0x29 (41). The order by value is kept
   * across such gaps.
   */
  public static final int analytics_app_name = 0x7f140029;
  public static final int analytics_site_id = 0x7f14002a;
  public static final int android_application_locale = 0x7f14002b;
  public static final int android_date_format_long_month = 0x7f14002c;
  public static final int androidx_startup = 0x7f14002d;
  /**
   * Entry 0x3c is 60, directly followed by 0x3d (61) on the next line.
   */
  public static final int app_name = 0x7f14003c;
  public static final int appbar_scrolling_view_behavior = 0x7f14003d;
  public static final int article_date_format_time = 0x7f140054;
  public static final int article_date_format_time_with_month = 0x7f140055;
  public static final int article_date_format_time_with_year = 0x7f140056;
  /**
   * Constants with the backend_ prefix run contiguously from 0xae (174) to 0xb9 (185), twelve ids
   * in all.
   */
  public static final int backend_boa_base_path = 0x7f1400ae;
  /**
   * The suffixes dev, prod, qa and test repeat across several name stems, one id per suffix. This
   * class only defines the four ids and does nothing to choose between them.
   */
  public static final int backend_boa_dev = 0x7f1400af;
  public static final int backend_boa_prod = 0x7f1400b0;
  public static final int backend_boa_qa = 0x7f1400b1;
  public static final int backend_boa_test = 0x7f1400b2;
  public static final int backend_default_flavor = 0x7f1400b3;
  public static final int backend_safe_base_path = 0x7f1400b4;
  public static final int backend_safe_base_path_v2 = 0x7f1400b5;
  public static final int backend_user_analytics_dev = 0x7f1400b6;
  public static final int backend_user_analytics_prod = 0x7f1400b7;
  public static final int backend_user_analytics_qa = 0x7f1400b8;
  public static final int backend_user_analytics_test = 0x7f1400b9;
  /**
   * The index jumps past 0xff here, to 0x13b (315), so only the low 16 bits of the value carry the
   * entry index.
   */
  public static final int bottom_sheet_behavior = 0x7f14013b;
  public static final int bottomsheet_action_expand_halfway = 0x7f14013c;
  public static final int brand_short_identifier = 0x7f14013d;
  /**
   * Four ids at 0x171–0x174, then a skip to 0x177 on the line after them.
   */
  public static final int character_counter_content_description = 0x7f140171;
  public static final int character_counter_overflowed_content_description = 0x7f140172;
  public static final int character_counter_pattern = 0x7f140173;
  public static final int chip_text = 0x7f140174;
  public static final int clear_text_end_icon_content_description = 0x7f140177;
  /**
   * Fifteen consecutive entries, 0x194 through 0x1a2 (404 to 418), share this name prefix, one per
   * line down to the wear_update_text id.
   */
  public static final int common_google_play_services_enable_button = 0x7f140194;
  public static final int common_google_play_services_enable_text = 0x7f140195;
  public static final int common_google_play_services_enable_title = 0x7f140196;
  public static final int common_google_play_services_install_button = 0x7f140197;
  public static final int common_google_play_services_install_text = 0x7f140198;
  public static final int common_google_play_services_install_title = 0x7f140199;
  public static final int common_google_play_services_notification_channel_name = 0x7f14019a;
  public static final int common_google_play_services_notification_ticker = 0x7f14019b;
  public static final int common_google_play_services_unknown_issue = 0x7f14019c;
  public static final int common_google_play_services_unsupported_text = 0x7f14019d;
  public static final int common_google_play_services_update_button = 0x7f14019e;
  public static final int common_google_play_services_update_text = 0x7f14019f;
  public static final int common_google_play_services_update_title = 0x7f1401a0;
  public static final int common_google_play_services_updating_text = 0x7f1401a1;
  public static final int common_google_play_services_wear_update_text = 0x7f1401a2;
  public static final int common_open_on_phone = 0x7f1401a3;
  public static final int common_signin_button_text = 0x7f1401a4;
  public static final int common_signin_button_text_long = 0x7f1401a5;
  /**
   * 0x1a6 is followed by 0x1ac, and then 0x1b0.
   */
  public static final int consent_property_name = 0x7f1401a6;
  public static final int copy_toast_msg = 0x7f1401ac;
  public static final int deep_link_scheme = 0x7f1401b0;
  public static final int diamond = 0x7f1401bc;
  /**
   * Five edition_cover_ ids occupy 0x1bd–0x1c1 without gaps.
   */
  public static final int edition_cover_button_cancel = 0x7f1401bd;
  public static final int edition_cover_button_load = 0x7f1401be;
  public static final int edition_cover_button_read = 0x7f1401bf;
  public static final int edition_cover_edition_banner_bullet = 0x7f1401c0;
  public static final int edition_cover_loading = 0x7f1401c1;
  /**
   * From 0x1c5 the endpoint_boa_ ids run without a break to 0x1d4, sixteen ids. The endpoint_safe_
   * ids continue straight on from 0x1d5.
   */
  public static final int endpoint_boa_archive = 0x7f1401c5;
  public static final int endpoint_boa_archive_availability = 0x7f1401c6;
  public static final int endpoint_boa_article = 0x7f1401c7;
  public static final int endpoint_boa_comments = 0x7f1401c8;
  public static final int endpoint_boa_edition = 0x7f1401c9;
  public static final int endpoint_boa_follow_tag = 0x7f1401ca;
  public static final int endpoint_boa_papers = 0x7f1401cb;
  public static final int endpoint_boa_personal_intro = 0x7f1401cc;
  public static final int endpoint_boa_save_article = 0x7f1401cd;
  public static final int endpoint_boa_saved_article_ids = 0x7f1401ce;
  public static final int endpoint_boa_search = 0x7f1401cf;
  public static final int endpoint_boa_search_autocomplete_suggestions = 0x7f1401d0;
  public static final int endpoint_boa_suggested_tags = 0x7f1401d1;
  public static final int endpoint_boa_tag_feed = 0x7f1401d2;
  public static final int endpoint_boa_user_tag_ids = 0x7f1401d3;
  public static final int endpoint_boa_user_tags = 0x7f1401d4;
  public static final int endpoint_safe_attach_subscription_user_anonymous = 0x7f1401d5;
  public static final int endpoint_safe_attach_subscription_user_fenravo = 0x7f1401d6;
  public static final int endpoint_safe_finalize_subscription_user_fenravo = 0x7f1401d7;
  /**
   * Another dev/prod/qa/test quartet, 0x1d8–0x1db. Each name keeps its own id, so code that refers
   * to one of them gets exactly that entry.
   */
  public static final int endpoint_safe_fue_dev = 0x7f1401d8;
  public static final int endpoint_safe_fue_prod = 0x7f1401d9;
  public static final int endpoint_safe_fue_qa = 0x7f1401da;
  public static final int endpoint_safe_fue_test = 0x7f1401db;
  public static final int endpoint_safe_log_out = 0x7f1401dc;
  /**
   * The ids for names containing param_ and response_matcher_ are ordinary string ids like the
   * rest, and nothing in the value sets them apart.
   */
  public static final int endpoint_safe_param_access_token = 0x7f1401dd;
  public static final int endpoint_safe_param_login_done = 0x7f1401de;
  public static final int endpoint_safe_paywall = 0x7f1401df;
  public static final int endpoint_safe_registration = 0x7f1401e0;
  public static final int endpoint_safe_response_matcher_login_success_path_segment = 0x7f1401e1;
  public static final int endpoint_safe_response_matcher_token_query_parameter = 0x7f1401e2;
  public static final int endpoint_safe_richie = 0x7f1401e3;
  public static final int endpoint_safe_session_token = 0x7f1401e4;
  public static final int endpoint_safe_social_login = 0x7f1401e5;
  public static final int endpoint_safe_soft_paywall_dev = 0x7f1401e6;
  public static final int endpoint_safe_soft_paywall_prod = 0x7f1401e7;
  public static final int endpoint_safe_soft_paywall_qa = 0x7f1401e8;
  public static final int endpoint_safe_soft_paywall_test = 0x7f1401e9;
  /**
   * 0x1ea is followed by 0x1ed on the next line, skipping 0x1eb and 0x1ec.
   */
  public static final int endpoint_safe_start_login = 0x7f1401ea;
  public static final int endpoint_safe_subscribe_dev = 0x7f1401ed;
  public static final int endpoint_safe_subscribe_prod = 0x7f1401ee;
  public static final int endpoint_safe_subscribe_qa = 0x7f1401ef;
  public static final int endpoint_safe_subscribe_test = 0x7f1401f0;
  /**
   * The ids from here to weather_today are contiguous, 0x1f1 through 0x1f7.
   */
  public static final int endpoint_stock_ticker_symbol = 0x7f1401f1;
  public static final int endpoint_ua_article = 0x7f1401f2;
  public static final int endpoint_ua_impressions = 0x7f1401f3;
  public static final int endpoint_ua_pageview = 0x7f1401f4;
  public static final int endpoint_weather_cities = 0x7f1401f5;
  public static final int endpoint_weather_forecast = 0x7f1401f6;
  public static final int endpoint_weather_today = 0x7f1401f7;
  /**
   * Index 0x1fe (510), then a jump to 0x238 (568) on the next line.
   */
  public static final int error_icon_content_description = 0x7f1401fe;
  public static final int exposed_dropdown_menu_content_description = 0x7f140238;
  public static final int fab_transformation_scrim_behavior = 0x7f140239;
  public static final int fab_transformation_sheet_behavior = 0x7f14023a;
  public static final int fallback_menu_item_copy_link = 0x7f14023c;
  public static final int fallback_menu_item_open_in_browser = 0x7f14023d;
  public static final int fallback_menu_item_share_link = 0x7f14023e;
  public static final int fcm_fallback_notification_channel_label = 0x7f14023f;
  /**
   * The generic_ ids start at 0x256 and run to 0x27b, apart from one skip at 0x26e between
   * no_label and ok_label.
   */
  public static final int generic_ad_label = 0x7f140256;
  public static final int generic_archive_label = 0x7f140257;
  public static final int generic_cancel_label = 0x7f140258;
  public static final int generic_checkNetwork_description = 0x7f140259;
  public static final int generic_chooseLocation_label = 0x7f14025a;
  public static final int generic_contentLoadError_description = 0x7f14025b;
  public static final int generic_contentLoadError_network_check_description = 0x7f14025c;
  public static final int generic_contentNetworkLoadError_description = 0x7f14025d;
  public static final int generic_contentRequiresAuthenticationError_description = 0x7f14025e;
  public static final int generic_deleteConfirmation_label = 0x7f14025f;
  public static final int generic_deleteThisContentFromDiskConfirmation_description = 0x7f140260;
  public static final int generic_delete_label = 0x7f140261;
  public static final int generic_error_description = 0x7f140262;
  public static final int generic_error_label = 0x7f140263;
  public static final int generic_goBack_label = 0x7f140264;
  public static final int generic_hardpaywall_label = 0x7f140265;
  public static final int generic_image_label = 0x7f140266;
  public static final int generic_listen_label = 0x7f140267;
  public static final int generic_loading_label = 0x7f140268;
  public static final int generic_log_in_label = 0x7f140269;
  public static final int generic_log_out_confirmation_description = 0x7f14026a;
  public static final int generic_log_out_label = 0x7f14026b;
  public static final int generic_noNetworkConnectionWhenPlayingVideo_description = 0x7f14026c;
  public static final int generic_no_label = 0x7f14026d;
  /**
   * 0x26f directly follows 0x26d two lines up.
   */
  public static final int generic_ok_label = 0x7f14026f;
  public static final int generic_published_label = 0x7f140270;
  public static final int generic_read_label = 0x7f140271;
  public static final int generic_save_label = 0x7f140272;
  public static final int generic_settings_label = 0x7f140273;
  public static final int generic_share_label = 0x7f140274;
  public static final int generic_showAll_label = 0x7f140275;
  public static final int generic_showMore_label = 0x7f140276;
  public static final int generic_startToFollow_label = 0x7f140277;
  public static final int generic_updated_label = 0x7f140278;
  public static final int generic_version_label = 0x7f140279;
  public static final int generic_yes_label = 0x7f14027a;
  public static final int generic_youAreFollowing_label = 0x7f14027b;
  /**
   * This entry sorts after the generic_ group because the list follows value order: 0x28b is
   * larger than 0x27b, even though the name would sort earlier alphabetically.
   */
  public static final int garleren_api_token = 0x7f14028b;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f140298;
  public static final int icon_content_description = 0x7f1402c0;
  public static final int intent_filter_host = 0x7f1402c9;
  public static final int issue_cover_date_format = 0x7f1402ca;
  public static final int item_view_role_description = 0x7f1402dc;
  /**
   * The three kilkaya_ ids are 0x2e2–0x2e4, in the order their names appear.
   */
  public static final int kilkaya_appId = 0x7f1402e2;
  public static final int kilkaya_endpoint = 0x7f1402e3;
  public static final int kilkaya_id = 0x7f1402e4;
  /**
   * The material_ ids form one unbroken run, 0x2f5 through 0x308, twenty ids.
   */
  public static final int material_clock_display_divider = 0x7f1402f5;
  public static final int material_clock_toggle_content_description = 0x7f1402f6;
  public static final int material_hour_selection = 0x7f1402f7;
  public static final int material_hour_suffix = 0x7f1402f8;
  public static final int material_minute_selection = 0x7f1402f9;
  public static final int material_minute_suffix = 0x7f1402fa;
  public static final int material_motion_easing_accelerated = 0x7f1402fb;
  public static final int material_motion_easing_decelerated = 0x7f1402fc;
  public static final int material_motion_easing_emphasized = 0x7f1402fd;
  public static final int material_motion_easing_linear = 0x7f1402fe;
  public static final int material_motion_easing_standard = 0x7f1402ff;
  public static final int material_slider_range_end = 0x7f140300;
  public static final int material_slider_range_start = 0x7f140301;
  public static final int material_timepicker_am = 0x7f140302;
  public static final int material_timepicker_clock_mode_description = 0x7f140303;
  public static final int material_timepicker_hour = 0x7f140304;
  public static final int material_timepicker_minute = 0x7f140305;
  public static final int material_timepicker_pm = 0x7f140306;
  public static final int material_timepicker_select_time = 0x7f140307;
  public static final int material_timepicker_text_input_mode_description = 0x7f140308;
  /**
   * The mtrl_ ids span 0x331–0x353. The thirty-one mtrl_picker_ ids from 0x335 to 0x353 fill every
   * index in that range.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f140331;
  public static final int mtrl_chip_close_icon_content_description = 0x7f140332;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140333;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140334;
  public static final int mtrl_picker_a11y_next_month = 0x7f140335;
  public static final int mtrl_picker_a11y_prev_month = 0x7f140336;
  public static final int mtrl_picker_announce_current_selection = 0x7f140337;
  public static final int mtrl_picker_cancel = 0x7f140338;
  public static final int mtrl_picker_confirm = 0x7f140339;
  public static final int mtrl_picker_date_header_selected = 0x7f14033a;
  public static final int mtrl_picker_date_header_title = 0x7f14033b;
  public static final int mtrl_picker_date_header_unselected = 0x7f14033c;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f14033d;
  public static final int mtrl_picker_invalid_format = 0x7f14033e;
  public static final int mtrl_picker_invalid_format_example = 0x7f14033f;
  public static final int mtrl_picker_invalid_format_use = 0x7f140340;
  public static final int mtrl_picker_invalid_range = 0x7f140341;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f140342;
  public static final int mtrl_picker_out_of_range = 0x7f140343;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f140344;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f140345;
  public static final int mtrl_picker_range_header_selected = 0x7f140346;
  public static final int mtrl_picker_range_header_title = 0x7f140347;
  public static final int mtrl_picker_range_header_unselected = 0x7f140348;
  public static final int mtrl_picker_save = 0x7f140349;
  public static final int mtrl_picker_text_input_date_hint = 0x7f14034a;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f14034b;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f14034c;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f14034d;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f14034e;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f14034f;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140350;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f140351;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140352;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f140353;
  /**
   * The news_ ids are 0x359 to 0x361, nine consecutive indices.
   */
  public static final int news_list_date_format = 0x7f140359;
  public static final int news_list_number_format = 0x7f14035a;
  public static final int news_list_timestamp_format = 0x7f14035b;
  public static final int news_teaser_cartoon_title_separator = 0x7f14035c;
  public static final int news_teaser_info_save_label = 0x7f14035d;
  public static final int news_teaser_info_unsave_label = 0x7f14035e;
  public static final int news_teaser_live_article_title = 0x7f14035f;
  public static final int news_ticker_separator = 0x7f140360;
  public static final int news_title_separator = 0x7f140361;
  /**
   * The seven offline_ ids are 0x389–0x38f, contiguous.
   */
  public static final int offline_notification_text = 0x7f140389;
  public static final int offline_notification_title = 0x7f14038a;
  public static final int offline_opt_in_confirm = 0x7f14038b;
  public static final int offline_opt_in_confirmation = 0x7f14038c;
  public static final int offline_opt_in_decline = 0x7f14038d;
  public static final int offline_opt_in_message = 0x7f14038e;
  public static final int offline_opt_in_title = 0x7f14038f;
  /**
   * Five ids at 0x3c6–0x3ca, then a jump to 0x44d.
   */
  public static final int password_toggle_content_description = 0x7f1403c6;
  public static final int path_password_eye = 0x7f1403c7;
  public static final int path_password_eye_mask_strike_through = 0x7f1403c8;
  public static final int path_password_eye_mask_visible = 0x7f1403c9;
  public static final int path_password_strike_through = 0x7f1403ca;
  public static final int richie_http_event_device_type = 0x7f14044d;
  public static final int richiecommon_device_type = 0x7f14044e;
  /**
   * s1 to s7 map to 0x455 through 0x45b, one step apart in name order.
   */
  public static final int s1 = 0x7f140455;
  public static final int s2 = 0x7f140456;
  public static final int s3 = 0x7f140457;
  public static final int s4 = 0x7f140458;
  public static final int s5 = 0x7f140459;
  public static final int s6 = 0x7f14045a;
  public static final int s7 = 0x7f14045b;
  /**
   * Ten saved_ ids, 0x46c to 0x475, with no gaps.
   */
  public static final int saved_layout_title = 0x7f14046c;
  public static final int saved_login_button_title = 0x7f14046d;
  public static final int saved_no_saved_description = 0x7f14046e;
  public static final int saved_not_logged_in_description = 0x7f14046f;
  public static final int saved_saving_article = 0x7f140470;
  public static final int saved_toast_article_save_failed = 0x7f140471;
  public static final int saved_toast_article_saved = 0x7f140472;
  public static final int saved_toast_article_unsave_failed = 0x7f140473;
  public static final int saved_toast_article_unsaved = 0x7f140474;
  public static final int saved_toast_login_to_save_article = 0x7f140475;
  public static final int search_menu_title = 0x7f14047b;
  /**
   * Index 0x509 (1289), immediately followed by the five spns_ ids at 0x50a–0x50e.
   */
  public static final int site_brand = 0x7f140509;
  public static final int spns_inbox_message_clear_messages_button_cancel = 0x7f14050a;
  public static final int spns_inbox_message_clear_messages_button_ok = 0x7f14050b;
  public static final int spns_inbox_message_clear_messages_message = 0x7f14050c;
  public static final int spns_inbox_message_clear_messages_title = 0x7f14050d;
  public static final int spns_inbox_message_empty_list = 0x7f14050e;
  public static final int status_bar_notification_info_overflow = 0x7f140512;
  public static final int ui_richie_no_internet_connection = 0x7f14054c;
  public static final int video_main_title = 0x7f140554;
  /**
   * The last run, 0x581–0x586 (1409 to 1414), ends the list at the highest value in the class.
   */
  public static final int web_property_name = 0x7f140581;
  public static final int web_view_agent_app_name = 0x7f140582;
  public static final int web_view_camera_concent_message = 0x7f140583;
  public static final int web_view_location_concent_message = 0x7f140584;
  public static final int web_view_permission_concent_accept = 0x7f140585;
  public static final int web_view_permission_concent_decline = 0x7f140586;

  /**
   * Private, so no instance is ever created, and all access goes through the static fields.
   */
  private R$string() {
  }
}
