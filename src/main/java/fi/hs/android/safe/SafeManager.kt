/*
 * Keeps the signed-in user's tokens. The refresh token and login channel are persisted in
 * preferences, and the short-lived session token sits in the shared internalSafe observable next
 * to a local expiry time. token() answers from the cached session token while it is fresh.
 * Otherwise it goes through refreshToken(), which queues callers behind a running refresh and
 * passes the outcome to tokenRefreshResultHandler. Login stores a refresh token and forces a
 * refresh. Subscription calls feed their returned tokens into the same handler, and logout clears
 * the tokens, cookies, channel and the Google and Facebook sign-ins.
 */
package fi.hs.android.safe

import android.content.Context

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.fenravo.android.isNotNull
import com.fenravo.android.pass
import com.fenravo.android.cookie.cookieManager
import com.fenravo.android.cookie.removeAllCookies
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.seconds
import com.squareup.moshi.Moshi

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.LoginChannel
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.safe.model.SessionTokenEmbeddedResponse
import fi.hs.android.safe.model.SessionTokenResponse

import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

import mu.KotlinLogging

import okhttp3.OkHttpClient

/**
 * Subtracted from the token's lifetime so it is refreshed before it really expires: a 3600 s token
 * counts as expired after 3590 s.
 */
private val REFRESH_MARGIN = 10.seconds

private val logger = KotlinLogging.logger {}

