/*
 * Adapts an error-status response into a Response.Failure result tied to the request given at
 * construction.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.network.Network
import okhttp3.Request
import okhttp3.Response

class ResponseFailureHandler(
    val callback: (Network.Result) -> Unit,
    val request: Request
) : (Response) -> Unit {
    override fun invoke(resp: Response) =
        callback(Network.Result.Response.Failure(resp, request))
}
