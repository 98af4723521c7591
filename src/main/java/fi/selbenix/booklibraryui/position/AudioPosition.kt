/*
 * Gson-mapped audio position holding track index, time within the track and progress, converted to
 * and from the audiobooks Position.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.audiobooks.Position

data class AudioPosition(
    @SerializedName("track_index") val trackIndex: Int,
    @SerializedName("track_time") val trackTime: Long,
    val progress: Double
) {
    companion object {
        fun fromPosition(position: Position) =
            AudioPosition(position.fileIndex, position.positionInFile, position.progress)
    }

    /**
     * Rebuilt on each read, in the same field order fromPosition reads, so a round trip keeps all
     * three values.
     */
    val position: Position get() = Position(
        trackIndex,
        trackTime,
        progress
    )
}
