/*
 * Turns media session transport callbacks and system audio focus changes into events on four
 * PublishSubjects, which subscribers act on. initMediaSession must run first: it stores the
 * session, installs the callback and fetches the AudioManager. Each listener made by
 * audioFocusChangeListener replaces the previous one as the only one that reacts, and it is also
 * the one that abandonAudioFocus releases. Focus state lives in audioFocus, and handleAudioFocus
 * maps it to a pause event or a volume event.
 */
package fi.pridarel.googlecast.mediasession

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import fi.pridarel.googlecast.service.PlayerControlService
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NativeMediaManager {

    private val TAG = NativeMediaManager::class.java.simpleName

    /**
     * Fed both by the session's onPlay and by an audio focus gain; a PublishSubject hands each
     * event only to subscribers present when it is emitted.
     */
    val mediaSessionResumeEvents = PublishSubject.create<Unit>()
    val mediaSessionPauseEvents = PublishSubject.create<Unit>()
    val mediaSessionStopEvents = PublishSubject.create<Unit>()
    /**
     * Carries a volume scale: 0.1 while ducking and 1.0 while focused.
     */
    val audioFocusSetVolumeEvents = PublishSubject.create<Float>()

    private var audioManager: AudioManager? = null

    /**
     * Assigned only by audioFocusChangeListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var latestAudioFocusListener: AudioManager.OnAudioFocusChangeListener

    enum class MyAudioFocus {
        NO_FOCUS_NO_DUCK,
        NO_FOCUS_CAN_DUCK,
        FOCUSED
    }

    /**
     * Starts unfocused, so giveUpAudioFocus does nothing until a listener has seen
     * AUDIOFOCUS_GAIN.
     */
    private var audioFocus = MyAudioFocus.NO_FOCUS_NO_DUCK
    lateinit var mediaSession: MediaSessionCompat


    fun initMediaSession(context: PlayerControlService, mediaSessionCompat: MediaSessionCompat) {
        Timber.d("Initializing")
        mediaSession = mediaSessionCompat
        mediaSession.setCallback(initMediaSessionCallback())
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun audioFocusChangeListener(): AudioManager.OnAudioFocusChangeListener {
        return object: AudioManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                // Only the most recently created listener reacts to focus changes
                if (this@NativeMediaManager::latestAudioFocusListener.isInitialized &&
                        this != latestAudioFocusListener) {
                    return
                }

                // A focusChange value not matched here leaves audioFocus unchanged, but
                // handleAudioFocus below still emits for the current state.
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        Timber.d("gained audio focus")
                        audioFocus = MyAudioFocus.FOCUSED
                        mediaSessionResumeEvents.onNext(Unit)
                    }
                    AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        Timber.d("lost audio focus")
                        audioFocus = MyAudioFocus.NO_FOCUS_NO_DUCK
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        Timber.d("lost audio focus, can duck")
                        audioFocus = MyAudioFocus.NO_FOCUS_CAN_DUCK
                    }
                }

                // For a gain, subscribers get resume and then volume 1.0; for a transient loss,
                // they get a pause.
                handleAudioFocus()
            }
        }.also { latestAudioFocusListener = it }
    }

    /**
     * Emits exactly one event: pause for NO_FOCUS_NO_DUCK, volume 0.1 for NO_FOCUS_CAN_DUCK, and
     * volume 1.0 for FOCUSED.
     */
    fun handleAudioFocus() {
        if (audioFocus == MyAudioFocus.NO_FOCUS_NO_DUCK) {
            Timber.d("has no focus and hence will pause()")
            mediaSessionPauseEvents.onNext(Unit)
        } else if (audioFocus == MyAudioFocus.NO_FOCUS_CAN_DUCK) {

            Timber.d("playing with ducked volume because we don't have full focus")
            audioFocusSetVolumeEvents.onNext(0.1f)
        } else {
            audioFocusSetVolumeEvents.onNext(1.0f)
        }
    }

    fun giveUpAudioFocus() {
        Timber.d("giving up audio focus")
        // Only a listener sets FOCUSED, so latestAudioFocusListener is initialized by the time
        // abandonAudioFocus reads it.
        if (audioFocus == MyAudioFocus.FOCUSED) {
            val result = abandonAudioFocus()

            // A null result means audioManager was never set; unless the request is granted, the
            // state stays FOCUSED.
            if (null != result && AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
                audioFocus = MyAudioFocus.NO_FOCUS_NO_DUCK
                Timber.d("gave up audio focus")
            }
        }
    }

    /**
     * Returns null when initMediaSession has not yet set audioManager.
     */
    fun abandonAudioFocus(): Int? {
        // Abandons the latest listener, the one that holds the focus.
        return audioManager?.abandonAudioFocus(latestAudioFocusListener)
    }

    fun release() {
        Timber.d("Release")
        // mediaSession is lateinit, so calling release before initMediaSession throws.
        mediaSession.release()
        giveUpAudioFocus()
    }

    /**
     * Routes transport controls to the same subjects that audio focus handling uses, so
     * subscribers see a play from either source as the same event.
     */
    fun initMediaSessionCallback(): MediaSessionCompat.Callback {
        return  object: MediaSessionCompat.Callback() {
            override fun onPlay() {
                mediaSessionResumeEvents.onNext(Unit)
            }

            override fun onPause() {
                mediaSessionPauseEvents.onNext(Unit)
            }

            override fun onStop() {
                mediaSessionStopEvents.onNext(Unit)
            }
        }
    }
}
