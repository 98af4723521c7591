/*
 * Pairs a publishable key with a card-setup button; @Keep preserves field names.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class CardsSetupResponseData(
    val key_publishable: String,
    val button: CardsSetupButton
)
