/*
 * Gives each string resource name a fixed int id, held in a public static final field, so other
 * code can name a string by a constant instead of a raw number. Most fields get their value from a
 * literal on the line that declares them, which makes them compile-time constants. A few are
 * declared with no value and get one in the static initializer at the end. Those are plain static
 * finals that are read at runtime once the class is initialized. The class holds no other state
 * and has no behaviour.
 */
package fi.hs.android.video;

/**
 * Declared final, and its only constructor is private, so the class cannot be subclassed or
 * instantiated. It serves only as a namespace for the int fields below.
 */
public final class R$string {
  /**
   * A literal initializer makes this a compile-time constant, so javac copies 2131951616 straight
   * into any class that reads it. A changed value reaches only the callers that are recompiled.
   * The same holds for every field here that is initialized on its own declaration line. The int
   * carries no text: the string comes from resolving the id against the app's resources at
   * runtime.
   */
  public static final int CronetProviderClassName = 2131951616;
  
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
  
  public static final int abc_search_hint = 2131951636;
  
  public static final int abc_searchview_description_clear = 2131951637;
  
  public static final int abc_searchview_description_query = 2131951638;
  
  public static final int abc_searchview_description_search = 2131951639;
  
  public static final int abc_searchview_description_submit = 2131951640;
  
  public static final int abc_searchview_description_voice = 2131951641;
  
  public static final int abc_shareactionprovider_share_with = 2131951642;
  
  public static final int abc_shareactionprovider_share_with_application = 2131951643;
  
  public static final int abc_toolbar_collapse_description = 2131951644;
  
  public static final int ad_time = 2131951647;
  
  public static final int ad_title = 2131951648;
  
  public static final int ad_title_simple = 2131951649;
  
  public static final int analytics_app_name = 2131951657;
  
  public static final int analytics_site_id = 2131951658;
  
  public static final int android_application_locale = 2131951659;
  
  public static final int android_date_format_long_month = 2131951660;
  
  public static final int androidx_startup = 2131951661;
  
  public static final int app_name = 2131951676;
  
  public static final int appbar_scrolling_view_behavior = 2131951677;
  
  public static final int article_date_format_time = 2131951700;
  
  public static final int article_date_format_time_with_month = 2131951701;
  
  public static final int article_date_format_time_with_year = 2131951702;
  
  /**
   * The backend_boa_ keys come in dev, prod, qa and test variants alongside a base path. This
   * class only names their ids, so choosing a variant is left to the code that reads them.
   */
  public static final int backend_boa_base_path = 2131951790;
  
  public static final int backend_boa_dev = 2131951791;
  
  public static final int backend_boa_prod = 2131951792;
  
  public static final int backend_boa_qa = 2131951793;
  
  public static final int backend_boa_test = 2131951794;
  
  /**
   * Only an id is stored here as well. The flavor value itself lives in the resource, not in this
   * int.
   */
  public static final int backend_default_flavor = 2131951795;
  
  public static final int backend_safe_base_path = 2131951796;
  
  public static final int backend_safe_base_path_v2 = 2131951797;
  
  /**
   * Four ids, 2131951798 to 2131951801, one per environment suffix, in the same dev, prod, qa,
   * test order as the backend_boa_ group above.
   */
  public static final int backend_user_analytics_dev = 2131951798;
  
  public static final int backend_user_analytics_prod = 2131951799;
  
  public static final int backend_user_analytics_qa = 2131951800;
  
  public static final int backend_user_analytics_test = 2131951801;
  
  public static final int book_playback_not_yet_supported = 2131951805;
  
  public static final int bottom_sheet_behavior = 2131951931;
  
  public static final int bottomsheet_action_expand_halfway = 2131951932;
  
  public static final int brand_short_identifier = 2131951933;
  
  public static final int cast_ad_label = 2131951936;
  
  public static final int cast_casting_to_device = 2131951937;
  
  public static final int cast_closed_captions = 2131951938;
  
  public static final int cast_closed_captions_unavailable = 2131951939;
  
