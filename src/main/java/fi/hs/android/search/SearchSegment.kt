/*
 * Drives a paged search feed from a text query. Each query change stores the query and forces a
 * reload, and a first page of up to 50 results is fetched reactively from the database. That page
 * is mapped to a result state for the UI and, when it has items, its analytics metadata is sent as
 * a section view. Later pages come from nextPage, which reads the stored query, so the query must
 * be stored before any reload.
 */
package fi.hs.android.search

import com.fenravo.android.extensions.noOp1

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.database.Database
import fi.hs.android.database.SearchParams
import fi.hs.android.news.PagedNewsSegment

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class SearchSegment(
    analytics: Analytics,
    private val db: Database,
    segmentProvider: SegmentProvider,
    page: Observable<out RemoteConfig.Page>,
    articleSource: ArticleSource.Builder,
    private val layoutWidth: Int,
    searchQueryObservable: Observable<String>,
    onTeaserClicked: (String) -> Unit
) : PagedNewsSegment(
    segmentProvider = segmentProvider,
    page = page,
    articleSource = articleSource,
    layoutWidth = layoutWidth,
    onTeaserClicked = onTeaserClicked,
    load = noOp1
) {

    // Queries shorter than two characters count as no query
    private val queryObservable: Observable<String?> = searchQueryObservable
        .map { if (it.length >= 2) it else null }
    /**
     * Holds the latest filtered query so nextPage can read it directly; it starts from the current
     * value so paging works before any change.
     */
    private var query = queryObservable.value
    /**
     * The query is assigned before load(force = true) so the forced reload's nextPage calls
     * already use the new query.
     */
    private val querySubscription = queryObservable.onChange {
        query = it
        load(force = true)
    }

    /**
     * A null query yields null instead of a database page, which pageEntry maps to Empty.
     */
    private val firstPage = queryObservable.flatMapNullable {
        if (it != null)
            db.getSearchPage(SearchParams(it, 0, 50))
        else
            null
    }

    sealed class SearchResults {
        data class NotReady(val failure: DbResult.Failure) : SearchResults()
        object Empty : SearchResults()
        object Results : SearchResults()
        object NoResults : SearchResults()
    }

    /**
     * Example: a success with zero items gives NoResults, null gives Empty, and any other result
     * is treated as a failure and wrapped in NotReady.
     */
    val pageEntry = firstPage.map { pageResult ->
        when (pageResult) {
            is DbResult.Success ->
                when {
                    pageResult.value.items.isNotEmpty() -> SearchResults.Results
                    else -> SearchResults.NoResults
                }
            null ->
                SearchResults.Empty
            else ->
                SearchResults.NotReady(pageResult as DbResult.Failure)
        }
    }

    private val analyticsSubscription = firstPage
        .map { result ->
            when (result) {
                is DbResult.Success -> when {
                    result.value.items.isNotEmpty() -> result.value.analyticsMetadata
                    else -> null
                }
                else ->
                    null
            }
        }
        .runAndOnChange {
            // Nothing is sent while no activity is attached, or when the first page failed or was
            // empty, because the mapping above yields null then.
            activity?.let { activity ->
                if (it != null) {
                    analytics.sendSectionView(activity, it, EventType.Appear)
                }
            }
        }

    /**
     * The count argument is ignored and each page asks for 50 items; with no query it returns a
     * NoUrl failure without touching the database.
     */
    override fun nextPage(start: Int, count: Int?): Observable<DbResult<Feed>> =
        query?.run { db.getSearchPage(SearchParams(this, start, 50)) }
            ?: immutableObservable(DbResult.Failure.NoUrl)
}
