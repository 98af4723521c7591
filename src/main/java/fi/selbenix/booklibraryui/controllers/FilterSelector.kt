package fi.selbenix.booklibraryui.controllers

/**
 * A control that picks one of the book list filters.
 */
interface FilterSelector {
    interface SelectionListener {
        fun onSelectionDidChange(filter: Filter)
    }

    val currentSelection: Filter

    /**
     * Reads the selection back from the control, without notifying the listener.
     */
    fun verifyCurrentFilterSelection()
}
