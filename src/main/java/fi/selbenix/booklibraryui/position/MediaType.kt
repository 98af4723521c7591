/*
 * Names the two media kinds this package keeps positions for.
 */
package fi.selbenix.booklibraryui.position

enum class MediaType {
    EPUB,
    AUDIO
}