internal fun createSafeManager(
    analytics: Analytics,
    internalSafe: InternalSafe,
    moshi: Moshi,
    urlUtils: UrlUtils,
    userAgentInterceptor: UserAgentInterceptor,
    saIdCache: SaIdCache,
    context: Context
): SafeManager = object : SafeManager {

    private val observablePreferences = ObservablePreferenceFactory.create(context, "SAFE_MANAGER")

    // One client, built on first use, carries the user agent interceptor and is shared by the
    // token refresher and the subscription handler.
    private val httpClient by lazy {
        OkHttpClient
            .Builder()
            .addNetworkInterceptor(userAgentInterceptor)
            .build()
    }

    // Besides making refresh calls, this object is the lock that guards refreshCall. JVM monitors
    // are reentrant, so the result handler can call refreshToken() while already holding it.
    private val tokenRefresher by lazy {
        SessionTokenRefresher(moshi, urlUtils, httpClient)
    }

    private val subscriptionHandler by lazy {
        SubscriptionHandler(context.getString(R.string.brand_short_identifier), moshi, urlUtils, httpClient)
    }

    private val sessionTokenObservable = internalSafe.sessionTokenObservable

    // Delegated to the observable from internalSafe, so a write here is seen by that observable's
    // observers.
    private var sessionToken by sessionTokenObservable

    // Starts at the current moment, so the first token() call does not find it in the future and
    // refreshes.
    private var sessionTokenExpires = Timestamp.RelativeTime.now()

    private var refreshToken by observablePreferences.stringOptPreference("refreshToken")

    // Stored as the enum name and read back with valueOf. The default is UNKNOWN, for which no
    // login analytics are sent.
    private var loginChannel by observablePreferences.stringPreference("loginChannel") { LoginChannel.UNKNOWN.name }
        .twoWayMap({ LoginChannel.valueOf(it) }, { it.name })

    // Callbacks waiting for the running refresh, or null when none are queued. It is read and
    // written only under the tokenRefresher lock.
    private var refreshCall: List<(String?) -> Unit>? = null


    // Applies a refresh outcome to the stored tokens, then answers the queued callbacks.
    private val tokenRefreshResultHandler: (SessionTokenRefresher.Result) -> Unit = { result ->
        when (result) {
            is SessionTokenRefresher.Result.RetryLater -> {
                // The current tokens are kept, and the waiters below are answered with null.
                pass
            }

            is SessionTokenRefresher.Result.LogOut -> {
                logout()
            }

            is SessionTokenRefresher.Result.Ok -> {
                val (newRefreshToken, newSessionToken) = result.response
                // Both tokens are empty when, for example, a subscription response carried none,
                // since toSessionTokenRefresherResult maps null to empty. The stored refresh token
                // is then used for a new refresh.
                if (newRefreshToken.isEmpty() && newSessionToken.isEmpty()) {
                    synchronized(tokenRefresher) {
                        // Waiters move onto the new refresh, so they are answered with its result.
                        val waiting = refreshCall
                        refreshCall = null
                        if (waiting == null) refreshToken() else waiting.forEach { refreshToken(it) }
                    }
                } else {
                    refreshToken = newRefreshToken
                    val token = internalSafe.createSessionToken(newSessionToken)
                    sessionToken = token
                    // Example: an expiresIn of 300 s gives now + 290 s. If createSessionToken
                    // returns null, the expiry becomes now minus 10 s, so the next token() call
                    // refreshes again.
                    sessionTokenExpires = Timestamp.RelativeTime.now() + (token?.payload?.expiresIn ?: 0.seconds) - REFRESH_MARGIN
                }
            }
        }

        synchronized(tokenRefresher) {
            // Waiters get the raw session token from the response, or null for RetryLater and
            // LogOut. The queue is then cleared under the same lock. A response with no tokens
            // leaves the waiters queued on the follow-up refresh.
            val sessionT = (result as? SessionTokenRefresher.Result.Ok)?.response?.sessionToken
            val retried = (result as? SessionTokenRefresher.Result.Ok)?.response
                ?.let { it.refreshToken.isEmpty() && it.sessionToken.isEmpty() } == true
            if (!retried) {
                refreshCall?.forEach { it(sessionT) }
                refreshCall = null
            }
        }
    }

    // If waiters are already queued, the callback just joins them. Otherwise a stored refresh
    // token starts a refresh, and with none the callback gets null at once. A null callback starts
    // a refresh without queueing anything, so refreshCall stays null while it runs.
    override fun refreshToken(callback: ((String?) -> Unit)?) {
        synchronized(tokenRefresher) {
            when {
                refreshCall != null -> if (callback != null) refreshCall = refreshCall!! + callback
                else -> {
                    val token = refreshToken
                    if (token != null) {
                        if (callback != null) refreshCall = listOf(callback)
                        tokenRefresher.refresh(token, tokenRefreshResultHandler)
                    } else {
                        callback?.invoke(null)
                    }
                }
            }
        }
    }

    // Links a store purchase to the account using the stored refresh token and a current session
    // token, which is null if none could be obtained. The result goes through
    // handleInAppSubscriptionResult.
    override fun attachInAppSubscriptionToUser(purchaseToken: String, callback: (Boolean, String?) -> Unit) {
        token { token ->
            subscriptionHandler.attachSubscription(refreshToken, token, internalSafe.isLoggedIn, purchaseToken) { result ->
                logger.debug { "Subscription attachment result: $result" }
                handleInAppSubscriptionResult(result, callback)
            }
        }
    }

    // Same flow as attachInAppSubscriptionToUser, but using the handler's finalize call.
    override fun finalizeInAppSubscriptionPurchase(purchaseToken: String, callback: (Boolean, String?) -> Unit) {
        token { authToken ->
            subscriptionHandler.finalizeSubscriptionPurchase(
                internalSafe.isLoggedIn, purchaseToken, refreshToken, authToken
            ) { result ->
                logger.debug { "Subscription finalize result: $result" }
                handleInAppSubscriptionResult(result, callback)
            }
        }
    }

    override fun inAppPurchaseFlowFinished() {
        // Signals that the purchase flow has finished through the shared internalSafe observable.
        internalSafe.iapPurchaseCompletedObservable.value = true
    }

    private fun handleInAppSubscriptionResult(
        result: SubscriptionHandler.Result,
        callback: (Boolean, String?) -> Unit
    ) {
        when (result) {
            is SubscriptionHandler.Result.Success -> {
                // The success payload is cast to SessionTokenEmbeddedResponse, and its tokens go
                // through the normal refresh handler. A payload without tokens therefore starts a
                // refresh with the stored refresh token, and the callback reports success without
                // waiting for that refresh.
                val response = (result.response as SessionTokenEmbeddedResponse).toSessionTokenRefresherResult()
                tokenRefreshResultHandler(response)
                callback(true, null)
            }

            is SubscriptionHandler.Result.Fail -> {
                callback(false, result.errorMessage)
            }
        }
    }

    override fun token(forceRefresh: Boolean, callback: (String?) -> Unit) {
        synchronized(tokenRefresher) {
            when {
                // The callback runs inside the lock. A fresh cached token is passed as its JWT,
                // which is null if no token is stored; an expired token or a forced call goes
                // through refreshToken().
                sessionTokenExpires.inFuture && !forceRefresh -> callback(sessionToken?.jwtToken)
                else -> refreshToken(callback)
            }
        }
    }

    override fun login(refreshToken: String, channel: LoginChannel, iapPurchaseToken: String?, callback: (Boolean) -> Unit) {
        saIdCache.clear()

        // The new refresh token is stored first so that the forced refresh below uses it.
        this.refreshToken = refreshToken
        token(forceRefresh = true) {
            logger.debug { "Login done via $channel" }
            // Success means a non-null token. The analytics event is sent with the given channel,
            // and only afterwards is the channel stored.
            val completeCallback = {
                val isLoggedIn = it.isNotNull
                callback(isLoggedIn)
                sendLoginAnalyticsEvent(analytics, if (it == null) "login failed" else "logged in", channel)
                loginChannel = channel
            }
            // A purchase is linked only when login succeeded and the user is anonymous or not a
            // premium subscriber. In that case the login callback waits until linking finishes.
            if (it != null && iapPurchaseToken != null && (internalSafe.isAnonymousUser() || !internalSafe.isPremiumSubscriber)) {
                attachInAppSubscriptionToUser(iapPurchaseToken) { success, errorMessage ->
                    analytics.sendEvent(
                        "subscription",
                        if (success) "link existing subscriptions to fenravo account successful" else "link existing subscriptions to fenravo account failed",
                        errorMessage.takeUnless { success || it == null }
                    )
                    completeCallback()
                }
            } else {
                completeCallback()
            }
        }
    }

    // Runs under this object's monitor, not the tokenRefresher lock. The refresh token is
    // discarded through the refresher before it is cleared. The expiry is reset to now, so the
    // next token() call refreshes and, with no refresh token, gets null. The event uses the old
    // channel before it is reset to UNKNOWN.
    override fun logout() = synchronized(this) {
        saIdCache.setSaId(internalSafe.fenravoAdId)

        refreshToken?.let { tokenRefresher.discard(it) }
        refreshToken = null

        removeAllCookies(cookieManager)

        sessionToken = null
        sessionTokenExpires = Timestamp.RelativeTime.now()

        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        ).signOut()

        LoginManager.getInstance().logOut()

        sendLoginAnalyticsEvent(analytics, "logout", loginChannel)
        loginChannel = LoginChannel.UNKNOWN
    }
}

/**
 * Missing tokens become empty strings, which tokenRefreshResultHandler treats as a signal to
 * refresh with the stored refresh token.
 */
private fun SessionTokenEmbeddedResponse.toSessionTokenRefresherResult(): SessionTokenRefresher.Result = SessionTokenRefresher.Result.Ok(
    SessionTokenResponse(
        refreshToken = refreshToken.orEmpty(),
        sessionToken = sessionToken.orEmpty()
    )
)

/**
 * Nothing is sent for UNKNOWN, so logins and logouts without a known channel are not reported.
 */
internal fun sendLoginAnalyticsEvent(analytics: Analytics, action: String, channel: LoginChannel) {
    if (channel != LoginChannel.UNKNOWN) {
        analytics.sendEvent("login", action, channel.key)
    }
}
