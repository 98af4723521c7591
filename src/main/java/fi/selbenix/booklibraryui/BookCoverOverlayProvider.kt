package fi.selbenix.booklibraryui

import fi.selbenix.common.Guid

/**
 * Lets the host app show a title and description over a book's cover, per screen type. A null
 * overlay hides the overlay.
 */
interface BookCoverOverlayProvider {
    enum class Type {
        LIBRARY_LIST_ITEM,
        SEARCH_LIST_ITEM,
        PODCAST_LIST_ITEM,
        CATEGORY_LIST_ITEM,
        FEATURED_BOOK,
        FEATURED_PODCAST,
        FEATURED_BOOK_LIST_ITEM,
        BOOK_DETAILS,
    }

    data class Overlay(val title: String?, val description: String?)

    fun overlayForBookCover(guid: Guid, type: Type): Overlay?
}
