/*
 * JSON key names for the feed's data object and its lists.
 */
package fi.selbenix.booklibraryui.feed

internal const val DATA_KEY_BOOKS = "books"
internal const val DATA_KEY_BOOK_LISTS = "book_lists"
internal const val DATA_KEY_ALBUMS = "albums"
internal const val DATA_KEY_PLAYLISTS = "playlists"
internal const val FEED_KEY_DATA = "data"
