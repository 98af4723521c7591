/*
 * Holds integer identifiers under names, one public static final int per name, with no methods and
 * no state beyond these constants. The values rise in declaration order from 2131951616 to
 * 2131953044, each one more than the field before except at a few places where a number is
 * skipped, so no two names share a value. Most fields get their number inline, which makes them
 * compile-time constants that any class reading them copies into its own compiled code. Nine are
 * declared without a value and filled in by the static initializer at the end, so they are read
 * from this class at run time.
 */
package com.fenravo.snap.aluemedia;

/**
 * Because the class is final and its only constructor is private, it can be neither extended nor
 * instantiated from outside, so every use goes through the static fields. Every value is positive
 * and below Integer.MAX_VALUE (2147483647); the highest, 2131953044, leaves 15530603 to spare, so
 * nothing here wraps around. The inline values are compile-time constants, so they may serve as
 * case labels in a switch. A class that reads one keeps the number it was compiled with, even
 * after the value here changes, until that class is compiled again.
 */
public final class R$string {
  /**
   * Lowest value in the class. Any field's value is 2131951616 plus its position counted from
   * zero, plus the count of numbers skipped before it. No number has been skipped yet, so the next
   * field is 2131951617 and the run stays unbroken up to 2131951995.
   */
  public static final int CronetProviderClassName = 2131951616;
  
  public static final int License = 2131951617;
  
  /**
   * Starts a run of 27 names sharing one prefix, valued 2131951618 through 2131951644 with no
   * number skipped. Inside the run a field's value is 2131951618 plus its position from zero: the
   * thirteenth field, at position 12, is 2131951630.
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
  
  public static final int abc_search_hint = 2131951636;
  
  public static final int abc_searchview_description_clear = 2131951637;
  
  public static final int abc_searchview_description_query = 2131951638;
  
  public static final int abc_searchview_description_search = 2131951639;
  
  public static final int abc_searchview_description_submit = 2131951640;
  
  public static final int abc_searchview_description_voice = 2131951641;
  
  public static final int abc_shareactionprovider_share_with = 2131951642;
  
  public static final int abc_shareactionprovider_share_with_application = 2131951643;
  
  public static final int abc_toolbar_collapse_description = 2131951644;
  
  public static final int action_cant_be_completed = 2131951645;
  
  public static final int action_settings = 2131951646;
  
  public static final int ad_time = 2131951647;
  
  public static final int ad_title = 2131951648;
  
  public static final int ad_title_simple = 2131951649;
  
  public static final int adactivity_missing = 2131951650;
  
  public static final int adactivity_no_type = 2131951651;
  
  public static final int adsize_too_big = 2131951652;
  
  public static final int agree_label = 2131951653;
  
  public static final int allow = 2131951654;
  
  public static final int already_expanded = 2131951655;
  
  public static final int an_close_browser = 2131951656;
  
  public static final int analytics_app_name = 2131951657;
  
  public static final int analytics_site_id = 2131951658;
  
  public static final int android_application_locale = 2131951659;
  
  public static final int android_date_format_long_month = 2131951660;
  
  public static final int androidx_startup = 2131951661;
  
  /**
   * Five names with this prefix take 2131951662 through 2131951666 in a row. The two ending in
   * do_not_track each sit one above the name before them, 2131951664 after 2131951663 and
   * 2131951666 after 2131951665, because they follow them in the list.
   */
  public static final int ap_collect_api_endpoint = 2131951662;
  
  public static final int ap_settings_base_url = 2131951663;
  
  public static final int ap_settings_base_url_do_not_track = 2131951664;
  
  public static final int ap_visit_analytics_base_url = 2131951665;
  
  public static final int ap_visit_analytics_do_not_track_url = 2131951666;
  
  /**
   * Eight names with this prefix take 2131951667 to 2131951674 without a break. Code that needs
   * one of them must name the field, since the run is short and its neighbours on either side use
   * different prefixes.
   */
  public static final int apn_enable_lazy_webview_failure_already_enabled = 2131951667;
  
  public static final int apn_enable_lazy_webview_failure_non_banner = 2131951668;
  
  public static final int apn_enable_lazy_webview_failure_request_in_progress = 2131951669;
  
  public static final int apn_load_webview_failure_disabled_lazy_load = 2131951670;
  
  public static final int apn_load_webview_failure_is_not_lazy_load = 2131951671;
  
  public static final int apn_load_webview_failure_repeated_loadLazyAd = 2131951672;
  
  public static final int apn_omid_enable_failure = 2131951673;
  
  public static final int apn_webview_failed_to_destroy = 2131951674;
  
  public static final int appNexusAppTestMode = 2131951675;
  
  public static final int app_name = 2131951676;
  
  public static final int appbar_scrolling_view_behavior = 2131951677;
  
  public static final int appcenter_app_id = 2131951678;
  
  public static final int appid = 2131951679;
  
  /**
   * Six names with this prefix take 2131951680 to 2131951685. The run is broken from the
   * similar-looking name above it, valued 2131951675, by the four unrelated names between them.
   */
  public static final int appnexus_advert_bottom_label = 2131951680;
  
  public static final int appnexus_advert_top_label = 2131951681;
  
  public static final int appnexus_interstitial_default = 2131951682;
  
  public static final int appnexus_inventory_code_default = 2131951683;
  
  public static final int appnexus_inventory_code_prefix = 2131951684;
  
  public static final int appnexus_placement_prefix_separator = 2131951685;
  
  /**
   * A run of 38 names sharing this prefix takes 2131951686 through 2131951723. Smaller groups
   * inside it are also consecutive: the three date-format names below are 2131951700, 2131951701
   * and 2131951702, and the four recipe-header names are 2131951709 to 2131951712.
   */
  public static final int article_advert_bottom_label = 2131951686;
  
  public static final int article_advert_top_separator = 2131951687;
  
  public static final int article_body_embedded_consent_button_text = 2131951688;
  
  public static final int article_body_embedded_consent_empty_title = 2131951689;
  
  public static final int article_body_embedded_consent_text = 2131951690;
  
  public static final int article_body_embedded_consent_title = 2131951691;
  
  public static final int article_body_embedded_offline_error = 2131951692;
  
  public static final int article_bullet = 2131951693;
  
  public static final int article_comments_multiple_comments_button_text = 2131951694;
  
  public static final int article_comments_no_commenting_subtitle = 2131951695;
  
  public static final int article_comments_no_commenting_title = 2131951696;
  
  public static final int article_comments_no_comments_button_text = 2131951697;
  
  public static final int article_comments_no_comments_subtitle = 2131951698;
  
  public static final int article_comments_no_comments_title = 2131951699;
  
  /**
   * The three names that start with the same date-format stem take 2131951700, 2131951701 and
   * 2131951702. The bare form comes first and the longer suffixes follow it one apart.
   */
  public static final int article_date_format_time = 2131951700;
  
  public static final int article_date_format_time_with_month = 2131951701;
  
  public static final int article_date_format_time_with_year = 2131951702;
  
  public static final int article_department_storylogo_separator = 2131951703;
  
  public static final int article_error = 2131951704;
  
  public static final int article_head_date_modified_format = 2131951705;
  
  public static final int article_head_date_unmodified_format = 2131951706;
  
  public static final int article_link_title_separator = 2131951707;
  
  public static final int article_links_title = 2131951708;
  
  public static final int article_recipe_header_item_calories = 2131951709;
  
  public static final int article_recipe_header_item_cooking_duration = 2131951710;
  
  public static final int article_recipe_header_item_portions = 2131951711;
  
  public static final int article_recipe_header_item_space = 2131951712;
  
  public static final int article_related_articles_title = 2131951713;
  
  public static final int article_report_body = 2131951714;
  
  public static final int article_report_email = 2131951715;
  
  public static final int article_report_subject = 2131951716;
  
  public static final int article_save_label = 2131951717;
  
  public static final int article_softpaywall_button_login = 2131951718;
  
  public static final int article_softpaywall_button_order = 2131951719;
  
  public static final int article_softpaywall_description = 2131951720;
  
  public static final int article_softpaywall_title = 2131951721;
  
  public static final int article_tag_title_view_label = 2131951722;
  
  public static final int article_unsave_label = 2131951723;
  
  public static final int asset_statements = 2131951724;
  
  public static final int audience_project_media_id = 2131951725;
  
  public static final int audience_project_publisher_id = 2131951726;
  
  /**
   * Nineteen names with this prefix run from 2131951727 to 2131951745. The four playlist names
   * among them take 2131951731 to 2131951734, and the run ends one below the camel-case names that
   * begin at 2131951746.
   */
  public static final int audio_loading_error = 2131951727;
  
  public static final int audio_notification_channel = 2131951728;
  
  public static final int audio_player_progress_bar_time_format_with_hours_mins_seconds = 2131951729;
  
  public static final int audio_player_progress_bar_time_format_with_mins_seconds = 2131951730;
  
  public static final int audio_playlist_change_list = 2131951731;
  
  public static final int audio_playlist_current_header = 2131951732;
  
  public static final int audio_playlist_more_to_listen = 2131951733;
  
  public static final int audio_playlist_next_header = 2131951734;
  
  public static final int audio_readspeaker_audio_format = 2131951735;
  
  public static final int audio_readspeaker_customer_id = 2131951736;
  
  public static final int audio_readspeaker_language = 2131951737;
  
  public static final int audio_readspeaker_request_url = 2131951738;
  
  public static final int audio_readspeaker_stat_type = 2131951739;
  
  public static final int audio_readspeaker_url = 2131951740;
  
  public static final int audio_readspeaker_voice = 2131951741;
  
  public static final int audio_sections_header = 2131951742;
  
