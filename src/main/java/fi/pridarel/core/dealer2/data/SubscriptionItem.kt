/*
 * Immutable, Gson-keepable record describing a subscription, with its status and schedule items.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class SubscriptionItem(
    val name: String,
    val legacy: Boolean,
    val status: SubscriptionStatus?,
    val stripeProductId: String,
    val type: String,
    val trialing: Boolean,
    val unavailable: Boolean,
    val schedule: List<ScheduleItem>
)
