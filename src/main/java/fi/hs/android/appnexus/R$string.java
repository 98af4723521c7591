/*
 * Declares named int constants that code uses to look up string resources through the standard
 * Android resource calls, such as Context.getString or Resources.getString. The class holds only
 * data: there are no methods, no mutable state and no required call order. Every field is public
 * static final int and marked @StringRes. The values are all distinct and grow strictly down the
 * file, with gaps between some groups. Callers should always pass a field from this class and
 * never a copied number, because the values only mean something to the resource table they belong
 * to.
 */
package fi.hs.android.appnexus;

import androidx.annotation.StringRes;

/**
 * Each field is a compile-time constant, so javac inlines its number into every class that reads
 * it instead of loading it from here at run time. If a value here changes, any caller compiled
 * earlier keeps the old number until it is compiled again. That old number may then point at a
 * different string or at none. Looking up an ID that the resource table does not hold makes
 * Resources.getString throw Resources.NotFoundException.
 */
public final class R$string {
  /**
   * This is the lowest value in the class, 2131951616, and every field below it is larger. The two
   * names that start with a capital letter come first because their values are the lowest, not
   * because of their spelling. Later on, garleren_api_token follows get_width even though its name
   * sorts earlier.
   */
  @StringRes public static final int CronetProviderClassName = 2131951616;

  /**
   * License is 2131951617, exactly one above the field before it. Neighbouring values are still
   * separate resources, so adding one to an ID does not give a related string.
   */
  @StringRes public static final int License = 2131951617;

  /**
   * The abc_ group covers the 27 values from 2131951618 to 2131951644 with no gaps. Each entry is
   * a separate resource, so renaming or removing one must be matched in every caller that refers
   * to it by name.
   */
  @StringRes public static final int abc_action_bar_home_description = 2131951618;

  @StringRes public static final int abc_action_bar_up_description = 2131951619;

  @StringRes public static final int abc_action_menu_overflow_description = 2131951620;

  @StringRes public static final int abc_action_mode_done = 2131951621;

  @StringRes public static final int abc_activity_chooser_view_see_all = 2131951622;

  @StringRes public static final int abc_activitychooserview_choose_application = 2131951623;

  @StringRes public static final int abc_capital_off = 2131951624;

  @StringRes public static final int abc_capital_on = 2131951625;

  @StringRes public static final int abc_menu_alt_shortcut_label = 2131951626;

  @StringRes public static final int abc_menu_ctrl_shortcut_label = 2131951627;

  @StringRes public static final int abc_menu_delete_shortcut_label = 2131951628;

  @StringRes public static final int abc_menu_enter_shortcut_label = 2131951629;

  @StringRes public static final int abc_menu_function_shortcut_label = 2131951630;

  @StringRes public static final int abc_menu_meta_shortcut_label = 2131951631;

  @StringRes public static final int abc_menu_shift_shortcut_label = 2131951632;

  @StringRes public static final int abc_menu_space_shortcut_label = 2131951633;

  @StringRes public static final int abc_menu_sym_shortcut_label = 2131951634;

  @StringRes public static final int abc_prepend_shortcut_label = 2131951635;

  @StringRes public static final int abc_search_hint = 2131951636;

  @StringRes public static final int abc_searchview_description_clear = 2131951637;

  @StringRes public static final int abc_searchview_description_query = 2131951638;

  @StringRes public static final int abc_searchview_description_search = 2131951639;

  @StringRes public static final int abc_searchview_description_submit = 2131951640;

  @StringRes public static final int abc_searchview_description_voice = 2131951641;

  @StringRes public static final int abc_shareactionprovider_share_with = 2131951642;

  @StringRes public static final int abc_shareactionprovider_share_with_application = 2131951643;

  @StringRes public static final int abc_toolbar_collapse_description = 2131951644;

  /**
   * This field is 2131951645, but the next field is 2131951650, five higher. IDs cannot be found
   * by arithmetic on a neighbour. The same holds at every other jump in this class.
   */
  @StringRes public static final int action_cant_be_completed = 2131951645;

  @StringRes public static final int adactivity_missing = 2131951650;

  @StringRes public static final int adactivity_no_type = 2131951651;

  @StringRes public static final int adsize_too_big = 2131951652;

  /**
   * allow is 2131951654, two above adsize_too_big at 2131951652. The value 2131951653 is not
   * declared in this class, so this is a one-value gap.
   */
  @StringRes public static final int allow = 2131951654;

  @StringRes public static final int already_expanded = 2131951655;

  @StringRes public static final int an_close_browser = 2131951656;

  @StringRes public static final int analytics_app_name = 2131951657;

  @StringRes public static final int analytics_site_id = 2131951658;

  @StringRes public static final int android_application_locale = 2131951659;

  /**
   * androidx_startup is 2131951661, two above android_application_locale at 2131951659. This is
   * another single skipped value.
   */
  @StringRes public static final int androidx_startup = 2131951661;

  /**
   * The three apn_enable_lazy_webview_failure_ fields are consecutive, 2131951667 to 2131951669.
   * The five fields that follow continue on without a break up to app_name at 2131951676.
   */
  @StringRes public static final int apn_enable_lazy_webview_failure_already_enabled = 2131951667;

  @StringRes public static final int apn_enable_lazy_webview_failure_non_banner = 2131951668;

  /**
   * The annotation sits on its own line here only because the name is long. It applies to the
   * field below exactly as the one-line annotations do elsewhere.
   */
  @StringRes
  public static final int apn_enable_lazy_webview_failure_request_in_progress = 2131951669;

  @StringRes public static final int apn_load_webview_failure_disabled_lazy_load = 2131951670;

  @StringRes public static final int apn_load_webview_failure_is_not_lazy_load = 2131951671;

