/*
 * Wraps a BookMetadata that Gson reads from the response's "data" key.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName

internal data class BookMetadataResponse(@SerializedName("data") val metadata: BookMetadata)
