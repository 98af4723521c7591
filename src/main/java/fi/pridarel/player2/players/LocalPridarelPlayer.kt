/*
 * Coordinates a content player and an ad player behind one PridarelPlayer. A load request passes
 * through loadContentEvents and is enriched with stream URLs for video. It must then pass
 * geoblock, permission and ads-loaded checks before playback starts, with or without prerolls.
 * Both players are held in BehaviorSubjects, so every binding uses switchMap and follows whichever
 * instance is current. A single playerState subject, written only through changeState, drives
 * midroll and postroll requests, progress routing and resume behaviour. Subclasses supply the
 * player factories, the persistence of unfinished positions and the creation of the analytics
 * listener.
 */
package fi.pridarel.player2.players

import android.view.ViewGroup
import android.widget.FrameLayout

import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RetryWithDelayOrEmpty
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.gatling.data.DrmToken
import fi.pridarel.core.gatling.data.GeoBlock
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.data.Recommendations.RecommendationType
import fi.pridarel.core.gatling.data.VideoAuthAccessResult
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.history.HistoryItemType
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.analytics.implementation.json.SchemaType
import fi.pridarel.player2.analytics.types.DefaultPlayerAnalyticsEventListener
import fi.pridarel.player2.analytics.types.PlayerAnalyticsEventListener
import fi.pridarel.player2.data.Accumulator
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.ad.AdBreak
import fi.pridarel.player2.players.ad.AdPlayer
import fi.pridarel.player2.players.ad.video.FreeWheelVideoAdPlayer
import fi.pridarel.player2.players.businesslogic.BufferingWatch
import fi.pridarel.player2.players.businesslogic.CreditsUtils
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.businesslogic.UnfinishedManager
import fi.pridarel.player2.players.businesslogic.UnfinishedPosition
import fi.pridarel.player2.players.businesslogic.VideoAnalyticsManager
import fi.pridarel.player2.players.content.ContentPlayer
import fi.pridarel.player2.players.content.DRMExoContentPlayer
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PridarelPlayer
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

import tv.freewheel.utils.cookie.AndroidCookieStore

/**
 * env supplies the analytics ini APIs and options. gatlingRepository answers the geoblock check,
 * and mccRepository answers access, stream-URL and DRM token requests. Subclasses must implement
 * canLoad, the two player factories, saveUnfinished, deleteUnfinished and
 * createPlayerAnalyticsEventListener.
 */
abstract class LocalPridarelPlayer(private val env: PridarelEnv, val gatlingRepository: GatlingRepository, val mccRepository: MccRepository) : RxLifecyclable(), PridarelPlayer {
    /**
     * Empty until the first load, so every switchMap chain on it stays silent until then. Each
     * load pushes a newly created ad player.
     */
    private val adPlayer: BehaviorSubject<AdPlayer> = BehaviorSubject.create()
    /**
     * Empty until the first load. A later load may push the same instance again when canLoad
     * allows reuse.
     */
    private val contentPlayer: BehaviorSubject<ContentPlayer> = BehaviorSubject.create()
    private var adOverlayProvider: FrameLayout? = null
    private var contentContainerProvider: ViewGroup? = null
    /**
     * The most recent load context. It is re-published whenever stream URLs, start time or DRM
     * token change. getLoadContextSync dereferences it with !!, so the sync paths need a load to
     * have published a value first.
     */
    protected val latestLoadContext: BehaviorSubject<LoadContext> = BehaviorSubject.create()
    /**
     * A PublishSubject, so a load() issued before initialize() has bound bindVideoLoading is lost.
     */
    private val loadContentEvents: PublishSubject<LoadContext> = PublishSubject.create()
    /**
     * Starts as NotLoaded and is changed only through changeState.
     */
    private val playerState: DefaultValueSubject<PlayerState> = DefaultValueSubject.create(PlayerState.NotLoaded)
    /**
     * Wall-clock milliseconds of the last ad event, written by adEventPlayed. It is reset to 0
     * whenever playback of a newly loaded item starts.
     */
    protected val adsShownTimestamp: DefaultValueSubject<Long> = DefaultValueSubject.create(0)
    protected val notifications: PublishSubject<String> = PublishSubject.create()
    protected val playerErrorEvents: PublishSubject<PlayerErrorEvent> = PublishSubject.create()
    private val sleepTimerChoiceInMinutes: PublishSubject<Int> = PublishSubject.create()
    protected val videoAnalyticsManager = VideoAnalyticsManager(this)
    protected val unfinishedManager = UnfinishedManager()
    private val bufferingWatch = BufferingWatch()
    /**
     * A value of 0 means content is not buffering. Otherwise it holds the wall-clock time at which
     * BufferingContent was entered; changeState maintains it.
     */
    protected var bufferingSince: Long = 0
    /**
     * Total buffering milliseconds for the current item; startPlayingVideo resets it.
     */
    private val bufferingTime = Accumulator()
    /**
     * Emits once each time a load reaches startPlayingVideo.
     */
    private val contentPassedAccessChecksEvent = PublishSubject.create<Unit>()

    /**
     * Content position in ms from which ad breaks count as reachable midrolls. A value of -1 means
     * unset, and no midroll can fire while it stays -1.
     */
    protected var midrollTriggerPoint: Long = -1
    /**
     * Set when a load does not autostart. The next resume() then runs startPlayback, so prerolls
     * can still play, instead of just resuming.
     */
    protected var needToStartPlaybackOnResume: Boolean = false
    val playAudioTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var initialized = false

    fun getEnv(): PridarelEnv {
        return env
    }

    fun getAdPlayer(): BehaviorSubject<AdPlayer> {
        return adPlayer
    }

    fun getContentPlayer(): BehaviorSubject<ContentPlayer> {
        return contentPlayer
    }

