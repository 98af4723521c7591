/*
 * Holds the audio service's shared playback state as six observable values: playlist, index,
 * current item, status, spoken content and media position. Each value is stored once in a
 * MutableObservable. The delegated var reads and writes that observable, and the Android binding
 * field is built from it, so all three views of a property share one stored value.
 */
package fi.hs.android.audioservice

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.fenravo.android.time.Duration

import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.audio.TtsContent

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive

/**
 * Starts idle, with an empty playlist, no current item or content, and a zero position and
 * duration.
 */
class AudioServiceStatusImpl : AudioServiceStatus {
  override val playlistObservable: MutableObservable<List<PlaylistItem>> = mutableObservable<List<PlaylistItem>>(emptyList())
  override var playlist by playlistObservable
  override val playlistObservableField: ObservableField<List<PlaylistItem>> = observableField(playlistObservable)

  /**
   * Starts at -1, below any valid list index, so no playlist entry counts as selected until index
   * is written.
   */
  override val indexObservable: MutableObservable<Int> = mutableObservable(-1)
  override var index by indexObservable
  /**
   * Built with primitive so data binding gets an ObservableInt instead of a boxed Integer field.
   */
  override val indexObservableField: ObservableInt = primitive(indexObservable)

  /**
   * Kept apart from index: nothing here keeps it equal to playlist[index], so whoever writes one
   * must update the other.
   */
  override val currentPlaylistItemObservable: MutableObservable<PlaylistItem?> = mutableObservable<PlaylistItem?>(null)
  override var currentPlaylistItem by currentPlaylistItemObservable
  override val currentPlaylistItemObservableField: ObservableField<PlaylistItem?> = observableField(currentPlaylistItemObservable)

  override val statusObservable: MutableObservable<Status> = mutableObservable(Status.IDLE)
  override var status by statusObservable
  override val statusObservableField: ObservableField<Status> = observableField(statusObservable)

  override val contentObservable: MutableObservable<TtsContent?> = mutableObservable<TtsContent?>(null)
  override var content by contentObservable
  override val contentObservableField: ObservableField<TtsContent?> = observableField(contentObservable)

  /**
   * Overwritten as a whole object, position and duration together, by MediaPositionUpdate.
   */
  override val mediaPositionObservable: MutableObservable<AudioServiceStatus.MediaPosition> =
    mutableObservable(AudioServiceStatus.MediaPosition(Duration.ZERO, Duration.ZERO))
  override var mediaPosition by mediaPositionObservable
  private val mediaPositionObservableField = observableField<AudioServiceStatus.MediaPosition>(mediaPositionObservable)
}
