/*
 * Builds the playlist screen's list segment and the row delegates that it and its update use. Each
 * Status from the service's statusObservable is passed to PlaylistSegmentUpdate, which adds rows
 * to the transaction. The four delegates pair a row data type with the inflate method of its
 * layout.
 */
package fi.hs.android.audio.playlist

import fi.hs.android.audio.databinding.AudioPlaylistDividerBinding
import fi.hs.android.audio.databinding.AudioPlaylistErrorBinding
import fi.hs.android.audio.databinding.AudioPlaylistItemBinding
import fi.hs.android.audio.databinding.AudioPlaylistSectionsHeaderBinding
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

/**
 * The playlist screen's list: it is rebuilt from the service's status by [PlaylistSegmentUpdate].
 */
class PlaylistSegment(
    segmentProvider: SegmentProvider,
    statusService: AudioServiceStatus
) : Segment<Status>() {
    override val observable: Observable<Status> = statusService.statusObservable
    /**
     * The same update instance handles every status, holding on to the provider and service it was
     * built with.
     */
    override val update: SegmentTransaction.(Status) -> Unit = PlaylistSegmentUpdate(segmentProvider, statusService)
}

internal val delegate =
    BindingDelegate.create<QueueSegmentData, AudioPlaylistItemBinding>(AudioPlaylistItemBinding::inflate)

internal val dividerDelegate =
    BindingDelegate.create<QueueDividerData, AudioPlaylistDividerBinding>(AudioPlaylistDividerBinding::inflate)

/**
 * Typed Any because the header and error rows carry no data of their own; PlaylistSegmentUpdate
 * adds each with the placeholder value 1.
 */
internal val sectionsHeaderDelegate =
    BindingDelegate.create<Any, AudioPlaylistSectionsHeaderBinding>(AudioPlaylistSectionsHeaderBinding::inflate)

internal val errorDelegate =
    BindingDelegate.create<Any, AudioPlaylistErrorBinding>(AudioPlaylistErrorBinding::inflate)
