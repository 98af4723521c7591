/*
 * Plays an audiobook's table of contents one entry at a time, building a new ExoPlayer for each
 * entry. prepareTocEntry fails any pending player, releases the current one and installs a fresh
 * SingleSubject as mediaPlayer. Every control call (play, pause, seek, skip, speed, state reads)
 * chains onto that subject, so calls made while the player is still being built run once it is
 * ready. The zipped requirements are then turned into a player by prepareMediaPlayer on the UI
 * scheduler. The Player.Listener sends buffering, state, track-end and error events to the
 * Listener. On an error, mediaPlayer is cleared, so a later play() rebuilds the current entry and
 * resumes from the saved position.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.tryCatch
import fi.selbenix.common.extensions.token
import fi.selbenix.common.rx.DownloadError
import fi.selbenix.common.rx.always
import fi.selbenix.common.rx.isCompleted
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.success
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.common.utils.Tuple4
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

/**
 * Controls audio playback for audiobooks.
 */
class AudiobookAudioPlayer(private val context: Context, skipDurationSeconds: Int) {
    /**
     * Snapshot sent to the Listener. position and duration are milliseconds, state is a
     * PlaybackStateCompat constant, and speed is 0 whenever the player is not playing.
     */
    data class PlaybackStateInfo(
        val currentTocEntryIndex: Int,
        val position: Int,
        val duration: Int,
        val state: Int,
        val speed: Float,
        val guid: Guid?
    )

    interface Listener {
        /**
         * Sent with a snapshot of the ended track before the next entry is prepared.
         */
        fun onTrackWillComplete(playbackStateInfo: PlaybackStateInfo)
        /**
         * Sent once the attempt to play the next entry finishes, whether it succeeded or failed.
         */
        fun onTrackDidComplete(nextTocEntry: TocEntry)
        /**
         * Sent before playback is stopped at the end of the book; the snapshot may be null when
         * updateToc finds no player.
         */
        fun onBookWillComplete(playbackStateInfo: PlaybackStateInfo?)
        /**
         * Sent after the first entry is prepared again, or at once if the TOC has no entries.
         */
        fun onBookDidComplete()
        /**
         * PLAYER errors carry a snapshot of the failed player, while PLAYER_SETUP errors always
         * pass null because no usable player exists yet.
         */
        fun onPermanentPlayerError(
            exception: Throwable,
            playbackStateInfo: PlaybackStateInfo?,
            errorSource: ErrorSource,
            extraContext: HashMap<String, String>? = null
        )
        /**
         * Sent when the wrapper reports an error and the current entry is about to be rebuilt.
         */
        fun onDidResetDueToError(e: Exception, lastPlaybackState: PlaybackStateInfo?)
        fun onDidStartBuffering()
        /**
         * isPlaying reports whether the player was playing when it became ready.
         */
        fun onDidEndBuffering(isPlaying: Boolean)
        fun onDidUpdatePlaybackState(playbackStateInfo: PlaybackStateInfo)
    }

    /**
     * PLAYER marks failures from a running ExoPlayer, and PLAYER_SETUP marks failures while
     * gathering requirements or building the player.
     */
    enum class ErrorSource {
        PLAYER,
        PLAYER_SETUP
    }

    /**
     * Read at the moment each event fires; while it is null, events are dropped.
     */
    var listener: Listener? = null

    /*
     * Indicates if the playback has a Toc with entries. As long as we have
     * entries, we can start playback.
     */
    fun isPlayable(): Boolean = toc?.entries?.isNotEmpty() ?: false

    /**
     * Milliseconds, so that it can be added to player positions; for example, 30 seconds becomes
     * 30000.
     */
    private val skipDuration: Int = skipDurationSeconds * 1000

    /**
     * True between an onDidStartBuffering and its matching onDidEndBuffering, which keeps those
     * callbacks paired. prepareTocEntry resets it without sending an end event.
     */
    private var isBuffering = false
    private var toc: Toc? = null
    /**
     * Refreshed by every playbackStateInfo(wrapper) call; errorCallback reads it to restore the
     * position.
     */
    private var lastPlaybackState: PlaybackStateInfo? = null
    private var playbackSpeed: Float = 1.0f
    /**
     * Set when ExoPlayer reports an error. play() seeks the rebuilt player here and then clears
     * it, and prepareTocEntry reports it as the starting position when the same entry is rebuilt.
     */
    private var playbackPositionOnError: Int? = null
    /**
     * The listener attached to the current ExoPlayer, kept so onPlaybackEnded can detach it.
     */
    private var playerEventListener: Player.Listener? = null

