/*
 * Maps the local state of an epub, an audiobook or an edition onto the shared
 * BookLibraryEntry.State and PresentationState values. Each state function checks in a fixed
 * order: first whether the item is absent, then whether download work is in progress, and only
 * then what is on disk. Each presentation function returns PRESENTABLE only on a positive match,
 * so a null input yields NOT_PRESENTABLE.
 */
package fi.selbenix.booklibraryui.library

import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.download.BookDownload
import fi.selbenix.editions.Editions

object BookLibraryEntryState {

    /**
     * A non-null loadingState or a pending download-info request outranks the disk state, so a
     * partially downloaded epub that is still being fetched reports DOWNLOADING.
     */
    fun epubState(epub: Book?, gettingEpubDownloadInfo: Boolean) =
        if (epub == null) {
            BookLibraryEntry.State.NOT_CREATED
        } else if (epub.loadingState != null || gettingEpubDownloadInfo) {
            BookLibraryEntry.State.DOWNLOADING
        } else {
            // This when expression must be exhaustive over the disk states, so adding a DiskState
            // value breaks compilation here until it is mapped.
            when (epub.diskState) {
                Book.DiskState.UNDOWNLOADED -> BookLibraryEntry.State.UNDOWNLOADED
                Book.DiskState.PARTIALLY_DOWNLOADED -> BookLibraryEntry.State.PARTIALLY_DOWNLOADED
                Book.DiskState.DOWNLOADED -> BookLibraryEntry.State.DOWNLOADED
            }
        }

    fun epubPresentationState(epub: Book?) =
         if(epub?.presentationState == Book.PresentationState.PRESENTABLE)
            BookLibraryEntry.PresentationState.PRESENTABLE
        else
            BookLibraryEntry.PresentationState.NOT_PRESENTABLE

    /**
     * Follows the same order of checks as epubState.
     */
    fun audiobookState(audiobook: Audiobook?, gettingAudiobookDownloadInfo: Boolean) =
        if (audiobook == null) {
            BookLibraryEntry.State.NOT_CREATED
        } else if (audiobook.loadingState != null || gettingAudiobookDownloadInfo) {
            BookLibraryEntry.State.DOWNLOADING
        } else {
            when (audiobook.diskState) {
                // CREATED has no entry state of its own and is reported as UNDOWNLOADED.
                Audiobook.DiskState.CREATED, Audiobook.DiskState.UNDOWNLOADED -> BookLibraryEntry.State.UNDOWNLOADED
                Audiobook.DiskState.PARTIALLY_DOWNLOADED -> BookLibraryEntry.State.PARTIALLY_DOWNLOADED
                Audiobook.DiskState.DOWNLOADED -> BookLibraryEntry.State.DOWNLOADED
            }
        }

    fun audiobookPresentationState(audiobook: Audiobook?) =
        if (audiobook?.presentationState == Audiobook.PresentationState.PRESENTABLE)
            BookLibraryEntry.PresentationState.PRESENTABLE
        else
            BookLibraryEntry.PresentationState.NOT_PRESENTABLE

    /**
     * An active bookDownload or a pending info request returns DOWNLOADING before the downloaded
     * editions are queried, and editions have no PARTIALLY_DOWNLOADED case.
     */
    fun editionState(edition: Edition?, editions: Editions?, gettingEditionDownloadInfo: Boolean, bookDownload: BookDownload?) =
        when {
            editions == null -> BookLibraryEntry.State.NOT_CREATED
            edition == null -> BookLibraryEntry.State.NOT_CREATED
            bookDownload != null || gettingEditionDownloadInfo -> BookLibraryEntry.State.DOWNLOADING
            // Membership is checked by edition uuid against the collection the provider returns at
            // the time of the call.
            editions.downloadedEditionsProvider.downloadedEditions().contains(edition.uuid) -> BookLibraryEntry.State.DOWNLOADED
            else -> BookLibraryEntry.State.UNDOWNLOADED
        }

    fun editionPresentationState(edition: Edition?, editions: Editions?) =
        if (editions?.downloadedEditionsProvider?.downloadedEditions()?.contains(edition?.uuid) == true)
            BookLibraryEntry.PresentationState.PRESENTABLE
        else
            BookLibraryEntry.PresentationState.NOT_PRESENTABLE
}
