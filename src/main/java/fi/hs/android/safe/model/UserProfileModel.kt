/*
 * Describes the signed-in user's profile as read from JSON and exposes it through UserProfile. Two
 * properties are computed once at construction. odcOptIn comes from the raw odcValue string.
 * subscribedFeatures comes from the raw feature map, matched to SubscribedFeature by key, with
 * duplicates collapsed into a set.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.auth.SubscribedFeature
import fi.hs.android.common.api.auth.UserProfile

@JsonClass(generateAdapter = true)
data class UserProfileModel(
    override val userName: String? = null,
    internal val odcValue: String,
    override val hashedAccountId: String? = null,
    override val accountIdEncoded: String? = null,
    override val adId: String? = null,
    override val entitlements: List<EntitlementModel>,
    @Json(name = "subscribedFeatures") internal val _subscribedFeatures: Map<String, SubscribedFeatureModel>,
    override val subscriptionDetails: SubscriptionDetailsModel,
    override val articlePermissions: Map<String, Set<String>>
) : UserProfile {
    /**
     * True only when the value is exactly "OPTIN", case-sensitive; any other value, such as
     * "optin", gives false.
     */
    override val odcOptIn = odcValue == "OPTIN"

    // Active feature keys mapped to the first known feature with that key; unknown keys are dropped
    override val subscribedFeatures: Set<SubscribedFeature> =
        _subscribedFeatures
            .filterValues { it.active }
            .keys
            .mapNotNull { key ->
                SubscribedFeature.values().firstOrNull { it.key == key }
            }.toSet()
}
