/*
 * Keeps a cast player's state mirrored in an Android foreground service, a MediaSessionCompat, a
 * playback notification and system media-key handling. onCreate builds the session and
 * notification helper, then subscribes reactive chains. Content, player state, progress and ad
 * streams supplied by the subclass feed notification metadata, session metadata and receiver
 * registration. Media keys and session callbacks flow back into the abstract pause, resume, stop
 * and setVolume methods. Errors in the notification and metadata chains are reported to
 * googleCastManager as fatal GoogleCastException values. notificationHelper must be assigned
 * before startForegroundWithEmptyNotification runs, so the order of steps in onCreate matters.
 */
package fi.pridarel.googlecast.service

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import fi.pridarel.core.base.rx2.RxService
import fi.pridarel.core.base.utils.GoogleCastException
import fi.pridarel.core.base.utils.logging.TAG
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.googlecast.NOTIFICATION_STATE_EMPTY
import fi.pridarel.googlecast.R
import fi.pridarel.googlecast.getThumbnail
import fi.pridarel.googlecast.playerStateToNotificationState
import fi.pridarel.googlecast.setMediaSessionActive
import fi.pridarel.googlecast.setMediaSessionMetadata
import fi.pridarel.googlecast.setMediaSessionPlaybackState
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.mediasession.EventReceiverManager
import fi.pridarel.googlecast.mediasession.NativeMediaManager
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Service which controls player logic
 */
abstract class PlayerControlService : RxService() {
    /**
     * 15 seconds converts to 15000 ms; open so a subclass can choose its own step.
     */
    open val seekDeltaAmountMs: Long = TimeUnit.SECONDS.toMillis(15)

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, and so
     * does anything that uses it indirectly, such as startForegroundWithEmptyNotification or the
     * thumbnail streams.
     */
    private lateinit var notificationHelper: PlaybackNotificationHelper
    val nativeMediaManager = NativeMediaManager()
    /**
     * Constructed with the service as its argument during field initialisation, before onCreate
     * runs.
     */
    private val eventReceiverManager = EventReceiverManager(this)
    lateinit var mediaSession: MediaSessionCompat
    /**
     * Carries raw key codes from onStartCommand; bindMediaKeys filters and debounces them. A
     * PublishSubject drops codes emitted while nothing is subscribed.
     */
    private val mediaKeyPressed = PublishSubject.create<Int>()

    override fun onCreate() {
        super.onCreate()

        // The session must exist before nativeMediaManager is given it and before any binding
        // reads it.
        mediaSession = createMediaSession()
        nativeMediaManager.initMediaSession(this, mediaSession)

        notificationHelper = createNotificationHelper()

        // Puts the service in the foreground at once, before any stream has produced real
        // metadata.
        startForegroundWithEmptyNotification()
        bindNotification()
        bindMediaSessionMetadata()
        bindStopServiceWhenGooglecastIsNotActive()
        bindPlaybackTimeReceivers()
        bindNativeMediaManager()
        bindMediaKeys()

        // Registered once per creation; they are unregistered both in cleanUp and in onDestroy.
        eventReceiverManager.registerLifetimeReceivers(this)
    }

