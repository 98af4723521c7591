/*
 * Holds the text of analytics event names and attribute keys as compile-time constants. Because
 * they are const val, each value is copied into the code that uses it at build time, so a changed
 * value reaches only code rebuilt against it. The exact spelling and case of each value is what
 * gets used, and several values do not mirror their constant names.
 */
package fi.selbenix.common.analytics

public object LibraryEventKeys {

    public const val EVENT_OPENED_ISSUE: String = "Opened issue"

    public const val EVENT_DOWNLOADED_ISSUE_READY_TO_READ: String = "Downloaded issue ready to read"

    public const val EVENT_STOPPED_DOWNLOAD: String = "Stopped download"

    /**
     * This value capitalizes "Issue", while most nearby event names capitalize only their first
     * word.
     */
    public const val EVENT_TAPPED_ISSUE_IN_GRID: String = "Tapped Issue in grid"

    public const val EVENT_DID_UPDATE_LATEST_AVAILABLE_ISSUE: String = "Did update latest available issue"

    public const val EVENT_DID_DELETE_ISSUE_DIR: String = "Did delete issue dir"

    /**
     * These background and foreground values use title case throughout, unlike the session events
     * that follow.
     */
    public const val EVENT_DID_MOVE_TO_BACKGROUND: String = "Did Move To Background"

    public const val EVENT_DID_MOVE_TO_FOREGROUND: String = "Did Move To Foreground"

    public const val EVENT_DID_LAUNCH_TO_FOREGROUND: String = "Did Launch To Foreground"

    public const val EVENT_DID_START_SESSION: String = "Did start session"

    public const val EVENT_DID_RESUME_SESSION: String = "Did resume session"

    public const val EVENT_DID_END_SESSION: String = "Did end session"

    public const val EVENT_DID_OPEN_PAGE_THROUGH_PUSH: String = "Did open page through push"

    public const val EVENT_SIGN_IN_SUCCESSFUL: String = "Sign in successful"

    /**
     * The download and processing events form one sequence, from began through cancelled, resumed,
     * failed and completed.
     */
    public const val EVENT_DOWNLOAD_BEGAN: String = "Download began"

    public const val EVENT_DOWNLOAD_CANCELLED: String = "Download cancelled"

    public const val EVENT_DOWNLOAD_RESUMED: String = "Download resumed"

    public const val EVENT_DOWNLOAD_FAILED: String = "Download failed"

    public const val EVENT_DOWNLOAD_COMPLETED: String = "Download completed"

    public const val EVENT_PROCESSING_RESUMED: String = "Processing resumed"

    public const val EVENT_PROCESSING_COMPLETED: String = "Processing completed"

    /**
     * The slash in this value lets one event cover a stop during either downloading or processing.
     */
    public const val EVENT_DOWNLOAD_PROCESSING_STOPPED: String = "Download/processing stopped"

    public const val EVENT_DOWNLOAD_BUTTON_TOUCHED: String = "Download button touched"

    /**
     * The value reads "Articles swiper", plural, while the constant name is singular.
     */
    public const val EVENT_ARTICLE_SWIPER_DID_NAVIGATE_TO_PAGE: String = "Articles swiper did navigate to page"

    /**
     * Of the purchase events, only this value carries the "IAP" prefix.
     */
    public const val EVENT_PURCHASE_BEGAN: String = "IAP Purchase Began"

    public const val EVENT_RESTORE_BEGAN: String = "Restore Began"

    public const val EVENT_PURCHASE_FAILED: String = "Purchase Failed"

    public const val EVENT_RESTORE_FAILED: String = "Restore Failed"

    public const val EVENT_PURCHASE_CANCELLED: String = "Purchase Cancelled"

    public const val EVENT_PURCHASE_SUCCESSFUL: String = "Purchase Successful"

    public const val EVENT_RESTORE_COMPLETED: String = "Restore Completed"

    public const val EVENT_PURCHASE_OPTIONS_VIEW_DISPLAYED: String = "Purchase Options View Displayed"