  public static final int audio_sections_no_rights_for_edition = 2131951743;
  
  public static final int audio_sections_no_saved_articles = 2131951744;
  
  public static final int audio_sections_subheader = 2131951745;
  
  /**
   * Starts 43 names sharing a prefix, 2131951746 to 2131951788. The 22 camel-case names, ending at
   * 2131951767, come before the 21 that continue with an underscore. That matches comparing
   * character codes, where every capital letter (65 to 90) is lower than the underscore (95).
   */
  public static final int audiobooksCloseButton = 2131951746;
  
  public static final int audiobooksCoverImage = 2131951747;
  
  public static final int audiobooksForward = 2131951748;
  
  public static final int audiobooksNetworkError = 2131951749;
  
  public static final int audiobooksNoConnection = 2131951750;
  
  public static final int audiobooksNotificationChannel = 2131951751;
  
  public static final int audiobooksOff = 2131951752;
  
  public static final int audiobooksPause = 2131951753;
  
  public static final int audiobooksPlay = 2131951754;
  
  public static final int audiobooksRewind = 2131951755;
  
  public static final int audiobooksSleepTimer = 2131951756;
  
  public static final int audiobooksSleepTimerCancel = 2131951757;
  
  public static final int audiobooksSleepTimerDuration = 2131951758;
  
  public static final int audiobooksSpeed = 2131951759;
  
  public static final int audiobooksTableOfContents = 2131951760;
  
  public static final int audiobooksTotalTimeRemaining = 2131951761;
  
  public static final int audiobooksTotalTimeRemainingHoursSeparator = 2131951762;
  
  public static final int audiobooksTotalTimeRemainingMinutesSeparator = 2131951763;
  
  public static final int audiobooksTrack = 2131951764;
  
  public static final int audiobooksTrackTitle = 2131951765;
  
  public static final int audiobooksVolumeFull = 2131951766;
  
  public static final int audiobooksVolumeMute = 2131951767;
  
  /**
   * First of the 21 underscore names in this prefix run, 2131951768 through 2131951788. The
   * sixteen position-choice names from 2131951772 to 2131951787 form one unbroken block inside it.
   */
  public static final int audiobooks_alert_playback_error_message = 2131951768;
  
  public static final int audiobooks_alert_playback_error_title = 2131951769;
  
  public static final int audiobooks_notification_channel_id = 2131951770;
  
  public static final int audiobooks_notification_group_key = 2131951771;
  
  /**
   * This block of 16 names runs 2131951772 to 2131951787. The four time-format separator and
   * suffix names at its end take 2131951784 to 2131951787.
   */
  public static final int audiobooks_position_choice_audio_download_choice_both_unavailable_message = 2131951772;
  
  public static final int audiobooks_position_choice_audio_download_choice_button_beginning = 2131951773;
  
  public static final int audiobooks_position_choice_audio_download_choice_button_download = 2131951774;
  
  public static final int audiobooks_position_choice_audio_download_choice_button_resume = 2131951775;
  
  public static final int audiobooks_position_choice_audio_download_choice_local_unavailable_message = 2131951776;
  
  public static final int audiobooks_position_choice_audio_download_choice_remote_unavailable_message = 2131951777;
  
  public static final int audiobooks_position_choice_audio_download_choice_single_unavailable_message = 2131951778;
  
  public static final int audiobooks_position_choice_audio_download_title = 2131951779;
  
  public static final int audiobooks_position_choice_audio_message = 2131951780;
  
  public static final int audiobooks_position_choice_audio_title = 2131951781;
  
  public static final int audiobooks_position_choice_buttons_jump = 2131951782;
  
  public static final int audiobooks_position_choice_buttons_stay = 2131951783;
  
  public static final int audiobooks_position_choice_time_format_hours_separator = 2131951784;
  
  public static final int audiobooks_position_choice_time_format_minutes_separator = 2131951785;
  
  public static final int audiobooks_position_choice_time_format_minutes_suffix = 2131951786;
  
  public static final int audiobooks_position_choice_time_format_seconds_suffix = 2131951787;
  
  public static final int audiobooks_unknown_duration = 2131951788;
  
  public static final int back = 2131951789;
  
  /**
   * Twelve names with this prefix take 2131951790 to 2131951801. Two sets of four end in dev,
   * prod, qa and test. Within each set the values rise by one in that order: 2131951791 to
   * 2131951794, and 2131951798 to 2131951801. The second set starts 7 above the first.
   */
  public static final int backend_boa_base_path = 2131951790;
  
  public static final int backend_boa_dev = 2131951791;
  
  public static final int backend_boa_prod = 2131951792;
  
  public static final int backend_boa_qa = 2131951793;
  
  public static final int backend_boa_test = 2131951794;
  
  public static final int backend_default_flavor = 2131951795;
  
  public static final int backend_safe_base_path = 2131951796;
  
  public static final int backend_safe_base_path_v2 = 2131951797;
  
  public static final int backend_user_analytics_dev = 2131951798;
  
  public static final int backend_user_analytics_prod = 2131951799;
  
  public static final int backend_user_analytics_qa = 2131951800;
  
  public static final int backend_user_analytics_test = 2131951801;
  
  public static final int blank_ad = 2131951802;
  
  public static final int book_loading_failed_dialog_ok_button = 2131951803;
  
  public static final int book_loading_failed_dialog_title = 2131951804;
  
  public static final int book_playback_not_yet_supported = 2131951805;
  
  /**
   * Starts the largest single-prefix run in the class: 119 names from 2131951806 to 2131951924,
   * with no number skipped. Any field inside it can be located by its offset from 2131951806. For
   * example, the field 40 positions in is 2131951846.
   */
  public static final int booklibraryui_add_to_playlist_title = 2131951806;
  
  public static final int booklibraryui_add_to_reading_list = 2131951807;
  
  public static final int booklibraryui_all_books = 2131951808;
  
  public static final int booklibraryui_audiobook_length = 2131951809;
  
  public static final int booklibraryui_audiobook_narrator = 2131951810;
  
  public static final int booklibraryui_back = 2131951811;
  
  public static final int booklibraryui_book_actions_cancel_download = 2131951812;
  
  /**
   * The twelve delete-action names, 2131951813 to 2131951824, alternate between a base name and
   * the same name ending in _partial. Each _partial value is one above its base: 2131951815 for
   * the audiobook form, then 2131951816 for its _partial partner.
   */
  public static final int booklibraryui_book_actions_delete_album = 2131951813;
  
  public static final int booklibraryui_book_actions_delete_album_partial = 2131951814;
  
  public static final int booklibraryui_book_actions_delete_audiobook = 2131951815;
  
  public static final int booklibraryui_book_actions_delete_audiobook_partial = 2131951816;
  
  public static final int booklibraryui_book_actions_delete_edition = 2131951817;
  
  public static final int booklibraryui_book_actions_delete_edition_partial = 2131951818;
  
  public static final int booklibraryui_book_actions_delete_epub = 2131951819;
  
  public static final int booklibraryui_book_actions_delete_epub_partial = 2131951820;
  
  public static final int booklibraryui_book_actions_delete_playlist = 2131951821;
  
  public static final int booklibraryui_book_actions_delete_playlist_partial = 2131951822;
  
  public static final int booklibraryui_book_actions_delete_podcast = 2131951823;
  
  public static final int booklibraryui_book_actions_delete_podcast_partial = 2131951824;
  
  /**
   * The six download-action names take 2131951825 through 2131951830. They come right after the
   * last delete-action value, 2131951824, because download sorts after delete.
   */
  public static final int booklibraryui_book_actions_download_album = 2131951825;
  
  public static final int booklibraryui_book_actions_download_audiobook = 2131951826;
  
  public static final int booklibraryui_book_actions_download_edition = 2131951827;
  
  public static final int booklibraryui_book_actions_download_epub = 2131951828;
  
  public static final int booklibraryui_book_actions_download_playlist = 2131951829;
  
  public static final int booklibraryui_book_actions_download_podcast = 2131951830;
  
  public static final int booklibraryui_book_actions_mark_as_read = 2131951831;
  
  public static final int booklibraryui_book_actions_mark_as_unread = 2131951832;
  
  public static final int booklibraryui_book_progress_completed = 2131951833;
  
  public static final int booklibraryui_categories = 2131951834;
  
  public static final int booklibraryui_category = 2131951835;
  
  public static final int booklibraryui_composition_loading_failed_retry_button = 2131951836;
  
  public static final int booklibraryui_composition_loading_failed_title = 2131951837;
  
  public static final int booklibraryui_content_loading_failed = 2131951838;
  
  public static final int booklibraryui_could_not_start_download = 2131951839;
  
  public static final int booklibraryui_cover = 2131951840;
  
  public static final int booklibraryui_default_playlist_title = 2131951841;
  
  public static final int booklibraryui_default_title = 2131951842;
  
  public static final int booklibraryui_delete_audiobook = 2131951843;
  
  public static final int booklibraryui_delete_book_alert_delete = 2131951844;
  
  public static final int booklibraryui_delete_book_alert_message = 2131951845;
  
  public static final int booklibraryui_delete_books_alert_cancel = 2131951846;
  
  public static final int booklibraryui_delete_books_alert_delete = 2131951847;
  
  public static final int booklibraryui_delete_books_alert_title = 2131951848;
  
  public static final int booklibraryui_delete_epub = 2131951849;
  
  public static final int booklibraryui_delete_playlist_alert_delete = 2131951850;
  
  public static final int booklibraryui_delete_playlist_alert_message = 2131951851;
  
  public static final int booklibraryui_detail_music_item_play = 2131951852;
  
  public static final int booklibraryui_detail_music_item_playing = 2131951853;
  
