package fi.hs.android.common.api.audio

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fenravo.android.time.Duration
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable

/**
 * Each value is exposed three ways: a yaol observable, a data-binding field for layouts and a
 * plain property.
 */
interface AudioServiceStatus {
    /**
     * The status of the audio service
     */
    val statusObservable: MutableObservable<Status>
    val statusObservableField: ObservableField<Status>

    var status: Status

    /**
     * Index of the item in the playlist
     */
    val indexObservable: MutableObservable<Int>
    val indexObservableField: ObservableInt

    var index: Int

    /**
     * Progress in media being played with the duration of the media.
     */
    val mediaPositionObservable: MutableObservable<MediaPosition>

    var mediaPosition: MediaPosition

    /**
     * Content which generated the current playlist
     */
    val contentObservable: MutableObservable<TtsContent?>
    val contentObservableField: ObservableField<TtsContent?>

    var content: TtsContent?

    val playlistObservable: MutableObservable<List<PlaylistItem>>
    val playlistObservableField: ObservableField<List<PlaylistItem>>

    var playlist: List<PlaylistItem>

    /**
     * This observable is read-only and non-null, while its field and property are nullable.
     */
    val currentPlaylistItemObservable: Observable<PlaylistItem?>
    val currentPlaylistItemObservableField: ObservableField<PlaylistItem?>

    var currentPlaylistItem: PlaylistItem?

    data class MediaPosition(val position: Duration, val duration: Duration)
}
