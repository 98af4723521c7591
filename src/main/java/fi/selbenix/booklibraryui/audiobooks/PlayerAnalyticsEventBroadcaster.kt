/*
 * Turns playback milestones into in-process broadcast intents that PlayerAnalyticsEventReceiver
 * turns back into listener calls. Every intent carries the album guid given at construction and an
 * integer time, plus a track guid for track events. Album-level methods send no track guid, while
 * track-level methods drop the event with a warning when the track guid is null. All six methods
 * go through one private helper that uses the receiver's action and key constants, so the action
 * and key names match on both ends.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fi.selbenix.common.Log

class PlayerAnalyticsEventBroadcaster(
    context: Context,
    private val guidString: String
) {
    /**
     * LocalBroadcastManager delivers intents only to receivers registered in this app process.
     */
    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    fun sendPlaybackStarted(startTime: Int) {
        Log.debug { "Start time: $startTime" }
        sendBroadcast(startTime, null, PlayerAnalyticsEventReceiver.ACTION_PLAYBACK_STARTED_EVENT)
    }

    fun sendPlaybackProgress(position: Int) {
        Log.verbose { "Position: $position" }
        sendBroadcast(position, null, PlayerAnalyticsEventReceiver.ACTION_PLAYBACK_PROGRESS_EVENT)
    }

    fun sendPlaybackEnded(endTime: Int) {
        Log.debug { "End time: $endTime" }
        sendBroadcast(endTime, null, PlayerAnalyticsEventReceiver.ACTION_PLAYBACK_ENDED_EVENT)
    }

    fun sendTrackPlaybackStarted(trackGuid: String?, startTime: Int) {
        // Returning here means no track-level intent is ever sent without a track guid; the
        // warning logs the album guid for context.
        if (trackGuid == null) {
            Log.warn { "No track GUID for album: $guidString" }
            return
        }
        Log.debug { "Start time: $startTime" }
        sendBroadcast(startTime, trackGuid, PlayerAnalyticsEventReceiver.ACTION_TRACK_PLAYBACK_STARTED_EVENT)
    }

    fun sendTrackPlaybackProgress(trackGuid: String?, position: Int) {
        if (trackGuid == null) {
            Log.warn { "No track GUID for album: $guidString" }
            return
        }
        Log.verbose { "Position: $position" }
        sendBroadcast(position, trackGuid, PlayerAnalyticsEventReceiver.ACTION_TRACK_PLAYBACK_PROGRESS_EVENT)
    }

    fun sendTrackPlaybackEnded(trackGuid: String?, endTime: Int) {
        if (trackGuid == null) {
            Log.warn { "No track GUID for album: $guidString" }
            return
        }
        Log.debug { "End time: $endTime" }
        sendBroadcast(endTime, trackGuid, PlayerAnalyticsEventReceiver.ACTION_TRACK_PLAYBACK_ENDED_EVENT)
    }

    /**
     * Start, progress and end times all go under the same KEY_POSITION extra, and the action alone
     * tells the receiver which one it is.
     */
    private fun sendBroadcast(time: Int, trackGuid: String?, action: String) {
        val intent = Intent(action)
            .apply {
                putExtra(PlayerAnalyticsEventReceiver.KEY_GUID, guidString)
                // Album-level events omit KEY_TRACK_GUID entirely, so on the receiving side
                // getString for that key returns null.
                if (trackGuid != null)
                    putExtra(PlayerAnalyticsEventReceiver.KEY_TRACK_GUID, trackGuid)
                putExtra(PlayerAnalyticsEventReceiver.KEY_POSITION, time)
            }
        // LocalBroadcastManager.sendBroadcast queues the intent and returns without waiting for
        // receivers to run.
        localBroadcastManager.sendBroadcast(intent)
    }
}
