package fi.selbenix.common.privacypolicy

/**
 * The user's privacy policy consent as the analytics needs it.
 */
interface PrivacyPolicyConsentInterface {
    fun hasPrivacyConsentForKey(key: String): Boolean

    val analyticsPrivacyPolicyConsentString: String?
    val iabString: String?
    val usString: String?
}
