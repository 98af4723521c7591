/*
 * Runs audiobook playback as a media browser service. Media session callbacks, notification
 * intents, audio focus changes and the becoming-noisy broadcast all lead into play, pause, stop,
 * skip and seek on one AudiobookAudioPlayer. Playback begins with the startplayback custom action,
 * which looks the book up in the shared library, keeps its TOC and prepares the player. Most steps
 * read the player's state asynchronously, publish it to the media session, and drive analytics
 * start, progress and end events, with a one-second repeating progress poll. currentToc,
 * latestPlaybackStateInfo and waitingForStartForeground link these paths, and while the session is
 * active, publishing a state also rebuilds the notification.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_FAST_FORWARD
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_REWIND
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.audiobooks.AudiobookAudioPlayer.ErrorSource
import fi.selbenix.booklibraryui.audiobooks.AudiobookAudioPlayer.PlaybackStateInfo
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerFocusManager.LossReason.FOCUS
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerFocusManager.LossReason.FOCUS_TRANSIENT
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerFocusManager.LossReason.PHONE_OFFHOOK
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerFocusManager.LossReason.PHONE_RING
import fi.selbenix.booklibraryui.audiobooks.PlaybackConnectionMonitor.ErrorReason
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.always
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.success
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.common.utils.postDelayed
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import kotlin.system.exitProcess

private const val EMPTY_MEDIA_ROOT_ID = "audiobooks_empty_root_id"
/**
 * For music, rewinding within the first 2000 ms of a track goes to the previous track, and
 * rewinding later restarts the current one.
 */
private const val MUSIC_REWIND_SKIP_THRESHOLD_MS = 2000L

/**
 * Bundle keys and event names shared with session clients. The code below also spells these values
 * as string literals, so changing a value here must be matched there.
 */
const val KEY_SHOULD_START_PLAYBACK = "shouldstartplayback"
const val KEY_STATE_CONTEXT = "statecontext"
const val KEY_GUID = "guid"
const val KEY_TRACK_NUMBER = "tracknumber"
const val KEY_TRACK_POSITION = "trackposition"
const val KEY_START_PLAYBACK = "startplayback"
const val KEY_PLAYBACK_SPEED = "playbackspeed"
const val KEY_CONNECTION_AVAILABLE = "connectionavailable"
const val KEY_CONNECTION_ERROR_REASON = "connectionerrorreason"
const val KEY_EXCEPTION = "exception"
const val KEY_ERROR_SOURCE = "errorsource"
const val KEY_EXTRA_CONTEXT = "extracontext"

const val EVENT_CONNECTION_UPDATE = "connectionupdate"
const val EVENT_PERMANENT_PLAYER_ERROR = "drmerror"

/**
 * Delay between progress ticks in updatePositionEventHandler.
 */
private const val EVENT_SEND_INTERVAL_MS = 1000L

public class AudiobookPlayerService : MediaBrowserServiceCompat() {
    private lateinit var audioPlayer: AudiobookAudioPlayer
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    private lateinit var audioFocusManager: AudiobookPlayerFocusManager
    private var tocUpdateDisposable: Disposable? = null
    /**
     * A clock-derived Int fixed for the service's lifetime. notify, cancel and startForeground all
     * use it, so they address the same notification.
     */
    private val notificationId = System.currentTimeMillis().toInt()
    private val playingNotificationBuilder: ProviderSingleWrapper<PlayingNotificationBuilder> = Provider.playingNotificationBuilder
    private var notificationManager: NotificationManager? = null
    private var currentToc: Toc? = null
    private var analyticsEventBroadcaster: PlayerAnalyticsEventBroadcaster? = null
    private var audiobookLibrary: AudiobookLibrary? = null

    /**
     * The last state published by setPlaybackState. The progress poll compares against it to
     * detect changes, and stop uses it to send a final event. Only
     * sendPlaybackEndedPermanentlyEvent clears it.
     */
    private var latestPlaybackStateInfo: PlaybackStateInfo? = null
    /**
     * Set only while waiting for the network after a network error. Disposing it cancels the
     * automatic play that would follow.
     */
    private var connectionErrorDisposable: Disposable? = null
    private lateinit var playbackConnectionMonitor: PlaybackConnectionMonitor
    private var connectionDisposable: Disposable? = null
    /**
     * Handler for the delayed progress ticks. Callers clear all of its pending work with
     * removeCallbacksAndMessages(null).
     */
    private val continuousPositionEventHandler = AndroidVersionUtils.currentLooperHandler()
    private var notificationDisposable: Disposable? = null
    /**
     * When set, the next built notification goes to startForeground instead of notify. stop posts
     * a placeholder if no notification has arrived yet.
     */
    private var waitingForStartForeground = false

