/*
 * Maps names to the int ids of the app's string resources, so code can pass an id to Android
 * resource lookups such as Context.getString instead of embedding text. Each id uses the standard
 * Android packing: the top byte 0x7f marks the application's own package, the next byte 0x13 is
 * the type shared by every entry in this table, and the low 16 bits are the entry index. The class
 * holds only constants, with no state or methods. The ids rise strictly from top to bottom, so no
 * two names share a value.
 */
package fi.hs.android.localnews;

/**
 * Final, so the class cannot be extended; together with the private constructor at the bottom, it
 * works only as a holder for static constants.
 */
public final class R$string {
  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. A changed value therefore reaches classes built earlier only once they are
   * recompiled. Worked packing example: 0x7f130000 splits into package 0x7f, type 0x13 and entry
   * index 0, the lowest index in the table.
   */
  public static final int CronetProviderClassName = 0x7f130000;

  /**
   * The ids are not contiguous: this one is 0x7f130002, index 2, while the entry above is index 0.
   * Code must reference entries by name and must never step through a numeric range expecting
   * every value in it to be declared here.
   */
  public static final int abc_action_bar_home_description = 0x7f130002;

  public static final int abc_action_bar_up_description = 0x7f130003;

  public static final int abc_action_menu_overflow_description = 0x7f130004;

  public static final int abc_action_mode_done = 0x7f130005;

  public static final int abc_activity_chooser_view_see_all = 0x7f130006;

  public static final int abc_activitychooserview_choose_application = 0x7f130007;

  public static final int abc_capital_off = 0x7f130008;

  public static final int abc_capital_on = 0x7f130009;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000d;

  public static final int abc_menu_function_shortcut_label = 0x7f13000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f13000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f130010;

  public static final int abc_menu_space_shortcut_label = 0x7f130011;

  public static final int abc_menu_sym_shortcut_label = 0x7f130012;

  public static final int abc_prepend_shortcut_label = 0x7f130013;

  public static final int abc_search_hint = 0x7f130014;

  public static final int abc_searchview_description_clear = 0x7f130015;

  public static final int abc_searchview_description_query = 0x7f130016;

  public static final int abc_searchview_description_search = 0x7f130017;

  public static final int abc_searchview_description_submit = 0x7f130018;

  public static final int abc_searchview_description_voice = 0x7f130019;

  public static final int abc_shareactionprovider_share_with = 0x7f13001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;

  public static final int abc_toolbar_collapse_description = 0x7f13001c;

  /**
   * The index jumps from 0x1c on the line above to 0x29 here, so the gaps can span many values;
   * lines that are neighbours in the file need not be neighbours in number.
   */
  public static final int analytics_app_name = 0x7f130029;

  public static final int analytics_site_id = 0x7f13002a;

  public static final int android_application_locale = 0x7f13002b;

  /**
   * Only the id is fixed here, so the text returned for an entry like this one can differ per
   * device locale, because the resource system picks the matching variant at lookup time.
   */
  public static final int android_date_format_long_month = 0x7f13002c;

  public static final int androidx_startup = 0x7f13002d;

  public static final int app_name = 0x7f13003c;

  public static final int appbar_scrolling_view_behavior = 0x7f13003d;

  public static final int article_date_format_time = 0x7f130054;

  public static final int article_date_format_time_with_month = 0x7f130055;

  public static final int article_date_format_time_with_year = 0x7f130056;

  /**
   * The backend_boa entries are a base path followed by four variants with the suffixes dev, prod,
   * qa and test, at consecutive indices 0xaf to 0xb2. Nothing in this class chooses among them;
   * that choice belongs to whichever code reads these ids.
   */
  public static final int backend_boa_base_path = 0x7f1300ae;

  public static final int backend_boa_dev = 0x7f1300af;

  public static final int backend_boa_prod = 0x7f1300b0;

  public static final int backend_boa_qa = 0x7f1300b1;

  public static final int backend_boa_test = 0x7f1300b2;

  /**
   * This class holds no mapping from this entry to the suffixed variants above, so any pairing
   * between a default flavor and a variant id has to be made by the reading code.
   */
  public static final int backend_default_flavor = 0x7f1300b3;

  public static final int backend_safe_base_path = 0x7f1300b4;

  /**
   * The v2 entry has its own id, 0x7f1300b5, one above the unsuffixed base path, so both can be
   * looked up side by side without clashing.
   */
  public static final int backend_safe_base_path_v2 = 0x7f1300b5;

