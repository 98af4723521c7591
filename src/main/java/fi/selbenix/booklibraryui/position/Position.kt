/*
 * Holds an optional EPUB position and an optional audio position; either may be null.
 */
package fi.selbenix.booklibraryui.position

data class Position(
    val epub: EpubPosition?,
    val audio: AudioPosition?
)