  @StringRes public static final int apn_load_webview_failure_repeated_loadLazyAd = 2131951672;

  @StringRes public static final int apn_omid_enable_failure = 2131951673;

  @StringRes public static final int apn_webview_failed_to_destroy = 2131951674;

  /**
   * This mixed-case name comes right before app_name, 2131951675 before 2131951676. Java treats
   * names that differ only in case as different, so the spelling must match exactly at every use.
   */
  @StringRes public static final int appNexusAppTestMode = 2131951675;

  @StringRes public static final int app_name = 2131951676;

  @StringRes public static final int appbar_scrolling_view_behavior = 2131951677;

  /**
   * appid is 2131951679, two above appbar_scrolling_view_behavior at 2131951677. The three
   * appnexus_ fields that follow take 2131951680, 2131951681, then 2131951683 and on.
   */
  @StringRes public static final int appid = 2131951679;

  @StringRes public static final int appnexus_advert_bottom_label = 2131951680;

  @StringRes public static final int appnexus_advert_top_label = 2131951681;

  @StringRes public static final int appnexus_inventory_code_default = 2131951683;

  @StringRes public static final int appnexus_inventory_code_prefix = 2131951684;

  @StringRes public static final int appnexus_placement_prefix_separator = 2131951685;

  /**
   * back is 2131951789, a jump of 104 from appnexus_placement_prefix_separator at 2131951685. This
   * is one of the widest gaps in the class.
   */
  @StringRes public static final int back = 2131951789;

  /**
   * The backend_ group covers the twelve values from 2131951790 to 2131951801 with no gaps. The
   * dev, prod, qa and test fields are separate constants, so code that picks one must choose the
   * field itself, for example with a switch, rather than add an offset to a base value.
   */
  @StringRes public static final int backend_boa_base_path = 2131951790;

  @StringRes public static final int backend_boa_dev = 2131951791;

  @StringRes public static final int backend_boa_prod = 2131951792;

  @StringRes public static final int backend_boa_qa = 2131951793;

  @StringRes public static final int backend_boa_test = 2131951794;

  @StringRes public static final int backend_default_flavor = 2131951795;

  @StringRes public static final int backend_safe_base_path = 2131951796;

  @StringRes public static final int backend_safe_base_path_v2 = 2131951797;

  @StringRes public static final int backend_user_analytics_dev = 2131951798;

  @StringRes public static final int backend_user_analytics_prod = 2131951799;

  @StringRes public static final int backend_user_analytics_qa = 2131951800;

  @StringRes public static final int backend_user_analytics_test = 2131951801;

  /**
   * blank_ad is 2131951802, one above backend_user_analytics_test at 2131951801. The field after
   * it jumps to 2131951931.
   */
  @StringRes public static final int blank_ad = 2131951802;

  /**
   * bottom_sheet_behavior is 2131951931, 129 above blank_ad. The next two fields follow it without
   * a gap.
   */
  @StringRes public static final int bottom_sheet_behavior = 2131951931;

  @StringRes public static final int bottomsheet_action_expand_halfway = 2131951932;

  @StringRes public static final int brand_short_identifier = 2131951933;

  @StringRes public static final int cancel_request = 2131951935;

  /**
   * The cast_ group has 39 fields spread over the 47 values from 2131951936 to 2131951982. The
   * eight values it skips are 2131951940 to 2131951942, 2131951944, 2131951948, 2131951952,
   * 2131951959 and 2131951963.
   */
  @StringRes public static final int cast_ad_label = 2131951936;

  @StringRes public static final int cast_casting_to_device = 2131951937;

  @StringRes public static final int cast_closed_captions = 2131951938;

  @StringRes public static final int cast_closed_captions_unavailable = 2131951939;

  /**
   * cast_disconnect is 2131951943, four above cast_closed_captions_unavailable at 2131951939. This
   * covers the first three skipped values in the cast_ group.
   */
  @StringRes public static final int cast_disconnect = 2131951943;

  @StringRes public static final int cast_expanded_controller_ad_image_description = 2131951945;

  @StringRes public static final int cast_expanded_controller_ad_in_progress = 2131951946;

  @StringRes public static final int cast_expanded_controller_background_image = 2131951947;

  @StringRes public static final int cast_expanded_controller_live_stream_indicator = 2131951949;

  @StringRes public static final int cast_expanded_controller_loading = 2131951950;

  @StringRes public static final int cast_expanded_controller_skip_ad_label = 2131951951;

  @StringRes public static final int cast_forward = 2131951953;

  /**
   * The digits in cast_forward_10 and cast_forward_30, and in the matching rewind fields, are just
   * part of each name. The values 2131951954 and 2131951955 carry no count.
   */
  @StringRes public static final int cast_forward_10 = 2131951954;

  @StringRes public static final int cast_forward_30 = 2131951955;

  @StringRes public static final int cast_intro_overlay_button_text = 2131951956;

  @StringRes public static final int cast_invalid_stream_duration_text = 2131951957;

  @StringRes public static final int cast_invalid_stream_position_text = 2131951958;

  @StringRes public static final int cast_mute = 2131951960;

  @StringRes public static final int cast_notification_connected_message = 2131951961;

  @StringRes public static final int cast_notification_connecting_message = 2131951962;

  @StringRes public static final int cast_notification_disconnect = 2131951964;

  @StringRes public static final int cast_pause = 2131951965;

  @StringRes public static final int cast_play = 2131951966;

  @StringRes public static final int cast_rewind = 2131951967;

  @StringRes public static final int cast_rewind_10 = 2131951968;

  @StringRes public static final int cast_rewind_30 = 2131951969;

  @StringRes public static final int cast_seek_bar = 2131951970;

