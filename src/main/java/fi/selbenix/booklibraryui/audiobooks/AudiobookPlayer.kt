/*
 * Controls playback of one audiobook through the audiobook playback service. At construction it
 * resolves a start position, connects a media browser and subscribes to table-of-contents updates.
 * Once connected it builds a media controller. It sends the "startplayback" custom action only
 * when three things hold: a caller has asked to prepare, a start position is known, and the
 * controller exists. Whichever of these arrives last triggers the send. Controller callbacks track
 * the current TOC entry and the cumulative durations, persist the playing position and fan out to
 * listeners. After invalidate, every public command logs an error, or throws when hard assertions
 * are enabled, and returns.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import fi.selbenix.booklibraryui.audiobooks.PlaybackConnectionMonitor.ErrorReason
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.Log
import fi.selbenix.common.RAssert
import fi.selbenix.common.tryCatch
import fi.selbenix.common.unsafeCast
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.disposables.Disposable

/**
 * When startAt is non-null it takes priority over both the music default and the persisted
 * position.
 */
class AudiobookPlayer(
    private val library: AudiobookLibrary,
    private val context: Context,
    val audiobook: Audiobook,
    private val startAt: Position? = null
) {
    /**
     * Callbacks are delivered over a copy of the listener set, so a listener may add or remove
     * listeners while being notified.
     */
    interface Listener {
        fun onMetadataChanged(metadata: MediaMetadataCompat?)
        fun onPlaybackStateChanged(state: PlaybackStateCompat?)
        fun onTocUpdated(toc: Toc)
        fun onPresentationMetadataReceived(toc: Toc)
        fun onUserVisibleError(exception: Exception?)
        fun onTocEntry(tocEntry: TocEntry?)
        fun onSleepTimerUpdated(timeRemainingMillis: Long?)
        fun onConnectionUpdate(isConnectionAvailable: Boolean, errorReason: ErrorReason?)
        fun onPositionStored(position: Position)
        fun onPlayerInvalidated()
    }

    /**
     * Set only by invalidate and never reset, so an invalidated player stays unusable.
     */
    internal var invalidated = false
        private set

    internal val isMusic = audiobook.isMusic

    val guid = audiobook.guid

    private val preferences = AndroidVersionUtils.legacyPreferences(context)

    private val positionPersister = library.playingPositionPersister

    private val sleepTimerHandler = TimerHandler()

    /**
     * Each analytics progress event for this audiobook's guid persists the current playing
     * position. The receiver is registered in init and removed in invalidate.
     */
    private val progressEventReceiver =
        PlayerProgressAnalyticsEventReceiver(audiobook.guid) { storePlayingPosition() }

    /**
     * A set, so registering the same listener twice still notifies it once per event.
     */
    private val listeners = mutableSetOf<Listener>()

    internal fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    internal fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Derived from the track number in controller metadata, and remapped into the new TOC when the
     * TOC is updated.
     */
    internal var currentTocEntry: TocEntry? = null
        private set

    /**
     * Recorded even when the track number lies beyond the TOC, in which case currentTocEntry
     * becomes null.
     */
    var currentTocEntryIndex: Int? = null
        private set

    private var mediaController: MediaControllerCompat? = null

    internal var toc: Toc? = null
        private set

    /**
     * Set by the first prepareForPlayback call and cleared only by invalidate.
     */
    private var playerShouldPrepare = false

    /**
     * Becomes true once the startplayback action has been sent, so later automatic prepare
     * attempts do not send it again.
     */
    private var playerPrepared: Boolean = false

    private var playbackShouldStart: Boolean = true

    /**
     * Null until the start position is resolved; the persisted-position branch fills it in
     * asynchronously.
     */
    private var startPosition: Position? = null

    /**
     * Converts the controller position from milliseconds to whole seconds, truncating; for
     * example, 61500 ms gives 61. With no playback state it gives 0.
     */
    val positionInCurrentTocEntry: Int
        get() = ((playbackState?.position ?: 0) / 1000).toInt()

    /**
     * The three duration fields are sums of TocEntry.duration. They stay -1 until updateDurations
     * has both a TOC and a current entry.
     */
    var totalDuration: Int = -1
        private set

    var previousTocEntriesDuration: Int = -1
        private set

    var remainingTocEntriesDuration: Int = -1
        private set

    val isPlaying: Boolean
        get() = playbackState?.state == PlaybackStateCompat.STATE_PLAYING

    internal val playbackState: PlaybackStateCompat?
        get() = mediaController?.playbackState

    /**
     * Also false when there is no controller yet or it has no playback state.
     */
    val canStartPlaying: Boolean
        get() {
            if (invalidated) {
                if (RAssert.hardAssertionsEnabled) {
                    throw AssertionError("Assertion failure!")
                }
                Log.error { "Invalidated" }
                DebugUtils.printStackTrace(2)
                return false
            }
            val state = mediaController?.playbackState?.state ?: return false
            return state == PlaybackStateCompat.STATE_STOPPED ||
                state == PlaybackStateCompat.STATE_PAUSED
        }

    internal val metadata: MediaMetadataCompat?
        get() = mediaController?.metadata

    /**
     * The stored ordinal indexes PlaybackSpeedProvider.speeds; when nothing is stored, the default
     * speed's ordinal is used.
     */
    internal val playbackSpeed: PlaybackSpeed
        get() = PlaybackSpeedProvider.speeds[preferences.getInt(
            "RichieAudiobooksPlaybackSpeed",
            PlaybackSpeedProvider.default.ordinal
        )]

    private fun storePlaybackSpeed(value: PlaybackSpeed) {
        preferences.editAndApply {
            putInt("RichieAudiobooksPlaybackSpeed", value.ordinal)
        }
    }

    /**
     * Only a successful connection creates the controller. Suspension or failure just logs,
     * leaving mediaController null, so controller commands do nothing.
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            onMediaBrowserConnected()
        }

        override fun onConnectionSuspended() {
            Log.error("")
        }

        override fun onConnectionFailed() {
            Log.error("")
        }
    }
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        // The position is stored before listeners hear of the new state, so onPositionStored
        // reaches them first.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            storePlayingPosition()
            listeners { it.onPlaybackStateChanged(state) }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata yields -1, which leaves the current entry and index unchanged.
            val trackNumber = (metadata?.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
                ?: -1L).toInt()
            if (trackNumber != -1) {
                val toc = toc
                currentTocEntry = toc?.entries?.getOrNull(trackNumber)
                currentTocEntryIndex = trackNumber
                listeners { it.onTocEntry(currentTocEntry) }
            }
            // Durations are recomputed after the entry changes, so the position stored just below
            // uses the new entry's offsets.
            updateDurations()
            listeners { it.onMetadataChanged(metadata) }
            storePlayingPosition()
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            // A missing or unreadable "exception" extra leaves exception null; listeners and
            // reports then receive null.
            val exception = tryCatch {
                (extras?.getSerializable("exception") as? Exception)
            }
            when (event) {
                "drmerror" -> {
                    sendSessionErrorReport(extras, exception, this@AudiobookPlayer, "Unexpected error from audio player")
                    listeners { it.onUserVisibleError(exception) }
                }
                "connectionupdate" -> {
                    // Missing extras count as online. The error reason is read only when the
                    // service reports being offline.
                    val isOnline = extras?.getBoolean("connectionavailable") ?: true
                    val errorReasonString = when (isOnline) {
                        true -> null
                        else -> extras?.getString("connectionerrorreason")
                    }
                    val errorReason = errorReasonString?.let {
                        // A reason string that is not an ErrorReason name makes valueOf throw,
                        // which is guarded here.
                        tryCatch { ErrorReason.valueOf(it) }
                    }
                    // Only NETWORK_ERROR produces an error report; every reason is still forwarded
                    // to listeners.
                    if (errorReason == ErrorReason.NETWORK_ERROR) {
                        sendSessionErrorReport(extras, exception, this@AudiobookPlayer, "Network error in audio player")
                    }
                    listeners {
                        it.onConnectionUpdate(
                            isConnectionAvailable = isOnline,
                            errorReason = errorReason
                        )
                    }
                }
            }
        }

        // Builds the report context from the session extras. Without an exception, info is null
        // and the report carries no context map.
        private fun sendSessionErrorReport(
            bundle: Bundle?,
            exception: Exception?,
            player: AudiobookPlayer,
            message: String,
        ) {
            val errorSource = bundle?.getString("errorsource")
            val extraContext: HashMap<String, String>? = tryCatch {
                bundle?.getSerializable("extracontext")?.unsafeCast<HashMap<String, String>>()
            }
            // Entries from the "extracontext" map are added after the fixed keys. Because the map
            // addition keeps the right-hand value, a duplicate key there replaces the fixed one.
            val info: Map<String, String?>? = exception?.run {
                mapOf(
                    "Media GUID" to player.audiobook.guid.toString(),
                    "Exception message" to exception.message,
                    "Exception class name" to exception.javaClass.name,
                    "Error source" to errorSource,
                ) + extraContext.orEmpty()
            }
            RichieErrorReporting.sendErrorReport(
                message = message,
                contextTitle = "Extra info",
                context = info
            )
        }
    }
    private val mediaBrowser: MediaBrowserCompat

    private val tocUpdateDisposable: Disposable

    /**
     * The analytics receiver is registered first, and the TOC subscription is made last, after the
     * browser connection has been started.
     */
    init {
        library.addPlayerAnalyticsEventListener(progressEventReceiver)
        val audiobook = audiobook
        val toc: Toc = audiobook.generateToc()
        this.toc = toc
        val audiobookStartingPosition = startAt
        if (audiobookStartingPosition != null) {
            startPosition = audiobookStartingPosition
        } else if (isMusic) {
            startPosition = Position.beginning
        } else {
            // This read is asynchronous and keyed by the TOC guid; a null result means start from
            // the beginning. If prepareForPlayback was already called, the prepare is attempted
            // here, and it waits for the controller if the connection is not yet up.
            positionPersister.readStoredPosition(toc.guidString) {
                startPosition = it ?: Position.beginning
                if (playerShouldPrepare) {
                    prepareForPlaybackIfNeeded()
                }
            }
        }
        listeners { it.onPresentationMetadataReceived(toc) }
        val componentName = ComponentName(context, AudiobookPlayerService::class.java)
        mediaBrowser = MediaBrowserCompat(
            context,
            componentName,
            connectionCallback,
            null
        )
        mediaBrowser.connect()
        tocUpdateDisposable = audiobook.tocUpdate.subscribeBy { tocUpdated(it) }
    }

    /**
     * The old current entry is mapped into the new TOC before this.toc is replaced. The durations
     * are then recomputed and preparation is retried, since preparing needs the TOC guid.
     */
    private fun tocUpdated(toc: Toc) {
        val currentTocEntry = currentTocEntry
        val newCurrentTocEntry = findOldEntryFromUpdatedToc(this.toc, toc, currentTocEntry)
        this.toc = toc
        this.currentTocEntry = newCurrentTocEntry
        updateDurations()
        listeners { it.onTocUpdated(toc) }
        prepareForPlaybackIfNeeded()
    }

    /**
     * Calling it again does nothing.
     */
    fun invalidate(ignorePlayingPosition: Boolean = false) {
        if (invalidated) {
            return
        }
        // Only a player that was asked to prepare stores its position and stops playback. Any
        // player releases its connection and subscriptions.
        val wasAskedToPrepare = playerShouldPrepare
        // Listeners are told and then dropped, so the position stored below notifies nobody.
        listeners { it.onPlayerInvalidated() }
        listeners.clear()
        library.removePlayerAnalyticsEventListener(progressEventReceiver)
        playerShouldPrepare = false
        playerPrepared = false
        invalidated = true
        if (!ignorePlayingPosition && wasAskedToPrepare) {
            // This must happen before mediaController is cleared, because storePlayingPosition
            // reads the playback state through the controller.
            storePlayingPosition()
        }
        if (wasAskedToPrepare) {
            mediaController?.transportControls?.stop()
        }
        mediaController?.unregisterCallback(controllerCallback)
        mediaController = null
        mediaBrowser.disconnect()
        tocUpdateDisposable.dispose()
        sleepTimerHandler.cancel()
    }

    /**
     * Only the first call takes effect; later calls are ignored even when they pass a different
     * startPlayback.
     */
    fun prepareForPlayback(startPlayback: Boolean) {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        if (playerShouldPrepare) {
            return
        }
        playerShouldPrepare = true
        playbackShouldStart = startPlayback
        prepareForPlaybackIfNeeded()
    }

    /**
     * All three guards must pass. This is called from the position read, the browser connection,
     * TOC updates and prepareForPlayback, so the last prerequisite to arrive sends the action.
     */
    private fun prepareForPlaybackIfNeeded() {
        if (!playerShouldPrepare) {
            return
        }
        if (playerPrepared) {
            return
        }
        val position = startPosition ?: return
        prepareForPlaybackAtPosition(position, playbackShouldStart)
    }

    /**
     * Unlike the automatic path, this ignores playerShouldPrepare and playerPrepared. It does
     * nothing until both a controller and a TOC guid exist, and it marks the player prepared so
     * the automatic path will not resend.
     */
    fun prepareForPlaybackAtPosition(position: Position, startPlayback: Boolean) {
        val controller = mediaController ?: return
        val guid = toc?.guidString ?: return
        playerPrepared = true
        controller.transportControls.sendCustomAction(
            "startplayback",
            Bundle().apply {
                putString("guid", guid)
                putInt("tracknumber", position.fileIndex)
                putLong("trackposition", position.positionInFile)
                putBoolean("shouldstartplayback", startPlayback)
                // Music always plays at the default speed; for books the stored speed applies.
                putFloat(
                    "playbackspeed",
                    if (isMusic) PlaybackSpeedProvider.default.floatValue else playbackSpeed.floatValue
                )
            }
        )
        playbackShouldStart = true // Always start playback after the first time, even if prepared with false
    }

    /**
     * Any state other than playing, including a missing state, sends play; with no controller,
     * nothing is sent.
     */
    fun togglePlay() {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        if (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
            mediaController?.transportControls?.pause()
        } else {
            mediaController?.transportControls?.play()
        }
    }

    internal fun fastForward() {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        mediaController?.transportControls?.fastForward()
    }

    internal fun rewind() {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        mediaController?.transportControls?.rewind()
    }

    internal fun setPlaybackSpeed(playbackSpeed: PlaybackSpeed) {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        storePlaybackSpeed(playbackSpeed)
        val args = Bundle()
        // Reads the speed back through the getter, so the value sent matches what was just
        // persisted.
        args.putFloat("playbackspeed", this.playbackSpeed.floatValue)
        mediaController?.transportControls?.sendCustomAction("playbackspeed", args)
    }

    internal fun seekTo(position: Long) {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        mediaController?.transportControls?.seekTo(position)
    }

    internal fun selectTocEntry(tocEntry: TocEntry) {
        if (invalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Invalidated" }
            DebugUtils.printStackTrace(2)
            return
        }
        // The service's queue item id is the TOC entry's index.
        mediaController?.transportControls?.skipToQueueItem(tocEntry.index.toLong())
    }

    /**
     * Any running timer is cancelled first, so null only cancels. When the timer fires it calls
     * pause, and the update callback reports the remaining time to listeners.
     */
    internal fun setSleepTimer(durationMillis: Long?) {
        sleepTimerHandler.cancel()
        if (durationMillis != null) {
            sleepTimerHandler.runAfter(durationMillis, ::pause) {
                listeners { listener ->
                    listener.onSleepTimerUpdated(sleepTimerHandler.timeRemaining)
                }
            }
        }
    }

    /**
     * Pauses only when playing, so a sleep timer that expires while paused or stopped changes
     * nothing.
     */
    private fun pause() {
        if (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
            mediaController?.transportControls?.pause()
        }
    }

    /**
     * The callback is registered before preparing, so the state and metadata changes caused by
     * preparing are observed.
     */
    private fun onMediaBrowserConnected() {
        val mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
        mediaController.registerCallback(controllerCallback)
        this.mediaController = mediaController
        prepareForPlaybackIfNeeded()
    }

    /**
     * Stores nothing until both a track index and a playback state exist. The completion fraction
     * is (previousTocEntriesDuration + seconds into the entry) / totalDuration. For example, 100,
     * 50 and 300 give 150 / 300 = 0.5. While totalDuration is still -1, the fraction is 0.0. The
     * raw controller position is stored as the offset within the entry.
     */
    private fun storePlayingPosition() {
        currentTocEntryIndex?.let { currentTocEntryIndex ->
            playbackState?.let { playbackState ->
                val inTocEntryPosition = playbackState.position
                val completionPercentage = run {
                    val totalCompletionDuration = (previousTocEntriesDuration + positionInCurrentTocEntry).toDouble()
                    val totalDuration = totalDuration.toDouble()
                    when {
                        totalDuration > 0 -> totalCompletionDuration / totalDuration
                        else -> 0.0
                    }
                }
                val position = Position(currentTocEntryIndex, inTocEntryPosition, completionPercentage)
                positionPersister.storePosition(guid, position)
                listeners {
                    it.onPositionStored(position)
                }
            }
        }
    }

    private fun listeners(listener: (Listener) -> Unit) {
        // Iterates over a snapshot so that listeners changing the set during a callback do not
        // disturb the loop.
        listeners.toSet().forEach { listener(it) }
    }

    private fun updateDurations() {

        /*
        * Given toc with 3 toc entries with durations:
        *
        * |--1--|-2,8-|--2--|
        *
        * if current toc entry is 1
        *
        *   * totalDuration: 5.8
        *   * previousTocEntriesDuration: 0
        *   * remainingTocEntriesDuration: 5.8
        *
        * if current toc entry is 2
        *
        *   * totalDuration: 5.8
        *   * previousTocEntriesDuration: 1
        *   * remainingTocEntriesDuration: 4.8
        *
        * if current toc entry is 3
        *
        *   * totalDuration: 5.8
        *   * previousTocEntriesDuration: 3.8
        *   * remainingTocEntriesDuration: 2
        * */

        val toc = toc ?: return
        val currentTocEntry = currentTocEntry ?: return
        // indexOf gives -1 when the entry is not in the TOC, which sets both partial sums to 0.
        val index = toc.indexOf(currentTocEntry)

        totalDuration = toc.entries.sumBy { it.duration }

        previousTocEntriesDuration = when {
            // subList(0, index) excludes the current entry.
            index > 0 && toc.entries.isEmpty().not() -> {
                toc.entries.subList(0, index).sumBy { it.duration }
            }
            else -> 0
        }

        remainingTocEntriesDuration = when {
            // This range includes the current entry, which matches the worked example above.
            index >= 0 && toc.entries.isEmpty().not() -> {
                toc.entries.subList(index, toc.entries.size).sumBy { it.duration }
            }
            else -> 0
        }
    }
}
