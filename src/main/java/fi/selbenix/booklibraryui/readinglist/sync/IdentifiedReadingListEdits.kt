/*
 * Wraps identified edits in one object, the shape the event store writes and reads as JSON.
 */
package fi.selbenix.booklibraryui.readinglist.sync

internal data class IdentifiedReadingListEdits(
    val edits: List<IdentifiedReadingListEdit>
)
