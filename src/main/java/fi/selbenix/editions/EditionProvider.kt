package fi.selbenix.editions

import java.util.UUID

/**
 * Interface EditionProvider returns the editions
 */
interface EditionProvider {

    /**
     * This method provides editions from edition server which are delivered by the a list
     * of product tags.
     *
     * @param productTag The product tag
     * @param callback the completion callback
     */
    fun editionsForProduct(productTag: String, callback: (Array<UUID>) -> Unit)

    /**
     * Returns editions that are delivered by the a list of product tags for given parent organization.
     *
     * @param productTag The product tag
     * @param organizationTag The relevant organization tag
     * @param callback the completion callback
     */
    fun editionsForProductInOrganization(productTag: String, organizationTag: String, callback: (Array<UUID>) -> Unit)

    /**
     * Returns the all edition identifier of the given app for this user
     *
     * @param callback the completion callback
     */
    fun allEditions(callback: (Array<UUID>) -> Unit)
}
