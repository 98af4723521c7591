/*
 * Maps string resource names to the int IDs that Android resource lookups take, so code can write
 * R$string.app_name instead of a raw number and the compiler catches a misspelt name. The class
 * holds only public static final int constants with literal values and a private constructor, so
 * there is no state, no call order and no logic to run. Callers pass a field to methods such as
 * Context.getString or Resources.getString, which find the ID in the packaged resource table and
 * return the text for the current configuration. All values here share the upper half 0x7f13, and
 * the lower half climbs by one down the file from 0x0000.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Each field is a compile-time constant, so javac copies the literal into every class that reads
 * it. A value changed here takes effect only in classes compiled again after the change, and
 * reading the field by reflection gives the same number the inlined copies hold.
 */
public final class R$string {
  /**
   * Under the standard Android ID layout 0xPPTTEEEE, 0x7f is the application package, 0x13 is the
   * type slot shared by every entry in this class, and the low 16 bits are the entry index. This
   * first entry has index 0x0000 = 0. Uppercase letters sort before lowercase, which is why this
   * name and License come before the abc_ entries.
   */
  public static final int CronetProviderClassName = 0x7f130000;

  public static final int License = 0x7f130001;

  public static final int abc_action_bar_home_description = 0x7f130002;

  public static final int abc_action_bar_up_description = 0x7f130003;

  public static final int abc_action_menu_overflow_description = 0x7f130004;

  public static final int abc_action_mode_done = 0x7f130005;

  public static final int abc_activity_chooser_view_see_all = 0x7f130006;

  public static final int abc_activitychooserview_choose_application = 0x7f130007;

  /**
   * Lookup methods take these IDs as a plain int, so passing a string ID where a drawable or
   * dimension ID is expected still compiles. The type byte 0x13 then fails to match the requested
   * type, and the lookup throws Resources.NotFoundException at run time instead of failing the
   * build.
   */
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

  /**
   * One ID can resolve to different text under different locales or configurations. The int only
   * names the entry, and Resources picks the variant when the lookup runs, so text cached before a
   * configuration change can keep the old wording after it.
   */
  public static final int abc_search_hint = 0x7f130014;

  public static final int abc_searchview_description_clear = 0x7f130015;

  public static final int abc_searchview_description_query = 0x7f130016;

  public static final int abc_searchview_description_search = 0x7f130017;

  public static final int abc_searchview_description_submit = 0x7f130018;

  public static final int abc_searchview_description_voice = 0x7f130019;

  public static final int abc_shareactionprovider_share_with = 0x7f13001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;

  public static final int abc_toolbar_collapse_description = 0x7f13001c;

  public static final int action_cant_be_completed = 0x7f13001d;

  public static final int action_settings = 0x7f13001e;

  public static final int ad_time = 0x7f13001f;

  public static final int ad_title = 0x7f130020;

  public static final int ad_title_simple = 0x7f130021;

  public static final int adactivity_missing = 0x7f130022;

  public static final int adactivity_no_type = 0x7f130023;

  public static final int adsize_too_big = 0x7f130024;

  public static final int agree_label = 0x7f130025;

  public static final int allow = 0x7f130026;

  public static final int already_expanded = 0x7f130027;

  public static final int an_close_browser = 0x7f130028;

  public static final int analytics_app_name = 0x7f130029;

  public static final int analytics_site_id = 0x7f13002a;

  public static final int android_application_locale = 0x7f13002b;

  public static final int android_date_format_long_month = 0x7f13002c;

  public static final int androidx_startup = 0x7f13002d;

  public static final int ap_collect_api_endpoint = 0x7f13002e;

  public static final int ap_settings_base_url = 0x7f13002f;

  public static final int ap_settings_base_url_do_not_track = 0x7f130030;

  public static final int ap_visit_analytics_base_url = 0x7f130031;

  public static final int ap_visit_analytics_do_not_track_url = 0x7f130032;

  public static final int apn_enable_lazy_webview_failure_already_enabled = 0x7f130033;

  public static final int apn_enable_lazy_webview_failure_non_banner = 0x7f130034;

  public static final int apn_enable_lazy_webview_failure_request_in_progress = 0x7f130035;

  public static final int apn_load_webview_failure_disabled_lazy_load = 0x7f130036;

  public static final int apn_load_webview_failure_is_not_lazy_load = 0x7f130037;

  public static final int apn_load_webview_failure_repeated_loadLazyAd = 0x7f130038;

  public static final int apn_omid_enable_failure = 0x7f130039;

  public static final int apn_webview_failed_to_destroy = 0x7f13003a;

  /**
   * In character order 'N' sorts before '_', so this field (index 0x3b) comes just before app_name
   * (index 0x3c). Mixed-case names and underscore names interleave by character code, not by word.
   */
  public static final int appNexusAppTestMode = 0x7f13003b;

  /**
   * Worked example of reading an ID: 0x7f13003c has entry index 0x3c = 60, so this is the 61st
   * string entry counting from 0. The index only locates the entry in this build's table and says
   * nothing about the text.
   */
  public static final int app_name = 0x7f13003c;

  public static final int appbar_scrolling_view_behavior = 0x7f13003d;

  public static final int appcenter_app_id = 0x7f13003e;

  public static final int appid = 0x7f13003f;

  public static final int appnexus_advert_bottom_label = 0x7f130040;

  public static final int appnexus_advert_top_label = 0x7f130041;

  public static final int appnexus_interstitial_default = 0x7f130042;

  public static final int appnexus_inventory_code_default = 0x7f130043;

  public static final int appnexus_inventory_code_prefix = 0x7f130044;

  public static final int appnexus_placement_prefix_separator = 0x7f130045;

  public static final int article_advert_bottom_label = 0x7f130046;

  public static final int article_advert_top_separator = 0x7f130047;

  public static final int article_body_embedded_consent_button_text = 0x7f130048;

  public static final int article_body_embedded_consent_empty_title = 0x7f130049;

  public static final int article_body_embedded_consent_text = 0x7f13004a;

  public static final int article_body_embedded_consent_title = 0x7f13004b;

  public static final int article_body_embedded_offline_error = 0x7f13004c;

  public static final int article_bullet = 0x7f13004d;

  public static final int article_comments_multiple_comments_button_text = 0x7f13004e;

  public static final int article_comments_no_commenting_subtitle = 0x7f13004f;

  public static final int article_comments_no_commenting_title = 0x7f130050;

  public static final int article_comments_no_comments_button_text = 0x7f130051;

  public static final int article_comments_no_comments_subtitle = 0x7f130052;

  public static final int article_comments_no_comments_title = 0x7f130053;

  public static final int article_date_format_time = 0x7f130054;

  public static final int article_date_format_time_with_month = 0x7f130055;

  public static final int article_date_format_time_with_year = 0x7f130056;

  public static final int article_department_storylogo_separator = 0x7f130057;

  public static final int article_error = 0x7f130058;

  public static final int article_head_date_modified_format = 0x7f130059;

  public static final int article_head_date_unmodified_format = 0x7f13005a;

  public static final int article_link_title_separator = 0x7f13005b;

  public static final int article_links_title = 0x7f13005c;

  public static final int article_recipe_header_item_calories = 0x7f13005d;

  public static final int article_recipe_header_item_cooking_duration = 0x7f13005e;

  public static final int article_recipe_header_item_portions = 0x7f13005f;

  public static final int article_recipe_header_item_space = 0x7f130060;

  public static final int article_related_articles_title = 0x7f130061;

  public static final int article_report_body = 0x7f130062;

  public static final int article_report_email = 0x7f130063;

  public static final int article_report_subject = 0x7f130064;

  public static final int article_save_label = 0x7f130065;

  public static final int article_softpaywall_button_login = 0x7f130066;

  public static final int article_softpaywall_button_order = 0x7f130067;

  public static final int article_softpaywall_description = 0x7f130068;

  public static final int article_softpaywall_title = 0x7f130069;

  public static final int article_tag_title_view_label = 0x7f13006a;

  public static final int article_unsave_label = 0x7f13006b;

  public static final int asset_statements = 0x7f13006c;

  public static final int audience_project_media_id = 0x7f13006d;

  public static final int audience_project_publisher_id = 0x7f13006e;

  public static final int audio_loading_error = 0x7f13006f;

  public static final int audio_notification_channel = 0x7f130070;

  public static final int audio_player_progress_bar_time_format_with_hours_mins_seconds = 0x7f130071;

  public static final int audio_player_progress_bar_time_format_with_mins_seconds = 0x7f130072;

  public static final int audio_playlist_change_list = 0x7f130073;

  public static final int audio_playlist_current_header = 0x7f130074;

  public static final int audio_playlist_more_to_listen = 0x7f130075;

  public static final int audio_playlist_next_header = 0x7f130076;

  public static final int audio_readspeaker_audio_format = 0x7f130077;

  public static final int audio_readspeaker_customer_id = 0x7f130078;

  public static final int audio_readspeaker_language = 0x7f130079;

  public static final int audio_readspeaker_request_url = 0x7f13007a;

  public static final int audio_readspeaker_stat_type = 0x7f13007b;

  public static final int audio_readspeaker_url = 0x7f13007c;

  public static final int audio_readspeaker_voice = 0x7f13007d;

  public static final int audio_sections_header = 0x7f13007e;

  public static final int audio_sections_no_rights_for_edition = 0x7f13007f;

  public static final int audio_sections_no_saved_articles = 0x7f130080;

  public static final int audio_sections_subheader = 0x7f130081;

  public static final int audiobooksCloseButton = 0x7f130082;

  public static final int audiobooksCoverImage = 0x7f130083;

  public static final int audiobooksForward = 0x7f130084;

  public static final int audiobooksNetworkError = 0x7f130085;

  public static final int audiobooksNoConnection = 0x7f130086;

  public static final int audiobooksNotificationChannel = 0x7f130087;

  public static final int audiobooksOff = 0x7f130088;

  public static final int audiobooksPause = 0x7f130089;

  public static final int audiobooksPlay = 0x7f13008a;

  public static final int audiobooksRewind = 0x7f13008b;

  public static final int audiobooksSleepTimer = 0x7f13008c;

  public static final int audiobooksSleepTimerCancel = 0x7f13008d;

  public static final int audiobooksSleepTimerDuration = 0x7f13008e;

  public static final int audiobooksSpeed = 0x7f13008f;

  public static final int audiobooksTableOfContents = 0x7f130090;

  public static final int audiobooksTotalTimeRemaining = 0x7f130091;

  public static final int audiobooksTotalTimeRemainingHoursSeparator = 0x7f130092;

  public static final int audiobooksTotalTimeRemainingMinutesSeparator = 0x7f130093;

  public static final int audiobooksTrack = 0x7f130094;

  public static final int audiobooksTrackTitle = 0x7f130095;

  public static final int audiobooksVolumeFull = 0x7f130096;

  public static final int audiobooksVolumeMute = 0x7f130097;

  public static final int audiobooks_alert_playback_error_message = 0x7f130098;

