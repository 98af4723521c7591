package fi.selbenix.booklibraryui.readinglist

import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.model.ReadingListHost

/**
 * Keeps the user's reading list: the host app's own (ReadingListHostStore) or one synced with the
 * reading list back-end (ReadingListSyncService).
 */
interface ReadingListStore {
    val readingListHost: ReadingListHost
    val readingList: ReadingList?

    fun addListener(listener: ReadingListDidUpdateListener)
    fun removeListener(listener: ReadingListDidUpdateListener)

    /**
     * Stores readingList as the new list; previousReadingList is the list it replaces.
     */
    fun update(readingList: ReadingList, previousReadingList: ReadingList?)
    fun refresh()
    fun clear()
}

interface ReadingListDidUpdateListener {
    fun onUpdate(newReadingList: ReadingList?, oldReadingList: ReadingList?, shouldDeleteRemovedBooks: Boolean)
}
