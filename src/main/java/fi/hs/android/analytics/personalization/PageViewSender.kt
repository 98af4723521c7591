/*
 * Reports page views for personalization analytics. Each public method builds a PageView, either
 * from an article or from a section's analytics metadata, and adds shared user, device, location,
 * split-test and consent data. It then passes the PageView to send, which turns it into JSON with
 * a Moshi adapter and POSTs it to the page-view URL. Every collaborator is resolved from the Koin
 * scope given at construction, and no other state is kept between calls.
 */
package fi.hs.android.analytics.personalization

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import fi.hs.android.analytics.analyticsUrl
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.MEDIA_TYPE_JSON
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.send as sendRequest
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.profileIdOrAnonymousProfileId
import info.ljungqvist.yaol.Observable
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.scope.Scope
import com.fenravo.android.extensions.logv

/**
 * The scope must be able to provide every injected type below. Moshi is resolved during
 * construction because pageViewAdapter is built eagerly; the other types are resolved on first
 * use.
 */
class PageViewSender(scope: Scope) {

    private val consents: Consents by scope.inject()
    private val garlerenHelper: GarlerenHelper by scope.inject()
    private val moshi: Moshi by scope.inject()
    private val network: Network by scope.inject()
    private val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()
    private val safe: Safe by scope.inject()
    private val urlUtils: UrlUtils by scope.inject()
    private val visitId: VisitId by scope.inject()
    /**
     * Each access goes through the observable's property delegate rather than a copy taken at
     * construction.
     */
    private val remoteConfig: RemoteConfig by remoteConfigComponent

    /**
     * Read through the URL observable, picking the userAnalytics pageview entry.
     */
    private val pageViewUrl: FinalUrl by urlUtils.getUrlObservable { it.userAnalytics.pageview }
    private val pageViewAdapter: JsonAdapter<PageView> = moshi.adapter(PageView::class.java)

    fun sendArticlePageView(
        context: Context,
        article: Article,
        hasAccessToArticle: Boolean,
        source: ArticleSource
    ) {
        // A non-numeric article id becomes null through toLongOrNull, and a missing referrer is
        // sent as an empty string. An empty subscription list is sent as null, and tagId is always
        // null for articles.
        val pageView = PageView(
            brand = context.analyticsBrand,
            profileId = context.profileIdOrAnonymousProfileId(safe),
            source = source.personalizationAnalyticsSource,
            platform = "android",
            deviceTime = getDeviceTime(),
            articleId = article.id.toLongOrNull(),
            nodeId = article.sectionId,
            tagId = null,
            url = article.analyticsMetadata.analyticsUrl(true),
            hasAccessToArticle = hasAccessToArticle,
            referrer = source.referrer.orEmpty(),
            resourceType = article.analyticsMetadata.pageType,
            county = garlerenHelper.countyCode,
            city = garlerenHelper.cityCode,
            testGroup = remoteConfig.splitTestVariantName(source),
            subscriptions = safe.subscriptions().ifEmpty { null },
            loggedIn = safe.isLoggedIn,
            viewportSize = context.viewportSize(),
            visitId = visitId.value,
            consent = consentList(consents)
        )

        send(pageView)
    }

    fun fromSectionView(
        context: Context,
        analyticsMetadata: AnalyticsMetadata,
        page: RemoteConfig.Page?
    ) {
        // Section views have no article, so articleId and hasAccessToArticle are null, the source
        // is fixed to "other" and the referrer is empty. The split-test variant is null when page
        // is null. Subscriptions are passed as they are, without the empty-to-null step used for
        // articles.
        val pageView = PageView(
            brand = context.analyticsBrand,
            profileId = context.profileIdOrAnonymousProfileId(safe),
            source = "other",
            platform = "android",
            deviceTime = getDeviceTime(),
            articleId = null,
            nodeId = analyticsMetadata.nodeId,
            tagId = analyticsMetadata.tagId,
            url = analyticsMetadata.analyticsUrl(true),
            hasAccessToArticle = null,
            referrer = "",
            resourceType = analyticsMetadata.pageType,
            county = garlerenHelper.countyCode,
            city = garlerenHelper.cityCode,
            testGroup = remoteConfig.splitTests.getSplitTestVariantName(page?.splitTestVariant),
            subscriptions = safe.subscriptions(),
            loggedIn = safe.isLoggedIn,
            viewportSize = context.viewportSize(),
            visitId = visitId.value,
            consent = consentList(consents)
        )

        send(pageView)
    }

    /**
     * Both callers ignore the returned Network value.
     */
    private fun send(pageView: PageView): Network {
        // The JSON string is passed through logv with the file-level logger before it becomes the
        // request body.
        val json = pageViewAdapter.toJson(pageView).logv(logger) { "PageView JSON: $it" }
        val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
        val request = Request.Builder()
            .post(requestBody)
            .finalUrl(pageViewUrl)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        return request.sendRequest(network)
    }
}
