/*
 * Serializable sealed set of Safe views that can be requested. isLogin is true only for
 * Registration and DirectLogin.
 */
package fi.hs.android.common.api.auth

import java.io.Serializable

sealed class SafeViewType(val isLogin: Boolean) : Serializable {

    object SoftPaywall : SafeViewType(false)

    object Fue : SafeViewType(false)

    /**
     * productTag and articleId default to null.
     */
    data class Paywall(val paywallType: String, val productTag: String? = null, val articleId: Long? = null) : SafeViewType(false) {
        companion object
    }

    object Registration : SafeViewType(true)

    object Subscribe : SafeViewType(false)

    object DirectLogin : SafeViewType(true)

    data class DirectUrl(val url: String) : SafeViewType(false)

    /**
     * Passes isLogin false even though it carries a provider token.
     */
    data class SocialLogin(val provider: String, val token: String) : SafeViewType(false)
}
