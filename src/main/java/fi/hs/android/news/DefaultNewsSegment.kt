/*
 * Supplies pages of feed articles from the database for a feed page, keyed by the page's URL. The
 * URL is cached in pageUrl and refreshed on every URL change, which also triggers load(true).
 * nextPage queries the database with whatever URL is current.
 */
package fi.hs.android.news

import com.fenravo.android.extensions.noOp1
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.database.Database
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.immutableObservable

/**
 * Class representing [RemoteConfig.Page.FeedPage]s displaying articles from the [Database].
 */
internal open class DefaultNewsSegment(
    private val db: Database,
    segmentProvider: SegmentProvider,
    page: Observable<RemoteConfig.Page.FeedPage?>,
    articleSource: ArticleSource.Builder,
    layoutWidth: Int,
    onTeaserClicked: (url: String) -> Unit,
) : PagedNewsSegment(
    segmentProvider,
    page,
    articleSource,
    layoutWidth,
    onTeaserClicked,
    noOp1
) {
    /**
     * Starts from the page's current value and is null when there is no page or URL.
     */
    private var pageUrl = page.value?.url

    private val pageSubscription: Subscription =
        page.map { pageData -> pageData?.url }.onChange { url ->
            pageUrl = url
            // pageUrl is updated before the reload so that later nextPage calls use the new URL.
            load(true)
        }

    /**
     * A null count becomes 50. Without a URL, nextPage returns an immediate NoUrl failure instead
     * of querying.
     */
    override fun nextPage(start: Int, count: Int?): Observable<DbResult<Feed>> =
        pageUrl?.let { url ->
            db.getFeed(boaUrl = url, start = start, count = count ?: 50)
        } ?: immutableObservable(DbResult.Failure.NoUrl)
}
