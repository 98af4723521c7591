package fi.selbenix.editions.internal.model

import com.google.gson.annotations.SerializedName

/**
 * An alert the issues authorization asks the app to show to the user.
 */
data class AlertConfiguration(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
)
