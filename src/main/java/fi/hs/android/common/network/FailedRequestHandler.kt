/*
 * Adapts an I/O failure into a FailedRequest result for the callback, using the request given at
 * construction rather than the one passed in.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.network.Network
import java.io.IOException
import okhttp3.Request

class FailedRequestHandler(
    val callback: (Network.Result) -> Unit,
    val request: Request
) : (Request, IOException) -> Unit {
    override fun invoke(req: Request, e: IOException) =
        callback(Network.Result.FailedRequest(request, e))
}
