/*
 * When invoked, starts playback, then forwards the resulting state through
 * PlaybackEndedInfoCallback.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.rx.success

internal class PlaybackEndedPlayCallback(private val player: AudiobookAudioPlayer) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        player.play().success(PlaybackEndedInfoCallback(player))
    }
}
