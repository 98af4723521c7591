/*
 * Starts the foreground notification for podcast playback with id 1. It then sends a podcast
 * analytics event carrying the task's URL and finishes the task.
 */
package fi.hs.android.audioservice

class PodcastPlayAction(
    private val service: AudioService,
    private val task: AudioService.PlayPodcastTask,
) : () -> Unit {

    override fun invoke() {
        service.startForeground(
            1,
            service.notificationHelper.createNotification()
        )
        service.analytics.sendEvent("audio", "podcast", task.url)
        task.finish()
    }
}
