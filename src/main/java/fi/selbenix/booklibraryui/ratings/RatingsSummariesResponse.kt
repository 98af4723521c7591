/*
 * Gson-mapped response holding a rating summary for each guid, under the "summaries" key.
 */
package fi.selbenix.booklibraryui.ratings

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

data class RatingsSummariesResponse(
    @SerializedName("summaries")
    val summaries: Map<Guid, RatingsSummary>,
)
