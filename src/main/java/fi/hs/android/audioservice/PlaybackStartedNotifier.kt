/*
 * Fires the task's optional playback-started callbacks and then finishes the task. These are a
 * pending intent and a local broadcast of the given action, and each is skipped when null.
 */
package fi.hs.android.audioservice

import android.content.Intent

class PlaybackStartedNotifier(
    private val task: AudioService.AbstractPlayTask<*>,
    private val service: AudioService,
) : () -> Unit {

    override fun invoke() {
        task.onPlaybackStartedPendingIntent?.send()
        task.onPlaybackStartedBroadcastAction?.let { action ->
            service.localBroadcastManager.sendBroadcast(Intent(action))
        }
        task.finish()
    }
}
