/*
 * Supplies a new AudioPlayerImpl for each createAudioPlayer call, passing the caller's Context and
 * an Analytics instance taken from Koin.
 */
package fi.hs.android.audioplayer.koin

import android.content.Context

import fi.hs.android.audioplayer.AudioPlayerImpl
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.AudioPlayer
import fi.hs.android.common.api.audio.AudioPlayerProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Makes the ExoPlayer-based player; the player reports playback failures to analytics.
 */
class AudioPlayerProviderDefinition : AudioPlayerProvider, KoinComponent {
    /**
     * Resolved lazily on first access, so Analytics must be registered in Koin before the first
     * player is created.
     */
    private val analytics: Analytics by inject()

    override fun createAudioPlayer(context: Context): AudioPlayer = AudioPlayerImpl(context, analytics)
}
