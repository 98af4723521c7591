/*
 * On each sync signal, notifies library listeners with the captured library, or does nothing if
 * that library is null.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.BookLibrary

internal class ReadBooksListSyncListener(private val bookLibrary: BookLibrary?) : (Unit) -> Unit {
   override fun invoke(x: Unit) {
      bookLibrary?.let { BookLibraryHolder.notifyListenersOnLibraryUpdated(it) }
   }
}