    var currentTocEntry: TocEntry? = null
        private set
    /**
     * Null when there is no player. A subject that has not yet completed means a player is still
     * being prepared, and each prepareTocEntry replaces it.
     */
    internal var mediaPlayer: SingleSubject<MediaPlayerWrapper>? = null

    /**
     * Passed to each MediaPlayerWrapper. The position is kept only if the last snapshot belongs to
     * the same entry; for example, if the last snapshot was index 3 at 125000 and the current
     * entry is index 3, the entry is rebuilt and sought to 125000, otherwise to 0. mediaPlayer is
     * cleared even when there is no current entry.
     */
    private fun errorCallback(): (Exception) -> Unit = { exception ->
        mediaPlayer = null
        currentTocEntry?.let { entry ->
            val currentPosition = if (entry.index == lastPlaybackState?.currentTocEntryIndex) {
                lastPlaybackState?.position
            } else {
                0
            } ?: 0

            listener?.onDidResetDueToError(exception, lastPlaybackState)
            prepareTocEntry(entry).success {
                seekTo(currentPosition.toLong()).success { sendPlaybackStateInfo() }
            }
        }
    }

    /**
     * A new instance is made and attached for every ExoPlayer built in prepareMediaPlayer.
     */
    private fun playerEventListener(): Player.Listener = object : Player.Listener {
         override fun onPlaybackStateChanged(state: Int) {
             when (state) {
                 Player.STATE_READY -> {
                     handleBuffering(false, mediaPlayer?.value?.isPlaying ?: false)
                     sendPlaybackStateInfo()
                 }
                 Player.STATE_BUFFERING -> {
                     // The resume flag matters only when buffering ends, so false here has no
                     // effect.
                     handleBuffering(true, shouldResumePlayback = false)
                 }
                 Player.STATE_ENDED -> onPlaybackEnded()
                 Player.STATE_IDLE -> Log.debug { "Player is idle" }
             }
         }

         override fun onPlayerError(error: PlaybackException) {
             Log.error(error)

             // Timeouts while releasing the player are ignored.
             val releaseTimedOut = (error.cause as? ExoTimeoutException)?.timeoutOperation ==
                     ExoTimeoutException.TIMEOUT_OPERATION_RELEASE
             if (releaseTimedOut)
                 return

             // Takes the snapshot before releasing; if taking it throws, the snapshot is null, but
             // the wrapper is released either way.
             val playbackStateInfo = mediaPlayer?.value?.let { mediaPlayer ->
                 tryCatch { playbackStateInfo(mediaPlayer) }
                     ?.copy(state = PlaybackStateCompat.STATE_ERROR)
                     .also { mediaPlayer.release(false) }
             }
             // Null when there was no player or the snapshot failed, in which case a later play()
             // starts the rebuilt entry without seeking.
             playbackPositionOnError = playbackStateInfo?.position
             mediaPlayer = null

             val cause = error.cause
             // Reports the cause when there is one. For HTTP data source failures, the request's
             // data spec is added as extra context.
             listener?.onPermanentPlayerError(
                 error.cause ?: error,
                 playbackStateInfo,
                 ErrorSource.PLAYER,
                 if (cause is HttpDataSource.HttpDataSourceException) {
                     hashMapOf("Data spec" to cause.dataSpec.toString())
                 } else {
                     null
                 }
             )
         }
     }

    /**
     * Sends callbacks only on transitions, so repeated BUFFERING states produce a single
     * onDidStartBuffering.
     */
    private fun handleBuffering(isBuffering: Boolean, shouldResumePlayback: Boolean) {
        if (isBuffering) {
            if (!this.isBuffering) {
                Log.debug { "Buffering start" }
                this.isBuffering = true
                listener?.onDidStartBuffering()
            }
        } else if (this.isBuffering) {
            Log.debug { "Buffering end" }
            this.isBuffering = false
            listener?.onDidEndBuffering(shouldResumePlayback)
        }
    }

