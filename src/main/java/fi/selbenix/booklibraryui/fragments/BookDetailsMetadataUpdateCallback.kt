/*
 * Asks the position tracker to refresh one book, using only the guid taken from the captured
 * metadata.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.booklibraryui.library.Metadata

internal class BookDetailsMetadataUpdateCallback(
    private val metadata: Metadata,
) : (BookPositions) -> Unit {
    override fun invoke(positions: BookPositions) {
        positions.requestUpdate(metadata.guid)
    }
}
