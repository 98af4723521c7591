/*
 * Gson maps the usage-limit JSON onto this class; because every parameter has a default, Kotlin
 * adds a no-arg constructor, so absent keys keep false, 0 or 0.0.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CapiUserLimitResponse(
    @SerializedName("content_consumption_limit_exceeded")
    val contentConsumptionLimitExceeded: Boolean = false,

    @SerializedName("content_consumption_limit_seconds")
    val contentConsumptionLimitSeconds: Int = 0,

    @SerializedName("period_end")
    val periodEnd: Int = 0,

    @SerializedName("period_start")
    val periodStart: Int = 0,

    @SerializedName("seconds")
    val seconds: Double = 0.0,
)
