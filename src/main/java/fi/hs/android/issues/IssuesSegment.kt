/*
 * Wraps a fixed list of issues as a recycler view segment. It creates layout data once for each
 * issue, then adds each item with the delegate that matches its concrete type.
 */
package fi.hs.android.issues

import fi.hs.android.common.api.issue.EditionLayoutData
import fi.hs.android.common.api.issue.FacsimileLayoutData
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.recyclerviewsegment.Delegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

open class IssuesSegment (
    issueDataFactory: IssueLayoutData.Factory,
    private val facsimileDelegate: Delegate<FacsimileLayoutData, *>,
    private val editionDelegate: Delegate<EditionLayoutData, *>,
    issues: List<Issue>,
    multiProductLane: Boolean
) : Segment<List<IssueLayoutData>>() {

    /**
     * The issues are mapped once at construction and held in an immutable observable, so a changed
     * list needs a new segment.
     */
    override val observable: Observable<List<IssueLayoutData>> = immutableObservable(
        issues.map {
            issueDataFactory.create(it, multiProductLane)
        }
    )

    override val update: Segment.SegmentTransaction.(List<IssueLayoutData>) -> Unit = { items ->
        items.forEach {
            // Items that are neither facsimile nor edition data are skipped silently.
            when(it) {
                is FacsimileLayoutData -> add(facsimileDelegate, it)
                is EditionLayoutData -> add(editionDelegate, it)
            }
        }
    }

}
