/*
 * Handles the database result of a play task. A success becomes a playlist that is set and
 * started, and a failure sets the error status.
 */
package fi.hs.android.audioservice

import com.fenravo.android.runInUi
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.db.DbResult

class PlayTaskResultHandler<T>(
    private val task: AudioService.AbstractPlayTask<T>,
    private val service: AudioService,
) : (DbResult<T>) -> Unit {

    override fun invoke(result: DbResult<T>) {
        when (result) {
            is DbResult.Success -> {
                // When the playlist is empty, the status is reset to COMPLETED with the task's TTS
                // content.
                task.getPlaylist(result.value).takeIf { playlist -> playlist.isNotEmpty() }?.let { playlist ->
                    service.statusService.setPlaylist(playlist)

                    // With an article id, playback starts at that article. Without one, playFirst
                    // starts from the top of the playlist.
                    val completed = task.articleId?.let { articleId ->
                        service.play(articleId)
                        true
                    } ?: false

                    if (!completed) {
                        service.playFirst()
                    }
                    runInUi(PlaylistStartForeground(service))
                } ?: service.resetStatus(
                    Status.COMPLETED,
                    task.ttsContent,
                )
            }

            is DbResult.Failure -> {
                // A failure also reports a "fail" play-list analytics event.
                service.statusService.setStatus(Status.ERROR)
                service.analytics.sendEvent("audio", "play-list", "fail")
            }
        }

        // This runs after success, an empty playlist and failure alike, so the task's callbacks
        // fire and the task finishes in every case.
        runInUi(PlaybackStartedNotifier(task, service))
    }
}
