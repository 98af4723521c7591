package fi.fenravo.snap.app

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Android's audio track plays what it is given at its sample rate; Robolectric's counts it played as soon as it is
 * written, so a player reaches the end of a sound at once. Here the playback head follows the time since play():
 * a sound plays for as long as it lasts (StartApp and the app's service tests, through their @Config).
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedFrom = 0L
    private var playingSince = 0L
    private var head = 0L

    @Implementation
    override fun play() {
        super.play()
        playedFrom = head
        playingSince = System.nanoTime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val byTime = playedFrom + (System.nanoTime() - playingSince) * track.sampleRate / 1_000_000_000
        head = minOf(super.getPlaybackHeadPosition().toLong(), byTime)
        return head.toInt()
    }
}
