/*
 * Describes a cover to load: its URL, its source size and the drawable to show when there is none.
 */
package fi.selbenix.booklibraryui.imageloading

import androidx.annotation.DrawableRes
import java.net.URL

data class CoverInfo(val url: URL?, val width: Int, val height: Int, @DrawableRes val fallbackDrawable: Int) {

    companion object {
        val empty = CoverInfo(
            url = null,
            width = 0,
            height = 0,
            fallbackDrawable = FALLBACK_DEFAULT,
        )

        /**
         * Placeholder for playlist covers, with a fixed 256x256 size instead of the 0x0 of empty.
         */
        val emptyPlaylist = CoverInfo(
            url = null,
            width = 256,
            height = 256,
            fallbackDrawable = FALLBACK_PLAYLIST,
        )
    }
}
