/*
 * Bundles the jwtToken string with its SessionTokenPayload, compared by both fields.
 */
package fi.hs.android.safe.model

data class SessionToken(
  val jwtToken: String,
  val payload: SessionTokenPayload)
