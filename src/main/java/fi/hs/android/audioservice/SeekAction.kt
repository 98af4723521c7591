/*
 * Moves the player to the task's requested position, then marks the seek task finished.
 */
package fi.hs.android.audioservice

class SeekAction(
    private val service: AudioService,
    private val task: AudioService.SeekTask,
) : () -> Unit {
    override fun invoke() {
        service.player.seek(task.position)
        task.finish()
    }
}
