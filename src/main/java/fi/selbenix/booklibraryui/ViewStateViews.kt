package fi.selbenix.booklibraryui

import android.view.View
import fi.selbenix.booklibraryui.feed.ViewState

/**
 * Shows the one view of the given state: the content, the loading spinner or the loading error.
 * A null content view is left as it is.
 */
internal fun updateViewsWithViewState(viewState: ViewState, contentView: View?, loadingView: View, errorView: View) {
    contentView?.visibility = if (viewState == ViewState.CONTENT) View.VISIBLE else View.GONE
    loadingView.visibility = if (viewState == ViewState.LOADING) View.VISIBLE else View.GONE
    errorView.visibility = if (viewState == ViewState.ERROR) View.VISIBLE else View.GONE
}
