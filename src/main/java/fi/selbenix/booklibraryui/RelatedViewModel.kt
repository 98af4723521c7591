/*
 * Holds related rows, each a display name and its books' metadata.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.Metadata

data class RelatedViewModel(val items: List<Item>) {
    data class Item(val displayName: String, val books: List<Metadata>)
}
