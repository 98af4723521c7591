/*
 * Runs a search screen whose factory functions store a title, a category name or a book or music
 * flag in the arguments bundle. Each text change, submit or library update sends the trimmed query
 * into a subject. The subject is debounced for 500 ms on the UI scheduler and switch-mapped into
 * the results provider's search. Each result then either refills the list, shows the no-results
 * view or shows the initial background. The subscription is made in onCreateView, cleared in
 * onDestroyView and disposed in onDestroy.
 */
package fi.selbenix.booklibraryui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookListFragmentHelper
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.controllers.Filter
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.search.SearchResultsProvider
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.DownloadError
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

class SearchFragment : ActionBarUpdatingFragment() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CATEGORY_NAME = "categoryname"
        private const val KEY_IS_BOOK_SEARCH = "isbooksearch"
        private const val KEY_IS_MUSIC_SEARCH = "ismusicsearch"

        /**
         * With no arguments, the title is null, so the action bar highlights the search item, and
         * all four media kinds are searched.
         */
        fun topLevelFragment(): SearchFragment {
            return SearchFragment()
        }

        /**
         * The category name is passed to every provider search, while the kinds stay at all four
         * because neither flag is set.
         */
        fun categorySearchFragment(title: String, categoryName: String): SearchFragment {
            val fragment = SearchFragment()

            val arguments = Bundle()
            arguments.putString(KEY_TITLE, title)
            arguments.putString(KEY_CATEGORY_NAME, categoryName)
            fragment.arguments = arguments

            return fragment
        }

        fun allEntriesSearchFragment(title: String): SearchFragment {
            val fragment = SearchFragment()

            val arguments = Bundle()
            arguments.putString(KEY_TITLE, title)
            fragment.arguments = arguments

            return fragment
        }

        /**
         * The book flag limits kinds to BOOK only, and podcasts may also be dropped from the
         * results depending on a resource flag.
         */
        fun bookSearchFragment(title: String): SearchFragment {
            val fragment = SearchFragment()

            val arguments = Bundle()
            arguments.putBoolean(KEY_IS_BOOK_SEARCH, true)
            arguments.putString(KEY_TITLE, title)
            fragment.arguments = arguments

            return fragment
        }

        /**
         * The music flag limits kinds to ALBUM and PLAYLIST.
         */
        fun musicSearchFragment(title: String): SearchFragment {
            val fragment = SearchFragment()

            val arguments = Bundle()
            arguments.putBoolean(KEY_IS_MUSIC_SEARCH, true)
            arguments.putString(KEY_TITLE, title)
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * The provider is reached through a single, and every query flat-maps onto it.
     */
    private val resultsProvider: ProviderSingleWrapper<SearchResultsProvider> = Provider.searchResultsProvider
    /**
     * Every keystroke, submit and library update emits here, and the downstream debounce collapses
     * bursts into one search.
     */
    private val searchTextSubject = PublishSubject.create<String>()
    private var helper: BookListFragmentHelper? = null
    /**
     * Set by setShowKeyboardOnResume and used up on the next onResume.
     */
    private var showKeyboardOnResume = false

    private var searchView: SearchView? = null
    private var listView: RecyclerView? = null
    private var searchBackgroundView: View? = null
    private var noResultsView: View? = null
    private val disposeBag = CompositeDisposable()

    /**
     * Starts as InvalidQuery so the first view shows the background. Each new result is compared
     * against it with != so that an equal Success does not redraw the list or reset its scroll.
     */
    private var latestResult: SearchResultsProvider.Result = SearchResultsProvider.Result.InvalidQuery

    override fun getActionBarId(): Int? {
        // If there is a title for the search fragment, don't show
        // it as the currently highlighted item in the action bar.
        return if (title != null) null else R.id.booklibraryui_navigation_search
    }

    override fun getActionBarTitle(): String? {
        return title
    }

    override fun isActionBarHidden(): Boolean {
        return resources.getBoolean(R.bool.booklibraryui_hide_search_top_bar)
    }

    /**
     * These getters read the arguments on every access, and a missing bundle gives null or false.
     */
    private val title: String?
        get() = arguments?.getString(KEY_TITLE, null)

    private val isBookSearch: Boolean
        get() = arguments?.getBoolean(KEY_IS_BOOK_SEARCH, false) ?: false

    private val isMusicSearch: Boolean
        get() = arguments?.getBoolean(KEY_IS_MUSIC_SEARCH, false) ?: false

    /**
     * This is consulted only when isBookSearch is true.
     */
    private val onlyBooksAndAudiobooksInBookSearch: Boolean
        get() = resources.getBoolean(R.bool.booklibraryui_only_books_and_audiobooks_in_all_books)

    private val categoryName: String?
        get() = arguments?.getString(KEY_CATEGORY_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no context, helper stays null, and every later helper call is skipped
        // through ?.
        val context = context ?: return
        helper = BookListFragmentHelper(context, BookCoverOverlayProvider.Type.SEARCH_LIST_ITEM)

        // This runs before onCreateView, so searchView is null and the emitted query is an empty
        // string; with no subscriber yet, the PublishSubject does not keep it.
        BookLibraryHolder.bookLibrary?.let { onBookLibraryUpdated(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.booklibraryui_fragment_search, container, false)

        val segmentedControl = rootView.findViewById<RadioGroup>(R.id.fragmentSearchBookType)
        listView = rootView.findViewById(R.id.booklibrary_book_list_view)
        // The helper wires the list and the segmented control using only the ALL filter.
        helper?.setupView(listView!!, segmentedControl, listOf(Filter.ALL))

        searchBackgroundView = rootView.findViewById(R.id.booklibrary_search_initial_background)
        noResultsView = rootView.findViewById(R.id.booklibraryui_search_no_results)

        val searchView = rootView.findViewById<SearchView>(R.id.fragmentSearchSearchView)
        this.searchView = configureSearchView(searchView)
        // A new subscription is made for each view, and it is added to disposeBag.
        setupSearchObservable()

        // A recreated view shows the background only if the last result was InvalidQuery.
        if (latestResult is SearchResultsProvider.Result.InvalidQuery) {
            showBackgroundView()
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        if (showKeyboardOnResume) {
            // Hide and unhide the SearchView so that it opens with the keyboard shown.
            searchView?.setIconified(true);
            searchView?.setIconified(false)
            // Resetting the flag means the keyboard is forced open only on the first resume after
            // a request.
            showKeyboardOnResume = false
        }
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the composite usable for the next
        // onCreateView.
        disposeBag.clear()
        helper?.onDestroy()

        searchView = null
        listView = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        // dispose() leaves the composite permanently disposed at the end of the fragment's life.
        disposeBag.dispose()
        searchView?.clearFocus()
        super.onDestroy()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        // Re-runs the current query so the results reflect the changed library.
        performSearch()
    }

    internal fun setShowKeyboardOnResume() {
        showKeyboardOnResume = true
    }

    private fun configureSearchView(searchView: SearchView): SearchView {
        customizeSearchView(searchView)
        // Submits and text changes both go through performSearch, so a submit within 500 ms of
        // typing yields only one search.
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener  {
            override fun onQueryTextSubmit(query: String?): Boolean {
                performSearch()
                // Removes focus from the field after a submit.
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                performSearch()
                return true
            }
        })

        return searchView
    }

    private fun customizeSearchView(searchView: SearchView) {
        val editTextView: SearchView.SearchAutoComplete = searchView.findViewById(AppCompatR.id.search_src_text)
        // Falls back to Typeface.DEFAULT if loading the font throws.
        val typeface: Typeface? = try {
            ResourcesCompat.getFont(layoutInflater.context, R.font.booklibraryui_search_view)
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        editTextView.setTypeface(typeface)
    }

    private fun setupSearchObservable() {
        // The kinds are fixed when the subscription is made, and the book flag wins if both flags
        // are set.
        val kinds: List<MediaKind> = if (isBookSearch) {
            listOf(MediaKind.BOOK)
        } else if (isMusicSearch) {
            listOf(MediaKind.ALBUM, MediaKind.PLAYLIST)
        } else {
            listOf(MediaKind.BOOK, MediaKind.ALBUM, MediaKind.PLAYLIST, MediaKind.PODCAST)
        }

        // Typing "d", "du", "dun" within 500 ms sends only "dun", 500 ms after the last keystroke.
        // switchMap drops a still-pending earlier search when a newer term arrives.
        val searchObservable = searchTextSubject.debounce(500, TimeUnit.MILLISECONDS, UiScheduler.scheduler)
                .switchMap { searchTerm ->

                    if (!searchTerm.isBlank()) {
                        RichieErrorReporting.addBreadcrumb("Search query: $searchTerm")
                        RichieErrorReporting.addBreadcrumb("Search kind filters: $kinds")
                    }

                    resultsProvider.single.flatMap {
                        it.search(searchTerm, kinds, categoryName)
                    }.toObservable()
                }
                .doOnError { handleError(it) }
                .retry()

        val disposable = searchObservable.subscribeBy(
                onError = { handleError(it) },
                onNext = { result ->
                    when (result) {
                        is SearchResultsProvider.Result.Success -> {
                            // An equal Success is skipped so the list is not rebuilt.
                            if (result != latestResult) {
                                // Podcasts are removed only for a book search with the resource
                                // flag on.
                                val resultList = if (isBookSearch && onlyBooksAndAudiobooksInBookSearch) {
                                    result.results.filter { !it.isPodcast }
                                } else {
                                    result.results
                                }

                                displaySearchResults(resultList)
                            }
                        }

                        is SearchResultsProvider.Result.InvalidQuery -> {
                            showBackgroundView()
                        }

                        is SearchResultsProvider.Result.Error -> {
                            // An Error result arrives as a normal value, so the stream keeps
                            // running without a retry.
                            handleError(result.error)
                        }
                    }

                    latestResult = result
                }
        )

        disposeBag.add(disposable)
    }

    private fun performSearch() {
        val query = searchView?.query

        // A query of "  dune " is sent as "dune", and a missing searchView sends "".
        searchTextSubject.onNext(query?.toString()?.trim()?.toString() ?: "")
    }

    private fun displaySearchResults(books: List<Metadata>) {
        // Scrolls to the top so a new result set starts at its first item.
        listView?.scrollToPosition(0)

        if (books.isNotEmpty()) {
            listView?.visibility = View.VISIBLE
            noResultsView?.visibility = View.GONE
        } else {
            listView?.visibility = View.GONE
            noResultsView?.visibility = View.VISIBLE
        }
        // The background is hidden for both empty and non-empty results.
        searchBackgroundView?.visibility = View.GONE

        helper?.onBookListShouldUpdate(BookListFragmentHelper.bookListFilteredBooks(books))
    }

    private fun showBackgroundView() {
        listView?.visibility = View.GONE
        noResultsView?.visibility = View.GONE
        searchBackgroundView?.visibility = View.VISIBLE
    }

    private fun handleError(error: Throwable) {
        Log.error(error)

        // The error is always logged, but the toast is shown only while a context is attached.
        val context = context ?: return

        // DownloadError and IOException show the network message, and every other error shows the
        // generic search error.
        val errorMessageResId = if (error is DownloadError || error is IOException) {
            R.string.audiobooksNetworkError
        } else {
            R.string.booklibraryui_search_error
        }
        val toast = Toast.makeText(context, errorMessageResId, Toast.LENGTH_LONG)
        toast.show()
    }
}