  public static final int booklibraryui_detail_offline = 2131951854;
  
  public static final int booklibraryui_detail_rate_book_failed = 2131951855;
  
  public static final int booklibraryui_detail_rate_book_send = 2131951856;
  
  public static final int booklibraryui_detail_rate_book_title = 2131951857;
  
  public static final int booklibraryui_detail_rate_not_logged_in = 2131951858;
  
  public static final int booklibraryui_detail_reading_list_not_logged_in = 2131951859;
  
  public static final int booklibraryui_detail_secondary_cancel_download = 2131951860;
  
  public static final int booklibraryui_detail_secondary_download_selected = 2131951861;
  
  public static final int booklibraryui_detail_secondary_download_unselected = 2131951862;
  
  public static final int booklibraryui_detail_secondary_rate_button_rating = 2131951863;
  
  public static final int booklibraryui_detail_secondary_rate_selected = 2131951864;
  
  public static final int booklibraryui_detail_secondary_rate_unselected = 2131951865;
  
  public static final int booklibraryui_detail_secondary_reading_list_selected = 2131951866;
  
  public static final int booklibraryui_detail_secondary_reading_list_unselected = 2131951867;
  
  public static final int booklibraryui_detail_song_item_title = 2131951868;
  
  public static final int booklibraryui_device_type = 2131951869;
  
  public static final int booklibraryui_device_type_phone = 2131951870;
  
  public static final int booklibraryui_device_type_tablet = 2131951871;
  
  public static final int booklibraryui_done = 2131951872;
  
  public static final int booklibraryui_download_failed = 2131951873;
  
  public static final int booklibraryui_download_failed_not_found = 2131951874;
  
  public static final int booklibraryui_edit = 2131951875;
  
  /**
   * Nine filter names take 2131951876 to 2131951884. Their order follows the suffix text, not any
   * display order, so the first is the name ending in all and the last ends in podcasts.
   */
  public static final int booklibraryui_filter_all = 2131951876;
  
  public static final int booklibraryui_filter_audiobooks = 2131951877;
  
  public static final int booklibraryui_filter_completed = 2131951878;
  
  public static final int booklibraryui_filter_currently_reading = 2131951879;
  
  public static final int booklibraryui_filter_downloaded = 2131951880;
  
  public static final int booklibraryui_filter_epubs = 2131951881;
  
  public static final int booklibraryui_filter_music = 2131951882;
  
  public static final int booklibraryui_filter_playlists = 2131951883;
  
  public static final int booklibraryui_filter_podcasts = 2131951884;
  
  public static final int booklibraryui_go_to_article = 2131951885;
  
  public static final int booklibraryui_hours_separator = 2131951886;
  
  public static final int booklibraryui_language = 2131951887;
  
  public static final int booklibraryui_listen = 2131951888;
  
  public static final int booklibraryui_logo = 2131951889;
  
  public static final int booklibraryui_minutes_separator = 2131951890;
  
  public static final int booklibraryui_new_playlist = 2131951891;
  
  public static final int booklibraryui_page_count = 2131951892;
  
  public static final int booklibraryui_playlist_delete_failed = 2131951893;
  
  public static final int booklibraryui_playlist_edit_failed = 2131951894;
  
  public static final int booklibraryui_playlist_edit_successful = 2131951895;
  
  public static final int booklibraryui_published_year = 2131951896;
  
  public static final int booklibraryui_publisher = 2131951897;
  
  public static final int booklibraryui_read = 2131951898;
  
  public static final int booklibraryui_read_edition = 2131951899;
  
  public static final int booklibraryui_remove_from_reading_list = 2131951900;
  
  public static final int booklibraryui_reviews = 2131951901;
  
  public static final int booklibraryui_search_error = 2131951902;
  
  public static final int booklibraryui_search_no_results = 2131951903;
  
  public static final int booklibraryui_secondary_add_to_playlist = 2131951904;
  
  public static final int booklibraryui_seconds_suffix = 2131951905;
  
  /**
   * Seven segmented-control names occupy 2131951906 to 2131951912. The three plain forms come
   * first and the four containing library follow, because "a", "d" and the like compare by letter
   * after the shared stem.
   */
  public static final int booklibraryui_segmented_control_all = 2131951906;
  
  public static final int booklibraryui_segmented_control_audiobooks = 2131951907;
  
  public static final int booklibraryui_segmented_control_downloaded = 2131951908;
  
  public static final int booklibraryui_segmented_control_library_all = 2131951909;
  
  public static final int booklibraryui_segmented_control_library_audiobooks = 2131951910;
  
  public static final int booklibraryui_segmented_control_library_currently_reading = 2131951911;
  
  public static final int booklibraryui_segmented_control_library_downloaded = 2131951912;
  
  public static final int booklibraryui_select_all = 2131951913;
  
  public static final int booklibraryui_settings = 2131951914;
  
  public static final int booklibraryui_stop_download = 2131951915;
  
  /**
   * Six title names take 2131951916 through 2131951921, one apart in the order they are declared.
   */
  public static final int booklibraryui_title_all_books = 2131951916;
  
  public static final int booklibraryui_title_featured = 2131951917;
  
  public static final int booklibraryui_title_library = 2131951918;
  
  public static final int booklibraryui_title_music = 2131951919;
  
  public static final int booklibraryui_title_podcasts = 2131951920;
  
  public static final int booklibraryui_title_search = 2131951921;
  
  public static final int booklibraryui_track_arranged_by = 2131951922;
  
  public static final int booklibraryui_track_composed_by = 2131951923;
  
  public static final int booklibraryui_track_lyrics_by = 2131951924;
  
  /**
   * Six position-choice names with this shorter prefix take 2131951925 to 2131951930. They stand
   * apart from the similar audiobook block at 2131951772 to 2131951787, so the two sets do not
   * share an offset pattern.
   */
  public static final int books_position_choice_buttons_jump = 2131951925;
  
  public static final int books_position_choice_buttons_stay = 2131951926;
  
  public static final int books_position_choice_message = 2131951927;
  
  public static final int books_position_choice_message_other_first_page = 2131951928;
  
  public static final int books_position_choice_message_this_first_page = 2131951929;
  
  public static final int books_position_choice_title = 2131951930;
  
  public static final int bottom_sheet_behavior = 2131951931;
  
  public static final int bottomsheet_action_expand_halfway = 2131951932;
  
  public static final int brand_short_identifier = 2131951933;
  
  public static final int cancel_label = 2131951934;
  
  public static final int cancel_request = 2131951935;
  
  /**
   * Forty-nine names with this prefix run 2131951936 to 2131951984 without a skip. The value
   * 2131951984 closes the run, and the next name after it starts a different prefix at 2131951985.
   */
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
  
  /**
   * The base name and its two numbered variants are consecutive: 2131951953, 2131951954 for the
   * _10 form and 2131951955 for the _30 form. The rewind trio further down follows the same layout
   * at 2131951967 to 2131951969.
   */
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
  
  /**
   * Seven track-chooser names take 2131951975 through 2131951981. The suffixes sort as audio,
   * cancel, closed_captions, default_track_name, none, ok, subtitles.
   */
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
  
  public static final int chromecast_connected_to = 2131951989;
  
  public static final int chromecast_dialog_hint_text = 2131951990;
  
  public static final int clear_text_end_icon_content_description = 2131951991;
  
  public static final int close_dialog = 2131951992;
  
  public static final int close_drawer = 2131951993;
  
  public static final int close_sheet = 2131951994;
  
  /**
   * Last field before the first skipped number: 2131951995 here, and the next declared value is
   * 2131951997. Code must not treat these values as a dense array index by subtracting 2131951616,
   * because from the next field on the offset is one larger than the position.
   */
  public static final int column = 2131951995;
  
  /**
   * 2131951996 belongs to no field, so from here on a field's value is 2131951616 plus its
   * position plus 1. This line opens a 23-name prefix run ending at 2131952019.
   */
  public static final int com_facebook_device_auth_instructions = 2131951997;
  
  public static final int com_facebook_image_download_unknown_error = 2131951998;
  
  public static final int com_facebook_internet_permission_error_message = 2131951999;
  
  public static final int com_facebook_internet_permission_error_title = 2131952000;
  
  public static final int com_facebook_like_button_liked = 2131952001;
  
  public static final int com_facebook_like_button_not_liked = 2131952002;
  
  public static final int com_facebook_loading = 2131952003;
  
  public static final int com_facebook_loginview_cancel_action = 2131952004;
  
  public static final int com_facebook_loginview_log_in_button = 2131952005;
  
  public static final int com_facebook_loginview_log_in_button_continue = 2131952006;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131952007;
  
  public static final int com_facebook_loginview_log_out_action = 2131952008;
  
  public static final int com_facebook_loginview_log_out_button = 2131952009;
  
  public static final int com_facebook_loginview_logged_in_as = 2131952010;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131952011;
  
  public static final int com_facebook_send_button_text = 2131952012;
  
  public static final int com_facebook_share_button_text = 2131952013;
  
  public static final int com_facebook_smart_device_instructions = 2131952014;
  
  public static final int com_facebook_smart_device_instructions_or = 2131952015;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2131952016;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131952017;
  
  public static final int com_facebook_smart_login_confirmation_title = 2131952018;
  
  public static final int com_facebook_tooltip_default = 2131952019;
  
  /**
   * Fifteen names sharing this prefix take 2131952020 to 2131952034. Each install, enable and
   * update trio (button, text, title) is consecutive, for example 2131952023 to 2131952025 for the
   * install trio.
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
  
  public static final int console_message = 2131952039;
  
  /**
   * Four names with this stem run 2131952040 to 2131952043. The bare name comes first and the
   * delay, fail and success forms follow one apart.
   */
  public static final int conversion_pixel = 2131952040;
  
