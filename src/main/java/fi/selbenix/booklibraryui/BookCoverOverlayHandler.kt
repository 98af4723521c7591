/*
 * Shows or hides a cover's overlay views by asking the optional cover overlay provider for an
 * overlay matching the book's guid and the given type.
 */
package fi.selbenix.booklibraryui

import android.view.View

import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookCoverOverlayBinding
import fi.selbenix.booklibraryui.library.Metadata

object BookCoverOverlayHandler {

    fun updateCoverOverlay(
        metadata: Metadata,
        binding: BooklibraryuiBookCoverOverlayBinding,
        type: BookCoverOverlayProvider.Type
    ) {
        // With no provider set the binding is left untouched, so the container keeps its current
        // visibility; a null overlay from the provider hides it.
        Provider.coverOverlayProvider?.apply {
            overlayForBookCover(metadata.guid, type)?.let { overlay ->
                binding.booklibraryuiBookListItemCoverOverlayContainer.visibility = View.VISIBLE
                binding.booklibraryuiBookListItemCoverOverlayTitle.text = overlay.title
                binding.booklibraryuiBookListItemCoverOverlayDescription.text =
                    overlay.description
            } ?: run {
                binding.booklibraryuiBookListItemCoverOverlayContainer.visibility = View.GONE
            }
        }
    }
}
