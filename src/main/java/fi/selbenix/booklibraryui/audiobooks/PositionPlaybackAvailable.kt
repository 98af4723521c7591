/*
 * Playable case of PositionPlaybackInfo, carrying total duration, with canPlay true.
 */
package fi.selbenix.booklibraryui.audiobooks

data class PositionPlaybackAvailable(val totalDuration: Long) : PositionPlaybackInfo() {
    override val canPlay: Boolean = true
}
