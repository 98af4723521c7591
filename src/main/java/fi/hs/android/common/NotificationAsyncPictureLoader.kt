package fi.hs.android.common

import androidx.core.app.NotificationCompat
import kotlin.concurrent.thread
import mu.KotlinLogging

/**
 * Returns the builder at once; the download runs on a new thread, and the callback is invoked on
 * that thread after the icon is set or the download fails.
 */
fun NotificationCompat.Builder.updateLargeIconThread(
    imgUrl: String, callback: ((NotificationCompat.Builder) -> Unit)? = null
): NotificationCompat.Builder {
    thread {
        val builder = updateLargeIcon(imgUrl)
        callback?.invoke(builder)
    }
    return this
}

/**
 * Blocks while downloading. If no bitmap comes back or an exception is thrown, the current large
 * icon stays.
 */
fun NotificationCompat.Builder.updateLargeIcon(
    imgUrl: String
): NotificationCompat.Builder {
    logger.debug {
        "Downloading picture $imgUrl"
    }
    try {
        val iconBitmap = NotificationAsyncPictureLoader.getNotificationBitmap(mContext, imgUrl)
        iconBitmap?.let { setLargeIcon(it) }
    } catch (ex: Exception) {
        logger.warn(ex) { "Failed to update large icon" }
    }
    return this
}

private val logger = KotlinLogging.logger {}
