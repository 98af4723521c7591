/*
 * A non-paged issue segment over a fixed list, always using fixed-height delegates with
 * multiProductLane set to false.
 */
package fi.hs.android.issues

import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Issue

class IssuesSegmentLoaded(
    issueDataFactory: IssueLayoutData.Factory,
    issues: List<Issue>
) : IssuesSegment(
    issueDataFactory,
    FacsimileFixedHeightDelegate,
    EditionFixedHeightDelegate,
    issues,
    false
)
