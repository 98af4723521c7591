/*
 * Receives the local broadcasts sent by PlayerAnalyticsEventBroadcaster and turns each one back
 * into a call on a single PlayerAnalyticsEventListener. The receiver registers itself in init, so
 * broadcasts start arriving as soon as an instance exists. onReceive picks a helper by action, and
 * each helper goes through postEvent, which parses the extras into Guid objects and an int
 * position. Only the listener call itself is handed to mainThreadExecutor. The companion constants
 * define the action and extra names that both the sender and this receiver rely on.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fi.selbenix.common.Guid

import java.util.concurrent.Executor

class PlayerAnalyticsEventReceiver(
    context: Context,
    private val mainThreadExecutor: Executor,
    private val playerAnalyticsEventListener: PlayerAnalyticsEventListener
) {
    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Intents without an action or without extras are ignored before any dispatch.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            val extras = intent.extras ?: return
            // An action that matches none of the six branches is silently ignored.
            when (action) {
                ACTION_PLAYBACK_STARTED_EVENT -> {
                    postOnDidStartPlaybackEvent(extras)
                }
                ACTION_PLAYBACK_PROGRESS_EVENT -> {
                    postOnPlayedEvent(extras)
                }
                ACTION_PLAYBACK_ENDED_EVENT -> {
                    postOnDidEndPlaybackEvent(extras)
                }
                ACTION_TRACK_PLAYBACK_STARTED_EVENT -> {
                    postOnDidStartTrackPlayback(extras)
                }
                ACTION_TRACK_PLAYBACK_PROGRESS_EVENT -> {
                    postOnTrackPlaybackDidProgress(extras)
                }
                ACTION_TRACK_PLAYBACK_ENDED_EVENT -> {
                    postOnDidEndTrackPlayback(extras)
                }
            }
        }
    }
    
    init {
        // One filter covers all six actions: it is built with the progress action, and the other
        // five are added to it.
        localBroadcastManager.registerReceiver(
            broadcastReceiver,
            IntentFilter(ACTION_PLAYBACK_PROGRESS_EVENT).apply {
                addAction(ACTION_PLAYBACK_STARTED_EVENT)
                addAction(ACTION_PLAYBACK_ENDED_EVENT)
                addAction(ACTION_TRACK_PLAYBACK_STARTED_EVENT)
                addAction(ACTION_TRACK_PLAYBACK_PROGRESS_EVENT)
                addAction(ACTION_TRACK_PLAYBACK_ENDED_EVENT)
            }
        )
    }
    
    private fun postOnDidStartPlaybackEvent(extras: Bundle) {
        // Album-level events ignore the track guid even if the intent carries one.
        postEvent(extras) { guid, _, startTime -> onDidStartPlayback(guid, startTime) }
    }
    
    private fun postOnPlayedEvent(extras: Bundle) {
        postEvent(extras) { guid, _, time -> onPlaybackDidProgress(guid, time) }
    }
    
    private fun postOnDidEndPlaybackEvent(extras: Bundle) {
        postEvent(extras) { guid, _, endTime -> onDidEndPlayback(guid, endTime) }
    }
    
    private fun postOnDidStartTrackPlayback(extras: Bundle) {
        // If the track guid is missing or Guid.newGuid rejects it, trackGuid is null and no
        // listener method is called.
        postEvent(extras) { _, trackGuid, startTime ->
            trackGuid?.let { onDidStartTrackPlayback(it, startTime) }
        }
    }
    
    private fun postOnTrackPlaybackDidProgress(extras: Bundle) {
        postEvent(extras) { _, trackGuid, time ->
            trackGuid?.let { onTrackPlaybackDidProgress(it, time) }
        }
    }
    
    private fun postOnDidEndTrackPlayback(extras: Bundle) {
        postEvent(extras) { _, trackGuid, endTime ->
            trackGuid?.let { onDidEndTrackPlayback(it, endTime) }
        }
    }
    
    /**
     * block takes the listener as its receiver, so the helper lambdas above can call listener
     * methods directly.
     */
    private fun postEvent(
        extras: Bundle,
        block: PlayerAnalyticsEventListener.(guid: Guid, trackGuid: Guid?, positionOrTime: Int) -> Unit
    ) {
        // A missing album guid, or one Guid.newGuid rejects, drops the whole event, including
        // track-level events that do not otherwise use it.
        val guid = extras.getString(KEY_GUID) ?: return
        val guidObject = Guid.newGuid(guid) ?: return
        val trackGuid = extras.getString(KEY_TRACK_GUID)
        val trackGuidObject = if (trackGuid != null) Guid.newGuid(trackGuid) else null
        // Bundle.getInt returns 0 when the key is absent, so an intent without KEY_POSITION
        // reaches the listener with time 0.
        val positionOrTime = extras.getInt(KEY_POSITION)
        // Parsing runs on the thread that delivered the broadcast; only the listener call runs on
        // mainThreadExecutor.
        mainThreadExecutor.execute {
            block(playerAnalyticsEventListener, guidObject, trackGuidObject, positionOrTime)
        }
    }
    
    companion object {
        /**
         * Every action and key below is this prefix plus a suffix, e.g. KEY_GUID is prefix
         * followed by ".guid"; changing the prefix changes the names on both ends together,
         * because the broadcaster uses these same constants.
         */
        private const val prefix: String = "fi.selbenix.audiobooks.PlayerAnalyticsEventReceiver"
        
        const val ACTION_PLAYBACK_PROGRESS_EVENT = "$prefix.playbackProgressEvent"
        const val ACTION_PLAYBACK_STARTED_EVENT = "$prefix.playbackStartedEvent"
        const val ACTION_PLAYBACK_ENDED_EVENT = "$prefix.playbackEndedEvent"
        const val ACTION_TRACK_PLAYBACK_STARTED_EVENT = "$prefix.trackPlaybackStartedEvent"
        const val ACTION_TRACK_PLAYBACK_PROGRESS_EVENT = "$prefix.trackPlaybackProgressEvent"
        const val ACTION_TRACK_PLAYBACK_ENDED_EVENT = "$prefix.trackPlaybackEndedEvent"
        const val KEY_GUID = "$prefix.guid"
        const val KEY_POSITION = "$prefix.position"
        const val KEY_TRACK_GUID = "$prefix.trackGuid"
    }
}
