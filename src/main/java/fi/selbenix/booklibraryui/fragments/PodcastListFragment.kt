/*
 * Shows the items of one podcast as a grid, using the title and GUID strings stored in the
 * fragment arguments. onCreate decodes the arguments, and onCreateView sets up a RecyclerView with
 * a dynamic-column grid and a radio-group filter, then starts updateBooks. updateBooks loads
 * metadata through the app content provider and caches the full list and the audio-only list.
 * Filter changes and library updates both go through setBookType to the adapter, and each new list
 * scrolls the grid back to the top. The pending load is disposed when the view is destroyed.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookListFragmentHelper
import fi.selbenix.booklibraryui.BookListItemWidthCalculator
import fi.selbenix.booklibraryui.DynamicColumnsGridLayoutManager
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.adapters.BookListAdapter
import fi.selbenix.booklibraryui.controllers.Filter
import fi.selbenix.booklibraryui.controllers.FilterRadioGroupSelectorController
import fi.selbenix.booklibraryui.controllers.FilterSelector
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.disposables.Disposable

class PodcastListFragment : ActionBarUpdatingFragment(), FilterSelector.SelectionListener {
    /**
     * Stays null when the arguments hold no GUID list; strings that fail to parse are left out.
     */
    private var bookGuids: List<Guid>? = null
    private var books: List<Metadata>? = null
    private var audiobooks: List<Metadata>? = null
    private var podcastTitle: String? = null
    private var listView: RecyclerView? = null
    private var listViewAdapter: BookListAdapter? = null
    private var listViewManager: RecyclerView.LayoutManager? = null
    private var bookTypeSelectorController: FilterRadioGroupSelectorController? = null
    private var segmentedControl: RadioGroup? = null
    /**
     * Null until the selector reports a choice; every reader treats null as Filter.ALL.
     */
    private var currentFilter: Filter? = null
    private val contentProvider: ProviderSingleWrapper<AppContentProvider> = Provider.appContentProvider
    /**
     * Handle of the metadata load in flight, kept so a newer load or onDestroyView can cancel it.
     */
    private var updateBooksDisposable: Disposable? = null

    override fun getActionBarId(): Int? = null

    override fun getActionBarTitle(): String? = podcastTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        podcastTitle = arguments?.getString(ARGS_PODCAST_TITLE)
        var guids: ArrayList<Guid>? = null
        // Guid.newGuid results that are null are skipped, so three strings with one bad one give
        // two GUIDs.
        arguments?.getStringArrayList(ARGS_BOOK_GUIDS)?.let { stringGuids ->
            guids = ArrayList()
            for (stringGuid in stringGuids) {
                Guid.newGuid(stringGuid)?.let { guids?.add(it) }
            }
        }
        bookGuids = guids
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.booklibraryui_fragment_book_list, container, false)
        val bookListView = view.findViewById<RecyclerView>(R.id.booklibrary_book_list_view)
        // One calculator serves both the layout manager and the adapter, so column width and item
        // width come from the same numbers.
        val bookListItemWidthCalculator = BookListItemWidthCalculator(bookListView, BookListAdapter.ListType.VERTICAL)
        val listViewManager = DynamicColumnsGridLayoutManager(context)
        listViewManager.maxColumnWidth = bookListItemWidthCalculator.itemWidthWithPadding
        this.listViewManager = listViewManager
        val listViewAdapter = BookListAdapter(
            LayoutInflater.from(this.context),
            bookListItemWidthCalculator,
            BookCoverOverlayProvider.Type.PODCAST_LIST_ITEM,
        ) { book -> onBookSelected(book) }
        this.listViewAdapter = listViewAdapter
        bookListView.layoutManager = this.listViewManager
        bookListView.adapter = this.listViewAdapter
        this.listView = bookListView

        val segmentedControl = view.findViewById<RadioGroup>(R.id.fragmentLibraryBookType)
        val filterRadioGroupSelectorController = FilterRadioGroupSelectorController(
            segmentedControl,
            this,
            BookListFragmentHelper.bookListFilters,
        )
        bookTypeSelectorController = filterRadioGroupSelectorController
        this.segmentedControl = segmentedControl
        // Called after the adapter, layout manager and radio group are stored, because the success
        // callback reads all three fields.
        updateBooks()
        return view
    }

    override fun onDestroyView() {
        updateBooksDisposable?.dispose()
        updateBooksDisposable = null
        super.onDestroyView()
    }

    /**
     * Any library change reloads the full metadata for this podcast's GUIDs.
     */
    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        updateBooks()
    }

    override fun onSelectionDidChange(filter: Filter) {
        Log.debug { "$filter" }
        currentFilter = filter
        setBookType(filter)
    }

    /**
     * Disposing the earlier subscription first means only the latest load's result reaches the
     * list. A null GUID list is queried as an empty list.
     */
    private fun updateBooks(): Disposable {
        updateBooksDisposable?.dispose()
        return this.contentProvider.single.flatMap { provider ->
            val guids = this.bookGuids ?: emptyList()
            provider.itemMetadata(guids)
        }.subscribeBy(onSuccess = { books ->
            this.books = books
            this.audiobooks = books.filter { it.hasAudio }
            val onlyAudio = books.all { it.hasAudio && !it.hasEpub }
            val onlyEpub = books.all { it.hasEpub && !it.hasAudio }

            // The type selector is only useful when the list is not purely audio or purely e-book
            if (!onlyAudio && !onlyEpub) {
                segmentedControl?.visibility = View.VISIBLE
            } else {
                segmentedControl?.visibility = View.GONE
                // Hiding the selector also resets the filter, so an AUDIOBOOKS choice made earlier
                // cannot keep filtering a list the user can no longer change.
                currentFilter = Filter.ALL
            }

            setBookType(currentFilter ?: Filter.ALL)
        }).also { updateBooksDisposable = it }
    }

    private fun onBookSelected(book: Metadata) {
        Log.debug { book.toString() }

        val bookDetailsFragment = BookDetailsFragment.createBookDetailsFragment(book.guid, book.kind)
        BookLibraryController.openFragmentInCurrentTab(bookDetailsFragment)
    }

    private fun setBookType(type: Filter) {
        // A filter other than ALL or AUDIOBOOKS passes a null list to the adapter.
        val allowedMetadata = when (type) {
            Filter.ALL -> books
            Filter.AUDIOBOOKS -> audiobooks
            else -> null
        }
        setBooks(allowedMetadata)
    }

    private fun setBooks(books: List<Metadata>?) {
        listViewAdapter?.setBooks(books)
        // Each new list starts at the top rather than at the old scroll position.
        listViewManager?.scrollToPosition(0)
    }

    companion object {
        private const val ARGS_PODCAST_TITLE = "podcasttitle"
        private const val ARGS_BOOK_GUIDS = "bookguids"

        /**
         * GUIDs go into the bundle as strings, and onCreate parses them back.
         */
        fun createPodcastListFragment(title: String, guids: List<Guid>): PodcastListFragment {
            val args = Bundle()
            args.putString(ARGS_PODCAST_TITLE, title)
            args.putStringArrayList(ARGS_BOOK_GUIDS, ArrayList(guids.map { it.toString() }))
            val fragment = PodcastListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
