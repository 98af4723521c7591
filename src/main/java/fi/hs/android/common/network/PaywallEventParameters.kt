/*
 * JSON model whose inApp becomes true when absent from input.
 */
package fi.hs.android.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaywallEventParameters(
  val link: String?,
  val inApp: Boolean? = true,
  val product: String?
)
