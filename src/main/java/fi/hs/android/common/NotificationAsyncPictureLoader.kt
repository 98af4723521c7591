package fi.hs.android.common

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import kotlin.concurrent.thread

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


/**
 * Pictures for notifications, loaded with Glide on the calling (background) thread.
 */
object NotificationAsyncPictureLoader {

    /**
     * Blocks until the picture at [url] is loaded as a [size] x [size] bitmap (by default the
     * size of a notification's large icon); throws when it cannot be loaded.
     */
    @JvmStatic
    @WorkerThread
    fun getNotificationBitmap(
        context: Context,
        url: String?,
        size: Int = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
    ): Bitmap =
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .submit(size, size)
            .get()
}
