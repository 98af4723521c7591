/*
 * Holds a library book's identity, title, author and media flags, and fromMetadata builds one by
 * copying those fields from a Metadata record.
 */
package fi.selbenix.booklibraryui.library

import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.common.Guid

/**
 * A book in the library, built from its [Metadata].
 */
data class Book(
    val guid: Guid,
    val bookListNames: List<String>,
    val title: String,
    val author: String,
    val isFree: Boolean,
    val isPodcast: Boolean,
    val kind: MediaKind
) {
    companion object {
        /**
         * The book starts with no list names, and a null authorOrArtist becomes an empty author.
         */
        internal fun fromMetadata(metadata: Metadata) =
            Book(
                metadata.guid,
                listOf(),
                metadata.title,
                metadata.authorOrArtist ?: "",
                metadata.isFreelyAvailable,
                metadata.isPodcast,
                metadata.kind
            )
    }
}
