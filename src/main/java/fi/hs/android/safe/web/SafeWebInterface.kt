/*
 * Receives messages from page JavaScript and maps known action names to calls on Listener. An
 * in-app order action is first parsed with Moshi to get a product id. Unknown actions are only
 * logged, and a null listener makes all of them no-ops.
 */
package fi.hs.android.safe.web

import android.webkit.JavascriptInterface
import com.squareup.moshi.Moshi
import fi.hs.android.common.network.PaywallEvent
import fi.hs.android.common.network.WebInterface
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

class SafeWebInterface(
    private val listener: SafeWebInterface.Listener?,
    private val moshi: Moshi
): WebInterface {
    interface Listener {
        fun onIapAction(productId: String)
        fun onFacebookAuth()
        fun onGoogleAuth()
    }

    /**
     * The annotation is what lets script in a WebView call this method.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        super.postMessage(message)
    }

    /**
     * Gives null when the JSON is null or has no parameters or product.
     */
    fun extractProductId(jsonMessage: String) =
        moshi.adapter(PaywallEvent::class.java).fromJson(jsonMessage)?.parameters?.product

    override fun onAction(action: String, jsonMessage: String) {
        // An in-app order action without a product id triggers nothing.
        when (action) {
            "safe:iap-order" -> extractProductId(jsonMessage)?.let { listener?.onIapAction(it) }
            "startNativeFacebookTokenFetching" -> listener?.onFacebookAuth()
            "startNativeGoogleTokenFetching" -> listener?.onGoogleAuth()
            else -> logger.warn { "Unknown action" }
        }

        // Logged for every action, unknown ones included.
        logger.info {  "Action triggered! $action" }
    }
}
