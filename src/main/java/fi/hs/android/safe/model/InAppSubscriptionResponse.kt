/*
 * Lets callers read an optional refreshToken from differing response types.
 */
package fi.hs.android.safe.model

interface InAppSubscriptionResponse {

  val refreshToken: String?
}