  public static final int conversion_pixel_delay = 2131952041;
  
  public static final int conversion_pixel_fail = 2131952042;
  
  public static final int conversion_pixel_success = 2131952043;
  
  public static final int copy_toast_msg = 2131952044;
  
  public static final int create_calendar_event = 2131952045;
  
  public static final int csr_instantiation_failure = 2131952046;
  
  public static final int customer_service_description_iap = 2131952047;
  
  public static final int deep_link_scheme = 2131952048;
  
  public static final int default_error_message = 2131952049;
  
  public static final int default_message_body = 2131952050;
  
  /**
   * Value 2131952051 is followed by 2131952053 on the next field, because 2131952052 belongs to no
   * field. After this, the gap between a field's value and its position from 2131951616 grows to
   * 2.
   */
  public static final int default_title = 2131952051;
  
  public static final int deny = 2131952053;
  
  public static final int destroy_int = 2131952054;
  
  /**
   * Five dialog names take 2131952055 to 2131952059, consecutive, right after the one-off value
   * 2131952054 above them.
   */
  public static final int dialogs_login_dialog_create_account = 2131952055;
  
  public static final int dialogs_login_dialog_description = 2131952056;
  
  public static final int dialogs_login_dialog_login_button = 2131952057;
  
  public static final int dialogs_login_dialog_title = 2131952058;
  
  public static final int dialogs_select_landing_page_label = 2131952059;
  
  public static final int diamond = 2131952060;
  
  /**
   * Seven names with this prefix take 2131952061 to 2131952067. The three button names come first
   * at 2131952061 to 2131952063.
   */
  public static final int edition_cover_button_cancel = 2131952061;
  
  public static final int edition_cover_button_load = 2131952062;
  
  public static final int edition_cover_button_read = 2131952063;
  
  public static final int edition_cover_edition_banner_bullet = 2131952064;
  
  public static final int edition_cover_loading = 2131952065;
  
  public static final int edition_section_header = 2131952066;
  
  public static final int edition_title = 2131952067;
  
  public static final int empty_queue = 2131952068;
  
  /**
   * Sixteen endpoint names with this prefix take 2131952069 to 2131952084 with no number skipped.
   * They are followed directly by the next endpoint prefix run, which starts at 2131952085.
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
   * A run of 28 names from 2131952085 to 2131952112. Names ending in dev, prod, qa and test rise
   * one apart in that order wherever all four appear: 2131952088 to 2131952091, 2131952102 to
   * 2131952105 and 2131952109 to 2131952112. The two _am_ names at 2131952107 and 2131952108 sit
   * just before the last set.
   */
  public static final int endpoint_safe_attach_subscription_user_anonymous = 2131952085;
  
  public static final int endpoint_safe_attach_subscription_user_fenravo = 2131952086;
  
  public static final int endpoint_safe_finalize_subscription_user_fenravo = 2131952087;
  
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
  
  public static final int endpoint_safe_subscribe_am_dev = 2131952107;
  
  public static final int endpoint_safe_subscribe_am_prod = 2131952108;
  
  public static final int endpoint_safe_subscribe_dev = 2131952109;
  
  public static final int endpoint_safe_subscribe_prod = 2131952110;
  
  public static final int endpoint_safe_subscribe_qa = 2131952111;
  
  public static final int endpoint_safe_subscribe_test = 2131952112;
  
  public static final int endpoint_stock_ticker_symbol = 2131952113;
  
  /**
   * Three names take 2131952114 to 2131952116, and the weather endpoint trio follows directly at
   * 2131952117 to 2131952119.
   */
  public static final int endpoint_ua_article = 2131952114;
  
  public static final int endpoint_ua_impressions = 2131952115;
  
  public static final int endpoint_ua_pageview = 2131952116;
  
  public static final int endpoint_weather_cities = 2131952117;
  
  public static final int endpoint_weather_forecast = 2131952118;
  
  public static final int endpoint_weather_today = 2131952119;
  
  /**
   * Four camel-case names take 2131952120 to 2131952123. They come before the lower-case error_
   * names because the capital R after the shared letters has a lower character code than the
   * underscore.
   */
  public static final int errorReportsConsentButtonAccept = 2131952120;
  
  public static final int errorReportsConsentButtonDecline = 2131952121;
  
  public static final int errorReportsConsentText = 2131952122;
  
  public static final int errorReportsConsentTitle = 2131952123;
  
  /**
   * Seven names with this prefix run 2131952124 to 2131952130. The three that share the
   * not_playing stem take the last three values, 2131952128 to 2131952130.
   */
  public static final int error_concurrent_listening_message_default = 2131952124;
  
  public static final int error_concurrent_listening_title = 2131952125;
  
  public static final int error_icon_content_description = 2131952126;
  
  public static final int error_logger_url = 2131952127;
  
  public static final int error_not_playing_chromecast_audio = 2131952128;
  
  public static final int error_not_playing_chromecast_short_1 = 2131952129;
  
  public static final int error_not_playing_chromecast_video = 2131952130;
  
  /**
   * Fifty-three names with this prefix take 2131952131 to 2131952183. The controls block is
   * followed by the download block at 2131952157 and the track block at 2131952167, with one
   * unrelated-looking item_list name at 2131952166 between them.
   */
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
  
  /**
   * Nine download names take 2131952157 to 2131952165. The three paused forms are consecutive at
   * 2131952162, 2131952163 and 2131952164.
   */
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
  
  /**
   * Seventeen track names run 2131952167 to 2131952183. The four role names take 2131952170 to
   * 2131952173, and the five selection names take 2131952174 to 2131952178.
   */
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
  
  public static final int facebook_app_id = 2131952187;
  
  /**
   * Three fallback-menu names take 2131952188, 2131952189 and 2131952190, one apart in declared
   * order.
   */
  public static final int fallback_menu_item_copy_link = 2131952188;
  
  public static final int fallback_menu_item_open_in_browser = 2131952189;
  
  public static final int fallback_menu_item_share_link = 2131952190;
  
  public static final int fcm_fallback_notification_channel_label = 2131952191;
  
  public static final int fetch_url = 2131952192;
  
  public static final int fetcher_start_auto = 2131952193;
  
  public static final int fetcher_start_single = 2131952194;
  
  public static final int fire_cb_requester_null = 2131952195;
  
  public static final int fire_responseurl_null = 2131952196;
  
  public static final int fire_tracker_succesfully_message = 2131952197;
  
  public static final int first_opensdk_launch = 2131952198;
  
  public static final int font_size = 2131952199;
  
  public static final int forward = 2131952200;
  
  public static final int found_n_in_xml = 2131952201;
  
  public static final int fragment_pages_grid_toc = 2131952202;
  
  /**
   * Five consent-dialog names take 2131952203 to 2131952207. The three button-like names
   * (dont_send, send, send_always) come first and the text and title follow.
   */
  public static final int front_app_center_consent_dialog_dont_send = 2131952203;
  
  public static final int front_app_center_consent_dialog_send = 2131952204;
  
  public static final int front_app_center_consent_dialog_send_always = 2131952205;
  
  public static final int front_app_center_consent_dialog_text = 2131952206;
  
  public static final int front_app_center_consent_dialog_title = 2131952207;
  
  public static final int front_menu_show_more_button_label = 2131952208;
  
  public static final int front_podcasts_page_title = 2131952209;
  
  public static final int front_top_bar_widget_stock_markets = 2131952210;
  
  public static final int fullscreen_video_hide_error = 2131952211;
  
  /**
   * Value 2131952212 is followed by 2131952214 on the next field, because 2131952213 belongs to no
   * field. After this the offset between value and position from 2131951616 is 3.
   */
  public static final int fullscreen_video_show_error = 2131952212;
  
  /**
   * Thirty-eight names with this prefix take 2131952214 to 2131952251 without a skip. The
   * camel-case parts of the names affect their order: every capital has a lower character code
   * than every lower-case letter and the underscore.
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
  
  public static final int generic_no_rights = 2131952238;
  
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
   * Fifteen getter-style names take 2131952252 to 2131952266. They are not at a fixed distance
   * from the setter-style names further down. The height pair is 2131952258 and 2131952779, 521
   * apart, while the width pair is 2131952266 and 2131952788, 522 apart. So one cannot be turned
   * into the other by adding a constant.
   */
  public static final int get_ad_listener = 2131952252;
  
  public static final int get_ad_sizes = 2131952253;
  
  public static final int get_allowed_sizes = 2131952254;
  
  public static final int get_auto_refresh = 2131952255;
  
  public static final int get_bg = 2131952256;
  
  public static final int get_gender = 2131952257;
  
  public static final int get_height = 2131952258;
  
  public static final int get_max_height = 2131952259;
  
  public static final int get_max_width = 2131952260;
  
  public static final int get_opens_native_browser = 2131952261;
  
  public static final int get_override_max_size = 2131952262;
  
  public static final int get_period = 2131952263;
  
  public static final int get_placement_id = 2131952264;
  
  public static final int get_should_resume = 2131952265;
  
  public static final int get_width = 2131952266;
  
  public static final int garleren_api_token = 2131952267;
  
  /**
   * Value 2131952268, followed by 2131952270 on the next field, because 2131952269 belongs to no
   * field. The offset between value and position from 2131951616 is now 4.
   */
  public static final int google_analytics_crash_app_id = 2131952268;
  
  public static final int google_app_id = 2131952270;
  
  public static final int google_cast_app_id = 2131952271;
  
