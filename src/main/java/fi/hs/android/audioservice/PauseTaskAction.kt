/*
 * Leaves foreground mode but keeps the notification showing, then marks the pause task finished.
 */
package fi.hs.android.audioservice

class PauseTaskAction(
    private val service: AudioService,
    private val task: AudioService.PauseTask,
) : () -> Unit {
    override fun invoke() {
        service.stopForeground(false)
        task.finish()
    }

}
