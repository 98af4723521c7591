/*
 * Tracks the download state of issues by id and lets callers read it as a snapshot or as an
 * observable. It also lists loaded issues by access time or grouped by lane, moves an issue
 * between IssueStatus stages, and clears loading or loaded entries in bulk.
 */
package fi.hs.android.common.api.issue

import fi.hs.android.common.api.model.Issue
import info.ljungqvist.yaol.Observable

interface IssueStatusService {
    fun status(issueId: String): IssueStatus
    fun statusObservable(issueId: String): Observable<IssueStatus>
    fun allLoadedOrderedByAccessedDescending(): List<Issue>
    fun loadedByLaneObservable(): Observable<Map<String, List<Issue>>>
    fun setProgress(issue: Issue, progress: Float)
    fun setOpening(issueId: String)
    fun clearOpening(issue: Issue)
    fun setReadable(issue: Issue)
    fun setLoaded(issue: Issue)
    fun setNotLoaded(issueId: String)
    fun removeAllLoadingAndLoaded()
    fun removeAllLoading()
}