  @StringRes public static final int cast_skip_next = 2131951971;

  @StringRes public static final int cast_skip_prev = 2131951972;

  @StringRes public static final int cast_stop = 2131951973;

  @StringRes public static final int cast_stop_live_stream = 2131951974;

  @StringRes public static final int cast_tracks_chooser_dialog_audio = 2131951975;

  @StringRes public static final int cast_tracks_chooser_dialog_cancel = 2131951976;

  @StringRes public static final int cast_tracks_chooser_dialog_closed_captions = 2131951977;

  @StringRes public static final int cast_tracks_chooser_dialog_default_track_name = 2131951978;

  @StringRes public static final int cast_tracks_chooser_dialog_none = 2131951979;

  @StringRes public static final int cast_tracks_chooser_dialog_ok = 2131951980;

  @StringRes public static final int cast_tracks_chooser_dialog_subtitles = 2131951981;

  @StringRes public static final int cast_unmute = 2131951982;

  /**
   * character_counter_content_description is 2131951985, three above cast_unmute at 2131951982.
   * The three character_counter_ fields are consecutive, and chip_text follows at 2131951988.
   */
  @StringRes public static final int character_counter_content_description = 2131951985;

  @StringRes public static final int character_counter_overflowed_content_description = 2131951986;

  @StringRes public static final int character_counter_pattern = 2131951987;

  @StringRes public static final int chip_text = 2131951988;

  @StringRes public static final int clear_text_end_icon_content_description = 2131951991;

  /**
   * The common_google_play_services_ fields are 15 consecutive values, from 2131952020 to
   * 2131952034. The other common_ fields continue without a gap up to 2131952037.
   */
  @StringRes public static final int common_google_play_services_enable_button = 2131952020;

  @StringRes public static final int common_google_play_services_enable_text = 2131952021;

  @StringRes public static final int common_google_play_services_enable_title = 2131952022;

  @StringRes public static final int common_google_play_services_install_button = 2131952023;

  @StringRes public static final int common_google_play_services_install_text = 2131952024;

  @StringRes public static final int common_google_play_services_install_title = 2131952025;

  /**
   * The value is wrapped onto the next line only because of its length. It is still one
   * compile-time constant, 2131952026, between its two neighbours.
   */
  @StringRes public static final int common_google_play_services_notification_channel_name =
      2131952026;

  @StringRes public static final int common_google_play_services_notification_ticker = 2131952027;

  @StringRes public static final int common_google_play_services_unknown_issue = 2131952028;

  @StringRes public static final int common_google_play_services_unsupported_text = 2131952029;

  @StringRes public static final int common_google_play_services_update_button = 2131952030;

  @StringRes public static final int common_google_play_services_update_text = 2131952031;

  @StringRes public static final int common_google_play_services_update_title = 2131952032;

  @StringRes public static final int common_google_play_services_updating_text = 2131952033;

  @StringRes public static final int common_google_play_services_wear_update_text = 2131952034;

  @StringRes public static final int common_open_on_phone = 2131952035;

  @StringRes public static final int common_signin_button_text = 2131952036;

  @StringRes public static final int common_signin_button_text_long = 2131952037;

  /**
   * consent_property_name starts a run of consecutive values from 2131952038 to 2131952046.
   * deep_link_scheme then skips 2131952047.
   */
  @StringRes public static final int consent_property_name = 2131952038;

  @StringRes public static final int console_message = 2131952039;

  @StringRes public static final int conversion_pixel = 2131952040;

  @StringRes public static final int conversion_pixel_delay = 2131952041;

  @StringRes public static final int conversion_pixel_fail = 2131952042;

  @StringRes public static final int conversion_pixel_success = 2131952043;

  @StringRes public static final int copy_toast_msg = 2131952044;

  @StringRes public static final int create_calendar_event = 2131952045;

  @StringRes public static final int csr_instantiation_failure = 2131952046;

  /**
   * deep_link_scheme is 2131952048, two above csr_instantiation_failure at 2131952046. The next
   * field, deny, is five higher still.
   */
  @StringRes public static final int deep_link_scheme = 2131952048;

  @StringRes public static final int deny = 2131952053;

  @StringRes public static final int destroy_int = 2131952054;

  @StringRes public static final int diamond = 2131952060;

  /**
   * The edition_cover_ fields take the five values from 2131952061 to 2131952065, right after
   * diamond at 2131952060.
   */
  @StringRes public static final int edition_cover_button_cancel = 2131952061;

  @StringRes public static final int edition_cover_button_load = 2131952062;

  @StringRes public static final int edition_cover_button_read = 2131952063;

  @StringRes public static final int edition_cover_edition_banner_bullet = 2131952064;

  @StringRes public static final int edition_cover_loading = 2131952065;

  @StringRes public static final int empty_queue = 2131952068;

  /**
   * The endpoint_ group has 49 fields over the values 2131952069 to 2131952119. Its only gap is
   * two values wide, between 2131952106 and 2131952109.
   */
  @StringRes public static final int endpoint_boa_archive = 2131952069;

  @StringRes public static final int endpoint_boa_archive_availability = 2131952070;

  @StringRes public static final int endpoint_boa_article = 2131952071;

  @StringRes public static final int endpoint_boa_comments = 2131952072;

  @StringRes public static final int endpoint_boa_edition = 2131952073;

  @StringRes public static final int endpoint_boa_follow_tag = 2131952074;

  @StringRes public static final int endpoint_boa_papers = 2131952075;

  @StringRes public static final int endpoint_boa_personal_intro = 2131952076;

  @StringRes public static final int endpoint_boa_save_article = 2131952077;

  @StringRes public static final int endpoint_boa_saved_article_ids = 2131952078;

  @StringRes public static final int endpoint_boa_search = 2131952079;

