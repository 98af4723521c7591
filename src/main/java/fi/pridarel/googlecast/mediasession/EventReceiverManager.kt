/*
 * Turns broadcasts into calls on PlayerControlService: notification button actions become resume,
 * pause, seek or stop, and the audio-becoming-noisy broadcast becomes pause. Each register call
 * has a matching unregister call. A flag per group makes a repeated register or unregister do
 * nothing, so the service can call them on every state change without tracking registration
 * itself.
 */
package fi.pridarel.googlecast.mediasession

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import fi.pridarel.googlecast.service.PlayerControlService

/**
 * The service's broadcast receivers: the playback notification's buttons for the service's whole
 * life, and headphones being unplugged (which pauses) only while playing.
 */
class EventReceiverManager(private val service: PlayerControlService) {

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. These flags keep the unregister calls from reaching it twice.
     */
    private var lifetimeReceiversRegistered = false
    private var playbackTimeReceiversRegistered = false

    private val notificationActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                PLAY_NOTIFICATION_ACTION -> service.resume()
                PAUSE_NOTIFICATION_ACTION -> service.pause()
                // Fast-forward and rewind use the same step, service.seekDeltaAmountMs, and rewind
                // negates it. With a step of 10,000 ms, rewind calls seekDelta(-10000).
                FF_NOTIFICATION_ACTION -> service.seekDelta(service.seekDeltaAmountMs)
                REW_NOTIFICATION_ACTION -> service.seekDelta(-service.seekDeltaAmountMs)
                // Any action outside these five is ignored.
                CLOSE_NOTIFICATION_SERVICE_ACTION -> service.stop()
            }
        }
    }

    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again because the receiver only reacts to this one action.
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) service.pause()
        }
    }

    /**
     * A single receiver and filter cover all five notification actions.
     */
    fun registerLifetimeReceivers(context: Context) {
        if (lifetimeReceiversRegistered) return
        val filter = IntentFilter().apply {
            listOf(PLAY_NOTIFICATION_ACTION, PAUSE_NOTIFICATION_ACTION, FF_NOTIFICATION_ACTION,
                REW_NOTIFICATION_ACTION, CLOSE_NOTIFICATION_SERVICE_ACTION).forEach { addAction(it) }
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only the app's own
        // notification intents arrive.
        ContextCompat.registerReceiver(context, notificationActionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        lifetimeReceiversRegistered = true
    }

    fun unregisterLifetimeReceivers(context: Context) {
        if (!lifetimeReceiversRegistered) return
        context.unregisterReceiver(notificationActionReceiver)
        lifetimeReceiversRegistered = false
    }

    /**
     * Kept apart from the lifetime receivers so that unplugging headphones pauses only while this
     * group is registered.
     */
    fun registerPlaybackTimeReceivers(context: Context) {
        if (playbackTimeReceiversRegistered) return
        ContextCompat.registerReceiver(context, becomingNoisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_NOT_EXPORTED)
        playbackTimeReceiversRegistered = true
    }

    fun unregisterPlaybackTimeReceivers(context: Context) {
        if (!playbackTimeReceiversRegistered) return
        context.unregisterReceiver(becomingNoisyReceiver)
        playbackTimeReceiversRegistered = false
    }

    /**
     * The notification's pending intents must use these exact action strings, or the filter in
     * registerLifetimeReceivers will not match them.
     */
    companion object {
        /** The playback notification's broadcast actions. */
        const val REW_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.REW_FROM_NOTIFICATION"
        const val FF_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.FF_FROM_NOTIFICATION"
        const val PAUSE_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.PAUSE_FROM_NOTIFICATION"
        const val PLAY_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.PLAY_FROM_NOTIFICATION"
        const val CLOSE_NOTIFICATION_SERVICE_ACTION = "com.sanomaentertainment.supla.player.action.CLOSE_FROM_NOTIFICATION"
    }
}
