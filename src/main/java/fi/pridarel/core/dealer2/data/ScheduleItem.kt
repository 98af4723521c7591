/*
 * One scheduled price entry with trial and availability flags and Int start and end dates.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class ScheduleItem(
    val priceId: String,
    val priceType: String,
    val trialing: Boolean,
    val unavailable: Boolean,
    val startDate: Int,
    val endDate:Int
)
