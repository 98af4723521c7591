/*
 * Holds a variant name and its integer share as read from JSON.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantRaw(
        val name: String,
        val share: Int
)
