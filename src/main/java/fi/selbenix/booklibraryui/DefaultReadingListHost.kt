/*
 * Reading list host that keeps the list's book GUIDs in private shared preferences. The list is
 * read once at construction, and each update writes the GUIDs back and replaces the in-memory
 * copy. No empty-list placeholder is offered, and the placeholder click does nothing.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.content.SharedPreferences
import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.model.ReadingListHost
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListItem
import fi.selbenix.common.Guid
import java.util.Date

class DefaultReadingListHost(context: Context) : ReadingListHost {
    private val preferences: SharedPreferences = context.getSharedPreferences("prefs_reading_list", Context.MODE_PRIVATE)

    private var readingList: ReadingList?

    init {
        val now = Date()
        // Strings for which Guid.newGuid gives null are dropped, and every item gets the load time
        // as its date, since no per-item date is stored.
        this.readingList = preferences.getStringSet(KEY_READING_LIST_GUIDS, setOf())
                ?.mapNotNull { guidStr ->
                    Guid.newGuid(guidStr)
                }
                ?.map { guid -> ReadingListItem(guid, now) }
                ?.let { items -> ReadingList(items) }
    }

    override fun readingList(): ReadingList? {
        return readingList
    }

    override fun onDidUpdateReadingList(list: ReadingList, previousList: ReadingList?) {
        // Only GUIDs are saved, so item dates are lost on the next load; apply writes
        // asynchronously.
        preferences.edit()
                .putStringSet(KEY_READING_LIST_GUIDS, list.bookGuids.map { guid -> guid.toString() }.toSet())
                .apply()
        readingList = list
    }

    override fun emptyListPlaceholder(): ReadingListHost.EmptyListPlaceholderStrings? {
        return null
    }

    override fun onEmptyListPlaceholderButtonClicked() {
    }

    companion object {
        private const val KEY_READING_LIST_GUIDS = "reading_list_guids"
    }
}