  public static final int cast_connecting_to_device = 2131951940;
  
  public static final int cast_device_chooser_searching_for_devices = 2131951941;
  
  public static final int cast_device_chooser_title = 2131951942;
  
  public static final int cast_disconnect = 2131951943;
  
  public static final int cast_dynamic_group_name_format = 2131951944;
  
  public static final int cast_expanded_controller_ad_image_description = 2131951945;
  
  public static final int cast_expanded_controller_ad_in_progress = 2131951946;
  
  public static final int cast_expanded_controller_background_image = 2131951947;
  
  public static final int cast_expanded_controller_live_head_description = 2131951948;
  
  public static final int cast_expanded_controller_live_stream_indicator = 2131951949;
  
  public static final int cast_expanded_controller_loading = 2131951950;
  
  public static final int cast_expanded_controller_skip_ad_label = 2131951951;
  
  public static final int cast_expanded_controller_skip_ad_text = 2131951952;
  
  public static final int cast_forward = 2131951953;
  
  public static final int cast_forward_10 = 2131951954;
  
  public static final int cast_forward_30 = 2131951955;
  
  public static final int cast_intro_overlay_button_text = 2131951956;
  
  public static final int cast_invalid_stream_duration_text = 2131951957;
  
  public static final int cast_invalid_stream_position_text = 2131951958;
  
  public static final int cast_live_label = 2131951959;
  
  public static final int cast_mute = 2131951960;
  
  public static final int cast_notification_connected_message = 2131951961;
  
  public static final int cast_notification_connecting_message = 2131951962;
  
  public static final int cast_notification_default_channel_name = 2131951963;
  
  public static final int cast_notification_disconnect = 2131951964;
  
  public static final int cast_pause = 2131951965;
  
  public static final int cast_play = 2131951966;
  
  public static final int cast_rewind = 2131951967;
  
  public static final int cast_rewind_10 = 2131951968;
  
  public static final int cast_rewind_30 = 2131951969;
  
  public static final int cast_seek_bar = 2131951970;
  
  public static final int cast_skip_next = 2131951971;
  
  public static final int cast_skip_prev = 2131951972;
  
  public static final int cast_stop = 2131951973;
  
  public static final int cast_stop_live_stream = 2131951974;
  
  public static final int cast_tracks_chooser_dialog_audio = 2131951975;
  
  public static final int cast_tracks_chooser_dialog_cancel = 2131951976;
  
  public static final int cast_tracks_chooser_dialog_closed_captions = 2131951977;
  
  public static final int cast_tracks_chooser_dialog_default_track_name = 2131951978;
  
  public static final int cast_tracks_chooser_dialog_none = 2131951979;
  
  public static final int cast_tracks_chooser_dialog_ok = 2131951980;
  
  public static final int cast_tracks_chooser_dialog_subtitles = 2131951981;
  
  public static final int cast_unmute = 2131951982;
  
  public static final int cast_zero_devices_found = 2131951983;
  
  public static final int cast_zero_devices_learn_more_description = 2131951984;
  
  public static final int character_counter_content_description = 2131951985;
  
  public static final int character_counter_overflowed_content_description = 2131951986;
  
  public static final int character_counter_pattern = 2131951987;
  
  public static final int chip_text = 2131951988;
  
  public static final int clear_text_end_icon_content_description = 2131951991;
  
  public static final int close_dialog = 2131951992;
  
  public static final int close_drawer = 2131951993;
  
  public static final int close_sheet = 2131951994;
  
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
  
  public static final int deep_link_scheme = 2131952048;
  
  public static final int default_error_message = 2131952049;
  
  public static final int dialogs_login_dialog_create_account = 2131952055;
  
  public static final int dialogs_login_dialog_description = 2131952056;
  
  public static final int dialogs_login_dialog_login_button = 2131952057;
  
  public static final int dialogs_login_dialog_title = 2131952058;
  
  public static final int dialogs_select_landing_page_label = 2131952059;
  
  public static final int diamond = 2131952060;
  
