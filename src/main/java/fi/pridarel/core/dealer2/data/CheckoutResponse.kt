package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

/**
 * This response can be success or SCA required. In SCA case we have to initiate SCA flow.
 */
@Keep
data class CheckoutResponse(
    val code: Int,
    val success: Boolean,
    val status: String?,
    val errorType: DealerErrorType?,
    val message: String?,
    val publishableKey: String?,
    val csrf: String?,
    val setupIntentSecret: String?,
    val platformCards: PlatformCards?,
    val subscription: Subscription?,
    val sca: ScaData?,
    val additionsLocal: List<String>?,
) {
    /**
     * Only the nested sca.type is checked, not the top-level errorType; a missing sca block counts
     * as not required.
     */
    fun isSCARequired() = sca?.type == DealerErrorType.SCA_REQUIRED

    companion object
}