  @StringRes public static final int endpoint_boa_search_autocomplete_suggestions = 2131952080;

  @StringRes public static final int endpoint_boa_suggested_tags = 2131952081;

  @StringRes public static final int endpoint_boa_tag_feed = 2131952082;

  @StringRes public static final int endpoint_boa_user_tag_ids = 2131952083;

  @StringRes public static final int endpoint_boa_user_tags = 2131952084;

  @StringRes public static final int endpoint_safe_attach_subscription_user_anonymous = 2131952085;

  @StringRes public static final int endpoint_safe_attach_subscription_user_fenravo = 2131952086;

  @StringRes public static final int endpoint_safe_finalize_subscription_user_fenravo = 2131952087;

  /**
   * The four endpoint_safe_fue_ variants are consecutive, from 2131952088 to 2131952091, in the
   * order dev, prod, qa, test. The soft_paywall and subscribe groups follow the same order.
   */
  @StringRes public static final int endpoint_safe_fue_dev = 2131952088;

  @StringRes public static final int endpoint_safe_fue_prod = 2131952089;

  @StringRes public static final int endpoint_safe_fue_qa = 2131952090;

  @StringRes public static final int endpoint_safe_fue_test = 2131952091;

  @StringRes public static final int endpoint_safe_log_out = 2131952092;

  @StringRes public static final int endpoint_safe_param_access_token = 2131952093;

  @StringRes public static final int endpoint_safe_param_login_done = 2131952094;

  @StringRes public static final int endpoint_safe_paywall = 2131952095;

  @StringRes public static final int endpoint_safe_registration = 2131952096;

  /**
   * The name is long enough that the value wraps to the next line. The constant is still
   * 2131952097, one above endpoint_safe_registration.
   */
  @StringRes public static final int endpoint_safe_response_matcher_login_success_path_segment =
      2131952097;

  @StringRes public static final int endpoint_safe_response_matcher_token_query_parameter =
      2131952098;

  @StringRes public static final int endpoint_safe_richie = 2131952099;

  @StringRes public static final int endpoint_safe_session_token = 2131952100;

  @StringRes public static final int endpoint_safe_social_login = 2131952101;

  @StringRes public static final int endpoint_safe_soft_paywall_dev = 2131952102;

  @StringRes public static final int endpoint_safe_soft_paywall_prod = 2131952103;

  @StringRes public static final int endpoint_safe_soft_paywall_qa = 2131952104;

  @StringRes public static final int endpoint_safe_soft_paywall_test = 2131952105;

  @StringRes public static final int endpoint_safe_start_login = 2131952106;

  /**
   * endpoint_safe_subscribe_dev is 2131952109, three above endpoint_safe_start_login at
   * 2131952106. This is the only break inside the endpoint_ group.
   */
  @StringRes public static final int endpoint_safe_subscribe_dev = 2131952109;

  @StringRes public static final int endpoint_safe_subscribe_prod = 2131952110;

  @StringRes public static final int endpoint_safe_subscribe_qa = 2131952111;

  @StringRes public static final int endpoint_safe_subscribe_test = 2131952112;

  /**
   * endpoint_stock_ticker_symbol is 2131952113, right after the subscribe variants. The three
   * endpoint_ua_ and three endpoint_weather_ fields that follow run on without a gap up to
   * 2131952119.
   */
  @StringRes public static final int endpoint_stock_ticker_symbol = 2131952113;

  @StringRes public static final int endpoint_ua_article = 2131952114;

  @StringRes public static final int endpoint_ua_impressions = 2131952115;

  @StringRes public static final int endpoint_ua_pageview = 2131952116;

  @StringRes public static final int endpoint_weather_cities = 2131952117;

  @StringRes public static final int endpoint_weather_forecast = 2131952118;

  @StringRes public static final int endpoint_weather_today = 2131952119;

  /**
   * error_icon_content_description is 2131952126, and the next field,
   * exposed_dropdown_menu_content_description, jumps 58 to 2131952184.
   */
  @StringRes public static final int error_icon_content_description = 2131952126;

  @StringRes public static final int exposed_dropdown_menu_content_description = 2131952184;

  @StringRes public static final int fab_transformation_scrim_behavior = 2131952185;

  @StringRes public static final int fab_transformation_sheet_behavior = 2131952186;

  /**
   * The fallback_menu_item_ fields are consecutive, from 2131952188 to 2131952190. They sit one
   * value above fab_transformation_sheet_behavior at 2131952186, with 2131952187 skipped.
   */
  @StringRes public static final int fallback_menu_item_copy_link = 2131952188;

  @StringRes public static final int fallback_menu_item_open_in_browser = 2131952189;

  @StringRes public static final int fallback_menu_item_share_link = 2131952190;

  @StringRes public static final int fcm_fallback_notification_channel_label = 2131952191;

  @StringRes public static final int fetch_url = 2131952192;

  @StringRes public static final int fetcher_start_auto = 2131952193;

  @StringRes public static final int fetcher_start_single = 2131952194;

  @StringRes public static final int fire_cb_requester_null = 2131952195;

  @StringRes public static final int fire_responseurl_null = 2131952196;

  @StringRes public static final int fire_tracker_succesfully_message = 2131952197;

  @StringRes public static final int first_opensdk_launch = 2131952198;

  @StringRes public static final int forward = 2131952200;

  @StringRes public static final int found_n_in_xml = 2131952201;

  /**
   * The two fullscreen_video_ fields are 2131952211 and 2131952212. They come nine values after
   * found_n_in_xml at 2131952201.
   */
  @StringRes public static final int fullscreen_video_hide_error = 2131952211;

  @StringRes public static final int fullscreen_video_show_error = 2131952212;