  public static final int audiobooks_alert_playback_error_title = 0x7f130099;

  public static final int audiobooks_notification_channel_id = 0x7f13009a;

  public static final int audiobooks_notification_group_key = 0x7f13009b;

  /**
   * The declaration is wrapped only because the name is long. Its value 0x7f13009c follows
   * 0x7f13009b directly, so the run of indices stays unbroken.
   */
  public static final int audiobooks_position_choice_audio_download_choice_both_unavailable_message =
      0x7f13009c;

  public static final int audiobooks_position_choice_audio_download_choice_button_beginning = 0x7f13009d;

  public static final int audiobooks_position_choice_audio_download_choice_button_download = 0x7f13009e;

  public static final int audiobooks_position_choice_audio_download_choice_button_resume = 0x7f13009f;

  public static final int audiobooks_position_choice_audio_download_choice_local_unavailable_message =
      0x7f1300a0;

  public static final int audiobooks_position_choice_audio_download_choice_remote_unavailable_message =
      0x7f1300a1;

  public static final int audiobooks_position_choice_audio_download_choice_single_unavailable_message =
      0x7f1300a2;

  public static final int audiobooks_position_choice_audio_download_title = 0x7f1300a3;

  public static final int audiobooks_position_choice_audio_message = 0x7f1300a4;

  public static final int audiobooks_position_choice_audio_title = 0x7f1300a5;

  public static final int audiobooks_position_choice_buttons_jump = 0x7f1300a6;

  public static final int audiobooks_position_choice_buttons_stay = 0x7f1300a7;

  public static final int audiobooks_position_choice_time_format_hours_separator = 0x7f1300a8;

  public static final int audiobooks_position_choice_time_format_minutes_separator = 0x7f1300a9;

  public static final int audiobooks_position_choice_time_format_minutes_suffix = 0x7f1300aa;

  public static final int audiobooks_position_choice_time_format_seconds_suffix = 0x7f1300ab;

  public static final int audiobooks_unknown_duration = 0x7f1300ac;

  public static final int back = 0x7f1300ad;

  public static final int backend_boa_base_path = 0x7f1300ae;

  public static final int backend_boa_dev = 0x7f1300af;

  public static final int backend_boa_prod = 0x7f1300b0;

  public static final int backend_boa_qa = 0x7f1300b1;

  public static final int backend_boa_test = 0x7f1300b2;

  public static final int backend_default_flavor = 0x7f1300b3;

  public static final int backend_safe_base_path = 0x7f1300b4;

  public static final int backend_safe_base_path_v2 = 0x7f1300b5;

  public static final int backend_user_analytics_dev = 0x7f1300b6;

  public static final int backend_user_analytics_prod = 0x7f1300b7;

  public static final int backend_user_analytics_qa = 0x7f1300b8;

  public static final int backend_user_analytics_test = 0x7f1300b9;

  public static final int blank_ad = 0x7f1300ba;

  public static final int book_loading_failed_dialog_ok_button = 0x7f1300bb;

  public static final int book_loading_failed_dialog_title = 0x7f1300bc;

  public static final int book_playback_not_yet_supported = 0x7f1300bd;

  public static final int booklibraryui_add_to_playlist_title = 0x7f1300be;

  public static final int booklibraryui_add_to_reading_list = 0x7f1300bf;

  public static final int booklibraryui_all_books = 0x7f1300c0;

  public static final int booklibraryui_audiobook_length = 0x7f1300c1;

  public static final int booklibraryui_audiobook_narrator = 0x7f1300c2;

  public static final int booklibraryui_back = 0x7f1300c3;

  public static final int booklibraryui_book_actions_cancel_download = 0x7f1300c4;

  public static final int booklibraryui_book_actions_delete_album = 0x7f1300c5;

  public static final int booklibraryui_book_actions_delete_album_partial = 0x7f1300c6;

  public static final int booklibraryui_book_actions_delete_audiobook = 0x7f1300c7;

  public static final int booklibraryui_book_actions_delete_audiobook_partial = 0x7f1300c8;

  public static final int booklibraryui_book_actions_delete_edition = 0x7f1300c9;

  public static final int booklibraryui_book_actions_delete_edition_partial = 0x7f1300ca;

  public static final int booklibraryui_book_actions_delete_epub = 0x7f1300cb;

  public static final int booklibraryui_book_actions_delete_epub_partial = 0x7f1300cc;

  public static final int booklibraryui_book_actions_delete_playlist = 0x7f1300cd;

  public static final int booklibraryui_book_actions_delete_playlist_partial = 0x7f1300ce;

  public static final int booklibraryui_book_actions_delete_podcast = 0x7f1300cf;

  public static final int booklibraryui_book_actions_delete_podcast_partial = 0x7f1300d0;

  public static final int booklibraryui_book_actions_download_album = 0x7f1300d1;

  public static final int booklibraryui_book_actions_download_audiobook = 0x7f1300d2;

  public static final int booklibraryui_book_actions_download_edition = 0x7f1300d3;

  public static final int booklibraryui_book_actions_download_epub = 0x7f1300d4;

  public static final int booklibraryui_book_actions_download_playlist = 0x7f1300d5;

  public static final int booklibraryui_book_actions_download_podcast = 0x7f1300d6;

  public static final int booklibraryui_book_actions_mark_as_read = 0x7f1300d7;

  public static final int booklibraryui_book_actions_mark_as_unread = 0x7f1300d8;

  public static final int booklibraryui_book_progress_completed = 0x7f1300d9;

  public static final int booklibraryui_categories = 0x7f1300da;

  public static final int booklibraryui_category = 0x7f1300db;

  public static final int booklibraryui_composition_loading_failed_retry_button = 0x7f1300dc;

  public static final int booklibraryui_composition_loading_failed_title = 0x7f1300dd;

  public static final int booklibraryui_content_loading_failed = 0x7f1300de;

  public static final int booklibraryui_could_not_start_download = 0x7f1300df;

  public static final int booklibraryui_cover = 0x7f1300e0;

  public static final int booklibraryui_default_playlist_title = 0x7f1300e1;

  public static final int booklibraryui_default_title = 0x7f1300e2;

  public static final int booklibraryui_delete_audiobook = 0x7f1300e3;

  public static final int booklibraryui_delete_book_alert_delete = 0x7f1300e4;

  public static final int booklibraryui_delete_book_alert_message = 0x7f1300e5;

  public static final int booklibraryui_delete_books_alert_cancel = 0x7f1300e6;

  public static final int booklibraryui_delete_books_alert_delete = 0x7f1300e7;

  public static final int booklibraryui_delete_books_alert_title = 0x7f1300e8;

  public static final int booklibraryui_delete_epub = 0x7f1300e9;

  public static final int booklibraryui_delete_playlist_alert_delete = 0x7f1300ea;

  public static final int booklibraryui_delete_playlist_alert_message = 0x7f1300eb;

  public static final int booklibraryui_detail_music_item_play = 0x7f1300ec;

  public static final int booklibraryui_detail_music_item_playing = 0x7f1300ed;

  public static final int booklibraryui_detail_offline = 0x7f1300ee;

  /**
   * IDs are regenerated on every build. A new name that sorts ahead of existing ones shifts the
   * index of every entry after it. An ID written to preferences, a database or a saved Bundle can
   * then point at a different string after an update, so store the field name or the text instead.
   */
  public static final int booklibraryui_detail_rate_book_failed = 0x7f1300ef;

  public static final int booklibraryui_detail_rate_book_send = 0x7f1300f0;

  public static final int booklibraryui_detail_rate_book_title = 0x7f1300f1;

  public static final int booklibraryui_detail_rate_not_logged_in = 0x7f1300f2;

  public static final int booklibraryui_detail_reading_list_not_logged_in = 0x7f1300f3;

  public static final int booklibraryui_detail_secondary_cancel_download = 0x7f1300f4;

  public static final int booklibraryui_detail_secondary_download_selected = 0x7f1300f5;

  public static final int booklibraryui_detail_secondary_download_unselected = 0x7f1300f6;

  public static final int booklibraryui_detail_secondary_rate_button_rating = 0x7f1300f7;

  public static final int booklibraryui_detail_secondary_rate_selected = 0x7f1300f8;

  public static final int booklibraryui_detail_secondary_rate_unselected = 0x7f1300f9;

  public static final int booklibraryui_detail_secondary_reading_list_selected = 0x7f1300fa;

  public static final int booklibraryui_detail_secondary_reading_list_unselected = 0x7f1300fb;

  public static final int booklibraryui_detail_song_item_title = 0x7f1300fc;

  public static final int booklibraryui_device_type = 0x7f1300fd;

  public static final int booklibraryui_device_type_phone = 0x7f1300fe;

  public static final int booklibraryui_device_type_tablet = 0x7f1300ff;

  public static final int booklibraryui_done = 0x7f130100;

  public static final int booklibraryui_download_failed = 0x7f130101;

  public static final int booklibraryui_download_failed_not_found = 0x7f130102;

  public static final int booklibraryui_edit = 0x7f130103;

  public static final int booklibraryui_filter_all = 0x7f130104;

  public static final int booklibraryui_filter_audiobooks = 0x7f130105;

  public static final int booklibraryui_filter_completed = 0x7f130106;

  public static final int booklibraryui_filter_currently_reading = 0x7f130107;

  public static final int booklibraryui_filter_downloaded = 0x7f130108;

  public static final int booklibraryui_filter_epubs = 0x7f130109;

  public static final int booklibraryui_filter_music = 0x7f13010a;

  public static final int booklibraryui_filter_playlists = 0x7f13010b;

  public static final int booklibraryui_filter_podcasts = 0x7f13010c;

  public static final int booklibraryui_go_to_article = 0x7f13010d;

  public static final int booklibraryui_hours_separator = 0x7f13010e;

  public static final int booklibraryui_language = 0x7f13010f;

  public static final int booklibraryui_listen = 0x7f130110;

  public static final int booklibraryui_logo = 0x7f130111;

  public static final int booklibraryui_minutes_separator = 0x7f130112;

  public static final int booklibraryui_new_playlist = 0x7f130113;

  public static final int booklibraryui_page_count = 0x7f130114;

  public static final int booklibraryui_playlist_delete_failed = 0x7f130115;

  public static final int booklibraryui_playlist_edit_failed = 0x7f130116;

  public static final int booklibraryui_playlist_edit_successful = 0x7f130117;

  public static final int booklibraryui_published_year = 0x7f130118;

  public static final int booklibraryui_publisher = 0x7f130119;

  public static final int booklibraryui_read = 0x7f13011a;

  public static final int booklibraryui_read_edition = 0x7f13011b;

  public static final int booklibraryui_remove_from_reading_list = 0x7f13011c;

  public static final int booklibraryui_reviews = 0x7f13011d;

  public static final int booklibraryui_search_error = 0x7f13011e;

  public static final int booklibraryui_search_no_results = 0x7f13011f;

  public static final int booklibraryui_secondary_add_to_playlist = 0x7f130120;

