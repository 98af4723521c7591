/*
 * Records one reading list change: which content, its new state, and when it happened, defaulting
 * to creation time.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import fi.selbenix.common.Guid
import java.util.Date

data class ReadingListEdit (
    val contentGuid: Guid,
    val newState: NewState,
    val changedAt: Date = Date()
) {
    enum class NewState {
        ACTIVE,
        REMOVED
    }
}
