/*
 * Refreshes the cover's progress overlay for one book when the read-books store arrives. It
 * combines the captured ebook and audiobook positions, either of which may be null, with the
 * book's completion state. The fragment's overlay and metadata are read when the callback runs,
 * not when it is built.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentBookDetailsBinding
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.common.Guid
import fi.selbenix.common.Optional

internal class BookDetailsPositionCallback(
    private val guid: Guid,
    private val fragment: BookDetailsFragment,
    private val binding: BooklibraryuiFragmentBookDetailsBinding,
    private val epubPosition: PositionMarker?,
    private val audiobookPosition: Position?,
) : (Optional<ReadBooksListStore>) -> Unit {
    override fun invoke(readBooksListStore: Optional<ReadBooksListStore>) {
        // An absent store yields false, so the overlay always gets a definite completion flag.
        val isBookCompleted = readBooksListStore.value?.isCompleted(guid) ?: false
        // If the fragment has no overlay at this moment, the whole update is skipped.
        fragment.progressOverlay?.update(
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiProgressOverlay.root,
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiProgressOverlay.booklibraryuiProgressOverlayText,
            epubPosition,
            audiobookPosition,
            isBookCompleted,
            fragment.metadata?.isMusic == true,
        )
    }
}