  /**
   * The user_analytics entries follow the same four-suffix pattern and order as backend_boa, dev,
   * prod, qa, test, at consecutive indices 0xb6 to 0xb9.
   */
  public static final int backend_user_analytics_dev = 0x7f1300b6;

  public static final int backend_user_analytics_prod = 0x7f1300b7;

  public static final int backend_user_analytics_qa = 0x7f1300b8;

  public static final int backend_user_analytics_test = 0x7f1300b9;

  /**
   * The index rises here from 0xb9, which is 185, to 0x13b, which is 256 + 48 + 11 = 315. The two
   * ids are adjacent in the file but far apart in value.
   */
  public static final int bottom_sheet_behavior = 0x7f13013b;

  public static final int bottomsheet_action_expand_halfway = 0x7f13013c;

  public static final int brand_short_identifier = 0x7f13013d;

  public static final int character_counter_content_description = 0x7f130171;

  public static final int character_counter_overflowed_content_description = 0x7f130172;

  public static final int character_counter_pattern = 0x7f130173;

  public static final int chip_text = 0x7f130174;

  public static final int clear_text_end_icon_content_description = 0x7f130177;

  /**
   * Ids 0x7f130194 through 0x7f1301a5 form one unbroken run of eighteen indices, all with the
   * common_ prefix, ending at common_signin_button_text_long.
   */
  public static final int common_google_play_services_enable_button = 0x7f130194;

  public static final int common_google_play_services_enable_text = 0x7f130195;

  public static final int common_google_play_services_enable_title = 0x7f130196;

  public static final int common_google_play_services_install_button = 0x7f130197;

  public static final int common_google_play_services_install_text = 0x7f130198;

  public static final int common_google_play_services_install_title = 0x7f130199;

  public static final int common_google_play_services_notification_channel_name = 0x7f13019a;

  public static final int common_google_play_services_notification_ticker = 0x7f13019b;

  public static final int common_google_play_services_unknown_issue = 0x7f13019c;

  public static final int common_google_play_services_unsupported_text = 0x7f13019d;

  public static final int common_google_play_services_update_button = 0x7f13019e;

  public static final int common_google_play_services_update_text = 0x7f13019f;

  public static final int common_google_play_services_update_title = 0x7f1301a0;

  public static final int common_google_play_services_updating_text = 0x7f1301a1;

  public static final int common_google_play_services_wear_update_text = 0x7f1301a2;

  public static final int common_open_on_phone = 0x7f1301a3;

  public static final int common_signin_button_text = 0x7f1301a4;

  public static final int common_signin_button_text_long = 0x7f1301a5;

  public static final int consent_property_name = 0x7f1301a6;

  public static final int copy_toast_msg = 0x7f1301ac;

  public static final int deep_link_scheme = 0x7f1301b0;

  public static final int diamond = 0x7f1301bc;

  /**
   * The five edition_cover ids run from 0x1bd to 0x1c1 with no gaps.
   */
  public static final int edition_cover_button_cancel = 0x7f1301bd;

  public static final int edition_cover_button_load = 0x7f1301be;

  public static final int edition_cover_button_read = 0x7f1301bf;

  public static final int edition_cover_edition_banner_bullet = 0x7f1301c0;

  public static final int edition_cover_loading = 0x7f1301c1;

  /**
   * Worked example: 0x7f1301c5 splits into package 0x7f, type 0x13 and entry 0x01c5, which is 256
   * + 192 + 5 = 453. The endpoint_ ids are read like any other entry; the id alone carries no path
   * text.
   */
  public static final int endpoint_boa_archive = 0x7f1301c5;

  public static final int endpoint_boa_archive_availability = 0x7f1301c6;

  public static final int endpoint_boa_article = 0x7f1301c7;

  public static final int endpoint_boa_comments = 0x7f1301c8;

  public static final int endpoint_boa_edition = 0x7f1301c9;

  public static final int endpoint_boa_follow_tag = 0x7f1301ca;

  public static final int endpoint_boa_papers = 0x7f1301cb;

  public static final int endpoint_boa_personal_intro = 0x7f1301cc;

  public static final int endpoint_boa_save_article = 0x7f1301cd;

  public static final int endpoint_boa_saved_article_ids = 0x7f1301ce;

  public static final int endpoint_boa_search = 0x7f1301cf;

  public static final int endpoint_boa_search_autocomplete_suggestions = 0x7f1301d0;

  public static final int endpoint_boa_suggested_tags = 0x7f1301d1;

  public static final int endpoint_boa_tag_feed = 0x7f1301d2;

  public static final int endpoint_boa_user_tag_ids = 0x7f1301d3;

