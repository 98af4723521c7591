/*
 * Keeps the reading list held by a ReadingListStore in step with the book library and with
 * analytics. Each edit builds a new ReadingList from the store's current one and hands both lists
 * to the store. It then logs added and removed guids through the event logger. Stores call back
 * through updateListener, which can delete books dropped from the list and then notifies library
 * listeners. Until setReadingListStore is called, queries return null or false and no store
 * receives changes.
 */
package fi.selbenix.booklibraryui.readinglist

import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.model.ReadingListHost
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListItem
import fi.selbenix.common.Guid
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper

class ReadingListController(private val bookLibrary: BookLibrary) {
    val guids: List<Guid>?
        get() = readingListStore?.readingList?.bookGuids

    val hasReadingListStore: Boolean
        get() = readingListStore != null
    private var readingListStore: ReadingListStore? = null
    private val eventLogger: ProviderSingleWrapper<Optional<BookEventLogger>> = Provider.bookEventLogger

    /**
     * Store callback. Deletion runs before the refresh so that library listeners are notified
     * after removed books are gone.
     */
    private val updateListener = object : ReadingListDidUpdateListener {
        override fun onUpdate(newReadingList: ReadingList?, oldReadingList: ReadingList?, shouldDeleteRemovedBooks: Boolean) {
            if (shouldDeleteRemovedBooks) {
                deleteRemovedBooks(newReadingList, oldReadingList)
            }

            refreshLocalReadingList()
        }
    }

    /**
     * Detaches from the previous store first; without this the old store would keep calling back
     * into this controller. Passing the same store again removes the listener and then adds it
     * back.
     */
    fun setReadingListStore(readingListStore: ReadingListStore) {
        this.readingListStore?.removeListener(updateListener)
        this.readingListStore = readingListStore
        readingListStore.addListener(updateListener)
    }

    fun clear() {
        readingListStore?.clear()
    }

    fun addToReadingList(guid: Guid) {
        val readingList = readingListStore?.readingList

        // Adds only when the guid is absent, so a repeated add is ignored. If the store has no
        // list yet, the new list holds just this guid.
        if (readingList?.items?.find { it.guid == guid } == null) {
            val items: List<ReadingListItem> = readingList?.items?.plus(ReadingListItem.new(guid)) ?: listOf(ReadingListItem.new(guid))

            updateReadingList(ReadingList(items), readingList)
        }
    }

    /**
     * Does nothing unless the guid is on the list. The store update runs before the book is
     * deleted from the library.
     */
    fun removeFromReadingList(guid: Guid) {
        val readingList = readingListStore?.readingList
        val found = readingList?.items?.find { it.guid == guid }

        if (readingList != null && found != null) {
            val items: List<ReadingListItem> = readingList.items.minus(found)

            updateReadingList(ReadingList(items), readingList)

            bookLibrary.delete(listOf(guid))
        }
    }

    /**
     * Drops every item whose guid is in guids. Library deletion is requested for all given guids,
     * including ones that were not on the list. An empty collection still pushes an unchanged list
     * to the store.
     */
    fun removeFromReadingList(guids: Collection<Guid>) {
        val readingList = readingListStore?.readingList

        if (readingList != null) {
            val currentItems = readingList.items
            val updatedItems = currentItems.filterNot { guids.contains(it.guid) }

            updateReadingList(ReadingList(updatedItems), readingList)

            bookLibrary.delete(guids)
        }
    }

    fun readingListContainsGuid(guid: Guid): Boolean = readingListStore?.readingList?.bookGuids?.any { it == guid } ?: false

    fun refreshRemoteReadingList() {
        readingListStore?.refresh()
    }

    /**
     * Only checks that the store has a list. It notifies listeners of the library held by
     * BookLibraryHolder, not the constructor's bookLibrary.
     */
    fun refreshLocalReadingList() {
        val localLibrary = readingListStore?.readingList

        if (localLibrary == null) {
            return
        }

        val bookLibrary = BookLibraryHolder.bookLibrary ?: return

        BookLibraryHolder.notifyListenersOnLibraryUpdated(bookLibrary)
    }

    fun onEmptyListPlaceholderButtonClicked() {
        readingListStore?.readingListHost?.onEmptyListPlaceholderButtonClicked()
    }

    fun emptyListPlaceholder(): ReadingListHost.EmptyListPlaceholderStrings? = readingListStore?.readingListHost?.emptyListPlaceholder()

    /**
     * A null previous list counts as empty, so every guid in the new list is logged as added.
     */
    private fun updateReadingList(readingList: ReadingList, previousList: ReadingList?) {
        readingListStore?.update(readingList, previousList)
        postEventsOnReadingListUpdate(readingList, previousList ?: ReadingList(emptyList()))
    }

    /**
     * Example: previous [a, b] and new [b, c] give added [c] and removed [a]. The logger comes
     * from a provider callback, and nothing is logged when its Optional holds no value.
     */
    private fun postEventsOnReadingListUpdate(list: ReadingList, previousList: ReadingList) {
        val addedGuids = list.bookGuids.minus(previousList.bookGuids)
        val removedGuids = previousList.bookGuids.minus(list.bookGuids)

        eventLogger.get { logger ->
            for (guid in addedGuids) {
                logger.value?.logEvent("Did add book to reading list", guid)
            }
            for (guid in removedGuids) {
                logger.value?.logEvent("Did remove book from reading list", guid)
            }
        }
    }

    /**
     * Both lists are needed; if either is null nothing is deleted. Example: previous [a, b] and
     * new [b] delete [a].
     */
    private fun deleteRemovedBooks(newReadingList: ReadingList?, previousReadingList: ReadingList?) {
        if (newReadingList == null || previousReadingList == null) return

        val removedGuids = previousReadingList.bookGuids.minus(newReadingList.bookGuids)

        bookLibrary.delete(removedGuids)
    }
}
