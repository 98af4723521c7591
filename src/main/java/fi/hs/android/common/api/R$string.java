/*
 * Holds Android resource identifiers of the string type, each 0x7f12XXXX, from the abc_ interface
 * strings through the backend_ and endpoint_ entries. A field is only an ID: code gets the text by
 * passing it to Context.getString or Resources.getString. Those calls resolve the ID against the
 * current configuration, so one ID can yield different text per locale while the constant stays
 * the same. The values rise with the field order, which is name order, but skip many entries, so
 * each ID must be read from its own field.
 */
package fi.hs.android.common.api;

public final class R$string {
        /**
         * The 27 abc_ fields fill entries 0x0002 through 0x001c without a gap: 0x001c - 0x0002 =
         * 26, plus one for the first.
         */
        public static final int abc_action_bar_home_description = 0x7f120002;
        public static final int abc_action_bar_up_description = 0x7f120003;
        public static final int abc_action_menu_overflow_description = 0x7f120004;
        public static final int abc_action_mode_done = 0x7f120005;
        public static final int abc_activity_chooser_view_see_all = 0x7f120006;
        public static final int abc_activitychooserview_choose_application = 0x7f120007;
        public static final int abc_capital_off = 0x7f120008;
        public static final int abc_capital_on = 0x7f120009;
        public static final int abc_menu_alt_shortcut_label = 0x7f12000a;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;
        public static final int abc_menu_delete_shortcut_label = 0x7f12000c;
        public static final int abc_menu_enter_shortcut_label = 0x7f12000d;
        public static final int abc_menu_function_shortcut_label = 0x7f12000e;
        public static final int abc_menu_meta_shortcut_label = 0x7f12000f;
        public static final int abc_menu_shift_shortcut_label = 0x7f120010;
        public static final int abc_menu_space_shortcut_label = 0x7f120011;
        public static final int abc_menu_sym_shortcut_label = 0x7f120012;
        public static final int abc_prepend_shortcut_label = 0x7f120013;
        public static final int abc_search_hint = 0x7f120014;
        public static final int abc_searchview_description_clear = 0x7f120015;
        public static final int abc_searchview_description_query = 0x7f120016;
        public static final int abc_searchview_description_search = 0x7f120017;
        public static final int abc_searchview_description_submit = 0x7f120018;
        public static final int abc_searchview_description_voice = 0x7f120019;
        public static final int abc_shareactionprovider_share_with = 0x7f12001a;
        public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
        public static final int abc_toolbar_collapse_description = 0x7f12001c;
        /**
         * Entries jump from 0x001c to 0x0029 at analytics_app_name, so no string ID can be reached
         * by stepping from an earlier one.
         */
        public static final int analytics_app_name = 0x7f120029;
        public static final int analytics_site_id = 0x7f12002a;
        public static final int android_application_locale = 0x7f12002b;
        public static final int androidx_startup = 0x7f12002d;
        public static final int app_name = 0x7f12003c;
        public static final int backend_boa_base_path = 0x7f1200ae;
        /**
         * Variants that share a prefix and differ only by suffix sit at consecutive entries in the
         * alphabetical order of their suffixes: dev, prod, qa, test, here 0x00af to 0x00b2. Code
         * that picks a variant at run time must map its choice to the right field explicitly,
         * since the entry order carries no meaning beyond that sort.
         */
        public static final int backend_boa_dev = 0x7f1200af;
        public static final int backend_boa_prod = 0x7f1200b0;
        public static final int backend_boa_qa = 0x7f1200b1;
        public static final int backend_boa_test = 0x7f1200b2;
        public static final int backend_default_flavor = 0x7f1200b3;
        public static final int backend_safe_base_path = 0x7f1200b4;
        public static final int backend_safe_base_path_v2 = 0x7f1200b5;
        public static final int backend_user_analytics_dev = 0x7f1200b6;
        public static final int backend_user_analytics_prod = 0x7f1200b7;
        public static final int backend_user_analytics_qa = 0x7f1200b8;
        public static final int backend_user_analytics_test = 0x7f1200b9;
        public static final int brand_short_identifier = 0x7f12013d;
        /**
         * Resources.getString throws Resources.NotFoundException for an ID the app's resource
         * table lacks. A mismatch between these constants and the packaged resources therefore
         * shows up as that exception at the call, not when compiling.
         */
        public static final int common_google_play_services_enable_button = 0x7f120194;
        public static final int common_google_play_services_enable_text = 0x7f120195;
        public static final int common_google_play_services_enable_title = 0x7f120196;
        public static final int common_google_play_services_install_button = 0x7f120197;
        public static final int common_google_play_services_install_text = 0x7f120198;
        public static final int common_google_play_services_install_title = 0x7f120199;
        public static final int common_google_play_services_notification_channel_name = 0x7f12019a;
        public static final int common_google_play_services_notification_ticker = 0x7f12019b;
        public static final int common_google_play_services_unknown_issue = 0x7f12019c;
        public static final int common_google_play_services_unsupported_text = 0x7f12019d;
        public static final int common_google_play_services_update_button = 0x7f12019e;
        public static final int common_google_play_services_update_text = 0x7f12019f;
        public static final int common_google_play_services_update_title = 0x7f1201a0;
        public static final int common_google_play_services_updating_text = 0x7f1201a1;
        public static final int common_google_play_services_wear_update_text = 0x7f1201a2;
        public static final int common_open_on_phone = 0x7f1201a3;
        public static final int common_signin_button_text = 0x7f1201a4;
        public static final int common_signin_button_text_long = 0x7f1201a5;
        public static final int consent_property_name = 0x7f1201a6;
        public static final int deep_link_scheme = 0x7f1201b0;
        /**
         * The endpoint_boa_ fields take 16 consecutive entries, 0x01c5 through 0x01d4. The
         * endpoint_safe_ fields continue from 0x01d5 without a break through 0x01ea, which is 22
         * entries.
         */
        public static final int endpoint_boa_archive = 0x7f1201c5;
        public static final int endpoint_boa_archive_availability = 0x7f1201c6;
        public static final int endpoint_boa_article = 0x7f1201c7;
        public static final int endpoint_boa_comments = 0x7f1201c8;
        public static final int endpoint_boa_edition = 0x7f1201c9;
        public static final int endpoint_boa_follow_tag = 0x7f1201ca;
        public static final int endpoint_boa_papers = 0x7f1201cb;
        public static final int endpoint_boa_personal_intro = 0x7f1201cc;
        public static final int endpoint_boa_save_article = 0x7f1201cd;
        public static final int endpoint_boa_saved_article_ids = 0x7f1201ce;
        public static final int endpoint_boa_search = 0x7f1201cf;
        public static final int endpoint_boa_search_autocomplete_suggestions = 0x7f1201d0;
        public static final int endpoint_boa_suggested_tags = 0x7f1201d1;
        public static final int endpoint_boa_tag_feed = 0x7f1201d2;
        public static final int endpoint_boa_user_tag_ids = 0x7f1201d3;
        public static final int endpoint_boa_user_tags = 0x7f1201d4;
        public static final int endpoint_safe_attach_subscription_user_anonymous = 0x7f1201d5;
        public static final int endpoint_safe_attach_subscription_user_fenravo = 0x7f1201d6;
        public static final int endpoint_safe_finalize_subscription_user_fenravo = 0x7f1201d7;
        public static final int endpoint_safe_fue_dev = 0x7f1201d8;
        public static final int endpoint_safe_fue_prod = 0x7f1201d9;
        public static final int endpoint_safe_fue_qa = 0x7f1201da;
        public static final int endpoint_safe_fue_test = 0x7f1201db;
        public static final int endpoint_safe_log_out = 0x7f1201dc;
        public static final int endpoint_safe_param_access_token = 0x7f1201dd;
        public static final int endpoint_safe_param_login_done = 0x7f1201de;
        public static final int endpoint_safe_paywall = 0x7f1201df;
        public static final int endpoint_safe_registration = 0x7f1201e0;
        public static final int endpoint_safe_response_matcher_login_success_path_segment = 0x7f1201e1;
        public static final int endpoint_safe_response_matcher_token_query_parameter = 0x7f1201e2;
        public static final int endpoint_safe_richie = 0x7f1201e3;
        public static final int endpoint_safe_session_token = 0x7f1201e4;
        public static final int endpoint_safe_social_login = 0x7f1201e5;
        public static final int endpoint_safe_soft_paywall_dev = 0x7f1201e6;
        public static final int endpoint_safe_soft_paywall_prod = 0x7f1201e7;
        public static final int endpoint_safe_soft_paywall_qa = 0x7f1201e8;
        public static final int endpoint_safe_soft_paywall_test = 0x7f1201e9;
        public static final int endpoint_safe_start_login = 0x7f1201ea;
        /**
         * Entries skip 0x01eb and 0x01ec here, so endpoint_safe_subscribe_dev is 0x01ed rather
         * than one past endpoint_safe_start_login at 0x01ea.
         */
        public static final int endpoint_safe_subscribe_dev = 0x7f1201ed;
        public static final int endpoint_safe_subscribe_prod = 0x7f1201ee;
        public static final int endpoint_safe_subscribe_qa = 0x7f1201ef;
        public static final int endpoint_safe_subscribe_test = 0x7f1201f0;
        public static final int endpoint_stock_ticker_symbol = 0x7f1201f1;
        public static final int endpoint_ua_article = 0x7f1201f2;
        public static final int endpoint_ua_impressions = 0x7f1201f3;
        public static final int endpoint_ua_pageview = 0x7f1201f4;
        public static final int endpoint_weather_cities = 0x7f1201f5;
        public static final int endpoint_weather_forecast = 0x7f1201f6;
        public static final int endpoint_weather_today = 0x7f1201f7;
        /**
         * A jump from 0x01f7 to 0x02c9, 210 entries, separates the endpoint_weather_ fields from
         * intent_filter_host.
         */
        public static final int intent_filter_host = 0x7f1202c9;
        /**
         * The value 0x7f1202ca is the ID of the format text, not the text itself. A format string
         * fetched with it can differ per configuration while this constant stays fixed.
         */
        public static final int issue_cover_date_format = 0x7f1202ca;
        public static final int kilkaya_appId = 0x7f1202e2;
        public static final int kilkaya_endpoint = 0x7f1202e3;
        public static final int kilkaya_id = 0x7f1202e4;
        public static final int search_menu_title = 0x7f12047b;
        public static final int site_brand = 0x7f120509;
        public static final int status_bar_notification_info_overflow = 0x7f120512;
        public static final int video_main_title = 0x7f120554;
        public static final int web_property_name = 0x7f120581;
        public static final int web_view_agent_app_name = 0x7f120582;

        /**
         * The constructor is private and never called here, so the class exists only to expose the
         * static IDs above.
         */
        private R$string() {}
}
