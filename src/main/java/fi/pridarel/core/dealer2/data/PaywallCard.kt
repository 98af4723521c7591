/*
 * Holds a card's brand, its lastFour value and a labelSuffix, all required strings.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class PaywallCard(
    val labelSuffix: String,
    val brand: String,
    val lastFour: String,
)
