/*
 * Wraps a list of results with their meta counts.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

@Keep
data class OpalResponse<T>(
    val data: List<T>,
    val meta: Meta,
) {
    fun isFailed() = data.isEmpty() && meta.count == -1 && meta.total == -1

    companion object {
        /**
         * Failure marker: empty data with count and total both -1, the exact shape isFailed checks
         * for.
         */
        fun <T> getLoadFailed(): OpalResponse<T> = OpalResponse(emptyList(), Meta(-1, -1))
    }
}
