/*
 * Holds the app's remote configuration as a Gson-mapped data class: each property is bound to a
 * snake_case JSON key through @SerializedName, so Kotlin names can change freely but the key
 * strings must match the server payload. It gathers the content and book URLs, prefix URLs for
 * albums, playlists, podcasts and compositions, sync and recommendation endpoints, help and legal
 * links, an alert, key and iv strings, and an analytics configuration block. Gson reads the
 * URL-typed fields from JSON strings with its built-in URL adapter, so a malformed URL fails
 * parsing of the whole object.
 */
package fi.selbenix.common.appconfig

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.analytics.http.HttpAnalyticsConfiguration
import java.net.URL

/**
 * Stops Java callers from seeing the List<String> properties as wildcard types such as List<?
 * extends String>. When Gson builds this object reflectively instead of through the constructor, a
 * missing key can leave one of the non-null properties, such as appContentUrl or bookPrefixUrl,
 * null despite its Kotlin type. Treat the nullable properties as optional keys that callers must
 * check before use.
 */
@JvmSuppressWildcards
data class Appconfig(
    @SerializedName("server_name") val serverName: String?,
    @SerializedName("dist_api_version") val distApiVersion: Int,
    @SerializedName("app_content_url") val appContentUrl: URL,
    @SerializedName("app_content_slim_url") val appContentSlimUrl: URL?,
    @SerializedName("app_content_compositions") val appContentCompositions: List<String>,
    @SerializedName("book_prefix_url") val bookPrefixUrl: URL,
    @SerializedName("book_access_prefix_url") val bookAccessPrefixUrl: URL?,
    @SerializedName("album_prefix_url") val albumPrefixUrl: URL?,
    @SerializedName("album_access_prefix_url") val albumAccessPrefixUrl: URL?,
    @SerializedName("playlist_prefix_url") val playlistPrefixUrl: URL?,
    @SerializedName("podcast_prefix_url") val podcastPrefixUrl: URL?,

    @SerializedName("alert") val alert: AlertDescription?,
    @SerializedName("epaper_ad_placement_mode") val epaperAdPlacementMode: String?,
    @SerializedName("richie_app_id") val richieAppId: String?,

    @SerializedName("key") val key: String?,
    @SerializedName("iv") val iv: String?,
    @SerializedName("editions_issue_metadata_url") val editionsIssueMetadataUrl: URL?,
    @SerializedName("ratings_prefix_url") val ratingsPrefixUrl: URL?,
    @SerializedName("editions_issue_list_url") val editionsIssueListUrl: URL?,
    @SerializedName("reading_list_sync_url") val readingListSyncUrl: URL?,
    @SerializedName("editions_enable_crosswords") val enableCrosswords: Boolean?,
    @SerializedName("reading_position_sync_url") val readingPositionSyncUrl: URL?,
    @SerializedName("read_books_list_sync_url") val readBooksListSyncUrl: URL?,
    @SerializedName("customer_recommendations_url") val customerRecommendationUrl: URL?,
    @SerializedName("product_recommendations_url") val productRecommendationUrl: URL?,
    @SerializedName("playlists_sync_url") val playlistsSyncUrl: URL?,
    @SerializedName("track_metadata_url") val trackMetadataUrl: URL?,
    @SerializedName("editions_issue_list_url_template")
    val editionsIssueListUrlTemplate: String?,
    @SerializedName("editions_orgs") val editionsOrgs: List<String>?,
    @SerializedName("disable_network_error_reporting")
    val isNetworkErrorReportingDisabled: Boolean?,
    @SerializedName("composition_prefix_url") val compositionPrefixUrl: URL?,
    @SerializedName("entitlements_worker_url") val entitlementsWorkerUrl: URL?,
    @SerializedName("privacy_policy_url") val privacyPolicyUrl: URL?,
    @SerializedName("terms_of_use_url") val termsOfUseUrl: URL?,
    @SerializedName("feedback_url") val feedbackUrl: URL?,
    @SerializedName("web_forgot_password_url") val forgotPasswordUrl: URL?,
    @SerializedName("manage_account_url") val manageAccountUrl: URL?,
    @SerializedName("faq_url") val faqUrl: URL?,
    @SerializedName("emailverify_prefix_url") val emailverifyPrefixUrl: URL?,
    @SerializedName("access_token_verify_url") val accessTokenVerifyUrl: URL?,
    @SerializedName("contact_url") val contactUrl: URL?,
    @SerializedName("analytics_configuration") val analyticsConfig: HttpAnalyticsConfiguration?,
) {

}
