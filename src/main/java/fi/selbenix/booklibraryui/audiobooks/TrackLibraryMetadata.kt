/*
 * Tracks and albums read from disk by TrackMetadataStore.load, each keyed by guid.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

data class TrackLibraryMetadata(
    val tracks: Map<Guid, Track>,
    val albums: Map<Guid, Album>,
)
