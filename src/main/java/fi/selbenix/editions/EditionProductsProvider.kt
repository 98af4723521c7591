package fi.selbenix.editions

import java.util.UUID

/**
 * Provides product tags and their display names for editions.
 */
interface EditionProductsProvider {

    /**
     * Return a string identifier of a product to which one edition belongs.
     * Allows to filter out editions that are not related to this application.
     *
     * @param editionId An identifier for an edition.
     * @return Product string to which an edition belongs.
     */
    fun productTagForEdition(editionId: UUID): String?

    /**
     * Passes the available product tags to the callback.
     */
    fun productTags(callback: (Array<String>) -> Unit)

    /**
     * Return the display name for a product.
     */
    fun displayNameForProduct(productTag: String): String
}
