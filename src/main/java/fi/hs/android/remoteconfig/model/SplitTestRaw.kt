/*
 * Split test data as read from JSON, where only variants is required.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplitTestRaw(
    val name: String?,
    val randomIndex: Int?,
    val variants: List<VariantRaw>
)
