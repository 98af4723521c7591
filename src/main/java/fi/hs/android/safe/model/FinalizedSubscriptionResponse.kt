/*
 * Holds the optional refresh and session tokens returned when a subscription is finalized.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizedSubscriptionResponse(
		override val refreshToken: String? = null,
		override val sessionToken: String? = null
) : SessionTokenEmbeddedResponse
