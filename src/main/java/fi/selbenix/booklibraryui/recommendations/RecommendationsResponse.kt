/*
 * Top-level JSON reply holding the recommendation groups under "results".
 */
package fi.selbenix.booklibraryui.recommendations

import com.google.gson.annotations.SerializedName

data class RecommendationsResponse(
    @SerializedName("results")
    val results: List<Recommendations>
)