  public static final int edition_cover_button_cancel = 2131952061;
  
  public static final int edition_cover_button_load = 2131952062;
  
  public static final int edition_cover_button_read = 2131952063;
  
  public static final int edition_cover_edition_banner_bullet = 2131952064;
  
  public static final int edition_cover_loading = 2131952065;
  
  /**
   * Every endpoint_ field is just an int id. Any URL or path text is held in the resource, so
   * editing an endpoint means editing the resource, not this number.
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
  
  public static final int endpoint_safe_attach_subscription_user_anonymous = 2131952085;
  
  public static final int endpoint_safe_attach_subscription_user_fenravo = 2131952086;
  
  public static final int endpoint_safe_finalize_subscription_user_fenravo = 2131952087;
  
  /**
   * Another dev, prod, qa, test quartet with consecutive ids 2131952088 to 2131952091. The soft
   * paywall and subscribe quartets below follow the same pattern.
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
  
  public static final int endpoint_stock_ticker_symbol = 2131952113;
  
  public static final int endpoint_ua_article = 2131952114;
  
  public static final int endpoint_ua_impressions = 2131952115;
  
  public static final int endpoint_ua_pageview = 2131952116;
  
  public static final int endpoint_weather_cities = 2131952117;
  
  public static final int endpoint_weather_forecast = 2131952118;
  
  public static final int endpoint_weather_today = 2131952119;
  
  public static final int error_concurrent_listening_message_default = 2131952124;
  
  public static final int error_concurrent_listening_title = 2131952125;
  
  public static final int error_icon_content_description = 2131952126;
  
  public static final int error_not_playing_chromecast_audio = 2131952128;
  
  public static final int error_not_playing_chromecast_video = 2131952130;
  
  public static final int exo_controls_cc_disabled_description = 2131952131;
  
  public static final int exo_controls_cc_enabled_description = 2131952132;
  
  public static final int exo_controls_custom_playback_speed = 2131952133;
  
  public static final int exo_controls_fastforward_description = 2131952134;
  
  public static final int exo_controls_fullscreen_enter_description = 2131952135;
  
  public static final int exo_controls_fullscreen_exit_description = 2131952136;
  
  public static final int exo_controls_hide = 2131952137;
  
  public static final int exo_controls_next_description = 2131952138;
  
  public static final int exo_controls_overflow_hide_description = 2131952139;
  
  public static final int exo_controls_overflow_show_description = 2131952140;
  
  public static final int exo_controls_pause_description = 2131952141;
  
  public static final int exo_controls_play_description = 2131952142;
  
  public static final int exo_controls_playback_speed = 2131952143;
  
  public static final int exo_controls_previous_description = 2131952144;
  
  public static final int exo_controls_repeat_all_description = 2131952145;
  
  public static final int exo_controls_repeat_off_description = 2131952146;
  
  public static final int exo_controls_repeat_one_description = 2131952147;
  
  public static final int exo_controls_rewind_description = 2131952148;
  
  public static final int exo_controls_seek_bar_description = 2131952149;
  
  public static final int exo_controls_settings_description = 2131952150;
  
  public static final int exo_controls_show = 2131952151;
  
  public static final int exo_controls_shuffle_off_description = 2131952152;
  
  public static final int exo_controls_shuffle_on_description = 2131952153;
  
  public static final int exo_controls_stop_description = 2131952154;
  
  public static final int exo_controls_time_placeholder = 2131952155;
  
  public static final int exo_controls_vr_description = 2131952156;
  
  public static final int exo_download_completed = 2131952157;
  
  public static final int exo_download_description = 2131952158;
  
  public static final int exo_download_downloading = 2131952159;
  
  public static final int exo_download_failed = 2131952160;
  
  public static final int exo_download_notification_channel_name = 2131952161;
  
  public static final int exo_download_paused = 2131952162;
  
  public static final int exo_download_paused_for_network = 2131952163;
  
  public static final int exo_download_paused_for_wifi = 2131952164;
  
  public static final int exo_download_removing = 2131952165;
  
  public static final int exo_item_list = 2131952166;
  
  public static final int exo_track_bitrate = 2131952167;
  
  public static final int exo_track_mono = 2131952168;
  
  public static final int exo_track_resolution = 2131952169;
  
  public static final int exo_track_role_alternate = 2131952170;
  
  public static final int exo_track_role_closed_captions = 2131952171;
  
  public static final int exo_track_role_commentary = 2131952172;
  
  public static final int exo_track_role_supplementary = 2131952173;
  
  public static final int exo_track_selection_auto = 2131952174;
  
  public static final int exo_track_selection_none = 2131952175;
  
  public static final int exo_track_selection_title_audio = 2131952176;
  
  public static final int exo_track_selection_title_text = 2131952177;
  
  public static final int exo_track_selection_title_video = 2131952178;
  
  public static final int exo_track_stereo = 2131952179;
  
  public static final int exo_track_surround = 2131952180;
  
  public static final int exo_track_surround_5_point_1 = 2131952181;
  
  public static final int exo_track_surround_7_point_1 = 2131952182;
  
  public static final int exo_track_unknown = 2131952183;
  
  public static final int exposed_dropdown_menu_content_description = 2131952184;
  
  public static final int fab_transformation_scrim_behavior = 2131952185;
  
  public static final int fab_transformation_sheet_behavior = 2131952186;
  
  public static final int fallback_menu_item_copy_link = 2131952188;
  
  public static final int fallback_menu_item_open_in_browser = 2131952189;
  
  public static final int fallback_menu_item_share_link = 2131952190;
  
  public static final int fcm_fallback_notification_channel_label = 2131952191;
  
  public static final int fragment_pages_grid_toc = 2131952202;
  
  public static final int generic_ad_label = 2131952214;
  
  public static final int generic_archive_label = 2131952215;
  
  public static final int generic_cancel_label = 2131952216;
  
  public static final int generic_checkNetwork_description = 2131952217;
  
  public static final int generic_chooseLocation_label = 2131952218;
  
  /**
   * Blank final: it has no initializer here and gets 2131952219 in the static block below. Because
   * it is not a compile-time constant, it cannot be a switch case label. Each read loads the field
   * at runtime instead of an inlined number.
   */
  public static final int generic_contentLoadError_description;
  
