/*
 * Downloads, stores, renews and removes offline DRM licenses for audiobook tracks, keeping each
 * track's key set id as bytes in its own file under licenseDirectory. downloadLicense fetches a
 * DASH manifest, reads the first period's DRM init data and asks an ExoPlayer OfflineLicenseHelper
 * for a license. keySetId later loads that file and renews the license once its license or
 * playback time has run out. Disk and network work runs on the background scheduler, results are
 * observed on the main thread scheduler, and each helper is released in a finally block after use.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.net.Uri
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.HttpDataSource
import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.extensions.token
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.util.concurrent.Executor

/**
 * mainThreadExecutor is only used to build the scheduler that results are observed on.
 */
class OfflineLicenseStore(
    private val licenseDirectory: File,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val drmSessionManagerFactory: DrmSessionManagerFactory,
    private val tokenProvider: TokenProvider,
    private val backgroundExecutor: Executor,
    mainThreadExecutor: Executor,
) {
    private val backgroundScheduler = Schedulers.from(backgroundExecutor)
    private val mainThreadScheduler = Schedulers.from(mainThreadExecutor)

    /**
     * The directory is created asynchronously on the background executor, and a failed mkdirs is
     * only logged, not thrown.
     */
    init {
        backgroundExecutor.execute {
            if (!licenseDirectory.exists()) {
                val licenseDirCreated = licenseDirectory.mkdirs()
                if (!licenseDirCreated) {
                    Log.warn { "Could not create license dir: $licenseDirectory" }
                }
            }
        }
    }

    /**
     * The helper is built when downloadLicense is called, on the caller's thread, while the map
     * body runs on the background scheduler after subscription. The Single succeeds only once a
     * key set id has been saved to the track's license file.
     */
    fun downloadLicense(
        track: Track,
        url: URL,
        token: String?,
    ): Single<Unit> = Single
        .just(offlineLicenseHelper(track.audioAsset, token))
        .map { offlineLicenseHelper ->
            var keySetId: ByteArray? = null
            // Holds the caught exception so it can be rethrown after the helper has been released
            // in finally.
            var error: Exception? = null
            try {
                RichieErrorReporting.addBreadcrumb("Downloading license, track: ${track.guid}")

                val httpDataSource: HttpDataSource = httpDataSourceFactory.createDataSource()

                val dashManifest: DashManifest =
                    DashUtil.loadManifest(httpDataSource, Uri.parse(url.toString()))

                // Only the first period is checked; if it has no DRM init data the helper is never
                // asked, keySetId stays null and the generic "Could not get license" error is
                // thrown.
                DashUtil.loadFormatWithDrmInitData(httpDataSource, dashManifest.getPeriod(0))?.let { format ->
                    keySetId = offlineLicenseHelper.downloadLicense(format)
                }
            } catch (e: Exception) {
                error = e
                RichieErrorReporting.addBreadcrumb("Failed to download license, track: ${track.guid}")
            } finally {
                // Runs on success and failure alike, before any rethrow below.
                offlineLicenseHelper.release()
            }

            // Copied to a val because a var captured by the let lambda cannot be smart-cast to
            // non-null.
            val keySetIdNotNull = keySetId

            if (keySetIdNotNull != null) {
                Helpers.saveBytesToDisk(licenseFile(track.guid), keySetIdNotNull)
            }
            else {
                // Thrown inside map, so the Single emits it as its error.
                throw (error ?: Exception("Could not get license"))
            }
            Unit
        }
        .subscribeOn(backgroundScheduler)
        .observeOn(mainThreadScheduler)

    /**
     * Gets a protected-audio token first, then reads and, if needed, renews the stored license on
     * the background scheduler. With no stored file the result wraps null instead of failing; any
     * renewal error fails the Single.
     */
    fun keySetId(trackGuid: Guid, audioAsset: AudioAsset): Single<Optional<ByteArray>> = tokenProvider
        .token(TokenProvider.RequestReason.NoToken(), TokenProvider.TokenRequestTrigger.PROTECTED_AUDIO)
        .observeOn(backgroundScheduler)
        .map<Optional<ByteArray>> {
            RichieErrorReporting.addBreadcrumb("Getting offline license: $trackGuid")
            val (keySetId, error) = keySetIdWithRenewal(trackGuid, audioAsset, it.value)
            error?.let {
                RichieErrorReporting.addBreadcrumb("Getting license failed: $trackGuid")
                throw it
            }
            RichieErrorReporting.addBreadcrumb("Got offline license: $trackGuid")
            return@map Optional(keySetId)
        }
        .observeOn(mainThreadScheduler)

    /**
     * Returns the stored key set id paired with any exception instead of throwing. It must run off
     * the main thread, as it reads disk and may renew over the network.
     */
    private fun keySetIdWithRenewal(
        trackGuid: Guid,
        audioAsset: AudioAsset,
        audioToken: String?,
    ): Pair<ByteArray?, Throwable?> {
        Assertions.assertNotMainThread()
        var keySetId = keySetIdBytes(trackGuid)
        var error: Exception? = null
        // With no stored license nothing is fetched and the result is (null, null).
        if (keySetId != null) {
            val offlineLicenseHelper = offlineLicenseHelper(audioAsset, audioToken)
            try {
                var remainingDuration =
                    offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                Log.debug { "License duration remaining: ${remainingDuration.first} seconds" }
                Log.debug { "Playback duration remaining: ${remainingDuration.second} seconds" }
                RichieErrorReporting.addBreadcrumb("License duration remaining: ${remainingDuration.first} seconds, track: ${trackGuid}")
                RichieErrorReporting.addBreadcrumb("Playback duration remaining: ${remainingDuration.second} seconds, track: ${trackGuid}")
                // Either limit at zero triggers renewal: for example 3600 seconds of license left
                // but 0 seconds of playback still renews.
                if (remainingDuration.first <= 0 || remainingDuration.second <= 0) {
                    Log.debug { "Renewing license" }
                    RichieErrorReporting.addBreadcrumb("Renewing license: ${trackGuid}")
                    keySetId = offlineLicenseHelper.renewLicense(keySetId)
                    remainingDuration =
                        offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                    Log.debug { "Updated license duration remaining: ${remainingDuration.first} seconds" }
                    Log.debug { "Updated playback duration remaining: ${remainingDuration.second} seconds" }
                    RichieErrorReporting.addBreadcrumb("Updated license duration remaining: ${remainingDuration.first} seconds, track: ${trackGuid}")
                    RichieErrorReporting.addBreadcrumb("Updated playback duration remaining: ${remainingDuration.second} seconds, track: ${trackGuid}")
                    // Only a renewed key set id is written; an unexpired one stays as stored.
                    Helpers.saveBytesToDisk(licenseFile(trackGuid), keySetId)
                }
            } catch (e: Exception) {
                // If renewLicense throws, keySetId still holds the old bytes, but the caller
                // throws the error anyway.
                error = e
            } finally {
                offlineLicenseHelper.release()
            }
        }
        return Pair(keySetId, error)
    }

    /**
     * Runs asynchronously; presence is checked by loading the file's bytes, and a missing license
     * is only logged.
     */
    fun removeLicense(trackGuid: Guid) {
        backgroundExecutor.execute {
            if (keySetIdBytes(trackGuid) == null) {
                Log.warn { "No license found for track: $trackGuid" }
            }
            else {
                licenseFile(trackGuid).delete()
            }
        }
    }

    /**
     * Each call builds a fresh helper from a new DRM session manager made without a key set id;
     * the cast throws ClassCastException if the factory returns another DrmSessionManager type.
     */
    private fun offlineLicenseHelper(
        audioAsset: AudioAsset,
        audioAssetToken: String?,
    ): OfflineLicenseHelper = OfflineLicenseHelper(
        drmSessionManagerFactory.drmSessionManager(audioAsset, audioAssetToken, keySetId = null) as DefaultDrmSessionManager,
        DrmSessionEventListener.EventDispatcher()
    )

    private fun keySetIdBytes(trackGuid: Guid): ByteArray? =
        Helpers.loadBytesFromDisk(licenseFile(trackGuid))

    /**
     * One file per track, named from the guid's string form plus ".license".
     */
    private fun licenseFile(trackGuid: Guid): File =
        File(licenseDirectory, "$trackGuid.license")
}
