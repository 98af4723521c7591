/*
 * Runs the search screen: typed text, a search history list and autocomplete tags feed a single
 * state value (SearchMode), and search results flow back into that same state. Each edit goes
 * through the text watcher to onSearchQueryChanged. That step pushes the text into queryObservable
 * and picks HISTORY/DEFAULT or TAGS, which decides whether searchDataSegment lists filtered tags
 * or history. runSearch publishes the submitted text on searchQueryObservable, the query the
 * SearchSegment built in createNewsSegment receives. onSegmentCreated maps that segment's results
 * back into state. searchHistory must be set in onAttach before the lazy segment is read, and the
 * edit-text binding must exist before any query is set.
 */
package fi.hs.android.search

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.FenravoUtils
import com.fenravo.android.colorFromAttr
import com.fenravo.android.pass
import com.fenravo.android.runInUi
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.argumentStringOpt
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.extensions.getInputMethodManager
import com.fenravo.android.extensions.isAttachedToActivityAndViewIsCreated
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.news.NewsFragment
import fi.hs.android.news.NewsPageSegment
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.search.SearchSegment.SearchResults
import fi.hs.android.search.databinding.SearchEdittextLayoutBinding
import fi.hs.android.search.databinding.SearchLayoutBinding
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Main Search fragment that shows search results with a query
 */
internal class SearchFragment : NewsFragment() {

    enum class SearchMode {
        DEFAULT,
        HISTORY,
        TAGS,
        IN_PROGRESS,
        RESULTS,
        NO_RESULTS
    }

    /**
     * ViewModel for search data binding
     */
    class ViewModel(stateObservable: Observable<SearchMode>, searchQueryObservable: Observable<String>) {
        /**
         * Exposes the raw observable next to the two data-binding fields so layouts can read the
         * state both ways.
         */
        val stateObservable = stateObservable
        val state = stateObservable.observableField()
        val searchQuery = searchQueryObservable.observableField()
    }

    /**
     * Its setter is private and nothing in this class assigns it, so it stays false.
     */
    override var scrollToTop: Boolean = false
        private set

    private var isSearchSegmentAttached = false

    /**
     * Backed by the fragment arguments: createFragment writes it and onViewCreated reads it to
     * pre-fill and auto-run a search.
     */
    private var intentQuery by argumentStringOpt()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val searchEditTextMaxLength by lazy {
        requireContext().resources.getInteger(R.integer.search_edit_text_max_length)
    }

    /**
     * Holds the last submitted query, not the live text. Only runSearch changes it, and the search
     * segment and the view model observe it.
     */
    private val searchQueryObservable: MutableObservable<String> = mutableObservable<String>("")
    private val stateObservable: MutableObservable<SearchMode> = mutableObservable(SearchMode.DEFAULT)
    /**
     * Delegated to stateObservable, so each assignment notifies the view model and the flatMap in
     * searchDataSegment.
     */
    private var state: SearchMode by stateObservable

    private val searchAutocompleteSuggestions: Observable<List<String>> by lazy {
        // A null database result becomes an empty list, so the TAGS list never receives null.
        db.getSearchAutocompleteSuggestions().observable().map { it?.tags ?: emptyList() }
    }
    /**
     * Mirrors the live text on every edit and is joined with the suggestions to filter them while
     * typing.
     */
    private val queryObservable: MutableObservable<String> = mutableObservable("")

    lateinit private var searchHistory: SearchHistory

    private var viewModel: ViewModel = ViewModel(stateObservable, searchQueryObservable)

    /**
     * flatMap swaps the list source whenever the mode changes. TAGS shows the filtered suggestions
     * and every other mode shows the stored history.
     */
    private val searchDataSegment: Segment<*> by lazy {
        searchDataSegment(
                viewModel,
                stateObservable.flatMap({ mode ->
                    when (mode) {
                        SearchMode.TAGS -> {
                            searchAutocompleteSuggestions.join(queryObservable, { suggestions, query : String ->
                                // Put the items which start with the full query with the highest priority.
                                // Then, put the items where a later word starts with the query.
                                // Items of equal priority are sorted alphabetically.
                                suggestions
                                        .filter { it.contains(query) }
                                        .sortedWith(compareBy<String>(
                                                {
                                                    // Matching is case-sensitive. Example for query "sa"
                                                    // and suggestions ["kasa", "kesä sade", "sade"]:
                                                    // "sade" gets 0, "kesä sade" gets 1 through " sa",
                                                    // and "kasa" gets 2, giving that order.
                                                    when {
                                                        it.startsWith(query) -> 0
                                                        it.contains(" $query") -> 1
                                                        else -> 2
                                                    }
                                                },
                                                { it }))
                            })

                        }
                        else -> searchHistory.history
                    }
                }),
                { title ->
                    removeListeners()
                    // The watcher is detached while the row text is written, so the edit does not
                    // switch the state to TAGS. A null title becomes "", and canSearch then blocks
                    // the search.
                    setSearchQuery(title ?: "", searchEditTextMaxLength)
                    addListeners()
                    runSearch()
                    // Brings the new results into view from the top.
                    binding?.recyclerView?.scrollToPosition(0)
                }
        )
    }

