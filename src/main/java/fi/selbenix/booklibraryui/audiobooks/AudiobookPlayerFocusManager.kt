/*
 * Tracks whether playback may use audio output and reports every change to one Listener.
 * requestAudioFocus asks AudioManager for media focus marked as speech, using AudioFocusRequest
 * from API 26 and the older stream-based call below it. When the request succeeds on versions
 * before API 31, it also listens for call state changes. abandonAudioFocus undoes both. Focus
 * changes and call states are folded into onDidGainFocus and onDidLoseFocus with a LossReason.
 * focusGranted is true for a real focus gain and false when a call returns to idle.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class AudiobookPlayerFocusManager(
    context: Context,
    private val listener: Listener
) {
    enum class LossReason {
        PHONE_RING,
        PHONE_OFFHOOK,
        FOCUS,
        FOCUS_TRANSIENT
    }

    interface Listener {
        fun onDidLoseFocus(reason: LossReason)
        fun onDidGainFocus(focusGranted: Boolean)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    /**
     * Kept from requestAudioFocus so abandonAudioFocus can release the same request on API 26 and
     * above. It stays null until the first such request.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Both transient variants map to FOCUS_TRANSIENT, so a duck request is treated as a pause.
     * Focus change values not listed here are ignored.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> listener.onDidGainFocus(true)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener.onDidLoseFocus(LossReason.FOCUS_TRANSIENT)
            AudioManager.AUDIOFOCUS_LOSS -> listener.onDidLoseFocus(LossReason.FOCUS)
        }
    }

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                // A call going idle is reported as a gain with focusGranted false, which lets the
                // listener tell a finished call apart from focus actually returning.
                TelephonyManager.CALL_STATE_IDLE -> listener.onDidGainFocus(false)
                TelephonyManager.CALL_STATE_RINGING -> listener.onDidLoseFocus(LossReason.PHONE_RING)
                TelephonyManager.CALL_STATE_OFFHOOK -> listener.onDidLoseFocus(LossReason.PHONE_OFFHOOK)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun requestAudioFocus(): Boolean {
        val requestAudioFocusSuccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(
                    AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        build()
                    }
                )
                // With this flag the system does not duck automatically and sends
                // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK instead, which the listener above turns into
                // FOCUS_TRANSIENT.
                setWillPauseWhenDucked(true)
                setOnAudioFocusChangeListener(audioFocusChangeListener)
                build()
            }.also {
                audioFocusRequest = it
            }.let {
                audioManager.requestAudioFocus(it) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        } else {
            audioManager.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        // The deprecated PhoneStateListener is registered only below API 31 and only after focus
        // is granted, so a denied request leaves no call listener behind.
        if (requestAudioFocusSuccess && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }

        return requestAudioFocusSuccess
    }

    @Suppress("DEPRECATION")
    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no request was made on API 26 or above, there is nothing to abandon and this does
            // nothing.
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusChangeListener)
        }
    }
}
