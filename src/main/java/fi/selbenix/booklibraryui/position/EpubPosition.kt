/*
 * Gson-mapped EPUB reading position at chapter, paragraph, span and character level plus overall
 * progress, converted to and from PositionMarker.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.books.PositionMarker

data class EpubPosition(
    @SerializedName("chapter_index") val chapterIndex: Long,
    @SerializedName("paragraph_index") val paragraphIndex: Long,
    @SerializedName("span_index") val spanIndex: Long,
    @SerializedName("character_index") val characterIndex: Long,
    val progress: Double
) {
    companion object {
        fun fromPositionMarker(marker: PositionMarker) =
            EpubPosition(
                marker.chapterIndex,
                marker.paragraphIndex,
                marker.spanIndex,
                marker.characterIndex,
                marker.progress
            )
    }

    /**
     * Passes the five fields back in the same order fromPositionMarker reads them, so a marker to
     * EpubPosition to marker round trip keeps every value.
     */
    fun getPositionMarker() = PositionMarker(
        chapterIndex,
        paragraphIndex,
        spanIndex,
        characterIndex,
        progress
    )
}