  public static final int endpoint_boa_user_tags = 0x7f1301d4;

  public static final int endpoint_safe_attach_subscription_user_anonymous = 0x7f1301d5;

  public static final int endpoint_safe_attach_subscription_user_fenravo = 0x7f1301d6;

  public static final int endpoint_safe_finalize_subscription_user_fenravo = 0x7f1301d7;

  /**
   * The fue group here and the soft_paywall and subscribe groups below each repeat the suffixes
   * dev, prod, qa, test in that order with consecutive ids. A caller picking ids by environment
   * has to use the same suffix in each group to keep them consistent.
   */
  public static final int endpoint_safe_fue_dev = 0x7f1301d8;

  public static final int endpoint_safe_fue_prod = 0x7f1301d9;

  public static final int endpoint_safe_fue_qa = 0x7f1301da;

  public static final int endpoint_safe_fue_test = 0x7f1301db;

  public static final int endpoint_safe_log_out = 0x7f1301dc;

  public static final int endpoint_safe_param_access_token = 0x7f1301dd;

  public static final int endpoint_safe_param_login_done = 0x7f1301de;

  public static final int endpoint_safe_paywall = 0x7f1301df;

  public static final int endpoint_safe_registration = 0x7f1301e0;

  public static final int endpoint_safe_response_matcher_login_success_path_segment = 0x7f1301e1;

  public static final int endpoint_safe_response_matcher_token_query_parameter = 0x7f1301e2;

  public static final int endpoint_safe_richie = 0x7f1301e3;

  public static final int endpoint_safe_session_token = 0x7f1301e4;

  public static final int endpoint_safe_social_login = 0x7f1301e5;

  public static final int endpoint_safe_soft_paywall_dev = 0x7f1301e6;

  public static final int endpoint_safe_soft_paywall_prod = 0x7f1301e7;

  public static final int endpoint_safe_soft_paywall_qa = 0x7f1301e8;

  public static final int endpoint_safe_soft_paywall_test = 0x7f1301e9;

  public static final int endpoint_safe_start_login = 0x7f1301ea;

  /**
   * The index jumps from 0x1ea to 0x1ed before this group; the values in between are not declared
   * in this class.
   */
  public static final int endpoint_safe_subscribe_dev = 0x7f1301ed;

  public static final int endpoint_safe_subscribe_prod = 0x7f1301ee;

  public static final int endpoint_safe_subscribe_qa = 0x7f1301ef;

  public static final int endpoint_safe_subscribe_test = 0x7f1301f0;

  public static final int endpoint_stock_ticker_symbol = 0x7f1301f1;

  /**
   * Three ua endpoint ids sit at consecutive indices 0x1f2 to 0x1f4. Unlike the
   * backend_user_analytics entries above, they carry no environment suffix.
   */
  public static final int endpoint_ua_article = 0x7f1301f2;

  public static final int endpoint_ua_impressions = 0x7f1301f3;

  public static final int endpoint_ua_pageview = 0x7f1301f4;

  public static final int endpoint_weather_cities = 0x7f1301f5;

  public static final int endpoint_weather_forecast = 0x7f1301f6;

  public static final int endpoint_weather_today = 0x7f1301f7;

  public static final int error_icon_content_description = 0x7f1301fe;

  public static final int exposed_dropdown_menu_content_description = 0x7f130238;

  public static final int fab_transformation_scrim_behavior = 0x7f130239;

  public static final int fab_transformation_sheet_behavior = 0x7f13023a;

  public static final int fallback_menu_item_copy_link = 0x7f13023c;

  public static final int fallback_menu_item_open_in_browser = 0x7f13023d;

  public static final int fallback_menu_item_share_link = 0x7f13023e;

  public static final int fcm_fallback_notification_channel_label = 0x7f13023f;

  /**
   * The generic_ run spans indices 0x256 to 0x27b but is not fully contiguous: 0x26e is skipped
   * between generic_no_label at 0x26d and generic_ok_label at 0x26f.
   */
  public static final int generic_ad_label = 0x7f130256;

  public static final int generic_archive_label = 0x7f130257;

  public static final int generic_cancel_label = 0x7f130258;

  public static final int generic_checkNetwork_description = 0x7f130259;

  public static final int generic_chooseLocation_label = 0x7f13025a;

  public static final int generic_contentLoadError_description = 0x7f13025b;

  public static final int generic_contentLoadError_network_check_description = 0x7f13025c;

  public static final int generic_contentNetworkLoadError_description = 0x7f13025d;

