/*
 * Gson model holding the publisher display name from the PublisherDisplayName field.
 */
package fi.selbenix.editions.internal.model

import com.google.gson.annotations.SerializedName

internal data class PublisherData(
    @SerializedName("PublisherDisplayName")
    val publisherDisplayName: String?
)
