/*
 * Models a paywall item as a sealed result whose Success and Error variants carry the same
 * display, price, button and checkout fields, with disabledBullets only on Success. ErrorAction is
 * nested here but is not a subtype, so a when over this type needs only the two data classes.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
sealed class CapiPaywallResponse {
    /**
     * price, price_raw and toggles are nullable, while bullets, buttons and checkout_data are
     * required.
     */
    @Keep
    data class Success(
        val id: String,
        val parent_id: String?,
        val uuid: String,
        val type: String,
        val source_item_type: String,
        val source_feed_type: String,
        val price: String?,
        val price_suffix: String?,
        val price_raw: Int?,
        val variant: String?,
        val icon: String,
        val title: String,
        val title_suffix: String?,
        val description: String?,
        val footer: String?,
        val bullets: List<String>,
        val disabledBullets: List<String>,
        val buttons: List<CapiPaywallButton>,
        val checkout_data: CapiPaywallCheckoutData,
        val toggles: List<CapiPaywallToggle>?,
    ) : CapiPaywallResponse()

    @Keep
    data class Error(
        val id: String,
        val parent_id: String?,
        val uuid: String,
        val type: String,
        val source_item_type: String,
        val source_feed_type: String,
        val price: String?,
        val price_suffix: String?,
        val price_raw: Int?,
        val variant: String?,
        val icon: String,
        val title: String,
        val title_suffix: String?,
        val description: String?,
        val footer: String?,
        val bullets: List<String>,
        val buttons: List<CapiPaywallButton>,
        val checkout_data: CapiPaywallCheckoutData,
        val toggles: List<CapiPaywallToggle>?,
    ) : CapiPaywallResponse()

    /**
     * Every field is nullable, so an instance may hold none of them.
     */
    @Keep
    data class ErrorAction(
        val type: DealerErrorType?,
        val paymentIntentSecret: String?,
        val publishableKey: String?,
    )
}