    override fun onStartCommand(
            intent: Intent?,
            flags: Int,
            startId: Int
    ): Int {
        // Runs for every start command, so each start re-posts the empty foreground notification
        // under the helper's id.
        startForegroundWithEmptyNotification()
        if (intent != null) {
            val action = intent.action
            // Only media-button intents are inspected; any other action, a null intent or a
            // missing KeyEvent extra goes straight to super.
            if (Intent.ACTION_MEDIA_BUTTON == action) {
                val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                if (event != null) {
                    Timber.d("media key " + event.keyCode)
                    // Pushed unfiltered; bindMediaKeys keeps only the accepted codes and collapses
                    // a burst, such as a key's down and up events, into one call.
                    mediaKeyPressed.onNext(event.keyCode)
                }
            }
        }
        return super.onStartCommand(
                intent,
                flags,
                startId
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Repeats cleanUp's release and unregister calls. If stop ran first, the second unregister
        // through this service only logs, because of the unregisterReceiver override below.
        nativeMediaManager.release()
        eventReceiverManager.unregisterPlaybackTimeReceivers(this)
        eventReceiverManager.unregisterLifetimeReceivers(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A bare Binder with no methods, so bound clients get no interface from it.
        return object : Binder() {}
    }

    fun createMediaSession(): MediaSessionCompat {
        // javaClass.name is the runtime subclass, so the concrete service, not this abstract
        // class, is named as the media-button receiver.
        val mediaButtonReceiver = ComponentName(
                this.packageName,
                this.javaClass.name
        )
        val mediaSession = MediaSessionCompat(
                this,
                TAG(this@PlayerControlService),
                mediaButtonReceiver,
                null
        )
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        return mediaSession
    }

    abstract fun createNotificationHelper(): PlaybackNotificationHelper

    abstract val googleCastManager: GoogleCastManager

    abstract val currentContent: Observable<MediaConfiguration>

    /**
     * pause runs first while the player is still reachable. cleanUp then drops foreground state
     * and receivers, and stopSelf ends the service.
     */
    open fun stop() {
        pause()
        cleanUp()
        stopSelf()
    }

    open fun cleanUp() {
        // Passing true also removes the foreground notification.
        stopForeground(true)

        nativeMediaManager.release()
        eventReceiverManager.unregisterPlaybackTimeReceivers(this)
        eventReceiverManager.unregisterLifetimeReceivers(this)
    }

    /**
     * Any emission of shouldStopService, whatever its count, triggers a full stop.
     */
    fun bindStopServiceWhenGooglecastIsNotActive() {
        unsubscribeOnDestroy(
                shouldStopService()
                        .subscribe { stop() }
        )
    }

    /**
     * Maps each session callback stream to its matching control, so a stop from the session ends
     * the service just as the stop key does.
     */
    fun bindNativeMediaManager() {
        unsubscribeOnDestroy(
                nativeMediaManager.audioFocusSetVolumeEvents
                        .subscribe { volume ->
                            setVolume(volume)
                        }
        )

        unsubscribeOnDestroy(
                nativeMediaManager.mediaSessionPauseEvents
                        .subscribe {
                            pause()
                        }
        )

        unsubscribeOnDestroy(
                nativeMediaManager.mediaSessionStopEvents
                        .subscribe {
                            stop()
                        }
        )

        unsubscribeOnDestroy(
                nativeMediaManager.mediaSessionResumeEvents
                        .subscribe {
                            resume()
                        }
        )
    }

    abstract fun setVolume(volume: Float)

    abstract fun toggleResumePause()

    /**
     * Only these four codes pass; other media keys are dropped before the debounce.
     */
    private val acceptedMediaKeyActions = listOf(
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP
    )

    // Debounced so that a burst of key events is handled only once
    fun bindMediaKeys() {
        // debounce emits only the last code after 200 ms of quiet. For example, PLAY at 0 ms and
        // PAUSE at 150 ms lead to just pause() at 350 ms, run on the main thread.
        unsubscribeOnDestroy(
                mediaKeyPressed.filter { acceptedMediaKeyActions.contains(it) }
                        .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(::processThrottledMediaKey)
        )
    }

    /**
     * Only the four accepted codes reach this method, so the when needs no else branch.
     */
    fun processThrottledMediaKey(keyCode: Int) {
        Timber.d("processThrottledMediaKey($keyCode)")
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> resume()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> pause()
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> toggleResumePause()
            KeyEvent.KEYCODE_MEDIA_STOP -> stop()
        }
    }

    /**
     * Reduces each state to whether it is in tryingToPlay. distinctUntilChanged means receivers
     * are registered or unregistered only on a change, so two trying-to-play states in a row give
     * one register call.
     */
    fun bindPlaybackTimeReceivers() {
        unsubscribeOnDestroy(
                playerState
                        .map { PlayerStates.tryingToPlay.contains(it) }
                        .distinctUntilChanged()
                        .subscribe { playing ->
                            if (playing) {
                                eventReceiverManager.registerPlaybackTimeReceivers(this)
                            } else {
                                eventReceiverManager.unregisterPlaybackTimeReceivers(this)
                            }
                        }
        )
    }

    fun bindNotification() {
        // The 100 ms debounce collapses rapid metadata changes into the last one. If updates keep
        // arriving less than 100 ms apart, nothing is emitted until a gap occurs. Results are
        // moved to the main thread for the session and notification calls.
        unsubscribeOnDestroy(
                notificationMetadataUpdates
                        .debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { metadata ->

                                    setMediaSessionActive(mediaSession, metadata)
                                    // The session's active flag and playback state are updated
                                    // before the notification is drawn. isInForeground queries
                                    // ActivityManager on every update.
                                    setMediaSessionPlaybackState(mediaSession, metadata)

                                    notificationHelper.displayNotification(
                                            this.isInForeground(),
                                            metadata
                                    )

                                },
                                { error ->
                                    googleCastManager.addGoogleException(
                                            GoogleCastException(
                                                    message = "Failed to bind notification",
                                                    fatal = true,
                                                    cause = error
                                            )
                                    )
                                }
                        )
        )
    }

