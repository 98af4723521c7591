/*
 * Records personalization analytics. Article views become GET requests to a URL chosen from remote
 * config and filled with placeholder parameters, while impression tracking is handed to a builder
 * that receives this engine and its dependencies. Dependencies are taken from the Koin scope, and
 * remote config and the impressions URL are read through Observable delegates. Requests are forced
 * to the network, bypassing the HTTP cache.
 */
package fi.hs.android.analytics.personalization

import android.content.Context
import com.fenravo.android.extensions.logv
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.ImpressionsDataBuilder
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.pageParams
import fi.hs.android.common.api.network.send
import fi.hs.android.common.profileIdOrAnonymousProfileId
import info.ljungqvist.yaol.Observable
import okhttp3.CacheControl
import okhttp3.Request
import org.koin.core.scope.Scope

class PersonalizationAnalyticsEngine(scope: Scope) : PersonalizationAnalytics {
    /**
     * Koin's inject is lazy, so each dependency is resolved from the scope on its first access,
     * not when the engine is constructed.
     */
    val garlerenHelper: GarlerenHelper by scope.inject()
    val moshi: Moshi by scope.inject()
    val network: Network by scope.inject()
    val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()
    val urlUtils: UrlUtils by scope.inject()
    val safe: Safe by scope.inject()
    val visitId: VisitId by scope.inject()

    /**
     * Delegating to the observable means each read returns its current config, not one captured at
     * construction.
     */
    val remoteConfig: RemoteConfig by remoteConfigComponent

    /**
     * The selector picks the article-view URL from the userAnalytics config, and params carry the
     * placeholder values for it.
     */
    fun articleUrl(params: Set<Pair<String, String>>): FinalUrl = urlUtils.getUrl(params) {
        it.userAnalytics.article
    }

    internal val impressionsUrl: FinalUrl by urlUtils.getUrlObservable { it.userAnalytics.impressions }

    override fun articleView(
        context: Context, visibilityTimeInSeconds: Long,
        articleId: String,
        sectionId: Long?,
        hasAccessToArticle: Boolean,
        source: ArticleSource
    ) {
        // Short views are dropped: 4 seconds sends nothing, while 5 or more sends one request.
        if (visibilityTimeInSeconds >= 5) {
            context.apply {
                // An empty subscription set is turned into null so {b} is left out instead of
                // being sent as an empty string; two subscriptions are sent comma-joined.
                send(
                    articleUrl(
                        pageParams(
                            *listOf(
                                "{brd}" to analyticsBrand,
                                "{p}" to profileIdOrAnonymousProfileId(safe),
                                "{a}" to articleId,
                                "{s}" to sectionId,
                                "{o}" to source.personalizationAnalyticsSource,
                                "{i}" to source.fromImpression,
                                "{t}" to getDeviceTime(),
                                "{r}" to hasAccessToArticle,
                                "{d}" to "android",
                                "{m}" to garlerenHelper.countyCode,
                                "{k}" to garlerenHelper.cityCode,
                                "{l}" to safe.isLoggedIn,
                                "{g}" to remoteConfig.splitTestVariantName(source),
                                "{b}" to safe.subscriptions().ifEmpty { null }?.joinToString(","),
                                "{sz}" to viewportSize(),
                                "{ty}" to source.peAnalyticsMetadata?.type,
                                "{po}" to source.peAnalyticsMetadata?.position,
                                "{pt}" to source.peAnalyticsMetadata?.positionType,
                                "{pg}" to source.peAnalyticsMetadata?.positionInGroup,
                                "{vi}" to visitId.value
                            )
                                // Parameters without a value are left out
                                .mapNotNull { (key, value) -> value?.let { key to it } }
                                .logv(logger) { "sending articleView $it" }
                                .toTypedArray()
                        )
                    )
                )
            }
        }
    }

    override fun impressionDataBuilder(
        context: Context,
        source: String,
        testGroup: String?
    ): ImpressionsDataBuilder {
        // A fresh builder is returned on each call, and the profile id is passed as a lambda so it
        // is evaluated only when the builder invokes it.
        return ImpressionsData.Builder(
            garlerenHelper,
            moshi,
            network,
            this,
            safe,
            context,
            source,
            testGroup,
            visitId,
            { context.profileIdOrAnonymousProfileId(safe) }
        )
    }

    /**
     * FORCE_NETWORK keeps the response from being served from cache, so repeated identical events
     * each go out as a request.
     */
    fun send(url: FinalUrl) {
        Request.Builder().finalUrl(url).get().cacheControl(CacheControl.FORCE_NETWORK).build()
            .send(network)
    }
}
