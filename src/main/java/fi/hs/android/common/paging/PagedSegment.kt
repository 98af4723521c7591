package fi.hs.android.common.paging

import com.fenravo.android.pass
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.db.toOption
import fi.hs.android.common.api.model.PagedContent
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.join
import info.ljungqvist.yaol.mutableObservable

/**
 * Base class for segments which need to do paging.
 *
 * To use it, implement [nextPage] and [addResults] and also add [ShowMore] support if UX requires it.
 */
abstract class PagedSegment<T : PagedContent> : Segment<PagedSegment.Data<T>>(), Loadable {

    data class Data<T>(
            val results: List<T>,
            val showMore: ShowMore
    )

    sealed class ShowMore {
        object Loading : ShowMore()
        data class Yes(val from: Int, val count: Int?) : ShowMore()
        object No : ShowMore()
    }

    private val pagesObservable = mutableObservable<List<Observable<DbResult<T>>>>(emptyList())
    var pages by pagesObservable

    /**
     * Rebuilt whenever pages changes. Pages that did not succeed are dropped from results, and
     * only the last page decides showMore.
     */
    override val observable: Observable<Data<T>> = pagesObservable.flatMap { pageList ->
        pageList.join().map { allResults ->
            Data(
                    results = allResults.mapNotNull { dbResult -> dbResult.toOption() },
                    showMore = when (val paged: DbResult<T>? = allResults.lastOrNull()) {
                        // No pages have been requested yet, so offer the first page, starting at 0
                        // with 50 items.
                        null -> ShowMore.Yes(0, 50)
                        is DbResult.Success -> paged.value.next?.toInt()
                                ?.let { next -> ShowMore.Yes(next, 50) }
                                ?: ShowMore.No
                        is DbResult.Failure.NetworkError,
                        is DbResult.Failure.NotReady ->
                            ShowMore.Loading
                        else -> ShowMore.No
                    }
            )
        }
    }

    abstract fun nextPage(start: Int, count: Int?): Observable<DbResult<T>>

    fun onLoadMore(showMore: ShowMore.Yes) {
        // Appending a page makes observable rejoin every page, so earlier results stay ahead of
        // the new ones.
        pages += nextPage(showMore.from, showMore.count)
    }

    abstract fun SegmentTransaction.addResults(
            results: List<T>
    )

    override val update: SegmentTransaction.(Data<T>) -> Unit = { data ->
        addResults(data.results)

        when (val showMore = data.showMore) {
            // Shown while the last page is not ready or hit a network error, so no load-more entry
            // is offered for it.
            ShowMore.Loading -> this.add(
                    loadingDelegate,
                    1
            )
            is ShowMore.Yes -> this.add(
                    loadMoreDelegate,
                    LoadMoreDelegateData(this@PagedSegment.loadMoreFunction(showMore))
            )
            ShowMore.No -> pass
        }
    }

    override fun load(force: Boolean) {
        // this is a segment that contains other pages
        // when force is true, we clear existing nested items, and recreate from db to return them.
        // when force is false, we simply reload the existing pages
        if(force) {
            // An empty list yields ShowMore.Yes(0, 50), so paging restarts from the first page.
            pages = emptyList()
        } else {
            pages.forEach { it.reload(force) }
        }
    }

    fun loadMoreFunction(showMore: ShowMore.Yes) : () -> Unit {
        // only the first invocation triggers loading the next page
        var hasRun = false
        // The flag makes repeated calls of one callback append only a single page for that
        // ShowMore.Yes.
        return {
            if (!hasRun) {
                hasRun = true
                this.onLoadMore(showMore)
            }
        }
    }

    abstract val loadingDelegate: BindingDelegate<Any, *>
    abstract val loadMoreDelegate:  BindingDelegate<LoadMoreDelegateData, *>
    data class LoadMoreDelegateData(val onLoadMore: () -> Unit)
}