  public static final int booklibraryui_seconds_suffix = 0x7f130121;

  public static final int booklibraryui_segmented_control_all = 0x7f130122;

  public static final int booklibraryui_segmented_control_audiobooks = 0x7f130123;

  public static final int booklibraryui_segmented_control_downloaded = 0x7f130124;

  public static final int booklibraryui_segmented_control_library_all = 0x7f130125;

  public static final int booklibraryui_segmented_control_library_audiobooks = 0x7f130126;

  public static final int booklibraryui_segmented_control_library_currently_reading = 0x7f130127;

  public static final int booklibraryui_segmented_control_library_downloaded = 0x7f130128;

  public static final int booklibraryui_select_all = 0x7f130129;

  public static final int booklibraryui_settings = 0x7f13012a;

  public static final int booklibraryui_stop_download = 0x7f13012b;

  public static final int booklibraryui_title_all_books = 0x7f13012c;

  public static final int booklibraryui_title_featured = 0x7f13012d;

  public static final int booklibraryui_title_library = 0x7f13012e;

  public static final int booklibraryui_title_music = 0x7f13012f;

  public static final int booklibraryui_title_podcasts = 0x7f130130;

  public static final int booklibraryui_title_search = 0x7f130131;

  public static final int booklibraryui_track_arranged_by = 0x7f130132;

  public static final int booklibraryui_track_composed_by = 0x7f130133;

  public static final int booklibraryui_track_lyrics_by = 0x7f130134;

  public static final int books_position_choice_buttons_jump = 0x7f130135;

  public static final int books_position_choice_buttons_stay = 0x7f130136;

  public static final int books_position_choice_message = 0x7f130137;

  public static final int books_position_choice_message_other_first_page = 0x7f130138;

  public static final int books_position_choice_message_this_first_page = 0x7f130139;

  public static final int books_position_choice_title = 0x7f13013a;

  public static final int bottom_sheet_behavior = 0x7f13013b;

  public static final int bottomsheet_action_expand_halfway = 0x7f13013c;

  public static final int brand_short_identifier = 0x7f13013d;

  public static final int cancel_label = 0x7f13013e;

  public static final int cancel_request = 0x7f13013f;

  public static final int cast_ad_label = 0x7f130140;

  public static final int cast_casting_to_device = 0x7f130141;

  public static final int cast_closed_captions = 0x7f130142;

  public static final int cast_closed_captions_unavailable = 0x7f130143;

  public static final int cast_connecting_to_device = 0x7f130144;

  public static final int cast_device_chooser_searching_for_devices = 0x7f130145;

  public static final int cast_device_chooser_title = 0x7f130146;

  public static final int cast_disconnect = 0x7f130147;

  public static final int cast_dynamic_group_name_format = 0x7f130148;

  public static final int cast_expanded_controller_ad_image_description = 0x7f130149;

  public static final int cast_expanded_controller_ad_in_progress = 0x7f13014a;

  public static final int cast_expanded_controller_background_image = 0x7f13014b;

  public static final int cast_expanded_controller_live_head_description = 0x7f13014c;

  public static final int cast_expanded_controller_live_stream_indicator = 0x7f13014d;

  public static final int cast_expanded_controller_loading = 0x7f13014e;

  public static final int cast_expanded_controller_skip_ad_label = 0x7f13014f;

  public static final int cast_expanded_controller_skip_ad_text = 0x7f130150;

  public static final int cast_forward = 0x7f130151;

  public static final int cast_forward_10 = 0x7f130152;

  public static final int cast_forward_30 = 0x7f130153;

  public static final int cast_intro_overlay_button_text = 0x7f130154;

  public static final int cast_invalid_stream_duration_text = 0x7f130155;

  public static final int cast_invalid_stream_position_text = 0x7f130156;

  public static final int cast_live_label = 0x7f130157;

  public static final int cast_mute = 0x7f130158;

  public static final int cast_notification_connected_message = 0x7f130159;

  public static final int cast_notification_connecting_message = 0x7f13015a;

  public static final int cast_notification_default_channel_name = 0x7f13015b;

  public static final int cast_notification_disconnect = 0x7f13015c;

  public static final int cast_pause = 0x7f13015d;

  public static final int cast_play = 0x7f13015e;

  public static final int cast_rewind = 0x7f13015f;

  public static final int cast_rewind_10 = 0x7f130160;

  public static final int cast_rewind_30 = 0x7f130161;

  public static final int cast_seek_bar = 0x7f130162;

  public static final int cast_skip_next = 0x7f130163;

  public static final int cast_skip_prev = 0x7f130164;

  public static final int cast_stop = 0x7f130165;

  public static final int cast_stop_live_stream = 0x7f130166;

  public static final int cast_tracks_chooser_dialog_audio = 0x7f130167;

  public static final int cast_tracks_chooser_dialog_cancel = 0x7f130168;

  public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f130169;

  public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f13016a;

  public static final int cast_tracks_chooser_dialog_none = 0x7f13016b;

  public static final int cast_tracks_chooser_dialog_ok = 0x7f13016c;

  public static final int cast_tracks_chooser_dialog_subtitles = 0x7f13016d;

  public static final int cast_unmute = 0x7f13016e;

  public static final int cast_zero_devices_found = 0x7f13016f;

  public static final int cast_zero_devices_learn_more_description = 0x7f130170;

  public static final int character_counter_content_description = 0x7f130171;

  public static final int character_counter_overflowed_content_description = 0x7f130172;

  public static final int character_counter_pattern = 0x7f130173;

  public static final int chip_text = 0x7f130174;

  public static final int chromecast_connected_to = 0x7f130175;

  public static final int chromecast_dialog_hint_text = 0x7f130176;

  public static final int clear_text_end_icon_content_description = 0x7f130177;

  public static final int close_dialog = 0x7f130178;

  public static final int close_drawer = 0x7f130179;

  public static final int close_sheet = 0x7f13017a;

  public static final int column = 0x7f13017b;

  public static final int com_crashlytics_android_build_id = 0x7f13017c;

  public static final int com_facebook_device_auth_instructions = 0x7f13017d;

  public static final int com_facebook_image_download_unknown_error = 0x7f13017e;

  public static final int com_facebook_internet_permission_error_message = 0x7f13017f;

  public static final int com_facebook_internet_permission_error_title = 0x7f130180;

  public static final int com_facebook_like_button_liked = 0x7f130181;

  public static final int com_facebook_like_button_not_liked = 0x7f130182;

  public static final int com_facebook_loading = 0x7f130183;

  public static final int com_facebook_loginview_cancel_action = 0x7f130184;

  public static final int com_facebook_loginview_log_in_button = 0x7f130185;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f130186;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f130187;

  public static final int com_facebook_loginview_log_out_action = 0x7f130188;

  public static final int com_facebook_loginview_log_out_button = 0x7f130189;

  public static final int com_facebook_loginview_logged_in_as = 0x7f13018a;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f13018b;

  public static final int com_facebook_send_button_text = 0x7f13018c;

  public static final int com_facebook_share_button_text = 0x7f13018d;

  public static final int com_facebook_smart_device_instructions = 0x7f13018e;

  public static final int com_facebook_smart_device_instructions_or = 0x7f13018f;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130190;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130191;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f130192;

  public static final int com_facebook_tooltip_default = 0x7f130193;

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

  public static final int console_message = 0x7f1301a7;

  public static final int conversion_pixel = 0x7f1301a8;

  public static final int conversion_pixel_delay = 0x7f1301a9;

  public static final int conversion_pixel_fail = 0x7f1301aa;

  public static final int conversion_pixel_success = 0x7f1301ab;

  public static final int copy_toast_msg = 0x7f1301ac;

  public static final int create_calendar_event = 0x7f1301ad;

  public static final int csr_instantiation_failure = 0x7f1301ae;

  public static final int customer_service_description_iap = 0x7f1301af;

  public static final int deep_link_scheme = 0x7f1301b0;

  public static final int default_error_message = 0x7f1301b1;

  public static final int default_message_body = 0x7f1301b2;

  public static final int default_title = 0x7f1301b3;

  public static final int default_web_client_id = 0x7f1301b4;

  public static final int deny = 0x7f1301b5;

  public static final int destroy_int = 0x7f1301b6;

  public static final int dialogs_login_dialog_create_account = 0x7f1301b7;

  public static final int dialogs_login_dialog_description = 0x7f1301b8;

  public static final int dialogs_login_dialog_login_button = 0x7f1301b9;

  public static final int dialogs_login_dialog_title = 0x7f1301ba;

  public static final int dialogs_select_landing_page_label = 0x7f1301bb;

  public static final int diamond = 0x7f1301bc;

  public static final int edition_cover_button_cancel = 0x7f1301bd;

  public static final int edition_cover_button_load = 0x7f1301be;

  public static final int edition_cover_button_read = 0x7f1301bf;

  public static final int edition_cover_edition_banner_bullet = 0x7f1301c0;

  public static final int edition_cover_loading = 0x7f1301c1;

  public static final int edition_section_header = 0x7f1301c2;

  public static final int edition_title = 0x7f1301c3;

  public static final int empty_queue = 0x7f1301c4;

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

  public static final int endpoint_safe_subscribe_am_dev = 0x7f1301eb;

  public static final int endpoint_safe_subscribe_am_prod = 0x7f1301ec;

  public static final int endpoint_safe_subscribe_dev = 0x7f1301ed;

  public static final int endpoint_safe_subscribe_prod = 0x7f1301ee;

  public static final int endpoint_safe_subscribe_qa = 0x7f1301ef;

  public static final int endpoint_safe_subscribe_test = 0x7f1301f0;

  public static final int endpoint_stock_ticker_symbol = 0x7f1301f1;

  public static final int endpoint_ua_article = 0x7f1301f2;

  public static final int endpoint_ua_impressions = 0x7f1301f3;

  public static final int endpoint_ua_pageview = 0x7f1301f4;

  public static final int endpoint_weather_cities = 0x7f1301f5;

  public static final int endpoint_weather_forecast = 0x7f1301f6;

  public static final int endpoint_weather_today = 0x7f1301f7;

  /**
   * Here too the capital R sorts before '_'. That puts the errorReportsConsent entries (0x7f1301f8
   * to 0x7f1301fb) ahead of error_concurrent_listening_message_default at 0x7f1301fc.
   */
  public static final int errorReportsConsentButtonAccept = 0x7f1301f8;

  public static final int errorReportsConsentButtonDecline = 0x7f1301f9;

  public static final int errorReportsConsentText = 0x7f1301fa;

  public static final int errorReportsConsentTitle = 0x7f1301fb;

  public static final int error_concurrent_listening_message_default = 0x7f1301fc;

  public static final int error_concurrent_listening_title = 0x7f1301fd;

  public static final int error_icon_content_description = 0x7f1301fe;

  public static final int error_logger_url = 0x7f1301ff;

  public static final int error_not_playing_chromecast_audio = 0x7f130200;

