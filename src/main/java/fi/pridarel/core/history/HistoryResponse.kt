/*
 * Shared result of the HistoryApiV2 calls; success is false unless set.
 */
package fi.pridarel.core.history

import androidx.annotation.Keep

@Keep
data class HistoryResponse(
    val success: Boolean = false,
    val message: String?,
    val items: List<HistoryItem>
)
