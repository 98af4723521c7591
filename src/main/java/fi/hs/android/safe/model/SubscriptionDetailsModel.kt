/*
 * Holds a user's subscription status as a JSON-mapped value implementing SubscriptionDetails:
 * legacyAdSubscriptionInfo is required and the three flags may be null.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.auth.SubscriptionDetails

@JsonClass(generateAdapter = true)
data class SubscriptionDetailsModel(
    override val legacyAdSubscriptionInfo: Int,
    override val isSubscriber: Boolean?,
    override val isPremiumSubscriber: Boolean?,
    override val isMiniSubscriber: Boolean?
) : SubscriptionDetails
