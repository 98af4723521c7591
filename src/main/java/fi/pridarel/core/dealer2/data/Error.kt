/*
 * Holds one failure message with its path; DealerStatusResponse.Error carries a list of these.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class Error(
    val message: String,
    val path: String,
)
