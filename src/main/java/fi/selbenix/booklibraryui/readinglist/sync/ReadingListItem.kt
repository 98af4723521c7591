/*
 * Describes one reading list entry, whose JSON field names contentGuid and addedAt differ from its
 * property names.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import java.util.Date

data class ReadingListItem(
    @SerializedName("contentGuid") val guid: Guid,
    @SerializedName("addedAt") val addDate: Date
) {
    companion object {
        /**
         * Stamps the item with the current time as its add date.
         */
        internal fun new(guid: Guid): ReadingListItem {
            return ReadingListItem(guid, Date());
        }
    }
}