    public const val EVENT_PURCHASE_OPTIONS_VIEW_DISMISSED: String = "Purchase Options View Dismissed"

    public const val EVENT_SETTINGS_OPEN: String = "Settings: open"

    public const val EVENT_SETTINGS_LOGIN: String = "Settings: login"

    public const val EVENT_SETTINGS_LOGOUT: String = "Settings: logout"

    /**
     * Attribute keys start here, but a few event names still follow: forgot password,
     * registration, privacy consent and first launch. The EVENT_ or ATTRIBUTE_ prefix, not the
     * position, tells them apart.
     */
    public const val ATTRIBUTE_ORDER_IDENTIFIER: String = "OrderIdentifier"

    public const val ATTRIBUTE_ORIGINAL_PURCHASE_DATE: String = "OriginalPurchaseDate"

    public const val EVENT_FORGOT_PASSWORD: String = "Forgot password request started"

    public const val EVENT_REGISTRATION: String = "Registration request started"

    /**
     * This value and the two consent-dialog values below are split over two lines only because of
     * their length.
     */
    public const val EVENT_SETTINGS_PRIVACY_POLICY_CONSENT_BUTTON_TAPPED: String =
        "Settings: privacy policy consent button tapped"

    public const val EVENT_DID_DISMISS_PRIVACY_POLICY_CONSENT_WITH_ALLOW: String =
        "Did dismiss privacy policy consent dialog with consent"

    public const val EVENT_DID_DISMISS_PRIVACY_POLICY_CONSENT_WITH_DISALLOW: String =
        "Did dismiss privacy policy consent dialog without consent"

    public const val EVENT_FIRST_LAUNCH: String = "First launch"

    public const val ATTRIBUTE_RECEIPT: String = "Receipt"

    public const val ATTRIBUTE_PURCHASE_TYPE: String = "PurchaseType"

    public const val ATTRIBUTE_PURCHASE_TOKEN: String = "PurchaseToken"

    public const val ATTRIBUTE_CURRENCY: String = "Currency"

    public const val ATTRIBUTE_ACCESS_LEVEL: String = "AccessLevel"

    public const val ATTRIBUTE_ALL_ACCESS_SOURCE: String = "AllAccessEntitlementSource"

    public const val ATTRIBUTE_PRICE_GROSS: String = "PriceGross"

    public const val ATTRIBUTE_PRODUCT_TAG: String = "ProductTag"

    public const val ATTRIBUTE_PRODUCT_CATEGORY: String = "ProductCategory"

    public const val ATTRIBUTE_BUNDLE_ID: String = "BundleID"

    public const val ATTRIBUTE_LOCALE: String = "Locale"

    public const val ATTRIBUTE_TIMESTAMP: String = "Timestamp"

    public const val ATTRIBUTE_TIMESTAMP_UTC: String = "TimestampUTC"

    public const val ATTRIBUTE_TIMESTAMP_WITH_TZ: String = "TimestampLocalTZ"

    /**
     * These publisher external-user keys share the "PublisherExternalUser" prefix in their values.
     */
    public const val ATTRIBUTE_PUBLISHER_EXTERNAL_USER_ADDRESS_CITY: String =
        "PublisherExternalUserAddressCity"

    public const val ATTRIBUTE_PUBLISHER_EXTERNAL_USER_PRODUCT_IDENTIFIERS: String =
        "PublisherExternalUserProductIdentifiers"

    public const val ATTRIBUTE_PUBLISHER_EXTERNAL_USER_PRODUCT_IDENTIFIERS_STRING: String =
        "PublisherExternalUserProductIdentifiersString"

    /**
     * The constant name speaks of global attributes, yet its value follows the same publisher
     * external-user pattern as the keys above.
     */
    public const val ATTRIBUTE_GLOBAL_ATTRIBUTES_EXTERNAL_USER_ID: String =
        "PublisherExternalUserId"

