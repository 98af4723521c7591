package fi.selbenix.booklibraryui

import android.view.View

/**
 * Lets the host app fill the header view at the top of the featured composition.
 */
interface FeaturedHeaderViewUpdater {
    fun updateView(view: View)
}
