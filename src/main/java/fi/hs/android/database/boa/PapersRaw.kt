/*
 * Parsed JSON form of a papers response, turned into Papers using the edition's laneItem as the
 * cover, or into PapersArchive with the edition dropped.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PapersRaw(
    val edition: EditionCoverModelWrapper?,
    val papers: List<PaperModel>,
    val analyticsMetadata: AnalyticsMetadataModel
) {
    fun toPapers() = Papers(edition?.laneItem, papers, analyticsMetadata)
    fun toArchive() = PapersArchive(papers, analyticsMetadata)
}
