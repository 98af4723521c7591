/*
 * Builds a recycler-view segment that lists local news. It loads local news from the database for
 * the chosen area and for the segments that the box and the user's CDP segments have in common. It
 * caps the list at a mutable maximum size, which is also handed to the footer delegate. It then
 * emits a header, a divider and teaser pair per article, an optional footer and a tail row. While
 * attached, it watches whether its rows are on screen and sends a display analytics event after
 * one second of visibility; onDetach cancels that and releases the subscriptions, executor and
 * listener.
 */
package fi.hs.android.localnews

import androidx.recyclerview.widget.RecyclerView

import com.fenravo.android.FenravoUtils
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.extensions.intersects
import com.fenravo.android.extensions.schedule
import com.fenravo.android.extensions.toLowerCaseUs
import com.fenravo.android.time.seconds

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.newspage.AdapterVisibilityListener
import fi.hs.android.database.Database
import fi.hs.android.database.boa.LocalNews
import fi.hs.android.news.ListFooterDelegateData
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.databinding.NewsListFooterBinding
import fi.hs.android.news.delegate
import fi.hs.android.news.listFooterDelegate
import fi.hs.android.news.segment.idCounter
import fi.hs.android.recyclerviewsegment.Delegate
import fi.hs.android.recyclerviewsegment.RecyclerViewBindingAdapterViewHolder
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.SegmentAdapter

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

import kotlin.ranges.until

