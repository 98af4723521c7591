/*
 * Gson model of one catalog diff step: the issue guid, its position, whether to add or remove, and
 * the issue payload that ADD inserts, read through RawJsonAdapter.
 */
package fi.selbenix.editions.internal.provider

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.UUID

internal data class DiffOperation(
    @SerializedName("guid")
    val uuid: UUID,
    @SerializedName("index")
    val index: Int,
    @SerializedName("op")
    val operation: DiffOperationType,
    @JsonAdapter(RawJsonAdapter::class)
    @SerializedName("issue")
    val issue: String?
)
