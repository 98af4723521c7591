/*
 * Builds a paged list segment of issues for one lane filter. nextPage fetches pages from the
 * database, and addResults merges each delivered batch into a single IssuesSegment drawn with the
 * chosen facsimile and edition delegates. The two factory methods pick fixed-height or fixed-width
 * delegates. Each instance registers itself with a shared ReloadTrigger when constructed, and that
 * trigger later asks every registered segment that is still reachable to load again.
 */
package fi.hs.android.issues

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.issue.EditionLayoutData
import fi.hs.android.common.api.issue.FacsimileLayoutData
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.paging.PagedSegment
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Delegate
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

import java.lang.ref.WeakReference

class IssuesSegmentAll(
    private val db: Database,
    private val issueDataFactory: IssueLayoutData.Factory,
    private val filter: PagedLaneContent.Filter,
    private val multiProductLane: Boolean,
    facsimileDelegate: Delegate<in FacsimileLayoutData, *>,
    editionDelegate: Delegate<in EditionLayoutData, *>,
    reloadTrigger: ReloadTrigger
) : PagedSegment<PagedLaneContent>() {

    /**
     * The in-projected delegates are cast to invariant types so they can be handed to
     * IssuesSegment.
     */
    private val facsimileDelegate = facsimileDelegate as Delegate<FacsimileLayoutData, *>
    private val editionDelegate = editionDelegate as Delegate<EditionLayoutData, *>

    init {
        // Registration keeps only a weak reference, so being listed in the trigger does not stop
        // this segment from being collected.
        reloadTrigger.addSegment(this)
    }

    override val loadMoreDelegate: BindingDelegate<LoadMoreDelegateData, *> = LoadMoreDelegate

    override val loadingDelegate: BindingDelegate<Any, *> = LoadingDelegate

    /**
     * start is the item offset, and a null count is passed on unchanged for the database to
     * interpret.
     */
    override fun nextPage(start: Int, count: Int?): Observable<DbResult<PagedLaneContent>> =
        db.getPagedLaneContent(filter, start, count)

    /**
     * Issues from all delivered pages are concatenated in page order into one child segment, so
     * pages of 3 and 2 issues give a single IssuesSegment of 5.
     */
    override fun Segment.SegmentTransaction.addResults(results: List<PagedLaneContent>) {
        val issues = mutableListOf<Issue>()
        for (result in results) {
            issues += result.issues
        }
        addSegment(
            IssuesSegment(
                issueDataFactory,
                facsimileDelegate,
                editionDelegate,
                issues,
                multiProductLane
            )
        )
    }

    companion object {
        fun fixedHeight(
            db: Database,
            issueDataFactory: IssueLayoutData.Factory,
            filter: PagedLaneContent.Filter,
            multiProductLane: Boolean,
            reloadTrigger: ReloadTrigger
        ): IssuesSegmentAll = IssuesSegmentAll(
            db,
            issueDataFactory,
            filter,
            multiProductLane,
            FacsimileFixedHeightDelegate,
            EditionFixedHeightDelegate,
            reloadTrigger
        )

        fun fixedWidth(
            db: Database,
            issueDataFactory: IssueLayoutData.Factory,
            filter: PagedLaneContent.Filter,
            multiProductLane: Boolean,
            reloadTrigger: ReloadTrigger
        ): IssuesSegmentAll = IssuesSegmentAll(
            db,
            issueDataFactory,
            filter,
            multiProductLane,
            FacsimileFixedWidthDelegate,
            EditionFixedWidthDelegate,
            reloadTrigger
        )
    }

    /**
     * Holds weakly referenced Loadables and reloads all that are still alive; both methods lock on
     * the trigger, so the list is swapped as a whole.
     */
    class ReloadTrigger {
        private var segments: Collection<WeakReference<Loadable>> = emptyList()

        fun trigger(force: Boolean) {
            synchronized(this) {
                // Drop cleared references and keep the live segments to reload outside the lock
                val live = segments.mapNotNull { segment -> segment.get()?.let { it to segment } }.toMap()
                segments = live.values
                live.keys
            }.forEach { segment ->
                segment.load(force = force)
            }
        }

        fun addSegment(segment: Loadable) {
            synchronized(this) {
                // Each add also prunes references whose target was collected, so dead entries do
                // not pile up.
                segments = segments.filter { it.get() != null } + WeakReference(segment)
            }
        }
    }

}
