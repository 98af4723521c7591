/*
 * Names 425 string entries, each with a fixed int id, and gives code in this package a static name
 * to use wherever an id is needed in place of the text. Every member is a public static final int,
 * and the class has no behaviour beyond holding them. The values strictly increase from the first
 * field to the last, so no two names share an id. The sequence has gaps, so an id between two
 * neighbouring fields need not belong to any name here. Field order follows the values, not the
 * alphabet, as the garleren_api_token entry shows.
 */
package fi.hs.android.article;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * every use is a static read such as R$string.app_name. The '$' is a legal Java identifier
 * character, so the name is used here as it stands.
 */
public final class R$string {
	/**
	 * Each field is a compile-time constant, because it is a static final primitive with a literal
	 * initializer. Java copies such values into the classes that read them, so editing a number
	 * here changes nothing in callers until they are recompiled. Such constants can also serve as
	 * switch case labels. This is the smallest value in the class. The next field is 2131951618,
	 * so 2131951617 has no name here, and code must not walk the ids by adding 1 from this one.
	 */
	public static final int CronetProviderClassName = 2131951616; 
	/**
	 * These 27 fields, down to abc_toolbar_collapse_description, take the unbroken run 2131951618
	 * to 2131951644. Subtracting the first from the last gives 26, one less than the count. Inside
	 * this run an offset from the first field would land on a named id, but the run ends at the
	 * next field, so that arithmetic is not safe beyond it.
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
	/**
	 * The value 2131951646 skips 2131951645, which has no field here, and it is the only member
	 * between the two runs on either side.
	 */
	public static final int action_settings = 2131951646; 
	/**
	 * The ten fields through ap_visit_analytics_do_not_track_url run without a gap from 2131951657
	 * to 2131951666. A field holds only the id, so nothing about the text it names can be read
	 * from the int.
	 */
	public static final int analytics_app_name = 2131951657; 
	public static final int analytics_site_id = 2131951658; 
	public static final int android_application_locale = 2131951659; 
	public static final int android_date_format_long_month = 2131951660; 
	public static final int androidx_startup = 2131951661; 
	public static final int ap_collect_api_endpoint = 2131951662; 
	public static final int ap_settings_base_url = 2131951663; 
	public static final int ap_settings_base_url_do_not_track = 2131951664; 
	public static final int ap_visit_analytics_base_url = 2131951665; 
	public static final int ap_visit_analytics_do_not_track_url = 2131951666; 
	/**
	 * After 2131951666 the next value is 2131951676, a jump of ten, so the nine ids between them
	 * are unnamed in this class.
	 */
	public static final int app_name = 2131951676; 
	public static final int appbar_scrolling_view_behavior = 2131951677; 
	/**
	 * These 38 fields, through article_unsave_label, fill 2131951686 to 2131951723 with no gap:
	 * 2131951723 minus 2131951686 is 37, one less than the count. Pairs such as article_save_label
	 * and article_unsave_label are separate ids, so code that toggles between them has to choose
	 * one of the two constants and cannot derive one from the other.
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
	/**
	 * 2131951724 is skipped between the previous block and this pair, so a lookup that assumes
	 * contiguity across block boundaries would land on an unnamed id.
	 */
	public static final int audience_project_media_id = 2131951725; 
	public static final int audience_project_publisher_id = 2131951726; 
	/**
	 * The twelve fields up to backend_user_analytics_test fill 2131951790 to 2131951801. The _dev,
	 * _prod, _qa and _test names appear as parallel sets, at 2131951791 to 2131951794 and again at
	 * 2131951798 to 2131951801, each with its own id. Code picking one by a suffix word needs an
	 * explicit match such as dev to 2131951791 and prod to 2131951792; nothing in the ints links
	 * the two sets.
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
	/**
	 * The value jumps from 2131951801 to 2131951931, so 129 ids between them have no name here.
	 * This is the widest gap in the class.
	 */
	public static final int bottom_sheet_behavior = 2131951931; 
	public static final int bottomsheet_action_expand_halfway = 2131951932; 
	public static final int brand_short_identifier = 2131951933; 
	/**
	 * This block, through cast_unmute, is not contiguous. For example,
	 * cast_closed_captions_unavailable is 2131951939 and cast_disconnect is 2131951943, so
	 * 2131951940 to 2131951942 are unnamed, and the same holds before
	 * cast_expanded_controller_live_stream_indicator, cast_forward, cast_mute and
	 * cast_notification_disconnect.
	 */
	public static final int cast_ad_label = 2131951936; 
	public static final int cast_casting_to_device = 2131951937; 
	public static final int cast_closed_captions = 2131951938; 
	public static final int cast_closed_captions_unavailable = 2131951939; 
	public static final int cast_disconnect = 2131951943; 
	public static final int cast_expanded_controller_ad_image_description = 2131951945; 
	public static final int cast_expanded_controller_ad_in_progress = 2131951946; 
	public static final int cast_expanded_controller_background_image = 2131951947; 
	public static final int cast_expanded_controller_live_stream_indicator = 2131951949; 
	public static final int cast_expanded_controller_loading = 2131951950; 
	public static final int cast_expanded_controller_skip_ad_label = 2131951951; 
	public static final int cast_forward = 2131951953; 
	/**
	 * The digits in cast_forward_10 and cast_forward_30, and in the matching rewind fields further
	 * down, are only part of each name. The ints carry no such number, so code cannot derive an
	 * amount from the id.
	 */
	public static final int cast_forward_10 = 2131951954; 
	public static final int cast_forward_30 = 2131951955; 
	public static final int cast_intro_overlay_button_text = 2131951956; 
	public static final int cast_invalid_stream_duration_text = 2131951957; 
	public static final int cast_invalid_stream_position_text = 2131951958; 
	public static final int cast_mute = 2131951960; 
	public static final int cast_notification_connected_message = 2131951961; 
	public static final int cast_notification_connecting_message = 2131951962; 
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
	/**
	 * Ids 2131951983 and 2131951984 are skipped before this field, and
	 * clear_text_end_icon_content_description and column each skip further values.
	 */
	public static final int character_counter_content_description = 2131951985; 
	public static final int character_counter_overflowed_content_description = 2131951986; 
	public static final int character_counter_pattern = 2131951987; 
	public static final int chip_text = 2131951988; 
	public static final int clear_text_end_icon_content_description = 2131951991; 
	public static final int column = 2131951995; 
	/**
	 * These 23 fields fill 2131951997 to 2131952019 without a gap. The run crosses from 2131951999
	 * to 2131952000, a change only in decimal digits, with no effect on how the ids are used.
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
	 * The 18 fields through common_signin_button_text_long take 2131952020 to 2131952037 in
	 * sequence, and consent_property_name continues the run at 2131952038.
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
	/**
	 * After 2131952038 the values skip to 2131952044 and then 2131952048, so the unnamed ids in
	 * between are not reachable by name from this class.
	 */
	public static final int copy_toast_msg = 2131952044; 
	public static final int deep_link_scheme = 2131952048; 
	/**
	 * The five dialogs_ fields, 2131952055 to 2131952059, are followed directly by diamond at
	 * 2131952060 and the edition_cover_ fields at 2131952061 to 2131952065, giving one unbroken
	 * run of eleven.
	 */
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
	 * These 49 fields, through endpoint_weather_today, span 2131952069 to 2131952119. That range
	 * holds 51 values, and the two left out are 2131952107 and 2131952108, between
	 * endpoint_safe_start_login at 2131952106 and endpoint_safe_subscribe_dev at 2131952109.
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
	 * As with the backend fields, _dev, _prod, _qa and _test come in parallel sets here and in the
	 * soft_paywall and subscribe fields, each name with a distinct id. A caller must map a suffix
	 * word to the matching constant itself.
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
	/**
	 * error_logger_url at 2131952127 is followed by exposed_dropdown_menu_content_description at
	 * 2131952184, so the 56 ids between them are unnamed here.
	 */
	public static final int error_icon_content_description = 2131952126; 
	public static final int error_logger_url = 2131952127; 
	public static final int exposed_dropdown_menu_content_description = 2131952184; 
	public static final int fab_transformation_scrim_behavior = 2131952185; 
	public static final int fab_transformation_sheet_behavior = 2131952186; 
	public static final int fallback_menu_item_copy_link = 2131952188; 
	public static final int fallback_menu_item_open_in_browser = 2131952189; 
	public static final int fallback_menu_item_share_link = 2131952190; 
	public static final int fcm_fallback_notification_channel_label = 2131952191; 
	/**
	 * The 37 generic_ fields cover 2131952214 to 2131952251 except 2131952238, which falls between
	 * generic_no_label at 2131952237 and generic_ok_label at 2131952239. Any offset arithmetic
	 * across that point lands on an unnamed id.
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
	 * This name sorts before generic_ alphabetically but comes after it here because its value,
	 * 2131952267, is larger. The field order tracks the numbers, so no search by name should
	 * assume alphabetical order in this class.
	 */
	public static final int garleren_api_token = 2131952267; 
	public static final int hello_world = 2131952278; 
	public static final int hide_bottom_view_on_scroll_behavior = 2131952280; 
	/**
	 * These 27 fields, through iap_skip_to_read_without_subscription, run from 2131952293 to
	 * 2131952319 with no gap. Names ending in _anonymous, such as
	 * iap_feedback_success_title_anonymous at 2131952307, are separate ids beside their plain
	 * forms, and one cannot be computed from the other.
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
	public static final int in_app_purchase_google_play_subscriptions_link = 2131952322; 
	public static final int in_app_purchase_google_play_subscriptions_link_deep = 2131952323; 
	/**
	 * Between 2131952330 and the next field at 2131952348 lie 17 unnamed ids, and kilkaya_appId
	 * skips five more before its three-field run to 2131952356.
	 */
	public static final int intent_filter_host = 2131952329; 
	public static final int issue_cover_date_format = 2131952330; 
	public static final int item_view_role_description = 2131952348; 
	public static final int kilkaya_appId = 2131952354; 
	public static final int kilkaya_endpoint = 2131952355; 
	public static final int kilkaya_id = 2131952356; 
	/**
	 * The 20 material_ fields fill 2131952373 to 2131952392 contiguously. The gap before them runs
	 * from 2131952357 to 2131952372, sixteen ids.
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
	 * These 35 fields, through mtrl_picker_toggle_to_year_selection, take 2131952433 to 2131952467
	 * in order. Subtracting gives 34, one less than the count, and the next field,
	 * offline_notification_text, resumes at 2131952521.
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
	 * The seven offline_ fields run from 2131952521 to 2131952527 and the five password and path
	 * fields from 2131952582 to 2131952586, each block contiguous inside itself.
	 */
	public static final int offline_notification_text = 2131952521; 
	public static final int offline_notification_title = 2131952522; 
	public static final int offline_opt_in_confirm = 2131952523; 
	public static final int offline_opt_in_confirmation = 2131952524; 
	public static final int offline_opt_in_decline = 2131952525; 
	public static final int offline_opt_in_message = 2131952526; 
	public static final int offline_opt_in_title = 2131952527; 
	public static final int password_toggle_content_description = 2131952582; 
	public static final int path_password_eye = 2131952583; 
	public static final int path_password_eye_mask_strike_through = 2131952584; 
	public static final int path_password_eye_mask_visible = 2131952585; 
	public static final int path_password_strike_through = 2131952586; 
	/**
	 * 2131952717 and 2131952718 sit after a gap of 130 unnamed ids following 2131952586.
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
	/**
	 * The 15 fields through safe_server_client_id fill 2131952732 to 2131952746. Together with the
	 * seven fields just before, they make one unbroken run from 2131952725.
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
	/**
	 * From here to the end the fields are sparse: 2131952763, then 2131952905, then a run of five
	 * to 2131952910, with single skips before 2131952914 and 2131952922.
	 */
	public static final int search_menu_title = 2131952763; 
	public static final int site_brand = 2131952905; 
	public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906; 
	public static final int spns_inbox_message_clear_messages_button_ok = 2131952907; 
	public static final int spns_inbox_message_clear_messages_message = 2131952908; 
	public static final int spns_inbox_message_clear_messages_title = 2131952909; 
	public static final int spns_inbox_message_empty_list = 2131952910; 
	public static final int status_bar_notification_info_overflow = 2131952914; 
	public static final int store_picture_message = 2131952922; 
	public static final int store_picture_title = 2131952923; 
	public static final int subscribe_button_text = 2131952924; 
	public static final int tagmanager_preview_dialog_button = 2131952938; 
	public static final int tagmanager_preview_dialog_message = 2131952939; 
	public static final int tagmanager_preview_dialog_title = 2131952940; 
	/**
	 * These two names use camelCase, unlike the snake_case of most other fields. The Java name is
	 * used as written, and the ids 2131952942 and 2131952943 sit next to each other.
	 */
	public static final int testSitePassword = 2131952942; 
	public static final int testSiteUsername = 2131952943; 
	public static final int tts_menu_label = 2131952966; 
	public static final int ui_richie_no_internet_connection = 2131952972; 
	public static final int video_main_title = 2131952980; 
	/**
	 * The class ends with 2131953025 to 2131953030 after a gap from 2131952980. The largest value,
	 * 2131953030, lies below Integer.MAX_VALUE, 2147483647, by 15530617, so every id is a positive
	 * int. Because none is zero, code can use 0, the default of an unset int field, to mean that
	 * no id was given.
	 */
	public static final int web_property_name = 2131953025; 
	public static final int web_view_agent_app_name = 2131953026; 
	public static final int web_view_camera_concent_message = 2131953027; 
	public static final int web_view_location_concent_message = 2131953028; 
	public static final int web_view_permission_concent_accept = 2131953029; 
	public static final int web_view_permission_concent_decline = 2131953030; 

	/**
	 * Making this constructor private blocks any `new R$string()` from outside the class. Combined
	 * with the final modifier, it keeps the class a pure holder of the constants above.
	 */
	private R$string() {}
}
