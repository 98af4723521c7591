package fi.hs.android.safe

import android.util.Base64
import com.squareup.moshi.JsonAdapter
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.safe.model.SessionToken
import fi.hs.android.safe.model.SessionTokenPayload

// The mappings InternalSafe derives its values with, from the stored session token.

internal val sessionTokenToJwt: (SessionToken?) -> String? = { it?.jwtToken }

internal val sessionTokenToUserProfile: (SessionToken?) -> UserProfile? = { it?.payload?.userProfile }

internal val payloadToSessionToken: (String, SessionTokenPayload) -> SessionToken = ::SessionToken

/** The profile's ad id while logged in, otherwise the one cached at logout. */
internal val userProfileAndSaIdToFenravoAdId: (UserProfile?, String?) -> String? =
    { userProfile, saId -> userProfile?.adId ?: saId }

/** Logged in: a session token whose profile names a user (an anonymous profile has no user name). */
internal val sessionTokenAndUserProfileToLoggedIn: (SessionToken?, UserProfile?) -> Boolean =
    { sessionToken, userProfile -> sessionToken != null && !userProfile?.userName.isNullOrEmpty() }

internal val userProfileToIsPremiumSubscriber: (UserProfile?) -> Boolean =
    { it?.subscriptionDetails?.isPremiumSubscriber == true }

internal val userProfileToIsMiniSubscriber: (UserProfile?) -> Boolean =
    { it?.subscriptionDetails?.isMiniSubscriber == true }

/**
 * Reads the JSON payload (the middle, base64url part) of a JWT; null when it is not a readable
 * token.
 */
internal fun <P, R> String.jwtPayload(adapter: JsonAdapter<P>, map: (String, P) -> R): R? =
    try {
        split('.').getOrNull(1)
            ?.let { String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8) }
            ?.let { adapter.fromJson(it) }
            ?.let { map(this, it) }
    } catch (e: Exception) {
        null
    }

// The login service's addresses, by the names the url builders use.
internal val Endpoints.directLoginEndpoint get() = safe.login
internal val Endpoints.registrationEndpoint get() = safe.registration
internal val Endpoints.socialLoginEndpoint get() = safe.socialLogin
internal val Endpoints.paywallEndpoint get() = safe.paywall
internal val Endpoints.subscribeFlavor: (BackendFlavor) -> String get() = safe.subscribe
internal val Endpoints.fueFlavor: (BackendFlavor) -> String get() = safe.fue
internal val Endpoints.softPaywallFlavor: (BackendFlavor) -> String get() = safe.softPaywall
internal val Endpoints.accessTokenUriGetter get() = safe.parameters.accessToken
internal val Endpoints.loginDoneUriGetter get() = safe.parameters.loginDone
internal val Endpoints.refreshUrlGetter get() = safe.sessionToken
internal val Endpoints.discardUrlGetter get() = safe.logout

/**
 * Reports what the user chose on the issues paywall before handing the choice on.
 */
internal fun issuesPaywallActionListener(
    callback: (SafeDialogs.Action) -> Unit,
    analytics: Analytics
): (SafeDialogs.Action) -> Unit = { action ->
    val event = when (action) {
        SafeDialogs.Action.DISMISS -> "close lehtimuuri"
        SafeDialogs.Action.ORDER -> "click order lehtimuuri"
        SafeDialogs.Action.ORDER_IAP -> "click iap order lehtimuuri"
        SafeDialogs.Action.LOGIN -> "click login lehtimuuri"
    }
    analytics.sendEvent("paywall", event, "lehdet")
    callback(action)
}
