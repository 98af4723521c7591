/*
 * Connects the app's player to a Cast receiver over a custom message namespace. It sets up the
 * media router and session manager, tracks the current cast session, sends command messages to the
 * receiver and turns the receiver's replies into player callbacks. init must run first, because it
 * fills the lateinit router, selector and callbacks and subscribes the message stream; before
 * that, configureMediaSession and teardown fail on the uninitialized router. Incoming messages go
 * from the session callback into messages, are parsed on a separate thread and dispatched by their
 * type field to onStatus, onError, onPrerollsPlayed or onNoContentOnChromecast. Failures caught
 * here are reported on googleCastExceptions rather than rethrown.
 */
package fi.pridarel.googlecast.casting.implementation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultTransform
import com.google.android.gms.common.api.Status
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.utils.GoogleCastException
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.googlecast.R
import fi.pridarel.googlecast.mediaroute.PridarelMediaRouteDialogFactory
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.MediaIdentifier
import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import kotlin.math.min
import timber.log.Timber

/**
 * Holds at most one cast session, in currentCastSession; while it is null, sendMessage and
 * teardown do nothing.
 */
class GoogleCastLayer(
        private val context: Context,
        private val env: PridarelEnv,
        private val isSupla: Boolean)
    : RxLifecyclable() {

    /**
     * Carries receiver messages from the Cast callback to the parser. As a BehaviorSubject it
     * replays the latest value to a new subscriber, so the last message received before
     * initBindMessages is still parsed once.
     */
    private val messages: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Starts false. It becomes true when a session is found already connected or when one starts
     * or resumes, and false when the listener sees the session end.
     */
    val active = DefaultValueSubject.create(false)
    /**
     * Error paths in this class and in the session listener publish here; subscribers decide what
     * to show.
     */
    val googleCastExceptions: PublishSubject<GoogleCastException> = PublishSubject.create()
    private val googleCastGTMEvents: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Produces the outgoing message strings. Each send method wraps its call, so a failure while
     * building a message is reported instead of thrown.
     */
    private val events = GoogleCastEvents()

    private lateinit var mediaRouter: MediaRouter
    private lateinit var mediaRouteSelector: MediaRouteSelector
    /**
     * Stays null when Play services are unavailable or getting the Cast context throws. In that
     * case startListeningCastSession and syncAndSetupCurrentCastSession have no effect.
     */
    private var sessionManager: SessionManager? = null
    private var currentCastSession: CastSession? = null
    private val googleCastSessionManagerListener = GoogleCastSessionManagerListener(this)
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * These callbacks are assigned by init and called from parseMessage on the message thread, not
     * on the main thread.
     */
    private lateinit var onStatus: (CastStatus) -> Unit
    private lateinit var onError: (JsonNode) -> Unit
    private lateinit var onNoContentOnChromecast: () -> Unit
    private lateinit var onPrerollsPlayed: () -> Unit
    private lateinit var onStoppedCasting: () -> Unit

    /**
     * Stops the same listener from being registered twice when startListeningCastSession is called
     * repeatedly.
     */
    private var sessionManagerListenerAttached = false

    /**
     * Requires init first, because reading the lateinit mediaRouter before then throws.
     */
    fun configureMediaSession(mediaSession: MediaSessionCompat) {
        this.mediaSession = mediaSession
        mediaRouter.setMediaSessionCompat(this.mediaSession)
    }

    fun init(
        onError: (JsonNode) -> Unit,
        onStatus: (CastStatus) -> Unit,
        onPrerollsPlayed: () -> Unit,
        onStoppedCasting : () -> Unit,
        onNoContentOnChromecast : () -> Unit
    ) {
        this.onStatus = onStatus
        this.onError = onError
        this.onPrerollsPlayed = onPrerollsPlayed
        this.onStoppedCasting = onStoppedCasting
        this.onNoContentOnChromecast = onNoContentOnChromecast

        initializeMediaRouter()
        initSessionManager()
        // The callbacks are assigned above before this subscription starts, because parsing any
        // message calls them.
        initBindMessages()
    }

    fun initBindMessages() {
        // observeOn with newThread gives this subscription a single worker thread. Messages are
        // therefore parsed one at a time, in arrival order, away from the Cast callback thread.
        unsubscribeOnDestroy(messages.observeOn(Schedulers.newThread()).subscribe { parseMessage(it) })
    }

    fun initializeMediaRouter() {
        mediaRouter = MediaRouter.getInstance(context.applicationContext)
        // Only routes able to run the receiver app whose id is in google_cast_app_id match this
        // selector, so the route button lists just those devices.
        mediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(context.resources.getString(R.string.google_cast_app_id)))
                .build()
    }

    fun configureMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        // Before init the selector is uninitialized and is skipped, which leaves the button
        // without a selector. The dialog factory and click listener are still set.
        if(::mediaRouteSelector.isInitialized) {
            mediaRouteButton.setRouteSelector(mediaRouteSelector)
        }
        mediaRouteButton.setDialogFactory(PridarelMediaRouteDialogFactory())
        mediaRouteButton.setOnClickListener {
            googleCastGTMEvents.onNext(Unit)
        }
    }

    fun setSessionMessageReceiver() {
        try {
            // Registers on the same namespace that sendMessageWithCallback uses, so replies arrive
            // on the channel that commands go out on. With no session, nothing is registered.
            currentCastSession?.let { session ->
                session.setMessageReceivedCallbacks(
                    "urn:x-cast:fi.ruutu.chromecast"
                ) { _, _, message ->
                    messages.onNext(message)
                }
            }
        } catch (exception: IOException) {
            googleCastExceptions.onNext(GoogleCastException("Exception while setMessageReceiver", true, exception))
            // If registration fails, nothing from the receiver can be heard, so the session is
            // ended.
            teardown()
        }

    }

    fun startListeningCastSession() {
        if (!sessionManagerListenerAttached) {
            sessionManager?.apply {
                addSessionManagerListener(googleCastSessionManagerListener)
                // If sessionManager is null the flag stays false, so a later call can still try to
                // attach.
                sessionManagerListenerAttached = true
                // The listener only reports session changes that happen after it is added. A
                // session already connected before then is picked up here directly.
                if (currentSession?.isConnected == true) {
                    active.onNext(true)
                    syncAndSetupCurrentCastSession()
                }
            }
        }
    }

    fun initSessionManager() {
        try {
            val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

            // For any other result, sessionManager stays null and the result code is reported.
            if (resultCode == ConnectionResult.SUCCESS) {
                sessionManager = CastContext.getSharedInstance(context).sessionManager
            } else {
                googleCastExceptions.onNext(GoogleCastException("Google play services error $resultCode", true))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            googleCastExceptions.onNext(GoogleCastException("Failed to initSessionManager", true, exception))
        }

    }

    fun syncAndSetupCurrentCastSession() {
        // Reads the session from the manager again on each call, so a resumed or newly started
        // session replaces the old reference. After the receiver is registered, a status event is
        // sent.
        currentCastSession = sessionManager?.currentCastSession
        if (currentCastSession != null) {
            setSessionMessageReceiver()
            sendStatusMessage()
        }
    }

    fun teardown() {
        currentCastSession?.apply {
            // Posting moves these steps onto the main thread whatever thread called teardown, for
            // example a Cast result callback from sendRemove. onStoppedCasting also runs on the
            // main thread.
            Handler(Looper.getMainLooper()).post {
                sessionManager?.endCurrentSession(true)
                mediaRouter.selectRoute(mediaRouter.defaultRoute)
                onStoppedCasting()
            }
        }
    }

    fun parseMessage(message: String) {
        Timber.v("parseMessage: $message thread: ${Thread.currentThread()}")
        try {
            // Jackson parse errors are IOExceptions, so malformed JSON ends up in the catch below.
            // A missing type field reads as an empty string and is reported as an unknown type.
            val messageRoot = ObjectMapper().readTree(message)
            val type = messageRoot.path("type").asText()
            // Types are matched ignoring case, so "PLAYER-EVENT" is also dispatched to
            // parsePlayerEvent.
            if ("player-status".equals(type, ignoreCase = true)) {
                parsePlayerStatus(messageRoot)
            } else if ("player-event".equals(type, ignoreCase = true)) {
                parsePlayerEvent(messageRoot)
            } else if ("player-error".equals(type, ignoreCase = true)) {
                parseErrorEvent(messageRoot)
            } else if ("player-change-media".equals(type, ignoreCase = true)) {
                parseChangeMediaEvent()
            } else if ("preroll-played".equals(type, ignoreCase = true)) {
                parsePrerollPlayedEvent()
            } else {
                googleCastExceptions.onNext(GoogleCastException("Unknown type $type", true))
            }
        } catch (exception: IOException) {
            googleCastExceptions.onNext(GoogleCastException("Exception while parseMessage", true, exception))
        }
    }

    fun parsePlayerEvent(messageRoot: JsonNode) {
        val data = messageRoot.path("data")
        val id: MediaIdentifier = try {
            // A numeric mediaId gives a MediaIdIdentifier. Any other value, including a missing id
            // (parseInt of an empty string), falls into the catch. There, mediaType open_podcast
            // gives a podcast id and every other type gives a book id, both keeping the raw text.
            // For example, "123" gives MediaIdIdentifier(123), and "abc" with mediaType book gives
            // BookIdIdentifier("abc").
            val mediaId = Integer.parseInt(data.path("mediaId").asText(""))
            MediaIdentifier.MediaIdIdentifier(mediaId = mediaId)
        } catch (ex: NumberFormatException) {
            if (data.path("mediaType").asText("") == "open_podcast") {
                MediaIdentifier.PodcastEpisodeIdIdentifier(data.path("mediaId").asText(""))
            } else {
                MediaIdentifier.BookIdIdentifier(data.path("mediaId").asText(""))
            }
        }

        val isLive = data.path("isLive").asBoolean(false)

        val stateString = data.path("state").asText("")
        // asText(null) gives null when adBreak.type is absent. A non-null type is what marks an ad
        // as playing, and the states below branch on it.
        val adTypeName = data.path("adBreak").path("type").asText(null)
        val adPlaying = adTypeName != null
        val state = if(stateString != null) {
            // SEEKING always maps to content buffering and ENDED to content ended, whether or not
            // an ad is playing. Any other state, including an empty one, counts as paused.
            when(stateString) {
                "PLAYING" -> {
                    if (adPlaying) {
                        PlayerState.PlayingAd
                    } else {
                        PlayerState.PlayingContent
                    }
                }
                "LOADING" -> {
                    if (adPlaying) {
                        PlayerState.BufferingAd
                    } else {
                        PlayerState.BufferingContent
                    }
                }
                "SEEKING" -> {
                    PlayerState.BufferingContent
                }
                "ENDED" -> {
                    PlayerState.EndedContent
                }
                else -> {
                    if (adPlaying) {
                        PlayerState.PausedAd
                    } else {
                        PlayerState.PausedContent
                    }
                }
            }
        } else {
            if (adPlaying) {
                PlayerState.PausedAd
            } else {
                PlayerState.PausedContent
            }
        }

        val duration = data.path("duration").asDouble(0.0)
        // Times arrive as decimal seconds. currentTime is capped at duration, and both are
        // converted to milliseconds with truncation. For example, duration 30.5 and currentTime
        // 31.2 give current 30500 and max 30500. A missing duration reads as 0, which caps any
        // positive current time to 0.
        val currentTime = min(data.path("currentTime").asDouble(0.0), duration)
        val progress = Progress(
            current = (currentTime * 1000).toLong(),
            max = (duration * 1000).toLong(),
            live = isLive
        )

        val ad =
                if (adPlaying) {
                    // A type name that isn't an Ad.AdType constant (valueOf is case-sensitive) is
                    // reported and falls back to preroll, so the status is still delivered.
                    var adType = Ad.AdType.preroll

                    try {
                        adType = Ad.AdType.valueOf(adTypeName)
                    } catch (exception: IllegalArgumentException) {
                        googleCastExceptions.onNext(GoogleCastException("Exception while parseMessage", true, exception))
                    }
                    val index = data.path("adBreak").path("index").asInt(0)
                    // Ad durations are read as whole seconds, and asInt truncates decimals. For
                    // example, totalDuration 15.8 gives 15000 ms.
                    val durationMs = (data.path("adBreak").path("totalDuration").asInt(0) * 1000)
                    val playedDurationMs = (data.path("adBreak").path("playedDuration").asInt(0) * 1000)
                    // The id joins the type name and the index, so preroll with index 2 gives
                    // preroll2. Only sponsroll ads are marked skippable, and currentlyPlaying is
                    // always false here.
                    Ad(
                        id = adType.name + index,
                        type = adType,
                        index = index,
                        durationMs = durationMs,
                        videoPlaybackDuration = playedDurationMs,
                        currentlyPlaying = false,
                        skippable = adType == Ad.AdType.sponsroll,
                        advertising = true
                    )
                } else {
                    null
                }

        onStatus(CastStatus(
            identifier = id,
            stateValue = state,
            progress = progress,
            ad = ad)
        )
    }

    fun parsePlayerStatus(messageRoot: JsonNode) {
        // isNull is true only for an explicit JSON null. A status with no mediaId field gives a
        // missing node, which does not trigger the callback.
        if (messageRoot.path("mediaId").isNull) {
            onNoContentOnChromecast()
        }
    }

    fun parseChangeMediaEvent() {
        // Media change events are ignored
    }

    fun parsePrerollPlayedEvent() {
        onPrerollsPlayed()
    }

    fun parseErrorEvent(messageRoot: JsonNode) {
        onError(messageRoot)
    }

    fun load(parameters: LoadContext) {
        try {
            sendMessage(this.events.loadEvent(parameters, env, isSupla))
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while load", true, exception))
        }
    }

    fun sendRemoveAndTearDown() {
        try {
            // teardown runs from sendRemove's callback after the remove result comes back, so the
            // receiver gets the remove before the session ends.
            sendRemove { teardown() }
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while stopPlayback", true, exception))
            teardown()
        }
    }

    fun sendMessage(message: String) {
        // Messages are dropped without notice when there is no session. The result is checked
        // asynchronously: an unsuccessful status in onSuccess and any onFailure both report the
        // same exception. Returning null from onSuccess means no follow-up result is chained.
        if (currentCastSession != null) {
            Timber.d("sendMessage: $message")
            try {
                val result = sendMessageWithCallback(message)
                result?.then(object : ResultTransform<Status, Result>() {
                    override fun onSuccess(status: Status): PendingResult<Result>? {
                        if (!status.isSuccess) {
                            googleCastExceptions.onNext(GoogleCastException("Exception sendMessage failed", true))
                        }
                        return null
                    }

                    override fun onFailure(status: Status): Status {
                        googleCastExceptions.onNext(GoogleCastException("Exception sendMessage failed", true))
                        return super.onFailure(status)
                    }
                })
            } catch (exception: Exception) {
                Timber.e(exception, "xception while sendMessage")
                googleCastExceptions.onNext(GoogleCastException("Exception while sendMessage ", true, exception))
            }

        }
    }

    fun sendMessageWithCallback(message: String): PendingResult<Status>? {
        // Returns null when there is no session, which callers read as nothing sent.
        return currentCastSession?.sendMessage("urn:x-cast:fi.ruutu.chromecast", message)
    }

    fun sendStatusMessage() {
        try {
            sendMessage(this.events.statusEvent())
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while status", true, exception))
        }
    }

    fun sendResume() {
        try {
            sendMessage(this.events.resumeEvent())
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while resume", true, exception))
        }
    }

    fun sendPause() {
        try {
            sendMessage(this.events.pauseEvent())
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while pause", true, exception))
        }
    }

    /**
     * Unlike sendMessage, this calls back when there is no session, after either result outcome,
     * and after an exception. Callers can therefore use it for cleanup even when the remove cannot
     * be delivered.
     */
    fun sendRemove(callback: () -> Unit) {
        try {
            val event = this.events.removeEvent()
            val result = sendMessageWithCallback(event)
            Timber.d("Send remove $event")
            if (result == null) {
                callback()
            } else {
                result.then(object : ResultTransform<Status, Result>() {
                    override fun onSuccess(status: Status): PendingResult<Result>? {
                        if (!status.isSuccess) {
                            googleCastExceptions.onNext(GoogleCastException("Failed to send remove event. Chromecast will be forcefully closed.", true))
                        }
                        callback()
                        return null
                    }

                    override fun onFailure(status: Status): Status {
                        Timber.e("Failed to send remove event. Chromecast will be forcefully closed. $status")
                        googleCastExceptions.onNext(GoogleCastException("Failed to send remove event. Chromecast will be forcefully closed.", true))
                        callback()
                        return super.onFailure(status)
                    }
                })
            }
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while sendRemove", true, exception))
            callback()
        }
    }

    fun sendSeek(positionMs: Long) {
        try {
            // Integer division truncates toward zero to whole seconds, so 12999 ms becomes 12 and
            // -500 ms becomes 0. Negative positions are not clamped here.
            val seconds = positionMs / 1000L
            val event = this.events.seekEvent(seconds)
            sendMessage(event)
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while sendSeek", true, exception))
        }
    }

    fun sendSeekDelta(currentMs: Long, deltaMs: Long) {
        // For example, current 60000 with delta -10000 seeks to 50000 ms, which is sent as 50
        // seconds. No bounds are applied.
        sendSeek(currentMs + deltaMs)
    }

    fun sendSeekToLive() {
        try {
            sendMessage(events.seekToLiveEvent())
        } catch (exception: Exception) {
            googleCastExceptions.onNext(GoogleCastException("Exception while sendSeekToLive", true, exception))
        }
    }

    fun getSessionName(): String {
        // Returns an empty string when there is no session or its device has no name.
        return currentCastSession?.castDevice?.friendlyName ?: ""
    }

    companion object
}
