/*
 * Notifies library listeners with the captured library whenever an etag download result arrives,
 * whatever that result contains.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.networking.EtagDownload

internal class RefreshUserStateListener(private val library: BookLibrary) : (EtagDownload.Result) -> Unit {
   override fun invoke(result: EtagDownload.Result) {
      BookLibraryHolder.notifyListenersOnLibraryUpdated(library)
   }
}
