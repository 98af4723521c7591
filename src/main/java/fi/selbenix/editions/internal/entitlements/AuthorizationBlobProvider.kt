package fi.selbenix.editions.internal.entitlements

/**
 * Provides an authorization blob string for dist authentication.
 */
interface AuthorizationBlobProvider {
    /**
     * Either argument may be null; the result arrives through the callback.
     */
    fun authorizationBlob(completion: (blob: String?, error: Exception?) -> Unit)
}
