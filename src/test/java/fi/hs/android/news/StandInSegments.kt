/*
 * Builds a SegmentProvider as a reflective proxy that dispatches on the called member's name: the
 * news, default news, local news and stock ticker factories build real segments over the given
 * Database, Settings and RemoteConfig, with their remaining services answered by default proxies.
 * The proxy passes itself to the segments it creates, so nested segments come from the same
 * provider; any other factory returns an empty ConstantSegment.
 */
package fi.hs.android.news

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fenravo.snap.stock.ticker.StockTickerSegment
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.database.Database
import fi.hs.android.localnews.LocalNewsSegment
import fi.hs.android.recyclerviewsegment.ConstantSegment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy

/**
 * The segments of the news, local news and stock ticker lanes as the app's SegmentProvider makes them, over [db]; the
 * lanes of other modules (tickers, lists, tags, sticky cards) come out empty.
 */
fun standInSegmentProvider(context: Context, db: Database, settings: Settings, remoteConfig: Observable<RemoteConfig>): SegmentProvider {
    // Reports no CDP segments: an empty set, and an empty string when formatted.
    val noCdpSegments = object : CdpSegments {
        override val observable: Observable<Set<String>> = immutableObservable(emptySet())
        override fun cdpSegmentsToString(allowedCdpSegments: Set<String>) = ""
    }
    // getUrl wraps its string unchanged in a FinalUrl; equality and hashing go by identity, and
    // any other member answers the string "UrlUtils".
    val urlUtils = Proxy.newProxyInstance(StandInFeeds::class.java.classLoader, arrayOf(UrlUtils::class.java)) { proxy, method, args ->
        when (method.name) {
            "getUrl" -> FinalUrl(args[0] as String)
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> "UrlUtils"
        }
    } as UrlUtils
    // The edition cover shows its issue as not loaded
    val issueLayouts = object : IssueLayoutData.Factory {
        // Progress stays at "0%" and the status at NOT_LOADING; the two lambdas do nothing and
        // report false.
        override fun create(issue: fi.hs.android.common.api.model.Issue, multiProductLane: Boolean) = IssueLayoutData.create(issue,
            ObservableField(IssueLayoutData.Status.NOT_LOADING), ObservableField("0%"), ObservableInt(), {}, { false }, multiProductLane)
    }
    // lateinit lets the handler refer to the proxy it belongs to; it is set before any member can
    // be called.
    lateinit var provider: SegmentProvider
    // Arguments are cast by position per factory. createNewsSegment reads remoteConfig.value once,
    // at creation, so a segment keeps the config current then; createLocalNewsSegment takes its
    // page from args[0] but its source, Int, LocalNewsBox and callback from args[1] to args[4].
    provider = Proxy.newProxyInstance(StandInFeeds::class.java.classLoader, arrayOf(SegmentProvider::class.java)) { proxy, method, args ->
        @Suppress("UNCHECKED_CAST")
        when (method.name) {
            "createNewsSegment" -> NewsSegment(fake(), fake(), fake(), fake(), fake(), issueLayouts, fake(), fake(), provider, context,
                (args[0] as Observable<Feed>).map { NewsSegment.SegmentData(it) }, args[1] as Observable<out RemoteConfig.Page?>,
                args[2] as ArticleSource.Builder, args[3] as Int, true, args[4] as (String) -> Unit, {}, false, remoteConfig.value)
            "createDefaultNewsSegment" -> DefaultNewsSegment(db, provider, args[0] as Observable<RemoteConfig.Page.FeedPage?>,
                args[1] as ArticleSource.Builder, args[2] as Int, args[3] as (String) -> Unit)
            "createLocalNewsSegment" -> LocalNewsSegment(fake(), fake(), db, fake(), noCdpSegments, fake(), fake(), fake(), settings,
                args[1] as ArticleSource.Builder, args[2] as Int, args[3] as LocalNewsBox, args[0] as RemoteConfig.Page?,
                args[4] as (String) -> Unit, false)
            "createStockTickerSegment" -> StockTickerSegment(db, remoteConfig, urlUtils, args[0] as String, args[1] as Observable<List<StockInstrument>>)
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "SegmentProvider"
            else -> object : ConstantSegment() {
                // An empty init adds no rows, so these lanes show nothing.
                override val init: SegmentTransaction.() -> Unit = {}
            }
        }
    } as SegmentProvider
    return provider
}
