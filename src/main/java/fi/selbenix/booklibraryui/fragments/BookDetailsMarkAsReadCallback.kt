/*
 * Writes one fixed completion flag for one book into the read-books store when the store is
 * delivered.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.common.Guid
import fi.selbenix.common.Optional

internal class BookDetailsMarkAsReadCallback(
    private val guid: Guid,
    private val isCompleted: Boolean,
) : (Optional<ReadBooksListStore>) -> Unit {
    override fun invoke(store: Optional<ReadBooksListStore>) {
        // An empty Optional drops the write without an error or a retry.
        store.value?.setCompleted(guid, isCompleted)
    }
}