  /**
   * The generic_ group covers 2131952214 to 2131952251 with one skipped value, 2131952238. The
   * fields keep their mixed-case spelling, for example generic_goBack_label, and must be referred
   * to exactly so.
   */
  @StringRes public static final int generic_ad_label = 2131952214;

  @StringRes public static final int generic_archive_label = 2131952215;

  @StringRes public static final int generic_cancel_label = 2131952216;

  @StringRes public static final int generic_checkNetwork_description = 2131952217;

  @StringRes public static final int generic_chooseLocation_label = 2131952218;

  @StringRes public static final int generic_contentLoadError_description = 2131952219;

  @StringRes public static final int generic_contentLoadError_network_check_description = 2131952220;

  @StringRes public static final int generic_contentNetworkLoadError_description = 2131952221;

  @StringRes public static final int generic_contentRequiresAuthenticationError_description =
      2131952222;

  @StringRes public static final int generic_deleteConfirmation_label = 2131952223;

  @StringRes public static final int generic_deleteThisContentFromDiskConfirmation_description =
      2131952224;

  @StringRes public static final int generic_delete_label = 2131952225;

  @StringRes public static final int generic_error_description = 2131952226;

  @StringRes public static final int generic_error_label = 2131952227;

  @StringRes public static final int generic_goBack_label = 2131952228;

  @StringRes public static final int generic_hardpaywall_label = 2131952229;

  @StringRes public static final int generic_image_label = 2131952230;

  @StringRes public static final int generic_listen_label = 2131952231;

  @StringRes public static final int generic_loading_label = 2131952232;

  @StringRes public static final int generic_log_in_label = 2131952233;

  @StringRes public static final int generic_log_out_confirmation_description = 2131952234;

  @StringRes public static final int generic_log_out_label = 2131952235;

  @StringRes public static final int generic_noNetworkConnectionWhenPlayingVideo_description =
      2131952236;

  @StringRes public static final int generic_no_label = 2131952237;

  /**
   * generic_ok_label is 2131952239, two above generic_no_label at 2131952237. This is the single
   * gap in the generic_ group.
   */
  @StringRes public static final int generic_ok_label = 2131952239;

  @StringRes public static final int generic_published_label = 2131952240;

  @StringRes public static final int generic_read_label = 2131952241;

  @StringRes public static final int generic_save_label = 2131952242;

  @StringRes public static final int generic_settings_label = 2131952243;

  @StringRes public static final int generic_share_label = 2131952244;

  @StringRes public static final int generic_showAll_label = 2131952245;

  @StringRes public static final int generic_showMore_label = 2131952246;

  @StringRes public static final int generic_startToFollow_label = 2131952247;

  @StringRes public static final int generic_updated_label = 2131952248;

  @StringRes public static final int generic_version_label = 2131952249;

  @StringRes public static final int generic_yes_label = 2131952250;

  @StringRes public static final int generic_youAreFollowing_label = 2131952251;

  /**
   * The get_ group is 15 consecutive values, from 2131952252 to 2131952266. The matching set_
   * group has different, larger numbers, so a getter's ID and the related setter's ID are not
   * linked by any fixed offset.
   */
  @StringRes public static final int get_ad_listener = 2131952252;

  @StringRes public static final int get_ad_sizes = 2131952253;

  @StringRes public static final int get_allowed_sizes = 2131952254;

  @StringRes public static final int get_auto_refresh = 2131952255;

  @StringRes public static final int get_bg = 2131952256;

  @StringRes public static final int get_gender = 2131952257;

  @StringRes public static final int get_height = 2131952258;

  @StringRes public static final int get_max_height = 2131952259;

  @StringRes public static final int get_max_width = 2131952260;

  @StringRes public static final int get_opens_native_browser = 2131952261;

  @StringRes public static final int get_override_max_size = 2131952262;

  @StringRes public static final int get_period = 2131952263;

  @StringRes public static final int get_placement_id = 2131952264;

  @StringRes public static final int get_should_resume = 2131952265;

  @StringRes public static final int get_width = 2131952266;

  /**
   * This field is 2131952267, one above get_width. It is declared after it because the values
   * rise, even though its name would sort before every get_ field.
   */
  @StringRes public static final int garleren_api_token = 2131952267;

  @StringRes public static final int handler_message_pass = 2131952277;

  @StringRes public static final int hidden = 2131952279;

  @StringRes public static final int hide_bottom_view_on_scroll_behavior = 2131952280;

  @StringRes public static final int html5_geo_permission_prompt = 2131952281;

  @StringRes public static final int html5_geo_permission_prompt_title = 2131952282;

  /**
   * The ten http_ fields are consecutive, from 2131952283 to 2131952292. They follow
   * html5_geo_permission_prompt_title at 2131952282 with no gap.
   */
  @StringRes public static final int http_bad_status = 2131952283;

  @StringRes public static final int http_get_io = 2131952284;

  @StringRes public static final int http_get_unknown_exception = 2131952285;

  @StringRes public static final int http_get_url_malformed = 2131952286;

  @StringRes public static final int http_io = 2131952287;

  @StringRes public static final int http_ooo = 2131952288;

  @StringRes public static final int http_timeout = 2131952289;

  @StringRes public static final int http_unknown = 2131952290;

  @StringRes public static final int http_unreachable = 2131952291;

  @StringRes public static final int http_url_malformed = 2131952292;

  @StringRes public static final int icon_content_description = 2131952320;

  @StringRes public static final int ignoring_url = 2131952321;

  @StringRes public static final int init = 2131952326;

  @StringRes public static final int instance_exception = 2131952327;

  @StringRes public static final int instantiating_class = 2131952328;

  @StringRes public static final int intent_filter_host = 2131952329;

