/*
 * Turns an observable news feed into rows and nested segments of a RecyclerView. Each time the
 * observed SegmentData changes, `update` walks the feed's lane items in order. Each item either
 * adds a child segment built by SegmentProvider or adds delegate/data pairs directly. A teaser
 * expands into a head row, its own row, a divider and row for each renderable sublink, and a tail
 * row. A new AdProviderWrapper is created on every update and shared by that update's ad segments.
 * It is loaded when the segment attaches to a RecyclerView and destroyed on detach or on the next
 * update.
 */
package fi.hs.android.news

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import fi.hs.android.common.assertExhaustive
import fi.hs.android.common.themeRes
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Ad
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.ArticleBase
import fi.hs.android.common.api.model.EditionCover
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.FollowedTags
import fi.hs.android.common.api.model.LaneItem
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockTicker
import fi.hs.android.common.api.model.SuggestedTags
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.model.Tickers
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.loadable
import fi.hs.android.common.newspage.NewsElementData
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * The Loadable behaviour is delegated to `loadable(load)`, so loading requests go to the `load`
 * callback passed in here.
 */
@Suppress("SameParameterValue")
class NewsSegment(
    adFactoryProvider: AdFactoryProvider,
    analytics: Analytics,
    componentProvider: ComponentProvider,
    dialogProvider: DialogProvider,
    safeLoginManager: SafeLoginManager,
    issueLayoutDatafactory: IssueLayoutData.Factory,
    private val safe: Safe,
    savedArticlesService: SavedArticlesService,
    segmentProvider: SegmentProvider,
    context: Context,
    override val observable: Observable<SegmentData>,
    page: Observable<out Page?>,
    articleSource: ArticleSource.Builder,
    layoutWidth: Int,
    isPhone: Boolean,
    onTeaserClicked: (sourceId: String) -> Unit,
    load: (Boolean) -> Unit,
    xtraLargeSupported: Boolean,
    remoteConfig: RemoteConfig,
) : Segment<NewsSegment.SegmentData>(), Loadable by loadable(load) {

    /**
     * This is null before the first update and after detaching, so the lifecycle callbacks do
     * nothing with ads in those states.
     */
    private var adProvider: AdProviderWrapper? = null

    /**
     * `articleIds` holds the ids of top-level Teasers only, not their sublinks, and every row's
     * Data gets this same list. The previous ad provider is destroyed before it is replaced, so
     * only one wrapper is alive per update.
     */
    override val update: Segment.SegmentTransaction.(data: SegmentData) -> Unit = { segmentData ->
        val articleIds = segmentData.laneItems.filter { it is Teaser }.map { ArticleId((it as Teaser).id) }

        adProvider?.destroy()
        adProvider = AdProviderWrapper(remoteConfig.ads.maximumPlacementsInRequest.toInt()) {
            // This factory lambda goes to the wrapper together with the remote-config cap on
            // placements per request, which is narrowed to Int. Ad margin and width come from the
            // context.
            adFactoryProvider.createAdProvider(context.newsAdMargin, context.newsAdWidth)
        }

        segmentData.laneItems.forEach {
            // `when` is used here as an expression so that `assertExhaustive()` makes every
            // LaneItem subtype be handled. Branches that add nothing evaluate to null.
            when (it) {
                is TeaserList -> when (it.listTemplate) {
                    // Every list template calls its own provider method with the same arguments.
                    // The result is added only when it is non-null.
                    TeaserList.ListTemplate.NUMBERED -> segmentProvider.createNumberedListNewsSegment(
                        it,
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        onTeaserClicked
                    )

                    TeaserList.ListTemplate.TIMESTAMP -> segmentProvider.createTimestampListNewsSegment(
                        it,
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        onTeaserClicked
                    )

                    TeaserList.ListTemplate.GENERIC -> segmentProvider.createGenericListNewsSegment(
                        it,
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        onTeaserClicked
                    )

                    TeaserList.ListTemplate.TEASER -> segmentProvider.createTeaserListSegment(
                        it,
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        onTeaserClicked
                    )

                    TeaserList.ListTemplate.GENERIC_PICTURES -> segmentProvider.createGenericPictuesListNewsSegment(
                        it,
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        onTeaserClicked
                    )

                    // An UNKNOWN template yields null, so the `?.let` skips `addSegment` and the
                    // list is left out of the feed.
                    TeaserList.ListTemplate.UNKNOWN -> null
                }?.let { listSegment -> addSegment(listSegment) }

                is SuggestedTags -> addSegment(
                    segmentProvider.createSuggestedThemesSegment(it.title, it.url)
                )

                is FollowedTags -> addSegment(
                    segmentProvider.createPersonalThemesSegment(it.title, it.url)
                )

                is Tickers -> addSegment(
                    segmentProvider.createTickersSegment(
                        segmentData.feed,
                        it,
                        articleSource.toSingleArticlePlaylist(),
                        onTeaserClicked
                    )
                )

                is LocalNewsBox -> addSegment(
                    segmentProvider.createLocalNewsSegment(
                        page.value,
                        articleSource.toSingleArticlePlaylist(),
                        layoutWidth,
                        it,
                        onTeaserClicked
                    )
                )

                // Only ads targeted at the current device class are shown
                is Ad -> if (it.target == if (isPhone) "mobile" else "tablet") {
                    // On a phone, an Ad whose target is "tablet" is skipped. A matching ad is
                    // added only if `createNewsFeedAdSegment` returns a segment, and that segment
                    // draws from the wrapper built in this update.
                    adProvider?.let { provider ->
                        segmentProvider.createNewsFeedAdSegment(
                            it, segmentData.adMetadata, provider.getProvider(), null
                        )?.let { adSegment -> addSegment(adSegment) }
                    }
                } else null

                is Teaser -> {
                    // The head row is keyed by the teaser's hashCode. The tail row below reuses
                    // the same hashCode, which pairs the two ends of the group.
                    add(teaserGroupHeadDelegate(null), it.hashCode())
                    // The delegate for the teaser row depends on `layoutWidth` and
                    // `xtraLargeSupported`, so the same teaser can render differently on different
                    // layouts.
                    add(
                        it.delegate(layoutWidth, xtraLargeSupported), Data(
                            analytics,
                            componentProvider,
                            dialogProvider,
                            safeLoginManager,
                            safe,
                            savedArticlesService,
                            page.value,
                            it,
                            articleIds,
                            articleSource,
                            it.highlight,
                            onTeaserClicked
                        )
                    )
                    // Null links are dropped. A sublink with no delegate for this width adds
                    // neither a divider nor a row, so dividers appear only before rendered
                    // sublinks. For example, with three links where one is null and one has no
                    // delegate, exactly one divider and one sublink row are added.
                    it.links.filterNotNull().forEach { sublink ->
                        sublink.linkDelegate(layoutWidth)?.let { sublinkDelegate ->
                            add(
                                teaserGroupDividerDelegate(it.themeRes),
                                TeaserGroupDividerDelegateData(it.negative, it.highlight)
                            )

                            // The sublink row uses the parent teaser's highlight, not a value of
                            // its own, so sublinks match their group's styling.
                            add(
                                sublinkDelegate, Data(
                                    analytics,
                                    componentProvider,
                                    dialogProvider,
                                    safeLoginManager,
                                    safe,
                                    savedArticlesService,
                                    page.value,
                                    sublink,
                                    articleIds,
                                    articleSource,
                                    it.highlight,
                                    onTeaserClicked
                                )
                            )
                        }
                    }

                    // The tail row closes the group using the teaser's negative flag and the same
                    // hashCode as the head row.
                    add(
                        teaserGroupTailDelegate(null to layoutWidth),
                        TeaserGroupTailDelegateData(it.negative, it.hashCode())
                    )
                }

                is EditionCover -> add(
                    EditionCoverDelegate,
                    EditionCoverDelegate.Data(
                        it, issueLayoutDatafactory.create(it.toEditionData(), false)
                    )
                )

                is StockTicker -> addSegment(
                    segmentProvider.createStockTickerSegment(
                        it.stockDataUrl,
                        immutableObservable(it.stockInstruments)
                    )
                )
            }.assertExhaustive()
        }
    }

    /**
     * Ads are loaded only once the segment is attached. If no update has run yet, the provider is
     * null and nothing loads.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        adProvider?.load()
    }

    /**
     * The provider is cleared after it is destroyed, so a later attach cannot load it. After a
     * reattach, ads stay unloaded until the next update creates a fresh wrapper.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adProvider?.destroy()
        adProvider = null
    }

    /**
     * If the feed or its item list is null, `laneItems` is empty. The update then adds no rows but
     * still replaces the ad provider.
     */
    data class SegmentData(val feed: Feed?) {
        val laneItems: List<LaneItem>
            get() = feed?.items.orEmpty()

        val adMetadata: AdMetadata?
            get() = feed?.adMetadata
    }

    /**
     * Data holds what a single teaser or sublink row needs. The default `sendAnalyticsEvent` sends
     * a "gesture" event, "open_article_from_list", labelled "pageName/section/index". For example,
     * "news", "top" and "3" produce the label "news/top/3".
     */
    class Data(
        analytics: Analytics,
        val componentProvider: ComponentProvider,
        private val dialogProvider: DialogProvider,
        private val safeLoginManager: SafeLoginManager,
        private val safe: Safe,
        private val savedArticlesService: SavedArticlesService,
        val page: Page?,
        override val laneItem: Teaser,
        val articleIds: List<ArticleId>?,
        override val articleSource: ArticleSource.Builder,
        override val highlight: Boolean,
        val onTeaserClicked: (sourceId: String) -> Unit,
        val sendAnalyticsEvent: ((pageName: String, section: String, index: String) -> Unit) = { pageName, section, index ->
            analytics.sendEvent("gesture", "open_article_from_list", "$pageName/$section/$index")
        }
    ) : NewsElementData() {

        // This starts as null, and nothing in this file sets it.
        var ingressWebView: IFrameWebView? = null

        // This value is read from `laneItem` on every access rather than stored.
        override val negative: Boolean?
            get() = laneItem.negative

        // This bundles the dialog, login, safe and saved-article services with the given article.
        // The overload without arguments passes this row's own `laneItem`.
        fun articleInfoData(data: ArticleBase) =
            ArticleInfoData(dialogProvider, safeLoginManager, safe, savedArticlesService, data)

        fun articleInfoData() = articleInfoData(laneItem)
    }
}
