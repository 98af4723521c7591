/*
 * Builds the queue rows from the service's playlist observable, giving each item one row followed
 * by a divider. Each item row carries the component provider, the status service and the binding
 * handler it needs.
 */
package fi.hs.android.audio.playlist

import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

class QueueSegment(
    statusService: AudioServiceStatus,
    val componentProvider: ComponentProvider,
    audioServiceBindingHandler: AudioServiceBindingHandler
) : Segment<List<PlaylistItem>>() {
    override val observable: Observable<List<PlaylistItem>> = statusService.playlistObservable
    /**
     * Rows alternate between item and divider, so n items give 2n rows; the fragment doubles the
     * index for this reason.
     */
    override val update = { t: SegmentTransaction, playlist: List<PlaylistItem> ->
        playlist.forEach { playlistItem ->
            t.add(delegate, QueueSegmentData(componentProvider, playlistItem, statusService, audioServiceBindingHandler))
            t.add(dividerDelegate, QueueDividerData(playlistItem, statusService))
        }
    }
}
