// Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx), which the
// registry serves only from 7.1.1 on, where the SkuDetails API the app uses is gone. The suspend
// functions wait for billing 4.0.0's own callback APIs and return their answers unchanged. Only
// the members the app calls.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** What querySkuDetailsAsync answered. */
data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?,
)

/** What queryPurchasesAsync answered. */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val result = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        result.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return result.await()
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val result = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        result.complete(PurchasesResult(billingResult, purchases))
    }
    return result.await()
}
