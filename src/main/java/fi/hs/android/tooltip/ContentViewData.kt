/*
 * Pairs an inflated tooltip view with the window y offset where it is placed.
 */
package fi.hs.android.tooltip

import android.view.View

data class ContentViewData(
    val view: View,
    val y: Int
)
