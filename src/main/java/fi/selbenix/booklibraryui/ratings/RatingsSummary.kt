/*
 * Gson-mapped rating count and mean; getFormattedMean renders the mean with one decimal place, so
 * 3.14 becomes "3.1".
 */
package fi.selbenix.booklibraryui.ratings

import com.google.gson.annotations.SerializedName

data class RatingsSummary(
    @SerializedName("count")
    val count: Int,
    @SerializedName("mean")
    val mean: Double,
) {
    fun getFormattedMean(): String {
        return "%.1f".format(mean)
    }
}
