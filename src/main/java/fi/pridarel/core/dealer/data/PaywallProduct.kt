/*
 * Holds one paywall product's display texts, prices, plan identifiers, availability flags and
 * buttons as an immutable value. It also turns a few of those fields into a flat ecommerce
 * tracking map.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class PaywallProduct(
    val conditions: String,
    val description: String,
    val title: String,
    val logo: String,
    val name: String,
    val basePrice: Int,
    val basePriceText: String,
    val trialPrice: Int,
    val trialAvailable: Boolean,
    val priceText: String,
    val promotionText: String,
    val id: String,
    val planId: String,
    val note: String,
    val active: Boolean,
    val disabled: Boolean,
    val address_required : Boolean,
    val titlePaywall: String,
    val titleProduct: String,
    val conditionsSmall: String,
    val type: String,
    val weight: Int,
    val buttons: List<PaywallButton>
) {
    /**
     * Price comes from trialPrice through priceInCentsToGTMEventPrice, not from basePrice. Variant
     * is TRIAL-RECURRING when trialAvailable is true, else PAID-RECURRING. Brand and quantity are
     * constants.
     */
    fun toEcommerceTrackingMap() : Map<String, Any> = mapOf(
        "name" to this.name,
        "id" to this.id,
        "price" to priceInCentsToGTMEventPrice(this.trialPrice),
        "category" to this.type,
        "variant" to if (this.trialAvailable) "TRIAL-RECURRING" else "PAID-RECURRING",
        "brand" to "Ruutu",
        "quantity" to 1)
}
