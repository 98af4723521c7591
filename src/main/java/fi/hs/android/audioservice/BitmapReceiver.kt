/*
 * Takes a loaded bitmap from any caller and applies it through runInUi using BitmapApply.
 */
package fi.hs.android.audioservice

import android.graphics.Bitmap
import com.fenravo.android.runInUi

class BitmapReceiver(
    private val service: AudioService,
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        runInUi(BitmapApply(service, bitmap))
    }
}
