/*
 * Holds both tokens of a token response; the generated adapter requires each non-null.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionTokenResponse(
  val refreshToken: String,
  val sessionToken: String
)
