/*
 * Asks the backend to refresh or discard a session, sending the refresh token in a request header
 * and running the call asynchronously. refresh turns the network outcome into a Result: a parsed
 * token response, RetryLater or LogOut. discard only logs the outcome. Both share one request
 * builder and differ only in the endpoint getter.
 */
package fi.hs.android.safe

import com.squareup.moshi.Moshi
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.enqueue
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.safe.model.SessionTokenResponse
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import okhttp3.OkHttpClient
import okhttp3.Request
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

class SessionTokenRefresher(
    moshi: Moshi,
    val urlUtils: UrlUtils,
    val httpClient: OkHttpClient
) {

    private val sessionTokenResponseAdapter =
        moshi.adapter(SessionTokenResponse::class.java)

    /**
     * The refresh token travels in the x-sndp-refresh header, and the address comes from UrlUtils
     * through the given getter.
     */
    private fun request(
        refreshToken: String,
        rawUrlGetter: (Endpoints) -> String
    ): Request = Request.Builder().finalUrl(urlUtils.getUrl(rawUrlGetter = rawUrlGetter))
        .header("x-sndp-refresh", refreshToken).build()

    /**
     * A failed request always maps to RetryLater, so only a server answer can lead to LogOut.
     */
    fun refresh(refreshToken: String, callback: (Result) -> Unit) {
        httpClient.newCall(request(refreshToken, Endpoints::refreshUrlGetter)).enqueue { result ->
            callback.invoke(
                when (result) {
                    is Network.Result.FailedRequest -> SessionTokenRefresher.Result.RetryLater
                    is Network.Result.Response.Failure -> result.response.let {
                        when (it.code) {
                            // For example, a 400 gives LogOut, while a 401 or a 500 gives
                            // RetryLater.
                            HTTP_BAD_REQUEST -> SessionTokenRefresher.Result.LogOut
                            else -> SessionTokenRefresher.Result.RetryLater
                        }
                    }
                    is Network.Result.Response.Success -> {
                        // A successful response with no body, or one whose body parses to null,
                        // gives LogOut.
                        result.response.body?.source()?.let {
                            sessionTokenResponseAdapter.fromJson(it)
                        }?.let {
                            SessionTokenRefresher.Result.Ok(it)
                        } ?: SessionTokenRefresher.Result.LogOut
                    }
                }
            )
        }
    }

    /**
     * The caller gets no result back. The outcome only goes to the debug log through
     * DiscardLogMessage, which builds its text only when called.
     */
    fun discard(refreshToken: String) {
        httpClient.newCall(request(refreshToken, Endpoints::discardUrlGetter)).enqueue { result ->
            logger.debug(DiscardLogMessage(result))
        }
    }

    /**
     * Ok carries the parsed response, while RetryLater and LogOut are singletons with no data.
     */
    sealed class Result {
        data class Ok(val response: SessionTokenResponse) : Result()
        object RetryLater : Result()
        object LogOut : Result()
    }

}
