/*
 * Leaves the foreground and removes the notification, cancels it as well, and then finishes the
 * completed task.
 */
package fi.hs.android.audioservice

class PlaylistCompletedAction(
    private val service: AudioService,
    private val task: AudioService.PlaylistCompletedTask,
) : () -> Unit {

    override fun invoke() {
        service.stopForeground(true)
        service.notificationCancel()
        task.finish()
    }
}
