/*
 * Holds what one paper row needs: a title, an optional show-all link into the archive, and an
 * adapter for its issue segment. forAll builds a paged segment backed by the database, and
 * forLoaded wraps an issue list that is already loaded.
 */
package fi.hs.android.issues

import android.view.View

import com.fenravo.android.extensions.activity

import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.Paper
import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.issues.archive.IssuesArchiveActivity
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * The HashCode implementation is derived only from id, so two PaperData with the same id hash
 * alike whatever their other fields.
 */
class PaperData(
    private val segment: Segment<*>,
    val paperTitle: String,
    val collection: String?,
    val showShowAll: Boolean,
    private val id: Int
) : HashCode by hashCodeOf(id) {

    /**
     * The link opens the ALL tab anchored at this paper's collection. Without a collection, or
     * when showShowAll is false, the listener does nothing.
     */
    val showAllClick = if (collection != null && showShowAll) {
        View.OnClickListener { view ->
            view.activity?.startActivity(
                IssuesArchiveActivity.createIntent(
                    context = view.context,
                    initialTab = IssuesArchiveTab.ALL,
                    anchor = collection
                )
            )
        }
    } else {
        View.OnClickListener { }
    }

    /**
     * Read through segment.adapter() on each access rather than stored.
     */
    val adapter: SegmentAdapter
        get() = segment.adapter()

    companion object {
        fun forAll(
            db: Database,
            issueDataFactory: IssueLayoutData.Factory,
            paper: Paper, showShowAll: Boolean,
            multiProductLane: Boolean,
            reloadTrigger: IssuesSegmentAll.ReloadTrigger,
        ): PaperData = PaperData(
            IssuesSegmentAll.fixedHeight(
                db = db,
                issueDataFactory = issueDataFactory,
                filter = PagedLaneContent.Filter.of(paper),
                multiProductLane = multiProductLane,
                reloadTrigger = reloadTrigger
            ),
            paperTitle = paper.title,
            collection = paper.collection,
            showShowAll = showShowAll,
            id = paper.hashCode()
        )

        // collection is null and showShowAll is false, so these rows never get a working show-all
        // click; the id sums the hashes of the issue list and the title.
        fun forLoaded(
            issueDataFactory: IssueLayoutData.Factory,
            paperTitle: String,
            issues: List<Issue>
        ): PaperData = PaperData(
            IssuesSegmentLoaded(
                issueDataFactory = issueDataFactory,
                issues = issues
            ),
            paperTitle = paperTitle,
            collection = null,
            showShowAll = false,
            id = issues.hashCode() + paperTitle.hashCode()
        )
    }
}
