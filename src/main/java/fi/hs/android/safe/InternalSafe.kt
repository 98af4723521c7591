/*
 * Keeps the login session as a JWT string in preferences and derives the user's login,
 * subscription and ad id state from it as observables. Reading the string gives a SessionToken
 * built from its payload via the Moshi adapter, and writing a SessionToken turns it back into a
 * string, so setting sessionTokenObservable is the single write path. Every other observable is
 * mapped or joined from that token, and the ad id also follows the SaIdCache observable. Instances
 * come only from create, which backs them with the "SAFE" preference store.
 */
package fi.hs.android.safe

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.safe.model.SessionToken
import fi.hs.android.safe.model.SessionTokenPayload
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.MutableObservableImpl
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

internal class InternalSafe private constructor(
    moshi: Moshi,
    preferenceFactory: ObservablePreferenceFactory,
    saIdCache: SaIdCache
) : Safe {
    /**
     * Declared before sessionTokenObservable because that property's read mapping calls
     * createSessionToken, which uses this adapter, and Kotlin initializes properties in
     * declaration order.
     */
    private val sessionTokenAdapter: JsonAdapter<SessionTokenPayload> =
        moshi.adapter(SessionTokenPayload::class.java)

    // The session token is persisted as the raw JWT string
    internal val sessionTokenObservable: MutableObservable<SessionToken?> =
        preferenceFactory
            .stringOptPreference("sessionToken")
            .twoWayMap(
                { jwt -> jwt?.let { createSessionToken(it) } },
                sessionTokenToJwt
            )

    override val userProfileObservable: Observable<UserProfile?> =
        sessionTokenObservable.map(sessionTokenToUserProfile)
    override val userProfile by userProfileObservable

    override val fenravoAdIdObservable: Observable<String?> =
        userProfileObservable.join(saIdCache.saIdObservable) { userProfile, saId ->
            with(userProfileAndSaIdToFenravoAdId) { invoke(userProfile, saId) }
        }
    override val fenravoAdId by fenravoAdIdObservable

    override val isLoggedInObservable =
        sessionTokenObservable.join(userProfileObservable, sessionTokenAndUserProfileToLoggedIn)
    override val isLoggedIn by isLoggedInObservable

    /**
     * True when there is no profile, when its entitlements are null, or when the list is empty;
     * for example, a profile with no entitlements yields true.
     */
    val hasNoEntitlementsObservable =
        userProfileObservable.map {
            val entitlements = it?.entitlements
            entitlements == null || entitlements.isEmpty()
        }
    override val hasNoEntitlements by hasNoEntitlementsObservable

    override val isPremiumSubscriberObservable =
        userProfileObservable.map(userProfileToIsPremiumSubscriber)
    override val isPremiumSubscriber by isPremiumSubscriberObservable

    override val isMiniSubscriberObservable =
        userProfileObservable.map(userProfileToIsMiniSubscriber)
    override val isMiniSubscriber by isMiniSubscriberObservable

    /**
     * Starts as false and, unlike the derived observables, is written directly by callers rather
     * than computed from the token.
     */
    override val iapPurchaseCompletedObservable: MutableObservableImpl<Boolean> =
        object : MutableObservableImpl<Boolean>(false) {}

    // A user with a profile but without a user name
    fun isAnonymousUser(): Boolean {
        // A present profile whose userName is null or "" counts as anonymous, while no profile at
        // all does not.
        return userProfile != null && userProfile?.userName.isNullOrEmpty()
    }

    /**
     * Computed anew on each read from the current profile and login state, not cached.
     */
    override val isLoggedInOrIsAnonymousUser: Boolean get() {
        return isAnonymousUser() || isLoggedIn
    }

    /**
     * The result is nullable, and the read mapping above passes a null through as a missing
     * session token.
     */
    internal fun createSessionToken(jwtToken: String): SessionToken? {
        return jwtToken.jwtPayload(sessionTokenAdapter, payloadToSessionToken)
    }

    companion object {
        fun create(moshi: Moshi, context: Context, saIdCache: SaIdCache): InternalSafe {
            return InternalSafe(
                moshi,
                ObservablePreferenceFactory.create(context, "SAFE"),
                saIdCache
            )
        }
    }
}
