package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid

/**
 * Describes the main content for composition feed
 */
data class CompositionModel (
    @SerializedName("book_lists")
    val bookLists: List<BookList>,

    @SerializedName("compositions")
    val compositions: List<CompositionDescription>,

    @SerializedName("books")
    val books: Map<Guid, BookMetadata>,

    @SerializedName("podcast_series")
    val podcasts: Map<Guid, Podcast>
) {
    /**
     * If the feed contains multiple compositions, pick the one that should be used.
     * Always picks the first one.
     */
    val composition: CompositionDescription
        get() = compositions.first()

    /**
     * A null name returns null without searching. A match on name takes precedence over
     * displayName, and among duplicates the first list in feed order wins.
     */
    fun bookList(name: String?): BookList? {
        if (name == null) {
            return null
        }
        return bookLists.firstOrNull { it.name == name }
            ?: bookLists.firstOrNull { it.displayName == name }
    }
}
