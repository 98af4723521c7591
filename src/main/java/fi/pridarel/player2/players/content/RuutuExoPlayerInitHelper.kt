/*
 * Builds ExoPlayer components eagerly when constructed from a context and a user-agent string.
 * These are a default renderers factory, a track selector with adaptive video selection and
 * relaxed constraints, and an OkHttp data source factory. NormalExoContentPlayer feeds
 * renderersFactory and trackSelector into ExoPlayer.Builder.
 */
package fi.pridarel.player2.players.content

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Protocol

class RuutuExoPlayerInitHelper(
    context: Context,
    userAgentHeader: String
) : ExoPlayerInitHelper {

    private val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
    /**
     * Cookies are kept in shared preferences through SharedPrefsCookiePersistor, so they persist
     * across app restarts, and connections are limited to HTTP/1.1.
     */
    private val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        .cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(context)
            )
        )
        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
    override val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
    /**
     * The exceed flags let selection fall back to tracks beyond the constraints or renderer
     * capabilities. The ignored flags mean text tracks get no preference for being marked default,
     * forced or autoselect.
     */
    private val defaultTrackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context)
        .setExceedAudioConstraintsIfNecessary(true)
        .setExceedRendererCapabilitiesIfNecessary(true)
        .setExceedVideoConstraintsIfNecessary(true)
        .setIgnoredTextSelectionFlags(
            C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_FORCED or C.SELECTION_FLAG_AUTOSELECT
        )
        .build()
    override val trackSelector: DefaultTrackSelector = DefaultTrackSelector(
        context,
        defaultTrackSelectorParameters,
        videoTrackSelectionFactory
    )

    /**
     * The client is built once here, so every data source from this factory shares it and sends
     * userAgentHeader.
     */
    override val mediaDataSourceFactory = OkHttpDataSource.Factory(okHttpClientBuilder.build())
        .setUserAgent(userAgentHeader)
}
