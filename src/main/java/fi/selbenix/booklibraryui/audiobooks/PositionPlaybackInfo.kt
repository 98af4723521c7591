/*
 * Sealed base for playback info; canPlay is false unless overridden.
 */
package fi.selbenix.booklibraryui.audiobooks

sealed class PositionPlaybackInfo {
    open val canPlay = false
}
