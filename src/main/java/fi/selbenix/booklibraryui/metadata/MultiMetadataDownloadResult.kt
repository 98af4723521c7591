/*
 * Holds downloaded metadata keyed by id, together with the ids for which no metadata came back.
 */
package fi.selbenix.booklibraryui.metadata

import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid

data class MultiMetadataDownloadResult(
    val items: Map<Guid, Metadata>,
    val notFound: Collection<Guid>
) {
    companion object {
        /**
         * Gives a result with no items and no missing ids.
         */
        fun empty() = MultiMetadataDownloadResult(emptyMap(), emptyList())
    }
}