    /**
     * Runs on STATE_ENDED and returns silently when no player, TOC or current entry is set.
     */
    private fun onPlaybackEnded() {
        val mediaPlayer = mediaPlayer?.value ?: run {
            Log.error { "No player active." }
            return
        }
        val exoplayer = mediaPlayer.mediaPlayer ?: run {
            Log.error { "No player in wrapper." }
            return
        }

        val toc = toc ?: return
        val currentTocEntry = currentTocEntry ?: return
        val nextTocEntry = toc.nextTocEntry(currentTocEntry)
        val listener = listener

        Log.debug { "Current TOC entry: $currentTocEntry" }
        Log.debug { "Next TOC entry: $nextTocEntry" }
        Log.debug { "Media player duration of current entry (milliseconds): ${exoplayer.duration}" }
        // Used only for logging: a TOC duration in seconds times 1000, so 300 becomes 300000.
        val expectedDuration = currentTocEntry.duration * 1000
        Log.debug { "Expected duration (milliseconds): $expectedDuration" }
        Log.debug { "Current position (milliseconds): ${exoplayer.currentPosition}" }

        // Detaches the listener before switching entries, so events from the finished player do
        // not reach this class.
        playerEventListener?.let { exoplayer.removeListener(it) }
        playerEventListener = null

        if (nextTocEntry != null) {
            Log.debug { "Playing next entry" }
            // Taken before playFromTocEntry replaces the player, so it describes the track that
            // just ended.
            val playbackStateInfo = playbackStateInfo(mediaPlayer)
            listener?.onTrackWillComplete(playbackStateInfo)
            playFromTocEntry(nextTocEntry).always { _, _ ->
                listener?.onTrackDidComplete(nextTocEntry)
            }
        } else {
            Log.debug { "Book completed" }
            albumCompleted(listener, toc, playbackStateInfo(mediaPlayer))
        }
    }

    /**
     * Fails at once with an empty Exception when there is no player; otherwise it emits a snapshot
     * after the current subject succeeds.
     */
    fun playbackStateInfo(): Single<PlaybackStateInfo> {
        val subject = SingleSubject.create<PlaybackStateInfo>()
        val didStart = mediaPlayer?.success { mediaPlayer ->
            val playbackStateInfo = playbackStateInfo(mediaPlayer)
            subject.onSuccess(playbackStateInfo)
        }

        if (didStart == null) {
            Log.debug { "Media player not set" }
            subject.onError(Exception())
        }

        return subject
    }

    /**
     * Returns null when mediaPlayer is unset or holds no value yet.
     */
    fun playbackStateInfoSync(): PlaybackStateInfo? {
        val mediaPlayer = mediaPlayer?.value ?: return null
        return playbackStateInfo(mediaPlayer)
    }

    /**
     * Builds a snapshot and stores it in lastPlaybackState. Buffering takes priority, then
     * playing; a player at position 0 that is not playing reports STOPPED, so a track paused at 0
     * appears stopped.
     */
    internal fun playbackStateInfo(mediaPlayer: MediaPlayerWrapper): PlaybackStateInfo {
        // -1 when no entry is current.
        val currentTocEntryIndex = currentTocEntry?.index ?: -1
        val position = mediaPlayer.currentPosition
        val duration = mediaPlayer.duration
        // Values follow PlaybackStateCompat: buffering, playing, stopped, paused.
        val playerState = when {
            isBuffering -> PlaybackStateCompat.STATE_BUFFERING
            mediaPlayer.isPlaying -> PlaybackStateCompat.STATE_PLAYING
            mediaPlayer.currentPosition == 0 -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        // Below API M the default provider speed is reported; missing playback params give 0.
        val absolutePlaybackSpeed =
            if (mediaPlayer.isPlaying) {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    PlaybackSpeedProvider.default.floatValue
                } else {
                    mediaPlayer.playbackParams?.speed
                }
            } else {
                0F
            } ?: 0F
        val playbackStateInfo = PlaybackStateInfo(
            currentTocEntryIndex,
            position,
            duration,
            playerState,
            absolutePlaybackSpeed,
            currentTocEntry?.guid
        )
        lastPlaybackState = playbackStateInfo
        return playbackStateInfo
    }

