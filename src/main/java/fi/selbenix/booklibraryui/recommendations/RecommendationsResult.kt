/*
 * Holds recommendation lists with their ETag and download outcome; empty() gives no lists, no ETag
 * and a FAILED result.
 */
package fi.selbenix.booklibraryui.recommendations

import fi.selbenix.common.networking.EtagDownload

data class RecommendationsResult(val recommendations: List<Recommendations>, val etag: String?, val etagResult: EtagDownload.Result) {
    companion object {
        fun empty(): RecommendationsResult {
            return RecommendationsResult(emptyList(), null, EtagDownload.Result.FAILED)
        }
    }
}
