package fi.selbenix.editions.internal.provider

import com.google.gson.annotations.SerializedName

/**
 * What one operation of a catalog diff does at its index.
 */
internal enum class DiffOperationType {
    @SerializedName("add")
    ADD,

    @SerializedName("remove")
    REMOVE,
}
