/*
 * Models the feed's data object for Gson: book lists pass through a custom deserializer, and
 * albums and playlists may be absent, leaving them null.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import fi.selbenix.booklibraryui.metadata.BookMetadata

internal data class Data(
    @SerializedName(DATA_KEY_BOOKS) val books: List<BookMetadata>,
    @JsonAdapter(BookListDeserializer::class)
    @SerializedName(DATA_KEY_BOOK_LISTS) val bookLists: List<BookList>,
    @SerializedName(DATA_KEY_ALBUMS) val albums: List<BookMetadata>?,
    @SerializedName(DATA_KEY_PLAYLISTS) val playlists: List<BookMetadata>?
)
