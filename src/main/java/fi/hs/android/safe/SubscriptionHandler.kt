/*
 * Sends an in-app purchase token to backend endpoints that either attach a subscription or
 * finalize a purchase, and reports the decoded reply through a callback. Both public methods build
 * the same JSON body from the token and the lowercased brand id. Each then picks an endpoint from
 * Endpoints.safe by a boolean flag, adds optional token headers and POSTs asynchronously with
 * OkHttp. Every network outcome is mapped onto the sealed Result: transport errors and non-success
 * responses become Fail, and a success becomes Success only if its body decodes to a non-null
 * object.
 */
package fi.hs.android.safe

import com.squareup.moshi.Moshi
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.enqueue
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.safe.model.AttachSubscriptionResponse
import fi.hs.android.safe.model.FinalizedSubscriptionResponse
import fi.hs.android.safe.model.InAppPurchaseRequestBody
import fi.hs.android.safe.model.InAppSubscriptionResponse
import mu.KotlinLogging
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

private val logger = KotlinLogging.logger {}

class SubscriptionHandler(
    private val brandId: String,
    private val moshi: Moshi,
    private val urlUtils: UrlUtils,
    private val httpClient: OkHttpClient
) {

    /**
     * Outcome passed to callers; both attach and finalize replies are handed back as
     * InAppSubscriptionResponse.
     */
    sealed class Result {
        data class Success(val response: InAppSubscriptionResponse) : Result()
        /**
         * errorMessage is the exception or response message, which may be null, or the default
         * when a successful body does not decode.
         */
        data class Fail(val errorMessage: String? = "") : Result()
    }

    /**
     * Response adapters are built once per handler and reused; the request adapter in buildBody is
     * looked up on each call.
     */
    private val finalizeSubscriptionResponseAdapter = moshi.adapter(FinalizedSubscriptionResponse::class.java)
    private val attachSubscriptionResponseAdapter = moshi.adapter(AttachSubscriptionResponse::class.java)

    private fun buildBody(purchaseToken: String): RequestBody {
        // Locale.UK keeps the lowercased brand id the same whatever the device locale is, for
        // example with Turkish dotless-i rules.
        val body = moshi.adapter(InAppPurchaseRequestBody::class.java).toJson(InAppPurchaseRequestBody(purchaseToken, brandId.lowercase(Locale.UK)))
        return body.toRequestBody("application/json".toMediaType())
    }

    /**
     * rawUrlGetter selects the endpoint from Endpoints, and urlUtils turns it into the final URL.
     */
    private fun request(refreshToken: String?, sessionToken: String?, requestBody: RequestBody, rawUrlGetter: (Endpoints) -> String): Request {
        val builder = Request.Builder().finalUrl(urlUtils.getUrl(rawUrlGetter = rawUrlGetter))

        // Each token header is added only when its token is non-null, so with both null the POST
        // carries no auth headers.
        if (refreshToken != null)
            builder.header("x-sndp-refresh", refreshToken)
        if (sessionToken != null)
            builder.header("SNDP-Authorization", sessionToken)

        builder.post(requestBody)

        return builder.build()
    }

    /**
     * toFenravoUser only chooses the endpoint; the tokens are sent as given either way.
     */
    fun attachSubscription(refreshToken: String?, sessionToken: String?, toFenravoUser: Boolean, purchaseToken: String, callback: (Result) -> Unit) {
        val requestBody = buildBody(purchaseToken)
        // toFenravoUser picks the Fenravo-user endpoint over the anonymous one; both take the same
        // body.
        val request = request(refreshToken, sessionToken, requestBody) {
            return@request if (toFenravoUser) {
                it.safe.attachInAppSubscriptionToFenravo
            } else {
                it.safe.attachInAppSubscriptionToAnonymous
            }
        }

        // callback is invoked once, with the mapped result, when enqueue reports the call's
        // outcome.
        httpClient.newCall(request).enqueue { result: Network.Result ->
            val mappedResult = when (result) {
                is Network.Result.FailedRequest -> {
                    Result.Fail(result.e.message)
                }
                is Network.Result.Response.Failure -> {
                    Result.Fail(result.response.message)
                }
                is Network.Result.Response.Success -> {
                    // The body is null when the response has no body or when the JSON decodes to
                    // null; both cases end in Fail().
                    val body = result.response.body?.source()?.let { attachSubscriptionResponseAdapter.fromJson(it) }
                    if (body != null) {
                        val responseBody = Result.Success(body)
                        logger.info { "IAP Subscription attached" }
                        responseBody
                    } else {
                        Result.Fail()
                    }
                }
            }

            callback(mappedResult)
        }
    }

    /**
     * The parameter order differs from attachSubscription: the flag and purchase token come before
     * the tokens.
     */
    fun finalizeSubscriptionPurchase(loggedIn: Boolean, purchaseToken: String, refreshToken: String?, sessionToken: String?, callback: (Result) -> Unit) {
        val body = buildBody(purchaseToken)
        // loggedIn chooses between the Fenravo and anonymous finalize endpoints.
        val request = request(refreshToken, sessionToken, body) {
            return@request if (loggedIn) {
                it.safe.finalizeInAppSubscriptionPurchaseToFenravo
            } else {
                it.safe.finalizeInAppSubscriptionPurchaseToAnonymous
            }
        }

        httpClient.newCall(request).enqueue { result: Network.Result ->
            val mappedResult = when (result) {
                is Network.Result.FailedRequest -> {
                    Result.Fail(result.e.message)
                }
                is Network.Result.Response.Failure -> {
                    Result.Fail(result.response.message)
                }
                is Network.Result.Response.Success -> {
                    // This branch mirrors attachSubscription, but it decodes with the finalize
                    // adapter and logs a different message.
                    val responseBody = result.response.body?.source()?.let { finalizeSubscriptionResponseAdapter.fromJson(it) }
                    val callbackResponse = if (responseBody != null) {
                        val body = Result.Success(responseBody)
                        logger.info { "IAP Subscription finalized" }
                        body
                    } else {
                        Result.Fail()
                    }
                    callbackResponse
                }
            }

            callback(mappedResult)
        }
    }
}
