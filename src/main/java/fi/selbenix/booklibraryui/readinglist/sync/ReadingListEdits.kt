/*
 * Bundles a list of plain edits with a separate currentTime date.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import java.util.Date

internal data class ReadingListEdits(
    val edits: List<ReadingListEdit>,
    val currentTime: Date
)
