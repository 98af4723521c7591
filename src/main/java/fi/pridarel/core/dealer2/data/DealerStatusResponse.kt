/*
 * Models a dealer status reply as either a Success, carrying account, trial and subscription
 * details, or an Error, carrying the failure fields, and lets callers ask whether a reply holds
 * subscription items.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
sealed class DealerStatusResponse {
    @Keep
    data class Success(
        val success: Boolean,
        val accountId: String?,
        val isTrialUsed: Boolean,
        val usedTrials: List<String> = emptyList(),
        val subscription: Subscription?,
    ) : DealerStatusResponse()

    @Keep
    data class Error(
        val success: Boolean,
        val code: Boolean,
        val csrf: String,
        val error: String?,
        val errorType: DealerErrorType?,
        val errors: List<fi.pridarel.core.dealer2.data.Error>,
        val message: String,
        val status: String
    ) : DealerStatusResponse()

    fun isUserWithValidSubscriptions(): Boolean {
        /**
         * An Error reply, a null subscription, or null or empty items all give false; only a
         * Success with at least one item gives true.
         */
        return this is Success && subscription?.items?.isNotEmpty() == true
    }
}