  public static final int error_not_playing_chromecast_short_1 = 0x7f130201;

  public static final int error_not_playing_chromecast_video = 0x7f130202;

  public static final int exo_controls_cc_disabled_description = 0x7f130203;

  public static final int exo_controls_cc_enabled_description = 0x7f130204;

  public static final int exo_controls_custom_playback_speed = 0x7f130205;

  public static final int exo_controls_fastforward_description = 0x7f130206;

  public static final int exo_controls_fullscreen_enter_description = 0x7f130207;

  public static final int exo_controls_fullscreen_exit_description = 0x7f130208;

  public static final int exo_controls_hide = 0x7f130209;

  public static final int exo_controls_next_description = 0x7f13020a;

  public static final int exo_controls_overflow_hide_description = 0x7f13020b;

  public static final int exo_controls_overflow_show_description = 0x7f13020c;

  public static final int exo_controls_pause_description = 0x7f13020d;

  public static final int exo_controls_play_description = 0x7f13020e;

  public static final int exo_controls_playback_speed = 0x7f13020f;

  public static final int exo_controls_previous_description = 0x7f130210;

  public static final int exo_controls_repeat_all_description = 0x7f130211;

  public static final int exo_controls_repeat_off_description = 0x7f130212;

  public static final int exo_controls_repeat_one_description = 0x7f130213;

  public static final int exo_controls_rewind_description = 0x7f130214;

  public static final int exo_controls_seek_bar_description = 0x7f130215;

  public static final int exo_controls_settings_description = 0x7f130216;

  public static final int exo_controls_show = 0x7f130217;

  public static final int exo_controls_shuffle_off_description = 0x7f130218;

  public static final int exo_controls_shuffle_on_description = 0x7f130219;

  public static final int exo_controls_stop_description = 0x7f13021a;

  public static final int exo_controls_time_placeholder = 0x7f13021b;

  public static final int exo_controls_vr_description = 0x7f13021c;

  public static final int exo_download_completed = 0x7f13021d;

  public static final int exo_download_description = 0x7f13021e;

  public static final int exo_download_downloading = 0x7f13021f;

  public static final int exo_download_failed = 0x7f130220;

  public static final int exo_download_notification_channel_name = 0x7f130221;

  public static final int exo_download_paused = 0x7f130222;

  public static final int exo_download_paused_for_network = 0x7f130223;

  public static final int exo_download_paused_for_wifi = 0x7f130224;

  public static final int exo_download_removing = 0x7f130225;

  public static final int exo_item_list = 0x7f130226;

  public static final int exo_track_bitrate = 0x7f130227;

  public static final int exo_track_mono = 0x7f130228;

  public static final int exo_track_resolution = 0x7f130229;

  public static final int exo_track_role_alternate = 0x7f13022a;

  public static final int exo_track_role_closed_captions = 0x7f13022b;

  public static final int exo_track_role_commentary = 0x7f13022c;

  public static final int exo_track_role_supplementary = 0x7f13022d;

  public static final int exo_track_selection_auto = 0x7f13022e;

  public static final int exo_track_selection_none = 0x7f13022f;

  public static final int exo_track_selection_title_audio = 0x7f130230;

  public static final int exo_track_selection_title_text = 0x7f130231;

  public static final int exo_track_selection_title_video = 0x7f130232;

  public static final int exo_track_stereo = 0x7f130233;

  public static final int exo_track_surround = 0x7f130234;

  public static final int exo_track_surround_5_point_1 = 0x7f130235;

  public static final int exo_track_surround_7_point_1 = 0x7f130236;

  public static final int exo_track_unknown = 0x7f130237;

  public static final int exposed_dropdown_menu_content_description = 0x7f130238;

  public static final int fab_transformation_scrim_behavior = 0x7f130239;

  public static final int fab_transformation_sheet_behavior = 0x7f13023a;

  public static final int facebook_app_id = 0x7f13023b;

  public static final int fallback_menu_item_copy_link = 0x7f13023c;

  public static final int fallback_menu_item_open_in_browser = 0x7f13023d;

  public static final int fallback_menu_item_share_link = 0x7f13023e;

  public static final int fcm_fallback_notification_channel_label = 0x7f13023f;

  public static final int fetch_url = 0x7f130240;

  public static final int fetcher_start_auto = 0x7f130241;

  public static final int fetcher_start_single = 0x7f130242;

  public static final int fire_cb_requester_null = 0x7f130243;

  public static final int fire_responseurl_null = 0x7f130244;

  public static final int fire_tracker_succesfully_message = 0x7f130245;

  public static final int first_opensdk_launch = 0x7f130246;

  public static final int font_size = 0x7f130247;

  public static final int forward = 0x7f130248;

  public static final int found_n_in_xml = 0x7f130249;

  public static final int fragment_pages_grid_toc = 0x7f13024a;

  public static final int front_app_center_consent_dialog_dont_send = 0x7f13024b;

  public static final int front_app_center_consent_dialog_send = 0x7f13024c;

  public static final int front_app_center_consent_dialog_send_always = 0x7f13024d;

  public static final int front_app_center_consent_dialog_text = 0x7f13024e;

  public static final int front_app_center_consent_dialog_title = 0x7f13024f;

  public static final int front_menu_show_more_button_label = 0x7f130250;

  public static final int front_podcasts_page_title = 0x7f130251;

  public static final int front_top_bar_widget_stock_markets = 0x7f130252;

  public static final int fullscreen_video_hide_error = 0x7f130253;

  public static final int fullscreen_video_show_error = 0x7f130254;

  public static final int gcm_defaultSenderId = 0x7f130255;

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

  public static final int generic_no_rights = 0x7f13026e;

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

  public static final int get_ad_listener = 0x7f13027c;

  public static final int get_ad_sizes = 0x7f13027d;

  public static final int get_allowed_sizes = 0x7f13027e;

  public static final int get_auto_refresh = 0x7f13027f;

  public static final int get_bg = 0x7f130280;

  public static final int get_gender = 0x7f130281;

  public static final int get_height = 0x7f130282;

  public static final int get_max_height = 0x7f130283;

  public static final int get_max_width = 0x7f130284;

  public static final int get_opens_native_browser = 0x7f130285;

  public static final int get_override_max_size = 0x7f130286;

  public static final int get_period = 0x7f130287;

  public static final int get_placement_id = 0x7f130288;

  public static final int get_should_resume = 0x7f130289;

  public static final int get_width = 0x7f13028a;

  /**
   * By name this entry would sort before the get_ entries, yet its value 0x7f13028b follows
   * get_width at 0x7f13028a. The numbering here follows position in the file, not the name, so
   * code must not assume name order when scanning a range of IDs.
   */
  public static final int garleren_api_token = 0x7f13028b;

  public static final int google_analytics_crash_app_id = 0x7f13028c;

  public static final int google_api_key = 0x7f13028d;

  public static final int google_app_id = 0x7f13028e;

  public static final int google_cast_app_id = 0x7f13028f;

  public static final int google_cast_text = 0x7f130290;

  public static final int google_crash_reporting_api_key = 0x7f130291;

  public static final int google_play_services_chromecast_error = 0x7f130292;

  public static final int google_storage_bucket = 0x7f130293;

  public static final int googlecast_notification_thumbnail_size = 0x7f130294;

  public static final int handler_message_pass = 0x7f130295;

  public static final int hello_world = 0x7f130296;

  public static final int hidden = 0x7f130297;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130298;

  public static final int html5_geo_permission_prompt = 0x7f130299;

  public static final int html5_geo_permission_prompt_title = 0x7f13029a;

  public static final int http_bad_status = 0x7f13029b;

  public static final int http_get_io = 0x7f13029c;

  public static final int http_get_unknown_exception = 0x7f13029d;

  public static final int http_get_url_malformed = 0x7f13029e;

  public static final int http_io = 0x7f13029f;

  public static final int http_ooo = 0x7f1302a0;

  public static final int http_timeout = 0x7f1302a1;

  public static final int http_unknown = 0x7f1302a2;

  public static final int http_unreachable = 0x7f1302a3;

  public static final int http_url_malformed = 0x7f1302a4;

  public static final int iap_feedback_fail_action_try_again = 0x7f1302a5;

  public static final int iap_feedback_fail_description = 0x7f1302a6;

  public static final int iap_feedback_fail_more_details = 0x7f1302a7;

  public static final int iap_feedback_fail_more_details_highlighted = 0x7f1302a8;

  public static final int iap_feedback_fail_title = 0x7f1302a9;

  public static final int iap_feedback_processing = 0x7f1302aa;

  public static final int iap_feedback_success_action_create_account = 0x7f1302ab;

  public static final int iap_feedback_success_action_login = 0x7f1302ac;

  public static final int iap_feedback_success_description = 0x7f1302ad;

  public static final int iap_feedback_success_description_anonymous = 0x7f1302ae;

  public static final int iap_feedback_success_more_details = 0x7f1302af;

  public static final int iap_feedback_success_more_details_anonymous = 0x7f1302b0;

  public static final int iap_feedback_success_more_details_highlighted = 0x7f1302b1;

  public static final int iap_feedback_success_title = 0x7f1302b2;

  public static final int iap_feedback_success_title_anonymous = 0x7f1302b3;

  public static final int iap_restore_fail_action_try_again = 0x7f1302b4;

  public static final int iap_restore_fail_description = 0x7f1302b5;

  public static final int iap_restore_fail_more_details = 0x7f1302b6;

  public static final int iap_restore_fail_more_details_highlighted = 0x7f1302b7;

  public static final int iap_restore_fail_title = 0x7f1302b8;

  public static final int iap_restore_success_description = 0x7f1302b9;

  public static final int iap_restore_success_more_details = 0x7f1302ba;

  public static final int iap_restore_success_more_details_highlighted = 0x7f1302bb;

  public static final int iap_restore_success_title = 0x7f1302bc;

  public static final int iap_skip_to_read = 0x7f1302bd;

  public static final int iap_skip_to_read_without_fenravo_account = 0x7f1302be;

  public static final int iap_skip_to_read_without_subscription = 0x7f1302bf;

  public static final int icon_content_description = 0x7f1302c0;

  public static final int ignoring_url = 0x7f1302c1;

  public static final int in_app_purchase_google_play_subscriptions_link = 0x7f1302c2;

  public static final int in_app_purchase_google_play_subscriptions_link_deep = 0x7f1302c3;

  public static final int in_progress = 0x7f1302c4;

  public static final int indeterminate = 0x7f1302c5;

  public static final int init = 0x7f1302c6;

  public static final int instance_exception = 0x7f1302c7;

  public static final int instantiating_class = 0x7f1302c8;

  public static final int intent_filter_host = 0x7f1302c9;

  public static final int issue_cover_date_format = 0x7f1302ca;

  public static final int issues_archive_all_button = 0x7f1302cb;

  public static final int issues_archive_all_description = 0x7f1302cc;

  public static final int issues_archive_all_link = 0x7f1302cd;

