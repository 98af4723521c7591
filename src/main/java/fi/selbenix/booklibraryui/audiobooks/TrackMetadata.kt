/*
 * Wraps one Track as the JSON document for its file, with format version 1 by default.
 */
package fi.selbenix.booklibraryui.audiobooks

data class TrackMetadata(
    val track: Track,
    val version: Int = 1,
)