  /**
   * Value 2131952272, followed by 2131952274, because 2131952273 belongs to no field. The next
   * field, at 2131952276, comes after another skip of 2131952275, so in these three fields the
   * offset climbs from 4 to 6.
   */
  public static final int google_cast_text = 2131952272;
  
  public static final int google_play_services_chromecast_error = 2131952274;
  
  /**
   * Value 2131952276 comes two above the field before, after the skip of 2131952275. From here the
   * values again rise one apart until 2131952605.
   */
  public static final int googlecast_notification_thumbnail_size = 2131952276;
  
  public static final int handler_message_pass = 2131952277;
  
  public static final int hello_world = 2131952278;
  
  public static final int hidden = 2131952279;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131952280;
  
  public static final int html5_geo_permission_prompt = 2131952281;
  
  public static final int html5_geo_permission_prompt_title = 2131952282;
  
  /**
   * Ten names with this prefix run 2131952283 to 2131952292. The four that carry a get form come
   * right after the one bad_status name, at 2131952284 to 2131952287.
   */
  public static final int http_bad_status = 2131952283;
  
  public static final int http_get_io = 2131952284;
  
  public static final int http_get_unknown_exception = 2131952285;
  
  public static final int http_get_url_malformed = 2131952286;
  
  public static final int http_io = 2131952287;
  
  public static final int http_ooo = 2131952288;
  
  public static final int http_timeout = 2131952289;
  
  public static final int http_unknown = 2131952290;
  
  public static final int http_unreachable = 2131952291;
  
  public static final int http_url_malformed = 2131952292;
  
  /**
   * Twenty-seven names with this prefix take 2131952293 to 2131952319. Fifteen feedback names
   * (2131952293 to 2131952307) come first, then nine restore names (2131952308 to 2131952316),
   * then three skip-to-read names (2131952317 to 2131952319).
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
  
  public static final int ignoring_url = 2131952321;
  
  public static final int in_app_purchase_google_play_subscriptions_link = 2131952322;
  
  public static final int in_app_purchase_google_play_subscriptions_link_deep = 2131952323;
  
  public static final int in_progress = 2131952324;
  
  public static final int indeterminate = 2131952325;
  
  public static final int init = 2131952326;
  
  public static final int instance_exception = 2131952327;
  
  public static final int instantiating_class = 2131952328;
  
  public static final int intent_filter_host = 2131952329;
  
  public static final int issue_cover_date_format = 2131952330;
  
  /**
   * Seventeen names with this prefix run 2131952331 to 2131952347. The four filter names take
   * 2131952334 to 2131952337, and each of the three button, description and link trios is
   * consecutive.
   */
  public static final int issues_archive_all_button = 2131952331;
  
  public static final int issues_archive_all_description = 2131952332;
  
  public static final int issues_archive_all_link = 2131952333;
  
  public static final int issues_archive_filter_day = 2131952334;
  
  public static final int issues_archive_filter_month = 2131952335;
  
  public static final int issues_archive_filter_selet_paper = 2131952336;
  
  public static final int issues_archive_filter_year = 2131952337;
  
  public static final int issues_archive_filtered_button = 2131952338;
  
  public static final int issues_archive_filtered_description = 2131952339;
  
  public static final int issues_archive_filtered_link = 2131952340;
  
  public static final int issues_archive_loaded_button = 2131952341;
  
  public static final int issues_archive_loaded_description = 2131952342;
  
  public static final int issues_archive_loaded_link = 2131952343;
  
  public static final int issues_archive_no_downloaded_issues = 2131952344;
  
  public static final int issues_archive_no_selected_paper = 2131952345;
  
  public static final int issues_archive_title = 2131952346;
  
  public static final int issues_issue_cover_tag = 2131952347;
  
  public static final int item_view_role_description = 2131952348;
  
  /**
   * Four names sharing this prefix take 2131952349 to 2131952352, one apart in the order declared.
   */
  public static final int joda_time_android_date_time = 2131952349;
  
  public static final int joda_time_android_preposition_for_date = 2131952350;
  
  public static final int joda_time_android_preposition_for_time = 2131952351;
  
  public static final int joda_time_android_relative_time = 2131952352;
  
  public static final int js_alert = 2131952353;
  
  public static final int kilkaya_appId = 2131952354;
  
  public static final int kilkaya_endpoint = 2131952355;
  
  public static final int kilkaya_id = 2131952356;
  
  public static final int lanecontentservice_could_not_start_download = 2131952357;
  
  public static final int load_ad_int = 2131952358;
  
  public static final int loading = 2131952359;
  
  public static final int localnews_select_area = 2131952360;
  
  /**
   * Three default-location names take 2131952361, 2131952362 and 2131952363. They are whole-number
   * identifiers only and hold no coordinates or text themselves.
   */
  public static final int location_default_city = 2131952361;
  
  public static final int location_default_latitude = 2131952362;
  
  public static final int location_default_longitude = 2131952363;
  
  /**
   * Eight download-service names run 2131952364 to 2131952371. The singular and plural forms of
   * each loaded-notification name are adjacent, for example 2131952366 and 2131952367.
   */
  public static final int maggio_download_service_failed_to_open_book = 2131952364;
  
  public static final int maggio_download_service_notification_backgound_downloads = 2131952365;
  
  public static final int maggio_download_service_notification_book_loaded = 2131952366;
  
  public static final int maggio_download_service_notification_books_loaded = 2131952367;
  
  public static final int maggio_download_service_notification_paper_loaded = 2131952368;
  
  public static final int maggio_download_service_notification_papers_loaded = 2131952369;
  
  public static final int maggio_download_service_notification_ready_to_read = 2131952370;
  
  public static final int maggio_download_service_notification_starting_download = 2131952371;
  
  public static final int making_adman = 2131952372;
  
  /**
   * Twenty names with this prefix take 2131952373 to 2131952392. The five motion-easing names
   * occupy 2131952379 to 2131952383, and the seven timepicker names occupy 2131952386 to
   * 2131952392.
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
  
  public static final int max_size_not_set = 2131952393;
  
  public static final int media_notification_channel_name = 2131952394;
  
  public static final int media_route = 2131952395;
  
  /**
   * Six names with the longer prefix take 2131952396 to 2131952401, and four with the shorter one
   * follow at 2131952402 to 2131952405. The two stems diverge at their eighth character, so the d
   * form sorts first.
   */
  public static final int mediated_no_ads = 2131952396;
  
  public static final int mediated_request = 2131952397;
  
  public static final int mediated_request_error = 2131952398;
  
  public static final int mediated_request_exception = 2131952399;
  
  public static final int mediated_request_null_activity = 2131952400;
  
  public static final int mediated_view_null = 2131952401;
  
  public static final int mediation_adding_invalid = 2131952402;
  
  public static final int mediation_finish = 2131952403;
  
  public static final int mediation_instantiation_failure = 2131952404;
  
  public static final int mediation_timeout = 2131952405;
  
  public static final int messenger_send_button_text = 2131952406;
  
  public static final int moot_restart = 2131952407;
  
  /**
   * Twenty-five names with this prefix run 2131952408 to 2131952432. The fifteen controller names
   * form the middle block from 2131952415 to 2131952427.
   */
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
  
  /**
   * Thirty-five names with this prefix take 2131952433 to 2131952467. The last 31, from 2131952437
   * on, share the longer picker stem, so the first four non-picker names sit just before them.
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
  
  public static final int native_tag = 2131952468;
  
  public static final int native_view_tag = 2131952469;
  
  public static final int navigation_menu = 2131952470;
  
  public static final int new_ad_since = 2131952471;
  
  public static final int new_adview = 2131952472;
  
  /**
   * Three list-format names take 2131952473 to 2131952475, and four teaser names follow at
   * 2131952476 to 2131952479.
   */
  public static final int news_list_date_format = 2131952473;
  
  public static final int news_list_number_format = 2131952474;
  
  public static final int news_list_timestamp_format = 2131952475;
  
  public static final int news_teaser_cartoon_title_separator = 2131952476;
  
  public static final int news_teaser_info_save_label = 2131952477;
  
  public static final int news_teaser_info_unsave_label = 2131952478;
  
  public static final int news_teaser_live_article_title = 2131952479;
  
  public static final int news_ticker_separator = 2131952480;
  
  public static final int news_title_separator = 2131952481;
  
  public static final int next_in_sequence = 2131952482;
  
  public static final int next_in_sequence_short = 2131952483;
  
  public static final int no_ad_url = 2131952484;
  
  public static final int no_connectivity = 2131952485;
  
  public static final int no_identification = 2131952486;
  
  public static final int no_response = 2131952487;
  
  public static final int no_size_info = 2131952488;
  
  public static final int no_user_interaction = 2131952489;
  
  public static final int not_first_opensdk_launch = 2131952490;
  
  public static final int not_selected = 2131952491;
  
  public static final int notification_channel_background_downloads = 2131952492;
  
  public static final int notification_channel_downloads = 2131952493;
  
  /**
   * Twenty-one names with this prefix run 2131952494 to 2131952514. The fourteen numbered item
   * names between them form a regular block described on the next entries.
   */
  public static final int notification_settings_channel_news = 2131952494;
  
  public static final int notification_settings_disabled_subtitle = 2131952495;
  
  public static final int notification_settings_disabled_title = 2131952496;
  
  /**
   * For item k from 0 to 6, the subtitle value is 2131952497 plus 2k and the title value is one
   * more. For example, item 4 gives 2131952505 for the subtitle and 2131952506 for the title. This
   * holds only while the names stay in this alternating order.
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
  
  public static final int notify_url = 2131952518;
  
  public static final int number_format = 2131952519;
  
  public static final int off = 2131952520;
  
  /**
   * Seven names sharing the offline stem take 2131952521 to 2131952527. The five opt-in names are
   * the last five, 2131952523 to 2131952527.
   */
  public static final int offline_notification_text = 2131952521;
  
