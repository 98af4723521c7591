package fi.selbenix.booklibraryui.feed

/**
 * The library content feed document: its top-level "data" object.
 */
internal data class Feed(val data: Data)
