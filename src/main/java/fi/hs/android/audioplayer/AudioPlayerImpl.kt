/*
 * Wraps an ExoPlayer behind the AudioPlayer interface for spoken audio and publishes a coarse
 * playback state through stateObservable. Each internal play(mediaSource, ...) call tears down any
 * previous player and builds a fresh one. It then attaches a listener that turns ExoPlayer
 * callbacks into PREPARING, PLAYING, PAUSED, COMPLETED or ERROR, and starts playback. The
 * transport controls go through runInUi and act only while exoPlayer is non-null. The exoPlayer
 * field and the subscriptions array are reset together by internalRelease, so a new play passes
 * through RELEASED before PREPARING.
 */
package fi.hs.android.audioplayer

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.coerceIntRange
import com.fenravo.android.runInUi
import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.AudioPlayer
import fi.hs.android.common.api.audio.AudioPlayer.State.COMPLETED
import fi.hs.android.common.api.audio.AudioPlayer.State.ERROR
import fi.hs.android.common.api.audio.AudioPlayer.State.PAUSED
import fi.hs.android.common.api.audio.AudioPlayer.State.PLAYING
import fi.hs.android.common.api.audio.AudioPlayer.State.PREPARING
import fi.hs.android.common.api.audio.AudioPlayer.State.RELEASED
import fi.hs.android.common.api.audio.AudioPlayer.State.STOPPED
import fi.hs.android.common.api.audio.AudioSource
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable

