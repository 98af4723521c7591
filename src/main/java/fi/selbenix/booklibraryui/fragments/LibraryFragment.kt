/*
 * Shows the library as a filtered book list with loading, error and empty states, plus an optional
 * delete mode. Each new library goes to onBookLibraryUpdated, which stores it and calls
 * updateBookList; that combines the filter controller and playlist store, applies every filter and
 * passes the per-filter results to BookListFragmentHelper. The helper then calls back into
 * checkIfListIsEmpty. The helper is built in onCreate and must exist before onCreateView hands it
 * the views; every use of it is null-safe. The chosen filter survives view and process recreation
 * through lastKnownFilter and a saved enum ordinal, and is reapplied in onStart. In delete mode
 * the helper reports selection changes and deletions through the DeleteDelegate callbacks.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookListFragmentHelper
import fi.selbenix.booklibraryui.ModalSpinner
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.updateViewsWithViewState
import fi.selbenix.booklibraryui.controllers.Filter
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentLibraryBinding
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.feed.ViewState
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable

import java.util.UUID

/**
 * Acts as the helper's DeleteDelegate, but is only registered as one when the edit-mode boolean
 * resource is true; otherwise the delegate callbacks are never wired up.
 */
class LibraryFragment : ActionBarUpdatingFragment(), BookListFragmentHelper.DeleteDelegate {

    override fun getActionBarId(): Int = R.id.booklibraryui_navigation_library
    override fun getActionBarTitle(): String? = null
    private val readingListController = Provider.readingListController
    private val filterController = Provider.libraryFilterController
    private val playlistStore = Provider.playlistStore
    private val disposeBag = CompositeDisposable()
    private var binding: BooklibraryuiFragmentLibraryBinding? = null
    /**
     * Result of the ALL filter from the last successful load. It decides emptiness and loading
     * display, and onDeleteItems resolves guids against it.
     */
    private var books: List<Metadata>? = null
    /**
     * Last state applied while a view existed, so onViewCreated can reapply it to a recreated
     * view; starts as LOADING.
     */
    private var viewState = ViewState.LOADING
    /**
     * Made once per fragment instance and restored from saved state, so the helper gets the same
     * id across recreation.
     */
    private var filterUuid: UUID? = null
    /**
     * Filter to restore in the next onStart, set from the destroyed view or the saved ordinal and
     * cleared once used.
     */
    private var lastKnownFilter: Filter? = null

    private var deleteButtonContainer: View? = null
    private var topBarDeleteButton: TextView? = null
    private var library: BookLibrary? = null
    internal var helper: BookListFragmentHelper? = null

    /**
     * Falls back to ALL, AUDIOBOOKS and DOWNLOADED when the UI configuration is null or gives no
     * library filters.
     */
    private val filters: List<Filter>
        get() = BookLibraryController.uiConfiguration?.libraryFilters
            ?: listOf(Filter.ALL, Filter.AUDIOBOOKS, Filter.DOWNLOADED)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context this returns before the helper is created, so helper stays null for
        // this instance.
        val ctx = context ?: return

        val inEditModeEnabled = resources.getBoolean(R.bool.booklibraryui_library_edit_mode_enabled)
        val deleteDelegate = if (inEditModeEnabled) this else null
        helper =
            BookListFragmentHelper(ctx, BookCoverOverlayProvider.Type.LIBRARY_LIST_ITEM, deleteDelegate) {
                checkIfListIsEmpty()
            }
        // If the key is present but holds something other than a UUID, the safe cast leaves
        // filterUuid null rather than making a new one.
        filterUuid = if (savedInstanceState?.containsKey(FILTER_UUID_KEY) == true) {
            savedInstanceState.getSerializable(FILTER_UUID_KEY) as? UUID
        } else {
            UUID.randomUUID()
        }

