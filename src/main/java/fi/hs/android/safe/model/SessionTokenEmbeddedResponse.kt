/*
 * Adds an optional sessionToken to responses that also expose refreshToken.
 */
package fi.hs.android.safe.model

interface SessionTokenEmbeddedResponse : InAppSubscriptionResponse {

  val sessionToken: String?
}