  public static final int offline_notification_title = 2131952522;
  
  public static final int offline_opt_in_confirm = 2131952523;
  
  public static final int offline_opt_in_confirmation = 2131952524;
  
  public static final int offline_opt_in_decline = 2131952525;
  
  public static final int offline_opt_in_message = 2131952526;
  
  public static final int offline_opt_in_title = 2131952527;
  
  public static final int ok = 2131952528;
  
  public static final int on = 2131952529;
  
  /**
   * Forty-four names with this prefix run 2131952530 to 2131952573 with nothing skipped. Most
   * sub-stems come as adjacent button, text and title trios, for example 2131952533 to 2131952535.
   */
  public static final int onboarding_account_migration_description = 2131952530;
  
  public static final int onboarding_account_migration_ok = 2131952531;
  
  public static final int onboarding_account_migration_title = 2131952532;
  
  public static final int onboarding_error_reports_button = 2131952533;
  
  public static final int onboarding_error_reports_text = 2131952534;
  
  public static final int onboarding_error_reports_title = 2131952535;
  
  public static final int onboarding_first_page_button = 2131952536;
  
  public static final int onboarding_first_page_text = 2131952537;
  
  public static final int onboarding_first_page_title = 2131952538;
  
  public static final int onboarding_follow_topics_button = 2131952539;
  
  public static final int onboarding_follow_topics_text = 2131952540;
  
  public static final int onboarding_follow_topics_title = 2131952541;
  
  public static final int onboarding_footer_cancel = 2131952542;
  
  public static final int onboarding_footer_ok = 2131952543;
  
  /**
   * Eight location names take 2131952544 to 2131952551. The one with an extra word in its consent
   * name sits at 2131952547, right after the plain consent title at 2131952546.
   */
  public static final int onboarding_location_consent_button = 2131952544;
  
  public static final int onboarding_location_consent_text = 2131952545;
  
  public static final int onboarding_location_consent_title = 2131952546;
  
  public static final int onboarding_location_consent_with_garleren_text = 2131952547;
  
  public static final int onboarding_location_more_info_text = 2131952548;
  
  public static final int onboarding_location_ok_text = 2131952549;
  
  public static final int onboarding_location_text = 2131952550;
  
  public static final int onboarding_location_title = 2131952551;
  
  public static final int onboarding_login_login = 2131952552;
  
  public static final int onboarding_login_or = 2131952553;
  
  public static final int onboarding_login_order = 2131952554;
  
  public static final int onboarding_login_order_label = 2131952555;
  
  public static final int onboarding_login_skip = 2131952556;
  
  public static final int onboarding_login_title = 2131952557;
  
  public static final int onboarding_notification_consent_button = 2131952558;
  
  public static final int onboarding_notification_consent_text = 2131952559;
  
  public static final int onboarding_notification_consent_title = 2131952560;
  
  public static final int onboarding_notifications_ok_text = 2131952561;
  
  public static final int onboarding_notifications_text = 2131952562;
  
  public static final int onboarding_notifications_title = 2131952563;
  
  public static final int onboarding_personal_interests_button = 2131952564;
  
  public static final int onboarding_personal_interests_text = 2131952565;
  
  public static final int onboarding_personal_interests_title = 2131952566;
  
  public static final int onboarding_personalization_description = 2131952567;
  
  public static final int onboarding_personalization_ok_text = 2131952568;
  
  public static final int onboarding_personalization_show_more_link = 2131952569;
  
  public static final int onboarding_personalization_show_more_text = 2131952570;
  
  public static final int onboarding_personalization_title = 2131952571;
  
  public static final int onboarding_terms_of_use_first_text = 2131952572;
  
  public static final int onboarding_terms_of_use_title = 2131952573;
  
  public static final int open_browser = 2131952574;
  
  public static final int opening_app_store = 2131952575;
  
  public static final int opening_inapp = 2131952576;
  
  public static final int opening_native = 2131952577;
  
  public static final int opening_native_current = 2131952578;
  
  public static final int opening_url = 2131952579;
  
  public static final int opening_url_failed = 2131952580;
  
  public static final int passed_context_error = 2131952581;
  
  public static final int password_toggle_content_description = 2131952582;
  
  public static final int path_password_eye = 2131952583;
  
  public static final int path_password_eye_mask_strike_through = 2131952584;
  
  public static final int path_password_eye_mask_visible = 2131952585;
  
  public static final int path_password_strike_through = 2131952586;
  
  /**
   * Three names with this prefix take 2131952587, 2131952588 and 2131952589.
   */
  public static final int permissions_internet = 2131952587;
  
  public static final int permissions_missing_location = 2131952588;
  
  public static final int permissions_missing_network_state = 2131952589;
  
  /**
   * Five names with this prefix take 2131952590 to 2131952594. The more_tags name comes last
   * because its stem differs after personal_.
   */
  public static final int personal_interests_ready_label = 2131952590;
  
  public static final int personal_interests_skip_label = 2131952591;
  
  public static final int personal_interests_subtitle = 2131952592;
  
  public static final int personal_interests_title = 2131952593;
  
  public static final int personal_more_tags_label = 2131952594;
  
  public static final int placement_id = 2131952595;
  
  public static final int play_vide_no_uri = 2131952596;
  
  /**
   * Body names numbered 1 to 5 take 2131952596 plus their number (2131952597 to 2131952601), and
   * title names numbered 1 to 4 take 2131952601 plus their number (2131952602 to 2131952605).
   * There are five bodies but only four titles, so pairing them by number leaves body 5 alone.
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
  
  /**
   * Value 2131952607 comes two above the previous field's 2131952605, because 2131952606 belongs
   * to no field. The offset between value and position from 2131951616 is now 7.
   */
  public static final int rating_no = 2131952607;
  
  public static final int rating_question_text = 2131952608;
  
  public static final int rating_title_text = 2131952609;
  
  public static final int rating_yes = 2131952610;
  
  public static final int refresh = 2131952611;
  
  public static final int reject_all_label = 2131952612;
  
  /**
   * Eighty-eight names with this prefix run 2131952613 to 2131952700 without a skip. This is the
   * second-largest run, after the 119-name one near the start, and it contains several regular
   * sub-blocks noted below.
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
   * The nine analytics-switch names take 2131952622 to 2131952630, one per switch, each ending in
   * enabled.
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
   * Three version names take 2131952631, 2131952632 and 2131952633. They sort as latest, minimum,
   * recommended, which is alphabetical and not size order.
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
   * Eight setting-url names take 2131952675 to 2131952682, one apart in declared order.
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
   * Nine session-timeout names take 2131952691 to 2131952699. The default form sits at 2131952692
   * between article and edition, as letter order gives.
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
  
  public static final int request_delayed_by_x_ms = 2131952701;
  
  public static final int request_manager_owner_error = 2131952702;
  
  public static final int request_parameter_override_attempt = 2131952703;
  
  public static final int resize = 2131952704;
  
  /**
   * Six names with this prefix take 2131952705 to 2131952710. Two more names with a related stem
   * follow at 2131952712 and 2131952713, after the one-off value 2131952711.
   */
  public static final int response_blank = 2131952705;
  
  public static final int response_body = 2131952706;
  
  public static final int response_error = 2131952707;
  
  public static final int response_header = 2131952708;
  
  public static final int response_json_error = 2131952709;
  
  public static final int response_no_ads = 2131952710;
  
  public static final int restart = 2131952711;
  
  public static final int result_cb_bad_response = 2131952712;
  
  public static final int result_cb_ignored = 2131952713;
  
  public static final int rewind_back = 2131952714;
  
  public static final int rewind_forward = 2131952715;
  
  public static final int richie_app_id = 2131952716;
  
  public static final int richie_http_event_device_type = 2131952717;
  
  public static final int richiecommon_device_type = 2131952718;
  
  /**
   * Six names with this prefix take 2131952719 to 2131952724 in a row.
   */
  public static final int ruutu_player_fwsite = 2131952719;
  
  public static final int ruutu_player_gaid = 2131952720;
  
  public static final int ruutu_player_gatling_api_key = 2131952721;
  
  public static final int ruutu_player_nssite_prefix = 2131952722;
  
  public static final int ruutu_player_service = 2131952723;
  
  public static final int ruutu_player_vsite = 2131952724;
  
  public static final int s1 = 2131952725;
  
  public static final int s2 = 2131952726;
  
  public static final int s3 = 2131952727;
  
  public static final int s4 = 2131952728;
  
  public static final int s5 = 2131952729;
  
  public static final int s6 = 2131952730;
  
  public static final int s7 = 2131952731;
  
  /**
   * Fifteen names with this prefix take 2131952732 to 2131952746. Each dialog sub-stem is a
   * consecutive block, for example the three error-dialog names at 2131952734 to 2131952736.
   */
  public static final int safe_dialog_digi_subscription_rights_dialog_ok = 2131952732;
  
  public static final int safe_dialog_digi_subscription_rights_dialog_title = 2131952733;
  
  public static final int safe_dialog_error_dialog_description = 2131952734;
  
  public static final int safe_dialog_error_dialog_ok = 2131952735;
  
  public static final int safe_dialog_error_dialog_title = 2131952736;
  
  public static final int safe_dialog_login_required_dialog_create_account = 2131952737;
  
  public static final int safe_dialog_login_required_dialog_login = 2131952738;
  
  public static final int safe_dialog_login_required_dialog_title = 2131952739;
  
  public static final int safe_dialog_subscription_required_dialog_description = 2131952740;
  
  public static final int safe_dialog_subscription_required_dialog_hs_sample = 2131952741;
  
