/*
 * When invoked, forwards a playback state snapshot to the player's listener through
 * sendPlaybackStateInfo.
 */
package fi.selbenix.booklibraryui.audiobooks

internal class PlaybackEndedInfoCallback(private val player: AudiobookAudioPlayer) : (AudiobookAudioPlayer.PlaybackStateInfo) -> Unit {
    override fun invoke(playbackStateInfo: AudiobookAudioPlayer.PlaybackStateInfo) {
        player.sendPlaybackStateInfo(playbackStateInfo)
    }
}
