/*
 * Pages through feed results and turns each Feed into a news segment built by the segment
 * provider. Every segment shares the same page, article source, layout width and teaser click
 * handler. Fixed delegates handle the loading rows and the load-more rows.
 */
package fi.hs.android.news

import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.paging.PagedSegment
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

abstract class PagedNewsSegment(private val segmentProvider: SegmentProvider,
                                private val page: Observable<out RemoteConfig.Page?>,
                                private val articleSource: ArticleSource.Builder,
                                private val layoutWidth: Int,
                                private val onTeaserClicked: (String) -> Unit,
                                private val load: (force: Boolean) -> Unit
) : PagedSegment<Feed>() {

    override val loadMoreDelegate: BindingDelegate<PagedSegment.LoadMoreDelegateData, *> = LoadMoreDelegate

    override val loadingDelegate: BindingDelegate<Any, *> = LoadingDelegate

    /**
     * Each Feed is wrapped in an immutable observable, so each created segment keeps its value.
     * Segments are added in the order the results arrive.
     */
    override fun Segment.SegmentTransaction.addResults(results: List<Feed>) {
        results.map {
            segmentProvider.createNewsSegment(
                    observable = it.immutableObservable(),
                    page = page,
                    articleSource = articleSource,
                    layoutWidth = layoutWidth,
                    onTeaserClicked = onTeaserClicked
            )
        }.forEach { addSegment(it) }
    }

    /**
     * The base class's load runs first. Then the supplied callback runs with the same force flag.
     */
    override fun load(force: Boolean) {
        super.load(force)
        load.invoke(force)
    }
}
