/*
 * Plays Widevine-protected content with ExoPlayer, using the license server URL and media locator
 * carried by a successful DRM token in the load context. createPlayerInstance must run first: it
 * stores the license callback and probes device support, and the session manager provider later
 * builds a session manager from that callback when invoked, keeping only the newest.
 * preparePlayerWithMediaSource remembers the prepared source so setLastMediaSourceToPlayer can
 * reuse it, and releaseVideo clears the source, callback and session manager, which makes
 * needToRefreshPlaybackTokens report true again. Failures are reported through errorEvents instead
 * of being thrown.
 */
package fi.pridarel.player2.players.content

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.gatling.data.DrmToken
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.domain.LoadContext

import timber.log.Timber

@SuppressLint("UnsafeOptInUsageError")
class DRMExoContentPlayer (
        context: Context,
        exoPlayerInitHelper: ExoPlayerInitHelper,
        pridarelEnv: PridarelEnv
    ): AbstractExoContentPlayer(context, exoPlayerInitHelper, pridarelEnv) {

    /**
     * Last source handed to preparePlayerWithMediaSource; setLastMediaSourceToPlayer reuses it.
     */
    private var currentMediaSource: MediaSource? = null
    /**
     * Newest manager built by the provider; the older one is released when it is replaced.
     */
    private var drmSessionManager: DefaultDrmSessionManager? = null
    /**
     * Set once in createPlayerInstance from the first successful token and kept until
     * releaseVideo, so later tokens with another license URL do not replace it.
     */
    private var drmCallback: HttpMediaDrmCallback? = null

    /**
     * A getter, so each access returns a new provider, and each invocation creates a fresh
     * Widevine MediaDrm and, on success, a new session manager. It dereferences drmCallback with
     * !!, so it needs createPlayerInstance to have run with a successful token since the last
     * releaseVideo.
     */
    override val drmSessionManagerProvider get() = DrmSessionManagerProvider {
        val mediaDrm = try {
            FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
        } catch (e: UnsupportedDrmException) {
            // An unsupported device gets an error event and the DRM_UNSUPPORTED manager rather
            // than an exception.
            errorEvents.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.PlaybackError,
                    "Failed to init DRM scheme. Device is not capable of playing Widevine.", e))
            null
        }
        if (mediaDrm == null) {
            DrmSessionManager.DRM_UNSUPPORTED
        } else {
            // Force DRM security level 3 when the compatibility option is set
            if (pridarelEnv.options.videoCompatibilityForceDRMLevel3) {
                mediaDrm.setPropertyString("securityLevel", "L3")
            }
            // 350_000 ms keeps DRM sessions alive for 350 seconds after their last user releases
            // them, so they can be reused within that time.
            DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID) { mediaDrm }
                    .setSessionKeepaliveMs(350_000L)
                    .build(drmCallback!!).apply {
                        // The new manager is prepared, the previous one released and this one
                        // stored, so at most one stays referenced and needToRefreshPlaybackTokens
                        // sees a manager.
                        prepare()
                        drmSessionManager?.release()
                        drmSessionManager = this
                    }
        }
    }

    /**
     * True before any source is prepared or session manager built, and again after releaseVideo
     * clears both.
     */
    override fun needToRefreshPlaybackTokens(): Boolean =
        currentMediaSource == null || drmSessionManager == null

    @SuppressLint("UnsafeOptInUsageError")
    override fun createPlayerInstance(loadContext: LoadContext) {
        // Only DRMExoContentPlayer knows content may need setup via DRM
        val drmToken = loadContext.drmToken
        // Only a successful token builds a player; an error token emits an event, and any other
        // token value does nothing.
        if (drmToken is DrmToken.Success) {
            // isPlayingVideo picks between the shared video and audio buffering settings from
            // ExoPlayerInitHelperKt.
            val loadControl = if (isPlayingVideo()) videoLoadControl else audioLoadControl
            // A second call without releaseVideo reports an error and keeps the existing player
            // instead of building another.
            if (player != null) {
                errorEvents.onNext(
                        PridarelPlayerErrorEvent(PlayerErrorEvent.Type.PlaybackError,
                            "Reinitializing same DRM player again. Release contentplayer before calling this again"
                        )
                    )
            } else {
                if (drmCallback == null) {
                    drmCallback = HttpMediaDrmCallback(
                            drmToken.widewineLicenseServerUrl,
                            DefaultHttpDataSource.Factory()
                                    .setUserAgent(System.getProperty("http.agent") ?: "")
                        )
                }
                // Check for DRM support
                val mediaDrm = try {
                    FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
                } catch (e: UnsupportedDrmException) {
                    errorEvents.onNext(
                            PridarelPlayerErrorEvent(
                                    PlayerErrorEvent.Type.PlaybackError,
                                    "Failed to init DRM scheme. Device is not capable of playing Widevine.",
                                    e))
                    // ?: return leaves the method right after the error event, so player stays
                    // null.
                    null
                } ?: return
                // Force DRM security level 3 when the compatibility option is set
                if (pridarelEnv.options.videoCompatibilityForceDRMLevel3) {
                    mediaDrm.setPropertyString("securityLevel", "L3")
                }
                // The probe instance is released here; sessions used for playback come from
                // drmSessionManagerProvider instead.
                mediaDrm.release()
                // USAGE_MEDIA with CONTENT_TYPE_MOVIE, plus handleAudioFocus true below, let
                // ExoPlayer request and respond to audio focus itself.
                val audioAttributes = AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_MOVIE)
                        .build()
                player = ExoPlayer.Builder(this.context, exoPlayerInitHelper.renderersFactory)
                        .setLoadControl(loadControl)
                        .setTrackSelector(exoPlayerInitHelper.trackSelector)
                        .setAudioAttributes(audioAttributes, true)
                        .build()
                // Registers this object for ExoPlayer events; a muted load context starts playback
                // at volume 0.
                player?.addListener(this)
                player?.volume = if (loadContext.muted) 0f else 1f
                Timber.i("Player instance ready")

            }
        } else if (drmToken is DrmToken.Error) {
            val drmTokenErrMsg = drmToken.message ?: "null message"
            errorEvents.onNext(
                    PridarelPlayerErrorEvent(PlayerErrorEvent.Type.PlaybackError,
                            "Invalid Drm token: $drmTokenErrMsg"
                        ))
        }
    }

    override fun resume() {
        Timber.i("resume")
        // The snapshot is taken before setLastMediaToPlayerIfNeeded, and the remaining steps run
        // only when that call returns false.
        val progressSnapshot = progressNow()
        if (!setLastMediaToPlayerIfNeeded()) {
            // Example: live with max 0 seeks to the default position, while live with any nonzero
            // max, or any non-live content, keeps the current position.
            if (progressSnapshot.live && progressSnapshot.max == 0L) {
                // Live stream without known duration starts from the default position
                player?.seekToDefaultPosition()
            }
            // Attach a new video layer for the video content
            initPlayerViewIfNeeded()
            setVideoScaling(expandedState)

            // playWhenReady is written only when it is not already true, so a playing player gets
            // no redundant update.
            if (player?.playWhenReady != true) {
                player?.playWhenReady = true
            }
        }
    }

    override fun releaseVideo() {
        // super runs first, then the DRM state is dropped, so the next createPlayerInstance builds
        // a new license callback from its own token.
        super.releaseVideo()
        currentMediaSource = null
        drmCallback = null
        drmSessionManager?.release()
        drmSessionManager = null
    }

    /**
     * Prepares the player again with the last media source, or with a new one created from the latest load context.
     */
    override fun setLastMediaSourceToPlayer() {
        Timber.i("Resetting mediasource")
        // Three cases: reuse the stored source when the configuration is valid, give up with a
        // playback error when the token failed, or otherwise rebuild a source from
        // latestLoadContext and report a non-fatal event.
        if (currentMediaSource != null && latestLoadContext.mediaConfiguration.isValidContent) {
            preparePlayerWithMediaSource(currentMediaSource!!)
            player?.playWhenReady = true

            // Preparing resets the position, so the start time is applied afterwards with the live
            // or VOD seek.
            if (latestLoadContext.mediaConfiguration.isLive) {
                seekLiveToStartTime(latestLoadContext.startTime)
            } else {
                seekVodToStartTime(latestLoadContext.startTime)
            }
        } else if (latestLoadContext.drmToken is DrmToken.Error) {
            errorEvents.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.PlaybackError, "DRM: No valid last media available"))
        } else {
            // Create a new media source from the latest load context
            errorEvents.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "DRM: Falling back to possibly invalid mediasource"))
            preparePlayerWithMediaSource(createMediaSource(latestLoadContext))
            player?.playWhenReady = true

            if (latestLoadContext.mediaConfiguration.isLive) {
                seekLiveToStartTime(latestLoadContext.startTime)
            } else {
                seekVodToStartTime(latestLoadContext.startTime)
            }
        }
    }

    /**
     * Create Exoplayer media source from load context.
     */
    override fun createMediaSource(loadContext: LoadContext): MediaSource {
        val drmToken = loadContext.drmToken
        // Without a successful token the URI is parsed from an empty string; drmSessionManager may
        // still be null here if the provider has not run yet.
        val mediaLocatorUrl = if (drmToken is DrmToken.Success) drmToken.mediaLocatorUrl else ""
        return createMediaSource(loadContext, Uri.parse(mediaLocatorUrl), drmSessionManager)
    }

    override fun preparePlayerWithMediaSource(mediaSource: MediaSource) {
        // Stored before use, so needToRefreshPlaybackTokens and setLastMediaSourceToPlayer see it
        // even when player is null.
        currentMediaSource = mediaSource
        // resetPosition true starts from the default position, which is why callers seek to the
        // start time after preparing.
        player?.setMediaSource(currentMediaSource!!, /* resetPosition= */ true)
        player?.prepare()
        Timber.i("mediasource ready")
    }
}
