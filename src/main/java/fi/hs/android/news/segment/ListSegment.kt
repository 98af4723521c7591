package fi.hs.android.news.segment

import com.fenravo.android.isNotNull
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.ListBase
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Manages paged feed data and provides a Data object for rendering a list.
abstract class ListSegment(db: Database, list: ListBase) : Segment<ListSegment.Data?>() {
    // How many items to display.
    val maxSizeObservable = list.count.mutableObservable()

    // Handles fetching one page after another. Each observable contains feed items and the metadata
    // of the response.
    private val feedsObservable = listOf(db.getFeed(list.url, 0, 50)).mutableObservable()
    /**
     * Assigning a new list here re-runs the flatMap below, so every page is re-joined whenever a
     * page is appended.
     */
    var feeds by feedsObservable // Shorthand for feedsObservable.get/set

    // Creates an observable for the latest items displayed.
    override val observable =
        feedsObservable
            .flatMap { list: List<Observable<DbResult<Feed>>> ->
                val observables = list.map { it.observable() }
                // Emits again whenever any single page changes, so the combined list always
                // reflects every page's latest state.
                info.ljungqvist.yaol.join(observables) { feeds ->
                    // Combine items for all pages; no teasers at all yields null
                    val items = mutableListOf<Any?>().apply {
                        // A page with no value yet, or a failed page, adds nothing, so the pages
                        // that loaded still show.
                        feeds.forEach { feed -> addAll(feed?.items ?: emptyList()) }
                    }.filterIsInstance<Teaser>().takeIf { it.isNotEmpty() }

                    // Update internal state of whether there are more feeds to fetch.
                    val lastState = when (val lastFeed = list.last().value) {
                        is DbResult.Success -> when (val next = lastFeed.value.next) {
                            // Only the last page decides the pagination state. A failure on an
                            // earlier page does not stop paging.
                            null -> LastState.Done
                            // We have more items to fetch
                            else -> LastState.HasNext(next.toInt())
                        }
                        // We are still fetching more items
                        is DbResult.Failure.NotReady -> LastState.Loading
                        // Fetching more items failed, show what we got
                        else -> LastState.Done
                    }

                    items to lastState
                }
            }
            .join(maxSizeObservable) { (items, lastState), maxSize ->
                when {
                    // Checked first, so when no page has any teasers the segment is hidden and no
                    // further page is requested.
                    items == null -> null
                    // We have more items to show
                    items.size > maxSize -> Data(
                        teasers = items.take(maxSize),
                        footerState = FooterState.MORE_AVAILABLE,
                    )
                    // No more pages to fetch
                    lastState == LastState.Done -> Data(
                        teasers = items,
                        footerState = FooterState.NONE,
                    )
                    // A next page is being fetched
                    lastState == LastState.Loading -> Data(
                        teasers = items,
                        footerState = FooterState.LOADING,
                    )
                    // Fetch the next page and render a loading footer
                    else -> {
                        // Runs while the value is being computed. The appended page then becomes
                        // the last one, so the next emission reports Loading rather than HasNext
                        // until it loads.
                        val pages = feeds
                        GlobalScope.launch {
                            // `+=` builds a new list and assigns it, which triggers the setter.
                            // The offset comes from the previous response's next value, and 50
                            // items are requested per page. For example, with maxSize 50 and one
                            // full page of 50, this asks for a second page to find out whether
                            // more exist.
                            synchronized(this@ListSegment) {
                                if (feeds === pages) {
                                    feeds += db.getFeed(list.url, (lastState as LastState.HasNext).next, 50)
                                }
                            }
                        }
                        Data(
                            teasers = items,
                            footerState = FooterState.LOADING,
                        )
                    }
                }
            }

    // Uniquely identify this Segment.
    private val id = idCounter++

    // Only show this Segment when there is data to be shown.
    override val visibility = Visibility.create(observable.map { it.isNotNull })

    // Renders a list of news and a "See more" button footer if necessary.
    override val update: (SegmentTransaction, Data?) -> Unit = { transaction: SegmentTransaction, data: Data? ->
        data?.let {
            // Header and footer take the segment id so that several list segments on one screen
            // stay distinct.
            transaction.addHeaderDelegate(id)
            it.teasers.forEachIndexed() { index: Int, teaser: Teaser ->
                transaction.addListItemDividerDelegate(index)
                transaction.addListItemDelegate(index, it.teasers, teaser)
            }
            transaction.addFooterDelegate(id, it.footerState)
        }
        Unit
    }

    abstract fun SegmentTransaction.addListItemDividerDelegate(index: Int)

    abstract fun SegmentTransaction.addListItemDelegate(index: Int, teasers: List<Teaser>, teaser: Teaser)

    abstract fun SegmentTransaction.addFooterDelegate(id: Int, state: FooterState)

    abstract fun SegmentTransaction.addHeaderDelegate(id: Int)

    data class Data(
        val teasers: List<Teaser>,
        val footerState: FooterState,
    )

    // Small helper class for keeping track of the current state of pagination.
    sealed class LastState {
        data class HasNext(val next: Int) : LastState()
        object Done : LastState()
        object Loading : LastState()
    }

    enum class FooterState {
        NONE, // We are at the end of the list.
        MORE_AVAILABLE, // The list can be expanded to show more items.
        LOADING, // More items are being fetched.
    }
}
