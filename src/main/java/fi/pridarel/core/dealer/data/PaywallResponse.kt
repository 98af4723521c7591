/*
 * Carries a paywall request's status, code, success flag, optional message and optional product
 * wrapper as a DealerResponse subtype.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class PaywallResponse(
    val message: String?,
    val status: String,
    val code: Int,
    val success: Boolean,
    val data: PaywallProductWrapper?
) : DealerResponse() {
    companion object
}
