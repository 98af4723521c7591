/*
 * Collects audio clips into two ordered lists through chainable add calls: one for normal playback
 * and one of raw resources for non-fatal errors, plus an optional start callback. Each add call
 * wraps its input in a ProgressiveMediaSource built from one of three data-source setups: an
 * OkHttp client, the default data source with the app's user agent, or a raw resource. play()
 * joins each list, in insertion order, into one ConcatenatingMediaSource and hands both, with the
 * callback, to the owning AudioPlayerImpl. Everything must be added before play(), because play()
 * reads the lists only at that moment.
 */
package fi.hs.android.audioplayer

import android.content.Context
import android.net.Uri

import androidx.annotation.RawRes

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import fi.hs.android.common.api.audio.AudioSource
import fi.hs.android.common.network.getDefaultUserAgent

import okhttp3.OkHttpClient

internal class AudioSourceImpl(private val audioPlayer: AudioPlayerImpl) : AudioSource {

    private var onAudioSourcePlayStarted: ((audioSourceId: Int) -> Unit)? = null
    /**
     * Insertion order is playback order, because play() concatenates this list as-is.
     */
    private val mediaSources = mutableListOf<ProgressiveMediaSource>()
    /**
     * Kept apart from mediaSources and passed to the player as its own concatenation, so these
     * clips never join the normal playback sequence.
     */
    private val nonFatalErrorMediaSources = mutableListOf<MediaSource>()

    override fun add(context: Context, okHttpClient: OkHttpClient, uri: Uri): AudioSource {
        mediaSources.add(createOkHttpSource(okHttpClient, uri))
        return this
    }

    override fun add(context: Context, @RawRes id: Int): AudioSource {
        mediaSources.add(createRawSource(context, id))
        return this
    }

    override fun add(context: Context, uri: String): AudioSource {
        mediaSources.add(createUrlSource(context, uri = Uri.parse(uri)))
        return this
    }

    /**
     * Spreads the list into the vararg constructor, so an empty list gives an empty concatenation
     * rather than null.
     */
    private fun List<MediaSource>.concat(): ConcatenatingMediaSource {
        return ConcatenatingMediaSource(*toTypedArray())
    }

    override fun onAudioSourcePlayStarted(onAudioSourcePlayStarted: (audioSourceId: Int) -> Unit): AudioSource {
        this.onAudioSourcePlayStarted = onAudioSourcePlayStarted
        return this
    }

    override fun addOnNonFatalError(context: Context, @RawRes id: Int): AudioSource {
        nonFatalErrorMediaSources.add(createRawSource(context, id))
        return this
    }

    /**
     * The lists are not cleared, so calling play() again passes the same sources again; the
     * callback is null if onAudioSourcePlayStarted was never called.
     */
    override fun play() {
        audioPlayer.play(
                mediaSources.concat(),
                nonFatalErrorMediaSources.concat(),
                onAudioSourcePlayStarted
        )
    }

    /**
     * The default data source factory also serves non-HTTP schemes, and the default extractors let
     * the stream's format be detected from its content.
     */
    private fun createUrlSource(context: Context, uri: Uri) =
            ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(context, context.getDefaultUserAgent()),
                    DefaultExtractorsFactory()
            )
                    .createMediaSource(MediaItem.Builder().setUri(uri).build())

    /**
     * Only the caller's OkHttp client is used, so its interceptors, headers and timeouts apply; no
     * extractors factory is passed, so the factory's own default applies.
     */
    private fun createOkHttpSource(okHttpClient: OkHttpClient, uri: Uri) =
            ProgressiveMediaSource.Factory(OkHttpDataSource.Factory(okHttpClient))
                    .createMediaSource(MediaItem.Builder().setUri(uri).build())

    @Suppress("SameParameterValue")
    private fun createRawSource(context: Context, @RawRes resId: Int): ProgressiveMediaSource {
        // Only Mp3Extractor is given below, so raw resources must be MP3. The resource id is also
        // set as the item's tag.
        val uri = RawResourceDataSource.buildRawResourceUri(resId)
        // The raw data source is opened and closed once, here, and the factory below returns that same
        // instance on every request instead of making a new one.
        return RawResourceDataSource(context)
                .also { it.open(DataSpec(uri)); it.close() }
                .run { DataSource.Factory { this } }
                .run { ProgressiveMediaSource.Factory(this, Mp3Extractor.FACTORY) }
                .createMediaSource(MediaItem.Builder().setUri(uri).setTag(resId).build())
    }
}
