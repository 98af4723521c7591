package fi.hs.android.common.api.audio

import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import okhttp3.OkHttpClient

/**
 * Every add method and the callback setter return an AudioSource, so a source is built by chaining
 * calls.
 */
interface AudioSource {
    fun add(context: Context, uri: String): AudioSource
    fun add(context: Context, @RawRes id: Int): AudioSource
    fun addOnNonFatalError(context:Context, @RawRes id: Int): AudioSource

    /**
     * Adds an audio file loaded with the given client.
     */
    fun add(context: Context, okHttpClient: OkHttpClient, uri: Uri): AudioSource

    /**
     * Sets the callback that will be called when the AudioSource begins to actually play.
     */
    fun onAudioSourcePlayStarted(onAudioSourcePlayStarted: (Int) -> Unit): AudioSource

    /**
     * Initiates the playing of the AudioSource.
     */
    fun play()
}
