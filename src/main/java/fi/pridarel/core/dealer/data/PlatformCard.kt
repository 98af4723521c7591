/*
 * Describes a stored payment card by its payment method id, brand, last four digits, and expiry
 * month and year.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class PlatformCard(
        val paymentMethodId: String,
        val cardBrand: String,
        val cardLast4: String,
        val cardExpirationYear: Int,
        val cardExpirationMonth: Int
)
