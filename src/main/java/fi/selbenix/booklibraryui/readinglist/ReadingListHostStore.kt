package fi.selbenix.booklibraryui.readinglist

import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.model.ReadingListHost

/**
 * `ReadingListStore` implementation that delegates the reading list to
 * the `ReadingListHost` provided by the host application.
 */
class ReadingListHostStore (readingListHost: ReadingListHost) : ReadingListStore {
    /**
     * The list is read from the host on every access, so this store keeps no copy of its own.
     */
    override val readingListHost: ReadingListHost = readingListHost

    override val readingList: ReadingList?
        get() = readingListHost.readingList()

    /**
     * A set, so registering the same listener twice keeps one entry.
     */
    private val listeners: MutableSet<ReadingListDidUpdateListener> = mutableSetOf()

    override fun addListener(listener: ReadingListDidUpdateListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ReadingListDidUpdateListener) {
        listeners.remove(listener)
    }

    override fun update(readingList: ReadingList, previousReadingList: ReadingList?) {
        readingListHost.onDidUpdateReadingList(readingList, previousReadingList)
        // Iterates over a copy so a listener may add or remove listeners during the callback.
        // Passing false means listeners are never asked to delete removed books.
        listeners.toSet().forEach { it.onUpdate(readingList, previousReadingList, false) }
    }

    override fun refresh() {
        // Intentionally empty. The host application keeps the reading list up to date.
    }
    override fun clear(){
        // Intentionally empty.
    }
}
