/*
 * Holds one crossword grid with its bounds and boxes, and collects the box ids of the word running
 * through a given box.
 */
package fi.selbenix.maggio.reader.crosswords

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

class CrosswordsModel(
    @SerializedName("id") val id: String,
    @SerializedName("bounds") val bounds: ArrayList<Float>,
    @SerializedName("coordinate_space") val coordinateSpace: String,
    @SerializedName("boxes") val boxes: ArrayList<CrosswordsBoxModel>
) {
    fun rect() = RectF(bounds[0], bounds[1], bounds[2], bounds[3])

    /**
     * Adds the box's own id, then ids going forward to the word end, then ids going back to the
     * word start, so the order is not reading order: for a word A B C asked from B, it returns B,
     * C, A. Each neighbour index must be valid in boxes, or this throws.
     */
    fun wordForBox(boxIdx: Int, orientation: CrosswordsOrientation): ArrayList<String> {
        val idList = arrayListOf<String>()
        val box = boxes[boxIdx]
        idList.add(box.id)

        var next = box.nextNeighbor(orientation)
        while (next != null) {
            val nextBox = boxes[next]
            idList.add(nextBox.id)
            next = nextBox.nextNeighbor(orientation)
        }

        var previous = box.prevNeighbor(orientation)
        while (previous != null) {
            val previousBox = boxes[previous]
            idList.add(previousBox.id)
            previous = previousBox.prevNeighbor(orientation)
        }
        return idList
    }
}
