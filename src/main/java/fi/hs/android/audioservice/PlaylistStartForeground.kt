/*
 * Moves the service to the foreground with notification id 1 and sends a play-list event. The
 * event is labeled with the content name, or "Single article" when there is none.
 */
package fi.hs.android.audioservice

class PlaylistStartForeground(
    private val service: AudioService,
) : () -> Unit {

    override fun invoke() {
        service.startForeground(
            1,
            service.notificationHelper.createNotification()
        )
        service.analytics.sendEvent(
            "audio",
            "play-list",
            service.statusService.content?.name ?: "Single article"
        )
    }
}
