package fi.hs.android.common.api.audio

import android.content.Context

/**
 * Makes the player the audio service plays with.
 */
interface AudioPlayerProvider {
    fun createAudioPlayer(context: Context): AudioPlayer
}
