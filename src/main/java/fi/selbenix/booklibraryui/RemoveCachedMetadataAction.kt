/*
 * Asks the metadata provider passed in to drop cached metadata for the guids captured at
 * construction.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.common.Guid

internal class RemoveCachedMetadataAction(private val guidsToRemove: List<Guid>) : (BookMetadataProvider) -> Unit {
    override fun invoke(bookMetadataProvider: BookMetadataProvider) {
        bookMetadataProvider.removeCachedMetadata(guidsToRemove)
    }
}
