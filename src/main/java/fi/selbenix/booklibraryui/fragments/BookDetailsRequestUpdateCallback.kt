/*
 * Requests a position refresh for one book using a guid supplied directly, not one read from
 * metadata.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.common.Guid

internal class BookDetailsRequestUpdateCallback(
    private val guid: Guid,
) : (BookPositions) -> Unit {
    override fun invoke(positions: BookPositions) {
        positions.requestUpdate(guid)
    }
}
