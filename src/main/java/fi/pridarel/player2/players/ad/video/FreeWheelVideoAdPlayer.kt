/*
 * Runs FreeWheel ad playback beside a content player and reports ad state to the player through Rx
 * streams. `initialize()` sets up the bindings. The first load context then builds the FreeWheel
 * manager and context, registers event listeners and submits the ad request. A completed request
 * publishes an `AdsForPlayable` into `adContexts`; a failure publishes the no-ads instance
 * instead. `requestAds` waits on that value, picks the next slot and plays it, while FreeWheel
 * impression and slot events feed the started, completed, progress and slot-completed streams.
 * `fwContext`, `currentlyPlayingType` and `currentlyPlayingSlot` are shared mutable state that the
 * event handlers read.
 */
package fi.pridarel.player2.players.ad.video

import android.app.Activity
import android.util.AndroidRuntimeException
import android.widget.FrameLayout

import fi.pridarel.core.base.rx2.ActivityLifecycleProvider
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.player.AdProfile
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.core.player.Size
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.ad.AdBreak
import fi.pridarel.player2.players.ad.AdPlayer
import fi.pridarel.player2.players.ad.AdsForPlayable
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

import tv.freewheel.ad.AdContext
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdInstance
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration

class FreeWheelVideoAdPlayer(val activity: Activity,
                             val lifecycleProvider: ActivityLifecycleProvider,
                             val env: PridarelEnv
) : AdPlayer() {


    /**
     * Holds the latest ad schedule and replays it to new subscribers. Lifecycle forwarding,
     * video-state forwarding, `adBreaks` and `requestAds` all wait on it, so nothing downstream
     * runs until a request completes or `skipAllAds` emits.
     */
    val adContexts = BehaviorSubject.create<AdsForPlayable>()
    /**
     * Assigned only in `initializeFreewheel`; the lifecycle and video-state subscribers check
     * `isInitialized` because they can fire before that assignment or after it has failed.
     */
    lateinit var fwContext: IAdContext
    lateinit var adManager: IAdManager
    /**
     * Set by `handleStartPlayAdPair`. It tags every built `Ad` and each `adSlotCompleted`
     * emission, and it decides the slot-end delay.
     */
    var currentlyPlayingType = Ad.AdType.preroll

    /**
     * Last slot handed to `play()`. It is never reset after stopping, so `pause`, `resume`, `stop`
     * and error skipping keep targeting that slot.
     */
    val currentlyPlayingSlot: BehaviorSubject<ISlot> = BehaviorSubject.create()

    /**
     * Set on each impression start; both the current-ad binding and the one-second progress poll
     * follow it.
     */
    val currentlyPlayingAdInstance: BehaviorSubject<IAdInstance> = BehaviorSubject.create()
    /**
     * Starts as the no-ad instance, so `currentAd` has a value before any impression.
     */
    val currentlyPlayingAd: DefaultValueSubject<Ad> = DefaultValueSubject.create(Ad.getNoAdInstance())

    /**
     * A PublishSubject keeps no value, so a subscriber that arrives after `initializeFreewheel`
     * misses the initial volume.
     */
    val volume: PublishSubject<Float> = PublishSubject.create()


    /**
     * Consecutive emissions that `Ad`'s equality treats as the same are dropped.
     */
    override val currentAd: Observable<Ad>
        get() = currentlyPlayingAd.asObservable()
                .distinctUntilChanged()

    /**
     * Every emission counts as loaded, including the no-ads instance from `skipAllAds`.
     */
    override val adsLoaded: Observable<Boolean>
        get() = adContexts.map { true }

    override fun initViews(adOverlay: FrameLayout) {
        super.initViews(adOverlay)
        Timber.i("initViews")
    }

    /**
     * Video-state forwarding is not bound here; the owner calls
     * `bindSetFreewheelVideoStateChanges` with the player's state stream.
     */
    override fun initialize() {
        Timber.i("initialize")
        bindInitializeFreewheelOnLoadContext()
        bindSetFreewheelActivityState(lifecycleProvider)
        bindForwardProgressToAbstractPlayer()
        bindSetCurrentAd()
    }

    fun bindSetCurrentAd() {
        currentlyPlayingAdInstance
                .subscribe { adInstance ->
                    currentlyPlayingAd.onNext(buildAd(adInstance))
                }
                .unsubscribeOnRelease()
    }

    /**
     * Every tick switches to the latest ad instance and converts its seconds to milliseconds, e.g.
     * playhead 12.5 s and duration 30 s give Progress(12500, 30000). Nothing is emitted before the
     * first impression.
     */
    fun bindForwardProgressToAbstractPlayer() {
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .switchMap { currentlyPlayingAdInstance }
                .map {
                    Progress(
                            (it.playheadTime * 1000.0).toLong(),
                            (it.duration * 1000.0).toLong(),
                            false
                    )
                }
                .subscribe {
                    progress.onNext(it)
                }
                .unsubscribeOnRelease()
    }

    /**
     * Forwards the activity lifecycle states to the FWContext
     */
    fun bindSetFreewheelActivityState(lifecycleProvider: ActivityLifecycleProvider) {
        // Each new ad schedule restarts the lifecycle mapping, so forwarding begins only once an
        // `AdsForPlayable` exists.
        adContexts
                .switchMap {
                    lifecycleProvider.customLifeCycle.map {
                        activityState(it)
                    }
                }
                .subscribe {
                    if (this::fwContext.isInitialized) {
                        fwContext.setActivityState(it)
                    }
                }
                .unsubscribeOnRelease()
    }

    /**
     * After mapping, BufferingContent followed by PlayingContent both become PLAYING, so
     * `setVideoState` is called once for that pair.
     */
    fun bindSetFreewheelVideoStateChanges(playerStateObservable: Observable<PlayerState>) {
        adContexts
                .switchMap {
                    playerStateObservable.map {
                        videoState(it)
                    }.distinctUntilChanged()
                }
                .subscribe { fwState ->
                    if (this::fwContext.isInitialized) {
                        fwContext.setVideoState(fwState)
                    }
                }
                .unsubscribeOnRelease()
    }

    /**
     * Records the requested break type first, because `buildAd`, the slot-end delay and
     * `adSlotCompleted` all read it later.
     */
    fun handleStartPlayAdPair(adRequestContext: AdRequestContext) {
        Timber.i("startPlayingAds")
        currentlyPlayingType = adRequestContext.type

        val slot = adRequestContext.adsForPlayable.getNextAd(currentlyPlayingType,
                adRequestContext.midrollTriggerPoint,
                adRequestContext.currentContentPosition,
                true)

        if(slot != null) {
            handleSlotFound(slot)
        } else {
            handleNoSlotFound(adRequestContext)
        }
    }

    /**
     * Reports the break as completed at once, so the player sees an empty break finish without
     * waiting for any FreeWheel event.
     */
    fun handleNoSlotFound(adRequestContext: AdRequestContext) {
        Timber.i("no slot to play")
        currentlyPlayingAd.onNext(Ad.getNoAdInstance())
        adSlotCompleted.onNext(adRequestContext.type)
    }

    /**
     * Stops the previously played slot before it is replaced, so the old slot is not left running.
     */
    fun handleSlotFound(nextSlot: ISlot) {
        currentlyPlayingSlot.value?.stop()
        currentlyPlayingSlot.onNext(nextSlot)

        // `onSlotEnded` unregisters the display base with null, so a later slot must register the
        // overlay again; when a base is still set it is left alone.
        if((fwContext as AdContext).temporalSlotBase == null) {
            fwContext.registerVideoDisplayBase(adOverlay)
        }

        Timber.i("play slot ${nextSlot.customId}")
        nextSlot.play()
    }

    /**
     * Only the first load context initializes FreeWheel; later emissions are ignored.
     */
    fun bindInitializeFreewheelOnLoadContext() {
        loadContext
                .take(1)
                .subscribe { loadContext ->
                    initializeFreewheel(loadContext)
                }
                .unsubscribeOnRelease()
    }

    fun initializeFreewheel(loadContext: LoadContext) {
        Timber.i("initializing")
        val adProfile = AdProfile(loadContext.mediaConfiguration, env.options, env.account.userRoleSynchronous)
        adManager = getAdManagerInstance(loadContext.mediaConfiguration)

        // Only an `AndroidRuntimeException` while creating the context is caught. It publishes the
        // no-ads schedule so pending ad requests resolve with no slot, and it returns before any
        // listener or request is set up.
        try {
            val initialVolume: Float = if (loadContext.muted) {
                0.0f
            } else {
                1.0f
            }
            // The muted flag picks the volume: muted gives 0.0, otherwise 1.0, and the same value
            // is handed to the new context.
            this.volume.onNext(initialVolume)
            fwContext = getFWContextInstance(adManager, activity, initialVolume)
        } catch (exception: AndroidRuntimeException) {
            skipAllAds()
            return
        }
        Timber.i("FWContext initialized")
        val fwConstants = fwContext.constants

        // Listeners are attached before the request is submitted so the REQUEST_COMPLETE event
        // cannot be missed.
        configureContextEventListeners(fwConstants)

        fwContext.submitRequestWithConfiguration(getAdRequestConfiguration(adProfile), 10.0)
    }

    /**
     * The request-complete handler also receives the constants, because it needs the success key
     * to read the event data.
     */
    fun configureContextEventListeners(fwConstants: IConstants) {
        fwContext.addEventListener(fwConstants.EVENT_REQUEST_INITIATED(), { onRequestInitiated(it) })
        fwContext.addEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), { onRequestCompleted(it, fwConstants) })
        fwContext.addEventListener(fwConstants.EVENT_SLOT_STARTED(), { onSlotStarted(it) })
        fwContext.addEventListener(fwConstants.EVENT_SLOT_ENDED(), { onSlotEnded(it) })
        fwContext.addEventListener(fwConstants.EVENT_ERROR(), { onErrorEvent(it) })
        fwContext.addEventListener(fwConstants.EVENT_AD_IMPRESSION(), { onAdImpressionStart(it) })
        fwContext.addEventListener(fwConstants.EVENT_AD_IMPRESSION_END(), { onAdImpressionEnd(it) })
        fwContext.addEventListener(fwConstants.EVENT_AD_RESUME(), { onAdImpressionResume(it) })
        fwContext.addEventListener(fwConstants.EVENT_AD_PAUSE(), { onAdImpressionPause(it) })
    }

    fun onAdImpressionPause(event: IEvent) {
        Timber.i("Ad impression paused")
        // The non-null cast throws if the event carries no ad instance under "adInstance".
        val adInstance: IAdInstance = event.data["adInstance"] as IAdInstance
        adPaused.onNext(buildAd(adInstance))
    }

    fun onAdImpressionResume(event: IEvent) {
        Timber.i("Ad impression resumed")
        val adInstance: IAdInstance = event.data["adInstance"] as IAdInstance
        adResumed.onNext(buildAd(adInstance))
    }

    fun onAdImpressionEnd(event: IEvent) {
        Timber.i("Ad impression ended")
        val ad = buildAd(event.data["adInstance"] as IAdInstance)
        // Jumps progress to the full duration so the last polled value does not leave the ad
        // looking unfinished.
        progress.onNext(Progress(ad.instanceDuration.toLong(), ad.instanceDuration.toLong(), false))
        adCompleted.onNext(ad)
    }

    fun onAdImpressionStart(event: IEvent) {
        Timber.i("Ad impression started")
        // The instance is published before `adStarted`, so `currentAd` and the progress poll
        // already point at this ad.
        currentlyPlayingAdInstance.onNext(event.data["adInstance"] as IAdInstance)

        val ad = buildAd(event.data["adInstance"] as IAdInstance)
        progress.onNext(Progress(0, ad.instanceDuration.toLong(), false))
        adStarted.onNext(ad)
    }

    fun onErrorEvent(event: IEvent) {
        Timber.e("Error event received $event")

        // Each freewheel error event can contain:
        // 1. ErrorId
        // 2. ErrorInfo
        // 3. CreativeId
        val errorId = event.data["errorCode"] ?: "unknown"
        val errorInfo = event.data["errorInfo"] ?: "no info"
        val creativeId = event.data["creativeId"] ?: "unknown creativeId"

        // The error is reported as non-fatal, e.g. "Freewheel ad error: (creativeId:unknown
        // creativeId) (…) (no info)" when only the error code is present.
        errorEvents.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Freewheel ad error: (creativeId:$creativeId) ($errorId) ($errorInfo)"))

        // Because the slot reference is never cleared, this branch runs whenever any slot has been
        // played; otherwise playback is torn down and the break is reported as done.
        currentlyPlayingSlot.value?.let {
            it.skipCurrentAd()
        } ?: run {
            // No slot is playing, so no slots should play
            skipAllAds()
            // `release` stops, runs `onRelease`, disposes the context and clears the overlay, so
            // no further FreeWheel events follow this path.
            release()
            adSlotCompleted.onNext(currentlyPlayingType)
        }
    }

    fun onSlotEnded(event: IEvent) {
        Timber.i("Ad Slot ending")

        val slot = currentlyPlayingSlot.value

        // Empty means a known slot with a non-null, zero-length ad list; a null slot or null list
        // counts as not empty.
        val isEmptySlot = slot != null && slot.adInstances != null && slot.adInstances.size == 0
        val emptyDelay = 2000L
        var delay = 300L
        // Most slot ends wait 300 ms; an empty midroll or postroll waits 2000 ms, while an empty
        // preroll still waits only 300 ms.
        if(isEmptySlot && currentlyPlayingType != Ad.AdType.preroll) {
            delay = emptyDelay
        }

        // The teardown runs on the main thread after the delay, and its subscription goes through
        // `unsubscribeOnRelease` like the other bindings.
        Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.i("Ad Slot ended")
                    // Unregistering here is what makes `handleSlotFound` register the overlay
                    // again for the next slot.
                    fwContext.registerVideoDisplayBase(null)
                    stop()
                    // Completion is reported with the break type captured when playback started; a
                    // new request in the meantime would change it.
                    adSlotCompleted.onNext(currentlyPlayingType)

                    currentlyPlayingAd.onNext(Ad.getNoAdInstance())
                }
                .unsubscribeOnRelease()
    }

    fun onSlotStarted(event: IEvent) {
        Timber.i("Ad Slot started")
    }

    fun onRequestCompleted(event: IEvent, fwConstants: IConstants) {
        // A missing data map or success key reads as "false"; only a case-insensitive "true"
        // counts as success.
        val success = event.data?.get(fwConstants.INFO_KEY_SUCCESS())?.toString() ?: "false"
        if (success.toBoolean()) {
            onSuccesfulRequest()
        } else {
            onFailedRequest()
        }
    }

    fun onFailedRequest() {
        Timber.i("Ad request completed - failed, skipping ads")
        skipAllAds()
    }

    fun onSuccesfulRequest() {
        Timber.i("Ad request completed - success")
        val adsForPlayable = AdsForPlayable(fwContext)
        // Midroll breaks already watched during this content, taken from the load context, are
        // removed so resumed playback does not show them again.
        val breaksAlreadyWatched = loadContext.value?.midrollBreaksAlreadyWatchedMs?.breaks
        breaksAlreadyWatched?.let {
            if (!it.isEmpty()) {
                Timber.i("Skipping ${it.size} midroll breaks because they were already shown during the playback of current content")
                adsForPlayable.skipMidrolls(it)
            }
        }

        Timber.i("Ad request prerolls: ${adsForPlayable.prerollAmount()}")
        Timber.i("Ad request midrolls: ${adsForPlayable.midrollAmount()}")
        Timber.i("Ad request postrolls: ${adsForPlayable.postrollAmount()}")

        // Publishing the schedule releases pending `requestAds` calls, starts lifecycle and
        // video-state forwarding, and refreshes `adBreaks`.
        adContexts.onNext(adsForPlayable)
    }

    fun onRequestInitiated(event: IEvent) {
        Timber.i("Ad request started")
    }

    /**
     * Uses the shared `AdManager` for this activity and points it at the network from the media
     * configuration.
     */
    fun getAdManagerInstance(mediaConfiguration: MediaConfiguration): IAdManager {
        val adManager = AdManager.getInstance(activity)
        adManager.setNetwork(mediaConfiguration.freeWheelNetworkIdAsInt)

        return adManager
    }

    /**
     * The new context gets the volume and activity, and the overlay is registered as its display
     * base straight away.
     */
    fun getFWContextInstance(adManager: IAdManager, activity: Activity, volume: Float): IAdContext {
        val fwContext: IAdContext = adManager.newContext()
        fwContext.setAdVolume(volume)
        fwContext.setActivity(activity)
        fwContext.registerVideoDisplayBase(adOverlay)

        return fwContext
    }

    fun getAdRequestConfiguration(adProfile: AdProfile): AdRequestConfiguration {
        val playerDimensions: Size = getPlayerDimensions()
        // The project's `Size` is converted field by field into FreeWheel's `Size` for the player
        // dimensions.
        val adRequestConfiguration = AdRequestConfiguration(
                adProfile.freewheelServerUrl,
                adProfile.freewheelProfile,
                tv.freewheel.ad.request.config.utils.Size(playerDimensions.width, playerDimensions.height)
        )

        // Both the site section and the video asset are identified with the CUSTOM id type.
        val type = IConstants.IdType.CUSTOM
        adRequestConfiguration.setSiteSectionConfiguration(
                SiteSectionConfiguration(adProfile.siteSection, type)
        )
        adRequestConfiguration.setVideoAssetConfiguration(
                VideoAssetConfiguration(
                        adProfile.freewheelVideoAsset,
                        type,
                        adProfile.freewheelContentDuration,
                        IConstants.VideoAssetDurationType.EXACT,
                        IConstants.VideoAssetAutoPlayType.ATTENDED
                )
        )

        // Targeting key-values are added only when targeting is enabled in the profile.
        if (adProfile.adTargetingEnabled) {
            adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration("_fw_did_google_advertising_id", adProfile.targetingAndroidAdId))
            adProfile.kruxSegments.forEach {
                adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration("ksg", it))
            }

            // The comma-separated segment string adds one entry per piece, e.g. "a,b" adds two
            // "cdpSegments" values.
            adProfile.cdpSegments.split(",").forEach {
                adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration("cdpSegments", it))
            }

            // A blank `saId` adds no `_fw_vcid2` entry.
            if (adProfile.saId.isNotBlank()) {
                adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration("_fw_vcid2", adProfile.saId))
            }
        }

        return adRequestConfiguration
    }

    /**
     * When we know that there aren't any ads to show, we can pass an empty AdsForPlayable instance.
     */
    fun skipAllAds() {
        // After this, `adsLoaded` emits true and any pending or later `requestAds` finds no slot
        // and completes the break immediately.
        Timber.i("skipping all ads")
        adContexts.onNext(AdsForPlayable.getNoAdsInstance())
    }

    /**
     * Content that is playing or buffering maps to PLAYING. Any ad state and paused content map to
     * PAUSED, so content counts as paused while an ad runs. Ended content maps to COMPLETED, and
     * all other states map to STOPPED.
     */
    fun videoState(state: PlayerState): IConstants.VideoState {

        return when (state) {
            PlayerState.BufferingContent,
            PlayerState.PlayingContent ->
                IConstants.VideoState.PLAYING

            PlayerState.BufferingAd,
            PlayerState.PlayingAd,
            PlayerState.PausedAd,
            PlayerState.PausedContent ->
                IConstants.VideoState.PAUSED


            PlayerState.EndedContent ->
                IConstants.VideoState.COMPLETED

            else ->
                IConstants.VideoState.STOPPED
        }
    }

    /**
     * Maps each lifecycle value one-to-one onto FreeWheel's activity states.
     */
    fun activityState(lifecycle: ActivityLifecycleProvider.Lifecycle): IConstants.ActivityState {
        return when(lifecycle) {
            ActivityLifecycleProvider.Lifecycle.CREATE -> IConstants.ActivityState.CREATED
            ActivityLifecycleProvider.Lifecycle.START -> IConstants.ActivityState.STARTED
            ActivityLifecycleProvider.Lifecycle.RESUME -> IConstants.ActivityState.RESUMED
            ActivityLifecycleProvider.Lifecycle.PAUSE -> IConstants.ActivityState.PAUSED
            ActivityLifecycleProvider.Lifecycle.STOP -> IConstants.ActivityState.STOPPED
            ActivityLifecycleProvider.Lifecycle.RESTART -> IConstants.ActivityState.RESTARTED
            ActivityLifecycleProvider.Lifecycle.DESTROY -> IConstants.ActivityState.DESTROYED
        }
    }

    /**
     * `take(1)` on the BehaviorSubject waits for the first schedule, or uses the latest one at
     * once. Slot selection and playback then run on the main thread.
     */
    override fun requestAds(type: Ad.AdType, midrollTriggerPoint: Long, currentContentPosition: Long) {
        Timber.d("requestAds ${type.name}")
        adContexts
                .take(1)
                .map { AdRequestContext(it, type, midrollTriggerPoint, currentContentPosition) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleStartPlayAdPair(it)
                }
                .unsubscribeOnRelease()
    }

    /**
     * Acts on the last played slot even after it has been stopped, since the reference is kept.
     */
    override fun resume() {
        Timber.i("resume")
        currentlyPlayingSlot.value?.resume()
    }

    override fun pause() {
        Timber.i("Pause")
        currentlyPlayingSlot.value?.pause()
    }

    /**
     * `!!` throws if the load context has no value.
     */
    fun buildAd(adInstance: IAdInstance): Ad {
        return Ad.parseAd(loadContext.value!!.mediaConfiguration, adInstance, currentlyPlayingType)
    }

    /**
     * The break list is recomputed at subscription, after every completed slot and after every
     * error, using the latest schedule each time.
     */
    override val adBreaks: Observable<List<AdBreak>>
        get() {
            val refreshAdbreaksTrigger = adSlotCompleted.map { Unit }
                    .mergeWith(errorEvents.map { Unit })
            return refreshAdbreaksTrigger
                    .startWith(Unit)
                    .switchMap { adContexts.hide().map { it.getAdBreaks() } }
        }

    /**
     * Returns false until a schedule has been published.
     */
    override fun preRollsShown(): Boolean {
        return adContexts.value?.preRollsShown() ?: false
    }

    /**
     * Order matters: the slot is stopped first, then the bindings are released, then the context
     * is disposed if it was ever created, and finally the overlay is emptied.
     */
    override fun release() {
        Timber.i("Release")
        stop()
        onRelease()
        if (this::fwContext.isInitialized) {
            fwContext.dispose()
        }
        adOverlay?.removeAllViews()
    }

    /**
     * Pauses the slot before stopping it; both calls do nothing when no slot has been played.
     */
    fun stop() {
        Timber.i("Stop")
        pause()
        currentlyPlayingSlot.value?.stop()
    }
}
