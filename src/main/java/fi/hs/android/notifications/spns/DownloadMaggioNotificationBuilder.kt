/*
 * Handles Maggio-tagged pushes by starting a content download through LaneContentService and
 * reporting to analytics. It shows nothing: buildNotification returns null on every path,
 * including when the download fails to start.
 */
package fi.hs.android.notifications.spns

import android.app.Notification
import android.content.Context

import com.zallavex.spns.client.android.NoPushNotificationBuilder
import com.zallavex.spns.client.android.SPNSMessage

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.laneContentService.LaneContentService

import java.util.Date

class DownloadMaggioNotificationBuilder(
        val laneContentService: LaneContentService,
        val analytics: Analytics): NoPushNotificationBuilder() {

    override fun buildNotification(context: Context, message: SPNSMessage): Notification? {
        val extraData = message.extraData
        val maggioId = extraData["maggioId"]
        logger.debug { "${message.alertMessage} MaggioID:$maggioId" }
        // Both analytics events are sent before maggioId is checked, so a push without maggioId
        // still records "[NULL]" as its label.
        analytics.sendEvent("auto-download", "message-received", maggioId ?: "[NULL]")
        analytics.sendEvent("auto-download", "message-received-time", DATE_FORMAT.format(Date()))

        // Without maggioId no download is attempted.
        maggioId?.let {
            logger.debug { "Auto-download starting" }
            try {
                // postponed is false only when downloadImmediately is exactly "true". Any
                // other value, or none, gives true.
                laneContentService.startPushDownload(context, maggioId, postponed = !("true" == extraData["downloadImmediately"]))
                logger.debug { "Auto-download started" }
            } catch (e: Exception) {
                analytics.sendEvent("auto-download", "fail","could not start")
                logger.error(e) { "Auto-download failed" }
            }
        }
        return null
    }

    companion object
}