  public static final int issues_archive_filter_day = 0x7f1302ce;

  public static final int issues_archive_filter_month = 0x7f1302cf;

  public static final int issues_archive_filter_selet_paper = 0x7f1302d0;

  public static final int issues_archive_filter_year = 0x7f1302d1;

  public static final int issues_archive_filtered_button = 0x7f1302d2;

  public static final int issues_archive_filtered_description = 0x7f1302d3;

  public static final int issues_archive_filtered_link = 0x7f1302d4;

  public static final int issues_archive_loaded_button = 0x7f1302d5;

  public static final int issues_archive_loaded_description = 0x7f1302d6;

  public static final int issues_archive_loaded_link = 0x7f1302d7;

  public static final int issues_archive_no_downloaded_issues = 0x7f1302d8;

  public static final int issues_archive_no_selected_paper = 0x7f1302d9;

  public static final int issues_archive_title = 0x7f1302da;

  public static final int issues_issue_cover_tag = 0x7f1302db;

  public static final int item_view_role_description = 0x7f1302dc;

  public static final int joda_time_android_date_time = 0x7f1302dd;

  public static final int joda_time_android_preposition_for_date = 0x7f1302de;

  public static final int joda_time_android_preposition_for_time = 0x7f1302df;

  public static final int joda_time_android_relative_time = 0x7f1302e0;

  public static final int js_alert = 0x7f1302e1;

  public static final int kilkaya_appId = 0x7f1302e2;

  public static final int kilkaya_endpoint = 0x7f1302e3;

  public static final int kilkaya_id = 0x7f1302e4;

  public static final int lanecontentservice_could_not_start_download = 0x7f1302e5;

  public static final int load_ad_int = 0x7f1302e6;

  /**
   * The fields are constant expressions with distinct values, so they can be used as case labels
   * in a switch on an ID. If two values were ever equal, such a switch would stop compiling
   * because of duplicate labels.
   */
  public static final int loading = 0x7f1302e7;

  public static final int localnews_select_area = 0x7f1302e8;

  public static final int location_default_city = 0x7f1302e9;

  public static final int location_default_latitude = 0x7f1302ea;

  public static final int location_default_longitude = 0x7f1302eb;

  public static final int maggio_download_service_failed_to_open_book = 0x7f1302ec;

  public static final int maggio_download_service_notification_backgound_downloads = 0x7f1302ed;

  public static final int maggio_download_service_notification_book_loaded = 0x7f1302ee;

  public static final int maggio_download_service_notification_books_loaded = 0x7f1302ef;

  public static final int maggio_download_service_notification_paper_loaded = 0x7f1302f0;

  public static final int maggio_download_service_notification_papers_loaded = 0x7f1302f1;

  public static final int maggio_download_service_notification_ready_to_read = 0x7f1302f2;

  public static final int maggio_download_service_notification_starting_download = 0x7f1302f3;

  public static final int making_adman = 0x7f1302f4;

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

  public static final int max_size_not_set = 0x7f130309;

  public static final int media_notification_channel_name = 0x7f13030a;

  public static final int media_route = 0x7f13030b;

  public static final int mediated_no_ads = 0x7f13030c;

  public static final int mediated_request = 0x7f13030d;

  public static final int mediated_request_error = 0x7f13030e;

  public static final int mediated_request_exception = 0x7f13030f;

  public static final int mediated_request_null_activity = 0x7f130310;

  public static final int mediated_view_null = 0x7f130311;

  public static final int mediation_adding_invalid = 0x7f130312;

  public static final int mediation_finish = 0x7f130313;

  public static final int mediation_instantiation_failure = 0x7f130314;

  public static final int mediation_timeout = 0x7f130315;

  public static final int messenger_send_button_text = 0x7f130316;

  public static final int moot_restart = 0x7f130317;

  public static final int mr_button_content_description = 0x7f130318;

  public static final int mr_cast_button_connected = 0x7f130319;

  public static final int mr_cast_button_connecting = 0x7f13031a;

  public static final int mr_cast_button_disconnected = 0x7f13031b;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f13031c;

  public static final int mr_chooser_searching = 0x7f13031d;

  public static final int mr_chooser_title = 0x7f13031e;

  public static final int mr_controller_album_art = 0x7f13031f;

  public static final int mr_controller_casting_screen = 0x7f130320;

  public static final int mr_controller_close_description = 0x7f130321;

  public static final int mr_controller_collapse_group = 0x7f130322;

  public static final int mr_controller_disconnect = 0x7f130323;

  public static final int mr_controller_expand_group = 0x7f130324;

  public static final int mr_controller_no_info_available = 0x7f130325;

  public static final int mr_controller_no_media_selected = 0x7f130326;

  public static final int mr_controller_pause = 0x7f130327;

  public static final int mr_controller_play = 0x7f130328;

  public static final int mr_controller_stop = 0x7f130329;

  public static final int mr_controller_stop_casting = 0x7f13032a;

  public static final int mr_controller_volume_slider = 0x7f13032b;

  public static final int mr_dialog_default_group_name = 0x7f13032c;

  public static final int mr_dialog_groupable_header = 0x7f13032d;

  public static final int mr_dialog_transferable_header = 0x7f13032e;

  public static final int mr_system_route_name = 0x7f13032f;

  public static final int mr_user_route_category_name = 0x7f130330;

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

  public static final int native_tag = 0x7f130354;

  public static final int native_view_tag = 0x7f130355;

  public static final int navigation_menu = 0x7f130356;

  public static final int new_ad_since = 0x7f130357;

  public static final int new_adview = 0x7f130358;

  public static final int news_list_date_format = 0x7f130359;

  public static final int news_list_number_format = 0x7f13035a;

  public static final int news_list_timestamp_format = 0x7f13035b;

  public static final int news_teaser_cartoon_title_separator = 0x7f13035c;

  public static final int news_teaser_info_save_label = 0x7f13035d;

  public static final int news_teaser_info_unsave_label = 0x7f13035e;

  public static final int news_teaser_live_article_title = 0x7f13035f;

  public static final int news_ticker_separator = 0x7f130360;

  public static final int news_title_separator = 0x7f130361;

  public static final int next_in_sequence = 0x7f130362;

  public static final int next_in_sequence_short = 0x7f130363;

  public static final int no_ad_url = 0x7f130364;

  public static final int no_connectivity = 0x7f130365;

  public static final int no_identification = 0x7f130366;

  public static final int no_response = 0x7f130367;

  public static final int no_size_info = 0x7f130368;

  public static final int no_user_interaction = 0x7f130369;

  public static final int not_first_opensdk_launch = 0x7f13036a;

  public static final int not_selected = 0x7f13036b;

  public static final int notification_channel_background_downloads = 0x7f13036c;

  public static final int notification_channel_downloads = 0x7f13036d;

  public static final int notification_settings_channel_news = 0x7f13036e;

  public static final int notification_settings_disabled_subtitle = 0x7f13036f;

  public static final int notification_settings_disabled_title = 0x7f130370;

  /**
   * The numbered items alternate subtitle and title, so in this build item n's title is 0x7f130372
   * + 2n. For example, item 3 gives 0x7f130372 + 6 = 0x7f130378, which matches
   * notification_settings_item_3_title. This pattern holds only while no other name sorts into the
   * run, so look each one up by its field.
   */
  public static final int notification_settings_item_0_subtitle = 0x7f130371;

  public static final int notification_settings_item_0_title = 0x7f130372;

  public static final int notification_settings_item_1_subtitle = 0x7f130373;

  public static final int notification_settings_item_1_title = 0x7f130374;

  public static final int notification_settings_item_2_subtitle = 0x7f130375;

  public static final int notification_settings_item_2_title = 0x7f130376;

  public static final int notification_settings_item_3_subtitle = 0x7f130377;

  public static final int notification_settings_item_3_title = 0x7f130378;

  public static final int notification_settings_item_4_subtitle = 0x7f130379;

  public static final int notification_settings_item_4_title = 0x7f13037a;

  public static final int notification_settings_item_5_subtitle = 0x7f13037b;

  public static final int notification_settings_item_5_title = 0x7f13037c;

  public static final int notification_settings_item_6_subtitle = 0x7f13037d;

  public static final int notification_settings_item_6_title = 0x7f13037e;

  public static final int notification_settings_sound_modified_dialog_button = 0x7f13037f;

  public static final int notification_settings_sound_modified_dialog_description = 0x7f130380;

  public static final int notification_settings_sound_modified_dialog_header = 0x7f130381;

  public static final int notification_settings_title = 0x7f130382;

  public static final int notifications_spns_gcm_secret = 0x7f130383;

  public static final int notifications_spns_gcm_secret_test = 0x7f130384;

  public static final int notifications_spns_gcm_sender = 0x7f130385;

  public static final int notify_url = 0x7f130386;

  public static final int number_format = 0x7f130387;

  public static final int off = 0x7f130388;

  public static final int offline_notification_text = 0x7f130389;

  public static final int offline_notification_title = 0x7f13038a;

  public static final int offline_opt_in_confirm = 0x7f13038b;

  public static final int offline_opt_in_confirmation = 0x7f13038c;

  public static final int offline_opt_in_decline = 0x7f13038d;

  public static final int offline_opt_in_message = 0x7f13038e;

  public static final int offline_opt_in_title = 0x7f13038f;

  public static final int ok = 0x7f130390;

  public static final int on = 0x7f130391;

  public static final int onboarding_account_migration_description = 0x7f130392;

  public static final int onboarding_account_migration_ok = 0x7f130393;

  public static final int onboarding_account_migration_title = 0x7f130394;

  public static final int onboarding_error_reports_button = 0x7f130395;

  public static final int onboarding_error_reports_text = 0x7f130396;

  public static final int onboarding_error_reports_title = 0x7f130397;

  public static final int onboarding_first_page_button = 0x7f130398;

  public static final int onboarding_first_page_text = 0x7f130399;

  public static final int onboarding_first_page_title = 0x7f13039a;

  public static final int onboarding_follow_topics_button = 0x7f13039b;

  public static final int onboarding_follow_topics_text = 0x7f13039c;

  public static final int onboarding_follow_topics_title = 0x7f13039d;

  public static final int onboarding_footer_cancel = 0x7f13039e;

  public static final int onboarding_footer_ok = 0x7f13039f;

  public static final int onboarding_location_consent_button = 0x7f1303a0;

  public static final int onboarding_location_consent_text = 0x7f1303a1;

  public static final int onboarding_location_consent_title = 0x7f1303a2;

  public static final int onboarding_location_consent_with_garleren_text = 0x7f1303a3;

  public static final int onboarding_location_more_info_text = 0x7f1303a4;

  public static final int onboarding_location_ok_text = 0x7f1303a5;

  public static final int onboarding_location_text = 0x7f1303a6;

  public static final int onboarding_location_title = 0x7f1303a7;

  public static final int onboarding_login_login = 0x7f1303a8;

  public static final int onboarding_login_or = 0x7f1303a9;

