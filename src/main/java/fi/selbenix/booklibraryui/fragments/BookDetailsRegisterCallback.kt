/*
 * Registers the fragment's position listener for one book with the position tracker.
 * BookDetailsUnregisterCallback removes the same guid and listener pair.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.common.Guid

internal class BookDetailsRegisterCallback(
    private val guid: Guid,
    private val fragment: BookDetailsFragment,
) : (BookPositions) -> Unit {
    override fun invoke(positions: BookPositions) {
        positions.register(guid, fragment.bookPositionListener)
    }
}
