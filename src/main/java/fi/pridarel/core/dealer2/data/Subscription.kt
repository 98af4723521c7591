/*
 * Holds a subscription's items, Int period bounds and cancel flag, plus a nullable status, type,
 * next invoice date, Stripe id and required action.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class Subscription(
    val items: List<SubscriptionItem>,
    val cancelAtPeriodEnd: Boolean,
    val currentPeriodStart: Int,
    val currentPeriodEnd: Int,
    val status: SubscriptionStatus?,
    val type: SubscriptionType?,
    val nextInvoiceDate: Int?,
    val stripeSubscriptionId: String?,
    val requiresAction: SubscriptionAction?
)
