/*
 * Lists the filter choices for the library view and maps each one to the icon and title resources
 * used to display it.
 */
package fi.selbenix.booklibraryui.controllers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fi.selbenix.booklibraryui.R

enum class Filter {
    ALL,
    AUDIOBOOKS,
    EBOOKS,
    CURRENTLY_READING,
    COMPLETED,
    DOWNLOADED,
    MUSIC,
    PLAYLISTS,
    PODCASTS,
    ;

    /**
     * The when expression names every constant and has no else branch, so a new constant will not
     * compile until it gets an icon here and a title below.
     */
    @get:DrawableRes
    internal val imageResourceId: Int
        get() {
            return when (this) {
                ALL -> R.drawable.booklibraryui_filter_all
                AUDIOBOOKS -> R.drawable.booklibraryui_filter_audiobooks
                // EBOOKS uses the books icon, but its title comes from the epubs string.
                EBOOKS -> R.drawable.booklibraryui_filter_books
                CURRENTLY_READING -> R.drawable.booklibraryui_filter_currently_reading
                COMPLETED -> R.drawable.booklibraryui_filter_completed
                DOWNLOADED -> R.drawable.booklibraryui_filter_downloaded
                MUSIC -> R.drawable.booklibraryui_filter_music
                PLAYLISTS -> R.drawable.booklibraryui_filter_playlists
                PODCASTS -> R.drawable.booklibraryui_filter_podcasts
            }
        }

    @get:StringRes
    internal val titleResourceId: Int
        get() {
            return when (this) {
                ALL -> R.string.booklibraryui_filter_all
                AUDIOBOOKS -> R.string.booklibraryui_filter_audiobooks
                EBOOKS -> R.string.booklibraryui_filter_epubs
                CURRENTLY_READING -> R.string.booklibraryui_filter_currently_reading
                COMPLETED -> R.string.booklibraryui_filter_completed
                DOWNLOADED -> R.string.booklibraryui_filter_downloaded
                MUSIC -> R.string.booklibraryui_filter_music
                PLAYLISTS -> R.string.booklibraryui_filter_playlists
                PODCASTS -> R.string.booklibraryui_filter_podcasts
            }
        }
}
