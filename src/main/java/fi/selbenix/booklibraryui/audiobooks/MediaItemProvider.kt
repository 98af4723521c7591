/*
 * Builds an ExoPlayer MediaItem for a track, choosing between a completed download and streaming.
 * The track lookup must run on the main thread, and the rest runs on the background executor. A
 * downloaded item is rebuilt from its stored download request, and a downloaded DASH track also
 * gets an offline key set ID from the license store. When streaming, a DASH track first resolves a
 * protected URL, while an MP3 track uses its asset URL directly. Each item is tagged with its
 * audio asset and gets a Widevine DRM configuration when the asset has DRM. The audioAsset
 * extension reads that tag back.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex

import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers

import java.util.concurrent.Executor

internal class MediaItemProvider(
    private val trackStore: TrackStore,
    private val downloadIndex: DownloadIndex,
    private val protectedUrlFetch: ProtectedUrlFetch,
    private val offlineLicenseStore: OfflineLicenseStore,
    private val backgroundExecutor: Executor
) {
    fun mediaItem(trackGuid: Guid): Single<MediaItem> {
        Assertions.assertMainThread()
        val track = this.trackStore.track(trackGuid)
        return when {
            // A missing track fails the Single at once, before any background work.
            track == null -> Single.error(AudiobooksError.TrackNotFound(trackGuid))
            else -> Single.just(track).observeOn(Schedulers.from(backgroundExecutor))
                .flatMap { loadedTrack ->
                    val download = downloadIndex.getDownload(trackGuid.toString())
                    // A download in any state other than completed, including queued or failed
                    // ones, falls back to streaming.
                    if (download != null && download.state == Download.STATE_COMPLETED) {
                        RichieErrorReporting.addBreadcrumb("Media item is downloaded: ${loadedTrack.guid}")
                        return@flatMap when (loadedTrack.audioAsset.audioFormat) {
                            // Downloaded DASH audio plays with a stored offline license, so its
                            // key set ID is loaded and passed into the DRM configuration.
                            AudioFormat.DASH -> offlineLicenseStore.keySetId(
                                loadedTrack.guid,
                                loadedTrack.audioAsset
                            ).map {
                                download.request.toMediaItem().buildUpon().addAudioAssetAndDrmIfRequired(
                                    loadedTrack,
                                    it.value
                                ).build()
                            }
                            AudioFormat.MP3 -> Single.just(
                                download.request.toMediaItem().buildUpon().addAudioAssetAndDrmIfRequired(
                                    loadedTrack
                                ).build()
                            )
                        }
                    } else {
                        RichieErrorReporting.addBreadcrumb("Media item is streaming: ${loadedTrack.guid}")
                        return@flatMap when (loadedTrack.audioAsset.audioFormat) {
                            AudioFormat.DASH -> protectedUrlFetch.protectedUrl(loadedTrack.audioAsset.url)
                                .map {
                                    MediaItem.Builder()
                                        .apply { setUri(it.toString()) }
                                        .apply { addAudioAssetAndDrmIfRequired(loadedTrack) }
                                        .build()
                                }
                            AudioFormat.MP3 -> Single.just(
                                MediaItem.Builder()
                                    .apply { setUri(loadedTrack.audioAsset.url.toString()) }
                                    .apply { addAudioAssetAndDrmIfRequired(loadedTrack) }
                                    .build()
                            )
                        }
                    }
                }
        }
    }
}

/**
 * Changes and returns the same builder so calls can be chained. The tag lets the audioAsset
 * property recover the asset from the built item. With a null keySetId, the DRM configuration is
 * built without one.
 */
internal fun MediaItem.Builder.addAudioAssetAndDrmIfRequired(
    track: Track,
    keySetId: ByteArray? = null
): MediaItem.Builder {
    val audioAsset = track.audioAsset
    setTag(track.audioAsset)
    if (audioAsset.hasDrm) {
        setDrmConfiguration(
            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setMultiSession(false)
                .apply {
                    if (keySetId != null) {
                        setKeySetId(keySetId)
                    }
                }.build()
        )
    }
    return this
}

/**
 * Returns null when the item has no local configuration or its tag is not an AudioAsset.
 */
internal val MediaItem.audioAsset: AudioAsset? get() = this.localConfiguration?.tag as? AudioAsset