class LocalNewsSegment(
    private val analytics: Analytics,
    componentProvider: ComponentProvider,
    db: Database,
    dialogProvider: DialogProvider,
    cdpSegments: CdpSegments,
    private val safe: Safe,
    safeLoginManager: SafeLoginManager,
    savedArticlesService: SavedArticlesService,
    private val settings: Settings,
    private val articleSource: ArticleSource.Builder,
    private val layoutWidth: Int,
    localNewsBox: LocalNewsBox,
    page: RemoteConfig.Page?,
    onTeaserClicked: (teaserId: String) -> Unit,
    xtraLargeSupported: Boolean,
) : Segment<LocalNewsSegment.LocalNewsWrapper>() {
    /**
     * Post-increment of the shared counter, so each instance takes the next counter value; it keys
     * both the footer data and the tail row.
     */
    private val id: Int = idCounter++
    private val maxSizeObservable: MutableObservable<Int> = mutableObservable(3)

    // data structure for sending local news header data
    data class HeaderData(
        val componentProvider: ComponentProvider,
        val analytics: Analytics,
        val colorInt: Int,
        val title: String,
        val tag: Tag?,
        val includeLogo: Boolean,
        val availableAreas: List<LocalNewsBox.Area>,
        val settings: Settings,
    )

    /**
     * Queries up to 20 items; the segment filter keeps only user segments also listed in the box,
     * e.g. box {a, b} and user {b, c} give {b}, and it is recomputed whenever the CDP segments
     * change.
     */
    private val localNewsObservable: Observable<LocalNews?> = db.getLocalNews(
        boaUrl = localNewsBox.url,
        localNewsAreaIdObservable = settings.localNewsAreaIdObservable,
        segmentsObservable = cdpSegments.observable.map { segments: Set<String> ->
            localNewsBox.segments intersect segments.toSet()
        },
        amount = 20,
    ).observable()

    /**
     * Delegates to the observable, so reads return its latest value; the delayed display event
     * reads it on the executor thread.
     */
    val localNews by localNewsObservable

    /**
     * Row input for one emission; availableAreas is always the box's area list, whether or not
     * news loaded.
     */
    data class LocalNewsWrapper(val localNews: LocalNews?, val showMoreButton: Boolean, val availableAreas: List<LocalNewsBox.Area>)

    /**
     * Recomputes whenever the news or the max size changes. With 20 articles and maxSize 3,
     * cntToShow is 3, the list is trimmed and the button shows. With 3 articles and maxSize 3, 3 <
     * 3 fails, so the full list shows with no button.
     */
    override val observable: Observable<LocalNewsWrapper> = localNewsObservable.join(maxSizeObservable) { localNews: LocalNews?, maxSize: Int ->
        localNews?.let {
            // null when maxSize is large enough to contain the entire list
            val cntToShow = maxSize.takeIf { it < localNews.articles.size }
            if (cntToShow != null) {
                LocalNewsWrapper(localNews.takeLaneItems(cntToShow), true, localNewsBox.areas)
            } else {
                LocalNewsWrapper(localNews, false, localNewsBox.areas)
            }
        } ?: run {
            // No loaded news still yields a wrapper, but update adds no rows for it.
            LocalNewsWrapper(null, false, localNewsBox.areas)
        }
    }

    /**
     * Row order is header, then a divider before each teaser, then the optional footer, then the
     * tail.
     */
    override val update: Segment.SegmentTransaction.(LocalNewsWrapper?) -> Unit = { wrapper ->
        if (wrapper != null) {
            val (localNews, showMoreButton, availableAreas) = wrapper
            if (localNews != null) {
                add(
                    localNewsHeaderDelegate,
                    HeaderData(
                        componentProvider,
                        analytics,
                        localNews.colorInt,
                        localNews.title,
                        localNews.contentTag,
                        localNews.includeLogo,
                        availableAreas,
                        settings
                    )
                )

                // Built from the possibly trimmed list, so each teaser gets only the ids that are
                // shown.
                val allIds = localNews.articles.map { it.id }.map(::ArticleId)
                localNews.articles.forEach { article ->
                    add(dividerDelegate, NoData(article.hashCode()))
                    // The delegate is chosen per article from the layout width and xtra-large
                    // support. The click callback ignores its three strings and sends an
                    // openArticle event with this article's id.
                    add(article.delegate(layoutWidth, xtraLargeSupported), NewsSegment.Data(
                        analytics,
                        componentProvider,
                        dialogProvider,
                        safeLoginManager,
                        safe,
                        savedArticlesService,
                        page,
                        article,
                        allIds,
                        articleSource,
                        article.highlight,
                        onTeaserClicked,
                        { _: String, _: String, _: String ->
                            analytics.sendEvent(
                                "HSLocalNews",
                                AnalyticsConstants.Action.openArticle(localNews.contentTag),
                                article.id,
                            )
                        },
                    ))
                }

                if (showMoreButton) {
                    // The footer delegate comes back untyped, so it is cast to the footer
                    // binding's delegate type before use.
                    @Suppress("UNCHECKED_CAST")
                    val footerDelegate = listFooterDelegate.invoke(null to layoutWidth)
                        as Delegate<ListFooterDelegateData, RecyclerViewBindingAdapterViewHolder<NewsListFooterBinding>>
                    // Resolves the metal color into an attribute-or-resource value for the footer.
                    val colorResOrAttr = colorResToColorAttrOrRes(R.color.metal)
                    add(
                        footerDelegate,
                        ListFooterDelegateData(
                            id,
                            analytics,
                            "HSLocalNews",
                            AnalyticsConstants.Action.showMore(localNews.contentTag),
                            localNews.contentTag?.title,
                            null,
                            5,
                            maxSizeObservable,
                            colorResOrAttr,
                        )
                    )
                }

                // Closing row keyed by the segment id, so each instance's tail has its own
                // identity.
                add(tailDelegate, NoData(id))
            }
        }
    }

    private var localNewsSubscription: Subscription? = null

    private var localNewsVisibleSubscription: Subscription? = null
    /**
     * Pending delayed display event; it is reset to null when the rows leave the screen and on
     * detach.
     */
    private var localNewsVisibleFuture: ScheduledFuture<*>? = null

    /**
     * One worker thread runs the delayed analytics events off the caller's thread.
     */
    private val localNewsVisibleExecutor = Executors.newSingleThreadScheduledExecutor()

    private val visibilityListener = AdapterVisibilityListener()

    /**
     * The visible adapter range is tested against this segment's rows, index until index + size.
     * For example, index 4 and size 6 give 4..9, which overlaps a visible range of 0..5, so the
     * segment counts as visible.
     */
    override fun onAttach(adapter: SegmentAdapter, indexGetter: () -> Int) {
        FenravoUtils.close(localNewsSubscription)

        visibilityListener.attach(adapter)
        @Suppress("RestrictedApi")
        localNewsVisibleSubscription = visibilityListener.visibleStateObservable.map { it.visibleRange }.map { visibles ->
            val index = indexGetter()
            visibles intersects (index until size + index)
        }.runAndOnChange { visible ->
            localNewsVisibleFuture = if (visible) {
                @Suppress("RestrictedApi")
                localNewsVisibleExecutor.schedule(1.seconds) {
                    // The label holds the lowercased tag title, and the value holds the resolution
                    // method and id, each empty when missing.
                    analytics.sendEvent(
                        "HSLocalNews",
                        "display-module|${localNews?.contentTag?.title?.toLowerCaseUs()}",
                        "${localNews?.resolutionInfo?.method ?: ""}|${localNews?.resolutionInfo?.id ?: ""}"
                    )
                }
            } else {
                localNewsVisibleFuture?.cancel(false)
                null
            }
        }

        // The parent attach runs after the visibility subscription exists.
        super.onAttach(adapter, indexGetter)
    }

    override fun onDetach(adapter: SegmentAdapter) {
        super.onDetach(adapter)
        // Releases the subscriptions after the parent detach.
        FenravoUtils.close(localNewsSubscription, localNewsVisibleSubscription)

        // Cancelling here keeps a pending display event from firing after the segment leaves the
        // adapter.
        localNewsVisibleFuture?.cancel(false)
        localNewsVisibleFuture = null
        // A detached segment is dropped (its parent makes new ones), so its worker thread ends here.
        localNewsVisibleExecutor.shutdown()

        // Stops the listener from observing the detached adapter.
        visibilityListener.detach()
    }

    /**
     * Id-only payload for rows without content: dividers use the article's hashCode, and the tail
     * uses the segment id.
     */
    data class NoData(val id: Int)
}
