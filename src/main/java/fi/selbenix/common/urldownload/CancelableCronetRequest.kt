/*
 * Lets a Cronet request be canceled through Cancelable and remembers that cancel was called.
 */
package fi.selbenix.common.urldownload

import fi.selbenix.common.interfaces.Cancelable
import org.chromium.net.UrlRequest

internal class CancelableCronetRequest(private val request: UrlRequest) : Cancelable {
    override var isCanceled: Boolean = false
        private set

    override fun cancel() {
        isCanceled = true
        request.cancel()
    }
}
