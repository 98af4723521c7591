/*
 * JSON model of a paywall event: required action plus optional parameters.
 */
package fi.hs.android.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaywallEvent(
  val action: String,
  val parameters: PaywallEventParameters?
) {
  companion object
}
