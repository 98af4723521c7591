/*
 * Drives a book grid, its filter selector and a multi-select delete mode for a hosting screen.
 * setupView must run first: it builds the grid layout manager and adapter, and picks a selector by
 * filter count (a list-view picker above three, none for one, otherwise a radio group that reports
 * back to this helper). Book data arrives as filter/list pairs through onBookListShouldUpdate, and
 * every data or filter change ends in updateBookListViewForFilter, which may force Filter.ALL and
 * hide the radio group. Delete mode keeps selected guids in itemsToDelete, reports counts to the
 * DeleteDelegate and redraws the adapter so items re-query isItemSelected.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.adapters.BookListAdapter
import fi.selbenix.booklibraryui.controllers.Filter
import fi.selbenix.booklibraryui.controllers.FilterListViewSelectorController
import fi.selbenix.booklibraryui.controllers.FilterRadioGroupSelectorController
import fi.selbenix.booklibraryui.controllers.FilterSelector
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.fragments.ActionBarUpdatingFragment
import fi.selbenix.booklibraryui.fragments.BookDetailsFragment
import fi.selbenix.booklibraryui.fragments.PlaylistFragment
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.RAssert

import java.util.UUID

class BookListFragmentHelper(
    private val context: Context,
    private val listType: BookCoverOverlayProvider.Type,
    private val deleteDelegate: DeleteDelegate? = null,
    private val selectionDidChangeListener: (() -> Unit)? = null,
) : FilterSelector.SelectionListener, BookListAdapter.DeleteDelegate {
    /**
     * Receives delete-mode transitions, selection counts and the final guid list; deleting and
     * leaving delete mode after a delete are left to the implementer.
     */
    interface DeleteDelegate {
        fun onDidEnterDeleteMode()
        fun onDidExitDeleteMode()
        fun onDidUpdateSelection(selectedItemCount: Int)
        fun onDeleteItems(guids: List<Guid>)
    }

    companion object {
        /**
         * Order matters: index 0 is ALL and index 1 is AUDIOBOOKS, and isUsingDefaultFilters
         * compares pair keys against this exact list.
         */
        val bookListFilters: List<Filter> = listOf(Filter.ALL, Filter.AUDIOBOOKS)

        /**
         * A null input becomes empty lists; e.g. three books where one has an audiobook yield ALL
         * with 3 entries and AUDIOBOOKS with 1.
         */
        fun bookListFilteredBooks(books: List<Metadata>?): List<Pair<Filter, List<Metadata>>> {
            val filter = bookListFilters
            val list = books ?: emptyList()

            return listOf(
                filter[0] to list,
                filter[1] to list.filter { book -> book.hasAudiobook },
            )
        }
    }

    /**
     * Acts only on a real change; leaving delete mode clears the selection before telling the
     * delegate, then redraws so no item still shows as selected.
     */
    var inDeleteMode = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    deleteDelegate?.onDidEnterDeleteMode()
                } else {
                    itemsToDelete.clear()
                    deleteDelegate?.onDidExitDeleteMode()
                    listViewAdapter?.notifyDataSetChanged()
                }
            }
        }
    private var listViewManager: RecyclerView.LayoutManager? = null
    private var listViewAdapter: BookListAdapter? = null
    private var segmentedControl: View? = null
    private var bookTypeSelectorController: FilterSelector? = null

    private var bookLists: List<Pair<Filter, List<Metadata>>>? = null
    /**
     * Insertion-ordered and duplicate-free, so pressing select all twice does not inflate the
     * count, and the delete list keeps selection order.
     */
    private val itemsToDelete: MutableSet<Guid> = linkedSetOf()

    val selectedItemCount: Int
        get() = itemsToDelete.size

    val currentFilter: Filter?
        get() = bookTypeSelectorController?.currentSelection

    fun setupView(
        bookListView: RecyclerView,
        segmentedControl: RadioGroup,
        filters: List<Filter>,
        filterView: View? = null,
        filterUuid: UUID? = null,
        initialFilter: Filter? = null,
    ) {
        // One calculator feeds both the layout manager and the adapter, so the column width
        // matches the item width.
        val calculator = BookListItemWidthCalculator(bookListView, BookListAdapter.ListType.VERTICAL)
        listViewManager = DynamicColumnsGridLayoutManager(context).apply { maxColumnWidth = calculator.itemWidthWithPadding }

        this.segmentedControl = segmentedControl

        listViewAdapter = BookListAdapter(
            layoutInflater = LayoutInflater.from(context),
            itemWidthCalculator = calculator,
            listType = listType,
            deleteDelegate = if (deleteDelegate != null) this else null,
        ) { libraryEntry ->
            onLibraryEntrySelected(libraryEntry)
        }.also { adapter ->
            adapter.setBooks(bookLists?.get(0)?.second)
        }

        bookListView.layoutManager = listViewManager
        bookListView.adapter = listViewAdapter

        // With no item animator, the full redraws done on each selection change show no change
        // animations.
        bookListView.itemAnimator = null

        bookTypeSelectorController = if (filters.size > 3) {
            // Both are required for the list-view picker; a missing one throws
            // IllegalStateException.
            checkNotNull(filterView)
            checkNotNull(filterUuid)

            segmentedControl.visibility = View.GONE
            filterView.visibility = View.VISIBLE
            val controller = FilterListViewSelectorController(filterView, filterUuid)

            controller.updateView()

            filterView.setOnClickListener {
                controller.showSelectorView(filters)
            }

            controller
        } else if (filters.size == 1) {
            segmentedControl.visibility = View.GONE
            filterView?.visibility = View.GONE
            null
        } else {
            segmentedControl.visibility = View.VISIBLE
            filterView?.visibility = View.GONE
            // currentFilter is the previous controller's selection when setupView runs again, and
            // null on the first call.
            FilterRadioGroupSelectorController(segmentedControl, this, filters, initialFilter ?: currentFilter)
        }
    }

    /**
     * Scrolls to top only when a known filter differs from the current one, e.g. AUDIOBOOKS then
     * ALL scrolls, while a null argument never scrolls; with no controller, currentFilter is null
     * and nothing happens.
     */
    fun setFilter(lastKnownFilter: Filter? = null) {
        bookTypeSelectorController?.verifyCurrentFilterSelection()
        currentFilter?.let { filter ->
            updateBookListViewForFilter(filter, shouldScrollToTop = lastKnownFilter != null && lastKnownFilter != filter)
        }
    }

    fun onBookListShouldUpdate(bookLists: List<Pair<Filter, List<Metadata>>>) {
        // Assert that at least two filter lists are included
        RAssert.assert(bookLists.size >= 2)

        this.bookLists = bookLists
        // With no selector controller, the ALL list is shown.
        updateBookListViewForFilter(currentFilter ?: Filter.ALL, shouldScrollToTop = false)
    }

    /**
     * Null when no data has arrived or the filter has no pair.
     */
    fun listForFilter(filter: Filter): List<Metadata>? {
        return bookLists?.firstOrNull { it.first == filter }?.second
    }
    fun didPressSelectAllButton() {
        if (!this.inDeleteMode) {
            Log.warn { "Select all button pressed despite not being in edit mode." }
            return
        }
        Log.debug { "" }

        // Returns from the method when no filter is selected; guids already selected under another
        // filter stay selected.
        listForFilter(currentFilter ?: return)?.let { books ->
            for (book in books) {
                itemsToDelete.add(book.guid)
            }
            notifyDidUpdateSelection()
        }
    }

    fun didPressDeleteButton() {
        if (!this.inDeleteMode) {
            Log.warn { "Delete button pressed despite not being in edit mode." }
            return
        }
        Log.debug { "" }
        // Delete mode and the selection are left as they are here.
        deleteDelegate?.onDeleteItems(itemsToDelete.toList())
    }

    fun onDestroy() {
        listViewAdapter?.onDestroy()
        // Runs the setter while the delegate is still reachable, so it hears about the exit before
        // references are dropped.
        inDeleteMode = false

        listViewManager = null
        listViewAdapter = null
        bookTypeSelectorController = null
        segmentedControl = null
    }

    // MARK: Private

    private fun updateBookListViewForFilter(filter: Filter, shouldScrollToTop: Boolean) {
        // Forcing ALL matters because the radio group is hidden then and the user could not leave
        // another filter.
        val selection = if (hideFilterSelectorIfNeeded()) Filter.ALL else filter

        listViewAdapter?.setBooks(listForFilter(selection))
        if (shouldScrollToTop) {
            listViewManager?.scrollToPosition(0)
        }
    }

    /**
     * True only for the default filters in a radio group when every book is EPUB-only or every
     * book is audio-only; a mixed list shows the group again, and an empty list leaves visibility
     * unchanged.
     */
    private fun hideFilterSelectorIfNeeded(): Boolean {
        val bookLists = bookLists ?: return false

        if (isUsingDefaultFilters()) {
            val allBooks = bookLists[0].second
            if (allBooks.isNotEmpty()) {
                // `.all() { }` is always `true` on empty arrays, so ensure the array has at least one element
                val isAllEpub = allBooks.all { it.hasEpub && !it.hasAudio }
                val isAllAudiobooks = allBooks.all { it.hasAudio && !it.hasEpub }
                if (isAllAudiobooks || isAllEpub) {
                    segmentedControl?.visibility = View.GONE
                    return true
                } else {
                    segmentedControl?.visibility = View.VISIBLE
                }
            }
        }
        return false
    }

    private fun isUsingDefaultFilters(): Boolean {
        val bookLists = bookLists

        val filters = bookLists?.map { it.first }
        // List equality compares elements in order, so the same filters in another order do not
        // count as the defaults.
        return (filters == bookListFilters) && (bookTypeSelectorController is FilterRadioGroupSelectorController)
    }

    private fun onLibraryEntrySelected(libraryEntry: Metadata) {
        // Chooses the screen by the entry's runtime type; unknown types are logged and nothing
        // opens.
        val fragment: ActionBarUpdatingFragment = when (libraryEntry) {
            is BookMetadata -> BookDetailsFragment.createBookDetailsFragment(
                guid = libraryEntry.guid,
                kind = libraryEntry.kind,
            )
            is PodcastEpisode -> BookDetailsFragment.createPodcastDetailsFragment(
                podcastGuid = libraryEntry.seriesGuid,
                episodeGuid = libraryEntry.guid,
            )
            is PlaylistResponse -> PlaylistFragment.create(libraryEntry)
            else -> {
                Log.warn { "Unknown library entry type: $libraryEntry" }
                return
            }
        }

        BookLibraryController.openFragmentInCurrentTab(fragment)
    }

    private fun notifyDidUpdateSelection() {
        deleteDelegate?.onDidUpdateSelection(itemsToDelete.count())

        // Full redraw because any visible item may change its selected state, e.g. after select
        // all.
        listViewAdapter?.notifyDataSetChanged()
    }

    // MARK: FilterSelector.SelectionListener
    override fun onSelectionDidChange(filter: Filter) {
        Log.debug { filter.toString() }
        // User-driven filter changes always return to the top.
        updateBookListViewForFilter(filter, shouldScrollToTop = true)
        selectionDidChangeListener?.invoke()
    }

    // MARK: BookListAdapter.DeleteDelegate
    override fun onDidSelectItem(guid: Guid) {
        Log.debug { guid.toString() }
        // Toggles, so pressing a selected item deselects it.
        if (itemsToDelete.contains(guid)) {
            itemsToDelete.remove(guid)
        } else {
            itemsToDelete.add(guid)
        }
        notifyDidUpdateSelection()
    }

    override fun onDidLongPressItem(guid: Guid) {
        Log.debug { guid.toString() }
        if (!inDeleteMode) {
            inDeleteMode = true
        }
        // A long press on an item that is already selected in delete mode deselects it through the
        // toggle.
        onDidSelectItem(guid)
    }

    override val isInDeleteMode: Boolean get() = inDeleteMode

    /**
     * Reports false outside delete mode whatever the set holds.
     */
    override fun isItemSelected(guid: Guid): Boolean = inDeleteMode && itemsToDelete.contains(guid)
}