  public static final int onboarding_login_order = 0x7f1303aa;

  public static final int onboarding_login_order_label = 0x7f1303ab;

  public static final int onboarding_login_skip = 0x7f1303ac;

  public static final int onboarding_login_title = 0x7f1303ad;

  public static final int onboarding_notification_consent_button = 0x7f1303ae;

  public static final int onboarding_notification_consent_text = 0x7f1303af;

  public static final int onboarding_notification_consent_title = 0x7f1303b0;

  public static final int onboarding_notifications_ok_text = 0x7f1303b1;

  public static final int onboarding_notifications_text = 0x7f1303b2;

  public static final int onboarding_notifications_title = 0x7f1303b3;

  public static final int onboarding_personal_interests_button = 0x7f1303b4;

  public static final int onboarding_personal_interests_text = 0x7f1303b5;

  public static final int onboarding_personal_interests_title = 0x7f1303b6;

  public static final int onboarding_personalization_description = 0x7f1303b7;

  public static final int onboarding_personalization_ok_text = 0x7f1303b8;

  public static final int onboarding_personalization_show_more_link = 0x7f1303b9;

  public static final int onboarding_personalization_show_more_text = 0x7f1303ba;

  public static final int onboarding_personalization_title = 0x7f1303bb;

  public static final int onboarding_terms_of_use_first_text = 0x7f1303bc;

  public static final int onboarding_terms_of_use_title = 0x7f1303bd;

  public static final int open_browser = 0x7f1303be;

  public static final int opening_app_store = 0x7f1303bf;

  public static final int opening_inapp = 0x7f1303c0;

  public static final int opening_native = 0x7f1303c1;

  public static final int opening_native_current = 0x7f1303c2;

  public static final int opening_url = 0x7f1303c3;

  public static final int opening_url_failed = 0x7f1303c4;

  public static final int passed_context_error = 0x7f1303c5;

  public static final int password_toggle_content_description = 0x7f1303c6;

  public static final int path_password_eye = 0x7f1303c7;

  public static final int path_password_eye_mask_strike_through = 0x7f1303c8;

  public static final int path_password_eye_mask_visible = 0x7f1303c9;

  public static final int path_password_strike_through = 0x7f1303ca;

  public static final int permissions_internet = 0x7f1303cb;

  public static final int permissions_missing_location = 0x7f1303cc;

  public static final int permissions_missing_network_state = 0x7f1303cd;

  public static final int personal_interests_ready_label = 0x7f1303ce;

  public static final int personal_interests_skip_label = 0x7f1303cf;

  public static final int personal_interests_subtitle = 0x7f1303d0;

  public static final int personal_interests_title = 0x7f1303d1;

  public static final int personal_more_tags_label = 0x7f1303d2;

  public static final int placement_id = 0x7f1303d3;

  public static final int play_vide_no_uri = 0x7f1303d4;

  public static final int player_error_body_1 = 0x7f1303d5;

  public static final int player_error_body_2 = 0x7f1303d6;

  public static final int player_error_body_3 = 0x7f1303d7;

  public static final int player_error_body_4 = 0x7f1303d8;

  public static final int player_error_body_5 = 0x7f1303d9;

  public static final int player_error_title_1 = 0x7f1303da;

  public static final int player_error_title_2 = 0x7f1303db;

  public static final int player_error_title_3 = 0x7f1303dc;

  public static final int player_error_title_4 = 0x7f1303dd;

  public static final int project_id = 0x7f1303de;

  public static final int rating_no = 0x7f1303df;

  public static final int rating_question_text = 0x7f1303e0;

  public static final int rating_title_text = 0x7f1303e1;

  public static final int rating_yes = 0x7f1303e2;

  public static final int refresh = 0x7f1303e3;

  public static final int reject_all_label = 0x7f1303e4;

  public static final int remote_config_access_rights = 0x7f1303e5;

  public static final int remote_config_ad_lazy_loading_screen_heights_before_loading_articles = 0x7f1303e6;

  public static final int remote_config_ad_lazy_loading_screen_heights_before_loading_feeds = 0x7f1303e7;

  public static final int remote_config_ad_maximum_placements_in_request = 0x7f1303e8;

  public static final int remote_config_ad_request_timeout = 0x7f1303e9;

  public static final int remote_config_ad_scaling_enabled = 0x7f1303ea;

  public static final int remote_config_ads_forbidden_keywords = 0x7f1303eb;

  public static final int remote_config_allowed_cdp_segments = 0x7f1303ec;

  public static final int remote_config_allowed_krux_segments = 0x7f1303ed;

  public static final int remote_config_analytics_switches_adobe_edge_enabled = 0x7f1303ee;

  public static final int remote_config_analytics_switches_appcenter_enabled = 0x7f1303ef;

  public static final int remote_config_analytics_switches_audienceproject_enabled = 0x7f1303f0;

  public static final int remote_config_analytics_switches_chartbeat_enabled = 0x7f1303f1;

  public static final int remote_config_analytics_switches_garleren_enabled = 0x7f1303f2;

  public static final int remote_config_analytics_switches_google_analytics_enabled = 0x7f1303f3;

  public static final int remote_config_analytics_switches_kilkaya_enabled = 0x7f1303f4;

  public static final int remote_config_analytics_switches_krux_enabled = 0x7f1303f5;

  public static final int remote_config_analytics_switches_link_pulse_enabled = 0x7f1303f6;

  public static final int remote_config_android_version_latest = 0x7f1303f7;

  public static final int remote_config_android_version_minimum = 0x7f1303f8;

  public static final int remote_config_android_version_recommended = 0x7f1303f9;

  public static final int remote_config_api_key = 0x7f1303fa;

  public static final int remote_config_application_id = 0x7f1303fb;

  public static final int remote_config_article_bottom_ad = 0x7f1303fc;

  public static final int remote_config_audio_sources = 0x7f1303fd;

  public static final int remote_config_auto_download_enabled = 0x7f1303fe;

  public static final int remote_config_auto_download_max_delay = 0x7f1303ff;

  public static final int remote_config_available_picture_sizes = 0x7f130400;

  public static final int remote_config_bottom_menu = 0x7f130401;

  public static final int remote_config_cdp_development_id = 0x7f130402;

  public static final int remote_config_cdp_production_id = 0x7f130403;

  public static final int remote_config_comments_enabled = 0x7f130404;

  public static final int remote_config_consent_privacy_manager_id = 0x7f130405;

  public static final int remote_config_consent_refresh_interval = 0x7f130406;

  public static final int remote_config_cover_ad = 0x7f130407;

  public static final int remote_config_default_landing_page_id = 0x7f130408;

  public static final int remote_config_default_picture_size = 0x7f130409;

  public static final int remote_config_eol_article_url = 0x7f13040a;

  public static final int remote_config_eol_enabled = 0x7f13040b;

  public static final int remote_config_facebook_auth_enabled = 0x7f13040c;

  public static final int remote_config_feature_pages = 0x7f13040d;

  public static final int remote_config_feed_pages = 0x7f13040e;

  public static final int remote_config_google_auth_enabled = 0x7f13040f;

  public static final int remote_config_home_screen_widget_endpoint = 0x7f130410;

  public static final int remote_config_iap_product_id_digi_monthly = 0x7f130411;

  public static final int remote_config_icons = 0x7f130412;

  public static final int remote_config_in_article_ads = 0x7f130413;

  public static final int remote_config_link_pages = 0x7f130414;

  public static final int remote_config_listen_audio_from_notifications = 0x7f130415;

  public static final int remote_config_onboarding = 0x7f130416;

  public static final int remote_config_onboarding_ad_no_show_period = 0x7f130417;

  public static final int remote_config_onboarding_card_display_delay_between_cards = 0x7f130418;

  public static final int remote_config_onboarding_card_display_duration = 0x7f130419;

  public static final int remote_config_onboarding_location_permission_info_url = 0x7f13041a;

  /**
   * Wrapped only for length. The value 0x7f13041b follows
   * remote_config_onboarding_location_permission_info_url at 0x7f13041a, keeping the sequence
   * unbroken.
   */
  public static final int remote_config_onboarding_usersessions_before_showing_personal_frontpage_information =
      0x7f13041b;

  public static final int remote_config_orders_enabled = 0x7f13041c;

  public static final int remote_config_personal_data_randomized_delay_range = 0x7f13041d;

  public static final int remote_config_personal_data_refresh_interval = 0x7f13041e;

  public static final int remote_config_personalized_front_page_setting = 0x7f13041f;

  public static final int remote_config_picture = 0x7f130420;

  public static final int remote_config_project_id = 0x7f130421;

  public static final int remote_config_release_card = 0x7f130422;

  public static final int remote_config_setting_url_account_based_targeting_description = 0x7f130423;

  public static final int remote_config_setting_url_app_based_targeting_description = 0x7f130424;

  public static final int remote_config_setting_url_customer_service = 0x7f130425;

  public static final int remote_config_setting_url_info_for_advertisers = 0x7f130426;

  public static final int remote_config_setting_url_personalized_front_page = 0x7f130427;

  public static final int remote_config_setting_url_privacy_description = 0x7f130428;

  public static final int remote_config_setting_url_privacy_policy = 0x7f130429;

  public static final int remote_config_setting_url_terms_of_use = 0x7f13042a;

  public static final int remote_config_side_menu = 0x7f13042b;

  public static final int remote_config_soft_paywall_display_interval = 0x7f13042c;

  public static final int remote_config_soft_paywall_enabled = 0x7f13042d;

  public static final int remote_config_split_tests = 0x7f13042e;

  public static final int remote_config_sticky_cards = 0x7f13042f;

  public static final int remote_config_stock_markets_widget = 0x7f130430;

  public static final int remote_config_user_property_backend_type = 0x7f130431;

  public static final int remote_config_user_property_brand = 0x7f130432;

  public static final int remote_config_user_session_timeout_article = 0x7f130433;

  public static final int remote_config_user_session_timeout_default = 0x7f130434;

  public static final int remote_config_user_session_timeout_edition = 0x7f130435;

  public static final int remote_config_user_session_timeout_facsimile = 0x7f130436;

  public static final int remote_config_user_session_timeout_feed = 0x7f130437;

  public static final int remote_config_user_session_timeout_image_gallery = 0x7f130438;

  public static final int remote_config_user_session_timeout_settings = 0x7f130439;

  public static final int remote_config_user_session_timeout_video_player = 0x7f13043a;

  public static final int remote_config_user_session_timeout_webview = 0x7f13043b;

  public static final int remote_config_webview_pages = 0x7f13043c;

  public static final int request_delayed_by_x_ms = 0x7f13043d;

  public static final int request_manager_owner_error = 0x7f13043e;

  public static final int request_parameter_override_attempt = 0x7f13043f;

  public static final int resize = 0x7f130440;

  public static final int response_blank = 0x7f130441;

  public static final int response_body = 0x7f130442;

  public static final int response_error = 0x7f130443;

  public static final int response_header = 0x7f130444;

