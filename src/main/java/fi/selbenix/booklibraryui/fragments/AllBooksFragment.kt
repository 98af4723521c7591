/*
 * Shows a list of library categories and opens a category's composition view, or a search view,
 * when the user picks one. Category data arrives two ways: once in onCreate from the provider's
 * current booksInCategories value, and then from a subscription to that stream made in
 * onCreateView. Both go through updateCategories, which caches the map and passes its values to
 * the adapter when one exists. The cache lets a recreated view fill its list at once and lets a
 * selection find a category by id. View fields and subscriptions are released in onDestroyView,
 * and the bag is disposed in onDestroy.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookLibraryCategories
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.CategoryDescription
import fi.selbenix.booklibraryui.CategoryListIconProvider
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.adapters.AllBooksCategoryListAdapter
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentAllBooksBinding
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.disposables.CompositeDisposable

internal class AllBooksFragment : ActionBarUpdatingFragment() {
    override fun getActionBarTitle(): String? = null
    override fun getActionBarId(): Int? = R.id.booklibraryui_navigation_all_books

    /**
     * Cleared in each onDestroyView so a subscription ends with its view; disposed only in
     * onDestroy.
     */
    private val disposeBag = CompositeDisposable()
    private var listView: RecyclerView? = null
    private var listViewAdapter: AllBooksCategoryListAdapter? = null
    private var listViewManager: RecyclerView.LayoutManager? = null
    /**
     * Keyed by category id; null until the first update, and kept across view recreation so a new
     * adapter starts with the last known list.
     */
    private var categories: Map<String, CategoryDescription>? = null

    private val bookLibraryCategories: ProviderSingleWrapper<BookLibraryCategories> = Provider.bookLibraryCategories
    private val categoryListIconProvider: CategoryListIconProvider? get() = Provider.categoryListIconProvider

    private val showSearchButton get() = resources.getBoolean(R.bool.booklibraryui_all_books_list_is_search)
    private val hideMusic get() = resources.getBoolean(R.bool.booklibraryui_only_books_and_audiobooks_in_all_books)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookLibraryCategories.get {
            // A null current value becomes an empty map, so after this callback categories is
            // non-null.
            updateCategories(it.booksInCategories.value.orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = BooklibraryuiFragmentAllBooksBinding.inflate(inflater, container, false)
        listViewManager = LinearLayoutManager(context)
        listViewAdapter = AllBooksCategoryListAdapter(
            LayoutInflater.from(this.context),
            categoryListIconProvider,
            ::onCategorySelected,
        ).also {
            // Categories can still be null here if the provider has not delivered yet; the
            // subscription below fills the list later.
            it.setCategories(categories?.values?.toList())
        }
        viewBinding.categoryListView.apply {
            setHasFixedSize(true)
            layoutManager = listViewManager
            adapter = listViewAdapter
        }
        listView = viewBinding.categoryListView
        // Each emission of booksInCategories replaces the cached map and refreshes the adapter for
        // as long as this view lives.
        bookLibraryCategories.single.toObservable().flatMap { it.booksInCategories }.subscribeBy(
            onNext = {
                updateCategories(it)
            },
        ).disposeIn(disposeBag)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showSearchButton) {
            (view.findViewById<View>(R.id.booklibraryui_action_bar_right_button) as? ImageButton)?.apply {
                setImageResource(R.drawable.booklibraryui_search_button)
                isVisible = true
                setOnClickListener { onSearchButtonClicked() }
            }
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view; with the adapter null, updateCategories only updates
        // the cache.
        listView = null
        listViewAdapter = null
        listViewManager = null
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposeBag.dispose()
        super.onDestroy()
    }

    private fun updateCategories(categories: Map<String, CategoryDescription>) {
        this.categories = categories
        listViewAdapter?.setCategories(categories.values.toList())
    }

    private fun onCategorySelected(categoryId: String) {
        Log.debug { categoryId }
        // An unknown id, or a tap before any categories have arrived, opens nothing.
        categories?.let { currentCategories ->
            currentCategories[categoryId]?.let { category ->
                val fragment =
                    CompositionFragment.createCategoryFragment(categoryId, category.compositionName, category.bookListName)
                BookLibraryController.openFragmentInCurrentTab(fragment)
            }
        }
    }

    private fun onSearchButtonClicked() {
        BookLibraryController.openFragmentInCurrentTab(
            searchFragment(getString(R.string.booklibraryui_title_search)),
        )
    }

    private fun searchFragment(title: String): SearchFragment =
        if (hideMusic) {
            SearchFragment.bookSearchFragment(title)
        } else {
            SearchFragment.allEntriesSearchFragment(title)
        }

    /**
     * Left empty; the category list is refreshed only from the booksInCategories stream.
     */
    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
    }
}
