package fi.hs.android.common.api.auth

/** The signed-in user's profile from the login service. */
interface UserProfile {
    val userName: String?
    val hashedAccountId: String?
    val accountIdEncoded: String?
    val adId: String?
    val entitlements: List<Entitlement>?
    val subscriptionDetails: SubscriptionDetails
    val articlePermissions: Map<String, Set<String>>
    val odcOptIn: Boolean
    val subscribedFeatures: Set<SubscribedFeature>

    /** A product the user is entitled to, by its key. */
    interface Entitlement {
        val key: String
    }
}
