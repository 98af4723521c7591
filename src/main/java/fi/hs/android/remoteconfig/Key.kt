/*
 * Each constant names one remote config setting by pairing a string resource, which holds the
 * parameter name, with a version number. value() builds the parameter name each time it is called:
 * it reads the resource text through the given Context, then appends "V" and the version when the
 * version is above 1. Parser in the same package passes every Key through value() before reading
 * Firebase Remote Config, so the name built here is the one looked up. Its split lookups match the
 * built name and any name starting with it plus "_".
 */
package fi.hs.android.remoteconfig

import android.content.Context
import androidx.annotation.StringRes

/**
 * Both constructor values are private, so value() is the only way other code gets a parameter name
 * from a Key. The version lets a setting move to a new parameter name while the resource text
 * stays the same.
 */
enum class Key(@StringRes private val bodyRes: Int, private val version: Int) {
    AD_SCALING_ENABLED(R.string.remote_config_ad_scaling_enabled, 1),
    AD_LAZY_LOADING_SCREEN_HEIGHTS_BEFORE_LOADING_ARTICLES(R.string.remote_config_ad_lazy_loading_screen_heights_before_loading_articles, 1),
    AD_LAZY_LOADING_SCREEN_HEIGHTS_BEFORE_LOADING_FEEDS(R.string.remote_config_ad_lazy_loading_screen_heights_before_loading_feeds, 1),
    AD_MAXIMUM_PLACEMENTS_IN_REQUEST(R.string.remote_config_ad_maximum_placements_in_request, 1),
    AD_REQUEST_TIMEOUT(R.string.remote_config_ad_request_timeout, 1),
    ADS_FORBIDDEN_KEYWORDS(R.string.remote_config_ads_forbidden_keywords, 1),
    ALLOWED_KRUX_SEGMENTS(R.string.remote_config_allowed_krux_segments, 1),
    ALLOWED_CDP_SEGMENTS(R.string.remote_config_allowed_cdp_segments, 1),
    ARTICLE_BOTTOM_AD(R.string.remote_config_article_bottom_ad, 1),
    AUDIO_SOURCES(R.string.remote_config_audio_sources, 1),
    AUTO_DOWNLOAD_ENABLED(R.string.remote_config_auto_download_enabled, 1),
    AUTO_DOWNLOAD_MAX_DELAY(R.string.remote_config_auto_download_max_delay, 1),
    AVAILABLE_PICTURE_SIZES(R.string.remote_config_available_picture_sizes, 1),
    ANALYTICS_SWITCHES_CHARTBEAT_ENABLED(R.string.remote_config_analytics_switches_chartbeat_enabled, 1),
    ANALYTICS_SWITCHES_KRUX_ENABLED(R.string.remote_config_analytics_switches_krux_enabled, 1),
    ANALYTICS_SWITCHES_APPCENTER_ENABLED(R.string.remote_config_analytics_switches_appcenter_enabled, 1),
    ANALYTICS_SWITCHES_GARLEREN_ENABLED(R.string.remote_config_analytics_switches_garleren_enabled, 1),
    ANALYTICS_SWITCHES_AUDIENCEPROJECT_ENABLED(R.string.remote_config_analytics_switches_audienceproject_enabled, 1),
    ANALYTICS_SWITCHES_ADOBE_EDGE_ENABLED(R.string.remote_config_analytics_switches_adobe_edge_enabled, 1),
    ANALYTICS_SWITCHES_LINK_PULSE_ENABLED(R.string.remote_config_analytics_switches_link_pulse_enabled, 1),
    ANALYTICS_SWITCHES_KILKAYA_ENABLED(R.string.remote_config_analytics_switches_kilkaya_enabled, 1),
    ANDROID_VERSION_LATEST(R.string.remote_config_android_version_latest, 1),
    ANDROID_VERSION_MINIMUM(R.string.remote_config_android_version_minimum, 1),
    ANDROID_VERSION_RECOMMENDED(R.string.remote_config_android_version_recommended, 1),
    BOTTOM_MENU(R.string.remote_config_bottom_menu, 1),
    CDP_DEVELOPMENT_ID(R.string.remote_config_cdp_development_id, 1),
    CDP_PRODUCTION_ID(R.string.remote_config_cdp_production_id, 1),
    COMMENTS_ENABLED(R.string.remote_config_comments_enabled, 1),
    CONSENT_PRIVACY_MANAGER_ID(R.string.remote_config_consent_privacy_manager_id, 1),
    CONSENT_REFRESH_INTERVAL(R.string.remote_config_consent_refresh_interval, 1),
    COVER_AD(R.string.remote_config_cover_ad, 1),
    DEFAULT_PICTURE_SIZE(R.string.remote_config_default_picture_size, 1),
    DEFAULT_LANDING_PAGE_ID(R.string.remote_config_default_landing_page_id, 1),
    EOL_ARTICLE_URL(R.string.remote_config_eol_article_url, 1),
    EOL_ENABLED(R.string.remote_config_eol_enabled, 1),
    FACEBOOK_AUTH_ENABLED(R.string.remote_config_facebook_auth_enabled, 1),
    FEATURE_PAGES(R.string.remote_config_feature_pages, 1),
    /**
     * Version 4 makes value() return the resource text followed by "V4". Split lookups for this
     * key then match that name and names starting with it plus "V4_".
     */
    FEED_PAGES(R.string.remote_config_feed_pages, 4),
    GOOGLE_AUTH_ENABLED(R.string.remote_config_google_auth_enabled, 1),
    /**
     * The resource comes from the analytics_switches group even though the constant name does not.
     * Lookups use the resource text, so renaming the constant leaves the parameter name unchanged.
     */
    GOOGLE_ANALYTICS_ENABLED(R.string.remote_config_analytics_switches_google_analytics_enabled, 1),
    HOME_SCREEN_WIDGET_ENDPOINT(R.string.remote_config_home_screen_widget_endpoint, 1),
    IAP_PRODUCT_ID_DIGI_MONTHLY(R.string.remote_config_iap_product_id_digi_monthly, 1),
    ICONS(R.string.remote_config_icons, 1),
    IN_ARTICLE_ADS(R.string.remote_config_in_article_ads, 1),
    LINK_PAGES(R.string.remote_config_link_pages, 1),
    LISTEN_AUDIO_FROM_NOTIFICATIONS(R.string.remote_config_listen_audio_from_notifications, 1),
    ONBOARDING_AD_NO_SHOW_PERIOD(R.string.remote_config_onboarding_ad_no_show_period, 1),
    ONBOARDING_CARD_DISPLAY_DELAY_BETWEEN_CARDS(R.string.remote_config_onboarding_card_display_delay_between_cards, 1),
    ONBOARDING_CARD_DISPLAY_DURATION(R.string.remote_config_onboarding_card_display_duration, 1),
    ONBOARDING_LOCATION_PERMISSION_INFO_URL(R.string.remote_config_onboarding_location_permission_info_url, 1),
    ONBOARDING_USERSESSIONS_BEFORE_SHOWING_PERSONAL_FRONTPAGE_INFORMATION(R.string.remote_config_onboarding_usersessions_before_showing_personal_frontpage_information, 1),
    ORDERS_ENABLED(R.string.remote_config_orders_enabled, 1),
    PERSONAL_DATA_RANDOMIZED_DELAY_RANGE(R.string.remote_config_personal_data_randomized_delay_range, 1),
    PERSONAL_DATA_REFRESH_INTERVAL(R.string.remote_config_personal_data_refresh_interval, 1),
    PERSONALIZED_FRONT_PAGE_SETTING(R.string.remote_config_personalized_front_page_setting, 1),
    /**
     * Version 2 makes value() return the resource text followed by "V2".
     */
    RELEASE_CARD(R.string.remote_config_release_card, 2),
    SETTING_URL_ACCOUNT_BASED_TARGETING_DESCRIPTION(R.string.remote_config_setting_url_account_based_targeting_description, 1),
    SETTING_URL_APP_BASED_TARGETING_DESCRIPTION(R.string.remote_config_setting_url_app_based_targeting_description, 1),
    SETTING_URL_CUSTOMER_SERVICE(R.string.remote_config_setting_url_customer_service, 1),
    SETTING_URL_INFO_FOR_ADVERTISERS(R.string.remote_config_setting_url_info_for_advertisers, 1),
    SETTING_URL_PERSONALIZED_FRONT_PAGE(R.string.remote_config_setting_url_personalized_front_page, 1),
    SETTING_URL_PRIVACY_DESCRIPTION(R.string.remote_config_setting_url_privacy_description, 1),
    SETTING_URL_PRIVACY_POLICY(R.string.remote_config_setting_url_privacy_policy, 1),
    SETTING_URL_TERMS_OF_USE(R.string.remote_config_setting_url_terms_of_use, 1),
    /**
     * Version 2 makes value() return the resource text followed by "V2", just as for RELEASE_CARD.
     */
    SIDE_MENU(R.string.remote_config_side_menu, 2),
    SOFT_PAYWALL_DISPLAY_INTERVAL(R.string.remote_config_soft_paywall_display_interval, 1),
    SOFT_PAYWALL_ENABLED(R.string.remote_config_soft_paywall_enabled, 1),
    SPLIT_TESTS(R.string.remote_config_split_tests, 1),
    STICKY_CARDS(R.string.remote_config_sticky_cards, 1),
    STOCK_MARKETS_WIDGET(R.string.remote_config_stock_markets_widget, 1),
    USER_SESSION_TIMEOUT_ARTICLE(R.string.remote_config_user_session_timeout_article, 1),
    USER_SESSION_TIMEOUT_DEFAULT(R.string.remote_config_user_session_timeout_default, 1),
    USER_SESSION_TIMEOUT_EDITION(R.string.remote_config_user_session_timeout_edition, 1),
    USER_SESSION_TIMEOUT_FEED(R.string.remote_config_user_session_timeout_feed, 1),
    USER_SESSION_TIMEOUT_IMAGE_GALLERY(R.string.remote_config_user_session_timeout_image_gallery, 1),
    USER_SESSION_TIMEOUT_SETTINGS(R.string.remote_config_user_session_timeout_settings, 1),
    USER_SESSION_TIMEOUT_VIDEO_PLAYER(R.string.remote_config_user_session_timeout_video_player, 1),
    USER_SESSION_TIMEOUT_WEBVIEW(R.string.remote_config_user_session_timeout_webview, 1),
    WEBVIEW_PAGES(R.string.remote_config_webview_pages, 1),
    /**
     * The semicolon ends the constant list and is required before the class body can declare
     * value().
     */
    ;

    // Keys with a version above 1 get a "V<version>" suffix
    fun value(context: Context): String = buildString {
        // The resource is resolved on every call and nothing is cached. The Context must therefore
        // expose this module's string resources, and the result follows that Context's resources.
        append(context.getString(bodyRes))
        // Only versions above 1 change the name. A version of 1, and likewise 0 or a negative
        // number, returns the resource text unchanged.
        if (version > 1) {
            // append(Int) writes the version as decimal digits with no separator, so version 4
            // adds "V4" and version 12 would add "V12".
            append("V")
            append(version)
        }
    }
}
