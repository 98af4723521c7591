/*
 * Pairs a possibly absent product with an authentication flag that defaults to false.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class PaywallProductWrapper(
    val product: PaywallProduct?,
    val authenticated: Boolean = false
)