  public static final int generic_contentLoadError_network_check_description = 2131952220;
  
  /**
   * Blank final assigned 2131952221 in the static block. Like the other blank finals, it is read
   * at runtime and is not allowed as a case label.
   */
  public static final int generic_contentNetworkLoadError_description;
  
  public static final int generic_contentRequiresAuthenticationError_description = 2131952222;
  
  public static final int generic_deleteConfirmation_label = 2131952223;
  
  public static final int generic_deleteThisContentFromDiskConfirmation_description = 2131952224;
  
  public static final int generic_delete_label = 2131952225;
  
  /**
   * Blank final assigned 2131952226 in the static block. That value sits between
   * generic_delete_label (2131952225) and generic_goBack_label (2131952228).
   */
  public static final int generic_error_description;
  
  /**
   * Blank final assigned 2131952227 in the static block, one above generic_error_description.
   */
  public static final int generic_error_label;
  
  public static final int generic_goBack_label = 2131952228;
  
  public static final int generic_hardpaywall_label = 2131952229;
  
  public static final int generic_image_label = 2131952230;
  
  public static final int generic_listen_label = 2131952231;
  
  public static final int generic_loading_label = 2131952232;
  
  public static final int generic_log_in_label = 2131952233;
  
  public static final int generic_log_out_confirmation_description = 2131952234;
  
  public static final int generic_log_out_label = 2131952235;
  
  /**
   * Blank final assigned 2131952236 in the static block, just below generic_no_label (2131952237).
   */
  public static final int generic_noNetworkConnectionWhenPlayingVideo_description;
  
  public static final int generic_no_label = 2131952237;
  
  /**
   * Blank final assigned 2131952239 in the static block, one below generic_published_label
   * (2131952240).
   */
  public static final int generic_ok_label;
  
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
  
