/*
 * Sealed request bodies for the history calls; the two variants differ only in seriesId type,
 * String or Int, and default position and seriesId to null.
 */
package fi.pridarel.core.history

import androidx.annotation.Keep

@Keep
sealed class HistoryItemBody {
    @Keep
    data class ContentHistoryItemBody(
        val consumerService: String,
        val position: Int? = null,
        val seriesId: String? = null
    ) : HistoryItemBody()

    @Keep
    data class VideoHistoryItemBody(
        val consumerService: String,
        val position: Int? = null,
        val seriesId: Int? = null
    ) : HistoryItemBody()
}
