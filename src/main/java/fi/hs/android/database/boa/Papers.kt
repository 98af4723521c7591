/*
 * Holds an optional edition cover, a list of papers and analytics metadata, built by
 * PapersRaw.toPapers.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.EditionCover
import fi.hs.android.common.api.model.Paper

data class Papers(
    val editionCover: EditionCover?,
    val papers: List<Paper>,
    val analyticsMetadata: AnalyticsMetadata,
)
