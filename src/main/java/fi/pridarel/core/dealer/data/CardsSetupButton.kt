/*
 * Pairs a required setup link with an optional label.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class CardsSetupButton(
    val link: CardsSetupButtonLink,
    val label: String?
)
