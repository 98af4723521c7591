/*
 * The POST body for multi-metadata requests, which serializes the guids under "book_guids".
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

internal data class MultiMetadataDownloadRequest(
    @SerializedName("book_guids") val guids: Collection<Guid>
)
