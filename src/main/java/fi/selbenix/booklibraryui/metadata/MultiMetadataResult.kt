package fi.selbenix.booklibraryui.metadata

import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid

/**
 * Holds the metadata items that were found and the ids
 * that were not found.
 */
data class MultiMetadataResult(
    val items: Map<Guid, Metadata>,
    val notFound: Collection<Guid> = emptyList()
)
