/*
 * Drives a segmented radio group of two or three buttons that picks a library filter, mapping
 * buttons to filters by position in the list. The constructor picks the initially checked button
 * from the initial filter and wires a SegmentedControlController. Its callback updates
 * currentSelection and tells the listener only when the value actually changes.
 * verifyCurrentFilterSelection rebuilds currentSelection from whichever button the group has
 * checked, without notifying the listener.
 */
package fi.selbenix.booklibraryui.controllers

import android.widget.RadioButton
import android.widget.RadioGroup

import fi.selbenix.booklibraryui.R
import fi.selbenix.common.RAssert

import java.util.ArrayList

internal class FilterRadioGroupSelectorController(
    private val radioGroup: RadioGroup,
    private var selectionListener: FilterSelector.SelectionListener,
    private val filters: List<Filter>,
    initialFilter: Filter? = null
) : FilterSelector {
    override var currentSelection: Filter
        private set
    private val segmentedControlController: SegmentedControlController

    init {
        this.currentSelection = initialFilter ?: Filter.ALL

        // Only these two sizes match the buttons: index 0 is the all-books button, 1 the filtered
        // button and 2 the downloaded button.
        RAssert.assert(filters.size == 2 || filters.size == 3)

        val allBooksButton = radioGroup.findViewById<RadioButton>(R.id.segmentedControlButtonAllBooks)
        val filteredButton = radioGroup.findViewById<RadioButton>(R.id.segmentedControlButtonAllBooksFiltered)
        // The middle button's label follows filters[1]: CURRENTLY_READING gets its own text, and
        // any other filter gets the audiobooks text.
        filteredButton.text = if (filters[1] == Filter.CURRENTLY_READING)
            radioGroup.resources.getString(R.string.booklibraryui_segmented_control_library_currently_reading)
        else
            radioGroup.resources.getString(R.string.booklibraryui_segmented_control_library_audiobooks)
        var downloadedButton: RadioButton? = null // null is ok, filters may have length 2
        val radioButtons = ArrayList<RadioButton>()
        radioButtons.add(allBooksButton)
        radioButtons.add(filteredButton)
        if (filters.size == 3) {
            downloadedButton = radioGroup.findViewById(R.id.segmentedControlButtonDownloaded)
            radioButtons.add(downloadedButton)
        }

        // A DOWNLOADED selection with only two filters finds no downloaded button, so the trailing
        // elvis falls back to the all-books button.
        val defaultButton = when (currentSelection) {
            Filter.ALL -> {
                allBooksButton
            }
            Filter.AUDIOBOOKS, Filter.CURRENTLY_READING -> {
                filteredButton
            }
            Filter.DOWNLOADED -> {
                downloadedButton
            }
            else -> {
                RAssert.fail { "Unexpected filter in list of filters: $currentSelection" }
                allBooksButton
            }
        } ?: allBooksButton

        // With two filters downloadedButton is null, so the third branch never matches a real
        // button and filters[2] is only read when three filters exist.
        segmentedControlController = SegmentedControlController(radioGroup.context, radioButtons, defaultButton) {
            when (it) {
                allBooksButton -> changeSelection(filters[0])
                filteredButton -> changeSelection(filters[1])
                downloadedButton -> changeSelection(filters[2])
            }
        }
    }

    override fun verifyCurrentFilterSelection() {
        currentSelection = when (radioGroup.checkedRadioButtonId) {
            R.id.segmentedControlButtonAllBooks -> Filter.ALL
            R.id.segmentedControlButtonAllBooksFiltered -> {
                // The shared button id stands for AUDIOBOOKS when the list has it, otherwise
                // CURRENTLY_READING.
                if (filters.contains(Filter.AUDIOBOOKS)) Filter.AUDIOBOOKS else Filter.CURRENTLY_READING
            }
            R.id.segmentedControlButtonDownloaded -> Filter.DOWNLOADED
            else -> {
                RAssert.fail { "Unknown id" }
                Filter.ALL
            }
        }
    }

    private fun changeSelection(selection: Filter) {
        if (currentSelection != selection) {
            currentSelection = selection
            selectionListener.onSelectionDidChange(selection)
        }
    }
}