    /**
     * On API M and above, the speed is stored even when there is no player, so the next
     * startPlayback applies it. Below M, nothing is stored and an error is returned.
     */
    fun setPlaybackSpeed(speed: Float): Single<Unit> {
        Log.debug { "$speed" }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            playbackSpeed = speed
            mediaPlayer?.success { it.playbackParams = PlaybackParameters(speed) }?.map { Unit }
                ?: errorSingle()
        } else {
            errorSingle()
        }
    }

    /**
     * The release runs once the subject succeeds. Clearing the field straight away makes later
     * calls see no player.
     */
    fun release() {
        Log.debug { "" }

        mediaPlayer?.success { it.release() }
        mediaPlayer = null
    }

    /**
     * Stores the TOC and speed, then prepares entry trackNumber and seeks to trackPosition in
     * milliseconds; for example, (toc, 2, 60000, 1.0f) prepares entry 2 at 60000. If trackNumber
     * is out of range, it succeeds without preparing anything.
     */
    fun prepareAudiobook(
        toc: Toc,
        trackNumber: Int,
        trackPosition: Long,
        playbackSpeed: Float
    ): Single<Unit> {
        Log.debug { "" }

        this.toc = toc
        this.playbackSpeed = playbackSpeed

        return toc.entries.getOrNull(trackNumber)?.let { entry ->
            prepareTocEntry(entry).success {
                seekTo(trackPosition)
            }
        }?.map { Unit } ?: Single.just(Unit)
    }

    /**
     * With an existing subject, even one still preparing, playback starts on it. Otherwise the
     * current entry is rebuilt, sought to playbackPositionOnError, and that value is cleared. This
     * fails only when no entry is current.
     */
    fun play(): Single<PlaybackStateInfo> {
        Log.debug { "" }

        var didStart =
            mediaPlayer?.map { startPlayback(mediaPlayer = it) }

        if (didStart == null) {
            didStart = currentTocEntry
                ?.let {
                    prepareTocEntry(tocEntry = it)
                        .map {
                            it.also { mediaPlayer ->
                                playbackPositionOnError?.let {
                                    mediaPlayer.seekTo(it)
                                }
                                playbackPositionOnError = null
                            }
                        }
                        .map { startPlayback(mediaPlayer = it) }
                }
        }

        return didStart
            ?: Single.error(Exception("Could not start playback"))
    }

    /**
     * Reapplies the stored speed every time, because each entry gets a new ExoPlayer with default
     * parameters.
     */
    private fun startPlayback(mediaPlayer: MediaPlayerWrapper): PlaybackStateInfo {
        mediaPlayer.start()
        setPlaybackSpeed(playbackSpeed)
        return playbackStateInfo(mediaPlayer)
    }

    /**
     * Returns an error when no TOC is set or the index is out of range.
     */
    fun changeToTrack(index: Int): Single<Unit> {
        Log.debug { "" }

        return toc?.entries?.getOrNull(index)
            ?.let { tocEntry ->
                playFromTocEntry(tocEntry)
            }
            ?: errorSingle()
    }

    /**
     * Stops the old player before prepareTocEntry replaces it, then plays the new one.
     */
    private fun playFromTocEntry(tocEntry: TocEntry): Single<Unit> {
        Log.debug { tocEntry.toString() }

        stop()
        return prepareTocEntry(tocEntry).flatMap { play() }.map { }
    }

    fun pause(): Single<Unit> {
        Log.debug { "" }

        return mediaPlayer?.success {
            it.pause()
        }?.map { }
            ?: errorSingle()
    }

    /**
     * Unlike pause, this returns nothing and does nothing when there is no player.
     */
    fun stop() {
        Log.debug { "" }
        mediaPlayer?.success {
            it.stop()
        }
    }

    /**
     * Seeks relative to the live position; for example, at 45000 with a 30 second skip, the target
     * is 15000.
     */
    fun skipBackward(): Single<Unit> {
        Log.debug { "" }

        return mediaPlayer?.success {
            seekTo((it.currentPosition - skipDuration).toLong())
        }?.map { }
            ?: errorSingle()
    }

    fun skipForward(): Single<Unit> {
        Log.debug { "" }

        return mediaPlayer?.success {
            seekTo((it.currentPosition + skipDuration).toLong())
        }?.map { }
            ?: errorSingle()
    }

    /**
     * Position is in milliseconds and is passed to the wrapper as an Int.
     */
    fun seekTo(position: Long): Single<Unit> {
        Log.debug { "" }

        return mediaPlayer?.success {
            it.seekTo(position.toInt())
            Log.debug { "new position: ${it.currentPosition}" }
        }?.map { }
            ?: errorSingle()
    }

    /**
     * Maps the current entry into the new TOC. When no match is found, the book is treated as
     * completed; when the entry's offline availability changed, the player is rebuilt at the same
     * position.
     */
    fun updateToc(toc: Toc) {
        Log.debug { "" }

        // Taken before the TOC and entry change so that it describes the old playback.
        var currentPlaybackStateInfo: PlaybackStateInfo? = null
        val mediaPlayer = mediaPlayer?.value
        if (mediaPlayer != null) {
            currentPlaybackStateInfo = playbackStateInfo(mediaPlayer)
        }

        val oldCurrentTocEntry = currentTocEntry
        val newCurrentTocEntry = findOldEntryFromUpdatedToc(
            oldToc = this.toc,
            newToc = toc,
            oldEntry = oldCurrentTocEntry
        )

        this.toc = toc
        // Set before any rebuild, so prepareTocEntry sees this entry as the previous one.
        currentTocEntry = newCurrentTocEntry

        if (newCurrentTocEntry == null) {
            albumCompleted(listener = listener, toc = toc, playbackStateInfo = currentPlaybackStateInfo)
        } else {
            // True when availability is unchanged, which leaves the running player as it is; for
            // example, a streamed entry that is now downloaded (false to true) causes a rebuild.
            val shouldSeekToNewEntryAvailability = newCurrentTocEntry
                .let { oldCurrentTocEntry?.isAvailableOffline == it.isAvailableOffline }
            if (!shouldSeekToNewEntryAvailability) {
                Log.debug {
                    "Switching content source, updated TOC entry available offline: ${newCurrentTocEntry.isAvailableOffline}"
                }

                // Read before prepareTocEntry releases this player; failed reads give position 0
                // and not playing.
                val exoPlayer = this.mediaPlayer?.value?.mediaPlayer
                val currentPosition = tryCatch { exoPlayer?.currentPosition } ?: 0L
                val shouldResumePlayback = tryCatch { exoPlayer?.isPlaying } ?: false

                // A new state is sent in every outcome so listeners see the rebuilt player.
                prepareTocEntry(newCurrentTocEntry)
                    .map { seekTo(currentPosition) }
                    .map {
                        if (shouldResumePlayback) {
                            play()
                        }
                        Unit
                    }
                    .subscribe { _, throwable ->
                        sendPlaybackStateInfo()
                        throwable?.let { Log.warn { "Switching content source failed: $it" } }
                            ?: run {
                                Log.debug { "Switched content source successfully" }
                            }
                    }
            }
        }
    }

    /**
     * Stops playback and prepares the first entry so the book can start again; onBookDidComplete
     * depends on that preparation succeeding.
     */
    private fun albumCompleted(
        listener: Listener?,
        toc: Toc,
        playbackStateInfo: PlaybackStateInfo?
    ) {
        listener?.onBookWillComplete(playbackStateInfo)
        stop()
        toc.entries.firstOrNull()?.let { firstEntry ->
            prepareTocEntry(firstEntry).success {
                listener?.onBookDidComplete()
            }
        } ?: listener?.onBookDidComplete()
    }

    /**
     * Fails any pending player, releases the current one, installs a new subject, and gathers
     * requirements asynchronously. Returns the subject straight away.
     */
    private fun prepareTocEntry(tocEntry: TocEntry): Single<MediaPlayerWrapper> {
        Log.debug { "$tocEntry" }
        RichieErrorReporting.addBreadcrumb("Preparing TOC entry: ${tocEntry.guid}")

        // Failing the pending subject with PlayerNotUsable lets callers waiting on it see an error
        // that handlePrepareError ignores.
        mediaPlayer?.takeIf { mediaPlayer ->
            !mediaPlayer.isCompleted
        }?.let { mediaPlayer ->
            mediaPlayer.onError(AudiobooksError.PlayerNotUsable)
        }
        release()

        val lastTocEntry = currentTocEntry
        currentTocEntry = tocEntry
        // Reset without an end event, because the new player has not buffered yet.
        isBuffering = false

        // Installed as mediaPlayer before anything is loaded, so control calls made meanwhile
        // queue on this subject. Its errors are routed to handlePrepareError.
        val prepareToken = SingleSubject.create<MediaPlayerWrapper>().also { prepareToken ->
            prepareToken.subscribeBy(
                onError = { handlePrepareError(it) },
            )

            mediaPlayer = prepareToken
        }
        // Waits for the media item, cached data source factory, protected-audio token and DRM
        // factory; the player is built on UiScheduler.
        @Suppress("ReturnUnit")
        Single.zip(
            Provider.mediaItemProvider.single.flatMap { it.mediaItem(tocEntry.guid) },
            Provider.cacheDataSourceFactory.single,
            Provider.tokenProvider.single.flatMap {
                it.token(TokenProvider.RequestReason.NoToken(), TokenProvider.TokenRequestTrigger.PROTECTED_AUDIO)
            },
            Provider.drmSessionManagerFactory.single
        ) { mediaItem: MediaItem,
            cacheDataSourceFactory: DataSource.Factory,
            token: Optional<String?>,
            drmSessionManagerFactory: DrmSessionManagerFactory
            ->
            RichieErrorReporting.addBreadcrumb("Got player requirements for TOC entry: ${tocEntry.guid}")

            Tuple4(mediaItem, cacheDataSourceFactory, token, drmSessionManagerFactory)
        }.observeOn(UiScheduler.scheduler)
            .subscribeBy(
                onError = {
                    Log.error(it)
                    RichieErrorReporting.addBreadcrumb("Failed to prepare player for TOC entry: ${tocEntry.guid}")
                    if (!prepareToken.isCompleted) {
                        prepareToken.onError(it)
                    }
                    if (mediaPlayer === prepareToken) {
                        mediaPlayer = null
                    }
                },
                onSuccess = { (mediaItem, cacheDataSourceFactory, token, drmSessionManagerFactory) ->
                    prepareMediaPlayer(
                        cacheDataSourceFactory = cacheDataSourceFactory,
                        tocEntry = tocEntry,
                        mediaItem = mediaItem,
                        drmSessionManagerFactory = drmSessionManagerFactory,
                        token = token.value,
                        prepareToken = prepareToken
                    )
                }
            )

        // Uses the error position only when rebuilding the same entry; for example, after a
        // failure at 42000 on entry 3, rebuilding entry 3 reports 42000 and any other entry
        // reports 0.
        val position =
            if (tocEntry.isSameEntry(lastTocEntry) && playbackPositionOnError != null) {
                playbackPositionOnError
            } else {
                0
            } ?: 0

        // Reports CONNECTING with the TOC duration before any player exists.
        listener?.onDidUpdatePlaybackState(
            PlaybackStateInfo(
                position = position,
                duration = tocEntry.duration * 1000,
                state = PlaybackStateCompat.STATE_CONNECTING,
                speed = 0.0f,
                currentTocEntryIndex = tocEntry.index,
                guid = tocEntry.guid
            )
        )

        return prepareToken
    }

    /**
     * Builds the ExoPlayer for one entry and completes the subject with its wrapper. On failure,
     * it releases the player and fails the subject.
     */
    private fun prepareMediaPlayer(
        cacheDataSourceFactory: DataSource.Factory,
        tocEntry: TocEntry,
        mediaItem: MediaItem,
        drmSessionManagerFactory: DrmSessionManagerFactory,
        token: String?,
        prepareToken: SingleSubject<MediaPlayerWrapper>,
    ) {
        // Skips the build when the subject was already failed because a newer prepare replaced it.
        if (prepareToken.isCompleted) {
            return
        }
        RichieErrorReporting.addBreadcrumb("Preparing player for TOC entry: ${tocEntry.guid}")
        val exoplayer = ExoPlayer
            .Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(cacheDataSourceFactory)
            )
            .setLoadControl(loadControl())
            .build()

        // Attached before prepare so that no state or error event is missed.
        playerEventListener = playerEventListener().also { exoplayer.addListener(it) }

        try {
            // Only DASH assets marked hasDrm get a DRM provider, built from the token and the
            // item's offline key set id.
            val mediaSource = when (mediaItem.audioAsset?.audioFormat) {
                AudioFormat.DASH -> {
                    DashMediaSource
                        .Factory(cacheDataSourceFactory)
                        .apply {
                            if (mediaItem.audioAsset?.hasDrm == true) {
                                setDrmSessionManagerProvider(
                                    drmSessionManagerFactory.drmSessionManagerProvider(
                                        token = token,
                                        keySetId = mediaItem.localConfiguration?.drmConfiguration?.keySetId
                                    )
                                )
                            }
                        }
                        .createMediaSource(mediaItem)
                }
                AudioFormat.MP3 -> {
                    ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem)
                }
                // error throws an IllegalStateException, which the catch below turns into a failed
                // subject.
                null -> error("Media item has no audio format")
            }
            exoplayer.addMediaSource(mediaSource)
            exoplayer.prepare()

            RichieErrorReporting.addBreadcrumb("Prepared player for TOC entry: ${tocEntry.guid}")
            prepareToken.onSuccess(MediaPlayerWrapper(exoplayer, errorCallback()))
        } catch (exception: Exception) {
            RichieErrorReporting.addBreadcrumb("Could not create player for TOC entry: ${tocEntry.guid}")
            // Released here because no wrapper will own this player.
            exoplayer.release()
            if (!prepareToken.isCompleted) {
                prepareToken.onError(exception)
            }
        }
    }

    /**
     * Reads the state once a player is ready and forwards it to the listener.
     */
    internal fun sendPlaybackStateInfo() {
        playbackStateInfo().success {
            sendPlaybackStateInfo(it)
        }
    }

    internal fun sendPlaybackStateInfo(playbackStateInfo: PlaybackStateInfo) {
        listener?.onDidUpdatePlaybackState(playbackStateInfo)
    }

    /**
     * Reports setup failures with extra context chosen by error type, and ignores players
     * discarded by a newer prepare.
     */
    private fun handlePrepareError(exception: Throwable) {
        Log.error(exception)

        /*
         * A pending player that is discarded before it became usable is failed with
         * PlayerNotUsable when preparing another track. Don't treat these cases like real errors.
         */
        val prematurePlayerRelease = exception is AudiobooksError.PlayerNotUsable
        if (prematurePlayerRelease) {
            Log.debug { "Player discarded before it became usable" }
            return
        }

        val extraContext = when (exception) {
            is DownloadError ->
                hashMapOf(
                    "URL" to exception.url.toString(),
                    "Exception cause" to (exception.cause?.toString() ?: ""),
                    "Exception cause message" to (exception.cause?.message ?: "")
                )
            is AudiobooksError.BadHttpStatus ->
                hashMapOf(
                    "URL" to exception.url.toString(),
                    "Status code" to exception.statusCode.toString(),
                )
            is AudiobooksError.BadResponse ->
                hashMapOf(
                    "URL" to exception.url.toString(),
                    "Response contents" to exception.response,
                    "Status code" to exception.statusCode.toString(),
                    "Exception cause" to (exception.exception?.toString() ?: ""),
                    "Exception cause message" to (exception.exception?.message ?: "")
                )
            is AudiobooksError.TrackNotFound ->
                hashMapOf(
                    "Track GUID" to exception.trackGuid.toString()
                )
            else -> null
        }
        listener?.onPermanentPlayerError(
            exception,
            null,
            ErrorSource.PLAYER_SETUP,
            extraContext
        )
    }

    /**
     * message defaults to null, giving an Exception with no message.
     */
    private fun errorSingle(message: String? = null): Single<Unit> = Single.error(Exception(message))
}
