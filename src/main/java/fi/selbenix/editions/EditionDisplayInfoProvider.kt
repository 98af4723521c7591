package fi.selbenix.editions

import java.util.UUID

/**
 * Supplies display fields per edition; the result may be null.
 */
interface EditionDisplayInfoProvider {

    /**
     * Return a display information about an edition.
     *
     * @param editionId An identifier for an edition.
     * @return Object containing all the requested information
     */
    fun displayInfoForEdition(editionId: UUID): EditionDisplayInfo?
}