    override fun onCreate() {
        super.onCreate()
        Log.debug { "" }

        // The skip step for forward and backward comes from an integer resource.
        audioPlayer = AudiobookAudioPlayer(
                this,
                resources.getInteger(R.integer.audiobooks_skip_duration)
        )

        mediaSession = MediaSessionCompat(this, AudiobookPlayerService::class.java.simpleName)

        mediaSession.setCallback(mediaSessionCallback)

        // The advertised actions are fixed here. setPlaybackState later changes only the state,
        // position, speed and extras on this same builder.
        stateBuilder = PlaybackStateCompat.Builder().setActions(
                ACTION_PLAY or
                        ACTION_PAUSE or
                        ACTION_PLAY_PAUSE or
                        ACTION_SKIP_TO_NEXT or
                        ACTION_SKIP_TO_PREVIOUS or
                        ACTION_FAST_FORWARD or
                        ACTION_REWIND
        )

        mediaSession.setPlaybackState(stateBuilder.build())

        // Setting the session token is what lets MediaBrowser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        audioPlayer.listener = audioPlayerListener

        audioFocusManager = audiobookPlayerFocusManager()
        // Read once. If the library is not initialized yet, this stays null and every
        // startplayback request ends in an error report.
        audiobookLibrary = AudiobookLibraryProvider.library

        playbackConnectionMonitor = PlaybackConnectionMonitor(NetworkStateProvider(this, true))
        // Only a regained connection is announced here. A lost connection is announced from the
        // error path with its reason.
        connectionDisposable = playbackConnectionMonitor.connectionListener.subscribeBy {
            if (it) {
                sendConnectionIsAvailableEvent()
            }
        }
    }

    override fun onLoadChildren(
            parentId: String,
            result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Log.debug("Parent id: $parentId")
        // Every client gets the empty root. Its children are sent as null, and any other parent
        // gets an empty list.
        if (parentId == "audiobooks_empty_root_id") {
            result.sendResult(null)
            return
        }
        result.sendResult(mutableListOf())
    }