  public static final int garleren_api_token = 2131952267;
  
  public static final int google_cast_app_id = 2131952271;
  
  public static final int google_cast_text = 2131952272;
  
  public static final int google_play_services_chromecast_error = 2131952274;
  
  public static final int googlecast_notification_thumbnail_size = 2131952276;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131952280;
  
  public static final int icon_content_description = 2131952320;
  
  public static final int in_progress = 2131952324;
  
  public static final int indeterminate = 2131952325;
  
  public static final int intent_filter_host = 2131952329;
  
  public static final int issue_cover_date_format = 2131952330;
  
  public static final int item_view_role_description = 2131952348;
  
  public static final int joda_time_android_date_time = 2131952349;
  
  public static final int joda_time_android_preposition_for_date = 2131952350;
  
  public static final int joda_time_android_preposition_for_time = 2131952351;
  
  public static final int joda_time_android_relative_time = 2131952352;
  
  public static final int kilkaya_appId = 2131952354;
  
  public static final int kilkaya_endpoint = 2131952355;
  
  public static final int kilkaya_id = 2131952356;
  
  public static final int lanecontentservice_could_not_start_download = 2131952357;
  
  public static final int maggio_download_service_failed_to_open_book = 2131952364;
  
  public static final int maggio_download_service_notification_backgound_downloads = 2131952365;
  
  public static final int maggio_download_service_notification_book_loaded = 2131952366;
  
  public static final int maggio_download_service_notification_books_loaded = 2131952367;
  
  public static final int maggio_download_service_notification_paper_loaded = 2131952368;
  
  public static final int maggio_download_service_notification_papers_loaded = 2131952369;
  
  public static final int maggio_download_service_notification_ready_to_read = 2131952370;
  
  public static final int maggio_download_service_notification_starting_download = 2131952371;
  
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
  
  public static final int media_notification_channel_name = 2131952394;
  
  public static final int media_route = 2131952395;
  
  public static final int mr_button_content_description = 2131952408;
  
  public static final int mr_cast_button_connected = 2131952409;
  
  public static final int mr_cast_button_connecting = 2131952410;
  
  public static final int mr_cast_button_disconnected = 2131952411;
  
  public static final int mr_cast_dialog_title_view_placeholder = 2131952412;
  
  public static final int mr_chooser_searching = 2131952413;
  
  public static final int mr_chooser_title = 2131952414;
  
  public static final int mr_controller_album_art = 2131952415;
  
  public static final int mr_controller_casting_screen = 2131952416;
  
  public static final int mr_controller_close_description = 2131952417;
  
  public static final int mr_controller_collapse_group = 2131952418;
  
  public static final int mr_controller_disconnect = 2131952419;
  
  public static final int mr_controller_expand_group = 2131952420;
  
  public static final int mr_controller_no_info_available = 2131952421;
  
  public static final int mr_controller_no_media_selected = 2131952422;
  
  public static final int mr_controller_pause = 2131952423;
  
  public static final int mr_controller_play = 2131952424;
  
  public static final int mr_controller_stop = 2131952425;
  
  public static final int mr_controller_stop_casting = 2131952426;
  
  public static final int mr_controller_volume_slider = 2131952427;
  
  public static final int mr_dialog_default_group_name = 2131952428;
  
  public static final int mr_dialog_groupable_header = 2131952429;
  
  public static final int mr_dialog_transferable_header = 2131952430;
  
  public static final int mr_system_route_name = 2131952431;
  
  public static final int mr_user_route_category_name = 2131952432;
  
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
  
  public static final int navigation_menu = 2131952470;
  
  public static final int next_in_sequence = 2131952482;
  
  public static final int next_in_sequence_short = 2131952483;
  
  public static final int not_selected = 2131952491;
  
  public static final int notification_channel_background_downloads = 2131952492;
  
  public static final int notification_channel_downloads = 2131952493;
  
  public static final int notification_settings_channel_news = 2131952494;
  
