package com.example.kilkaya;

/**
 * Resource IDs of the app, grouped by resource type.
 */
public final class R {

  private R() {}

  public static final class anim {

    private anim() {}

    public static final int abc_fade_in = 0x7f010000;

    public static final int abc_fade_out = 0x7f010001;

    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

    public static final int abc_popup_enter = 0x7f010003;

    public static final int abc_popup_exit = 0x7f010004;

    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

    public static final int abc_slide_in_bottom = 0x7f010006;

    public static final int abc_slide_in_top = 0x7f010007;

    public static final int abc_slide_out_bottom = 0x7f010008;

    public static final int abc_slide_out_top = 0x7f010009;

    public static final int abc_tooltip_enter = 0x7f01000a;

    public static final int abc_tooltip_exit = 0x7f01000b;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

    public static final int design_bottom_sheet_slide_in = 0x7f01001b;

    public static final int design_bottom_sheet_slide_out = 0x7f01001c;

    public static final int design_snackbar_in = 0x7f01001d;

    public static final int design_snackbar_out = 0x7f01001e;

    public static final int fragment_fast_out_extra_slow_in = 0x7f010021;

    public static final int front_fragment_fade_in = 0x7f010022;

    public static final int front_fragment_fade_out = 0x7f010023;

    public static final int live_icon_pulser = 0x7f010027;

    public static final int mtrl_bottom_sheet_slide_in = 0x7f010028;

    public static final int mtrl_bottom_sheet_slide_out = 0x7f010029;

    public static final int mtrl_card_lowers_interpolator = 0x7f01002a;

    public static final int slide_in_bottom = 0x7f01002f;

    public static final int slide_in_top_no_fade = 0x7f010032;

    public static final int slide_out_bottom = 0x7f010033;

    public static final int slide_out_top_no_fade = 0x7f010036;
  }

  public static final class animator {

    private animator() {}

    public static final int design_appbar_state_list_animator = 0x7f020000;

    public static final int design_fab_hide_motion_spec = 0x7f020001;

    public static final int design_fab_show_motion_spec = 0x7f020002;

    public static final int fragment_close_enter = 0x7f020003;

    public static final int fragment_close_exit = 0x7f020004;

    public static final int fragment_fade_enter = 0x7f020005;

    public static final int fragment_fade_exit = 0x7f020006;

    public static final int fragment_open_enter = 0x7f020007;

    public static final int fragment_open_exit = 0x7f020008;

    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;

    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;

    public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;

    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;

    public static final int mtrl_btn_state_list_anim = 0x7f02000d;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;

    public static final int mtrl_card_state_list_anim = 0x7f02000f;

    public static final int mtrl_chip_state_list_anim = 0x7f020010;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020011;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020012;

    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020013;

    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020014;

    public static final int mtrl_extended_fab_state_list_animator = 0x7f020015;

    public static final int mtrl_fab_hide_motion_spec = 0x7f020016;

    public static final int mtrl_fab_show_motion_spec = 0x7f020017;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;
  }

  public static final class array {

    private array() {}

    public static final int backend_flavors = 0x7f030000;
  }

  public static final class bool {

    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

    public static final int default_circle_indicator_centered = 0x7f050029;

    public static final int default_circle_indicator_snap = 0x7f05002a;

    public static final int enable_system_alarm_service_default = 0x7f05002c;

    public static final int enable_system_foreground_service_default = 0x7f05002d;

    public static final int enable_system_job_service_default = 0x7f05002e;

    public static final int enabled_spns = 0x7f05002f;

    public static final int error_reporting_enabled_by_default = 0x7f050030;

    public static final int error_reporting_feature_enabled = 0x7f050031;

    public static final int garleren_in_use = 0x7f050033;

    public static final int mtrl_btn_textappearance_all_caps = 0x7f050035;

    public static final int news_teaser_xtra_large_supported = 0x7f050037;

    public static final int onboarding_video = 0x7f050038;

    public static final int phone = 0x7f050039;

    public static final int tts_enabled = 0x7f05003c;

    public static final int workmanager_test_configuration = 0x7f05003e;
  }

  public static final class string {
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
    public static final int analytics_app_name = 2131951657;
    public static final int analytics_site_id = 2131951658;
    public static final int android_application_locale = 2131951659;
    public static final int androidx_startup = 2131951661;
    public static final int app_name = 2131951676;
    public static final int appbar_scrolling_view_behavior = 2131951677;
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
    public static final int bottom_sheet_behavior = 2131951931;
    public static final int bottomsheet_action_expand_halfway = 2131951932;
    public static final int brand_short_identifier = 2131951933;
    public static final int character_counter_content_description = 2131951985;
    public static final int character_counter_overflowed_content_description = 2131951986;
    public static final int character_counter_pattern = 2131951987;
    public static final int chip_text = 2131951988;
    public static final int clear_text_end_icon_content_description = 2131951991;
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
    public static final int diamond = 2131952060;
    public static final int edition_cover_button_cancel = 2131952061;
    public static final int edition_cover_button_load = 2131952062;
    public static final int edition_cover_button_read = 2131952063;
    public static final int edition_cover_edition_banner_bullet = 2131952064;
    public static final int edition_cover_loading = 2131952065;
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
    public static final int error_icon_content_description = 2131952126;
    public static final int exposed_dropdown_menu_content_description = 2131952184;
    public static final int fab_transformation_scrim_behavior = 2131952185;
    public static final int fab_transformation_sheet_behavior = 2131952186;
    public static final int fallback_menu_item_copy_link = 2131952188;
    public static final int fallback_menu_item_open_in_browser = 2131952189;
    public static final int fallback_menu_item_share_link = 2131952190;
    public static final int fcm_fallback_notification_channel_label = 2131952191;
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
    public static final int garleren_api_token = 2131952267;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952280;
    public static final int icon_content_description = 2131952320;
    public static final int intent_filter_host = 2131952329;
    public static final int issue_cover_date_format = 2131952330;
    public static final int item_view_role_description = 2131952348;
    public static final int kilkaya_appId = 2131952354;
    public static final int kilkaya_endpoint = 2131952355;
    public static final int kilkaya_id = 2131952356;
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
    public static final int spns_inbox_message_clear_messages_button_cancel = 2131952906;
    public static final int spns_inbox_message_clear_messages_button_ok = 2131952907;
    public static final int spns_inbox_message_clear_messages_message = 2131952908;
    public static final int spns_inbox_message_clear_messages_title = 2131952909;
    public static final int spns_inbox_message_empty_list = 2131952910;
    public static final int status_bar_notification_info_overflow = 2131952914;
    public static final int ui_richie_no_internet_connection = 2131952972;
    public static final int video_main_title = 2131952980;
    public static final int web_property_name = 2131953025;
    public static final int web_view_agent_app_name = 2131953026;
    public static final int web_view_camera_concent_message = 2131953027;
    public static final int web_view_location_concent_message = 2131953028;
    public static final int web_view_permission_concent_accept = 2131953029;
    public static final int web_view_permission_concent_decline = 2131953030;

    private string() {}
  }

  public static final class xml {
    public static final int image_share_filepaths = 2132148225;
    public static final int network_security_config = 2132148237;
    public static final int standalone_badge = 2132148239;
    public static final int standalone_badge_gravity_bottom_end = 2132148240;
    public static final int standalone_badge_gravity_bottom_start = 2132148241;
    public static final int standalone_badge_gravity_top_start = 2132148242;
    public static final int standalone_badge_offset = 2132148243;

    private xml() {}
  }

}