  public static final int response_json_error = 0x7f130445;

  public static final int response_no_ads = 0x7f130446;

  public static final int restart = 0x7f130447;

  public static final int result_cb_bad_response = 0x7f130448;

  public static final int result_cb_ignored = 0x7f130449;

  public static final int rewind_back = 0x7f13044a;

  public static final int rewind_forward = 0x7f13044b;

  public static final int richie_app_id = 0x7f13044c;

  public static final int richie_http_event_device_type = 0x7f13044d;

  public static final int richiecommon_device_type = 0x7f13044e;

  public static final int ruutu_player_fwsite = 0x7f13044f;

  public static final int ruutu_player_gaid = 0x7f130450;

  public static final int ruutu_player_gatling_api_key = 0x7f130451;

  public static final int ruutu_player_nssite_prefix = 0x7f130452;

  public static final int ruutu_player_service = 0x7f130453;

  public static final int ruutu_player_vsite = 0x7f130454;

  public static final int s1 = 0x7f130455;

  public static final int s2 = 0x7f130456;

  public static final int s3 = 0x7f130457;

  public static final int s4 = 0x7f130458;

  public static final int s5 = 0x7f130459;

  public static final int s6 = 0x7f13045a;

  public static final int s7 = 0x7f13045b;

  public static final int safe_dialog_digi_subscription_rights_dialog_ok = 0x7f13045c;

  public static final int safe_dialog_digi_subscription_rights_dialog_title = 0x7f13045d;

  public static final int safe_dialog_error_dialog_description = 0x7f13045e;

  public static final int safe_dialog_error_dialog_ok = 0x7f13045f;

  public static final int safe_dialog_error_dialog_title = 0x7f130460;

  public static final int safe_dialog_login_required_dialog_create_account = 0x7f130461;

  public static final int safe_dialog_login_required_dialog_login = 0x7f130462;

  public static final int safe_dialog_login_required_dialog_title = 0x7f130463;

  public static final int safe_dialog_subscription_required_dialog_description = 0x7f130464;

  public static final int safe_dialog_subscription_required_dialog_hs_sample = 0x7f130465;

  public static final int safe_dialog_subscription_required_dialog_title = 0x7f130466;

  public static final int safe_error_negative = 0x7f130467;

  public static final int safe_error_positive = 0x7f130468;

  public static final int safe_error_title = 0x7f130469;

  public static final int safe_server_client_id = 0x7f13046a;

  public static final int sanomakitLibVersion = 0x7f13046b;

  public static final int saved_layout_title = 0x7f13046c;

  public static final int saved_login_button_title = 0x7f13046d;

  public static final int saved_no_saved_description = 0x7f13046e;

  public static final int saved_not_logged_in_description = 0x7f13046f;

  public static final int saved_saving_article = 0x7f130470;

  public static final int saved_toast_article_save_failed = 0x7f130471;

  public static final int saved_toast_article_saved = 0x7f130472;

  public static final int saved_toast_article_unsave_failed = 0x7f130473;

  public static final int saved_toast_article_unsaved = 0x7f130474;

  public static final int saved_toast_login_to_save_article = 0x7f130475;

  public static final int screen_off_stop = 0x7f130476;

  public static final int screen_on_start = 0x7f130477;

  public static final int search_default_prompt = 0x7f130478;

  public static final int search_empty = 0x7f130479;

  public static final int search_last_searches = 0x7f13047a;

  public static final int search_menu_title = 0x7f13047b;

  public static final int search_no_results_text = 0x7f13047c;

  public static final int search_text_edit_prompt = 0x7f13047d;

  public static final int selected = 0x7f13047e;

  public static final int set_ad_listener = 0x7f13047f;

  public static final int set_ad_sizes = 0x7f130480;

  public static final int set_ad_sizes_no_elements = 0x7f130481;

  public static final int set_ad_sizes_null = 0x7f130482;

  public static final int set_allow_banner = 0x7f130483;

  public static final int set_allow_native = 0x7f130484;

  public static final int set_allow_video = 0x7f130485;

  public static final int set_allowed_sizes = 0x7f130486;

  public static final int set_auto_refresh = 0x7f130487;

  public static final int set_bg = 0x7f130488;

  public static final int set_count_on_ad_load = 0x7f130489;

  public static final int set_gender = 0x7f13048a;

  public static final int set_height = 0x7f13048b;

  public static final int set_max_size = 0x7f13048c;

  public static final int set_opens_native_browser = 0x7f13048d;

  public static final int set_orientation_properties = 0x7f13048e;

  public static final int set_override_max_size = 0x7f13048f;

  public static final int set_period = 0x7f130490;

  public static final int set_placement_id = 0x7f130491;

  public static final int set_should_resume = 0x7f130492;

  public static final int set_size = 0x7f130493;

  public static final int set_width = 0x7f130494;

  public static final int settings_app_info_advertisers = 0x7f130495;

  public static final int settings_app_info_privacy_description = 0x7f130496;

  public static final int settings_app_info_privacy_statement = 0x7f130497;

  public static final int settings_app_info_terms = 0x7f130498;

  public static final int settings_app_info_version = 0x7f130499;

  public static final int settings_appnexus_ad_height = 0x7f13049a;

  public static final int settings_appnexus_ad_height_description = 0x7f13049b;

  public static final int settings_appnexus_ad_width = 0x7f13049c;

  public static final int settings_appnexus_ad_width_description = 0x7f13049d;

  public static final int settings_appnexus_creative_id_description = 0x7f13049e;

  public static final int settings_appnexus_creative_id_title = 0x7f13049f;

  public static final int settings_appnexus_inventory_code = 0x7f1304a0;

  public static final int settings_appnexus_inventory_code_description = 0x7f1304a1;

  public static final int settings_appnexus_show_ads_after_installation_description = 0x7f1304a2;

  public static final int settings_appnexus_show_ads_after_installation_title = 0x7f1304a3;

  public static final int settings_appnexus_targeting_mode = 0x7f1304a4;

  public static final int settings_appnexus_targeting_mode_both = 0x7f1304a5;

  public static final int settings_appnexus_targeting_mode_description = 0x7f1304a6;

  public static final int settings_appnexus_targeting_mode_key_value = 0x7f1304a7;

  public static final int settings_appnexus_targeting_mode_segment = 0x7f1304a8;

  public static final int settings_appnexus_testing_description = 0x7f1304a9;

  public static final int settings_appnexus_testing_title = 0x7f1304aa;

  public static final int settings_backend_flavor = 0x7f1304ab;

  public static final int settings_consent_description = 0x7f1304ac;

  public static final int settings_consent_label = 0x7f1304ad;

  public static final int settings_consent_privacy_manager_id_description = 0x7f1304ae;

  public static final int settings_consent_privacy_manager_id_title = 0x7f1304af;

  public static final int settings_consent_refresh_interval_description = 0x7f1304b0;

  public static final int settings_consent_refresh_interval_title = 0x7f1304b1;

  public static final int settings_customer_service_description = 0x7f1304b2;

  public static final int settings_customer_service_description_iap = 0x7f1304b3;

  public static final int settings_customer_service_label = 0x7f1304b4;

  public static final int settings_debug_appnexus = 0x7f1304b5;

  public static final int settings_debug_edge = 0x7f1304b6;

  public static final int settings_error_reports_description = 0x7f1304b7;

  public static final int settings_error_reports_label = 0x7f1304b8;

  public static final int settings_facsimiles_auto_download_description = 0x7f1304b9;

  public static final int settings_facsimiles_auto_download_description_not_logged_in = 0x7f1304ba;

  public static final int settings_facsimiles_auto_download_disabled_description = 0x7f1304bb;

  public static final int settings_facsimiles_auto_download_disabled_label = 0x7f1304bc;

  public static final int settings_facsimiles_auto_download_label = 0x7f1304bd;

  public static final int settings_facsimiles_auto_download_wifi_and_mobile_description = 0x7f1304be;

  public static final int settings_facsimiles_auto_download_wifi_and_mobile_label = 0x7f1304bf;

  public static final int settings_facsimiles_auto_download_wifi_only_description = 0x7f1304c0;

  public static final int settings_facsimiles_auto_download_wifi_only_label = 0x7f1304c1;

  public static final int settings_header_account = 0x7f1304c2;

  public static final int settings_header_app_info = 0x7f1304c3;

  public static final int settings_header_debug = 0x7f1304c4;

  public static final int settings_header_own = 0x7f1304c5;

  public static final int settings_header_privacy_settings = 0x7f1304c6;

  public static final int settings_header_support = 0x7f1304c7;

  public static final int settings_hide_paywall_description = 0x7f1304c8;

  public static final int settings_hide_paywall_label = 0x7f1304c9;

  public static final int settings_in_app_purchase_google_play_subscriptions_link = 0x7f1304ca;

  public static final int settings_in_app_purchase_google_play_subscriptions_link_deep = 0x7f1304cb;

  public static final int settings_in_app_purchase_restore_label = 0x7f1304cc;

  public static final int settings_instance_id = 0x7f1304cd;

  public static final int settings_landing_page_label = 0x7f1304ce;

  public static final int settings_limit_tts_text_length = 0x7f1304cf;

  public static final int settings_manage_in_app_purchase = 0x7f1304d0;

  public static final int settings_night_mode = 0x7f1304d1;

  public static final int settings_night_mode_dark = 0x7f1304d2;

  public static final int settings_night_mode_light = 0x7f1304d3;

  public static final int settings_night_mode_system = 0x7f1304d4;

  public static final int settings_notifications_description = 0x7f1304d5;

  public static final int settings_notifications_label = 0x7f1304d6;

  public static final int settings_order_label = 0x7f1304d7;

  public static final int settings_order_premium_label = 0x7f1304d8;

  public static final int settings_override_edge_app_id = 0x7f1304d9;

  public static final int settings_personalized_front_page_description = 0x7f1304da;

  public static final int settings_personalized_front_page_extra_text = 0x7f1304db;

  public static final int settings_personalized_front_page_label = 0x7f1304dc;

  public static final int settings_privacy_account_based_targeting = 0x7f1304dd;

  public static final int settings_privacy_location_sending_description = 0x7f1304de;

  public static final int settings_privacy_location_sending_extra_href = 0x7f1304df;

  public static final int settings_privacy_location_sending_extra_link = 0x7f1304e0;

  public static final int settings_privacy_location_sending_label = 0x7f1304e1;

  public static final int settings_publisher = 0x7f1304e2;

  public static final int settings_publisher_label = 0x7f1304e3;

  public static final int settings_remove_all_lane_content_description = 0x7f1304e4;

  public static final int settings_remove_all_lane_content_label = 0x7f1304e5;

  public static final int settings_reset_app_random = 0x7f1304e6;

  public static final int settings_rotate_phone_activities = 0x7f1304e7;

  public static final int settings_rotate_phone_activities_description = 0x7f1304e8;

  public static final int settings_sanomakit_version = 0x7f1304e9;

  public static final int settings_show_rating = 0x7f1304ea;

