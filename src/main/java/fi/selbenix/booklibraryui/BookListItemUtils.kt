/*
 * Decides which read and listen buttons a list row shows, based on the item type, the formats
 * available for it, and whether the library entry holds them on disk. For each button pair, one of
 * the disk or online variants is visible, or neither when the format isn't available. Views are
 * looked up by id on the given row view, so the row must contain all four buttons.
 */
package fi.selbenix.booklibraryui

import android.view.View
import androidx.core.view.isGone
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.fragments.details.isBookTypeAvailable
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse

fun setBookListItemButtonStates(metadata: Metadata, bookLibraryEntry: BookLibraryEntry?, view: View) {
    // Metadata of any other type falls through and leaves the buttons in whatever state the view
    // already had.
    when (metadata) {
        is BookMetadata, is PodcastEpisode -> setBookLibraryEntryItemButtonStates(metadata, bookLibraryEntry, view)
        is PlaylistResponse -> setPlaylistItemButtonStates(view)
    }
}

private fun setBookLibraryEntryItemButtonStates(metadata: Metadata, bookLibraryEntry: BookLibraryEntry?, view: View) {
    val readDiskButton = view.findViewById<View>(R.id.bookListReadDiskButton)
    val readButton = view.findViewById<View>(R.id.bookListReadButton)
    val epubAvailable = isBookTypeAvailable(BookType.EPUB, metadata)
    val editionAvailable = isBookTypeAvailable(BookType.EDITION, metadata)
    // Epub and edition share one pair of read buttons, and being on disk in either format shows
    // the disk variant.
    if (epubAvailable || editionAvailable) {
        val isOnDisk = BookLibraryEntry.isOnDisk(bookLibraryEntry?.epubState) ||
            BookLibraryEntry.isOnDisk(bookLibraryEntry?.editionState)
        if (isOnDisk) {
            readDiskButton.isGone = false
            readButton.isGone = true
        } else {
            readDiskButton.isGone = true
            readButton.isGone = false
        }
    } else {
        readDiskButton.isGone = true
        readButton.isGone = true
    }

    val listenDiskButton = view.findViewById<View>(R.id.bookListListenDiskButton)
    val listenButton = view.findViewById<View>(R.id.bookListListenButton)
    if (isBookTypeAvailable(BookType.AUDIOBOOK, metadata)) {
        if (BookLibraryEntry.isOnDisk(bookLibraryEntry?.audiobookState)) {
            listenDiskButton.isGone = false
            listenButton.isGone = true
        } else {
            listenDiskButton.isGone = true
            listenButton.isGone = false
        }
    } else {
        listenDiskButton.isGone = true
        listenButton.isGone = true
    }
}

/**
 * Playlists offer only listening, through the online listen button.
 */
private fun setPlaylistItemButtonStates(view: View) {
    view.findViewById<View>(R.id.bookListReadDiskButton).isGone = true
    view.findViewById<View>(R.id.bookListReadButton).isGone = true
    view.findViewById<View>(R.id.bookListListenDiskButton).isGone = true
    view.findViewById<View>(R.id.bookListListenButton).isGone = false
}