  @StringRes public static final int issue_cover_date_format = 2131952330;

  @StringRes public static final int item_view_role_description = 2131952348;

  @StringRes public static final int js_alert = 2131952353;

  /**
   * The kilkaya_ fields take 2131952354 to 2131952356. Their mixed-case suffixes such as appId are
   * distinct identifiers, just like those in the other groups.
   */
  @StringRes public static final int kilkaya_appId = 2131952354;

  @StringRes public static final int kilkaya_endpoint = 2131952355;

  @StringRes public static final int kilkaya_id = 2131952356;

  @StringRes public static final int load_ad_int = 2131952358;

  @StringRes public static final int loading = 2131952359;

  @StringRes public static final int making_adman = 2131952372;

  /**
   * The material_ group has 20 consecutive values, from 2131952373 to 2131952392. max_size_not_set
   * follows directly at 2131952393.
   */
  @StringRes public static final int material_clock_display_divider = 2131952373;

  @StringRes public static final int material_clock_toggle_content_description = 2131952374;

  @StringRes public static final int material_hour_selection = 2131952375;

  @StringRes public static final int material_hour_suffix = 2131952376;

  @StringRes public static final int material_minute_selection = 2131952377;

  @StringRes public static final int material_minute_suffix = 2131952378;

  @StringRes public static final int material_motion_easing_accelerated = 2131952379;

  @StringRes public static final int material_motion_easing_decelerated = 2131952380;

  @StringRes public static final int material_motion_easing_emphasized = 2131952381;

  @StringRes public static final int material_motion_easing_linear = 2131952382;

  @StringRes public static final int material_motion_easing_standard = 2131952383;

  @StringRes public static final int material_slider_range_end = 2131952384;

  @StringRes public static final int material_slider_range_start = 2131952385;

  @StringRes public static final int material_timepicker_am = 2131952386;

  @StringRes public static final int material_timepicker_clock_mode_description = 2131952387;

  @StringRes public static final int material_timepicker_hour = 2131952388;

  @StringRes public static final int material_timepicker_minute = 2131952389;

  @StringRes public static final int material_timepicker_pm = 2131952390;

  @StringRes public static final int material_timepicker_select_time = 2131952391;

  @StringRes public static final int material_timepicker_text_input_mode_description = 2131952392;

  @StringRes public static final int max_size_not_set = 2131952393;

  /**
   * The mediated_ and mediation_ fields together form ten consecutive values, from 2131952396 to
   * 2131952405. moot_restart then follows at 2131952407.
   */
  @StringRes public static final int mediated_no_ads = 2131952396;

  @StringRes public static final int mediated_request = 2131952397;

  @StringRes public static final int mediated_request_error = 2131952398;

  @StringRes public static final int mediated_request_exception = 2131952399;

  @StringRes public static final int mediated_request_null_activity = 2131952400;

  @StringRes public static final int mediated_view_null = 2131952401;

  @StringRes public static final int mediation_adding_invalid = 2131952402;

  @StringRes public static final int mediation_finish = 2131952403;

  @StringRes public static final int mediation_instantiation_failure = 2131952404;

  @StringRes public static final int mediation_timeout = 2131952405;

  @StringRes public static final int moot_restart = 2131952407;

  /**
   * The mtrl_ group has 35 consecutive values, from 2131952433 to 2131952467, 26 above
   * moot_restart. native_tag and native_view_tag come right after it.
   */
  @StringRes public static final int mtrl_badge_numberless_content_description = 2131952433;

  @StringRes public static final int mtrl_chip_close_icon_content_description = 2131952434;

  @StringRes public static final int mtrl_exceed_max_badge_number_content_description = 2131952435;

  @StringRes public static final int mtrl_exceed_max_badge_number_suffix = 2131952436;

  @StringRes public static final int mtrl_picker_a11y_next_month = 2131952437;

  @StringRes public static final int mtrl_picker_a11y_prev_month = 2131952438;

  @StringRes public static final int mtrl_picker_announce_current_selection = 2131952439;

  @StringRes public static final int mtrl_picker_cancel = 2131952440;

  @StringRes public static final int mtrl_picker_confirm = 2131952441;

  @StringRes public static final int mtrl_picker_date_header_selected = 2131952442;

  @StringRes public static final int mtrl_picker_date_header_title = 2131952443;

  @StringRes public static final int mtrl_picker_date_header_unselected = 2131952444;

  @StringRes public static final int mtrl_picker_day_of_week_column_header = 2131952445;

  @StringRes public static final int mtrl_picker_invalid_format = 2131952446;

  @StringRes public static final int mtrl_picker_invalid_format_example = 2131952447;

  @StringRes public static final int mtrl_picker_invalid_format_use = 2131952448;

  @StringRes public static final int mtrl_picker_invalid_range = 2131952449;

  @StringRes public static final int mtrl_picker_navigate_to_year_description = 2131952450;

  @StringRes public static final int mtrl_picker_out_of_range = 2131952451;

  @StringRes public static final int mtrl_picker_range_header_only_end_selected = 2131952452;

  @StringRes public static final int mtrl_picker_range_header_only_start_selected = 2131952453;

  @StringRes public static final int mtrl_picker_range_header_selected = 2131952454;

  @StringRes public static final int mtrl_picker_range_header_title = 2131952455;

  @StringRes public static final int mtrl_picker_range_header_unselected = 2131952456;

  @StringRes public static final int mtrl_picker_save = 2131952457;

  @StringRes public static final int mtrl_picker_text_input_date_hint = 2131952458;

  @StringRes public static final int mtrl_picker_text_input_date_range_end_hint = 2131952459;

  @StringRes public static final int mtrl_picker_text_input_date_range_start_hint = 2131952460;

