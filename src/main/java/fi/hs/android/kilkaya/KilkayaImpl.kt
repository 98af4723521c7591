/*
 * Sends page-view tracking requests. It builds a set of query parameters from AnalyticsMetadata, a
 * per-install UUID kept in preferences and string resources, turns them into a URL on the
 * configured endpoint, and fires an asynchronous request whose result is only logged. A
 * new-session flag starts true and is set true again by startNewKilkayaSession. It is cleared
 * after every request, so only the first page view after a start sends ns=1. When tracking is off,
 * the companion's create returns an implementation that does nothing.
 */
package fi.hs.android.kilkaya

import android.app.Application
import fi.hs.android.common.R
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.async
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.pageParamsOfNotNull
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.common.network.network
import info.ljungqvist.yaol.android.preferences.createObservablePreferenceFactory
import java.util.Locale
import java.util.UUID
import mu.KotlinLogging
import okhttp3.Request
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

class KilkayaImpl(scope: Scope, private val client: NetworkClient, private val urlUtils: UrlUtils) : Kilkaya {

    companion object {

        private val logger = KotlinLogging.logger { }

        /**
         * Maps paywallStatus to one of three labels: the four listed statuses give "hard",
         * "metered" stays "metered", and any other value falls through to "open".
         */
        fun AnalyticsMetadata.getPaywall(): String =
            when (paywallStatus) {
                "paid", "archived-paid", "authenticated", "paid-no-indicator" -> "hard"
                "metered" -> "metered"
                else -> "open"
            }

        /**
         * The five listed page types are lowercased with the default locale, so "Frontpage"
         * becomes "frontpage". "Tag" is reported as "section" and every other type as "other".
         */
        fun AnalyticsMetadata.getKilkayaPageType(): String =
            when (pageType) {
                "Frontpage", "Article", "Facsimile", "Advertorial", "Section" -> pageType.lowercase(Locale.getDefault())
                "Tag" -> "section"
                else -> "other"
            }

        // in a way this is a factory
        fun create(scope: Scope, enabled: Boolean, client: NetworkClient, urlUtils: UrlUtils): Kilkaya {
            return if (enabled) {
                KilkayaImpl(scope, client, urlUtils)
            } else {
                // Both methods are empty, so callers can send events without checking whether
                // tracking is enabled.
                object : Kilkaya {
                    override fun startNewKilkayaSession(): Unit {}
                    override fun sendPageViewEvent(metadata: AnalyticsMetadata?, referrer: String?, imageUrl: String?): Unit {}
                }
            }
        }

    }

    /**
     * The application comes from the Koin scope, and the resource strings below are read once, at
     * construction.
     */
    private val context: Application = scope.androidApplication()
    private val kilkayaId = context.getString(R.string.kilkaya_id)
    private val endpoint = context.getString(R.string.kilkaya_endpoint)
    private val baseUrl = "https://$endpoint"
    /**
     * Starts true, so the first request made by a new instance is flagged as a new session.
     */
    private var isNewSession = true

    private val uuidObservable = createObservablePreferenceFactory(context, "kilkaya")
        .stringPreference("KILKAYA_UUID") {
            // Supplies a random UUID as the value when nothing is stored under the key.
            UUID.randomUUID().toString()
        }

    /* Initialized uuid for current installation if it's not already done */
    val uuid: String by uuidObservable

    init {
        logger.debug { "kilkaya_uuid: ${uuidObservable.value}" }
    }

    override fun startNewKilkayaSession() {
        isNewSession = true
    }

    override fun sendPageViewEvent(metadata: AnalyticsMetadata?, referrer: String?, imageUrl: String?) {
        performRequest(createPageViewParams(metadata = metadata, referrer = referrer, imageUrl = imageUrl))
    }

    /**
     * The request runs asynchronously and the flag is cleared as soon as the request is started,
     * not on success, so a failed request still uses up the new-session flag.
     */
    fun performRequest(params: Set<Pair<String, String>>) {
        val trackingUrl = urlUtils.getUrl(baseUrl, params)
        Request.Builder().finalUrl(trackingUrl).build()
            .async(network(client)) { result ->
                when (result) {
                    is Network.Result.Response.Success -> logger.debug { "Kilkaya success=$result" }
                    else -> logger.debug { "Kilkaya fail=$result" }
                }
            }
        isNewSession = false
    }

    /**
     * The common and page-view pairs are joined by set union. Nullable values such as referrer or
     * author pass through pageParamsOfNotNull, whose result holds only non-null strings.
     */
    fun createPageViewParams(metadata: AnalyticsMetadata?, referrer: String?, imageUrl: String?): Set<Pair<String, String>> =
        createCommonPageParams(metadata = metadata) + pageParamsOfNotNull(
            "l" to "p",
            "r" to referrer?.replace(", ", "|"), // ", " separators become "|"
            "pig" to imageUrl,
            "par" to metadata?.author,
            "pw" to metadata?.getPaywall(),
            "_h" to "pageView"
        )


    /**
     * ns is read from isNewSession when this is called. sendPageViewEvent therefore builds the
     * parameters before performRequest clears the flag, and reversing that order would always send
     * 0.
     */
    fun createCommonPageParams(metadata: AnalyticsMetadata?): Set<Pair<String, String>> =
        pageParamsOfNotNull(
            "uid" to uuid,
            "ns" to when (isNewSession) {
                true -> 1
                else -> 0
            },
            "i" to kilkayaId,
            "u" to metadata?.fullUrl,
            "c" to "mobile_android_app",
            "psn" to metadata?.category,
            "ptl" to metadata?.pageTitle,
            "ptp" to metadata?.getKilkayaPageType(),
            "_s" to context.getString(R.string.kilkaya_appId)
        )

}
