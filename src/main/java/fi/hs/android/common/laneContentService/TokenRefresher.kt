/*
 * Supplies a token, caching it in preferences with its expiry and fetching a new one from the
 * backend when no valid token is cached. Callers that arrive while a fetch runs are queued, and
 * all of them are answered together on the UI thread once the response is handled. Logout clears
 * the cache, and a failed fetch also clears it.
 */
package fi.hs.android.common.laneContentService

import android.content.Context
import com.fenravo.android.runInUi
import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.milliseconds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.async
import fi.hs.android.common.api.network.finalUrl
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import okhttp3.Request

class TokenRefresher(
    moshi: Moshi,
    private val network: Network,
    safe: Safe,
    private val urlUtils: UrlUtils,
    context: Context,
) {
    private val responseAdapter: JsonAdapter<RichieTokenResponse> =
        moshi.adapter(RichieTokenResponse::class.java)

    private val tokenRefresherFactory = ObservablePreferenceFactory.create(context, "TokenRefresher")
    private val richieToken = tokenRefresherFactory.stringOptPreference("token")
    private val richieTokenExpires = tokenRefresherFactory.timestampOptPreference("expires")
    /**
     * Joins the two stored preferences into one response value, so setting it writes both and
     * setting null clears both.
     */
    private val richieTokenAndExpires =
        richieToken.twoWayJoin(richieTokenExpires, { token, expires ->
            if (token != null && expires != null) {
                // The response type only takes a duration, so the stored expiry is turned back
                // into seconds measured against the current time.
                RichieTokenResponse(token, expires.sinceMs(Timestamp.AbsoluteTime.now()).milliseconds.toSeconds)
            } else {
                null
            }
        }) {
            it?.richieToken to it?.expires
        }

    // Store the token response, but wipe it if user logs out
    private var token: RichieTokenResponse? by richieTokenAndExpires
    /**
     * Logging out wipes the cached token, so the next request fetches a fresh one.
     */
    private val logoutSubscription = safe.isLoggedInObservable.onChange { loggedIn ->
        if (!loggedIn) token = null
    }

    // If there are requests happening, the following list is not null
    // It queues the callbacks while a token request is in progress
    private var calls: List<(String?) -> Unit>? = null

    /**
     * Attempts to retrieve the token from cache
     * If a valid token is not present in the cache
     * a backend request is triggered
     */
    fun token(callback: (String?) -> Unit) {
        synchronized(this) {
            // A fetch is already running, so this callback only waits for its result.
            if (calls != null) {
                calls = calls?.plus(callback)
            } else {
                // A cached token counts only while its expiry is not in the past.
                val safeToken = token?.takeIf { !it.expires.inPast }?.richieToken
                if (safeToken != null) callback(safeToken) else {
                    // Setting calls before the request starts marks a fetch as running for later
                    // callers.
                    calls = listOf(callback)
                    async(
                        Request.Builder().finalUrl(urlUtils.getUrl { it.safe.richie }).build(),
                        network,
                        ::responseHandler
                    )
                }
            }
        }
    }

    private fun responseHandler(result: Network.Result) = synchronized(this) {
        val response = when (result) {
            is Network.Result.FailedRequest,
            is Network.Result.Response.Failure -> null

            is Network.Result.Response.Success ->
                try {
                    result.response.body?.source()?.let(responseAdapter::fromJson)
                } catch (e: Exception) {
                    null
                }
        }

        // A failed fetch stores null, which clears the cache so the next call retries.
        token = response

        calls?.apply {
            runInUi {
                // On failure every waiting callback receives null.
                forEach { it(response?.richieToken) }
            }
        }
        // Reset so that the next call can start a new fetch.
        calls = null
    }
}