    /**
     * Set in addSearchEditTextLayout, so any access before onViewCreated throws.
     */
    private lateinit var searchViewBinding: SearchEdittextLayoutBinding

    /**
     * Closed in onDestroyView so result updates stop touching the destroyed view.
     */
    private var stateUpdateSubscription: Subscription? = null

    // Search history Tags element showing history or keyword suggestions.
    // The same layout is reused in 2 search modes (history and suggestions)
    // depending on the search field input.
    protected var searchBinding: SearchLayoutBinding? = null
        private set

    /**
     * Never changes, so this screen never reports a page loading.
     */
    private val pageLoadingObservable = immutableObservable<Boolean>(false)

    /**
     * Reads the current EditText text, which can differ from the submitted searchQueryObservable
     * value.
     */
    private val searchQuery: String
        get() = searchViewBinding.searchView.text.toString()

    override val isPageLoadingObservable: Observable<Boolean>
        get() = pageLoadingObservable

    /**
     * The page's initial segment is the search segment fed by searchQueryObservable, and
     * onSegmentCreated is registered to receive it.
     */
    override fun createNewsSegment(context: Context): Segment<*> {
        val snapActivity = context.activity as SnapActivity
        return NewsPageSegment(
                componentProvider, onboardingCardUtils, remoteConfigComponent, snapActivity, pageObservable, refreshObservableForSegments,
                initialSegment = { _, articlesObs ->
                    @Suppress("UNCHECKED_CAST")
                    segmentProvider.createSearchSegment(pageObservable, articlesObs, R.dimen.match_parent, searchQueryObservable, onTeaserClicked as (String) -> Unit)
                },
                segmentListener = this::onSegmentCreated)
    }

    override fun onAttach(context: Context) {
        // Must come first: the lazy searchDataSegment and defaultSearchMode both read
        // searchHistory.
        searchHistory = SearchHistory(context)

        super.onAttach(context)
    }

    /**
     * Adds search history tags UI element
     */
    private fun addSearchHistoryTagsLayout(container: ViewGroup) {
        val binding = SearchLayoutBinding.inflate(layoutInflater, container, false).apply {
            // Binds the shared view model, so this layout switches visibility with the same state
            // as the rest of the screen.
            viewModel = this@SearchFragment.viewModel
        }

        binding.searchModeHistoryTagsLayout.historyTagsRecyclerView.let {
            val decoration = DividerItemDecoration(
                    it.getActivity(),
                    DividerItemDecoration.VERTICAL
            )
            decoration.setDrawable(ColorDrawable(it.context.colorFromAttr(R.attr.snap_color_divider_1)))
            it.addItemDecoration(decoration)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            // Evaluates the lazy segment here, which is why searchHistory must already exist.
            it.adapter = searchDataSegment.adapter()
        }

        binding.searchModeHistoryTagsLayout.searchClearHistoryButton.apply {
            setOnClickListener {
                searchHistory.clear()
                // History is now empty, so DEFAULT is what defaultSearchMode would return anyway.
                state = SearchMode.DEFAULT
            }
        }

        // Inserted at index 0, ahead of the existing news content.
        container.addView(binding.root, 0)
        searchBinding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.frameInternalLayout?.let {
            // Both layouts are inserted at index 0, so the edit text added second ends up above
            // the history/tags layout.
            addSearchHistoryTagsLayout(it)
            addSearchEditTextLayout(it)
            it.requestLayout()
        }

        // Runs before addListeners, so this programmatic text does not reach the watcher.
        // onSearchQueryChanged is then called by hand to set the initial state.
        setSearchQuery(intentQuery ?: "", searchEditTextMaxLength)
        if (intentQuery.isNullOrEmpty()) {
            showKeyboard()
        }

        addListeners()
        onSearchQueryChanged(searchQuery)
        if (!intentQuery.isNullOrEmpty()) {
            // On a fresh fragment searchQueryObservable is still "", so a non-empty intentQuery
            // differs, is published and goes into history.
            runSearch()
        }
    }

    override fun onDestroyView() {
        // Detaches the watcher before the view goes away so late text events do not update state.
        removeListeners()
        FenravoUtils.close(stateUpdateSubscription)
        searchBinding = null
        super.onDestroyView()
    }

    // Follows the results of the search segment to update the search mode.
    override fun onSegmentCreated(segment: Segment<*>) {
        super.onSegmentCreated(segment)

        // Only a SearchSegment has result states to follow, and any other segment is ignored.
        val segment = segment as? SearchSegment ?: return
        isSearchSegmentAttached = true

        stateUpdateSubscription = segment
                .pageEntry
                .runAndOnChangeOnMain {
                    // NoDataError keeps the current mode unchanged, other failures show
                    // NO_RESULTS, and NoResults falls back to HISTORY or DEFAULT.
                    state = when (it) {
                        is SearchResults.Results -> SearchMode.RESULTS
                        is SearchResults.Empty -> SearchMode.NO_RESULTS
                        is SearchResults.NoResults -> defaultSearchMode
                        is SearchResults.NotReady -> when (it.failure) {
                            is DbResult.Failure.NotReady -> SearchMode.IN_PROGRESS
                            is DbResult.Failure.NoDataError -> stateObservable.value
                            else -> SearchMode.NO_RESULTS
                        }
                    }

                    // The pull-to-refresh spinner is tied to the in-progress state.
                    binding?.swipeRefresh?.isRefreshing = state == SearchMode.IN_PROGRESS
                }
    }

