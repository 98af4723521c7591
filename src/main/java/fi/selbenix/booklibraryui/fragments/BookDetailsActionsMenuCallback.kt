/*
 * Passes the completion state from the read-books store, together with the captured entry and
 * metadata, to the book actions menu controller when the store is delivered as an Optional.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.controllers.BookActionsMenuController
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.common.Optional

internal class BookDetailsActionsMenuCallback(
    private val metadata: Metadata,
    private val controller: BookActionsMenuController,
    private val entry: BookLibraryEntry?,
) : (Optional<ReadBooksListStore>) -> Unit {
    override fun invoke(readBooksListStore: Optional<ReadBooksListStore>) {
        // When the store is absent, isCompleted is null rather than false, and the controller
        // receives that null.
        val isCompleted = readBooksListStore.value?.isCompleted(metadata.guid)
        controller.update(entry, metadata, isCompleted)
    }
}