internal class AudioPlayerImpl(
    private val context: Context,
    private val analytics: Analytics,
) : AudioPlayer {

    /**
     * Null before the first play and after internalRelease; every use goes through a safe call, so
     * controls issued then do nothing.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Starts as STOPPED; only internalRelease, play, onStateChanged and onError write it
     * afterwards.
     */
    override val stateObservable: MutableObservable<AudioPlayer.State> = mutableObservable(STOPPED)

    /**
     * Closed and emptied in internalRelease, so the logging subscription added by each play does
     * not pile up across restarts.
     */
    private var subscriptions: Array<Subscription> = emptyArray()

    /**
     * Overwritten on every play, even with null, so the retry in onError drops the previous start
     * callback.
     */
    var onMediaSourcePlayStarted: ((adIndex: Int) -> Unit)? = null

    /**
     * The source gets this instance so it can reach the internal play overload.
     */
    override fun createAudioSource(): AudioSource = AudioSourceImpl(this)

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    internal fun play(
        mediaSource: MediaSource,
        nonFatalErrorMediaSource: MediaSource? = null,
        onAudioSourcePlayStarted: ((adIndex: Int) -> Unit)? = null
    ) {
        runInUi {

            this.onMediaSourcePlayStarted = onAudioSourcePlayStarted
            // Stops and frees the old player and its subscriptions first; without it the previous
            // player would keep playing alongside the new one.
            internalRelease()

            val trackSelector = DefaultTrackSelector(context)
            // Keeps a back buffer so rewinds within it need no refetch; setBackBuffer takes an Int
            // of milliseconds, hence the coercion, and true keeps it from the previous keyframe.
            val loadControl = DefaultLoadControl.Builder()
                .setBackBuffer(BACK_BUFFER_DURATION.toMilliseconds.coerceIntRange(), true)
                .build()
            val renderer = DefaultRenderersFactory(context)
            val mediaSourceFactory = DefaultMediaSourceFactory(context)
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
            val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)

            exoPlayer = ExoPlayer.Builder(
                context,
                renderer,
                mediaSourceFactory,
                trackSelector,
                loadControl,
                bandwidthMeter,
                analyticsCollector
            ).build()

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .build()
            // Passing true lets ExoPlayer handle audio focus for this media usage.
            exoPlayer?.setAudioAttributes(audioAttributes, true)

            subscriptions += stateObservable.onChange { logger.debug { "state = $it" } }

            exoPlayer?.addListener(object : Player.Listener {

                // Starts at -1, so the first discontinuity that reports a real window index fires
                // the start callback.
                var latestWindowIndex = -1

                /**
                 * Resolves tag value of the given MediaSource.
                 * Only works if the MediaSource is a [ConcatenatingMediaSource].
                 */
                fun tag(): Any? {
                    // Reads the tag of the outer concatenating source's media item, not of the
                    // current window, so every window change yields that same value.
                    return (mediaSource as? ConcatenatingMediaSource)?.mediaItem?.localConfiguration?.tag
                }

                override fun onPlayerError(error: PlaybackException) {
                    onError(error, nonFatalErrorMediaSource)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    onStateChanged(playbackState)
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    // Toggling play or pause does not change playbackState, so the current state
                    // is re-read to switch between PLAYING and PAUSED.
                    exoPlayer?.let {
                        onStateChanged(it.playbackState)
                    }
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    // The callback fires only when the window index changes: a seek inside window
                    // 0 does nothing, while moving from 0 to 1 fires once and records 1.
                    val latestIndex = exoPlayer?.currentWindowIndex ?: -1
                    if (latestWindowIndex != latestIndex) {
                        (tag() as? Int)?.let {
                            this@AudioPlayerImpl.onMediaSourcePlayStarted?.invoke(it)
                        }
                        latestWindowIndex = latestIndex
                    }
                }
            })

            // Set before prepare so observers see PREPARING at once, replacing the RELEASED
            // written by internalRelease.
            stateObservable.value = PREPARING

            exoPlayer?.apply {
                setMediaSource(mediaSource)
                prepare()
                playWhenReady = true
            }
        }
    }

    fun onStateChanged(playbackState: Int) {
        logger.debug { "onStateChanged state=${playbackStateToString(playbackState)}" }
        // STATE_IDLE and any other value leave the state unchanged.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                logger.info { "Player buffering" }
                stateObservable.value = PREPARING
            }
            Player.STATE_READY -> {
                // READY maps to PLAYING or PAUSED depending only on playWhenReady.
                if (exoPlayer?.playWhenReady == true) {
                    logger.info { "Player playback started" }
                    stateObservable.value = PLAYING
                } else {
                    logger.info { "Player playback paused" }
                    stateObservable.value = PAUSED
                }
            }
            Player.STATE_ENDED -> {
                logger.info { "Player playback ended" }
                stateObservable.value = COMPLETED
            }
        }
    }

    fun onError(error: PlaybackException, nonFatalErrorMediaSource: MediaSource?) {
        // Builds a label such as "type=UNKNOWN cause=IOException"; the only caller passes code =
        // null, so no responseCode part is added.
        fun label(
            type: String,
            cause: Throwable?,
            code: Int?,
        ): String = buildString {
            append("type=$type")
            if (cause != null) append(" cause=${cause.javaClass.simpleName}")
            if (code != null) append(" responseCode=$code")
        }

        logger.info { "Player errorText what = ${error.errorCode}" }
        // This parser message is treated as recoverable. Playback restarts on the alternative
        // source, rebuilding the player. The restart passes no fallback and no start callback, so
        // a repeated error here sets ERROR. With no fallback the state becomes ERROR.
        if (error.message?.contains("Searched too many bytes") == true) {
            logger.info { "Player non-fatal error, retrying" }
            nonFatalErrorMediaSource?.let {
                play(it)
            } ?: run {
                stateObservable.value = ERROR
            }
        } else {
            // Any other error is terminal: the state becomes ERROR and one
            // "audio"/"playback-failed" analytics event is sent.
            stateObservable.value = ERROR
            analytics.sendEvent(
                "audio",
                "playback-failed",
                label(
                    type = "UNKNOWN",
                    cause = error.cause,
                    code = null
                )
            )
        }
    }

    /**
     * Matches against Player's state constants through property references and returns the matched
     * property's name, e.g. 3 gives "STATE_READY"; no match gives "Unknown".
     */
    fun playbackStateToString(playbackState: Int): String = sequenceOf(
        Player::STATE_IDLE,
        Player::STATE_BUFFERING,
        Player::STATE_READY,
        Player::STATE_ENDED,
    )
        .firstOrNull { it.invoke().toInt() == playbackState }
        ?.let { it.name }
        ?: "Unknown"

    /**
     * Does not go through runInUi itself; both callers, play and release, already do. RELEASED is
     * set even when no player existed.
     */
    fun internalRelease() {
        // Stops before releasing, then drops the reference so later controls become no-ops.
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        stateObservable.value = RELEASED
        FenravoUtils.close(*subscriptions)
        subscriptions = emptyArray()
    }

    override fun play() {
        runInUi {
            exoPlayer?.playWhenReady = true
        }
    }

    override fun pause() {
        runInUi {
            exoPlayer?.playWhenReady = false
        }
    }

    /**
     * Clamps the target to the player's duration: at 50,000 ms with a 30 s step and a 60,000 ms
     * duration it seeks to 60,000.
     */
    override fun fastForward(duration: Duration) {
        runInUi {
            exoPlayer?.let { player ->
                player.seekTo(
                    (player.currentPosition + duration.toMilliseconds)
                        .coerceAtMost(player.duration)
                )
            }
        }
    }

    /**
     * Clamps at zero: at 10,000 ms with a 30 s step it seeks to 0 instead of a negative position.
     */
    override fun rewind(duration: Duration) {
        runInUi {
            exoPlayer?.let { player ->
                player.seekTo(
                    (player.currentPosition - duration.toMilliseconds)
                        .coerceAtLeast(0L)
                )
            }
        }
    }

    override fun release() {
        runInUi {
            internalRelease()
        }
    }

    /**
     * ExoPlayer reports C.TIME_UNSET while the length is unknown; that and a missing player both
     * read as Duration.ZERO.
     */
    override val duration: Duration
        get() {
            return exoPlayer?.duration
                ?.takeIf { it != C.TIME_UNSET }
                ?.milliseconds
                ?: Duration.ZERO
        }

    /**
     * Read directly without runInUi; with no player it returns Duration.ZERO.
     */
    override val currentPosition: Duration
        get() {
            return exoPlayer?.currentPosition?.milliseconds ?: Duration.ZERO
        }

    /**
     * The position is passed through without clamping to the duration, unlike fastForward and
     * rewind.
     */
    override fun seek(position: Duration) {
        runInUi {
            exoPlayer?.seekTo(position.toMilliseconds)
        }
    }
}
