/*
 * Wraps a possibly null item list and builds a ReadingList from it.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import fi.selbenix.booklibraryui.model.ReadingList

data class ReadingListResponse(
    val items: List<ReadingListItem>?
) {
    /**
     * Rebuilt on each access, and missing items give an empty list.
     */
    val readingList: ReadingList
        get() = ReadingList(items ?: emptyList())
}
