/*
 * Handles the result of an app content download. It either refreshes the reading list, the
 * playlist store and the update listeners, or marks app content as failed.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.feed.LibraryContentFeedHolder
import fi.selbenix.common.Log

internal object AppContentDownloadResultHandler : (AppContentDownload.Result) -> Unit {
    override fun invoke(result: AppContentDownload.Result) {
        Log.debug { "app content feed download completed: $result" }

        val hasLibraryContentFeed = LibraryContentFeedHolder.hasLibraryContentFeed
        val availability = result.compositionAvailability
        // Both conditions must hold: a library content feed is already loaded and the composition
        // is AVAILABLE. Any other availability, or a missing feed, leads to FAILED.
        if (hasLibraryContentFeed && availability == AppContentDownload.CompositionAvailability.AVAILABLE) {
            BookLibraryController.refreshReadingList()
            Provider.playlistStore.get()?.value?.refresh()
            BookLibraryController.appContentUpdatePublisher.onNext(Unit)
            BookLibraryController.checkAppContentState(AppContentState.State.READY)
        } else {
            BookLibraryController.checkAppContentState(AppContentState.State.FAILED)
        }
    }
}
