/*
 * Builds a scaled cover image URL for an edition from its catalog issue.
 */
package fi.selbenix.editions.internal

import fi.selbenix.common.IntSize
import fi.selbenix.common.ui.ScaledImageUrlProvider
import fi.selbenix.editions.EditionCoverUrlProvider
import fi.selbenix.editions.internal.catalog.IssueCatalog

import java.net.URL
import java.util.UUID

class EditionCoverUrlProviderImpl(private val issueCatalog: IssueCatalog) : EditionCoverUrlProvider {
    override fun coverUrlForEdition(editionId: UUID, boundingBoxSize: IntSize): URL? {
        // Returns null when the catalog has no issue for this id or the issue has no cover URL.
        val issue = issueCatalog.issue(editionId) ?: return null
        val urlString = issue.coverImageUrl ?: return null

        // Fits the image into boundingBoxSize via ScaledImageUrlProvider; the URL constructor
        // throws MalformedURLException if the resulting string is not a valid URL.
        return URL(
            ScaledImageUrlProvider.scaledImageUrl(
                urlString,
                boundingBoxSize,
                1,
                ScaledImageUrlProvider.ScaledImageMode.FIT
            )
        )
    }
}
