/*
 * Removes the fragment's position listener for one book, undoing a registration made with the same
 * guid. The listener is read from the fragment when the callback runs.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.common.Guid

internal class BookDetailsUnregisterCallback(
    private val guid: Guid,
    private val fragment: BookDetailsFragment,
) : (BookPositions) -> Unit {
    override fun invoke(positions: BookPositions) {
        positions.unregister(guid, fragment.bookPositionListener)
    }
}