  public static final int notification_settings_disabled_subtitle = 2131952495;
  
  public static final int notification_settings_disabled_title = 2131952496;
  
  /**
   * Seven subtitle and title pairs numbered 0 to 6, with ids rising by one per entry. Item 0 has
   * subtitle 2131952497 and title 2131952498, and item 6 ends at 2131952510. So a pair's ids can
   * be found from its index only while this spacing holds.
   */
  public static final int notification_settings_item_0_subtitle = 2131952497;
  
  public static final int notification_settings_item_0_title = 2131952498;
  
  public static final int notification_settings_item_1_subtitle = 2131952499;
  
  public static final int notification_settings_item_1_title = 2131952500;
  
  public static final int notification_settings_item_2_subtitle = 2131952501;
  
  public static final int notification_settings_item_2_title = 2131952502;
  
  public static final int notification_settings_item_3_subtitle = 2131952503;
  
  public static final int notification_settings_item_3_title = 2131952504;
  
  public static final int notification_settings_item_4_subtitle = 2131952505;
  
  public static final int notification_settings_item_4_title = 2131952506;
  
  public static final int notification_settings_item_5_subtitle = 2131952507;
  
  public static final int notification_settings_item_5_title = 2131952508;
  
  public static final int notification_settings_item_6_subtitle = 2131952509;
  
  public static final int notification_settings_item_6_title = 2131952510;
  
  public static final int notification_settings_sound_modified_dialog_button = 2131952511;
  
  public static final int notification_settings_sound_modified_dialog_description = 2131952512;
  
  public static final int notification_settings_sound_modified_dialog_header = 2131952513;
  
  public static final int notification_settings_title = 2131952514;
  
  public static final int notifications_spns_gcm_secret = 2131952515;
  
  public static final int notifications_spns_gcm_secret_test = 2131952516;
  
  public static final int notifications_spns_gcm_sender = 2131952517;
  
  public static final int off = 2131952520;
  
  public static final int offline_notification_text = 2131952521;
  
  public static final int offline_notification_title = 2131952522;
  
  public static final int offline_opt_in_confirm = 2131952523;
  
  public static final int offline_opt_in_confirmation = 2131952524;
  
  public static final int offline_opt_in_decline = 2131952525;
  
  public static final int offline_opt_in_message = 2131952526;
  
  public static final int offline_opt_in_title = 2131952527;
  
  public static final int on = 2131952529;
  
  public static final int password_toggle_content_description = 2131952582;
  
  public static final int path_password_eye = 2131952583;
  
  public static final int path_password_eye_mask_strike_through = 2131952584;
  
  public static final int path_password_eye_mask_visible = 2131952585;
  
  public static final int path_password_strike_through = 2131952586;
  
  /**
   * The body ids run 2131952597 to 2131952601 for suffixes 1 to 5. The title ids below continue at
   * 2131952602 for suffixes 1 to 4.
   */
  public static final int player_error_body_1 = 2131952597;
  
  public static final int player_error_body_2 = 2131952598;
  
  public static final int player_error_body_3 = 2131952599;
  
  public static final int player_error_body_4 = 2131952600;
  
  public static final int player_error_body_5 = 2131952601;
  
  public static final int player_error_title_1 = 2131952602;
  
  public static final int player_error_title_2 = 2131952603;
  
  public static final int player_error_title_3 = 2131952604;
  
  public static final int player_error_title_4 = 2131952605;
  
  public static final int rewind_back = 2131952714;
  
  public static final int rewind_forward = 2131952715;
  
  public static final int richie_app_id = 2131952716;
  
  public static final int richie_http_event_device_type = 2131952717;
  
  public static final int richiecommon_device_type = 2131952718;
  
  public static final int ruutu_player_vsite = 2131952724;
  
  public static final int s1 = 2131952725;
  
  public static final int s2 = 2131952726;
  
  public static final int s3 = 2131952727;
  
  public static final int s4 = 2131952728;
  
  public static final int s5 = 2131952729;
  
  public static final int s6 = 2131952730;
  
