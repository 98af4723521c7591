/*
 * Fills a segment transaction with list rows chosen by the playback status. While preparing,
 * paused or playing it adds the queue, a header and the sections in that order, which is also
 * their order on screen. A completed status drops the queue but keeps the header and sections. An
 * error adds only the error row, and any other status adds nothing.
 */
package fi.hs.android.audio.playlist

import com.fenravo.android.pass
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction

class PlaylistSegmentUpdate(
    private val segmentProvider: SegmentProvider,
    private val statusService: AudioServiceStatus
) : (SegmentTransaction, Status) -> Unit {
    override fun invoke(t: SegmentTransaction, status: Status) {
        when (status) {
            Status.PREPARING,
            Status.PAUSED,
            Status.PLAYING -> {
                addPlaylist(t, segmentProvider, statusService)
                addHeader(t)
                addSections(t, segmentProvider)
            }

            Status.ERROR -> addError(t)

            Status.COMPLETED -> {
                addHeader(t)
                addSections(t, segmentProvider)
            }

            else -> pass
        }
    }

    private fun addPlaylist(t: SegmentTransaction, segmentProvider: SegmentProvider, statusService: AudioServiceStatus) {
        // The queue segment follows the service's live playlist rather than a snapshot.
        t.addSegment(segmentProvider.createAudioQueueSegment(statusService.playlistObservable))
    }

    private fun addHeader(t: SegmentTransaction) {
        t.add(sectionsHeaderDelegate, 1)
    }

    private fun addSections(t: SegmentTransaction, segmentProvider: SegmentProvider) {
        t.addSegment(segmentProvider.createAudioSectionsSegment(false))
    }

    private fun addError(t: SegmentTransaction) {
        t.add(errorDelegate, 1)
    }
}
