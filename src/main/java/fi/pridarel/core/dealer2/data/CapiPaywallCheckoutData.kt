/*
 * Checkout data for one paywall plan, with its price, identifiers and state; requiredPlans nests
 * more plans of the same type, and the trailing fields carry error details.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

/**
 * The error fields default to null and code to -1 when the constructor is not given them.
 */
@Keep
data class CapiPaywallCheckoutData(
    val name: String,
    val price: String,
    val price_suffix: String,
    val price_raw: Int,
    val variant: String,
    val addressRequired: Boolean,
    val csrf: String?,
    val productId: String,
    val planId: String,
    val requiredPlans: List<CapiPaywallCheckoutData>,
    val status: String?,
    val active: Boolean,
    val trialAvailable: Boolean,
    val type: String?,
    val actions: List<CheckoutDataAction>,
    val intervals: List<CheckoutDataInterval>,
    val errorType: DealerErrorType? = null,
    val error: String? = null,
    val message: String? = null,
    val action: CapiPaywallResponse.ErrorAction? = null,
    val code: Int = -1
)
