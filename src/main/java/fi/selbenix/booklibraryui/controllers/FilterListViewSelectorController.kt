/*
 * Shows the filter chosen for one UUID as an icon and label, and opens the filter picker screen
 * for that UUID. The picker writes the chosen filter into the shared selections map, which
 * currentSelection reads back, so updateView must be called after returning to show the new
 * choice.
 */
package fi.selbenix.booklibraryui.controllers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.R

import java.util.UUID

internal class FilterListViewSelectorController(
    filterView: View,
    private val uuid: UUID
) : FilterSelector {
    private val icon: ImageView
    private val label: TextView

    init {
        icon = filterView.findViewById(R.id.booklibraryuiFilterItemIcon)
        label = filterView.findViewById(R.id.booklibraryuiFilterItem)
    }

    /**
     * Falls back to ALL until a choice has been stored for this UUID.
     */
    override val currentSelection: Filter
        get() = selections[uuid] ?: Filter.ALL

    override fun verifyCurrentFilterSelection() {}

    fun updateView() {
        icon.setImageResource(currentSelection.imageResourceId)
        label.setText(currentSelection.titleResourceId)
    }

    fun showSelectorView(filters: List<Filter>) {
        BookLibraryController.openFragmentInCurrentTab(
            FilterSelectorFragment.create(filters, uuid, currentSelection)
        )
    }

    companion object {
        val selections = mutableMapOf<UUID, Filter>()
    }
}
