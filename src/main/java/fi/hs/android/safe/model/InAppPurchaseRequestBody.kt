/*
 * Pairs a required receipt string with a required brand string for JSON serialization with Moshi.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppPurchaseRequestBody(
		val receipt: String,
		val brand: String
)
