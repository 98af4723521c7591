/*
 * Bundles issue access entitlements with an authorization blob and expiry date; the from factory
 * returns an instance only when all three inputs are non-null.
 */
package fi.selbenix.editions.internal.entitlements

import java.util.Date

data class DistAuthorization(
    val entitlements: IssueAccessEntitlements,
    val blob: String,
    val expires: Date
) {
    companion object {
        fun from(
            entitlements: IssueAccessEntitlements?,
            blob: String?,
            expires: Date?
        ): DistAuthorization? {
            return if (entitlements != null && blob != null && expires != null) {
                DistAuthorization(entitlements = entitlements, blob = blob, expires = expires)
            } else {
                null
            }
        }
    }

    /**
     * Compares strictly after the expiry, so at the exact expiry instant the authorization still
     * counts as valid.
     */
    val hasExpired: Boolean
        get() = Date().after(expires)
}
