/*
 * Plays content through ExoPlayer. createPlayerInstance builds the player once from the init
 * helper's renderers factory and track selector, then registers this class as its listener.
 * createMediaSource picks an audiobook, podcast or playlist-URL source from the load context's
 * media configuration. setLastMediaSourceToPlayer prepares that source, starts playback and seeks
 * by content kind, and resume builds on it to continue playback. Until a player exists, every
 * `player?.` call does nothing, so createPlayerInstance has to run before preparing or resuming.
 */
package fi.pridarel.player2.players.content

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.players.PositionDiscontinuityEvent
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.domain.LoadContext
import timber.log.Timber

/**
 * Normal content player built on top of AbstractExoContentPlayer.
 */
class NormalExoContentPlayer(
    context: Context,
    exoPlayerInitHelper: ExoPlayerInitHelper,
    pridarelEnv: PridarelEnv,
) : AbstractExoContentPlayer(
    context,
    exoPlayerInitHelper,
    pridarelEnv
) {

    /**
     * Podcast episodes are the only content that skips the playback-token refresh.
     */
    override fun needToRefreshPlaybackTokens() =
        !latestLoadContext.mediaConfiguration.isPodcastEpisode

    override fun resume() {
        Timber.i("resume")
        // Progress is read before the media is re-applied, so the live check below sees the state
        // as it was on entry.
        val progress = progressNow()

        setLastMediaToPlayerIfNeeded()

        // A live stream that reports a max of 0 is sent to ExoPlayer's default position instead of
        // staying at 0.
        if (progress.live && progress.max == 0L) {
            player?.seekToDefaultPosition()
        }

        // Posted to the container's queue, so view setup runs after this call returns, and not at
        // all when contentContainer is null.
        contentContainer?.post {
            initPlayerViewIfNeeded()
        }

        setVideoScaling(expandedState)

        if (player?.playWhenReady == true) {
            return
        }
        player?.playWhenReady = true
    }

    override fun setLastMediaSourceToPlayer() {
        val lastLoadContext = latestLoadContext
        // Invalid content only emits an error and leaves the player and its current media
        // untouched.
        if (!lastLoadContext.mediaConfiguration.isValidContent) {
            errorEvents.onNext(
                PridarelPlayerErrorEvent(
                    PlayerErrorEvent.Type.PlaybackError,
                    "No valid last media available"
                )
            )
            return
        }
        // The source is prepared before the seek so the seek applies to the new media. Live is
        // checked first, so a configuration flagged both live and audiobook seeks as live.
        preparePlayerWithMediaSource(createMediaSource(lastLoadContext))
        player?.playWhenReady = true
        when {
            lastLoadContext.mediaConfiguration.isLive -> {
                seekLiveToStartTime(lastLoadContext.startTime)
            }
            lastLoadContext.mediaConfiguration.isAudioBook -> {
                seekSuplaPlusBookToStartTime(lastLoadContext)
            }
            else -> {
                seekVodToStartTime(lastLoadContext.startTime)
            }
        }
    }

    override fun createMediaSource(loadContext: LoadContext): MediaSource {
        return when {
            // Audiobook wins over podcast when both flags are set; anything else is treated as a
            // playlist URL.
            loadContext.mediaConfiguration.isAudioBook ->
                createAudioBookMediaSource(loadContext)
            loadContext.mediaConfiguration.isPodcastEpisode ->
                createPodcastMediaSource(loadContext)
            else -> {
                // Emitting the error does not stop execution, and the source below is still built
                // from the parsed URL.
                if (loadContext.mediaConfiguration.playlistUrl.isBlank()) {
                    errorEvents.onNext(
                        PridarelPlayerErrorEvent(
                            PlayerErrorEvent.Type.PlaybackError,
                            "Playlist Url is blank"
                        )
                    )
                }
                createMediaSource(
                    loadContext = loadContext,
                    uri = Uri.parse(loadContext.mediaConfiguration.playlistUrl),
                    drmSessionManager = null
                )
            }
        }
    }

    override fun preparePlayerWithMediaSource(mediaSource: MediaSource) {
        // Passing true resets the position, dropping the previous media's position before prepare
        // starts loading.
        player?.setMediaSource(mediaSource, true)
        player?.prepare()
    }

    override fun createPlayerInstance(loadContext: LoadContext) {
        // Chosen on every call but applied only when a new player is built, so a reused player
        // keeps its original load control.
        val loadControl = if (isPlayingVideo()) {
            videoLoadControl
        } else {
            audioLoadControl
        }
        if (player == null) {
            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build()

            // The isSupla branch sets no audio attributes, so that player does not get the
            // audio-focus handling that the other branch requests.
            player = if (pridarelEnv.isSupla()) {
                ExoPlayer.Builder(
                    context,
                    exoPlayerInitHelper.renderersFactory
                )
                    .setTrackSelector(exoPlayerInitHelper.trackSelector)
                    .setLoadControl(loadControl)
                    .build()
            } else {
                ExoPlayer.Builder(
                    context,
                    exoPlayerInitHelper.renderersFactory
                )
                    .setTrackSelector(exoPlayerInitHelper.trackSelector)
                    .setLoadControl(loadControl)
                    .setAudioAttributes(
                        audioAttributes,
                        true
                    ) // Request audio focus when playing
                    .build()
            }
            player?.addListener(this)
        }
        // Applied on every call, including to a reused player: muted gives volume 0, otherwise 1.
        player?.volume = if (loadContext.muted) 0f else 1f
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // Forwards ExoPlayer's reason code with the current window index, or -1 when there is no
        // player.
        positionDiscontinuity.onNext(
            PositionDiscontinuityEvent(reason, player?.currentWindowIndex ?: -1)
        )
    }
}
