/*
 * When invoked, seeks the player to the stored position, then chains PlaybackEndedPlayCallback to
 * resume playback and report the resulting state.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.rx.success

internal class PlaybackEndedSeekCallback(
    private val player: AudiobookAudioPlayer,
    private val currentPosition: Long
) : (MediaPlayerWrapper) -> Unit {

    override fun invoke(mediaPlayer: MediaPlayerWrapper) {
        player.seekTo(currentPosition).success(PlaybackEndedPlayCallback(player))
    }
}
