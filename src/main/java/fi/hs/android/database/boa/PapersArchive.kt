/*
 * Holds papers and analytics metadata without any edition cover, built by PapersRaw.toArchive.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Paper

data class PapersArchive(
    val papers: List<Paper>,
    val analyticsMetadata: AnalyticsMetadata,
)