  public static final int safe_dialog_subscription_required_dialog_title = 2131952742;
  
  public static final int safe_error_negative = 2131952743;
  
  public static final int safe_error_positive = 2131952744;
  
  public static final int safe_error_title = 2131952745;
  
  public static final int safe_server_client_id = 2131952746;
  
  public static final int sanomakitLibVersion = 2131952747;
  
  /**
   * Ten names with this prefix run 2131952748 to 2131952757. The five toast names are the last
   * five, 2131952753 to 2131952757.
   */
  public static final int saved_layout_title = 2131952748;
  
  public static final int saved_login_button_title = 2131952749;
  
  public static final int saved_no_saved_description = 2131952750;
  
  public static final int saved_not_logged_in_description = 2131952751;
  
  public static final int saved_saving_article = 2131952752;
  
  public static final int saved_toast_article_save_failed = 2131952753;
  
  public static final int saved_toast_article_saved = 2131952754;
  
  public static final int saved_toast_article_unsave_failed = 2131952755;
  
  public static final int saved_toast_article_unsaved = 2131952756;
  
  public static final int saved_toast_login_to_save_article = 2131952757;
  
  public static final int screen_off_stop = 2131952758;
  
  public static final int screen_on_start = 2131952759;
  
  /**
   * Six names with this prefix take 2131952760 to 2131952765, one apart in declared order.
   */
  public static final int search_default_prompt = 2131952760;
  
  public static final int search_empty = 2131952761;
  
  public static final int search_last_searches = 2131952762;
  
  public static final int search_menu_title = 2131952763;
  
  public static final int search_no_results_text = 2131952764;
  
  public static final int search_text_edit_prompt = 2131952765;
  
  public static final int selected = 2131952766;
  
  /**
   * Twenty-two setter-style names take 2131952767 to 2131952788. The ad-size names with extra
   * suffixes, 2131952769 and 2131952770, come right after their base at 2131952768.
   */
  public static final int set_ad_listener = 2131952767;
  
  public static final int set_ad_sizes = 2131952768;
  
  public static final int set_ad_sizes_no_elements = 2131952769;
  
  public static final int set_ad_sizes_null = 2131952770;
  
  public static final int set_allow_banner = 2131952771;
  
  public static final int set_allow_native = 2131952772;
  
  public static final int set_allow_video = 2131952773;
  
  public static final int set_allowed_sizes = 2131952774;
  
  public static final int set_auto_refresh = 2131952775;
  
  public static final int set_bg = 2131952776;
  
  public static final int set_count_on_ad_load = 2131952777;
  
  public static final int set_gender = 2131952778;
  
  public static final int set_height = 2131952779;
  
  public static final int set_max_size = 2131952780;
  
  public static final int set_opens_native_browser = 2131952781;
  
  public static final int set_orientation_properties = 2131952782;
  
  public static final int set_override_max_size = 2131952783;
  
  public static final int set_period = 2131952784;
  
  public static final int set_placement_id = 2131952785;
  
  public static final int set_should_resume = 2131952786;
  
  public static final int set_size = 2131952787;
  
  public static final int set_width = 2131952788;
  
  /**
   * Blank final, assigned 2131952789 in the static initializer, one above the previous field's
   * 2131952788. Without an inline value it is not a constant variable, so other classes read it
   * from this class at run time instead of copying the number, and it cannot be a case label in a
   * switch.
   */
  public static final int settings_app_info_advertisers;
  
  /**
   * Blank final, given 2131952790 by the static initializer. A read during this class's
   * initialization, before that assignment runs, would see the default 0. No field here has the
   * value 0, so such a read cannot match a real entry.
   */
  public static final int settings_app_info_privacy_description;
  
  /**
   * Blank final, set to 2131952791 in the static initializer. Together with the two names above
   * it, it fills the three numbers between 2131952788 and the inline 2131952792 on the next field,
   * so the run stays unbroken.
   */
  public static final int settings_app_info_privacy_statement;
  
  /**
   * Inline value 2131952792, three above the last inline value before it, 2131952788. The three
   * blank finals above take 2131952789 to 2131952791, so in declaration order the sequence stays
   * one apart.
   */
  public static final int settings_app_info_terms = 2131952792;
  
  public static final int settings_app_info_version = 2131952793;
  
  /**
   * Seventeen names with this longer settings stem take 2131952794 to 2131952810. The five
   * targeting-mode names are consecutive at 2131952804 to 2131952808.
   */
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
  
  /**
   * Nine auto-download names take 2131952825 to 2131952833. Each mode comes as a description
   * followed one higher by its label, for example 2131952830 and 2131952831.
   */
  public static final int settings_facsimiles_auto_download_description = 2131952825;
  
  public static final int settings_facsimiles_auto_download_description_not_logged_in = 2131952826;
  
  public static final int settings_facsimiles_auto_download_disabled_description = 2131952827;
  
  public static final int settings_facsimiles_auto_download_disabled_label = 2131952828;
  
  public static final int settings_facsimiles_auto_download_label = 2131952829;
  
  public static final int settings_facsimiles_auto_download_wifi_and_mobile_description = 2131952830;
  
  public static final int settings_facsimiles_auto_download_wifi_and_mobile_label = 2131952831;
  
  public static final int settings_facsimiles_auto_download_wifi_only_description = 2131952832;
  
  public static final int settings_facsimiles_auto_download_wifi_only_label = 2131952833;
  
  /**
   * First of five blank finals for the header names. The static initializer gives them 2131952834
   * to 2131952838 in declaration order, so the inline value on the sixth header name below,
   * 2131952839, follows directly.
   */
  public static final int settings_header_account;
  
  /**
   * Blank final, assigned 2131952835 in the static initializer. Because it is not a constant
   * variable, a class compiled against it picks up a changed value without recompiling, unlike the
   * inline fields.
   */
  public static final int settings_header_app_info;
  
  /**
   * Blank final, set to 2131952836 by the static initializer, one above the header name declared
   * before it.
   */
  public static final int settings_header_debug;
  
  /**
   * Blank final, assigned 2131952837 in the static initializer. Like every blank final here, it
   * may not be used where Java requires a constant expression, such as a case label or an
   * annotation value.
   */
  public static final int settings_header_own;
  
  /**
   * Blank final, assigned 2131952838 in the static initializer, the last of the five header blanks
   * and one below the inline 2131952839 that follows.
   */
  public static final int settings_header_privacy_settings;
  
  /**
   * Inline value 2131952839. It is five above the last inline value before it, 2131952833, because
   * the five blank header fields above take 2131952834 to 2131952838.
   */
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
   * Four night-mode names take 2131952849 to 2131952852. The plain name comes first, followed by
   * dark, light and system one apart.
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
  
  /**
   * Blank final, assigned 2131952861 in the static initializer. That value lies between the inline
   * 2131952860 above and 2131952862 below, so the declared order keeps rising one apart through
   * this field.
   */
  public static final int settings_privacy_account_based_targeting;
  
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
   * Fifteen shortcut names take 2131952887 to 2131952901. After the one message name, they come as
   * seven long and short pairs, each long value one below its short partner, for example
   * 2131952888 and 2131952889.
   */
  public static final int shortcut_disabled_message = 2131952887;
  
  public static final int shortcut_etusivu_long = 2131952888;
  
  public static final int shortcut_etusivu_short = 2131952889;
  
  public static final int shortcut_luetuimmat_long = 2131952890;
  
  public static final int shortcut_luetuimmat_short = 2131952891;
  
  public static final int shortcut_magazines_long = 2131952892;
  
  public static final int shortcut_magazines_short = 2131952893;
  
  public static final int shortcut_news_long = 2131952894;
  
  public static final int shortcut_news_short = 2131952895;
  
  public static final int shortcut_own_followings_long = 2131952896;
  
  public static final int shortcut_own_followings_short = 2131952897;
  
  public static final int shortcut_sinulle_long = 2131952898;
  
  public static final int shortcut_sinulle_short = 2131952899;
  
  public static final int shortcut_tuoreimmat_long = 2131952900;
  
  public static final int shortcut_tuoreimmat_short = 2131952901;
  
  public static final int show_int = 2131952902;
  
  public static final int show_loading_indicator_xml = 2131952903;
  
  public static final int show_options_label = 2131952904;
  
  public static final int site_brand = 2131952905;
  
  /**
   * Five inbox names take 2131952906 to 2131952910. The four clear-messages names come before
   * empty_list because c sorts before e.
   */
  public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;
  
  public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;
  
  public static final int spns_inbox_message_clear_messages_message = 2131952908;
  
  public static final int spns_inbox_message_clear_messages_title = 2131952909;
  
  public static final int spns_inbox_message_empty_list = 2131952910;
  
  public static final int sponsor_title = 2131952911;
  
  public static final int sponsor_title_simple = 2131952912;
  
  public static final int start = 2131952913;
  
  public static final int status_bar_notification_info_overflow = 2131952914;
  
  /**
   * Three ticker-value names take 2131952915, 2131952916 and 2131952917, with the format form
   * first.
   */
  public static final int stock_ticker_value_format = 2131952915;
  
  public static final int stock_ticker_value_undef = 2131952916;
  
  public static final int stock_ticker_value_zero = 2131952917;
  
  public static final int stop = 2131952918;
  
  /**
   * Five picture-storing names run 2131952919 to 2131952923, one apart in declared order.
   */
  public static final int store_picture_accept = 2131952919;
  
  public static final int store_picture_decline = 2131952920;
  
  public static final int store_picture_error = 2131952921;
  
  public static final int store_picture_message = 2131952922;
  
  public static final int store_picture_title = 2131952923;
  
