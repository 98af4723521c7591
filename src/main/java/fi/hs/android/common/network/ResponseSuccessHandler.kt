/*
 * Adapts a 2xx response into a Response.Success result tied to the request given at construction.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.network.Network
import okhttp3.Request
import okhttp3.Response

class ResponseSuccessHandler(
    val callback: (Network.Result) -> Unit,
    val request: Request
) : (Response) -> Unit {
    override fun invoke(resp: Response) =
        callback(Network.Result.Response.Success(resp, request))
}