    /**
     * switchMap drops a pending thumbnail load when new content arrives, so a slow image for old
     * content cannot overwrite metadata for newer content.
     */
    fun bindMediaSessionMetadata() {
        unsubscribeOnDestroy(
                currentContent
                        .switchMap { mediaConfiguration ->
                            val thumbnailUrl = mediaConfiguration.imagePath

                            // A blank path skips loading and uses the helper's fallback image
                            // directly.
                            if (thumbnailUrl.isNotBlank()) {
                                getThumbnail(
                                        thumbnailUrl = thumbnailUrl,
                                        context = this,
                                        placeHolder = notificationHelper.notificationFallbackImage
                                )
                            } else {
                                Observable.just(notificationHelper.notificationFallbackImage)
                            }.map { bitmap ->
                                Pair(mediaConfiguration, bitmap)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { pair ->
                                    val mediaConfiguration = pair.first
                                    // The pair keeps the bitmap with the configuration it was
                                    // loaded for. With no observeOn, this runs on whatever thread
                                    // the upstream emits on.
                                    val thumbnail = pair.second

                                    setMediaSessionMetadata(
                                            mediaSession = mediaSession,
                                            mediaConfiguration = mediaConfiguration,
                                            thumbnail = thumbnail,
                                            lockScreenBitmap = lockScreenBitmap
                                    )
                                },
                                { error ->
                                    googleCastManager.addGoogleException(
                                            GoogleCastException(
                                                    message = "Failed to bind media session metadata",
                                                    fatal = true,
                                                    cause = error
                                            )
                                    )
                                }
                        )
        )
    }

    /**
     * Decoded once, on first access. It is nullable because BitmapFactory.decodeResource returns
     * null when it cannot decode.
     */
    open val lockScreenBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_lockscreen_logo
        )
    }

    abstract fun resume()

    abstract fun shouldStopService(): Observable<Unit>

    abstract fun pause()

    abstract fun seekDelta(deltaMs: Long)

    /**
     * Each read builds a new chain; consecutive player states that map to the same notification
     * state emit once.
     */
    val notificationStates: Observable<Int>
        get() = playerState
                .map { playerStateToNotificationState(it) }
                .distinctUntilChanged()

    abstract val playerState: Observable<PlayerState>

    abstract val progressState: Observable<Progress>

    abstract val currentAd: Observable<Ad>

    /**
     * Invalid content short-circuits to a single empty-state metadata with zero progress and the
     * no-ad instance. Each new configuration cancels the previous combined stream.
     */
    val notificationMetadataUpdates: Observable<NotificationMetadata>
        get() = currentContent.subscribeOn(Schedulers.io())
                .switchMap { mediaConfiguration ->
                    if (mediaConfiguration.isValidContent) {

                        // combineLatest waits until state, thumbnail, progress and ad have each
                        // emitted once, so no real notification appears before the first progress
                        // and ad values.
                        combineNotificationMetadata(mediaConfiguration)

                    } else {
                        Observable.just(
                                NotificationMetadata(
                                        notificationState = NOTIFICATION_STATE_EMPTY,
                                        thumbnail = null,
                                        mediaConfiguration = mediaConfiguration,
                                        progress = Progress(0L, 0L, false),
                                        ad = Ad.getNoAdInstance()
                                )
                        )
                    }
                }

    /**
     * Used both in onCreate and on every start command; it depends on notificationHelper already
     * being assigned.
     */
    fun startForegroundWithEmptyNotification() {
        startForeground(
                notificationHelper.googleCastServiceNotificationId,
                notificationHelper.emptyNotification
        )
    }

    fun combineNotificationMetadata(mediaConfiguration: MediaConfiguration): Observable<NotificationMetadata> {
        return Observables.combineLatest(
                notificationStates,
                notificationThumbnail,
                progressState,
                currentAd
        ) { notificationState, thumbnail, progress, ad ->
            NotificationMetadata(
                    notificationState = notificationState,
                    thumbnail = thumbnail,
                    mediaConfiguration = mediaConfiguration,
                    progress = progress,
                    ad = ad
            )
        }
    }

    /**
     * Each read subscribes to currentContent afresh. This image load is separate from the one in
     * bindMediaSessionMetadata, even when both use the same path.
     */
    val notificationThumbnail: Observable<Bitmap>
        get() = currentContent.observeOn(AndroidSchedulers.mainThread())
                .switchMap { mediaConfiguration ->
                    val imagePath = mediaConfiguration.imagePath
                    // The same blank-path rule as in bindMediaSessionMetadata applies: no load,
                    // just the fallback image.
                    if (imagePath.isNotBlank()) {
                        getThumbnail(
                                thumbnailUrl = imagePath,
                                context = this@PlayerControlService,
                                placeHolder = notificationHelper.notificationFallbackImage
                        )
                    } else {
                        Observable.just(notificationHelper.notificationFallbackImage)
                    }
                }

    /**
     * Checks whether this service is among the running services.
     *
     * @return true if a running service has this service's class name.
     */
    fun isInForeground(): Boolean {
        // A missing or non-ActivityManager service, or a null service list, yields false instead
        // of throwing; Integer.MAX_VALUE sets no practical limit on the list.
        val am: ActivityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val services: List<ActivityManager.RunningServiceInfo> =
                am.getRunningServices(Integer.MAX_VALUE) ?: return false
        if (services.isEmpty()) return false

        // Compares the runtime class name, so a running concrete subclass matches itself.
        return services.any { service ->
            service.service.className == this.javaClass.name
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. Here that case is logged, so the repeated unregistration in cleanUp and
     * onDestroy does not crash.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        try {
            super.unregisterReceiver(receiver)
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception, "Receiver was not registered")
        }
    }
}