  public static final int generic_contentRequiresAuthenticationError_description = 0x7f13025e;

  public static final int generic_deleteConfirmation_label = 0x7f13025f;

  public static final int generic_deleteThisContentFromDiskConfirmation_description = 0x7f130260;

  public static final int generic_delete_label = 0x7f130261;

  public static final int generic_error_description = 0x7f130262;

  public static final int generic_error_label = 0x7f130263;

  public static final int generic_goBack_label = 0x7f130264;

  public static final int generic_hardpaywall_label = 0x7f130265;

  public static final int generic_image_label = 0x7f130266;

  public static final int generic_listen_label = 0x7f130267;

  public static final int generic_loading_label = 0x7f130268;

  public static final int generic_log_in_label = 0x7f130269;

  public static final int generic_log_out_confirmation_description = 0x7f13026a;

  public static final int generic_log_out_label = 0x7f13026b;

  public static final int generic_noNetworkConnectionWhenPlayingVideo_description = 0x7f13026c;

  public static final int generic_no_label = 0x7f13026d;

  public static final int generic_ok_label = 0x7f13026f;

  public static final int generic_published_label = 0x7f130270;

  public static final int generic_read_label = 0x7f130271;

  public static final int generic_save_label = 0x7f130272;

  public static final int generic_settings_label = 0x7f130273;

  public static final int generic_share_label = 0x7f130274;

  public static final int generic_showAll_label = 0x7f130275;

  public static final int generic_showMore_label = 0x7f130276;

  public static final int generic_startToFollow_label = 0x7f130277;

  public static final int generic_updated_label = 0x7f130278;

  public static final int generic_version_label = 0x7f130279;

  public static final int generic_yes_label = 0x7f13027a;

  public static final int generic_youAreFollowing_label = 0x7f13027b;

  public static final int garleren_api_token = 0x7f13028b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130298;

  public static final int icon_content_description = 0x7f1302c0;

  public static final int intent_filter_host = 0x7f1302c9;

  public static final int issue_cover_date_format = 0x7f1302ca;

  public static final int item_view_role_description = 0x7f1302dc;

  public static final int kilkaya_appId = 0x7f1302e2;

  public static final int kilkaya_endpoint = 0x7f1302e3;

  public static final int kilkaya_id = 0x7f1302e4;

  public static final int localnews_select_area = 0x7f1302e8;

  public static final int material_clock_display_divider = 0x7f1302f5;

  public static final int material_clock_toggle_content_description = 0x7f1302f6;

  public static final int material_hour_selection = 0x7f1302f7;

  public static final int material_hour_suffix = 0x7f1302f8;

  public static final int material_minute_selection = 0x7f1302f9;

  public static final int material_minute_suffix = 0x7f1302fa;

  public static final int material_motion_easing_accelerated = 0x7f1302fb;

  public static final int material_motion_easing_decelerated = 0x7f1302fc;

  public static final int material_motion_easing_emphasized = 0x7f1302fd;

  public static final int material_motion_easing_linear = 0x7f1302fe;

  public static final int material_motion_easing_standard = 0x7f1302ff;

  public static final int material_slider_range_end = 0x7f130300;

  public static final int material_slider_range_start = 0x7f130301;

  public static final int material_timepicker_am = 0x7f130302;

  public static final int material_timepicker_clock_mode_description = 0x7f130303;

  public static final int material_timepicker_hour = 0x7f130304;

  public static final int material_timepicker_minute = 0x7f130305;

  public static final int material_timepicker_pm = 0x7f130306;

  public static final int material_timepicker_select_time = 0x7f130307;

  public static final int material_timepicker_text_input_mode_description = 0x7f130308;

