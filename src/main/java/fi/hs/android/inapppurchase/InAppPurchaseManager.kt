package fi.hs.android.inapppurchase

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * This class refactors google play iap client [BillingClient] api to support iap functionality.
 */
class InAppPurchaseManager private constructor(
    private val context: Context,
) {

    /**
     * Assigned in init(); the private constructor means callers only get an instance through
     * createAndInit, after this is set.
     */
    private lateinit var billingClient: BillingClient

    /** Listener class to be notified of both successful or unsuccessful iap purchases */
    private var iapUpdatesListener: InAppPurchaseUpdatesListener? = null

    /** Purchase token of the currently active in app purchase */
    var currentlyActivePurchaseToken: String? = null
        private set

    /** Product ID of the currently active in app purchase */
    var currentlyActivePurchaseProductId: String? = null
        private set

    interface InAppPurchaseUpdatesListener {

        /**
         * Called on successful completion of iap purchase
         *
         * @param purchaseToken purchase id token of the in app purchase
         */
        fun onPurchaseCompleted(purchaseToken: String)

        /**
         * Called on unsuccessful completion of iap purchase
         *
         * @param failType information regarding the failure
         */
        fun onPurchaseFailed(
            failType: FailType,
            errorMessage: String? = null,
        )

        enum class FailType {
            UserCancelled,
            AlreadyOwned,
            GenericError,
        }
    }

    companion object {

        /**
         * This method needs to be called by the caller before iap purchases can be requested!
         */
        suspend fun createAndInit(context: Context): InAppPurchaseManager {
            val instance = InAppPurchaseManager(context)
            instance.init()
            return instance
        }
    }

    private suspend fun init() {
        billingClient = BillingClient
            .newBuilder(context)
            .setListener(googleIapUpdatesListener)
            .enablePendingPurchases()
            .build()
        initBillingClient()
    }

    /**
     * Declared after init() but still set before it runs, because property initializers finish
     * during construction and createAndInit calls init() afterwards.
     */
    private val googleIapUpdatesListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase is reported; an OK result with a null or empty list
                // produces no listener callback.
                purchases?.firstOrNull()?.let { purchase ->
                    iapUpdatesListener?.onPurchaseCompleted(purchase.purchaseToken)

                    // The cache is refreshed after the listener is notified, so the current token
                    // and product ID may still hold old values inside onPurchaseCompleted.
                    CoroutineScope(Dispatchers.IO).launch {
                        cacheActivePurchaseToken()
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                iapUpdatesListener?.onPurchaseFailed(InAppPurchaseUpdatesListener.FailType.UserCancelled)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                iapUpdatesListener?.onPurchaseFailed(InAppPurchaseUpdatesListener.FailType.AlreadyOwned)
            }
            else -> {
                iapUpdatesListener?.onPurchaseFailed(
                    InAppPurchaseUpdatesListener.FailType.GenericError,
                    "SDK response: ${result.responseCode.mapIapResponseCodeToStr()}"
                )
            }
        }

        logger.debug { "Billing result - Response code: ${result.responseCode}" }
    }

    /**
     * Start the connection with billing client. Returns true once setup has finished, or false
     * if the service got disconnected first.
     */
    private suspend fun initBillingClient(): Boolean = suspendCancellableCoroutine { continuation ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                logger.debug { "onBillingServiceDisconnected()" }

                // The service can disconnect after setup has already finished, and resuming a
                // continuation twice throws; only the first callback resumes it.
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                logger.debug { "onBillingSetupFinished()" }

                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
        })
    }

    /**
     * Launch billing flow for an iap purchase
     *
     * @param activity parent activity for the current iap purchase launch
     * @param productId unique product id for current iap feature
     * @param iapUpdatesListener Listener class to be notified of both successful or unsuccessful iap purchases
     */
    suspend fun offerSubscription(
        activity: Activity,
        productId: String,
        iapUpdatesListener: InAppPurchaseUpdatesListener,
    ) {
        // Only one listener is kept; each call replaces the one given by the previous call.
        this.iapUpdatesListener = iapUpdatesListener

        val skuDetails = querySkuDetails(productId)

        // No listener callback is made when the product is unknown.
        if (skuDetails == null) {
            logger.debug { "SKU details not found" }
            return
        }

        // Reconnects if the service dropped during the SKU query.
        if (!billingClient.isReady) {
            initBillingClient()
        }

        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        )

        logger.debug { "Launching billing flow! SKU details: $skuDetails" }
    }

    /** Query iap product details for a particular product. */
    suspend fun querySkuDetails(
        productId: String,
    ): SkuDetails? {
        if (!billingClient.isReady) {
            initBillingClient()
        }

        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(listOf(productId))
            .setType(BillingClient.SkuType.SUBS)

        val skuDetailsResult = billingClient.querySkuDetails(params.build())

        // Null when the list is null or empty.
        return skuDetailsResult.skuDetailsList?.firstOrNull()
    }

    /** Check if user has an active in app purchase */
    suspend fun queryPurchasedSubscription(): Purchase? {
        return querySubscription()?.takeIf {
            // Pending purchases and ones with auto-renew turned off count as no active
            // subscription.
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAutoRenewing
        }
    }

    private suspend fun querySubscription(): Purchase? {
        if (!billingClient.isReady) {
            initBillingClient()
        }

        val result = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        // Only the first subscription is considered.
        return result.purchasesList.firstOrNull()
    }

    /**
     * Cache the purchase token and product id of the active purchase for later use
     */
    suspend fun cacheActivePurchaseToken() {
        // With no active subscription, the previously cached values are kept rather than cleared.
        queryPurchasedSubscription()?.let { purchase ->
            currentlyActivePurchaseToken = purchase.purchaseToken
            // Null if the purchase lists no SKUs.
            currentlyActivePurchaseProductId = purchase.skus.firstOrNull()
        }
    }

    /**
     * Gives a readable name for the generic error message; codes not listed map to "Unknown".
     */
    private fun Int.mapIapResponseCodeToStr(): String {
        return when (this) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            else -> "Unknown"
        }
    }
}