  @StringRes public static final int mtrl_picker_text_input_day_abbr = 2131952461;

  @StringRes public static final int mtrl_picker_text_input_month_abbr = 2131952462;

  @StringRes public static final int mtrl_picker_text_input_year_abbr = 2131952463;

  @StringRes public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952464;

  @StringRes public static final int mtrl_picker_toggle_to_day_selection = 2131952465;

  @StringRes public static final int mtrl_picker_toggle_to_text_input_mode = 2131952466;

  @StringRes public static final int mtrl_picker_toggle_to_year_selection = 2131952467;

  @StringRes public static final int native_tag = 2131952468;

  @StringRes public static final int native_view_tag = 2131952469;

  @StringRes public static final int new_ad_since = 2131952471;

  @StringRes public static final int new_adview = 2131952472;

  /**
   * The no_ fields are consecutive, from 2131952484 to 2131952489, and not_first_opensdk_launch
   * follows at 2131952490. notify_url then jumps 28 to 2131952518.
   */
  @StringRes public static final int no_ad_url = 2131952484;

  @StringRes public static final int no_connectivity = 2131952485;

  @StringRes public static final int no_identification = 2131952486;

  @StringRes public static final int no_response = 2131952487;

  @StringRes public static final int no_size_info = 2131952488;

  @StringRes public static final int no_user_interaction = 2131952489;

  @StringRes public static final int not_first_opensdk_launch = 2131952490;

  @StringRes public static final int notify_url = 2131952518;

  @StringRes public static final int number_format = 2131952519;

  /**
   * The seven offline_ fields run from 2131952521 to 2131952527. The next field, open_browser, is
   * 47 higher at 2131952574.
   */
  @StringRes public static final int offline_notification_text = 2131952521;

  @StringRes public static final int offline_notification_title = 2131952522;

  @StringRes public static final int offline_opt_in_confirm = 2131952523;

  @StringRes public static final int offline_opt_in_confirmation = 2131952524;

  @StringRes public static final int offline_opt_in_decline = 2131952525;

  @StringRes public static final int offline_opt_in_message = 2131952526;

  @StringRes public static final int offline_opt_in_title = 2131952527;

  /**
   * open_browser starts a run of consecutive values from 2131952574 through the path_ and
   * permissions_ fields, ending at 2131952589. placement_id follows at 2131952595.
   */
  @StringRes public static final int open_browser = 2131952574;

  @StringRes public static final int opening_app_store = 2131952575;

  @StringRes public static final int opening_inapp = 2131952576;

  @StringRes public static final int opening_native = 2131952577;

  @StringRes public static final int opening_native_current = 2131952578;

  @StringRes public static final int opening_url = 2131952579;

  @StringRes public static final int opening_url_failed = 2131952580;

  @StringRes public static final int passed_context_error = 2131952581;

  @StringRes public static final int password_toggle_content_description = 2131952582;

  @StringRes public static final int path_password_eye = 2131952583;

  @StringRes public static final int path_password_eye_mask_strike_through = 2131952584;

  @StringRes public static final int path_password_eye_mask_visible = 2131952585;

  @StringRes public static final int path_password_strike_through = 2131952586;

  @StringRes public static final int permissions_internet = 2131952587;

  @StringRes public static final int permissions_missing_location = 2131952588;

  @StringRes public static final int permissions_missing_network_state = 2131952589;

  @StringRes public static final int placement_id = 2131952595;

  @StringRes public static final int play_vide_no_uri = 2131952596;

  @StringRes public static final int refresh = 2131952611;

  /**
   * request_delayed_by_x_ms is 2131952701, 90 above refresh at 2131952611. It starts a run of
   * consecutive values through response_no_ads at 2131952710.
   */
  @StringRes public static final int request_delayed_by_x_ms = 2131952701;

  @StringRes public static final int request_manager_owner_error = 2131952702;

  @StringRes public static final int request_parameter_override_attempt = 2131952703;

  @StringRes public static final int resize = 2131952704;

  @StringRes public static final int response_blank = 2131952705;

  @StringRes public static final int response_body = 2131952706;

  @StringRes public static final int response_error = 2131952707;

  @StringRes public static final int response_header = 2131952708;

  @StringRes public static final int response_json_error = 2131952709;

  @StringRes public static final int response_no_ads = 2131952710;

  /**
   * The result_cb_ pair is 2131952712 and 2131952713, one value past response_no_ads. The two
   * richie fields come after them at 2131952717 and 2131952718.
   */
  @StringRes public static final int result_cb_bad_response = 2131952712;

  @StringRes public static final int result_cb_ignored = 2131952713;

  @StringRes public static final int richie_http_event_device_type = 2131952717;

  @StringRes public static final int richiecommon_device_type = 2131952718;

  /**
   * s1 to s7 are seven consecutive values, from 2131952725 to 2131952731. Each is its own
   * resource, so the digit in a name cannot be used to compute another field's value.
   */
  @StringRes public static final int s1 = 2131952725;

  @StringRes public static final int s2 = 2131952726;

  @StringRes public static final int s3 = 2131952727;

  @StringRes public static final int s4 = 2131952728;

  @StringRes public static final int s5 = 2131952729;

  @StringRes public static final int s6 = 2131952730;

  @StringRes public static final int s7 = 2131952731;

  /**
   * screen_off_stop is 2131952758, 27 above s7. It is followed by screen_on_start at 2131952759
   * and search_menu_title at 2131952763.
   */
  @StringRes public static final int screen_off_stop = 2131952758;

  @StringRes public static final int screen_on_start = 2131952759;

  @StringRes public static final int search_menu_title = 2131952763;

