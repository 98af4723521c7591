/*
 * Lists fixed analytics keys, each constant carrying its exact text in key: three event keys in
 * camelCase, fifteen prefixed page_ and two prefixed user_.
 */
package fi.hs.android.analytics

/**
 * name() and key differ (EVENT_ACTION versus eventAction), so code that writes parameters must use
 * key.
 */
enum class EventKey(val key: String) {
    EVENT_ACTION("eventAction"),
    EVENT_CATEGORY("eventCategory"),
    EVENT_LABEL("eventLabel"),
    PAGE_AUTHOR("page_author"),
    PAGE_CATEGORY("page_category"),
    PAGE_CONTENT_LENGTH("page_contentLength"),
    PAGE_FULL_CATEGORY("page_fullCategory"),
    PAGE_ORIENTATION("page_orientation"),
    PAGE_PAGE_ID("page_pageID"),
    PAGE_PAGE_NAME("page_pageName"),
    PAGE_PAGE_TITLE("page_pageTitle"),
    PAGE_PAGE_TYPE("page_pageType"),
    PAGE_PAGE_VARIANT("page_pageVariant"),
    PAGE_PAYWALL_STATUS("page_paywallStatus"),
    PAGE_PUBLISHED_DATE("page_publishedDate"),
    PAGE_SOURCE("page_source"),
    /**
     * The key text is all lowercase here, unlike the camelCase of the other page_ keys.
     */
    PAGE_THEME_TAGS("page_themetags"),
    PAGE_TMSEC("page_tmsec"),
    USER_KRUX_SEGMENTS("user_kruxSegments"),
    USER_CDP_SEGMENTS("user_cdpSegments")
}