    private val defaultSearchMode: SearchMode
        get() {
            // Returns HISTORY when at least one past query is stored, otherwise DEFAULT.
            return if (searchHistory.value.isEmpty())
                SearchMode.DEFAULT
            else
                SearchMode.HISTORY
        }

    private fun addSearchEditTextLayout(container: ViewGroup) {
        val binding = SearchEdittextLayoutBinding.inflate(layoutInflater, container, false)
        searchViewBinding = binding
        container.addView(binding.root, 0)

        binding.searchView.apply {
            // 0: left (search) drawable, 2: right (clear) drawable
            setDrawableClickListener { target ->
                when (target) {
                    0 -> runSearch()
                    // Clearing goes through the watcher, so the mode falls back to history or
                    // default.
                    2 -> setText("")
                }
            }

            // The keyboard's search action and a hardware Enter press both submit the query.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    runSearch()
                    true
                } else false
            }

            setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
                    runSearch()
                    true
                } else {
                    false
                }
            }
        }
    }

    /* Get the query from EditText and run the search */
    private fun runSearch() {
        if (canSearch()) {
            hideKeyboard()

            // Only text that differs from the last submitted query is republished and added to
            // history. Resubmitting the same text just sets RESULTS.
            val query = if (searchQueryObservable.value != searchQuery) searchQuery else null

            query?.let {
                // setText reaches the attached watcher and may set TAGS, but the assignment below
                // overrides it.
                searchViewBinding.searchView.setText(it)
                searchQueryObservable.value = it
                searchHistory.add(it)
            }

            state = SearchMode.RESULTS
        }
    }

    private fun showKeyboard() {
        activity?.apply {
            // Requests the keyboard now and also makes the window keep it visible.
            getInputMethodManager().toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun hideKeyboard() {
        activity?.apply {
            getInputMethodManager()?.apply {
                hideSoftInputFromWindow(searchViewBinding.searchView.windowToken, 0)
            }
        }
    }

    override fun load(force: Boolean) {
        // Loading is skipped while nothing searchable is typed or the view is gone. The spinner is
        // cleared either way.
        if (canSearch()) {
            super.load(force)
        } else {
            pass
        }
        runInUi {
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    protected fun setSearchQuery(newQuery: String, maxLength: Int) {
        logger.debug { "setSearchQuery $newQuery" }

        searchViewBinding.searchView.apply {

            // Longer queries are cut, for example "abcdef" with maxLength 3 becomes "abc", and the
            // cursor goes to its end.
            val limitedText = newQuery.take(maxLength)
            setText(limitedText)
            setSelection(limitedText.length)
            setSearchQueryDrawables()
        }
    }

    private fun onSearchQueryChanged(query: String) {
        setSearchQueryDrawables()

        queryObservable.value = query

        // Empty text shows history or the default view, and any text switches to tag suggestions.
        state = if (query.isEmpty()) {
            defaultSearchMode
        } else {
            SearchMode.TAGS
        }
    }

    private fun setSearchQueryDrawables() {
        searchViewBinding.searchView.apply {
            // With no text only the search icon shows. With text, the clear icon sits in slot 2,
            // which the drawable click handler treats as clear.
            if (text?.isNotEmpty() != true) {
                setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(context, R.drawable.snap_icon_search),
                        null,
                        null,
                        null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.snap_icon_search),
                        null,
                        AppCompatResources.getDrawable(context, R.drawable.snap_icon_cross_circled_filled),
                        null)
            }
        }
    }


    /** Check if search can be executed */
    private fun canSearch(): Boolean {
        return if (isAttachedToActivityAndViewIsCreated()) {
            val length = searchViewBinding.searchView.text?.length

            // A null text counts as empty, so at least one character is needed.
            length?.let { it >= 1 } ?: false
        } else {
            // We are not attached to an activity, search none.
            false
        }
    }

    private val searchViewTextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            editable.toString().let { query ->
                onSearchQueryChanged(query)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private fun addListeners() {
        // Removing first keeps the watcher from being registered twice, which would run
        // onSearchQueryChanged twice per edit.
        removeListeners()
        searchViewBinding.searchView.addTextChangedListener(searchViewTextWatcher)
    }

    private fun removeListeners() {
        searchViewBinding.searchView.removeTextChangedListener(searchViewTextWatcher)
    }

    companion object {

        /**
         * Creates a new fragment with an explicitly defined page id.
         */
        fun createFragment(
                pageId: String,
                initialQuery: String?): Fragment {

            // intentQuery is written after the arguments are set, so it is stored in that
            // arguments bundle.
            return SearchFragment().setArguments(pageId, null).apply {
                intentQuery = initialQuery
            }
        }
    }

}
