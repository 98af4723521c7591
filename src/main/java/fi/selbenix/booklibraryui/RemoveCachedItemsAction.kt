/*
 * Removes the given guids from the related items processor's cache, if the optional holds a
 * processor.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.Guid
import fi.selbenix.common.Optional

internal class RemoveCachedItemsAction(private val guidsToRemove: List<Guid>) : (Optional<RelatedItemsProcessor>) -> Unit {
    override fun invoke(processor: Optional<RelatedItemsProcessor>) {
        processor.value?.removeCachedItems(guidsToRemove)
    }
}
