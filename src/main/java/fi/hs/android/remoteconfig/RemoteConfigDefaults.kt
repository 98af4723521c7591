/*
 * Registers its one condition with the processor first, then builds a map whose values here are
 * all strings, taking the eol_enabled value from the processor. The order is needed: by
 * ConditionProcessor's contract getValue picks from conditions already added, so building the map
 * first would leave eol_enabled at its default. Durations are written as a count and a unit, such
 * as "10 MINUTES", which the parser's parseDuration reads, and lists and objects are JSON text
 * read by parseJson.
 */
package fi.hs.android.remoteconfig

/**
 * The in-app defaults of the remote config template: its conditions and its parameters, with the
 * conditional values evaluated on the device. These are the values the app runs on until a fetch
 * from the remote config server succeeds. Key names are the bodies in the remote_config_* string
 * resources, with "V<version>" for keys of a version above 1 (see [Key]). Pages and feeds point at
 * the back-end templates ("boa:" and so on, see TemplateUrlHandler); web pages and icons at the
 * back-end host. Ads are off: no ad configs and no in-article ads.
 */
internal fun remoteConfigDefaults(conditionProcessor: ConditionProcessor): Map<String, Any> {
    // Android 7 and older get the end-of-life article
    conditionProcessor.addCondition(
        "vanha_android",
        """device.os == 'android' && app.userProperty['platformVersion'] \u003c 26"""
    )

    // Example for eol_enabled: where the condition holds, getValue gives "true"; otherwise the
    // default "false". Two feed_pagesV4 entries share the id "etusivu" and differ by
    // splitTestVariant, "etusivu.perus" or "etusivu.oma", the split test name joined to one of its
    // variants; personalized_front_page_setting names the same two variants for opting in and out.
    // bottom_menu, side_menuV2 and audio_sources use ids of the listed pages, icons is keyed by
    // the bottom menu ids plus "menu", and stock_markets_widget's "porssi" is the link page that
    // stockMarketsWidget looks up.
    return mapOf(
        "ad_scaling_enabled" to "false",
        "ad_lazy_loading_screen_heights_before_loading_articles" to "1.0",
        "ad_lazy_loading_screen_heights_before_loading_feeds" to "1.0",
        "ad_maximum_placements_in_request" to "8",
        "ad_request_timeout" to "400 MILLISECONDS",
        "ads_forbidden_keywords" to "[]",
        "article_bottom_ad" to "null",
        "cover_ad" to "null",
        "in_article_ads" to """{"ads": []}""",

        "allowed_krux_segments" to "[]",
        "allowed_cdp_segments" to "[]",
        "analytics_switches_chartbeat_enabled" to "true",
        "analytics_switches_krux_enabled" to "true",
        "analytics_switches_appcenter_enabled" to "false",
        "analytics_switches_garleren_enabled" to "true",
        "analytics_switches_audienceproject_enabled" to "true",
        "analytics_switches_adobe_edge_enabled" to "true",
        "analytics_switches_link_pulse_enabled" to "true",
        "analytics_switches_kilkaya_enabled" to "true",
        "analytics_switches_google_analytics_enabled" to "true",
        "cdp_development_id" to "standin-cdp-development",
        "cdp_production_id" to "standin-cdp-production",

        "android_version_latest" to "0",
        "android_version_minimum" to "0",
        "android_version_recommended" to "0",
        "eol_enabled" to conditionProcessor.getValue("false", ConditionalValue("vanha_android", "true")),
        "eol_article_url" to "http://localhost:8480/uutiset/art-2000000001.html",

        "audio_sources" to """[
            {"type": "feedPage", "id": "etusivu"},
            {"type": "feedPage", "id": "uusimmat"},
            {"type": "savedArticles", "id": "tallennetut"},
            {"type": "edition", "name": "Näköislehti"}
        ]""",
        "listen_audio_from_notifications" to "true",
        "auto_download_enabled" to "true",
        "auto_download_max_delay" to "10 MINUTES",
        "available_picture_sizes" to "[320, 640, 1280]",
        "default_picture_size" to "640",

        "comments_enabled" to "true",
        "consent_privacy_manager_id" to "100000",
        "consent_refresh_interval" to "1 DAYS",
        "facebook_auth_enabled" to "false",
        "google_auth_enabled" to "false",
        "home_screen_widget_endpoint" to "boa:/boa/feed/uusimmat?start=0&count=10",
        "iap_product_id_digi_monthly" to "digi_kuukausi",
        "orders_enabled" to "true",
        "soft_paywall_enabled" to "true",
        "soft_paywall_display_interval" to "5",

        "onboarding_ad_no_show_period" to "7 DAYS",
        "onboarding_card_display_delay_between_cards" to "1 DAYS",
        "onboarding_card_display_duration" to "5 DAYS",
        "onboarding_location_permission_info_url" to "http://localhost:8480/sivut/sijainti",
        "onboarding_usersessions_before_showing_personal_frontpage_information" to "10",
        "personal_data_randomized_delay_range" to "1 HOURS",
        "personal_data_refresh_interval" to "1 DAYS",

        "setting_url_account_based_targeting_description" to "http://localhost:8480/sivut/tilipohjainen-kohdentaminen",
        "setting_url_app_based_targeting_description" to "http://localhost:8480/sivut/sovelluspohjainen-kohdentaminen",
        "setting_url_customer_service" to "http://localhost:8480/sivut/asiakaspalvelu",
        "setting_url_info_for_advertisers" to "http://localhost:8480/sivut/ilmoittajille",
        "setting_url_personalized_front_page" to "http://localhost:8480/sivut/oma-etusivu",
        "setting_url_privacy_description" to "http://localhost:8480/sivut/tietosuoja",
        "setting_url_privacy_policy" to "http://localhost:8480/sivut/tietosuojaseloste",
        "setting_url_terms_of_use" to "http://localhost:8480/sivut/kayttoehdot",

        "user_session_timeout_default" to "30 MINUTES",
        "user_session_timeout_feed" to "30 MINUTES",
        "user_session_timeout_settings" to "30 MINUTES",
        "user_session_timeout_webview" to "30 MINUTES",
        "user_session_timeout_article" to "2 HOURS",
        "user_session_timeout_edition" to "2 HOURS",
        "user_session_timeout_image_gallery" to "2 HOURS",
        "user_session_timeout_video_player" to "2 HOURS",

        "release_cardV2" to "{}",
        "sticky_cards" to "[]",
        "stock_markets_widget" to """{"pageId": "porssi"}""",

        // The front page comes in two variants, the plain one and the personalized one. Users
        // who have not chosen are split between them; the choice in the settings overrides that.
        "split_tests" to """[
            {"name": "etusivu", "randomIndex": 0, "variants": [
                {"name": "perus", "share": 50},
                {"name": "oma", "share": 50}
            ]}
        ]""",
        "personalized_front_page_setting" to """{
            "enabled": true,
            "splitTestName": "etusivu",
            "optedInVariantName": "oma",
            "optedOutVariantName": "perus"
        }""",

        "default_landing_page_id" to "etusivu",
        "feed_pagesV4" to """[
            {"type": "feed", "id": "etusivu", "name": "Etusivu", "feedType": "frontPage",
             "splitTestVariant": "etusivu.perus", "articleImpressionSource": "etusivu",
             "topBarWidgets": ["weather", "notifications", "savedArticles"],
             "onboardingCardStack": ["notifications", "location", "followTopics", "personal", "landingPage"],
             "url": "boa:/boa/feed/etusivu?start={start}&count={count}"},
            {"type": "feed", "id": "etusivu", "name": "Etusivu", "feedType": "frontPage",
             "splitTestVariant": "etusivu.oma", "articleImpressionSource": "oma-etusivu",
             "sendPersonalizedAnalytics": true,
             "topBarWidgets": ["weather", "notifications", "savedArticles"],
             "onboardingCardStack": ["notifications", "location", "followTopics", "personal", "landingPage"],
             "url": "boa+authenticated:/boa/feed/oma-etusivu?start={start}&count={count}"},
            {"type": "feed", "id": "uusimmat", "name": "Uusimmat", "feedType": "latestNews",
             "articleImpressionSource": "uusimmat",
             "url": "boa:/boa/feed/uusimmat?start={start}&count={count}"},
            {"type": "feed", "id": "sinulle", "name": "Sinulle", "feedType": "personal",
             "sendPersonalizedAnalytics": true,
             "url": "boa+authenticated:/boa/feed/sinulle?start={start}&count={count}"},
            {"type": "feed", "id": "tallennetut", "name": "Tallennetut", "feedType": "savedArticles",
             "url": "boa+authenticated:/boa/user/saved-articles/feed?start={start}&count={count}"},
            {"type": "feed", "id": "seuratut", "name": "Seuratut aiheet", "feedType": "followedTags",
             "url": "boa+authenticated:/boa/user/tags"},
            {"type": "feed", "id": "haku", "name": "Haku", "feedType": "search",
             "url": "boa:/boa/feed/uusimmat?start={start}&count={count}"}
        ]""",
        "feature_pages" to """[
            {"type": "feature", "id": "lehdet", "name": "Lehdet", "featureType": "papers"},
            {"type": "feature", "id": "kirjasto", "name": "Kirjasto", "featureType": "library"},
            {"type": "feature", "id": "podcastit", "name": "Podcastit", "featureType": "podcasts"},
            {"type": "feature", "id": "kuuntele", "name": "Kuuntele", "featureType": "audio"},
            {"type": "feature", "id": "saa", "name": "Sää", "featureType": "weather"},
            {"type": "feature", "id": "ilmoitukset", "name": "Ilmoitukset", "featureType": "notifications"},
            {"type": "feature", "id": "arvostele", "name": "Arvostele sovellus", "featureType": "rating"},
            {"type": "feature", "id": "asetukset", "name": "Asetukset", "featureType": "settings"}
        ]""",
        "webview_pages" to """[
            {"type": "webview", "id": "customer_support", "name": "Asiakaspalvelu",
             "url": "http://localhost:8480/sivut/asiakaspalvelu"}
        ]""",
        "link_pages" to """[
            {"type": "link", "id": "porssi", "name": "Pörssi", "url": "http://localhost:8480/sivut/porssi"}
        ]""",

        "bottom_menu" to """["etusivu", "uusimmat", "lehdet", "kuuntele"]""",
        "icons" to """{
            "etusivu": {"inactive": "http://localhost:8480/ikonit/etusivu.svg", "active": "http://localhost:8480/ikonit/etusivu-valittu.svg"},
            "uusimmat": {"inactive": "http://localhost:8480/ikonit/uusimmat.svg", "active": "http://localhost:8480/ikonit/uusimmat-valittu.svg"},
            "lehdet": {"inactive": "http://localhost:8480/ikonit/lehdet.svg", "active": "http://localhost:8480/ikonit/lehdet-valittu.svg"},
            "kuuntele": {"inactive": "http://localhost:8480/ikonit/kuuntele.svg", "active": "http://localhost:8480/ikonit/kuuntele-valittu.svg"},
            "menu": {"inactive": "http://localhost:8480/ikonit/valikko.svg", "active": "http://localhost:8480/ikonit/valikko-valittu.svg"}
        }""",
        "side_menuV2" to """[
            {"name": "Uutiset", "pages": ["etusivu", "uusimmat", "sinulle", "tallennetut", "seuratut", "haku"]},
            {"name": "Lehdet ja äänet", "pages": ["lehdet", "kirjasto", "podcastit", "kuuntele"]},
            {"name": "Palvelut", "pages": ["saa", "ilmoitukset", "porssi"]},
            {"name": "Asetukset ja tuki", "pages": ["asetukset", "customer_support", "arvostele"]}
        ]""",
    )
}