  public static final int settings_split_test_variants_title = 0x7f1304eb;

  public static final int settings_spns_location_push_title = 0x7f1304ec;

  public static final int settings_spns_test_mode_enabled_description = 0x7f1304ed;

  public static final int settings_spns_test_mode_enabled_title = 0x7f1304ee;

  public static final int settings_system_settings_label = 0x7f1304ef;

  public static final int settings_text_size_label = 0x7f1304f0;

  public static final int settings_text_to_speech_speed = 0x7f1304f1;

  public static final int settings_tooltips_always_shown_description = 0x7f1304f2;

  public static final int settings_tooltips_always_shown_title = 0x7f1304f3;

  public static final int settings_user_session_count_description = 0x7f1304f4;

  public static final int settings_user_session_count_title = 0x7f1304f5;

  public static final int settings_widget_update_interval_label = 0x7f1304f6;

  public static final int shortcut_disabled_message = 0x7f1304f7;

  public static final int shortcut_etusivu_long = 0x7f1304f8;

  public static final int shortcut_etusivu_short = 0x7f1304f9;

  public static final int shortcut_luetuimmat_long = 0x7f1304fa;

  public static final int shortcut_luetuimmat_short = 0x7f1304fb;

  public static final int shortcut_magazines_long = 0x7f1304fc;

  public static final int shortcut_magazines_short = 0x7f1304fd;

  public static final int shortcut_news_long = 0x7f1304fe;

  public static final int shortcut_news_short = 0x7f1304ff;

  public static final int shortcut_own_followings_long = 0x7f130500;

  public static final int shortcut_own_followings_short = 0x7f130501;

  public static final int shortcut_sinulle_long = 0x7f130502;

  public static final int shortcut_sinulle_short = 0x7f130503;

  public static final int shortcut_tuoreimmat_long = 0x7f130504;

  public static final int shortcut_tuoreimmat_short = 0x7f130505;

  public static final int show_int = 0x7f130506;

  public static final int show_loading_indicator_xml = 0x7f130507;

  public static final int show_options_label = 0x7f130508;

  public static final int site_brand = 0x7f130509;

  public static final int spns_inbox_message_clear_messages_button_cancel = 0x7f13050a;

  public static final int spns_inbox_message_clear_messages_button_ok = 0x7f13050b;

  public static final int spns_inbox_message_clear_messages_message = 0x7f13050c;

  public static final int spns_inbox_message_clear_messages_title = 0x7f13050d;

  public static final int spns_inbox_message_empty_list = 0x7f13050e;

  public static final int sponsor_title = 0x7f13050f;

  public static final int sponsor_title_simple = 0x7f130510;

  public static final int start = 0x7f130511;

  public static final int status_bar_notification_info_overflow = 0x7f130512;

  public static final int stock_ticker_value_format = 0x7f130513;

  public static final int stock_ticker_value_undef = 0x7f130514;

  public static final int stock_ticker_value_zero = 0x7f130515;

  public static final int stop = 0x7f130516;

  public static final int store_picture_accept = 0x7f130517;

  public static final int store_picture_decline = 0x7f130518;

  public static final int store_picture_error = 0x7f130519;

  public static final int store_picture_message = 0x7f13051a;

  public static final int store_picture_title = 0x7f13051b;

  public static final int subscribe_button_text = 0x7f13051c;

  public static final int subscribe_subscribe = 0x7f13051d;

  public static final int suggested_tags_activity_title = 0x7f13051e;

  public static final int suggested_tags_layout_title = 0x7f13051f;

  public static final int suggested_tags_login_button_title = 0x7f130520;

  public static final int suggested_tags_no_tags_description = 0x7f130521;

  public static final int suggested_tags_not_logged_in_description = 0x7f130522;

  public static final int tab = 0x7f130523;

  public static final int table_of_contents = 0x7f130524;

  public static final int tag_card_text_followed = 0x7f130525;

  public static final int tag_card_text_unfollowed = 0x7f130526;

  public static final int tag_error_toast = 0x7f130527;

  public static final int tag_item_added_to_followed_tags = 0x7f130528;

  public static final int tag_view_analytics_title = 0x7f130529;

  public static final int tagmanager_preview_dialog_button = 0x7f13052a;

  public static final int tagmanager_preview_dialog_message = 0x7f13052b;

  public static final int tagmanager_preview_dialog_title = 0x7f13052c;

  public static final int template_percent = 0x7f13052d;

  public static final int testSitePassword = 0x7f13052e;

  public static final int testSiteUsername = 0x7f13052f;

  public static final int theme_name_black = 0x7f130530;

  public static final int theme_name_dark = 0x7f130531;

  public static final int theme_name_sepia = 0x7f130532;

  public static final int theme_name_white = 0x7f130533;

  public static final int themes = 0x7f130534;

  public static final int too_old = 0x7f130535;

  public static final int tooltip_article_saved_articles_text = 0x7f130536;

  public static final int tooltip_landing_page_text = 0x7f130537;

  public static final int tooltip_landing_page_title = 0x7f130538;

  public static final int tooltip_news_saved_articles_text = 0x7f130539;

  public static final int tooltip_news_tab_text = 0x7f13053a;

  public static final int tooltip_news_tab_title = 0x7f13053b;

  public static final int tooltip_notification_text = 0x7f13053c;

  public static final int tooltip_notification_title = 0x7f13053d;

  public static final int tooltip_ok = 0x7f13053e;

  public static final int tooltip_personal_interests_text = 0x7f13053f;

  public static final int tooltip_personal_interests_title = 0x7f130540;

  public static final int tooltip_weather_text = 0x7f130541;

  public static final int tooltip_weather_title = 0x7f130542;

  public static final int transition_direction = 0x7f130543;

  public static final int transition_duration = 0x7f130544;

  public static final int transition_type = 0x7f130545;

  public static final int tts_menu_label = 0x7f130546;

  public static final int ua = 0x7f130547;

  public static final int ui_bookmark_description_template = 0x7f130548;

  public static final int ui_error_adding_bookmark = 0x7f130549;

  public static final int ui_error_generic_issue_open_error = 0x7f13054a;

  public static final int ui_error_removing_bookmark = 0x7f13054b;

  public static final int ui_richie_no_internet_connection = 0x7f13054c;

  public static final int unhidden = 0x7f13054d;

  public static final int unknown_exception = 0x7f13054e;

  public static final int unsupported_encoding = 0x7f13054f;

  public static final int unsupported_mraid = 0x7f130550;

  public static final int update_download_started = 0x7f130551;

  public static final int update_downloaded = 0x7f130552;

  public static final int video_live = 0x7f130553;

  public static final int video_main_title = 0x7f130554;

  /**
   * These names sort as text, not as numbers, so weather_21 through weather_23 sit between
   * weather_2 and weather_3. weather_2 is 0x7f130556, but weather_3 is 0x7f13055a, four slots
   * later rather than 0x7f130557. To turn a numeric code into an ID, go through the named fields
   * or Resources.getIdentifier with the full name, not by adding an offset.
   */
  public static final int weather_1 = 0x7f130555;

  public static final int weather_2 = 0x7f130556;

  public static final int weather_21 = 0x7f130557;

  public static final int weather_22 = 0x7f130558;

  public static final int weather_23 = 0x7f130559;

  public static final int weather_3 = 0x7f13055a;

  public static final int weather_31 = 0x7f13055b;

  public static final int weather_32 = 0x7f13055c;

  public static final int weather_33 = 0x7f13055d;

  public static final int weather_41 = 0x7f13055e;

  public static final int weather_42 = 0x7f13055f;

  public static final int weather_43 = 0x7f130560;

  public static final int weather_51 = 0x7f130561;

  public static final int weather_52 = 0x7f130562;

  public static final int weather_53 = 0x7f130563;

  public static final int weather_61 = 0x7f130564;

  public static final int weather_62 = 0x7f130565;

  public static final int weather_63 = 0x7f130566;

  public static final int weather_64 = 0x7f130567;

  public static final int weather_71 = 0x7f130568;

  public static final int weather_72 = 0x7f130569;

  public static final int weather_73 = 0x7f13056a;

  public static final int weather_81 = 0x7f13056b;

  public static final int weather_82 = 0x7f13056c;

  public static final int weather_83 = 0x7f13056d;

  public static final int weather_91 = 0x7f13056e;

  public static final int weather_92 = 0x7f13056f;

  public static final int weather_action_bar_title = 0x7f130570;

  public static final int weather_chooseLocation_label = 0x7f130571;

  public static final int weather_forecast_label = 0x7f130572;

  public static final int weather_format_date = 0x7f130573;

  public static final int weather_format_time = 0x7f130574;

  public static final int weather_ilmatieteenlaitos = 0x7f130575;

  public static final int weather_locate_label = 0x7f130576;

  public static final int weather_locate_negative_label = 0x7f130577;

  public static final int weather_locate_positive_label = 0x7f130578;

  public static final int weather_locationSending_description = 0x7f130579;

  public static final int weather_long_dash = 0x7f13057a;

  public static final int weather_next24h_label = 0x7f13057b;

  public static final int weather_noDataForLocation_description = 0x7f13057c;

  public static final int weather_noData_label = 0x7f13057d;

  public static final int weather_sunriseAt_label = 0x7f13057e;

  public static final int weather_sunsetAt_label = 0x7f13057f;

  public static final int weather_windSpeed = 0x7f130580;

  public static final int web_property_name = 0x7f130581;

  public static final int web_view_agent_app_name = 0x7f130582;

  public static final int web_view_camera_concent_message = 0x7f130583;

  public static final int web_view_location_concent_message = 0x7f130584;

  public static final int web_view_permission_concent_accept = 0x7f130585;

  public static final int web_view_permission_concent_decline = 0x7f130586;

  public static final int webclient_error = 0x7f130587;

  public static final int webview_loading = 0x7f130588;

  public static final int webview_received_error = 0x7f130589;

  public static final int widget_loading_label = 0x7f13058a;

  public static final int xml_ad_height = 0x7f13058b;

  public static final int xml_ad_width = 0x7f13058c;

  public static final int xml_load_landing_page_in_background = 0x7f13058d;

  public static final int xml_resize_ad_to_fit_container = 0x7f13058e;

  public static final int xml_set_auto_refresh = 0x7f13058f;

  public static final int xml_set_expands_to_full_screen_width = 0x7f130590;

  public static final int xml_set_opens_native_browser = 0x7f130591;

  public static final int xml_set_period = 0x7f130592;

  public static final int xml_set_should_reload = 0x7f130593;

  /**
   * This last entry has index 0x594 = 1428, the highest in this class. Indices occupy 16 bits, so
   * one type slot can hold up to 0xFFFF + 1 = 65536 entries.
   */
  public static final int xml_set_test = 0x7f130594;

  /**
   * The private constructor stops instances from being made, and the final modifier on the class
   * stops subclassing. With every member static and constant, the class serves only as a namespace
   * for the IDs.
   */
  private R$string() {}
}
