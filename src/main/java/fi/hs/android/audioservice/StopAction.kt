/*
 * Releases the player, then marks the stop task finished.
 */
package fi.hs.android.audioservice

class StopAction(
    private val service: AudioService,
    private val task: AudioService.StopTask,
) : () -> Unit {

    override fun invoke() {
        service.player.release()
        task.finish()
    }
}
