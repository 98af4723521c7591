/*
 * Wraps one playlist item with the audio status, binding handler and component provider it is
 * shown with, as data for a recycler view segment. Equality compares all four properties, but the
 * hash is taken from the playlist item alone, so items for the same playlist entry share a hash
 * even when their service objects differ.
 */
package fi.hs.android.audio.playlist

import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

class QueueSegmentData(
    private val componentProvider: ComponentProvider,
    val playlistItem: PlaylistItem,
    val statusService: AudioServiceStatus,
    val audioServiceBindingHandler: AudioServiceBindingHandler
) : HashCode {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueSegmentData) return false

        // The private provider takes part in equality as well, so two wrappers of one playlist
        // item from different providers are not equal.
        if (componentProvider != other.componentProvider) return false
        if (playlistItem != other.playlistItem) return false
        if (statusService != other.statusService) return false
        if (audioServiceBindingHandler != other.audioServiceBindingHandler) return false

        return true
    }

    /**
     * Computed once at construction from the playlist item only, so hashCode does no work per
     * call.
     */
    private val hashCodeDelegate = hashCodeOf(playlistItem)

    override fun hashCode(): Int {
        return hashCodeDelegate.hashCode()
    }

    override fun toString(): String {
        return "QueueSegmentData(componentProvider=$componentProvider, playlistItem=$playlistItem, statusService=$statusService, audioServiceBindingHandler=$audioServiceBindingHandler)"
    }
}
