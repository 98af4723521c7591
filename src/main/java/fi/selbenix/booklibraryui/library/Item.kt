package fi.selbenix.booklibraryui.library

import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.common.Guid

/**
 * An item of the library: a book, podcast, album or playlist, known by its guid and its kind.
 */
interface Item {
    val guid: Guid
    val kind: MediaKind
}
