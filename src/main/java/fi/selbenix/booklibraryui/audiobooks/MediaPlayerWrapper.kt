/*
 * Wraps a possibly absent ExoPlayer so that every property read and playback control catches
 * exceptions instead of throwing them. On the first failure, postErrorCallback logs the error,
 * releases the player, clears mediaPlayer and hands the error to errorCallback through a handler.
 * From then on, reads return the fallbacks: -1 for times, false for playing and null for
 * parameters. Callers therefore check these fallbacks rather than catching exceptions, and learn
 * of a failure only through the callback.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import fi.selbenix.common.Log
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postDelayed

class MediaPlayerWrapper(mediaPlayer: ExoPlayer?, private val errorCallback: (error: Exception) -> Unit) {
    var mediaPlayer: ExoPlayer? = mediaPlayer
        private set

    /**
     * Returns the position in milliseconds, narrowed from Long to Int, or -1 when there is no
     * player or the read fails.
     */
    val currentPosition: Int get() {
        return try {
            mediaPlayer?.currentPosition?.toInt() ?: -1
        } catch (e: Exception) {
            postErrorCallback(e)
            -1
        }
    }

    val duration: Int get() {
        return try {
            // ExoPlayer reports an unknown duration as C.TIME_UNSET; this maps it to -1, the same
            // value returned when there is no player.
            mediaPlayer?.duration?.let { if (it == C.TIME_UNSET) -1 else it.toInt() } ?: -1
        } catch (e: Exception) {
            postErrorCallback(e)
            -1
        }
    }

    val isPlaying: Boolean get() {
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            postErrorCallback(e)
            false
        }
    }

    var playbackParams: PlaybackParameters?
        get() = try {
            mediaPlayer?.playbackParameters
        } catch (e: Exception) {
            postErrorCallback(e)
            null
        }
        set(value) {
            try {
                if (value != null) {
                    mediaPlayer?.playbackParameters = value
                } else {
                    Log.warn { "No params given" }
                }
            } catch (e: Exception) {
                postErrorCallback(e)
            }
        }

    /**
     * When postCallbackOnError is false, a failure is swallowed without calling postErrorCallback,
     * so mediaPlayer keeps its reference.
     */
    fun release(postCallbackOnError: Boolean = true) {
        try {
            if (mediaPlayer?.isPlaying ?: false) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            if (postCallbackOnError) {
                postErrorCallback(e)
            }
        }
    }

    fun start() {
        try {
            mediaPlayer?.play()
        } catch (e: Exception) {
            postErrorCallback(e)
        }
    }

    fun pause() {
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
            postErrorCallback(e)
        }
    }

    fun stop() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            postErrorCallback(e)
        }
    }

    /**
     * The position is in milliseconds and is widened to the Long that ExoPlayer expects.
     */
    fun seekTo(position: Int) {
        try {
            mediaPlayer?.seekTo(position.toLong())
        } catch (e: Exception) {
            postErrorCallback(e)
        }
    }

    private fun postErrorCallback(error: Exception) {
        Log.error(error)
        // The player is released and the reference dropped, so every later call does nothing.
        try {
            this.mediaPlayer?.release()
        } catch (e: Exception) {
            Log.error(e)
        }
        this.mediaPlayer = null
        // errorCallback goes through a handler instead of being called inline, so the callback is
        // not invoked while the failing call is still running.
        AndroidVersionUtils.currentLooperHandler().postDelayed(0L) { errorCallback(error) }
    }
}
