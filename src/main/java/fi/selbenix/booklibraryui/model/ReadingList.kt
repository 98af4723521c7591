/*
 * Holds a reading list that can arrive with full items, with only book GUIDs, or with neither. On
 * first read, each getter builds its missing form from the other and caches it; if both are null,
 * both become empty lists.
 */
package fi.selbenix.booklibraryui.model

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListItem
import fi.selbenix.common.Guid
import java.util.Date

data class ReadingList(
    private var _items: List<ReadingListItem>?,
    @SerializedName("bookGuids") private var _bookGuids: List<Guid>? = null,
) {
    val items: List<ReadingListItem>
        get() {
            return _items ?: run {
                // Every item built from bare GUIDs gets this same timestamp, taken at first
                // access.
                val date = Date()
                val items = _bookGuids?.map { ReadingListItem(it, date) } ?: emptyList()
                _items = items
                items
            }
        }

    val bookGuids: List<Guid>
        get() {
            return _bookGuids ?: run {
                val bookGuids = _items?.map { it.guid } ?: emptyList()
                _bookGuids = bookGuids
                bookGuids
            }
        }
}
