package fi.selbenix.editions

import fi.selbenix.common.IntSize

import java.net.URL
import java.util.UUID

/**
 * Provides URLs for scaled cover images
 */
interface EditionCoverUrlProvider {

    /**
     * Return a image URL for the edition cover image.
     *
     * @param editionId An identifier for an edition.
     * @param boundingBoxSize A image size to which URL will be scaled.
     * @return A URL to cover image of the given edition or null if no such identifier exists.
     */
    fun coverUrlForEdition(editionId: UUID, boundingBoxSize: IntSize): URL?
}
