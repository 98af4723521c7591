/*
 * Puts the service in the foreground with a freshly built notification, then finishes the play
 * task.
 */
package fi.hs.android.audioservice

class PlayAction(
    private val service: AudioService,
    private val task: AudioService.PlayTask,
) : () -> Unit {

    override fun invoke() {
        // Notification id 1 is also used by PlaylistStartForeground and PodcastPlayAction, so each
        // of them replaces the same notification.
        service.startForeground(
            1,
            service.notificationHelper.createNotification()
        )
        task.finish()
    }
}