    /**
     * The first subscription fixes a trigger point when none came from the load context. It skips
     * the first 60 distinct content positions and keeps the next one. For example, if distinct
     * positions arrive one second apart, the trigger lands about 60 s into playback.
     */
    private fun bindMidrollCheck() {
        unsubscribeOnReleaseVideo(contentPlayer.switchMap {
            it.progress.asObservable()
        }.map {
            it.current
        }.distinctUntilChanged()
                .skip(60)
                .take(1)
                .subscribe({
                    // A trigger point already set by the load context or by a completed midroll is
                    // kept.
                    if (midrollTriggerPoint == -1L) {
                        midrollTriggerPoint = it
                        Timber.i("Midroll trigger point set to $it")
                    }
                }, {
                    addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Midrollcheck trigger set failed", it))
                }))


        // Emits on every progress tick, ad-break change or state change, once all five sources
        // have produced a value. The take(1) sources complete, but combineLatest keeps their
        // value, so the players captured for this load are used.
        val triggerEvents = Observable.combineLatest(
                contentPlayer.switchMap { it.progress.asObservable() },
                adPlayer.switchMap { it.adBreaks },
                getPlayerState(),
                contentPlayer.take(1),
                adPlayer.take(1),
                Function5<Progress, List<AdBreak>, PlayerState, ContentPlayer, AdPlayer, MidrollCheckContext> { progress, adBreaks, playerState, contentPlayer, adPlayer ->
                    MidrollCheckContext(progress, adBreaks, playerState, adPlayer, contentPlayer)
                }
        )

        unsubscribeOnReleaseVideo(triggerEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Requesting the midroll moves state to BufferingAd. Later ticks therefore
                    // fail the PlayingContent test and do not request the same break again.
                    if (contentIsAtValidPositionForMidroll(it.playerState, it.progress, it.adBreaks)) {
                        adEventPlayed()
                        changeState(PlayerState.BufferingAd)
                        pauseContentForAdPlayback()
                        // Arguments are the ad type, the trigger point and the current content
                        // position.
                        it.adPlayer.requestAds(Ad.AdType.midroll, midrollTriggerPoint, it.contentPlayer.progress.value.current)
                    }
                })
    }

    /**
     * Example: trigger point 60000, position 125000, breaks at 30000, 120000 and 300000. Only
     * 120000 lies in the window [60000, 125000], so the result is true if non-live content is
     * playing. While the trigger point is -1 the result is always false.
     */
    fun contentIsAtValidPositionForMidroll(playerState: PlayerState, currentProgress: Progress, midrollTimings: List<AdBreak>): Boolean {
        // ad breaks between the trigger point and the current position
        val reachedAdBreaks = midrollTimings
                .filter { it.startTimeMs >= midrollTriggerPoint }
                .filter { it.startTimeMs <= currentProgress.current }
        // A max of 0 means the duration is not known yet. Midrolls are held back until it is.
        val playingContent = currentProgress.max > 0 && playerState == PlayerState.PlayingContent
        return !currentProgress.live && playingContent && reachedAdBreaks.isNotEmpty() && midrollTriggerPoint != -1L
    }

    /**
     * Must run before any load(), because it subscribes the load pipeline to a PublishSubject. An
     * already existing content player is initialised again.
     */
    override fun initialize() {
        Timber.i("initialize")
        bindOnInitObservables()
        contentPlayer.value?.initialize()
        initialized = true
    }

    /**
     * Only stored here. They are attached when a later load prepares the players, so they must be
     * provided before load() for the players to get views.
     */
    fun providePlayerContainers(adContainer: FrameLayout, contentContainer: ViewGroup) {
        this.adOverlayProvider = adContainer
        this.contentContainerProvider = contentContainer
    }

    private fun preparePlayers(contentPlayerLocal: ContentPlayer, adPlayerLocal: AdPlayer) {
        Timber.i("preparePlayers")
        prepareContentPlayer(contentPlayerLocal)
        prepareAdPlayer(adPlayerLocal)
    }

    private fun prepareContentPlayer(contentPlayerLocal: ContentPlayer) {
        // Without a container the content player's views are not initialised.
        contentContainerProvider?.let {
            contentPlayerLocal.initViews(it)
        }
    }

    private fun prepareAdPlayer(adPlayerLocal: AdPlayer) {
        adOverlayProvider?.let {
            adPlayerLocal.initViews(it)
        }
        // Only the FreeWheel video ad player receives the player-state stream.
        if (adPlayerLocal is FreeWheelVideoAdPlayer) {
            adPlayerLocal.bindSetFreewheelVideoStateChanges(getPlayerState())
        }
    }

    /**
     * Reuses the current content player when canLoad accepts the new media configuration.
     * Otherwise the old one is released and a new one is created and initialised. When there is no
     * player yet, one is created.
     */
    private fun initializeContentPlayer(loadContext: LoadContext): ContentPlayer {
        var newContentPlayer = contentPlayer.value
        if (newContentPlayer == null) {
            newContentPlayer = createContentPlayer(loadContext.mediaConfiguration)
            newContentPlayer.initialize()
            Timber.i("Contentplayer initialized")
        } else {
            if (canLoad(newContentPlayer, loadContext.mediaConfiguration)) {
                // loaded with the old content player
            } else {
                newContentPlayer.release()
                newContentPlayer = createContentPlayer(loadContext.mediaConfiguration)
                Timber.i("Contentplayer initialized")
                newContentPlayer.initialize()
            }
        }
        return newContentPlayer
    }

    /**
     * The ad player is always replaced on load. The previous instance is released first.
     */
    private fun initializeAdPlayer(loadContext: LoadContext): AdPlayer {
        adPlayer.value?.release()
        val newAdPlayer = createAdPlayer(loadContext.mediaConfiguration)
        newAdPlayer.initialize()
        return newAdPlayer
    }

    /**
     * Runs once, from initialize. An override must still call bindVideoLoading, or load() does
     * nothing.
     */
    protected open fun bindOnInitObservables() {
        bindVideoLoading()
    }

    /**
     * Runs on every load, after releaseVideo and after the new players were pushed. The
     * BehaviorSubjects therefore replay the new players to these fresh subscriptions.
     */
    protected open fun bindOnLoadContextObservables() {
        bindSaveUnfinished()
        bindDeleteUnfinished()
        bindErrors()
        bindContentEvents()
        bindAdEvents()
        bindMidrollCheck()
        bindBufferingForLongTime()
        videoAnalyticsManager.bindAnalyticsEvents()
    }

    /**
     * Emits one Unit for each seeking update whose seeking flag is true. BufferingWatch receives
     * it together with the player state.
     */
    private fun getSeekingNowEvents(): Observable<Unit> {
        return contentPlayer
                .switchMap { it.seekingNow.asObservable() }
                .filter { it.seeking }
                .map { }
    }

    /**
     * When BufferingWatch reports long buffering, an error event tagged with a stream type is
     * sent. The first matching flag wins, in the order audiobook, podcast, live, HLS, DRM; a live
     * HLS stream is reported as LIVE. The finally block sends the event even when no load context
     * exists yet and getLoadContextSync throws.
     */
    private fun bindBufferingForLongTime() {
        unsubscribeOnReleaseVideo(bufferingWatch.getContentPlayerHasBufferedForLongTime(getSeekingNowEvents(), getPlayerState()).subscribe({
            var streamType = "Unknown"
            try {
                val loadContext = getLoadContextSync()
                if (loadContext.mediaConfiguration.isValidContent) {
                    streamType = if (loadContext.mediaConfiguration.isAudioBook)
                        "BOOK"
                    else if (loadContext.mediaConfiguration.isPodcastEpisode)
                        "PODCAST"
                    else if (loadContext.mediaConfiguration.isLive)
                        "LIVE"
                    else if (loadContext.mediaConfiguration.isHls)
                        "HLS"
                    else if (loadContext.mediaConfiguration.isDrmProtected)
                        "DRM"
                    else
                        "Unknown"
                }
            } catch (e: Throwable) {
            } finally {
                addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.BufferingForLongTime, "Buffering for a long time ($streamType)"))
            }
        }))
    }

    /**
     * Errors from whichever content or ad player is current are forwarded unchanged to
     * playerErrorEvents.
     */
    private fun bindErrors() {
        unsubscribeOnReleaseVideo(contentPlayer.switchMap {
            it.errorEvents
        }.subscribe {
            handleContentPlayerError(it)
        })

        unsubscribeOnReleaseVideo(adPlayer.switchMap { it.errorEvents }.subscribe {
            handleAdPlayerError(it)
        })
    }

    private fun checkAccess(mediaConfiguration: MediaConfiguration): Observable<VideoAuthAccessResult> {
        return mccRepository.verifyUserHasAccessToContent(mediaConfiguration.mediaId).toObservable()
    }

    private fun checkGeoblock(mediaConfiguration: MediaConfiguration): Observable<GeoBlock> {
        return gatlingRepository.geoblock(mediaConfiguration)
    }

    /**
     * Emits the given load context once all three checks have produced a value. Each check is
     * limited to its first value. Result values are not inspected here, and an error from any
     * check ends the stream with that error. The ad check waits until the current ad player's
     * adsLoaded emits true.
     */
    fun doAccessChecks(loadContext: LoadContext): Observable<LoadContext> {
        Timber.i("Accesschecks starting")
        val geoblockCheck = checkGeoblock(loadContext.mediaConfiguration).take(1)
                .doOnEach { Timber.i("geoblock accesscheck completed") }
        val permissionCheck = checkAccess(loadContext.mediaConfiguration).take(1)
                .doOnEach { Timber.i("permission accesscheck completed") }
        val adCheck = adPlayer.switchMap { it.adsLoaded }
                .filter {
                    it
                }.take(1)
                .doOnEach { Timber.i("ad accesscheck completed") }

        return Observables.combineLatest(
                geoblockCheck,
                permissionCheck,
                adCheck) { _, _, _ ->
                    loadContext
                }
    }

    private fun bindAdEvents() {
        unsubscribeOnReleaseVideo(adPlayer
                .switchMap { it.adStarted }.subscribe {
                    changeState(PlayerState.PlayingAd)
                })

        unsubscribeOnReleaseVideo(adPlayer
                .switchMap { it.adResumed }.subscribe {
                    changeState(PlayerState.PlayingAd)
                })

        // When an ad slot completes, it is paired with the current players. A postroll ends the
        // content. A preroll or midroll returns to content through continuePlayback with
        // playingContent = true, which reclaims resources and reloads the source.
        unsubscribeOnReleaseVideo(adPlayer
                .switchMap { it.adSlotCompleted }
                .switchMap { adType ->
                    return@switchMap Observables.combineLatest(Observable.just(adType), contentPlayer.take(1), adPlayer.take(1))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val adType = it.first
                    val contentPlayerLocal = it.second

                    if (adType == Ad.AdType.midroll) {
                        // Moving the trigger point to the current position removes breaks already
                        // passed from the window. For example, a break at 120000 completed with
                        // content at 121000 gives trigger point 121000, so that break is no longer
                        // reached.
                        midrollTriggerPoint = contentPlayerLocal.progress.value.current
                    }
                    // Stamps adsShownTimestamp for this completed slot.
                    adEventPlayed()
                    if (adType == Ad.AdType.postroll) {
                        changeState(PlayerState.EndedContent)
                    } else {
                        changeState(PlayerState.PlayingContent)
                        continuePlayback(contentPlayerLocal, true)
                    }
                })

        unsubscribeOnReleaseVideo(adPlayer
                .switchMap { it.adPaused }.subscribe {
                    changeState(PlayerState.PausedAd)
                })

        // Completion of a single ad only returns to BufferingAd. Content resumes when
        // adSlotCompleted fires.
        unsubscribeOnReleaseVideo(adPlayer
                .switchMap { it.adCompleted }.subscribe {
                    changeState(PlayerState.BufferingAd)
                })
    }

    /**
     * Content end is ignored while an ad is playing. Otherwise the content is stopped and postroll
     * ads are requested with trigger point 0 and the current position. State goes straight to
     * PlayingAd here rather than BufferingAd. Subclasses may override this.
     */
    protected open fun bindContentEnded() {
        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.contentEnded }
                .filter { getPlayerStateSync() != PlayerState.PlayingAd }
                .switchMap {
                    return@switchMap Observables.combineLatest(adPlayer.take(1), contentPlayer.take(1))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val adPlayerLocal = it.first
                    val contentPlayerLocal = it.second
                    pauseContentForAdPlayback()
                    changeState(PlayerState.PlayingAd)
                    adPlayerLocal.requestAds(Ad.AdType.postroll, 0, contentPlayerLocal.progress.value.current)
                })
    }

    private fun bindContentEvents() {
        bindContentEnded()

        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.contentResumed }
                .subscribe {
                    changeState(PlayerState.PlayingContent)
                })

        // The pause is mapped to the state at that moment. It is dropped during ad states and in
        // NotLoaded, so stopping content for an ad or releasing it does not overwrite those states
        // with PausedContent.
        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.contentPaused }
                .switchMap { Observable.just(getPlayerStateSync()) }
                .filter { !PlayerStates.adPlayback.contains(it) && it != PlayerState.NotLoaded }
                .subscribe {
                    changeState(PlayerState.PausedContent)
                })

        // Buffering true switches to BufferingContent unless an ad phase is active. Buffering
        // false only returns BufferingContent to PlayingContent, so paused or ended states are
        // left alone.
        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.buffering.asObservable() }
                .subscribe {
                    if (it && !PlayerStates.adPlayback.contains(getPlayerStateSync())) {
                        changeState(PlayerState.BufferingContent)
                    } else {
                        if (!it) {
                            if (getPlayerStateSync() == PlayerState.BufferingContent) {
                                changeState(PlayerState.PlayingContent)
                            }
                        }
                    }
                })

        // After a seek, playingContent = false sends continuePlayback into doResume, which resumes
        // the player that matches the current state.
        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.seekCompleted }
                .switchMap {
                    return@switchMap Observables.combineLatest(contentPlayer.take(1), adPlayer.take(1))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val contentPlayerLocal = it.first
                    continuePlayback(contentPlayerLocal, false)
                })

        // Only seeks in progress are considered, and a repeat of the same seek event is dropped.
        unsubscribeOnReleaseVideo(contentPlayer
                .switchMap { it.seekingNow.asObservable() }
                .filter { it.seeking }
                .distinctUntilChanged()
                .subscribe { seekEvent ->
                    if (seekEvent.nextMs < seekEvent.previousMs && midrollTriggerPoint != -1L) {
                        // A backward seek lowers the trigger point so that breaks between the new
                        // and old positions fire again. For example, trigger point 300000 and a
                        // seek from 310000 to 100000 give trigger point 100000, and a break at
                        // 120000 is requested again once playback passes it. Nothing changes while
                        // the trigger point is still unset.
                        midrollTriggerPoint = seekEvent.nextMs
                        Timber.i("Seeked backwards: midroll trigger point set to ${seekEvent.nextMs}")

                    }
                })
    }

    private fun bindSaveUnfinished() {
        // A failure is reported as non-fatal, and by Rx rules it ends this subscription for the
        // rest of the load.
        unsubscribeOnReleaseVideo(unfinishedManager.getSavePeriods(this)
                .subscribe({
                    saveUnfinished(it)
                },
                        {
                            addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to save unfinished progress", it))
                        }))
    }

    /**
     * Called for each save period emitted by unfinishedManager.
     */
    protected abstract fun saveUnfinished(data: UnfinishedPosition)

    protected abstract fun deleteUnfinished(contentId: String, itemType: HistoryItemType)

    /**
     * Podcast episodes keep only the logger targets keyed "rac" and "ga"; for example, targets
     * {rac, ga, x} become {rac, ga}. The target spec keeps only its heartbeat spec, with empty
     * targets and events. All other content uses both specs unchanged.
     */
    protected fun createDefaultPlayerAnalyticsEventListener(loadContext: LoadContext, loggerIniSpec: JSONSpecification,
                                                            targetIniSpec: JSONSpecification,
                                                            passthroughVariables: Map<String, String>): PlayerAnalyticsEventListener {
        return if (loadContext.mediaConfiguration.isPodcastEpisode) {
            val whiteListedTargets = listOf<String>("rac", "ga")
            val loggerIniSpecForPodcast = JSONSpecification(loggerIniSpec.targets.filter { m -> whiteListedTargets.contains(m.key) }, loggerIniSpec.events, loggerIniSpec.heartBeatSpec)
            val targetIniSpecForPodcast = JSONSpecification(emptyMap(), emptyMap(), targetIniSpec.heartBeatSpec)
            DefaultPlayerAnalyticsEventListener(env, loggerIniSpecForPodcast, targetIniSpecForPodcast,
                    passthroughVariables)
        } else {
            DefaultPlayerAnalyticsEventListener(env, loggerIniSpec, targetIniSpec, passthroughVariables)
        }
    }

    /**
     * Subclass hook called by getPlayerAnalyticsEventListener;
     * createDefaultPlayerAnalyticsEventListener can serve as its body.
     */
    abstract fun createPlayerAnalyticsEventListener(loadContext: LoadContext, loggerIniSpec: JSONSpecification,
                                                    targetIniSpec: JSONSpecification,
                                                    passthroughVariables: Map<String, String>): PlayerAnalyticsEventListener

    protected fun bindDeleteUnfinished() {
        // Podcast episodes are deleted by podcastEpisodeId as PODCAST. Audiobooks are skipped.
        // Everything else is deleted by parentId as VIDEO.
        unsubscribeOnReleaseVideo(unfinishedManager.getDeletePeriods(this)
                .subscribe({
                    if (it.isPodcastEpisode) {
                        deleteUnfinished(it.podcastEpisodeId, HistoryItemType.PODCAST)
                    } else if (!it.isAudioBook) {
                        deleteUnfinished(it.parentId, HistoryItemType.VIDEO)
                    }
                },
                        {
                            addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to delete unfinished progress", it))
                        }))
    }

    /**
     * Consulted only on the special media-id branch of bindVideoLoading. Returning false ends the
     * item with a LimitFull error.
     */
    open fun canUserPlayRichieContent(loadContext: LoadContext): Observable<Boolean> = Observable.just(true)

    fun bindVideoLoading() {
        // Registered with unsubscribeOnRelease rather than the per-video variant, because
        // releaseVideo runs at the start of every load and must not tear down this pipeline. Each
        // load first releases the previous video, which leaves state NotLoaded, and then enters
        // Loading.
        unsubscribeOnRelease(loadContentEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadContext ->
                    releaseVideo()
                    changeState(PlayerState.Loading)
                    // media id -2147483647 marks the events test content
                    val contentIdIsEventsTest = loadContext.mediaConfiguration.mediaIdAsInt == -2147483647
                    // The special media id branch publishes the load context before creating
                    // players and pushes the players before loading ads. Its only gate is
                    // canUserPlayRichieContent. The normal branch loads ads first, publishes the
                    // context only after optional stream-URL lookup, and gates playback on
                    // doAccessChecks.
                    if (contentIdIsEventsTest) {
                        latestLoadContext.onNext(loadContext)
                        val contentPlayerLocal = initializeContentPlayer(loadContext)
                        val adPlayerLocal = initializeAdPlayer(loadContext)
                        preparePlayers(contentPlayerLocal, adPlayerLocal)
                        contentPlayer.onNext(contentPlayerLocal)
                        adPlayer.onNext(adPlayerLocal)
                        adPlayerLocal.load(loadContext)

                        unsubscribeOnReleaseVideo(canUserPlayRichieContent(loadContext)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    if (it) {
                                        startPlayingVideo(contentPlayerLocal, adPlayerLocal, loadContext)
                                    } else {
                                        changeState(PlayerState.EndedContent)
                                        addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.LimitFull, "Usage limit exceeded"))
                                    }
                                }, {
                                })
                        )
                    } else {
                        val contentPlayerLocal = initializeContentPlayer(loadContext)
                        val adPlayerLocal = initializeAdPlayer(loadContext)
                        preparePlayers(contentPlayerLocal, adPlayerLocal)

                        adPlayerLocal.load(loadContext)
                        contentPlayer.onNext(contentPlayerLocal)
                        adPlayer.onNext(adPlayerLocal)

                        // For video streams the media configuration is replaced by the one from
                        // getMcc, which carries stream URLs. Every emission is published and then
                        // checked. switchMap drops a pending check if a newer configuration
                        // arrives.
                        unsubscribeOnReleaseVideo((
                                if (loadContext.mediaConfiguration.isVideoStream)
                                    mccRepository.getMcc(loadContext.mediaConfiguration.mediaId).map { mediaConfigurationWithStreamUrls ->
                                        loadContext.copy(mediaConfiguration = mediaConfigurationWithStreamUrls)
                                    }
                                else
                                    Observable.just(loadContext))
                                .doOnNext {
                                    latestLoadContext.onNext(it)
                                }
                                .switchMap {
                                    doAccessChecks(it)
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                    startPlayingVideo(contentPlayerLocal, adPlayerLocal, it)
                                }, {
                                    // Errors that already are PlayerErrorEvents are forwarded as
                                    // they are. Any other throwable is wrapped as a PlaybackError.
                                    if (it is PlayerErrorEvent) {
                                        addErrorEvent(it)
                                    } else {
                                        addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.PlaybackError, "Exception while doing accesschecks", it))
                                    }
                                }))
                    }
                    // Both run on every load right away, without waiting for the access checks.
                    bindAnalyticsManager(loadContext)
                    bindOnLoadContextObservables()
                })
    }

    open fun getLoggerIniSpecification(): Observable<JSONSpecification> {
        return env.analyticsApi.getLoggerIni().map {
            // The response body is read as a string and parsed against the logger schema, with the
            // client option from env.
            JSONSpecification.parse(it.string(), SchemaType.LoggerIniSchema, env.options.loggerIniClient)
        }.toObservable()
    }

    open fun getTargetIniSpecification(): Observable<JSONSpecification> {
        return env.analyticsApi.getTargetIni().map {
            // The target spec is parsed with the same loggerIniClient option as the logger spec.
            JSONSpecification.parse(it.string(), SchemaType.TargetIniSchema, env.options.loggerIniClient)
        }.toObservable()
    }

    fun getPlayerAnalyticsEventListener(passthroughVariables: Map<String, String>, loadContext: LoadContext): Observable<PlayerAnalyticsEventListener> {
        // Each ini stream is retried through RetryWithDelayOrEmpty(3, 1000). combineLatest then
        // builds exactly one listener, on the computation scheduler, once both specs have arrived.
        val loggerIniObs = getLoggerIniSpecification().retryWhen(RetryWithDelayOrEmpty(3, 1000)).take(1) // limit 1 event
        val targetIniObs = getTargetIniSpecification().retryWhen(RetryWithDelayOrEmpty(3, 1000)).take(1) // limit 1 event
        return Observables.combineLatest(loggerIniObs, targetIniObs).observeOn(Schedulers.computation()).map { (loggerIniSpec, targetIniSpec) ->
            createPlayerAnalyticsEventListener(loadContext, loggerIniSpec, targetIniSpec, passthroughVariables)
        }
    }

    fun bindAnalyticsManager(loadContext: LoadContext) {
        // Audiobooks get no analytics listener.
        if (loadContext.mediaConfiguration.isAudioBook) return
        // Null placeholder values become empty strings. Any failure ends quietly with no listener
        // pushed, so analytics problems never reach playErrorEvents.
        unsubscribeOnReleaseVideo(getPlayerAnalyticsEventListener(env.getAnalyticsPlaceholders(
                loadContext.mediaConfiguration.passthroughVariables).mapValues { it.value.orEmpty() }, loadContext).onErrorResumeNext(Observable.empty())
                .subscribe { analyticsEventListener ->
                    videoAnalyticsManager.logEventDistributor.onNext(analyticsEventListener)
                })
    }

    /**
     * Resets the per-item counters and takes the trigger point from the load context. If that
     * value is -1, bindMidrollCheck's rule of skipping 60 positions sets it later. Without
     * autostart, state rests at PausedContent until resume() calls startPlayback.
     */
    private fun startPlayingVideo(contentPlayerLocal: ContentPlayer, adPlayerLocal: AdPlayer, loadContext: LoadContext) {
        bufferingTime.reset()
        midrollTriggerPoint = loadContext.midrollTriggerPoint
        adsShownTimestamp.onNext(0)
        contentPassedAccessChecksEvent.onNext(Unit)
        if (loadContext.autostart) {
            startPlayback(contentPlayerLocal, adPlayerLocal)
        } else {
            changeState(PlayerState.PausedContent)
            needToStartPlaybackOnResume = true
        }
    }

    private fun startPlayback(contentPlayerLocal: ContentPlayer, adPlayerLocal: AdPlayer) {
        needToStartPlaybackOnResume = false
        // Content is stopped and its position saved before prerolls are requested, so content can
        // later reload from that point.
        if (shouldPlayPrerollAds(adPlayerLocal)) {
            pauseContentForAdPlayback()
            changeState(PlayerState.BufferingAd)
            adPlayerLocal.requestAds(Ad.AdType.preroll, 0, contentPlayerLocal.progress.value.current)
        } else {
            continuePlayback(contentPlayerLocal, true)
        }
    }

    /**
     * With playingContent true, after ads or at first start, the content player reclaims resources
     * and its source is set or reloaded. With false, only the player matching the current state is
     * resumed.
     */
    private fun continuePlayback(contentPlayer: ContentPlayer, playingContent: Boolean) {
        Timber.i("ContinuePlayback")

        // check and assign playback tokens (if needed)
        contentPlayer.needToRefreshPlaybackTokens()
        val loadContext = getLoadContextSync()

        if (playingContent) {
            // content player takes back the resources it freed for the ad
            contentPlayer.reclaimResourcesAfterAd()

            // DRM players reuse their last media source unless tokens need refreshing. Other
            // players reload from the load context, whose start time pauseContentForAdPlayback set
            // to the position where ads began.
            if (contentPlayer is DRMExoContentPlayer) {
                if (contentPlayer.needToRefreshPlaybackTokens()) {
                    refreshDrmToken(contentPlayer, loadContext)
                } else {
                    contentPlayer.setLastMediaSourceToPlayer()
                }
            } else {
                contentPlayer.releaseVideo()
                contentPlayer.load(loadContext)
                contentPlayer.resume()
                latestLoadContext.onNext(loadContext)
            }
        } else {
            doResume()
        }
    }

    private fun refreshDrmToken(contentPlayer: DRMExoContentPlayer, loadContext: LoadContext) {
        // Content that is not valid skips the network and goes straight to the token-error path.
        val onlineTokenFetch = if (loadContext.mediaConfiguration.isValidContent) {
            mccRepository.getDrmToken(loadContext.mediaConfiguration)
        } else {
            Single.just(DrmToken.Error.BAD_DRM_TOKEN)
        }


        unsubscribeOnReleaseVideo(onlineTokenFetch
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the player reloads with a context carrying the new token, and
                    // that context becomes the latest one. A token error and a failed request both
                    // fall back to the last media source, with a non-fatal event.
                    if (it is DrmToken.Success) {
                        val newContext = loadContext.copy(drmToken = it)
                        contentPlayer.releaseVideo()
                        contentPlayer.load(newContext)
                        contentPlayer.resume()
                        latestLoadContext.onNext(newContext)
                    } else if (it is DrmToken.Error) {
                        addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to refresh playback tokens for current media, trying to reload last mediasource"))
                        contentPlayer.setLastMediaSourceToPlayer()
                    }
                }, {
                    addErrorEvent(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to refresh playback tokens for current media, trying to reload last mediasource"))
                    contentPlayer.setLastMediaSourceToPlayer()
                }))
    }

    /**
     * Podcasts play prerolls only if this load context has not played them and ad tags exist.
     * Other content also needs the ad player to report no prerolls shown and the state not to be
     * an ad state.
     */
    private fun shouldPlayPrerollAds(adPlayer: AdPlayer): Boolean {
        return if (getLoadContextSync().mediaConfiguration.isPodcastEpisode) {
            !getLoadContextSync().prerollsPlayed && getLoadContextSync().mediaConfiguration.adTags != null
        } else {
            !adPlayer.preRollsShown() && !getLoadContextSync().prerollsPlayed && !PlayerStates.adPlayback.contains(getPlayerStateSync())
        }
    }

    private fun handleContentPlayerError(errorEvent: PlayerErrorEvent) {
        Timber.i("content player error", errorEvent)
        addErrorEvent(errorEvent)
    }

    private fun handleAdPlayerError(errorEvent: PlayerErrorEvent) {
        Timber.i("ad player error", errorEvent)
        addErrorEvent(errorEvent)
    }

    /**
     * Content is stopped first and its position is read afterwards into a new start time. The
     * updated context is handed to the content player and published, so a later reload resumes
     * where the ad interrupted.
     */
    private fun pauseContentForAdPlayback() {
        Timber.i("StopContentForAdPlayback")
        contentPlayer.value?.stopPlaybackAndFreeResourcesForAd()

        val loadContext = getLoadContextSync()
        val contentPlayerValue = contentPlayer.value
        val newContext= loadContext.copy(
            startTime = getNewStartTime(contentPlayerValue)
        )

        contentPlayerValue?.onLoadContextUpdated(newContext)
        latestLoadContext.onNext(newContext)
    }

    /**
     * Keeps the kind of start time and replaces only its value. For example, OffsetFromStart(0)
     * with the player at 95000 becomes OffsetFromStart(95000). A position of 0 or a missing player
     * keeps the old start time, so a zero reading never overwrites it.
     */
    private fun getNewStartTime(contentPlayer: ContentPlayer?): ContentStartTime {
        val startTime = getLoadContextSync().startTime

        return when(startTime) {
            is ContentStartTime.DateTimeTimestamp -> {
                val newStartPositionMs = contentPlayer?.getDateTimeTimestampInMs() ?: 0L

                if (newStartPositionMs != 0L) ContentStartTime.DateTimeTimestamp(newStartPositionMs) else startTime
            }
            is ContentStartTime.OffsetFromStart -> {
                val newStartPositionMs = contentPlayer?.progress?.value?.current ?: 0L

                if (newStartPositionMs != 0L) ContentStartTime.OffsetFromStart(newStartPositionMs) else startTime
            }
        }
    }

    /**
     * Pauses both players whatever the current state is.
     */
    override fun pause() {
        Timber.i("Pause")
        contentPlayer.value?.pause()
        adPlayer.value?.pause()
    }

    /**
     * If the load did not autostart, playback starts now. Ended content is reloaded from offset 0,
     * which runs the full load pipeline again, including access checks and prerolls. Any other
     * state resumes the matching player. With either player missing, doResume handles what exists.
     */
    override fun resume() {
        val contentPlayerValue = contentPlayer.value
        val adPlayerValue = adPlayer.value

        if (contentPlayerValue != null && adPlayerValue != null) {
            if (needToStartPlaybackOnResume) {
                startPlayback(contentPlayerValue, adPlayerValue)
            } else if(playerState.value == PlayerState.EndedContent){
                load(getLoadContextSync().copy(startTime = ContentStartTime.OffsetFromStart(0)))
            } else {
                continuePlayback(contentPlayerValue, false)
            }
        } else {
            doResume()
        }
    }

    /**
     * Chooses what to resume from the state. Ad states resume the ad player, ended content seeks
     * to 1 ms, and content states resume content. Loading resumes content only for the special
     * media id. NotLoaded does nothing.
     */
    private fun doResume() {
        Timber.i("DoResume")
        val contentPlayerValue: ContentPlayer? = contentPlayer.value
        val adPlayerValue: AdPlayer? = adPlayer.value
        val currentPlayerState: PlayerState = getPlayerStateSync()
        val mediaId: Int? = latestLoadContext.value?.mediaConfiguration?.mediaIdAsInt

        if (PlayerStates.adPlayback.contains(currentPlayerState)) {
            adPlayerValue?.resume()
        } else {
            if (currentPlayerState == PlayerState.EndedContent) {
                seek(1)
            } else if (PlayerStates.contentPlayback.contains(currentPlayerState)) {
                contentPlayerValue?.resume()
            } else {
                if (currentPlayerState == PlayerState.Loading && mediaId == -2147483647) {
                    contentPlayerValue?.resume()
                }
            }
        }
    }

    override fun seek(positionMs: Long) {
        // Does nothing when no content player exists.
        val currentPlayer = contentPlayer.value
        val currentProgress: Progress? = currentPlayer?.progress?.value
        Timber.i("Seek $positionMs, currently $currentProgress")

        currentPlayer?.seek(positionMs)
    }

    override fun seekDelta(deltaMs: Long) {
        // Clamps the target to [0, max]. With current 10000 and max 60000, delta -15000 gives 0
        // and delta +55000 gives 60000. Without a player, progress defaults to zero and seek does
        // nothing.
        val currentProgress: Progress = contentPlayer.value?.progress?.value ?: Progress(0, 0, false)
        seek(max(0L, min(currentProgress.current + deltaMs, currentProgress.max)))
    }

    override fun seekToLive() {
        Timber.i("SeekToLive")

        contentPlayer.value?.seekToLive()
    }

    /**
     * onReleaseVideo runs before the players are released. The ad player is released, but it stays
     * in its subject until the next load replaces it.
     */
    override fun releaseVideo() {
        Timber.i("ReleaseVideo")
        onReleaseVideo()

        contentPlayer.value?.releaseVideo()
        adPlayer.value?.release()
        cleanUpFreewheel()

        videoAnalyticsManager.onReleaseVideo()

        changeState(PlayerState.NotLoaded)
    }

    /**
     * Pauses, then asks getNextInSequenceMediaXml for the item following valid current content. It
     * loads that item from offset 0, tagged next_in_sequence with the current media id as a
     * string. take(1) limits this to a single load.
     */
    override fun loadNextInSequence() {
        pause()

        unsubscribeOnReleaseVideo(
                getCurrentContent()
                        .filter {
                            it.isValidContent
                        }.switchMap { currentMediaXml ->
                            Observables.combineLatest(getNextInSequenceMediaXml(currentMediaXml), Observable.just(currentMediaXml))
                        }
                        .map { (nextContent, currentContent) ->
                            LoadContext(
                                    nextContent,
                                    ContentStartTime.OffsetFromStart(0),
                                    RecommendationType.next_in_sequence,
                                    currentContent.mediaIdAsInt.toString()
                            )
                        }
                        .take(1)
                        .subscribe {
                            load(it)
                        }
        )
    }

    /**
     * The default emits nothing, so loadNextInSequence only pauses.
     */
    protected open fun getNextInSequenceMediaXml(current: MediaConfiguration): Observable<MediaConfiguration> {
        return Observable.empty()
    }

    /**
     * Full teardown: per-video release plus release of both players, analytics shutdown and
     * cookie-store cleanup. initialize() must run again before the next load.
     */
    override fun release() {
        onRelease()
        releaseVideo()
        contentPlayer.value?.release()
        adPlayer.value?.release()

        videoAnalyticsManager.onRelease()
        cleanUpFreewheel()

        initialized = false
    }

    private fun cleanUpFreewheel() {
        // Any throwable from clearing the static cookie-store context is ignored.
        try {
            // clear the static context held by AndroidCookieStore
            AndroidCookieStore.context = null
        } catch (e: Throwable) {
        }
    }

    /**
     * Only publishes the request. The work happens on the main thread in bindVideoLoading, and
     * nothing happens before initialize().
     */
    override fun load(loadContextValue: LoadContext) {
        loadContentEvents.onNext(loadContextValue)
    }

    /**
     * Returning true lets the current content player be reused for the new media configuration.
     */
    protected abstract fun canLoad(contentPlayer: ContentPlayer, content: MediaConfiguration): Boolean

    abstract fun createContentPlayer(content: MediaConfiguration): ContentPlayer
    abstract fun createAdPlayer(content: MediaConfiguration): AdPlayer

    /**
     * Setting the same state again has no effect. Leaving BufferingContent adds the elapsed time
     * to bufferingTime. For example, entering it at t=1000 and leaving at t=3500 adds 2500 ms.
     */
    private fun changeState(newState: PlayerState) {
        if (playerState.value != newState) {
            Timber.i("changeState: ${playerState.value} -> $newState")
            if (newState == PlayerState.BufferingContent) {
                bufferingSince = System.currentTimeMillis()
            } else {
                if (bufferingSince > 0) {
                    bufferingTime.add(System.currentTimeMillis() - bufferingSince)
                    bufferingSince = 0
                    Timber.i("changeState: was buffering for ${bufferingTime.value} milliseconds total")
                }
            }
            playerState.onNext(newState)
        }
    }

    override fun getExceptions(): Observable<PlayerErrorEvent> {
        // Consecutive equal error events are reported only once.
        return playerErrorEvents.distinctUntilChanged()
    }

    override fun getProgressState(): Observable<Progress> {
        // Switches the progress source whenever the state changes: ad states follow the ad player,
        // and all other states follow the content player.
        return playerState.asObservable() // observe current manager
                .switchMap {
                    if (PlayerStates.adPlayback.contains(it)) {
                        adPlayer.switchMap {
                            it.progress.asObservable()
                        }
                    } else {
                        contentPlayer.switchMap {
                            it.progress.asObservable()
                        }
                    }
                }
    }

    override fun getCurrentContentProgress(): Observable<Progress> {
        // take(1) fixes the player current at subscription, so a player created by a later load is
        // not followed. Before the first load it waits.
        return contentPlayer
                .take(1)
                .switchMap {
                    it.progress.asObservable().distinctUntilChanged()
                }
    }

    override fun getCurrentAdProgress(): Observable<Progress> {
        return adPlayer
                .take(1)
                .switchMap {
                    it.progress.asObservable().distinctUntilChanged()
                }
    }

    override fun getPlayerState(): Observable<PlayerState> {
        return playerState.asObservable().distinctUntilChanged()
    }

    override fun getCurrentAd(): Observable<Ad?> {
        return adPlayer.switchMap {
            it.currentAd
        }
    }

    override fun getAdBreaks(): Observable<List<AdBreak>> {
        return adPlayer.switchMap {
            it.adBreaks
        }
    }

    override fun getIsContentAtEndCredits(): Observable<Boolean> {
        // Re-evaluated on each content progress tick and each load-context change.
        return Observables.combineLatest(
                latestLoadContext,
                contentPlayer.switchMap {
                    it.progress.asObservable()
                }
        ).map {
            CreditsUtils.isEndCredits(it.first.mediaConfiguration, it.second)
        }
    }

    override fun getCurrentContent(): Observable<MediaConfiguration> {
        return latestLoadContext.map {
            it.mediaConfiguration
        }.distinctUntilChanged()
    }

    fun getPlayerStateSync(): PlayerState {
        // Reads the subject's current value without subscribing; NotLoaded before any state
        // change.
        return playerState.value
    }

    private fun getLoadContextSync(): LoadContext {
        // Throws when no load context has been published yet.
        return latestLoadContext.value!!
    }

    fun getLoadContext(): Observable<LoadContext> {
        return latestLoadContext
    }

    protected fun addErrorEvent(errorEvent: PlayerErrorEvent) {
        playerErrorEvents.onNext(errorEvent)
    }

    fun sendPauseButtonAnalyticsEvent() {
        videoAnalyticsManager.sendPauseButton()
    }

    fun sendPlayButtonAnalyticsEvent() {
        videoAnalyticsManager.sendPlayButton()
    }

    fun adEventPlayed() {
        adsShownTimestamp.onNext(System.currentTimeMillis())
    }

    fun getContentPassedAccessChecksEvent(): Observable<Unit> {
        return contentPassedAccessChecksEvent
    }

    fun getBufferingTime(): Observable<Accumulator> {
        // Emits the same Accumulator object once. Its value keeps growing, so readers see totals
        // as of the moment they read it.
        return Observable.just(bufferingTime)
    }

    fun getSleepTimerChoiceInMinutes(): Observable<Int> {
        // Repeated equal choices are reported once.
        return sleepTimerChoiceInMinutes.distinctUntilChanged()
    }

    /**
     * Snapshot passed from the midroll combineLatest to its subscriber; the two players are the
     * instances captured for the current load.
     */
    data class MidrollCheckContext(val progress: Progress, val adBreaks: List<AdBreak>, val playerState: PlayerState, val adPlayer: AdPlayer, val contentPlayer: ContentPlayer)
}
