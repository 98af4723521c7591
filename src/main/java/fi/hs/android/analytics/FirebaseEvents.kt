/*
 * Builds bundles of page and user attributes and logs them to Firebase Analytics as "eventInfo" or
 * "openScreen" events. Dependencies are injected lazily from the Koin scope, while the application
 * context is taken when the object is built. Each send call reads the orientation and rebuilds the
 * segment strings at that moment, filtered by the current remote config. It then passes every pair
 * through putStrings, which drops the null ones.
 */
package fi.hs.android.analytics

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravo.android.extensions.takeUnlessBlank

import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.getOrientation

import info.ljungqvist.yaol.Observable

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

class FirebaseEvents(scope: Scope) {
    /**
     * Resolved from the scope on first access rather than at construction.
     */
    private val firebaseAnalytics: FirebaseAnalytics by scope.inject()
    private val kruxSegments: KruxSegments by scope.inject()
    private val cdpSegments: CdpSegments by scope.inject()
    /**
     * Read on every send, so a remote config update changes the allowed segments for the next
     * event.
     */
    private val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()
    private val context: Application = scope.androidApplication()

    /**
     * The user's CDP segments that are allowed by the remote config, comma separated.
     */
    private val userCdpSegments: String
        get() = cdpSegments.observable.value
            .intersect(remoteConfigComponent.value.allowedCdpSegments)
            .joinToString(separator = ",")

    /**
     * Keeps only the segments that the remote config allows, e.g. user {a,b,c} and allowed {b,c,d}
     * give "b,c". A null observable yields "", and since that is not null the key is still put.
     */
    private val userKruxSegments: String
        get() = kruxSegments
            .observable
            ?.value
            ?.intersect(remoteConfigComponent.value.allowedKruxSegments)
            ?.joinToString(separator = ",")
            ?: ""

    /**
     * Null label or pageID leaves that key out of the bundle. Unlike the content views, this event
     * also carries the CDP segments.
     */
    fun sendEvent(
        category: String,
        action: String,
        label: String?,
        pageID: String?,
    ) {
        val bundle =
            Bundle().putStrings(
                EventKey.PAGE_PAGE_ID to pageID,
                EventKey.PAGE_ORIENTATION to context.getOrientation().toString().takeUnlessBlank(),
                EventKey.EVENT_CATEGORY to category,
                EventKey.EVENT_ACTION to action,
                EventKey.EVENT_LABEL to label,
                EventKey.USER_KRUX_SEGMENTS to userKruxSegments,
                EventKey.USER_CDP_SEGMENTS to userCdpSegments,
            )

        firebaseAnalytics.logEvent("eventInfo", bundle)
    }

    /**
     * Nullable id, date and length are turned into strings only when present, so missing ones are
     * skipped.
     */
    fun sendContentView(
        isArticle: Boolean,
        analyticsMetadata: AnalyticsMetadata,
        articleSource: ArticleSource? = null,
    ) {
        logger.debug {
            "sendContentView(isArticle: $isArticle, analyticsMetadata: $analyticsMetadata, articleSource: $articleSource)"
        }
        val bundle =
            Bundle().putStrings(
                EventKey.PAGE_PAGE_ID to analyticsMetadata.pageId?.toString(),
                EventKey.PAGE_PUBLISHED_DATE to analyticsMetadata.publishedDate?.toString(),
                EventKey.PAGE_PAGE_NAME to analyticsMetadata.analyticsUrl(isArticle),
                EventKey.PAGE_PAGE_TITLE to analyticsMetadata.pageTitle,
                EventKey.PAGE_FULL_CATEGORY to analyticsMetadata.fullCategory,
                EventKey.PAGE_CATEGORY to analyticsMetadata.category,
                EventKey.PAGE_THEME_TAGS to analyticsMetadata.themeTags,
                EventKey.PAGE_AUTHOR to analyticsMetadata.author,
                EventKey.PAGE_CONTENT_LENGTH to analyticsMetadata.contentLength?.toString(),
                EventKey.PAGE_PAGE_TYPE to analyticsMetadata.pageType,
                // The source is only reported for articles opened from a notification
                EventKey.PAGE_SOURCE to articleSource?.source.takeIf { articleSource?.fromNotification == true },
                EventKey.PAGE_ORIENTATION to context.getOrientation().toString().takeUnlessBlank(),
                EventKey.PAGE_PAYWALL_STATUS to analyticsMetadata.paywallStatus,
                EventKey.USER_KRUX_SEGMENTS to userKruxSegments,
            )

        firebaseAnalytics.logEvent("openScreen", bundle)
    }

    /**
     * Logs only the page name, with no orientation or segments.
     */
    fun sendContentView(screenName: String) {
        logger.debug { "sendContentView(screen: $screenName)" }
        val bundle =
            Bundle().apply {
                putString(EventKey.PAGE_PAGE_NAME.key, screenName)
            }
        firebaseAnalytics.logEvent("openScreen", bundle)
    }
}
