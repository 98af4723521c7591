package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

import java.net.URL

/**
 * Extends Exception so each case can be thrown or passed as a failure cause; the object case holds
 * no data.
 */
sealed class AudiobooksError : Exception() {
    /**
     * The player can't be used for the requested operation.
     */
    object PlayerNotUsable : AudiobooksError()

    /**
     * No track was found for the given guid.
     */
    data class TrackNotFound(val trackGuid: Guid) : AudiobooksError()

    data class BadHttpStatus(val url: URL, val statusCode: Int) : AudiobooksError()
    data class BadResponse(val url: URL, val response: String, val statusCode: Int, val exception: Exception? = null) : AudiobooksError()
}
