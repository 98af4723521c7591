/*
 * Models a subscription with its billing mode, period timestamps, customer, items and status.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * The timestamp fields are nullable Longs, while metadata stays a Gson JsonElement so any JSON
 * shape is kept.
 */
@Keep
data class Subscription(
    val id: String,
    val `object`: String,
    val billing: String,
    val cancel_at_period_end: Boolean,
    val canceled_at: Long?,
    val created: Long?,
    val current_period_end: Long?,
    val current_period_start: Long?,
    val customer: String,
    val days_until_due: Long?,
    val discount: Long?,
    val ended_at: Long?,
    val items: SubscriptionItem,
    val livemode: Boolean,
    val metadata: JsonElement,
    val start: Long,
    val status: String
)
