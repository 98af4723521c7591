/*
 * Describes one crossword box read from JSON through Gson. Each box has its bounds, the indexes of
 * its neighbours by direction, and flags that mark where words start and end. The neighbour
 * methods combine these, so stepping forward or back stops with null at a word boundary.
 */
package fi.selbenix.maggio.reader.crosswords

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

class CrosswordsBoxModel(
    @SerializedName("id") val id: String,
    @SerializedName("b") val bounds: ArrayList<Float>,
    @SerializedName("a") val active: Boolean,
    @SerializedName("n") val neighbors: Map<String, Int>,
    @SerializedName("f") val flags: ArrayList<String>?
) {
    /**
     * Reads bounds as left, top, right, bottom; a list shorter than four values throws.
     */
    fun rect() = RectF(bounds[0], bounds[1], bounds[2], bounds[3])

    fun leftNeighbor() = neighbors["l"]

    fun upNeighbor() = neighbors["u"]

    fun rightNeighbor() = neighbors["r"]

    fun downNeighbor() = neighbors["d"]

    fun isHorizontalWordStart() = flags?.contains("h_ws") ?: false

    fun isVerticalWordStart() = flags?.contains("v_ws") ?: false

    fun isHorizontalWordEnd() = flags?.contains("h_we") ?: false

    fun isVerticalWordEnd() = flags?.contains("v_we") ?: false

    /**
     * Returns the index of the box to the right or below, or null when this box ends the word in
     * that direction or no such neighbour exists.
     */
    fun nextNeighbor(orientation: CrosswordsOrientation): Int? {
        return when (orientation) {
            CrosswordsOrientation.HORIZONTAL -> if (this.isHorizontalWordEnd()) null else this.rightNeighbor()
            CrosswordsOrientation.VERTICAL -> if (this.isVerticalWordEnd()) null else this.downNeighbor()
        }
    }

    fun prevNeighbor(orientation: CrosswordsOrientation): Int? {
        return when (orientation) {
            CrosswordsOrientation.HORIZONTAL -> if (this.isHorizontalWordStart()) null else this.leftNeighbor()
            CrosswordsOrientation.VERTICAL -> if (this.isVerticalWordStart()) null else this.upNeighbor()
        }
    }

}