  /**
   * Because these fields are static final ints with constant initialisers, they can label cases in
   * a switch over a resource id; that would not compile if the fields were not constants.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f130331;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130332;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130333;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130334;

  public static final int mtrl_picker_a11y_next_month = 0x7f130335;

  public static final int mtrl_picker_a11y_prev_month = 0x7f130336;

  public static final int mtrl_picker_announce_current_selection = 0x7f130337;

  public static final int mtrl_picker_cancel = 0x7f130338;

  public static final int mtrl_picker_confirm = 0x7f130339;

  public static final int mtrl_picker_date_header_selected = 0x7f13033a;

  public static final int mtrl_picker_date_header_title = 0x7f13033b;

  public static final int mtrl_picker_date_header_unselected = 0x7f13033c;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f13033d;

  public static final int mtrl_picker_invalid_format = 0x7f13033e;

  public static final int mtrl_picker_invalid_format_example = 0x7f13033f;

  public static final int mtrl_picker_invalid_format_use = 0x7f130340;

  public static final int mtrl_picker_invalid_range = 0x7f130341;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130342;

  public static final int mtrl_picker_out_of_range = 0x7f130343;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130344;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130345;

  public static final int mtrl_picker_range_header_selected = 0x7f130346;

  public static final int mtrl_picker_range_header_title = 0x7f130347;

  public static final int mtrl_picker_range_header_unselected = 0x7f130348;

  public static final int mtrl_picker_save = 0x7f130349;

  public static final int mtrl_picker_text_input_date_hint = 0x7f13034a;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13034b;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13034c;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f13034d;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f13034e;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f13034f;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130350;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130351;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130352;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130353;

  /**
   * The three news_list ids are consecutive, 0x359 to 0x35b. Like every id here they hold no text
   * themselves, so the format text has to be read through a resource lookup before a formatter can
   * use it.
   */
  public static final int news_list_date_format = 0x7f130359;

  public static final int news_list_number_format = 0x7f13035a;

  public static final int news_list_timestamp_format = 0x7f13035b;

  public static final int news_teaser_cartoon_title_separator = 0x7f13035c;

  public static final int news_teaser_info_save_label = 0x7f13035d;

  public static final int news_teaser_info_unsave_label = 0x7f13035e;

  public static final int news_teaser_live_article_title = 0x7f13035f;

  public static final int news_ticker_separator = 0x7f130360;

  public static final int news_title_separator = 0x7f130361;

  /**
   * The offline_ entries take seven consecutive indices, 0x389 through 0x38f.
   */
  public static final int offline_notification_text = 0x7f130389;

  public static final int offline_notification_title = 0x7f13038a;

  public static final int offline_opt_in_confirm = 0x7f13038b;

  public static final int offline_opt_in_confirmation = 0x7f13038c;

  public static final int offline_opt_in_decline = 0x7f13038d;

  public static final int offline_opt_in_message = 0x7f13038e;

  public static final int offline_opt_in_title = 0x7f13038f;

  public static final int password_toggle_content_description = 0x7f1303c6;

  public static final int path_password_eye = 0x7f1303c7;

  public static final int path_password_eye_mask_strike_through = 0x7f1303c8;

  public static final int path_password_eye_mask_visible = 0x7f1303c9;

  public static final int path_password_strike_through = 0x7f1303ca;

  public static final int richie_http_event_device_type = 0x7f13044d;

  public static final int richiecommon_device_type = 0x7f13044e;

  public static final int s1 = 0x7f130455;

  public static final int s2 = 0x7f130456;

  public static final int s3 = 0x7f130457;

  public static final int s4 = 0x7f130458;

  public static final int s5 = 0x7f130459;

  public static final int s6 = 0x7f13045a;

  public static final int s7 = 0x7f13045b;

  /**
   * The index rises by 0x20 here, from 0x45b on the line above to 0x47b.
   */
  public static final int search_menu_title = 0x7f13047b;

  public static final int site_brand = 0x7f130509;

  public static final int spns_inbox_message_clear_messages_button_cancel = 0x7f13050a;

  public static final int spns_inbox_message_clear_messages_button_ok = 0x7f13050b;

  public static final int spns_inbox_message_clear_messages_message = 0x7f13050c;

  public static final int spns_inbox_message_clear_messages_title = 0x7f13050d;

  public static final int spns_inbox_message_empty_list = 0x7f13050e;

  public static final int status_bar_notification_info_overflow = 0x7f130512;

  /**
   * 0x7f13054c decodes to entry 0x054c, which is 1280 + 64 + 12 = 1356.
   */
  public static final int ui_richie_no_internet_connection = 0x7f13054c;

  public static final int video_main_title = 0x7f130554;

  public static final int web_property_name = 0x7f130581;

  public static final int web_view_agent_app_name = 0x7f130582;

  /**
   * The four web_view consent-related ids below run from 0x583 to 0x586 with no gap.
   */
  public static final int web_view_camera_concent_message = 0x7f130583;

  public static final int web_view_location_concent_message = 0x7f130584;

  public static final int web_view_permission_concent_accept = 0x7f130585;

  /**
   * This is the last id in the table: entry 0x586 is 1280 + 128 + 6 = 1414, the highest index
   * here.
   */
  public static final int web_view_permission_concent_decline = 0x7f130586;

  /**
   * Private and empty, so no instance can ever be created; all access goes through the static
   * fields.
   */
  private R$string() {
  }
}
