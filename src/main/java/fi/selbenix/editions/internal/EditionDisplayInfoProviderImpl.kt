/*
 * Maps a catalog issue to EditionDisplayInfo, returning null when the catalog has no issue for the
 * id.
 */
package fi.selbenix.editions.internal

import fi.selbenix.common.IntSize
import fi.selbenix.editions.EditionDisplayInfo
import fi.selbenix.editions.EditionDisplayInfoProvider
import fi.selbenix.editions.internal.catalog.IssueCatalog

import java.util.UUID

class EditionDisplayInfoProviderImpl(private val issueCatalog: IssueCatalog) : EditionDisplayInfoProvider {
    override fun displayInfoForEdition(editionId: UUID): EditionDisplayInfo? {
        val issue = issueCatalog.issue(editionId) ?: return null

        // A missing cover size becomes IntSize(0, 0), so coverSize is never null; name,
        // description, dates and free flag are copied as they stand.
        return EditionDisplayInfo(
            issue.coverImageSize ?: IntSize(0, 0),
            issue.name,
            issue.description,
            issue.publishDate,
            issue.downloadDate,
            issue.isAvailableFree
        )
    }
}
