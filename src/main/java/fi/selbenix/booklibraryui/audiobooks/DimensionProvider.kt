/*
 * Holds the maximum cover height in pixels, read from resources; it stays 0 until configure runs.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import fi.selbenix.booklibraryui.R

internal object DimensionProvider {
    var maxCoverHeight: Int = 0
        private set

    fun configure(context: Context) {
        maxCoverHeight = context.getResources().getDimension(R.dimen.audiobooksMaxCoverHeight).toInt()
    }
}
