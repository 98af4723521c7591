/*
 * Holds the data for a divider row in the queue, tied to the playlist item just above it.
 */
package fi.hs.android.audio.playlist

import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * The hash comes only from the item above, so each divider is identified by its item.
 */
data class QueueDividerData(
    val playlistItemAbove: PlaylistItem,
    val statusService: AudioServiceStatus
) : HashCode by playlistItemAbove.hashCodeOf()
