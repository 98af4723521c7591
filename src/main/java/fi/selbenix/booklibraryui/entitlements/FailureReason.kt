/*
 * Lists the outcomes a download-info fetch can fail with: singletons, plus MissingMetadata, which
 * carries a description.
 */
package fi.selbenix.booklibraryui.entitlements

import fi.selbenix.common.shared.TokenProvider

sealed class FailureReason {

    object NoAccess : FailureReason()
    object NoEntitlements : FailureReason()
    data class MissingMetadata(val message: String) : FailureReason()
    object Network : FailureReason()
    object BookDownloadFailed : FailureReason()
    object NotFound : FailureReason()
    object Other : FailureReason()

    companion object {
        /**
         * NoToken and NoAccess both map to NoAccess. The when is used as an expression, so it must
         * cover every RequestReason subtype.
         */
        fun fromRequestReason(requestReason: TokenProvider.RequestReason): FailureReason {
            return when (requestReason) {
                is TokenProvider.RequestReason.NoToken -> NoAccess
                is TokenProvider.RequestReason.NoAccess -> NoAccess
                is TokenProvider.RequestReason.NoEntitlements -> NoEntitlements
            }
        }
    }

}
