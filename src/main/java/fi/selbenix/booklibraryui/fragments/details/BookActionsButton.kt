package fi.selbenix.booklibraryui.fragments.details

import android.view.View
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.fragments.BookDetailsFragment

/**
 * The right button of the details view's action bar opens the book actions of a book; a track has
 * none, so there it is hidden. Returns the button, or null when the action bar has none.
 */
internal fun configureBookActionsButton(
    view: View,
    viewMode: BookDetailsFragment.ViewMode,
    onBookActionsButtonClick: () -> Unit,
): View? {
    val button = view.findViewById<View>(R.id.booklibraryui_action_bar_right_button) ?: return null
    if (viewMode == BookDetailsFragment.ViewMode.BOOK) {
        button.visibility = View.VISIBLE
        button.setOnClickListener { onBookActionsButtonClick() }
    } else {
        button.visibility = View.GONE
    }
    return button
}
