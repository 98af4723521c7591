/*
 * Gson-mapped response giving an integer rating for each guid, under "ratings".
 */
package fi.selbenix.booklibraryui.ratings

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

data class UserRatingsResponse(
    @SerializedName("ratings")
    val ratings: Map<Guid, Int>,
)
