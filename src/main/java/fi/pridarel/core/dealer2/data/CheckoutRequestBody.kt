/*
 * Checkout request body where only csrf is required; additions, deletions, stripeEmail and
 * paymentMethodId default to null.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class CheckoutRequestBody(
    val csrf: String,
    val additions: List<String>? = null,
    val deletions: List<String>? = null,
    val stripeEmail: String? = null,
    val paymentMethodId: String? = null
)