        // A load can start here before any view exists. setViewState is then a no-op, but a
        // successful result still fills books and the helper.
        val state = BookLibraryHolder.bookLibrary
        if (state != null) {
            onBookLibraryUpdated(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = BooklibraryuiFragmentLibraryBinding.inflate(inflater, container, false)
        val segmentedControl = binding.root.findViewById<RadioGroup>(R.id.fragmentLibraryBookType)
        val segmentContainer: View = binding.root.findViewById(R.id.booklibraryui_media_filter_picker_item)

        this.binding = binding
        configureEditModeContainer(binding)

        helper?.setupView(binding.booklibraryBookListView.bookListView, segmentedControl, filters, segmentContainer, filterUuid)

        binding.booklibraryuiLibraryEmptyButton.setOnClickListener {
            readingListController.get { it.onEmptyListPlaceholderButtonClicked() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViewState(viewState)

        // Retry reloads from BookLibraryHolder's current library, not from the stored library
        // field.
        binding?.booklibraryuiLibraryLoadingError?.booklibraryuiLoadingErrorOverlayRetryButton?.setOnClickListener {
            BookLibraryHolder.bookLibrary?.let { library ->
                updateBookList(library)
            }
        }

        topBarDeleteButton = view.findViewById(R.id.booklibraryui_action_bar_delete_mode_button)
        topBarDeleteButton?.setOnClickListener {
            helper?.let {
                // A null inDeleteMode counts as false, so the first tap enters delete mode.
                it.inDeleteMode = !(it.inDeleteMode ?: false)
            }
        }

        // Each playlist store update reloads the list. The subscription lives in disposeBag, which
        // onDestroyView clears, so each new view subscribes again.
        playlistStore.get { playlistStore ->
            playlistStore.value?.let {
                val disposable = it.didUpdate.subscribeBy {
                    BookLibraryHolder.bookLibrary?.let { library ->
                        updateBookList(library)
                    }
                }

                disposeBag.add(disposable)
            }
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(FILTER_KEY)) {
            val ordinal = savedInstanceState.getInt(FILTER_KEY)
            // The saved value indexes Filter.values(), e.g. ordinal 2 is the third declared
            // constant, so reordering the enum changes which filter is restored.
            lastKnownFilter = Filter.values()[ordinal]
        }
    }

    override fun onStart() {
        super.onStart()
        // May pass null when nothing was saved or carried over.
        helper?.setFilter(lastKnownFilter)
        lastKnownFilter = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes with the library last given to onBookLibraryUpdated, if any.
        library?.let { updateBookList(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        filterUuid?.let {
            outState.putSerializable(FILTER_UUID_KEY, it)
        }
        helper?.currentFilter?.let {
            outState.putInt(FILTER_KEY, it.ordinal)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Read before helper.onDestroy so the filter survives to the next onStart.
        lastKnownFilter = helper?.currentFilter
        helper?.onDestroy()
        // clear rather than dispose keeps the bag usable for the next view's subscriptions.
        disposeBag.clear()
        binding = null
        deleteButtonContainer = null
        topBarDeleteButton = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // helper.onDestroy also runs in onDestroyView, so it can be called twice.
        helper?.onDestroy()
        super.onDestroy()
    }

    // Delete mode

    private fun configureEditModeContainer(binding: BooklibraryuiFragmentLibraryBinding) {
        deleteButtonContainer = binding.booklibraryuiEditModeButtonContainer

        with(binding.booklibraryuiEditModeSelectAllButton) {
            setOnClickListener {
                helper?.didPressSelectAllButton()
            }
        }
        with(binding.booklibraryuiEditModeDeleteButton) {
            setOnClickListener {
                onDidPressDeleteButton()
            }
        }
    }

    /**
     * The list is shown if the ALL result is non-empty, or if DOWNLOADED is the current filter and
     * its own list is non-empty. Otherwise the list is hidden and the reading list controller's
     * placeholder decides what to show; a null placeholder hides the empty container too.
     */
    private fun checkIfListIsEmpty() {
        val binding = binding ?: return
        val filter = helper?.currentFilter
        val bookItems = books?.isNotEmpty() ?: false
        val downloadItems = if (filter == Filter.DOWNLOADED) {
            helper?.listForFilter(Filter.DOWNLOADED)?.isNotEmpty() ?: false
        } else {
            false
        }

        if (bookItems || downloadItems) {
            binding.booklibraryBookListView.bookListView.visibility = View.VISIBLE
            binding.booklibraryuiLibraryEmptyContainer.visibility = View.INVISIBLE
        } else {
            binding.booklibraryBookListView.bookListView.visibility = View.INVISIBLE

            readingListController.get { controller ->
                val state = controller.emptyListPlaceholder()
                if (state != null) {
                    binding.booklibraryuiLibraryEmptyContainer.visibility = View.VISIBLE
                    binding.booklibraryuiLibraryEmptyDescription.text = state.description

                    val buttonTitle = state.buttonTitle
                    if (buttonTitle != null) {
                        binding.booklibraryuiLibraryEmptyButton.visibility = View.VISIBLE
                        binding.booklibraryuiLibraryEmptyButton.text = buttonTitle
                    } else {
                        binding.booklibraryuiLibraryEmptyButton.visibility = View.INVISIBLE
                    }
                } else {
                    binding.booklibraryuiLibraryEmptyContainer.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun updateEditModeButtons(count: Int) {
        val deleteButton = binding?.booklibraryuiEditModeDeleteButton
        // The count fills the plural form, e.g. 3 selects the plural text formatted with 3, and
        // zero selections disables the button.
        deleteButton?.text = resources.getQuantityString(R.plurals.booklibraryui_delete_books, count, count)
        deleteButton?.isEnabled = count > 0
    }

    private fun onDidPressDeleteButton() {
        val activity = activity ?: return
        // Without a helper no dialog is shown; the confirmed action deletes whatever the helper
        // has selected at that moment.
        val count = helper?.selectedItemCount ?: return

        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.booklibraryui_delete_books_alert_title))
            .setMessage(activity.resources.getQuantityString(R.plurals.booklibraryui_delete_books_alert_message, count, count))
            .setPositiveButton(activity.getString(R.string.booklibraryui_delete_books_alert_delete)) { _, _ ->
                helper?.didPressDeleteButton()
            }
            .setNegativeButton(activity.getString(R.string.booklibraryui_delete_books_alert_cancel)) { _, _ -> }
            .create()
            .show()
    }

    // Loading

    internal fun updateBookList(bookLibrary: BookLibrary) {
        // The loading state appears only when nothing has loaded yet, so refreshes keep the
        // current list on screen.
        if (books.isNullOrEmpty()) {
            setViewState(ViewState.LOADING)
        }

        // The zipped function returns the controller's own Single of results, which flatMap
        // flattens into a single list of filter/result pairs.
        val single = Single
            .zip(filterController.single, playlistStore.single) { controller, playlistStore ->
                controller.apply(filters, bookLibrary, playlistStore.value)
            }
            .flatMap { it }

        disposeBag.add(single.subscribeBy(
            onError = {
                Log.warn(it)

                if (books.isNullOrEmpty()) {
                    setViewState(ViewState.ERROR)
                }
            },
            onSuccess = { filterResults ->
                setViewState(ViewState.CONTENT)
                helper?.onBookListShouldUpdate(filterResults)
                books = filterResults.firstOrNull { it.first == Filter.ALL }?.second
                checkIfListIsEmpty()
            }
        ))
    }

    // Delete Delegate

    override fun onDeleteItems(guids: List<Guid>) {
        Log.debug { "Count of items to delete: ${guids.count()}" }
        val context = context ?: return
        val bookLibraryEntries = mutableListOf<Guid>()
        val playlists = mutableListOf<Guid>()

        val filteredList = mutableListOf<Metadata>()
        // Guids missing from books are skipped, and a repeated guid is added once per occurrence.
        guids.forEach { guid -> books?.find { it.guid == guid }?.let { filteredList.add(it) } }

        // Books and podcast episodes go to the reading list, playlists to the playlist store, and
        // any other metadata type is dropped.
        filteredList.forEach {
            when (it) {
                is BookMetadata,
                is PodcastEpisode -> bookLibraryEntries.add(it.guid)
                is PlaylistResponse -> playlists.add(it.guid)
            }
        }

        // Called even when no reading-list entries were selected.
        readingListController.get { it.removeFromReadingList(bookLibraryEntries) }

        if (playlists.isNotEmpty()) {
            val playlistStore = playlistStore.get()?.value
            val modalSpinner = ModalSpinner(context)
            modalSpinner.show()

            // One deletion per playlist guid. zip succeeds only after all of them finish and fails
            // on the first error, which keeps delete mode on.
            val deletion = playlists.map { playlistStore?.deletePlaylist(it) }
            Single.zip(deletion) { Log.debug { "Deletion completed" } }
                .subscribeBy(
                    onError = {
                        Log.error(it)
                        modalSpinner.dismiss()
                        Toast.makeText(context, R.string.booklibraryui_playlist_delete_failed, Toast.LENGTH_SHORT).show()
                    },
                    onSuccess = {
                        modalSpinner.dismiss()
                        helper?.inDeleteMode = false
                    }
                )
        } else {
            // With no playlists, delete mode ends at once without waiting on the reading list
            // removal.
            helper?.inDeleteMode = false
        }
    }

    /**
     * With no view this returns before recording the state, so viewState only tracks states shown
     * on a real view.
     */
    private fun setViewState(viewState: ViewState) {
        val b = binding ?: return
        this.viewState = viewState
        updateViewsWithViewState(
            viewState,
            b.booklibraryuiLibraryContent,
            b.booklibraryuiLibraryLoading.root,
            b.booklibraryuiLibraryLoadingError.root
        )
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        library = bookLibrary
        updateBookList(bookLibrary)
    }

    override fun onDidEnterDeleteMode() {
        Log.debug { "" }
        topBarDeleteButton?.text = getString(R.string.booklibraryui_done)
        // Starts the delete button label and enabled state from the current selection, or zero
        // without a helper.
        updateEditModeButtons(helper?.selectedItemCount ?: 0)
        deleteButtonContainer?.visibility = View.VISIBLE
    }

    override fun onDidExitDeleteMode() {
        Log.debug { "" }
        topBarDeleteButton?.text = getString(R.string.booklibraryui_edit)
        deleteButtonContainer?.visibility = View.GONE
    }

    override fun onDidUpdateSelection(selectedItemCount: Int) {
        Log.debug { "selected item count: $selectedItemCount" }
        updateEditModeButtons(selectedItemCount)
    }

    /**
     * Bundle keys for the filter UUID and the selected filter's ordinal.
     */
    internal companion object {
        private const val FILTER_KEY = "filter"
        private const val FILTER_UUID_KEY = "filteruuid"
    }
}
