package fi.hs.android.common.api.model

import info.ljungqvist.yaol.Observable

/** Turns stored issues into displayable ones. */
interface IssueCreator {
    /** Issues whose display data is not available are left out. */
    fun create(raw: List<RawIssue>): Observable<List<Issue>>

    fun createFacsimile(raw: RawFacsimile): Facsimile?
}
