/*
 * Stores a possibly null bitmap in the notification data, then reposts the notification so the
 * change shows.
 */
package fi.hs.android.audioservice

import android.graphics.Bitmap

class BitmapApply(
    private val service: AudioService,
    private val bitmap: Bitmap?,
) : () -> Unit {

    override fun invoke() {
        service.notificationHelper.data.bitmap = bitmap
        service.notificationNotify()
    }
}
