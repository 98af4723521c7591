package fi.selbenix.booklibraryui.imageloading

import fi.selbenix.booklibraryui.R

/** The placeholder of a missing book, album or podcast cover. */
internal val FALLBACK_DEFAULT: Int = R.drawable.booklibraryui_missing_cover

/** The placeholder of a missing playlist cover. */
internal val FALLBACK_PLAYLIST: Int = R.drawable.booklibraryui_new_playlist_cover

/**
 * A cover side that is not known (zero or less) is replaced by the fallback, when one is given.
 */
internal fun Int.fallbackIfZeroOrNegative(fallback: Int?): Int = if (this > 0) this else fallback ?: this
