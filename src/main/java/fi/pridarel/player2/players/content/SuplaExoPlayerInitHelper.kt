/*
 * Holds ExoPlayer components as lateinit properties that something else must assign after
 * construction. Reading one before that throws UninitializedPropertyAccessException.
 */
package fi.pridarel.player2.players.content

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class SuplaExoPlayerInitHelper : ExoPlayerInitHelper {

    override lateinit var renderersFactory: DefaultRenderersFactory
    override lateinit var trackSelector: DefaultTrackSelector
    override lateinit var mediaDataSourceFactory: OkHttpDataSource.Factory
    lateinit var suplaPlusMediaDataSourceFactory: OkHttpDataSource.Factory
    lateinit var downloadCache: SimpleCache
}
