/*
 * Holds a subscription's items as untyped entries next to a separate total count.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class SubscriptionItem(
    val `object`: String,
    val data: List<Any>,
    val total_count: Int
)