    /**
     * These privacy keys hold consent strings and an opt-out flag, each named with its own key.
     */
    public const val ATTRIBUTE_PRIVACY_POLICY_CONSENT: String = "PrivacyPolicyConsentString"

    public const val ATTRIBUTE_US_TC_STRING: String = "USTCString"

    public const val ATTRIBUTE_IAB_TC_STRING: String = "IABTCString"

    public const val ATTRIBUTE_CCPA_OPT_OUT: String = "CCPAOptOut"

    public const val ATTRIBUTE_APP_SET_IDENTIFIER: String = "AppSetIdentifier"

    public const val ATTRIBUTE_APP_INSTALL_IDENTIFIER: String = "AppInstallIdentifier"

    /**
     * The session and event IDs are separate keys, so one session ID can appear on many events.
     */
    public const val ATTRIBUTE_ANALYTICS_SESSION_ID: String = "SessionId"

    public const val ATTRIBUTE_ANALYTICS_EVENT_ID: String = "EventId"

    public const val ATTRIBUTE_URL: String = "URL"

    public const val ATTRIBUTE_ARTICLE_URL: String = "ArticleURL"

    public const val ATTRIBUTE_ARTICLE_ID: String = "ArticleID"

    public const val ATTRIBUTE_ARTICLE_CATEGORY: String = "ArticleCategory"

    public const val ATTRIBUTE_ISSUE_GUID: String = "IssueGuid"

    public const val ATTRIBUTE_ARTICLE_TITLE: String = "ArticleTitle"

    public const val ATTRIBUTE_ANALYTICS_SCREEN_ID: String = "ScreenId"

    public const val ATTRIBUTE_ARTICLE_PATH: String = "ArticlePath"

    public const val ATTRIBUTE_PAGE_VIEW_DURATION: String = "PageViewDuration"

    /**
     * This constant uses the KEY_ prefix instead of ATTRIBUTE_, and its value differs from the
     * page view duration key above.
     */
    public const val KEY_DURATION: String = "Duration"

    public const val ATTRIBUTE_APP_NAME: String = "AppName"

    /**
     * The value is just "Version", not including "App".
     */
    public const val ATTRIBUTE_APP_VERSION: String = "Version"

    public const val ATTRIBUTE_OS_VERSION: String = "OSVersion"

    public const val ATTRIBUTE_DEVICE_MODEL: String = "DeviceModel"

    public const val ATTRIBUTE_DEVICE: String = "Device"

    public const val ATTRIBUTE_PLATFORM: String = "Platform"

    public const val ATTRIBUTE_DEVICE_IDENTIFIER: String = "RichieDeviceIdentifier"

    public const val ATTRIBUTE_USER_TOKEN: String = "UserToken"

    public const val ATTRIBUTE_USER_NAME: String = "Username"

    public const val ATTRIBUTE_USER_IS_SIGNED_IN: String = "UserIsSignedIn"

    public const val ATTRIBUTE_REACHABILITY_TYPE: String = "ReachabilityType"

    public const val ATTRIBUTE_USER_AGENT: String = "UserAgent"

    public const val ATTRIBUTE_IS_ANDROID: String = "IsAndroid"

    public const val ATTRIBUTE_ORIENTATION: String = "Orientation"

    public const val ATTRIBUTE_SDK_VERSION: String = "SDKVersion"

    public const val ATTRIBUTE_FIREBASE_INSTANCE_ID: String = "FirebaseInstanceId"

    /**
     * This is the only value written in lower snake case; all other keys use capitalized words.
     */
    public const val ATTRIBUTE_PREVIOUS_ANALYTICS_DATA: String = "previous_analytics_data"

    /**
     * These two keys describe the issues JSON by its ETag and its size in bytes, and they are the
     * only constants not separated by a blank line.
     */
    public const val ATTRIBUTE_ISSUES_JSON_ETAG: String = "IssuesJsonEtag"
    public const val ATTRIBUTE_ISSUES_JSON_BYTE_SIZE: String = "IssuesJsonByteSize"
}