  /**
   * Value 2131952924. The next field is 2131952926, because 2131952925 belongs to no field. After
   * that, every field's value is 2131951616 plus its position plus 8.
   */
  public static final int subscribe_button_text = 2131952924;
  
  /**
   * Five names with this prefix take 2131952926 to 2131952930, starting two above the previous
   * field after the skipped 2131952925.
   */
  public static final int suggested_tags_activity_title = 2131952926;
  
  public static final int suggested_tags_layout_title = 2131952927;
  
  public static final int suggested_tags_login_button_title = 2131952928;
  
  public static final int suggested_tags_no_tags_description = 2131952929;
  
  public static final int suggested_tags_not_logged_in_description = 2131952930;
  
  public static final int tab = 2131952931;
  
  public static final int table_of_contents = 2131952932;
  
  /**
   * Five tag names take 2131952933 to 2131952937, and three longer-stem names follow at 2131952938
   * to 2131952940.
   */
  public static final int tag_card_text_followed = 2131952933;
  
  public static final int tag_card_text_unfollowed = 2131952934;
  
  public static final int tag_error_toast = 2131952935;
  
  public static final int tag_item_added_to_followed_tags = 2131952936;
  
  public static final int tag_view_analytics_title = 2131952937;
  
  public static final int tagmanager_preview_dialog_button = 2131952938;
  
  public static final int tagmanager_preview_dialog_message = 2131952939;
  
  public static final int tagmanager_preview_dialog_title = 2131952940;
  
  public static final int template_percent = 2131952941;
  
  public static final int testSitePassword = 2131952942;
  
  public static final int testSiteUsername = 2131952943;
  
  /**
   * Four theme-name entries take 2131952944 to 2131952947. They sort as black, dark, sepia, white,
   * and the plural name right after them is 2131952948.
   */
  public static final int theme_name_black = 2131952944;
  
  public static final int theme_name_dark = 2131952945;
  
  public static final int theme_name_sepia = 2131952946;
  
  public static final int theme_name_white = 2131952947;
  
  public static final int themes = 2131952948;
  
  public static final int too_old = 2131952949;
  
  /**
   * Thirteen names with this prefix run 2131952950 to 2131952962. Most come as text and title
   * pairs, the text one below its title, for example 2131952954 and 2131952955.
   */
  public static final int tooltip_article_saved_articles_text = 2131952950;
  
  public static final int tooltip_landing_page_text = 2131952951;
  
  public static final int tooltip_landing_page_title = 2131952952;
  
  public static final int tooltip_news_saved_articles_text = 2131952953;
  
  public static final int tooltip_news_tab_text = 2131952954;
  
  public static final int tooltip_news_tab_title = 2131952955;
  
  public static final int tooltip_notification_text = 2131952956;
  
  public static final int tooltip_notification_title = 2131952957;
  
  public static final int tooltip_ok = 2131952958;
  
  public static final int tooltip_personal_interests_text = 2131952959;
  
  public static final int tooltip_personal_interests_title = 2131952960;
  
  public static final int tooltip_weather_text = 2131952961;
  
  public static final int tooltip_weather_title = 2131952962;
  
  public static final int transition_direction = 2131952963;
  
  public static final int transition_duration = 2131952964;
  
  public static final int transition_type = 2131952965;
  
  public static final int tts_menu_label = 2131952966;
  
  public static final int ua = 2131952967;
  
  /**
   * Five names with this prefix take 2131952968 to 2131952972 in a row.
   */
  public static final int ui_bookmark_description_template = 2131952968;
  
  public static final int ui_error_adding_bookmark = 2131952969;
  
  public static final int ui_error_generic_issue_open_error = 2131952970;
  
  public static final int ui_error_removing_bookmark = 2131952971;
  
  public static final int ui_richie_no_internet_connection = 2131952972;
  
  public static final int unhidden = 2131952973;
  
  public static final int unknown_exception = 2131952974;
  
  public static final int unsupported_encoding = 2131952975;
  
  public static final int unsupported_mraid = 2131952976;
  
  public static final int update_download_started = 2131952977;
  
  public static final int update_downloaded = 2131952978;
  
  public static final int video_live = 2131952979;
  
  public static final int video_main_title = 2131952980;
  
  /**
   * Twenty-seven numbered names take 2131952981 to 2131953007 in text order, not numeric order.
   * The value for suffix 3 is 2131952986, one above suffix 23 at 2131952985. So a value cannot be
   * computed from the number in the name.
   */
  public static final int weather_1 = 2131952981;
  
  public static final int weather_2 = 2131952982;
  
  public static final int weather_21 = 2131952983;
  
  public static final int weather_22 = 2131952984;
  
  public static final int weather_23 = 2131952985;
  
  public static final int weather_3 = 2131952986;
  
  public static final int weather_31 = 2131952987;
  
  public static final int weather_32 = 2131952988;
  
  public static final int weather_33 = 2131952989;
  
  public static final int weather_41 = 2131952990;
  
  public static final int weather_42 = 2131952991;
  
  public static final int weather_43 = 2131952992;
  
  public static final int weather_51 = 2131952993;
  
  public static final int weather_52 = 2131952994;
  
  public static final int weather_53 = 2131952995;
  
  public static final int weather_61 = 2131952996;
  
  public static final int weather_62 = 2131952997;
  
  public static final int weather_63 = 2131952998;
  
  public static final int weather_64 = 2131952999;
  
  public static final int weather_71 = 2131953000;
  
  public static final int weather_72 = 2131953001;
  
  public static final int weather_73 = 2131953002;
  
  public static final int weather_81 = 2131953003;
  
  public static final int weather_82 = 2131953004;
  
  public static final int weather_83 = 2131953005;
  
  public static final int weather_91 = 2131953006;
  
  public static final int weather_92 = 2131953007;
  
  /**
   * The remaining seventeen names sharing this prefix take 2131953008 to 2131953024. They come
   * after all the numbered ones because letters have higher character codes than digits.
   */
  public static final int weather_action_bar_title = 2131953008;
  
  public static final int weather_chooseLocation_label = 2131953009;
  
  public static final int weather_forecast_label = 2131953010;
  
  public static final int weather_format_date = 2131953011;
  
  public static final int weather_format_time = 2131953012;
  
  public static final int weather_ilmatieteenlaitos = 2131953013;
  
  public static final int weather_locate_label = 2131953014;
  
  public static final int weather_locate_negative_label = 2131953015;
  
  public static final int weather_locate_positive_label = 2131953016;
  
  public static final int weather_locationSending_description = 2131953017;
  
  public static final int weather_long_dash = 2131953018;
  
  public static final int weather_next24h_label = 2131953019;
  
  public static final int weather_noDataForLocation_description = 2131953020;
  
  public static final int weather_noData_label = 2131953021;
  
  public static final int weather_sunriseAt_label = 2131953022;
  
  public static final int weather_sunsetAt_label = 2131953023;
  
  public static final int weather_windSpeed = 2131953024;
  
  public static final int web_property_name = 2131953025;
  
  /**
   * Five names with this stem take 2131953026 to 2131953030, right after the shorter web-property
   * name at 2131953025.
   */
  public static final int web_view_agent_app_name = 2131953026;
  
  public static final int web_view_camera_concent_message = 2131953027;
  
  public static final int web_view_location_concent_message = 2131953028;
  
  public static final int web_view_permission_concent_accept = 2131953029;
  
  public static final int web_view_permission_concent_decline = 2131953030;
  
  public static final int webclient_error = 2131953031;
  
  public static final int webview_loading = 2131953032;
  
  public static final int webview_received_error = 2131953033;
  
  public static final int widget_loading_label = 2131953034;
  
  /**
   * Ten names with this prefix take 2131953035 to 2131953044. They are the last run in the class.
   */
  public static final int xml_ad_height = 2131953035;
  
  public static final int xml_ad_width = 2131953036;
  
  public static final int xml_load_landing_page_in_background = 2131953037;
  
  public static final int xml_resize_ad_to_fit_container = 2131953038;
  
  public static final int xml_set_auto_refresh = 2131953039;
  
  public static final int xml_set_expands_to_full_screen_width = 2131953040;
  
  public static final int xml_set_opens_native_browser = 2131953041;
  
  public static final int xml_set_period = 2131953042;
  
  public static final int xml_set_should_reload = 2131953043;
  
  /**
   * Highest value in the class. From 2131951616 up to here is 1429 numbers, and eight of them
   * (2131951996, 2131952052, 2131952213, 2131952269, 2131952273, 2131952275, 2131952606,
   * 2131952925) belong to no field.
   */
  public static final int xml_set_test = 2131953044;
  
  static {
    // Gives the nine blank finals their values. The assignments do not follow declaration order,
    // which is harmless because no statement here reads any of them and each is assigned exactly
    // once. Every value fills the number its position in the declaration list implies; this one,
    // 2131952861, lies between 2131952860 and 2131952862.
    settings_privacy_account_based_targeting = 2131952861;
    settings_app_info_advertisers = 2131952789;
    // 2131952836 sits between the two header values above it in declaration order, 2131952835, and
    // the one after, 2131952837.
    settings_header_debug = 2131952836;
    settings_app_info_privacy_description = 2131952790;
    settings_app_info_privacy_statement = 2131952791;
    // 2131952835 is one above the header assignment on the following line, 2131952834, because
    // this block lists them out of order.
    settings_header_app_info = 2131952835;
    settings_header_account = 2131952834;
    settings_header_own = 2131952837;
    settings_header_privacy_settings = 2131952838;
  }
  
  /**
   * Private and empty, so no instance can be created from outside. Combined with final, it means
   * the fields are reached only through the class name.
   */
  private R$string() {}
}
