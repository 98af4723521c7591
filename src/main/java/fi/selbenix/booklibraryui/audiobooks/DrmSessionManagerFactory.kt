/*
 * Builds ExoPlayer DRM session managers that fetch licenses over HTTP from the provider's license
 * URL. The HTTP callback is wrapped in MediaAssetServiceDrmCallback together with the audio asset
 * and token. drmSessionManagerProvider does this for each media item, using that item's
 * audioAsset.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.upstream.HttpDataSource

class DrmSessionManagerFactory(
  private val externalUrlProvider: ExternalUrlProvider,
  private val httpDataSourceFactory: HttpDataSource.Factory
) {
  fun drmSessionManagerProvider(token: String?, keySetId: ByteArray?) =
    DrmSessionManagerProvider { mediaItem ->
      val audioAsset = mediaItem.audioAsset

      drmSessionManager(audioAsset, token, keySetId)
    }

  fun drmSessionManager(audioAsset: AudioAsset?, token: String?, keySetId: ByteArray?): DrmSessionManager {
    // A null licenseUrl is passed on as a null default license URL.
    val drmSessionManager = HttpMediaDrmCallback(externalUrlProvider.licenseUrl?.toString(), httpDataSourceFactory)

    val drm = DefaultDrmSessionManager.Builder()
      .setMultiSession(false)
      .build(MediaAssetServiceDrmCallback(audioAsset, token, drmSessionManager))

    // With a stored key set id, playback uses those saved license keys instead of starting from a
    // fresh license.
    if (keySetId != null) drm.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, keySetId)

    return drm
  }
}