    override fun onGetRoot(
            clientPackageName: String,
            clientUid: Int,
            rootHints: Bundle?
    ): BrowserRoot? {
        return BrowserRoot("audiobooks_empty_root_id", null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification action intents map to a NotificationAction. Anything else, including media
        // button intents, goes to MediaButtonReceiver.
        when (NotificationAction.fromString(intent?.action)) {
            NotificationAction.PLAY -> play()
            NotificationAction.PAUSE -> pause()
            NotificationAction.REWIND -> rewind()
            NotificationAction.FORWARD -> forward()
            null -> MediaButtonReceiver.handleIntent(mediaSession, intent)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the task stops playback and then ends the whole process, not just the service.
        stop()
        exitProcess(status = 0)
    }

    override fun onDestroy() {
        Log.debug { "" }
        // Subscriptions and the player are released before the media session, which is released
        // last.
        tocUpdateDisposable?.dispose()
        mediaSession.setMediaButtonReceiver(null)
        audioPlayer.release()
        notificationManager?.cancel(notificationId)
        connectionErrorDisposable?.dispose()
        connectionErrorDisposable = null
        connectionDisposable?.dispose()
        connectionDisposable = null

        notificationDisposable?.dispose()
        notificationDisposable = null

        playbackConnectionMonitor.onDestroy()
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * Every session callback passes through here. Any user action first cancels a pending wait for
     * the network, so an explicit command is not followed by an automatic play when connectivity
     * returns.
     */
    private fun userInteractionFunnel(action: UserAction) {
        Log.debug { action.toString() }

        connectionErrorDisposable?.dispose()
        connectionErrorDisposable = null

        playbackConnectionMonitor.stopWaitingForConnection()

        // Previous and rewind share rewind(), just as next and fast forward share forward().
        when (action) {
            is UserAction.Play -> play()
            is UserAction.Stop -> stop()
            is UserAction.Pause -> pause()
            is UserAction.SkipToPrevious, is UserAction.Rewind -> rewind()
            is UserAction.SkipToNext, is UserAction.FastForward -> forward()
            is UserAction.SeekTo -> seekTo(action.position)
            is UserAction.CustomAction -> customAction(action.action, action.extras)
            is UserAction.SkipToQueueItem -> changeToTrack(action.id.toInt())
        }
    }

    //region TOC handling
    private fun startPlayback(extras: Bundle) {
        // If a book is already loaded, its end is reported with its current state before
        // switching, so analytics see the old book end.
        audioPlayer.playbackStateInfoSync()?.let {
            sendPlaybackEndedEvent(it)
        }

        // guid is required, and a missing value throws here instead of being reported.
        val guidString = checkNotNull(extras.getString("guid"))
        // Missing values default to 0, 0L, 0f and false.
        val trackNumber = extras.getInt("tracknumber")
        val position = extras.getLong("trackposition")
        val speed = extras.getFloat("playbackspeed")
        val shouldStartPlayback = extras.getBoolean("shouldstartplayback")

        val library = audiobookLibrary
        if (library == null) {
            startPlaybackError(
                    "Could not get library when starting playback for book",
                    guidString
            )
            return
        }

        val guid = Guid.newGuid(guidString)
        if (guid == null) {
            startPlaybackError(
                    "Could not create guid when starting playback for book",
                    guidString
            )
            return
        }

        val audiobook = library.audiobook(guid)
        if (audiobook == null) {
            startPlaybackError(
                    "Could not get audiobook when starting playback for book",
                    guid.toString()
            )
            return
        }

        val toc = audiobook.latestToc
        if (toc == null) {
            startPlaybackError("Could not get TOC when starting playback for book", guid.toString())
            return
        }

        // Only one book's TOC updates are followed at a time. tocUpdated also drops updates whose
        // guid no longer matches currentToc.
        tocUpdateDisposable?.dispose()
        tocUpdateDisposable = audiobook.tocUpdate.subscribeBy { tocUpdated(guid, it) }

        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each started book gets its own analytics broadcaster bound to its guid.
        analyticsEventBroadcaster = PlayerAnalyticsEventBroadcaster(this, guidString)
        currentToc = toc

        // play runs only after preparation succeeds, and only when the caller asked to start
        // playback.
        audioPlayer.prepareAudiobook(toc, trackNumber, position, speed)
                .success {
                    if (shouldStartPlayback) {
                        play()
                    }
                }
    }

    private fun startPlaybackError(description: String, guid: String) {
        Log.error { description }
        RichieErrorReporting.sendErrorReport(description, "Extra info", mapOf("GUID" to guid))
    }
    //endregion

    private fun waitForConnectionOrSendError(
            exception: Throwable,
            errorSource: ErrorSource,
            extraContext: HashMap<String, String>?
    ) {
        val errorSourceDescription = when (errorSource) {
            ErrorSource.PLAYER -> "Player"
            ErrorSource.PLAYER_SETUP -> "Player setup"
        }
        // The classification decides recovery. A network error waits for connectivity and then
        // calls play, and anything else is sent as permanent.
        val errorReason = playbackConnectionMonitor.errorReason(exception)

        when (errorReason) {
            // Exception is determined to be a network error, so wait for connectivity before trying again
            ErrorReason.NO_NETWORK, ErrorReason.NETWORK_ERROR -> {
                RichieErrorReporting.addBreadcrumb("Determined to be network error, waiting for connection: $errorReason")
                connectionErrorDisposable?.dispose()
                // Fires once the connection returns. The field is cleared before play so that a
                // new error can start a fresh wait.
                connectionErrorDisposable =
                        playbackConnectionMonitor.waitForConnection().subscribeBy {
                            connectionErrorDisposable = null
                            play()
                        }

                // Clients learn that the connection is unavailable and why, together with the
                // exception details.
                sendSessionEvent(
                        "connectionupdate",
                        Bundle().apply {
                            putBoolean("connectionavailable", false)
                            putString("connectionerrorreason", errorReason.name)
                        },
                        exception,
                        errorSourceDescription,
                        extraContext
                )
            }
            // Treat all other exceptions as permanent
            else -> {
                RichieErrorReporting.addBreadcrumb("Error is determined to be permanent")
                // Every non-network error is sent under the drmerror event name, whatever its
                // actual cause.
                sendSessionEvent(
                        "drmerror",
                        baseBundle = Bundle(),
                        exception = exception,
                        errorSourceDescription = errorSourceDescription,
                        extraContext = extraContext
                )
            }
        }
    }

    private fun sendSessionEvent(
            @Suppress("SameParameterValue") eventName: String,
            baseBundle: Bundle,
            exception: Throwable? = null,
            errorSourceDescription: String? = null,
            extraContext: HashMap<String, String>? = null
    ) {
        // The extras are added to baseBundle in place, so the caller's bundle is modified. If
        // sending fails, for example because the exception cannot be serialized, the branch below
        // resends with only the message.
        try {
            mediaSession.sendSessionEvent(eventName, baseBundle.apply {
                putSerializable("exception", exception)
                putString("errorsource", errorSourceDescription)
                putSerializable("extracontext", extraContext)
            })
        } catch (e: Throwable) {
            // Fall back to a plain exception carrying only the message if the original can't be sent
            mediaSession.sendSessionEvent(eventName, baseBundle.apply {
                putSerializable("exception", Exception(exception?.message.orEmpty()))
                putString("errorsource", errorSourceDescription)
                putSerializable("extracontext", extraContext)
            })
        }
    }

    /**
     * Sent after every successful play. Passing true also cancels a pending wait, so a restored
     * connection does not trigger play a second time.
     */
    private fun sendConnectionIsAvailableEvent(stopWaitingForRestoredConnection: Boolean = false) {
        if (stopWaitingForRestoredConnection) {
            connectionErrorDisposable?.dispose()
            connectionErrorDisposable = null
        }
        sendSessionEvent(
                "connectionupdate",
                Bundle().apply {
                    putBoolean("connectionavailable", true)
                }
        )
    }

    //region Audio player handling
    private val audioPlayerListener = object : AudiobookAudioPlayer.Listener {
        override fun onDidStartBuffering() {
            // Buffering counts as an end for analytics and stops the progress poll.
            // onDidEndBuffering restarts both only if playback continues.
            sendPlaybackEndedEvent()
        }

        override fun onDidEndBuffering(isPlaying: Boolean) {
            if (isPlaying) {
                sendPlaybackStartedEvent()
            }
        }

        override fun onTrackWillComplete(playbackStateInfo: PlaybackStateInfo) {
            onTrackWillChange(playbackStateInfo)
        }

        override fun onTrackDidComplete(nextTocEntry: TocEntry) {
            onNewTrack()
        }

        override fun onBookWillComplete(playbackStateInfo: PlaybackStateInfo?) {
            sendPlaybackEndedEvent(playbackStateInfo, AudiobookPlayerStateContext.BOOK_WILL_COMPLETE)
        }

        // Focus is released, the session is deactivated, BOOK_DID_COMPLETE is published, and then
        // the foreground notification is removed. The service itself stops only when the player
        // says it can no longer play.
        override fun onBookDidComplete() {
            audioFocusManager.abandonAudioFocus()
            mediaSession.isActive = false
            updatePlaybackState(AudiobookPlayerStateContext.BOOK_DID_COMPLETE)
            updateMetadata()
            stopForeground(true)
            notificationManager?.cancel(notificationId)

            if (!audioPlayer.isPlayable()) {
                stop()
            }
        }

        override fun onDidResetDueToError(
            e: Exception,
            lastPlaybackState: PlaybackStateInfo?
        ) {
            // Stops the progress poll and reports the last known state as paused, so analytics and
            // clients see an end.
            continuousPositionEventHandler.removeCallbacksAndMessages(null)
            val stateInfo = lastPlaybackState?.copy(state = STATE_PAUSED)
            if (stateInfo != null) {
                sendPlaybackEndedEvent(stateInfo)
            }
        }

        override fun onDidUpdatePlaybackState(playbackStateInfo: PlaybackStateInfo) {
            setPlaybackState(playbackStateInfo)
            setMetadata(playbackStateInfo)
        }

        override fun onPermanentPlayerError(
            exception: Throwable,
            playbackStateInfo: PlaybackStateInfo?,
            errorSource: ErrorSource,
            extraContext: HashMap<String, String>?
        ) {
            // Releases focus, the noisy receiver and foreground status, but keeps the
            // notification. For network errors, the call above has already arranged a play once
            // the connection returns.
            RichieErrorReporting.addBreadcrumb("Got permanent error")
            waitForConnectionOrSendError(exception, errorSource, extraContext)
            continuousPositionEventHandler.removeCallbacksAndMessages(null)
            audioFocusManager.abandonAudioFocus()
            becomingNoisyReceiver.unregister()
            stopForeground(false)

            if (playbackStateInfo != null) {
                setPlaybackState(playbackStateInfo)
                setMetadata(playbackStateInfo)
                sendPlaybackEndedEvent(playbackStateInfo)
            }
        }
    }

    /**
     * False while no TOC is loaded. Music books skip whole tracks on forward and rewind and report
     * per-track analytics.
     */
    private fun isPlayingMusic(): Boolean {
        return currentToc?.info?.isMusic ?: false
    }

    internal fun onTrackWillChange(playbackStateInfo: PlaybackStateInfo) {
        sendPlaybackEndedEvent(playbackStateInfo, AudiobookPlayerStateContext.TRACK_WILL_CHANGE)
    }

    internal fun onNewTrack() {
        sendPlaybackStartedEvent(AudiobookPlayerStateContext.TRACK_DID_CHANGE)
        updateMetadata()
    }
    //endregion

    //region Audiofocus management
    private fun audiobookPlayerFocusManager(): AudiobookPlayerFocusManager =
        AudiobookPlayerFocusManager(this, audioFocusManagerListener)

    private val audioFocusManagerListener = object : AudiobookPlayerFocusManager.Listener {
        private var focusLossReason: AudiobookPlayerFocusManager.LossReason? = null
        // Focus counts as held exactly while no loss reason is recorded.
        private val hasFocus: Boolean get() = focusLossReason == null
        // Set only by transient losses, and only when the player was playing. A permanent loss or
        // a successful resume clears it.
        var resumeOnFocusRegain: Boolean = false

        override fun onDidGainFocus(focusGranted: Boolean) {
            Log.debug { "Focus granted: $focusGranted" }

            // A call returning to idle while focus is held is ignored. A real gain always clears
            // the loss reason.
            if (hasFocus && !focusGranted) {
                Log.debug { "Already has focus." }
                return
            }

            focusLossReason = null

            Log.debug { "Will try to resume: $resumeOnFocusRegain" }
            // If play returns false, for example when focus is denied or no TOC is loaded, the
            // flag stays set so the next gain tries again.
            if (resumeOnFocusRegain && play()) {
                resumeOnFocusRegain = false
            }
        }

        override fun onDidLoseFocus(reason: AudiobookPlayerFocusManager.LossReason) {
            Log.debug { reason.toString() }

            // Only the first loss is handled until focus returns, so a ring followed by off-hook
            // does not overwrite resumeOnFocusRegain.
            if (!hasFocus) {
                Log.debug { "Not handling focus loss when we already don't have focus" }
                return
            }

            when (reason) {
                PHONE_RING, PHONE_OFFHOOK, FOCUS_TRANSIENT -> {
                    // Resume is remembered only if the player reports STATE_PLAYING. Focus is kept
                    // so that the later gain callback still arrives.
                    playbackStateInfo().success {
                        resumeOnFocusRegain = (it.state == STATE_PLAYING)
                    }
                    pause(shouldAbandonFocus = false)
                }
                FOCUS -> {
                    // A permanent loss gives up focus and never resumes automatically.
                    resumeOnFocusRegain = false
                    pause()
                }
            }

            focusLossReason = reason
        }
    }
    //endregion

    internal fun playbackStateInfo(): Single<PlaybackStateInfo> = audioPlayer.playbackStateInfo()

    private fun tocUpdated(guid: Guid, toc: Toc) {
        // Updates for any book other than the current one are dropped.
        if (currentToc?.guidString != guid.toString()) {
            return
        }

        currentToc = toc

        audioPlayer.updateToc(toc)
    }

    //region Playback control
    internal fun play(): Boolean {
        // Returns false without a loaded TOC. true means focus was granted, not that playback
        // started, because the rest runs only when audioPlayer.play succeeds.
        val toc = currentToc ?: return false

        if (audioFocusManager.requestAudioFocus()) {
            audioPlayer.play().success {
                mediaSession.isActive = true
                becomingNoisyReceiver.register()
                sendPlaybackStartedEvent()
                sendConnectionIsAvailableEvent(stopWaitingForRestoredConnection = true)
                updateMetadata()

                val startServiceIntent = Intent(this, AudiobookPlayerService::class.java)

                // From API 31 the system can refuse to start a foreground service from the
                // background. The notification is then posted with notify instead of
                // startForeground.
                val canShowNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        ContextCompat.startForegroundService(this, startServiceIntent)
                        true
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        Log.debug { "Cannot start service in background." }
                        false
                    }
                } else {
                    ContextCompat.startForegroundService(this, startServiceIntent)
                    true
                }

                // startForeground true sets waitingForStartForeground, so the built notification
                // goes to startForeground.
                buildNotification(toc, it, isPlaying = true, startForeground = canShowNotification)
            }

            return true
        }

        return false
    }

    private fun stop() {
        audioFocusManager.abandonAudioFocus()
        // Runs before the player stops, while latestPlaybackStateInfo still holds the last state,
        // so a final NONE state and end event can be sent.
        sendPlaybackEndedPermanentlyEvent()
        audioPlayer.stop()
        mediaSession.isActive = false
        becomingNoisyReceiver.unregister()

        // A foreground start is pending without a notification yet, so a placeholder is posted
        // through startForeground before the service stops itself.
        if (waitingForStartForeground) {
            startForeground(
                notificationId,
                playingNotificationBuilder.get()?.dummyNotificationForServiceStop(this)
            )
        }
        stopSelf()
        stopForeground(true)
        notificationManager?.cancel(notificationId)
        notificationManager = null
    }

    internal fun pause(shouldAbandonFocus: Boolean = true) {
        if (shouldAbandonFocus) {
            audioFocusManager.abandonAudioFocus()
        }

        audioPlayer.pause().success {
            becomingNoisyReceiver.unregister()
            sendPlaybackEndedEvent()
            // Once the pause succeeds, the service leaves the foreground but its notification
            // stays visible.
            stopForeground(false)
        }
    }

    /**
     * Music example: at position 1500 ms rewind changes to the previous track, and at 5000 ms it
     * seeks to 0. Audiobooks skip backward inside the track.
     */
    private fun rewind() {
        if (isPlayingMusic()) {
            playbackStateInfo().success {
                if (it.position < MUSIC_REWIND_SKIP_THRESHOLD_MS) {
                    skipCurrentTrackWithOffset(-1)
                } else {
                    seekTo(0L)
                }
            }
        } else {
            sendPlaybackEndedEvent()
            audioPlayer.skipBackward().success {
                sendPlaybackStartedEvent()
            }
        }
    }

    /**
     * Audiobooks skip inside the track, with an end event before the skip and a start event after
     * it. Music moves to the next track.
     */
    private fun forward() {
        if (isPlayingMusic()) {
            skipCurrentTrackWithOffset(1)
        } else {
            sendPlaybackEndedEvent()
            audioPlayer.skipForward().success {
                sendPlaybackStartedEvent()
            }
        }
    }

    private fun seekTo(position: Long) {
        sendPlaybackEndedEvent()
        audioPlayer.seekTo(position).success {
            sendPlaybackStartedEvent()
        }
    }

    private fun customAction(action: String?, extras: Bundle?) {
        // Calls without extras are ignored. The class loader is set so that parcelable values in
        // extras from another process can be read.
        extras ?: return
        extras.classLoader = classLoader

        if (action == "playbackspeed") {
            val speed = extras.getFloat("playbackspeed")
            // After a speed change, setPlaybackState republishes the state, which also refreshes
            // the notification.
            audioPlayer.setPlaybackSpeed(speed).success {
                updatePlaybackState()
            }
        } else if (action == "startplayback") {
            startPlayback(extras)
        }
    }

    private fun changeToTrack(trackIndex: Int) {
        // If the state cannot be read, the track still changes, just without a will-change event.
        updatePlaybackState().subscribeBy(
            onError = {
                audioPlayer.changeToTrack(trackIndex).always { _, _ ->
                    onNewTrack()
                }
            },
            onSuccess = {
                onTrackWillChange(it)
                audioPlayer.changeToTrack(trackIndex).always { _, _ ->
                    onNewTrack()
                }
            }
        )
    }

    private fun skipCurrentTrackWithOffset(offset: Int) {
        // The new index is clamped at 0, so going back from the first track stays on track 0; for
        // example, index 3 with offset -1 gives 2. The upper end is left to the player.
        updatePlaybackState().success { playbackStateInfo ->
            val nextIndex = MathUtils.clamp(playbackStateInfo.currentTocEntryIndex + offset, 0, Int.MAX_VALUE)

            audioPlayer.changeToTrack(nextIndex).success {
                onTrackWillChange(playbackStateInfo)
                onNewTrack()
            }
        }
    }
    //endregion

    //region Update player status and update analytics event broadcaster
    private fun sendPlaybackStartedEvent(playbackStateContext: AudiobookPlayerStateContext? = null) {
        playbackStateInfo().success {
            if (isPlayingMusic()) {
                analyticsEventBroadcaster?.sendTrackPlaybackStarted(
                    it.guid?.toString(),
                    it.position
                )
            } else {
                analyticsEventBroadcaster?.sendPlaybackStarted(it.position)
            }

            // Each start restarts the one-second progress poll.
            updatePositionEventHandler()
            setPlaybackState(it, context = playbackStateContext)
        }
    }

    private fun sendPlaybackProgressEvent() {
        playbackStateInfo().success {
            if (isPlayingMusic()) {
                analyticsEventBroadcaster?.sendTrackPlaybackProgress(
                    it.guid?.toString(),
                    it.position
                )
            } else {
                analyticsEventBroadcaster?.sendPlaybackProgress(it.position)
            }

            updatePositionEventHandler()

            // A progress tick republishes state only when the state, track, speed or duration
            // changed, and it never rebuilds the notification. A change in position alone does not
            // republish.
            val shouldUpdateState = (it.state != latestPlaybackStateInfo?.state)
                || (it.currentTocEntryIndex != latestPlaybackStateInfo?.currentTocEntryIndex)
                || (it.speed != latestPlaybackStateInfo?.speed)
                || (it.duration != latestPlaybackStateInfo?.duration)

            if (shouldUpdateState) {
                setPlaybackState(it, updateNotification = false)
            }
        }
    }

    private fun updatePositionEventHandler() {
        continuousPositionEventHandler.removeCallbacksAndMessages(null)
        // Each tick re-arms itself through sendPlaybackProgressEvent, which keeps the poll
        // repeating until an end event removes the callbacks.
        continuousPositionEventHandler.postDelayed(EVENT_SEND_INTERVAL_MS) {
            sendPlaybackProgressEvent()
        }
    }

    private fun sendEndedEvent(
        playbackStateContext: AudiobookPlayerStateContext?,
        playbackStateInfo: PlaybackStateInfo
    ) {
        if (isPlayingMusic()) {
            analyticsEventBroadcaster?.sendTrackPlaybackEnded(
                playbackStateInfo.guid?.toString(),
                playbackStateInfo.position
            )
        } else {
            analyticsEventBroadcaster?.sendPlaybackEnded(playbackStateInfo.position)
        }

        // After an end event, no progress ticks follow until the next start.
        continuousPositionEventHandler.removeCallbacksAndMessages(null)

        setPlaybackState(playbackStateInfo, context = playbackStateContext)
    }

    /**
     * Uses the state the caller already has, for example from a player callback, and otherwise
     * queries the player.
     */
    private fun sendPlaybackEndedEvent(playbackStateInfo: PlaybackStateInfo? = null, context: AudiobookPlayerStateContext? = null) {
        if (playbackStateInfo != null) {
            sendEndedEvent(context, playbackStateInfo)
        } else {
            playbackStateInfo().success {
                sendEndedEvent(context, it)
            }
        }
    }

    private fun sendPlaybackEndedPermanentlyEvent() {
        val playbackStateInfo = latestPlaybackStateInfo
        if (playbackStateInfo == null) {
            Log.warn { "No saved playback state info" }
            return
        }
        val state = playbackStateInfo.copy(state = STATE_NONE)
        setPlaybackState(state)
        analyticsEventBroadcaster?.sendPlaybackEnded(state.position)
        // Clearing this makes a second stop only log a warning and send nothing.
        latestPlaybackStateInfo = null
        continuousPositionEventHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns the same Single, so callers can chain work on the state after it has been published.
     */
    private fun updatePlaybackState(
        playbackStateContext: AudiobookPlayerStateContext? = null
    ): Single<PlaybackStateInfo> = playbackStateInfo().success {
        setPlaybackState(it, context = playbackStateContext)
    }

    private fun updateMetadata() {
        playbackStateInfo().success {
            setMetadata(it)
        }
    }

    private fun setPlaybackState(
        playbackStateInfo: PlaybackStateInfo,
        updateNotification: Boolean = true,
        context: AudiobookPlayerStateContext? = null
    ) {
        stateBuilder.setState(
                playbackStateInfo.state,
                playbackStateInfo.position.toLong(),
                playbackStateInfo.speed
        )

        // The state context travels as a parcelable extra that AudiobookPlayerListener reads back.
        // Because the builder is reused, a state without context must clear the extras of the
        // previous one.
        if (context != null) {
            stateBuilder.setExtras(Bundle().apply {
                putParcelable("statecontext", context)
            }) ?: stateBuilder.setExtras(null)
        } else {
            stateBuilder.setExtras(null)
        }

        mediaSession.setPlaybackState(stateBuilder.build())

        if (updateNotification) {
            updateNotification(playbackStateInfo)
        }

        latestPlaybackStateInfo = playbackStateInfo
    }

    /**
     * Artist and title come from the current TOC and may be null. The track number field carries
     * the TOC entry index as it is.
     */
    private fun setMetadata(playbackStateInfo: PlaybackStateInfo) {
        val metadata = MediaMetadataCompat.Builder()
                .putText(
                        MediaMetadataCompat.METADATA_KEY_ARTIST,
                        currentToc?.info?.author
                )
                .putText(
                        MediaMetadataCompat.METADATA_KEY_TITLE,
                        currentToc?.info?.title
                )
                .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        playbackStateInfo.duration.toLong()
                )
                .putLong(
                        MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,
                        playbackStateInfo.currentTocEntryIndex.toLong()
                )
                .build()
        mediaSession.setMetadata(metadata)
    }
    //endregion

    //region Notification handling
    private fun updateNotification(playbackStateInfo: PlaybackStateInfo) {
        // No notification is built while the session is inactive, that is, before the first
        // successful play or after stop or book completion.
        if (!mediaSession.isActive) {
            return
        }

        val toc = currentToc ?: return

        val currentTocEntry = audioPlayer.currentTocEntry
        // A state from a track other than the one the player is on now is stale and is skipped.
        if (currentTocEntry != null && currentTocEntry.index != playbackStateInfo.currentTocEntryIndex) {
            return
        }

        buildNotification(
            toc,
            playbackStateInfo,
            isPlaying = playbackStateInfo.state == STATE_PLAYING,
            startForeground = false
        )
    }

    private fun buildNotification(
            toc: Toc,
            playbackStateInfo: PlaybackStateInfo,
            isPlaying: Boolean,
            startForeground: Boolean
    ) {
        if (startForeground) {
            waitingForStartForeground = true
        }

        // If no builder is registered, no notification is posted.
        val builder = playingNotificationBuilder.get() ?: return
        val tocEntry = toc.entries.getOrNull(playbackStateInfo.currentTocEntryIndex)

        // Only the newest notification build is kept. A build still running is disposed so it
        // cannot overwrite a newer notification.
        notificationDisposable?.dispose()
        notificationDisposable = builder.notification(
                this,
                toc,
                tocEntry,
                mediaSession,
                isPlaying
        ).subscribeBy {
            if (waitingForStartForeground) {
                startForeground(notificationId, it)
                waitingForStartForeground = false
            } else {
                notificationManager?.notify(notificationId, it)
            }
        }
    }
    //endregion

    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() { userInteractionFunnel(UserAction.Play) }
        override fun onStop() { userInteractionFunnel(UserAction.Stop) }
        override fun onPause() { userInteractionFunnel(UserAction.Pause) }
        override fun onSkipToPrevious() { userInteractionFunnel(UserAction.SkipToPrevious) }
        override fun onSkipToNext() { userInteractionFunnel(UserAction.SkipToNext) }
        override fun onRewind() { userInteractionFunnel(UserAction.Rewind) }
        override fun onFastForward() { userInteractionFunnel(UserAction.FastForward) }
        override fun onSeekTo(pos: Long) { userInteractionFunnel(UserAction.SeekTo(pos)) }
        override fun onCustomAction(action: String?, extras: Bundle?) {
            userInteractionFunnel(UserAction.CustomAction(action, extras))
        }

        override fun onSkipToQueueItem(id: Long) {
            userInteractionFunnel(UserAction.SkipToQueueItem(id))
        }

    }

    /**
     * Pauses when the system broadcasts that audio is becoming noisy. The isRegistered flag makes
     * repeated register or unregister calls do nothing.
     */
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        private var isRegistered = false

        override fun onReceive(context: Context?, intent: Intent?) {
            pause()
        }

        fun register() {
            if (!isRegistered) {
                registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
                isRegistered = true
            }
        }

        fun unregister() {
            if (isRegistered) {
                unregisterReceiver(this)
                isRegistered = false
            }
        }
    }
}
