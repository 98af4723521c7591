@file:JvmName("NetworkKt")

package fi.hs.android.common.api.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response

val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** Requests [request] through [network]; [callback] gets the result. */
fun async(request: Request, network: Network, callback: (Network.Result) -> Unit): Network =
    network.async(request, callback)

@JvmName("asyncRequest")
fun Request.async(network: Network, callback: (Network.Result) -> Unit): Network =
    network.async(this, callback)

/** Requests and ignores the result. */
fun Request.send(network: Network): Network = network.async(this) {}

/**
 * Enqueues the call; [callback] gets a 2xx response as Success, any other response as Failure and
 * an I/O error as FailedRequest.
 */
fun Call.enqueue(callback: (Network.Result) -> Unit) {
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback(Network.Result.FailedRequest(call.request(), e))
        }

        override fun onResponse(call: Call, response: Response) {
            callback(
                if (response.isSuccessful) Network.Result.Response.Success(response, call.request())
                else Network.Result.Response.Failure(response, call.request())
            )
        }
    })
}