  /**
   * The set_ group is 22 consecutive values, from 2131952767 to 2131952788. Its spacing from the
   * get_ fields varies, so no field here can be worked out from its getter counterpart.
   */
  @StringRes public static final int set_ad_listener = 2131952767;

  @StringRes public static final int set_ad_sizes = 2131952768;

  @StringRes public static final int set_ad_sizes_no_elements = 2131952769;

  @StringRes public static final int set_ad_sizes_null = 2131952770;

  @StringRes public static final int set_allow_banner = 2131952771;

  @StringRes public static final int set_allow_native = 2131952772;

  @StringRes public static final int set_allow_video = 2131952773;

  @StringRes public static final int set_allowed_sizes = 2131952774;

  @StringRes public static final int set_auto_refresh = 2131952775;

  @StringRes public static final int set_bg = 2131952776;

  @StringRes public static final int set_count_on_ad_load = 2131952777;

  @StringRes public static final int set_gender = 2131952778;

  @StringRes public static final int set_height = 2131952779;

  @StringRes public static final int set_max_size = 2131952780;

  @StringRes public static final int set_opens_native_browser = 2131952781;

  @StringRes public static final int set_orientation_properties = 2131952782;

  @StringRes public static final int set_override_max_size = 2131952783;

  @StringRes public static final int set_period = 2131952784;

  @StringRes public static final int set_placement_id = 2131952785;

  @StringRes public static final int set_should_resume = 2131952786;

  @StringRes public static final int set_size = 2131952787;

  @StringRes public static final int set_width = 2131952788;

  /**
   * show_int is 2131952902, 114 above set_width. It is followed directly by
   * show_loading_indicator_xml.
   */
  @StringRes public static final int show_int = 2131952902;

  @StringRes public static final int show_loading_indicator_xml = 2131952903;

  @StringRes public static final int site_brand = 2131952905;

  /**
   * The spns_inbox_message_ fields are five consecutive values, from 2131952906 to 2131952910,
   * right after site_brand at 2131952905.
   */
  @StringRes public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;

  @StringRes public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;

  @StringRes public static final int spns_inbox_message_clear_messages_message = 2131952908;

  @StringRes public static final int spns_inbox_message_clear_messages_title = 2131952909;

  @StringRes public static final int spns_inbox_message_empty_list = 2131952910;

  @StringRes public static final int start = 2131952913;

  @StringRes public static final int status_bar_notification_info_overflow = 2131952914;

  @StringRes public static final int stop = 2131952918;

  /**
   * The store_picture_ fields run from 2131952919 to 2131952923, one above stop at 2131952918.
   */
  @StringRes public static final int store_picture_accept = 2131952919;

  @StringRes public static final int store_picture_decline = 2131952920;

  @StringRes public static final int store_picture_error = 2131952921;

  @StringRes public static final int store_picture_message = 2131952922;

  @StringRes public static final int store_picture_title = 2131952923;

  /**
   * The three tagmanager_preview_dialog_ fields are 2131952938 to 2131952940. too_old follows at
   * 2131952949.
   */
  @StringRes public static final int tagmanager_preview_dialog_button = 2131952938;

  @StringRes public static final int tagmanager_preview_dialog_message = 2131952939;

  @StringRes public static final int tagmanager_preview_dialog_title = 2131952940;

  @StringRes public static final int too_old = 2131952949;

  /**
   * The transition_ fields are 2131952963 to 2131952965. ua then follows at 2131952967.
   */
  @StringRes public static final int transition_direction = 2131952963;

  @StringRes public static final int transition_duration = 2131952964;

  @StringRes public static final int transition_type = 2131952965;

  @StringRes public static final int ua = 2131952967;

  @StringRes public static final int ui_richie_no_internet_connection = 2131952972;

  @StringRes public static final int unhidden = 2131952973;

  @StringRes public static final int unknown_exception = 2131952974;

  @StringRes public static final int unsupported_encoding = 2131952975;

  @StringRes public static final int unsupported_mraid = 2131952976;

  @StringRes public static final int video_main_title = 2131952980;

  /**
   * web_property_name is 2131953025, 45 above video_main_title at 2131952980. It starts the run of
   * consecutive values that continues through webview_received_error at 2131953033.
   */
  @StringRes public static final int web_property_name = 2131953025;

  @StringRes public static final int web_view_agent_app_name = 2131953026;

  @StringRes public static final int web_view_camera_concent_message = 2131953027;

  @StringRes public static final int web_view_location_concent_message = 2131953028;

  @StringRes public static final int web_view_permission_concent_accept = 2131953029;

  @StringRes public static final int web_view_permission_concent_decline = 2131953030;

  @StringRes public static final int webclient_error = 2131953031;

  @StringRes public static final int webview_loading = 2131953032;

  @StringRes public static final int webview_received_error = 2131953033;

  /**
   * The xml_ group is ten consecutive values, from 2131953035 to 2131953044. xml_set_test at the
   * end holds the highest value in the class.
   */
  @StringRes public static final int xml_ad_height = 2131953035;

  @StringRes public static final int xml_ad_width = 2131953036;

  @StringRes public static final int xml_load_landing_page_in_background = 2131953037;

  @StringRes public static final int xml_resize_ad_to_fit_container = 2131953038;

  @StringRes public static final int xml_set_auto_refresh = 2131953039;

  @StringRes public static final int xml_set_expands_to_full_screen_width = 2131953040;

  @StringRes public static final int xml_set_opens_native_browser = 2131953041;

  @StringRes public static final int xml_set_period = 2131953042;

  @StringRes public static final int xml_set_should_reload = 2131953043;

  @StringRes public static final int xml_set_test = 2131953044;

  /**
   * The private constructor stops anyone creating an instance, and the final modifier stops
   * subclassing. The class can only be used for its static fields.
   */
  private R$string() { }
}
