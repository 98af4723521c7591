/*
 * Serializable history record for one item of an account, holding position, finished state and
 * update value; shouldSyncToBackend is false unless set.
 */
package fi.pridarel.core.history

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HistoryItem(
    val consumerService: ConsumerService,
    val position: Int,
    val seriesId: String?,
    val accountId: String,
    val finished: Boolean,
    val id: String,
    val type: String,
    val updated: Int,
    val shouldSyncToBackend: Boolean = false
) : Serializable
