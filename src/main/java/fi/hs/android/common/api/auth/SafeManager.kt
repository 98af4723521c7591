/*
 * Login, logout, token and in-app subscription operations that report their results through
 * callbacks rather than return values.
 */
package fi.hs.android.common.api.auth

interface SafeManager {
    fun login(refreshToken: String, channel: LoginChannel, iapPurchaseToken: String?, callback: (Boolean) -> Unit)

    fun logout()
    fun token(forceRefresh: Boolean = false, callback: (String?) -> Unit)

    /**
     * The callback is optional and defaults to null.
     */
    fun refreshToken(callback: ((String?) -> Unit)? = null)

    fun inAppPurchaseFlowFinished()
    /**
     * The callback receives a success flag and an optional String.
     */
    fun finalizeInAppSubscriptionPurchase(purchaseToken: String, callback: (Boolean, String?) -> Unit)
    fun attachInAppSubscriptionToUser(purchaseToken: String, callback: (Boolean, String?) -> Unit)
}
