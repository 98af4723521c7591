package com.zallavex.spns.client.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

internal object SPNSImageUtil {

    /**
     * Downloads the image of a notification's big picture; null when it can't be had.
     */
    fun getBigPictureBitmapFromUrl(context: Context, url: String): Bitmap? = try {
        SPNSIOUtil.getInputStream(url).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        SPNSLog.w("Failed to download the notification image %s", url, e)
        null
    } catch (e: RuntimeException) {
        SPNSLog.w("Failed to download the notification image %s", url, e)
        null
    }
}
