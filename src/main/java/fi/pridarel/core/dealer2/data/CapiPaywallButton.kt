/*
 * Paywall button model linking a label and an optional action to its card.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class CapiPaywallButton(
    val label: String,
    val action: ActionType?,
    val card: PaywallCard,
)
