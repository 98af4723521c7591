/*
 * Full-screen list of filters, each with a count of matching library items, from which the user
 * picks one. It is built through create, which packs the filter ordinals, the selection UUID and
 * the current filter into arguments that onCreate unpacks. Counts are recomputed whenever the book
 * library updates, by combining the filter controller and playlist store providers. A tap stores
 * the filter in FilterListViewSelectorController.selections under the UUID and pops the fragment
 * off the back stack, so the caller reads the value from there.
 */
package fi.selbenix.booklibraryui.controllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentFilterBinding
import fi.selbenix.booklibraryui.fragments.ActionBarUpdatingFragment
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.common.Optional
import fi.selbenix.common.RAssert
import fi.selbenix.common.tryCatch
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.utils.CompatUtils
import fi.selbenix.rxjava.Single

import java.util.UUID

internal class FilterSelectorFragment : ActionBarUpdatingFragment() {
    private var listViewManager: RecyclerView.LayoutManager? = null
    private var listViewAdapter: FilterSelectorListAdapter? = null
    private var listView: RecyclerView? = null

    private var filters: List<Filter>? = null
    private var selectionUuid: UUID? = null
    private var currentSelection: Filter? = null

    private val filterController: ProviderSingleWrapper<LibraryFilterController> = Provider.libraryFilterController
    private val playlistStore: ProviderSingleWrapper<Optional<PlaylistStore>> = Provider.playlistStore

    override fun getActionBarTitle(): String? {
        return context?.resources?.getString(R.string.booklibraryui_title_library)
    }

    override fun getActionBarId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RAssert.assert(arguments != null)
        // Ordinals are turned back into Filter values by index, so this relies on the enum order
        // matching the one used in create.
        filters = arguments?.getIntArray(KEY_FILTERS)?.map { Filter.values()[it] }
        // Without a UUID a random one is used, so the chosen filter would be stored under a key
        // that no existing selector holds.
        selectionUuid = arguments?.getSerializable(KEY_SELECTION_UUID) as? UUID ?: UUID.randomUUID()
        // A missing key reads as 0, which selects the first Filter constant.
        currentSelection = Filter.values()[arguments?.getInt(KEY_CURRENT_SELECTION) ?: 0]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BooklibraryuiFragmentFilterBinding.inflate(inflater, container, false)
        listViewManager = LinearLayoutManager(context)
        listViewAdapter = FilterSelectorListAdapter(
            inflater,
            ::didSelectFilter
        )
        binding.booklibraryuiFilterList.apply {
            setHasFixedSize(true)
            layoutManager = listViewManager
            adapter = listViewAdapter
            listView = this

        }

        // Fills the list right away if a library is already loaded; later changes arrive through
        // onBookLibraryUpdated.
        BookLibraryHolder.bookLibrary?.let {
            onBookLibraryUpdated(it)
        }

        return binding.root
    }

    /**
     * Views and adapter are released here, so results that arrive after this point reach a null
     * adapter and are dropped.
     */
    override fun onDestroyView() {
        listView = null
        listViewAdapter = null
        listViewManager = null

        super.onDestroyView()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        filters?.let { filters ->
            Single.zip(
                filterController.single,
                playlistStore.single
            ) { filterController, playlistStore ->
                filterController.apply(filters, bookLibrary, playlistStore.value)
            }.flatMap {
                // apply itself returns a Single, which flatMap unwraps to the list of filter and
                // item pairs.
                it
            }.subscribeBy {
                // Each pair's items are reduced to a count; for example, three matching books
                // become a count of 3 next to that filter.
                listViewAdapter?.setFilters(it.map { Pair(it.first, it.second.count())}, currentSelection ?: Filter.ALL)
            }
        }
    }

    private fun didSelectFilter(filter: Filter) {
        // The choice is written before popping, so the selector screen that resumes already sees
        // it.
        selectionUuid?.let { FilterListViewSelectorController.selections[it] = filter }
        tryCatch {
            CompatUtils.getCompatFragmentManager(this)?.popBackStack()
        }
    }

    companion object {
        private const val KEY_FILTERS = "filters"
        private const val KEY_SELECTION_UUID = "selectionuuid"
        private const val KEY_CURRENT_SELECTION = "currentselection"

        fun create(filters: List<Filter>, selectionUuid: UUID, currentSelection: Filter): FilterSelectorFragment {
            return FilterSelectorFragment().apply {
                arguments = Bundle().apply {
                    putIntArray(KEY_FILTERS, filters.map { it.ordinal }.toIntArray())
                    putSerializable(KEY_SELECTION_UUID, selectionUuid)
                    putInt(KEY_CURRENT_SELECTION, currentSelection.ordinal)
                }
            }
        }
    }
}
