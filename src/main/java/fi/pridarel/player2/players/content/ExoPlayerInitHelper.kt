package fi.pridarel.player2.players.content

import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * What a content player builds its ExoPlayer and media sources with.
 */
interface ExoPlayerInitHelper {
    val renderersFactory: RenderersFactory
    val trackSelector: DefaultTrackSelector
    val mediaDataSourceFactory: HttpDataSource.Factory
}
