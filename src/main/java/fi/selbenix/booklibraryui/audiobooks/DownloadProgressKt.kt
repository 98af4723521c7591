/*
 * Turns the download states of a list of tracks in a TrackStore into a stream of DownloadProgress
 * that always holds a current value. progress takes a snapshot of every track's state and derives
 * a first value from it. If all tracks are downloaded or any has failed, it ends the stream at
 * once. Otherwise it listens to trackStateChanged for the listed guids and, on each change, takes
 * a fresh snapshot and emits byte totals, a finished track, the all-done signal or the error. Each
 * subscription is held in one file-level CompositeDisposable and removed when its stream ends.
 */
@file:JvmName("DownloadProgressKt")

package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.booklibraryui.audiobooks.DownloadProgress.AllTracksDownloaded
import fi.selbenix.booklibraryui.audiobooks.DownloadProgress.DownloadFailed
import fi.selbenix.booklibraryui.audiobooks.DownloadProgress.Progress
import fi.selbenix.booklibraryui.audiobooks.DownloadProgress.TrackDownloaded
import fi.selbenix.booklibraryui.audiobooks.DownloadProgress.Waiting
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Mutable
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.BehaviorSubject

@Suppress("RxSubscribeOnError")
fun progress(trackStore: TrackStore, tracks: List<Guid>): CurrentValueObservable<DownloadProgress> {
  // Kept as a var because each event replaces it, so the next event can compare a track's new
  // state with its old one.
  var previousStates = tracks.progressStates(trackStore)
  val progress = previousStates.initialProgress(trackStore)
  val subject = BehaviorSubject.createDefault(progress)

  val observable = CurrentValueObservable(subject)

  if (progress is DownloadProgress.AllTracksDownloaded) {
    // We are done, no need to stay subscribed
    subject.onComplete()
    return observable
  }

  if (progress is DownloadProgress.DownloadFailed) {
    // We have failed, no need to stay subscribed
    subject.onError(progress.error)
    return observable
  }

  // The subscribe lambda has to remove its own Disposable, which exists only after subscribe
  // returns, so it reads it through this holder.
  val disposableHolder = Mutable<Disposable>()

  val disposable = trackStore.trackStateChanged
    .filter { tracks.contains(it) }
    .subscribe {
      // All listed tracks are read again, not just the changed one, because both the byte totals
      // and the all-downloaded check need every state.
      val currentStates = tracks.progressStates(trackStore)

      val state = currentStates[it]
      val previousState = previousStates[it]

      when (state) {
        null -> Log.warn { "No state for guid: $it" }
        is TrackState.None,
        is TrackState.Queued -> { /* Nothing to do. */ }
        is TrackState.Downloading -> subject.onNext(currentStates.totalProgress(trackStore))
        is TrackState.Downloaded -> {
          // TrackDownloaded is sent only when a track moves from Downloading to Downloaded, and
          // only if the store still returns the track.
          if (previousState is TrackState.Downloading) {
            trackStore.track(it)?.let { track -> subject.onNext(TrackDownloaded(track)) }
          }

          // This is checked over the fresh snapshot, so the stream ends only when the last
          // outstanding track finishes.
          if (currentStates.values.all { state -> state is TrackState.Downloaded }) {
            subject.onNext(AllTracksDownloaded)
            subject.onComplete()
            disposableHolder.value?.let(disposeBag::remove)
          }
        }
        is TrackState.Failed -> {
          // An error ends the stream, so this subscription is also dropped from the shared bag.
          subject.onError(state.error)
          disposableHolder.value?.let(disposeBag::remove)
        }
      }
      previousStates = currentStates
    }

  disposableHolder.value = disposable
  // The bag is shared by all calls, so each stream's subscription lives until that stream ends.
  disposeBag.add(disposable)

  return observable
}

//<editor-fold desc="Helpers">
private val disposeBag by lazy { CompositeDisposable() }

/**
 * Duplicate guids collapse into one map entry, so each track is counted only once.
 */
private fun List<Guid>.progressStates(trackStore: TrackStore): Map<Guid, TrackState> =
  associateWith { trackStore.state(it) }

/**
 * The order of checks matters: an empty map counts as all downloaded, and a failure wins over
 * Downloading, reporting the error of the first failed entry.
 */
private fun Map<Guid, TrackState>.initialProgress(trackStore: TrackStore): DownloadProgress =
  when {
    values.all { it is TrackState.Downloaded } -> AllTracksDownloaded
    values.any { it is TrackState.Failed } -> DownloadFailed(
      (values.first { it is TrackState.Failed } as TrackState.Failed).error
    )
    values.any { it is TrackState.Downloading } -> totalProgress(trackStore)
    else -> Waiting
  }

/**
 * For example, a 1000-byte Downloaded track plus a Downloading track of unknown length with 300 of
 * 800 bytes gives Progress(1300, 1800).
 */
private fun Map<Guid, TrackState>.totalProgress(trackStore: TrackStore): Progress {
  var downloadedBytes = 0L
  var contentLength = 0L

  forEach { (guid, state) ->
    val track = trackStore.track(guid)
    // Queued and None tracks still add their byteLength to the expected total.
    var length = track?.byteLength ?: 0L
    when (state) {
      is TrackState.Downloaded -> downloadedBytes += length
      is TrackState.Downloading -> {
        downloadedBytes += state.downloadedBytes
        if (length <= 0) {
          length = state.contentLength
        }
      }
      else -> {}
    }
    contentLength += length
  }

  return Progress(downloadedBytes, contentLength)
}
//</editor-fold>
