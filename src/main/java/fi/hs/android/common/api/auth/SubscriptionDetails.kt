/*
 * Subscription state of a user, held by UserProfile.subscriptionDetails.
 */
package fi.hs.android.common.api.auth

interface SubscriptionDetails {
    val legacyAdSubscriptionInfo: Int
    val isSubscriber: Boolean?
    val isPremiumSubscriber: Boolean?
    val isMiniSubscriber: Boolean?
}