  public static final int s7 = 2131952731;
  
  public static final int search_menu_title = 2131952763;
  
  public static final int selected = 2131952766;
  
  public static final int site_brand = 2131952905;
  
  public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;
  
  public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;
  
  public static final int spns_inbox_message_clear_messages_message = 2131952908;
  
  public static final int spns_inbox_message_clear_messages_title = 2131952909;
  
  public static final int spns_inbox_message_empty_list = 2131952910;
  
  public static final int sponsor_title = 2131952911;
  
  public static final int sponsor_title_simple = 2131952912;
  
  public static final int status_bar_notification_info_overflow = 2131952914;
  
  public static final int tab = 2131952931;
  
  public static final int template_percent = 2131952941;
  
  public static final int ui_bookmark_description_template = 2131952968;
  
  public static final int ui_error_adding_bookmark = 2131952969;
  
  public static final int ui_error_generic_issue_open_error = 2131952970;
  
  public static final int ui_error_removing_bookmark = 2131952971;
  
  public static final int ui_richie_no_internet_connection = 2131952972;
  
  public static final int video_live = 2131952979;
  
  /**
   * Blank final assigned 2131952980 in the static block, directly after video_live (2131952979).
   */
  public static final int video_main_title;
  
  public static final int web_property_name = 2131953025;
  
  public static final int web_view_agent_app_name = 2131953026;
  
  public static final int web_view_camera_concent_message = 2131953027;
  
  public static final int web_view_location_concent_message = 2131953028;
  
  public static final int web_view_permission_concent_accept = 2131953029;
  
  public static final int web_view_permission_concent_decline = 2131953030;
  
  /**
   * Blank final, so its value appears only in the static block, where it gets 2131951989. The same
   * goes for the six fields that follow.
   */
  public static final int chromecast_connected_to;
  
  /**
   * Gets 2131952129 in the static block, the id between error_not_playing_chromecast_audio
   * (2131952128) and error_not_playing_chromecast_video (2131952130).
   */
  public static final int error_not_playing_chromecast_short_1;
  
  /**
   * Gets 2131952719 in the static block. The five blank ruutu_player_ fields take 2131952719 to
   * 2131952723, just before ruutu_player_vsite at 2131952724.
   */
  public static final int ruutu_player_fwsite;
  
  public static final int ruutu_player_gaid;
  
  public static final int ruutu_player_gatling_api_key;
  
  public static final int ruutu_player_nssite_prefix;
  
  public static final int ruutu_player_service;
  
  /**
   * With this private constructor as the only one, no instance can be created, and the class is
   * reachable only through its static fields.
   */
  private R$string() {}
  
  static {
    // Runs once, when the class is initialized. Reading a compile-time constant above does not
    // trigger this, but reading any blank final does. Java requires each blank static final to be
    // assigned exactly once here, so dropping or repeating a line fails to compile. No assignment
    // reads another field, so their order does not matter.
    generic_error_label = 2131952227;
    generic_error_description = 2131952226;
    generic_ok_label = 2131952239;
    generic_contentLoadError_description = 2131952219;
    generic_contentNetworkLoadError_description = 2131952221;
    generic_noNetworkConnectionWhenPlayingVideo_description = 2131952236;
    // 2131952129 fills the single gap between the chromecast audio and video error ids declared
    // above.
    error_not_playing_chromecast_short_1 = 2131952129;
    // 2131951989 falls between chip_text (2131951988) and clear_text_end_icon_content_description
    // (2131951991).
    chromecast_connected_to = 2131951989;
    video_main_title = 2131952980;
    // Together with the four assignments after it, this fills ids 2131952719 to 2131952723. That
    // range lies between richiecommon_device_type (2131952718) and ruutu_player_vsite
    // (2131952724).
    ruutu_player_gaid = 2131952720;
    ruutu_player_service = 2131952723;
    ruutu_player_fwsite = 2131952719;
    ruutu_player_gatling_api_key = 2131952721;
    ruutu_player_nssite_prefix = 2131952722;
  }
}
