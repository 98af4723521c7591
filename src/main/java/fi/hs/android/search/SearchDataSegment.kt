/*
 * Builds the list segment of rows shown under the search field. For each text in the observed list
 * it adds one row, bound through one of two data-binding delegates chosen by the fragment's
 * current mode. Each row carries the view model, the tap listener and its own text in a
 * SearchDataDelegateData.
 */
package fi.hs.android.search

import fi.hs.android.recyclerviewsegment.BindingDelegateImpl
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.observableSegment
import fi.hs.android.search.databinding.SearchSuggestionHistoryItemLayoutBinding
import fi.hs.android.search.databinding.SearchSuggestionTagsItemLayoutBinding
import info.ljungqvist.yaol.Observable

/**
 * Shared by every segment built here. It inflates the history row layout, ignoring the fourth
 * inflate argument, and binds a row by setting its data variable, which schedules that row's
 * rebind.
 */
private val historyDelegate = BindingDelegateImpl<SearchDataDelegateData, SearchSuggestionHistoryItemLayoutBinding>(
    { inflater, parent, attach, _ -> SearchSuggestionHistoryItemLayoutBinding.inflate(inflater, parent, attach) }
) { binding, value -> binding.data = value }

/**
 * Works like historyDelegate, but inflates and binds the tag row layout.
 */
private val tagsDelegate = BindingDelegateImpl<SearchDataDelegateData, SearchSuggestionTagsItemLayoutBinding>(
    { inflater, parent, attach, _ -> SearchSuggestionTagsItemLayoutBinding.inflate(inflater, parent, attach) }
) { binding, value -> binding.data = value }

/**
 * The rows under the search field: the latest searches, or in TAGS mode the suggestions for what
 * is typed. Tapping a row hands its text to [listener].
 */
internal fun searchDataSegment(
    viewModel: SearchFragment.ViewModel,
    texts: Observable<List<String>>,
    listener: (String?) -> Unit
): Segment<*> = observableSegment(texts) { list ->
    val delegate = if (viewModel.stateObservable.value == SearchFragment.SearchMode.TAGS) tagsDelegate else historyDelegate
    // The mode is read once per run of this block, so all rows of one list share a layout: TAGS
    // gives tag rows and any other mode gives history rows. For example, texts ["a", "b"] yield
    // two rows, and tapping the second calls listener("b"). An empty list adds no rows.
    addAll(delegate, list.map { SearchDataDelegateData(viewModel, listener, it) })
}
