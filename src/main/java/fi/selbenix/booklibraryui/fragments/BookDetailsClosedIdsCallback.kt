/*
 * Forwards the collection of closed ids to the fragment's closeViewIfNeeded and does no filtering
 * of its own.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.common.Guid

internal class BookDetailsClosedIdsCallback(
    private val fragment: BookDetailsFragment,
) : (Collection<Guid>) -> Unit {
    override fun invoke(closedIds: Collection<Guid>) {
        fragment.closeViewIfNeeded(closedIds)
    }
}
