/*
 * Drives an ExoPlayer instance for one piece of content and turns its callbacks into the shared
 * progress, buffering, seek, start, pause, end and error streams of ContentPlayer. load stores the
 * LoadContext, then subclasses create the player and media source, the view is attached, the media
 * is prepared and the start position is applied; only after that do the per-second progress poll
 * and the playback-speed binding start. Live content tracks a wall-clock timestamp of the current
 * position, and a start timestamp that cannot be applied yet is kept pending until the next track
 * change. Audiobooks are concatenated chapter sources whose MediaItem tags map between book-wide
 * and per-chapter positions. Ads and releases detach the view, stop the player and reset the
 * shared state.
 */
package fi.pridarel.player2.players.content

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ShuffleOrder
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.PlaceholderSurface
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.mcc.MediaType
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player.R
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.SeekEvent
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.businesslogic.PlayerExtensionFeatures
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.Instant
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply createPlayerInstance, createMediaSource and preparePlayerWithMediaSource; the
 * player they create must have this object registered as its listener for the state, track and
 * error handlers below to run.
 */
@Suppress("SpellCheckingInspection")
abstract class AbstractExoContentPlayer(
    val context: Context,
    val exoPlayerInitHelper: ExoPlayerInitHelper,
    val pridarelEnv: PridarelEnv,

) : ContentPlayer(), Player.Listener {

    /**
     * Default provider answers every MediaItem with DRM_UNSUPPORTED; it is open so a subclass can
     * supply real DRM sessions, and it is only attached to the DASH branch of createMediaSource.
     */
    open val drmSessionManagerProvider: DrmSessionManagerProvider =
        object : DrmSessionManagerProvider {
            override fun get(mediaItem: MediaItem): DrmSessionManager =
                DrmSessionManager.DRM_UNSUPPORTED
        }

    /**
     * Ten seconds; a live position within this distance of the window's default position (or of
     * the progress max) counts as being at the live edge.
     */
    private val liveSeekThreshold = TimeUnit.SECONDS.toMillis(10)
    /**
     * Null before createPlayerInstance and after releaseExoPlayerInstance, which is why nearly
     * every access uses a safe call and becomes a no-op when there is no player.
     */
    var player: ExoPlayer? = null
    /**
     * Created lazily by removePlayerViewIfItExists on API 23+ and released by
     * stopExoPlayerInstance.
     */
    private var dummySurface: PlaceholderSurface? = null
    private var playerView: StyledPlayerView? = null
    /**
     * Reset to EMPTY_LOAD_CONTEXT by releaseVideo, which makes hasContentLoaded false and the
     * media id read as "unknown".
     */
    var latestLoadContext: LoadContext = LoadContext.EMPTY_LOAD_CONTEXT
        private set

    //for 'live' only
    private var seekToLiveTimestampMsWhenTimelineUpdates: Long? = null
    /**
     * Wall-clock millis of the current live position, refreshed each progress tick while live and
     * set to 0 for non-live progress or on release.
     */
    private var latestDateTimeTimestampInMs: Long = 0

    /**
     * Guards contentStarted so it is emitted only once per start; cleared by releaseVideo and by
     * the ad stop.
     */
    private val started = DefaultValueSubject.create(false)

    /**
     * This method is called initially for loading the content for specific content player
     */
    override fun load(loadContextValue: LoadContext) {
        // Stored before initialization because createMediaSource, seekToStartTime and progressNow
        // all read latestLoadContext rather than the argument.
        latestLoadContext = loadContextValue
        initializePlayer(loadContextValue)
    }

    /**
     * Order matters: the view can only be bound once a player exists, and the start seek must
     * follow preparation because seekToStartTime inspects the player's timeline.
     */
    private fun initializePlayer(loadContext: LoadContext) {
        Timber.i("Initializing player")
        createPlayerInstance(loadContext)
        Timber.i("player instance created")
        refreshPlayerView()
        Timber.i("player view refreshed")
        // The media source comes from the subclass and is handed back to it for preparation.
        preparePlayerWithMediaSource(createMediaSource(loadContext))
        Timber.i("mediasource prepared")
        // For live content this may defer the seek into seekToLiveTimestampMsWhenTimelineUpdates
        // when the timeline is not known yet.
        seekToStartTime(loadContext)

        // Both subscriptions are tied to unsubscribeOnReleaseVideo, so each load after a
        // releaseVideo binds them afresh.
        bindForwardProgressToAbstractPlayer()
        bindPlaybackSpeed()
    }

    protected abstract fun createMediaSource(loadContext: LoadContext): MediaSource

    protected abstract fun createPlayerInstance(loadContext: LoadContext)

    protected abstract fun preparePlayerWithMediaSource(mediaSource: MediaSource)

    /**
     * This method is when the content is already loaded and
     * the key parameters are just updated for playback to continue
     */
    override fun onLoadContextUpdated(updatedLoadContextValue: LoadContext) {
        // Updates are ignored when the new context is invalid or nothing is loaded; a different
        // media id is only logged, and the new context is still stored.
        if (!updatedLoadContextValue.mediaConfiguration.isValidContent || !hasContentLoaded()) {
            return
        } else if (updatedLoadContextValue.mediaConfiguration.mediaIdAsInt != latestLoadContext.mediaConfiguration.mediaIdAsInt) {
            Timber.e("Illegal loadcontextUpdate")
        }
        latestLoadContext = updatedLoadContextValue
    }

    /**
     * Whether valid content is currently loaded
     */
    open fun hasContentLoaded(): Boolean {
        return latestLoadContext.mediaConfiguration.isValidContent
    }

    private fun bindPlaybackSpeed() {
        // distinctUntilChanged keeps an unchanged speed from being reapplied, and observing on the
        // main thread keeps the player access on that thread.
        PlayerExtensionFeatures.playbackSpeed.asObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setPlaybackSpeed(it) }
            .unsubscribeOnReleaseVideo()
    }

    protected fun createMediaSource(
        loadContext: LoadContext,
        uri: Uri,
        drmSessionManager: DefaultDrmSessionManager?
    ): MediaSource {
        // DRM wins over HLS: protected content is always built as DASH with the DRM provider, even
        // if isHls is also set; anything neither DRM nor HLS is treated as a single progressive
        // file.
        return if (loadContext.mediaConfiguration.isDrmProtected) {
            val mediaSourceFactory =
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(exoPlayerInitHelper.mediaDataSourceFactory),
                    exoPlayerInitHelper.mediaDataSourceFactory
                ).setDrmSessionManagerProvider(drmSessionManagerProvider)
            mediaSourceFactory.setLoadErrorHandlingPolicy(
                CustomLoadErrorHandlingPolicy(
                    5
                )
            )
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
        } else if (loadContext.mediaConfiguration.isHls) {
            val mediaSourceFactory =
                HlsMediaSource.Factory(exoPlayerInitHelper.mediaDataSourceFactory)
            mediaSourceFactory.setLoadErrorHandlingPolicy(
                CustomLoadErrorHandlingPolicy(
                    5
                )
            )
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
        } else {
            val mediaSourceFactory =
                ProgressiveMediaSource.Factory(exoPlayerInitHelper.mediaDataSourceFactory)
            mediaSourceFactory.setLoadErrorHandlingPolicy(
                CustomLoadErrorHandlingPolicy(
                    5
                )
            )
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
        }
    }

    protected fun createAudioBookMediaSource(loadContext: LoadContext): MediaSource {
        // Uses the full playlist when it has entries, otherwise the sample playlist, and remembers
        // which one was chosen for the request header.
        val (audioBookPlaylist, isSampleBook) = if (loadContext.mediaConfiguration.audioBookPlaylist.isNotEmpty()) {
            loadContext.mediaConfiguration.audioBookPlaylist to false
        } else {
            loadContext.mediaConfiguration.audioBookSamplePlaylist to true
        }

        (exoPlayerInitHelper as SuplaExoPlayerInitHelper).suplaPlusMediaDataSourceFactory.setDefaultRequestProperties(
            mapOf("Is-Sample-Book" to isSampleBook.toString())
        )

        // The configured total duration, not the sum of chapter durations; it becomes
        // totalDuration in every chapter's tag and so the max of audiobook progress.
        val oneSourceDurationMs = loadContext.mediaConfiguration.durationS * 1000L
        var totalDuration = 0L

        // Each playlist entry becomes one chapter source reading through the download cache, with
        // cached data read from files and misses fetched from the upstream factory.
        val mediaSources = audioBookPlaylist.map { (url, durationS) ->
            val dataSourceFactory =
                CacheDataSource.Factory().setCache(exoPlayerInitHelper.downloadCache)
                    .setUpstreamDataSourceFactory(exoPlayerInitHelper.suplaPlusMediaDataSourceFactory)
                    .setCacheReadDataSourceFactory(FileDataSource.Factory())
            val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
            // DefaultLoadErrorHandlingPolicy(20) sets the minimum loadable retry count to 20 for
            // chapter loads.
            factory.setLoadErrorHandlingPolicy(
                DefaultLoadErrorHandlingPolicy(
                    20
                )
            )

            // Chapter windows are laid end to end: with durations 600 s and 900 s the tags are [0,
            // 600000] and [600000, 1500000] ms, which seekSuplaPlusBook and the progress
            // extraction use to convert positions.
            val windowStartMs = totalDuration
            val windowEndMs = totalDuration + (durationS * 1000L).also {
                totalDuration += it
            }

            val mediaItem = MediaItem.Builder()
                .setMediaId(loadContext.mediaConfiguration.mediaId)
                .setUri(url)
                .setTag(
                    ChapterDurationInfo(
                        windowStartMs,
                        windowEndMs,
                        oneSourceDurationMs
                    )
                )
                .build()

            factory.createMediaSource(mediaItem)
        }

        // Atomic and lazily prepared: the chapters are treated as one item for repeat and shuffle,
        // are only prepared when needed, and keep playlist order through UnshuffledShuffleOrder.
        return ConcatenatingMediaSource(
            true,
            true,
            ShuffleOrder.UnshuffledShuffleOrder(mediaSources.size),
            *mediaSources.toTypedArray()
        )
    }

    protected fun createPodcastMediaSource(loadContext: LoadContext): MediaSource {
        val mediaConfiguration = loadContext.mediaConfiguration
        val isSuplaPlusPodcast = isSuplaPlusPodcast(mediaConfiguration)

        // Supla Plus podcasts choose between full and sample audio by entitlement and use the
        // Supla Plus factory with the sample header; other podcasts use the playlist URL with the
        // general factory.
        val (url, isSampleAudio, factory) = if (isSuplaPlusPodcast) {
            val (url, isSampleBook) = if (mediaConfiguration.isUserEntitledToContent) {
                mediaConfiguration.podcastEpisodeAudio to false
            } else {
                mediaConfiguration.podcastEpisodeSampleAudio to true
            }

            (exoPlayerInitHelper as SuplaExoPlayerInitHelper).suplaPlusMediaDataSourceFactory.setDefaultRequestProperties(
                mapOf("Is-Sample-Book" to isSampleBook.toString())
            )

            Triple(
                first = url?.first,
                second = isSampleBook,
                third = exoPlayerInitHelper.suplaPlusMediaDataSourceFactory
            )
        } else {
            // Only a leading "http:" is upgraded to "https:"; other URLs are used as given.
            val playlistUrl = if (mediaConfiguration.playlistUrl.startsWith("http:")) {
                mediaConfiguration.playlistUrl.replaceFirst("http:", "https:")
            } else {
                mediaConfiguration.playlistUrl
            }

            Triple(
                first = playlistUrl,
                second = false,
                third = exoPlayerInitHelper.mediaDataSourceFactory
            )
        }

        val mediaSourceFactory =
            ProgressiveMediaSource.Factory(factory).apply {
                setLoadErrorHandlingPolicy(
                    CustomLoadErrorHandlingPolicy(
                        5
                    )
                )
            }

        // A sample with no URL has nothing to play, so contentEnded is emitted immediately and an
        // empty item is returned in place of a real source.
        return if (isSampleAudio && url.isNullOrBlank()) {
            contentEnded.onNext(Unit)
            mediaSourceFactory.createMediaSource(MediaItem.EMPTY)
        } else {
            val uri = Uri.parse(url)
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
        }
    }

    /**
     * The player is stopped and its items cleared in the same way as for an ad, so replaying needs
     * setLastMediaToPlayerIfNeeded; progress is zeroed before contentEnded is emitted.
     */
    private fun onPlayerStateEnded() {
        stopPlaybackAndFreeResourcesForAd()
        progress.onNext(Progress(0, 0, false))
        contentEnded.onNext(Unit)
    }

    /**
     * A ready state ends any buffering and any pending seek before reporting play or pause.
     */
    private fun onPlayerStateReady(playWhenReady: Boolean) {
        checkIfNeedToSendBufferingEndEvent()
        checkIfSeekCompleted()
        if (playWhenReady) onPlayerStateResume() else onPlayerStatePause()
    }

    /**
     * Idle only reports a pause when playback is not wanted; idle while playWhenReady is set emits
     * nothing.
     */
    private fun onPlayerStateIdle(playWhenReady: Boolean) {
        if (!playWhenReady) onPlayerStatePause()
    }

    protected fun onPlayerStatePause() {
        contentPaused.onNext(Unit)
    }

    private fun onPlayerStateResume() {
        // The first resume after a reset also emits contentStarted.
        checkIfContentFirstStart()
        contentResumed.onNext(Unit)
    }

    /**
     * Buffering is only emitted on a change, so repeated ready or buffering callbacks do not flood
     * the stream.
     */
    private fun checkIfNeedToSendBufferingEndEvent() {
        if (buffering.value) {
            buffering.onNext(false)
        }
    }

    private fun checkIfContentFirstStart() {
        if (started.value.not()) {
            started.onNext(true)
            contentStarted.onNext(Unit)
        }
    }

    /**
     * A seek started in seek() stays marked as in progress until the player next reaches
     * STATE_READY.
     */
    private fun checkIfSeekCompleted() {
        if (seekingNow.value.seeking) {
            seekingNow.onNext(SeekEvent(false))
            seekCompleted.onNext(Unit)
        }
    }

    private fun checkIfNeedToSendBufferingEvent() {
        if (buffering.value.not()) {
            buffering.onNext(true)
        }
    }

    /**
     * Maps each playback state to the matching stream; the state constants cover all four
     * branches, so no other value is handled.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> onPlayerStateIdle(
                playWhenReady
            )
            Player.STATE_BUFFERING -> checkIfNeedToSendBufferingEvent()
            Player.STATE_READY -> onPlayerStateReady(playWhenReady)
            Player.STATE_ENDED -> onPlayerStateEnded()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // The check uses the track selector's mapping, not the Tracks argument; without mapped
        // info, neither the error nor the pending live seek runs.
        val mappedTrackInfo = exoPlayerInitHelper.trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            // An error is emitted when either the audio or the video type has only unsupported
            // tracks.
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS ||
                mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
            ) {
                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.PlaybackError,
                        "Unsupported track! ", RuntimeException("")
                    )
                )
            }
            // Track changes are where a deferred live start timestamp is finally applied.
            seekToDateTimeTimestampIfNeeded()
        }
    }

    /**
     * Used only in error messages; "unknown" when no valid content is loaded.
     */
    private val mediaID: String
        get() {
            return if (hasContentLoaded()) {
                latestLoadContext.mediaConfiguration.mediaIdAsInt.toString()
            } else {
                "unknown"
            }
        }

    /**
     * Applies a pending live start timestamp once, falling back to the default position instead of
     * deferring again, and always clears the pending value afterwards.
     */
    private fun seekToDateTimeTimestampIfNeeded() {
        seekToLiveTimestampMsWhenTimelineUpdates?.let { timestamp ->
            Timber.i("DateTimeTimestamp found while changing tracks - attempting to seek to it")

            val timeLine = player?.currentTimeline
            when {
                timeLine?.isEmpty == true -> {
                    Timber.e("Timeline was empty, seeking to default position")
                    player?.seekToDefaultPosition()
                }
                timeLine != null -> {
                    val currentWindow = Timeline.Window()
                    // The window index falls back to 0 when there is no player.
                    val window = timeLine.getWindow(player?.currentWindowIndex ?: 0, currentWindow)

                    val defaultPosition = window.defaultPositionMs
                    // Treats a default position of 0 like an unset one, since the offset from the
                    // live edge cannot be computed from it.
                    if (defaultPosition == C.TIME_UNSET || defaultPosition == 0L) {
                        Timber.e("defaultPosition is unset, seeking to default position")
                        player?.seekToDefaultPosition()
                    } else {
                        // The target lies as far before the default position as the timestamp lies
                        // before now: default 60000 ms and a timestamp 20 s ago give 40000; 90 s
                        // ago gives -30000, which is outside the window.
                        val seekPosition = defaultPosition - (Instant.now().millis - timestamp)

                        if (seekPosition < 0 || window.durationMs <= seekPosition) {
                            Timber.e("timestamp is outside the window, seeking to default position")
                            player?.seekToDefaultPosition()
                        } else {
                            Timber.i("Seeking to " +  Instant.ofEpochMilli(timestamp).toDateTime())
                            player?.seekTo(seekPosition)
                        }
                    }
                }
                else -> {
                    Timber.e("timeline is null, seeking to default position")
                    player?.seekToDefaultPosition()
                }
            }

            //reset
            seekToLiveTimestampMsWhenTimelineUpdates = null
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerError(e: PlaybackException) {
        // Errors that are not ExoPlaybackException carry no type, so they are reported with their
        // error code and cause only.
        if (e !is ExoPlaybackException) {
            errorEvents.onNext(
                PridarelPlayerErrorEvent(
                    PlayerErrorEvent.Type.PlaybackError,
                    "player exception is not ExoPlaybackException, (" + e.errorCode + ") " + e.message,
                    e.cause
                )
            )
            return
        }
        when (e.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                val sourceException = e.sourceException
                // Falling behind the live window and HTTP 403 are reported as recoverable data
                // source errors; every other source failure is a playback error.
                if (sourceException is BehindLiveWindowException) {
                    errorEvents.onNext(
                        PridarelPlayerErrorEvent(
                            PlayerErrorEvent.Type.RecoverableDataSourceError,
                            "BehindLiveWindowException exception",
                            sourceException
                        )
                    )
                    return
                } else if (sourceException is HttpDataSource.InvalidResponseCodeException && sourceException.responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    errorEvents.onNext(
                        PridarelPlayerErrorEvent(
                            PlayerErrorEvent.Type.RecoverableDataSourceError,
                            "Source exception (403) " + e.message,
                            e.sourceException
                        )
                    )
                    return
                } else if (sourceException is HttpDataSource.InvalidResponseCodeException && sourceException.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    errorEvents.onNext(
                        PridarelPlayerErrorEvent(
                            PlayerErrorEvent.Type.PlaybackError,
                            "Source exception (404) (" + sourceException.dataSpec.uri + ") (" + mediaID + ")",
                            e.sourceException
                        )
                    )
                    return
                }

                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.PlaybackError,
                        "Source exception " + e.message,
                        e.sourceException
                    )
                )
            }
            ExoPlaybackException.TYPE_RENDERER -> {
                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.PlaybackError,
                        "Renderer exception " + mediaID + " " + e.rendererException.message + " " + e.message,
                        e.rendererException
                    )
                )
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.PlaybackError,
                        "Unexpected exception " + mediaID + " " + e.message,
                        e.unexpectedException
                    )
                )
            }
            else -> {
                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.PlaybackError,
                        "Unknown exception",
                        e
                    )
                )
            }
        }

    }

    /**
     * Rebinds the view whenever a new container is set, after the base class has stored it.
     */
    override fun initViews(contentContainer: ViewGroup) {
        super.initViews(contentContainer)
        Timber.i("initViews")
        refreshPlayerView()
    }

    /**
     * Replaces everything in the container with the inflated player layout, with artwork and
     * built-in controls turned off.
     */
    private fun initPlayerView(viewContainer: ViewGroup) {
        viewContainer.removeAllViews()
        viewContainer.addView(
            LayoutInflater
                .from(viewContainer.context)
                .inflate(R.layout.exo_player, contentContainer, false)
        )

        playerView = viewContainer.findViewById(R.id.exoPlayerSurface)
        playerView?.useArtwork = false
        playerView?.useController = false
    }

    /**
     * Does nothing when there is no container; otherwise the old view is dropped, a new one is
     * inflated and bound to the player if one exists.
     */
    private fun refreshPlayerView() {
        contentContainer?.let { viewContainer ->
            removePlayerViewIfItExists()
            initPlayerView(viewContainer)
            setPlayerViewToPlayer()
        }
    }

    /**
     * Stops first so the listener is removed and the placeholder surface is released before the
     * player itself is released.
     */
    private fun releaseExoPlayerInstance() {
        stopExoPlayerInstance()
        Timber.i("Releasing Exoplayer instance")
        player?.release()
        player = null
    }

    private fun stopExoPlayerInstance() {
        Timber.i("Stopping Exoplayer instance")
        // The listener is removed before stop and clear, so the state changes those calls cause
        // are not delivered to this object.
        player?.removeListener(this)
        player?.seekToDefaultPosition()
        player?.stop()
        player?.clearMediaItems()
        dummySurface?.release()
        dummySurface = null
    }

    /**
     * Binds only when both the view and the player exist; a SurfaceView inside the view is also
     * set directly as the video surface.
     */
    private fun setPlayerViewToPlayer() {
        val player = this.player
        val playerView = this.playerView
        if (playerView != null && player != null) {
            Timber.i("Setting real surface")
            playerView.player = player
            playerView.videoSurfaceView?.let {
                if (it is SurfaceView) player.setVideoSurfaceView(it)
            }
        }
    }

    /**
     * Runs onRelease before the same teardown as releaseVideo.
     */
    override fun release() {
        Timber.i("release")
        onRelease()
        releaseVideo()
    }

    /**
     * Resets every piece of per-content state, so a following load starts with started false, zero
     * progress, no pending live seek and no timestamp.
     */
    override fun releaseVideo() {
        Timber.i("releaseVideo")
        onReleaseVideo()
        removePlayerViewIfItExists()
        releaseExoPlayerInstance()
        started.onNext(false)
        latestLoadContext = LoadContext.EMPTY_LOAD_CONTEXT
        progress.onNext(Progress(0, 0, false))
        seekToLiveTimestampMsWhenTimelineUpdates = null
        latestDateTimeTimestampInMs = 0
    }

    /**
     * Keeps the player instance but stops it, clears its items and detaches the view;
     * reclaimResourcesAfterAd and setLastMediaToPlayerIfNeeded restore it afterwards.
     */
    override fun stopPlaybackAndFreeResourcesForAd() {
        Timber.i("stopPlaybackForAd")
        pause()
        started.onNext(false)
        removePlayerViewIfItExists()
        stopExoPlayerInstance()
    }

    override fun reclaimResourcesAfterAd() {
        // Rebuilds the view only if it was removed, then reapplies the scaling for the current
        // expanded state.
        initPlayerViewIfNeeded()
        setVideoScaling(expandedState)
    }

    private fun removePlayerViewIfItExists() {
        // Below API 23 the video surface is cleared; from API 23 the player is given a placeholder
        // surface to render into while no view is attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Timber.i("Setting null surface")
            player?.setVideoSurface(null)
            contentContainer?.removeAllViews()
            playerView = null
        } else {
            if (dummySurface == null) {
                // The placeholder is secure only for the DRM subclass and only when the device
                // supports secure placeholder surfaces.
                val secure = this is DRMExoContentPlayer
                        && PlaceholderSurface.isSecureSupported(context)
                dummySurface = PlaceholderSurface.newInstanceV17(context, secure)
            }
            Timber.i("Setting DummySurface")
            player?.setVideoSurface(dummySurface)
            contentContainer?.removeAllViews()
            playerView = null
        }
    }

    private fun setPlaybackSpeed(speed: Double) {
        // The speed value is narrowed to Float for PlaybackParameters; pitch is left at its
        // default.
        val playbackParameters = PlaybackParameters(speed.toFloat())
        player?.playbackParameters = playbackParameters
    }

    /**
     * The seek is announced with the current and target positions before it is carried out, and
     * stays pending until checkIfSeekCompleted sees STATE_READY.
     */
    override fun seek(positionMs: Long) {
        Timber.i("seeking to ${positionMs}ms")
        val progressNow = progressNow()
        seekingNow.onNext(SeekEvent(true, progressNow.current, positionMs))
        // For live progress with max 600000, any target above 590000 snaps to the live edge
        // instead of seeking to that position.
        if (isSeekToLiveSeek(positionMs, progressNow)) {
            // Close enough to the live edge, so jump back to live.
            seekToLive()
            return
        } else {
            doSeek(progressNow, positionMs)
        }
    }

    override fun seekToLive() {
        Timber.i("seekToLive")
        // Jumps to the live edge and starts playback.
        player?.seekToDefaultPosition()
        player?.playWhenReady = true
    }

    override fun pause() {
        Timber.i("pause")
        player?.playWhenReady = false
    }

    /**
     * True only for the three video media types; other types, including audio, return false.
     */
    protected fun isPlayingVideo(): Boolean {
        val mediaConfiguration = latestLoadContext.mediaConfiguration
        return listOf(
            MediaType.VIDEO_CLIP,
            MediaType.VIDEO_EPISODE,
            MediaType.VIDEO_LIVE
        ).contains(mediaConfiguration.type)
    }

    protected fun initPlayerViewIfNeeded() {
        if (playerView == null) {
            refreshPlayerView()
        }
    }

    /**
     * Reloads the last media source when a stop has left the player with no items; returns whether
     * that reload happened.
     */
    protected fun setLastMediaToPlayerIfNeeded(): Boolean {
        if (needToResetVideoContent() || needToResetAudioContent()) {
            setLastMediaSourceToPlayer()
            return true
        }
        return false
    }

    /**
     * Video needs a reload only when the player has no video format and no items and the content
     * is neither audio, audiobook nor podcast.
     */
    private fun needToResetVideoContent(): Boolean {
        val mediaConfiguration = latestLoadContext.mediaConfiguration
        return player?.videoFormat == null
                && player?.mediaItemCount == 0
                && !mediaConfiguration.isAudio
                && !mediaConfiguration.isAudioBook
                && !mediaConfiguration.isPodcastEpisode
    }

    /**
     * The audio counterpart applies only to plain audio; audiobooks and podcasts are never
     * reloaded through either check.
     */
    private fun needToResetAudioContent(): Boolean {
        val mediaConfiguration = latestLoadContext.mediaConfiguration
        return player?.audioFormat == null
                && player?.mediaItemCount == 0
                && mediaConfiguration.isAudio
                && !mediaConfiguration.isAudioBook
                && !mediaConfiguration.isPodcastEpisode
    }

    private fun bindForwardProgressToAbstractPlayer() {
        // Polls every second from the start; && binds tighter than ||, so ticks pass while
        // buffering, or while ready with playWhenReady set.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { Observable.just(progressNow()) }
            .filter { player?.playbackState == Player.STATE_BUFFERING || player?.playbackState == Player.STATE_READY && player?.playWhenReady == true }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.live || it.max != 0L }
            .subscribe {
                progress.onNext(it)
                if (it.live) {
                    setDateTimeTimeStamp(it)
                } else {
                    latestDateTimeTimestampInMs = 0
                }
            }
            .unsubscribeOnReleaseVideo()
    }

    /**
     * Converts the distance from the end into wall-clock time: max 600000 and current 540000 give
     * now minus 60000 ms, plus 15000 more when not at the live edge.
     */
    private fun setDateTimeTimeStamp(progress: Progress) {
        val progressFromEnd = progress.max - progress.current
        val millisFromSeekable = TimeUnit.SECONDS.toMillis(15)
        val progressFromEndInMillis = Instant.now().millis - progressFromEnd

        latestDateTimeTimestampInMs =
            if (isSeekableLiveAndCloseToLive().not()) {
                // not at the live edge: add 15 seconds
                progressFromEndInMillis + millisFromSeekable
            } else {
                progressFromEndInMillis
            }
    }

    /**
     * Reads the last window of the timeline; without a timeline the result is false.
     */
    private fun isSeekableLiveAndCloseToLive(): Boolean {
        val window = Timeline.Window()
        var isSeekableLive = false
        val currentTimeline = player?.currentTimeline

        currentTimeline?.let { timeline ->
            timeline.getWindow(timeline.windowCount - 1, window)
            val isLive = window.isDynamic
            val duration = player?.duration ?: 0L
            var position = player?.currentPosition ?: 0L
            // Unknown values and short live windows count as position 0, which is close to live
            // only when the default position is under ten seconds.
            if (position == C.TIME_UNSET || duration == C.TIME_UNSET || isNonSeekableLive(
                    isLive,
                    duration
                )
            ) {
                // progress is not known yet
                position = 0
            }
            position = if (position < 0) 0 else position
            isSeekableLive = isLive && isCloseToLive(position, window)
        }

        return isSeekableLive
    }

    /**
     * Any exception while reading the timeline is reported as NonFatal and yields zero progress
     * instead of propagating.
     */
    protected fun progressNow() = try {
        val currentTimeline = player?.currentTimeline
        val loadContext = latestLoadContext

        when {
            currentTimeline == null || !hasContentLoaded() -> Progress(0, 0, false)
            // Audiobooks are checked before the window count, so their progress comes from the
            // chapter tags even when other types would fall through.
            loadContext.mediaConfiguration.isAudioBook -> extractSuplaPlusMediaProgressFromTimeline(
                currentTimeline
            )
            currentTimeline.windowCount > 0 -> extractProgressFromTimeline(currentTimeline)
            else -> Progress(0, 0, false)
        }
    } catch (e: Exception) {
        errorEvents.onNext(
            PridarelPlayerErrorEvent(
                PlayerErrorEvent.Type.NonFatal,
                "Failed to get progress, exoplayer",
                e
            )
        )
        Progress(0, 0, false)
    }

    /**
     * With no player or an empty timeline the last emitted progress is kept, so audiobook progress
     * does not drop to zero while the timeline is rebuilt.
     */
    private fun extractSuplaPlusMediaProgressFromTimeline(currentTimeline: Timeline) =
        when (val nonNullPlayer = player) {
            null -> progress.value
            else -> {
                when {
                    currentTimeline.isEmpty -> progress.value
                    else -> {
                        val currentWindowIndex = nonNullPlayer.currentWindowIndex

                        val window = Timeline.Window()
                        currentTimeline.getWindow(currentWindowIndex, window)

                        val tag = window.tagAsChapterDurationInfo
                        val windowStartTimeMs = tag.start
                        val currentPosition = nonNullPlayer.currentPosition.toInt()

                        val totalDuration = tag.totalDuration
                        // A book-wide position: being 100000 ms into the chapter tagged [600000,
                        // 1500000] gives 700000.
                        val current = windowStartTimeMs + currentPosition

                        Progress(current, totalDuration, false)
                    }
                }

            }
        }

    /**
     * Uses the last window; a non-seekable window yields zero progress with live set to false.
     */
    private fun extractProgressFromTimeline(currentTimeline: Timeline): Progress {
        val window = Timeline.Window()
        currentTimeline.getWindow(currentTimeline.windowCount - 1, window)
        val isSeekable = window.isSeekable

        return if (isSeekable) {
            extractSeekableProgressFromPlayer(window)
        } else {
            Progress(0, 0, isSeekable)
        }
    }

    private fun extractSeekableProgressFromPlayer(window: Timeline.Window): Progress {
        val isLive = window.isDynamic
        var duration = player?.duration ?: 0L
        var position = player?.currentPosition ?: 0L

        // Unknown values and live windows shorter than five minutes report zero progress, which
        // the poll filter then drops for non-live content only.
        if (position == C.TIME_UNSET || duration == C.TIME_UNSET || isNonSeekableLive(
                isLive,
                duration
            )
        ) {
            // progress is not known yet
            duration = 0
            position = 0
        }

        position = if (position < 0) 0 else position
        // Near the live edge the position is pinned to the duration, so the progress reads as
        // exactly at the end.
        if (isLive && isCloseToLive(position, window)) position = duration

        return Progress(position, duration, isLive)
    }

    private fun isCloseToLive(position: Long, window: Timeline.Window): Boolean {
        // With a default position of 60000 ms, positions above 50000 count as close to live.
        return position > window.defaultPositionMs - liveSeekThreshold
    }

    private fun isNonSeekableLive(isLive: Boolean, duration: Long): Boolean {
        return isLive && duration < 300000
    }

    /**
     * Progress positions and window positions differ for live streams once the player has moved
     * past the window's default position; otherwise the value is used unchanged.
     */
    private fun progressPositionToWindowPosition(
        currentProgress: Progress,
        originalPositionMs: Long
    ): Long {
        return if (currentProgress.live) {
            try {
                val currentTimeline = player!!.currentTimeline
                val window = Timeline.Window()
                currentTimeline.getWindow(currentTimeline.windowCount - 1, window)
                val defaultPositionMs = window.defaultPositionMs
                // The target is kept at the same distance from the end: max 600000, target 500000
                // and default position 70000 give 70000 - 100000 = -30000.
                if (defaultPositionMs < player!!.currentPosition) {
                    val progressFromEnd = currentProgress.max - originalPositionMs
                    window.defaultPositionMs - progressFromEnd
                } else {
                    originalPositionMs
                }
            } catch (e: Exception) {
                errorEvents.onNext(
                    PridarelPlayerErrorEvent(
                        PlayerErrorEvent.Type.NonFatal,
                        "Failed to map progress position to window position, exoplayer",
                        e
                    )
                )
                originalPositionMs
            }

        } else {
            originalPositionMs
        }
    }

    private fun isSeekToLiveSeek(positionMs: Long, seekProgress: Progress): Boolean {
        return seekProgress.live && (positionMs > seekProgress.max - liveSeekThreshold)
    }

    private fun doSeek(progressNow: Progress, seekValue: Long) {
        // The target position is emitted right away so the UI shows it before the player has
        // moved.
        val nextProgress = Progress(seekValue, progressNow.max, progressNow.live)
        progress.onNext(nextProgress)
        // A seek after an ad or end reloads the media first, since the player may have no items.
        setLastMediaToPlayerIfNeeded()

        if (latestLoadContext.mediaConfiguration.isAudioBook) {
            seekSuplaPlusBook(seekValue)
        } else {
            val positionMs = progressPositionToWindowPosition(progressNow, seekValue)

            player?.seekTo(positionMs)
        }
    }

    /**
     * Live content starts with zero live progress; other content starts with the requested offset,
     * or 0 for a timestamp start, against the configured duration.
     */
    private fun seekToStartTime(loadContext: LoadContext) {
        Timber.i("seeking to: ${loadContext.startTime}")
        if (loadContext.mediaConfiguration.isLive) {
            seekLiveToStartTime(loadContext.startTime)
            progress.onNext(Progress(0, 0, true))
        } else {
            if (loadContext.mediaConfiguration.isAudioBook) {
                seekSuplaPlusBookToStartTime(loadContext)
            } else {
                seekVodToStartTime(loadContext.startTime)
            }

            val currentPosition = when (val startTime = loadContext.startTime) {
                is ContentStartTime.OffsetFromStart -> startTime.offsetFromStartMs
                is ContentStartTime.DateTimeTimestamp -> 0L
            }
            progress.onNext(
                Progress(
                    currentPosition,
                    TimeUnit.SECONDS.toMillis(loadContext.mediaConfiguration.durationS),
                    loadContext.mediaConfiguration.isLive
                )
            )
        }
    }

    protected fun seekVodToStartTime(contentStartTime: ContentStartTime) {
        val startMs = when (contentStartTime) {
            is ContentStartTime.OffsetFromStart -> contentStartTime.offsetFromStartMs
            is ContentStartTime.DateTimeTimestamp -> 0L
        }

        // A zero or negative offset, and any timestamp start, go to the default position.
        if (startMs > 0) player?.seekTo(startMs) else player?.seekToDefaultPosition()
    }

    protected fun seekLiveToStartTime(contentStartTime: ContentStartTime) {
        /*
         * Seek to unix timestamp
         */
        (contentStartTime as? ContentStartTime.DateTimeTimestamp)?.takeIf { it.timestampMs != 0L }?.let { dateTimeTimestamp ->
            val timeLine = player?.currentTimeline // the latest timeline known by the player
            when {
                // An empty timeline, or a placeholder window with no default position, defers the
                // seek until onTracksChanged; when there is no timeline at all the
                // default-position seek below runs on whatever player exists.
                timeLine?.isEmpty == true -> {
                    Timber.i("timeline is null, attempting to seek when timeline updates")
                    seekToLiveTimestampMsWhenTimelineUpdates = dateTimeTimestamp.timestampMs
                }
                timeLine != null -> {
                    val currentWindow = Timeline.Window()
                    val window = timeLine.getWindow(player?.currentWindowIndex ?: 0, currentWindow)

                    val defaultPosition = window.defaultPositionMs
                    if (defaultPosition == C.TIME_UNSET || defaultPosition == 0L) {
                        if (window.isPlaceholder) {
                            Timber.i("window is placeholder, attempting to seek when timeline updates")
                            seekToLiveTimestampMsWhenTimelineUpdates =
                                dateTimeTimestamp.timestampMs
                        } else {
                            Timber.e("defaultposition is unset, seeking to default position")
                            player?.seekToDefaultPosition()
                        }
                    } else {
                        // Same arithmetic as the deferred path: the target lies as far before the
                        // default position as the timestamp lies before now.
                        val seekPosition =
                            defaultPosition - (Instant.now().millis - dateTimeTimestamp.timestampMs)
                        if (seekPosition < 0 || window.durationMs <= seekPosition) {
                            Timber.e("timestamp is outside the window, seeking to default position")
                            player?.seekToDefaultPosition()
                        } else {
                            Timber.i("Seeking to " + Instant.ofEpochMilli(dateTimeTimestamp.timestampMs).toDateTime())
                            player?.seekTo(seekPosition)
                        }
                    }
                }
                else -> {
                    Timber.e("timeline is null, seeking to default position")
                    player?.seekToDefaultPosition()
                }
            }

            return
        }

        // Fall back to an offset from start, if one is set
        if (contentStartTime is ContentStartTime.OffsetFromStart && contentStartTime.offsetFromStartMs != 0L) {
            Timber.i("Seeking to " + contentStartTime.offsetFromStartMs + "ms")
            player?.seekTo(contentStartTime.offsetFromStartMs)
        } else {
            Timber.e("no proper startTime available, seeking to default position")
            player?.seekToDefaultPosition()
        }
    }

    /**
     * Finds the chapter containing the offset: durations 600 s and 900 s with offset 700000 skip
     * the first chapter and seek 100000 ms into the second; an offset of exactly 600000 stays at
     * the end of the first, and an offset past the total issues no seek.
     */
    protected fun seekSuplaPlusBookToStartTime(loadContext: LoadContext) {
        if (isValidSeekForSuplaPlusAudioBook(loadContext)) {
            // The playlist is chosen in the same way as in createAudioBookMediaSource, so indexes
            // match the concatenated windows.
            val audioBookPlaylist = if (loadContext.mediaConfiguration.audioBookPlaylist.isEmpty()) {
                loadContext.mediaConfiguration.audioBookSamplePlaylist
            } else {
                loadContext.mediaConfiguration.audioBookPlaylist
            }
            // The cast holds because isValidSeekForSuplaPlusAudioBook has already required an
            // OffsetFromStart.
            val timeOffset = (loadContext.startTime as ContentStartTime.OffsetFromStart).offsetFromStartMs

            var totalDurationMs = 0L
            for ((index, item) in audioBookPlaylist.withIndex()) {
                val (_, duration) = item

                val currentDuration = TimeUnit.SECONDS.toMillis(duration)
                if (timeOffset > totalDurationMs + currentDuration) {
                    totalDurationMs += currentDuration
                    continue
                }

                val windowIndex = index.coerceAtLeast(0)
                val windowDurationOffset = timeOffset - totalDurationMs
                player?.seekTo(windowIndex, windowDurationOffset)

                break
            }
        } else {
            player?.seekToDefaultPosition()
        }
    }

    private fun isValidSeekForSuplaPlusAudioBook(loadContext: LoadContext): Boolean {
        return loadContext.startTime is ContentStartTime.OffsetFromStart &&
                loadContext.startTime.offsetFromStartMs != 0L &&
                loadContext.mediaConfiguration.isAudioBook
    }

    /**
     * Walks the chapter windows and seeks into the first whose tag end is at or beyond the target:
     * 700000 with tags ending 600000 and 1500000 seeks to window 1 at 100000 ms; a target past
     * every end issues no seek.
     */
    private fun seekSuplaPlusBook(seekValue: Long) {
        try {
            val currentTimeline = player!!.currentTimeline
            val windowCount = currentTimeline.windowCount

            for (index in 0 until windowCount) {
                val window = Timeline.Window()
                currentTimeline.getWindow(index, window)

                val tag = window.tagAsChapterDurationInfo

                if (seekValue <= tag.end) {
                    val windowOffsetMs = seekValue - tag.start
                    player?.seekTo(index, windowOffsetMs)

                    break
                }
            }

        } catch (e: Exception) {
            errorEvents.onNext(
                PridarelPlayerErrorEvent(
                    PlayerErrorEvent.Type.NonFatal,
                    "Failed to seek supla plus book, seekValue: $seekValue",
                    e
                )
            )
        }

    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    fun onSeekProcessed() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun initialize() {}

    /**
     * Expanded fills the screen by zooming and cropping; normal fits the whole frame inside the
     * view.
     */
    protected fun setVideoScaling(state: ExpandedScreen) {
        when (state) {
            ExpandedScreen.EXPANDED -> {
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            }
            ExpandedScreen.NORMAL -> {
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            }
        }
    }

    /**
     * Never returns a negative value; 0 means no live timestamp is known.
     */
    override fun getDateTimeTimestampInMs(): Long = latestDateTimeTimestampInMs.coerceAtLeast(0)
}
