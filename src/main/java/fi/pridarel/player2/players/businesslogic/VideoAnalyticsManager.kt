/*
 * Converts reactive player events into calls on an analytics listener. Each bind method watches a
 * stream from LocalPridarelPlayer, such as content started, ad completed, seeking or heartbeat
 * timers. It moves to the io scheduler, switches to an AnalyticsContext that pairs the listener
 * held in logEventDistributor with a one-shot PlayerStatus snapshot, and invokes the matching
 * listener method. Contexts emit only after a listener has been pushed into logEventDistributor.
 * Bindings are registered with unsubscribeOnReleaseVideo, while the one-off send methods use
 * unsubscribeOnRelease.
 */
package fi.pridarel.player2.players.businesslogic

import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.player2.analytics.implementation.json.HeartBeatSpec
import fi.pridarel.player2.analytics.types.DefaultPlayerAnalyticsEventListener
import fi.pridarel.player2.analytics.types.PlayerAnalyticsEventListener
import fi.pridarel.player2.data.PlayerStatus
import fi.pridarel.player2.players.LocalPridarelPlayer
import fi.pridarel.player2.players.domain.PlayerStates

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Extends RxLifecyclable, whose onReleaseVideo is overridden below so that a stop event can be
 * queued before the parent's release logic runs.
 */
class VideoAnalyticsManager(
        val localPlayer: LocalPridarelPlayer
) : RxLifecyclable() {


    /**
     * Holds the latest listener. Contexts take(1) from it, so each event uses whichever listener
     * is current when the event fires, and waits until one has been pushed if the subject is still
     * empty.
     */
    val logEventDistributor: BehaviorSubject<PlayerAnalyticsEventListener> = BehaviorSubject.create()

    /**
     * Push a listener into logEventDistributor before calling this: bindHeartbeat reads its value
     * once, and when it is null it falls back to HeartBeatSpec.default.
     */
    fun bindAnalyticsEvents() {
        bindHeartbeat()
        bindPause()
        bindResume()

        bindContentStart()
        bindVideoStart()
        bindContentEnd()
        bindAdStart()
        bindAdEnd()

        bindSeek()
        bindPlaybackSpeed()
        bindSleepTimerChoice()
    }

    fun bindSleepTimerChoice() {
        // analyticsContext emits at most once, so combineLatest pairs every later sleep timer
        // choice with that same first context and its status snapshot.
        Observables.combineLatest(
                localPlayer.getSleepTimerChoiceInMinutes(),
                analyticsContext.take(1)
        )
                .observeOn(Schedulers.io())
                .subscribe({
                    (time, context) -> context.eventDistributor.sleepTimer(context.playerStatus, time)
                }, { ex -> Timber.e(ex, "Failed to bind sleeptimer events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * Only the first contentStarted counts; after that, every playback speed emission builds a
     * fresh context and reports trickPlay.
     */
    fun bindPlaybackSpeed() {
        localPlayer.getContentPlayer()
                .switchMap { it.contentStarted }
                .take(1)
                .switchMap {
                    PlayerExtensionFeatures.playbackSpeed.asObservable()
                            // This will in reality be subscribed until release
                            .switchMap { analyticsContext }
                }.observeOn(Schedulers.io())
                .subscribe({ (status, analytics) ->
                    analytics.trickPlay(status)
                }, { ex -> Timber.e(ex, "Failed to bind trickplay events")})
                .unsubscribeOnReleaseVideo()
    }


    /**
     * Every source is cut to take(1), so this emits at most one status, and only once all five
     * have emitted, including a first ad whose id is not blank. Each read of the property builds a
     * new observable.
     */
    val playerCurrentStatusPlayingAds: Observable<PlayerStatus>
        get() = Observable.combineLatest(
                localPlayer.getLoadContext().take(1),
                localPlayer.currentAd
                        .filter { it.id.isNotBlank() }
                        .take(1),
                localPlayer.progressState.take(1),
                localPlayer.playerState.take(1),
                localPlayer.getBufferingTime().take(1),

                AdsStatusCombiner()
        )

    /**
     * Like the ad status, but it takes one value each of playback speed and the content player's
     * seeking state, and ignores the current ad.
     */
    val playerCurrentStatusPlayingContent: Observable<PlayerStatus>
        get() = Observable.combineLatest(
                localPlayer.getLoadContext().take(1),
                localPlayer.progressState.take(1),
                localPlayer.playerState.take(1),
                PlayerExtensionFeatures.playbackSpeed.asObservable().take(1),
                localPlayer.getBufferingTime().take(1),
                localPlayer.getContentPlayer()
                        .switchMap { it.seekingNow.asObservable() }
                        .take(1),

                ContentStatusCombiner())

    /**
     * Stop is reported only when the current player state is in PlayerStates.videoLoaded, and it
     * is requested before super.onReleaseVideo runs.
     */
    override fun onReleaseVideo() {
        // Reads the state synchronously, because the release decision has to be made now rather
        // than on a later emission.
        if (PlayerStates.videoLoaded.contains(localPlayer.getPlayerStateSync())) {
            sendStop()
        }

        super.onReleaseVideo()
    }

    /**
     * One-shot: analyticsContext completes after one context, so the subscription ends after a
     * single stop call.
     */
    fun sendStop() {
        this.analyticsContext
                .observeOn(Schedulers.io())
                .subscribe({ (status, analytics) ->
                    analytics.stop(status)
                }, { ex -> Timber.e(ex, "Failed to send stop event")})
                .unsubscribeOnRelease()
    }

    fun sendPlayButton() {
        this.analyticsContext
                .observeOn(Schedulers.io())
                .subscribe({ (status, analytics) ->
                    analytics.playButton(status)
                }, { ex -> Timber.e(ex, "Failed to send play button event")})
                .unsubscribeOnRelease()
    }

    fun sendPauseButton() {
        this.analyticsContext
                .observeOn(Schedulers.io())
                .subscribe({ (status, analytics) ->
                    analytics.pauseButton(status)
                }, { ex -> Timber.e(ex, "Failed to send pause button event")})
                .unsubscribeOnRelease()
    }

    /**
     * Only snapshots with seeking set pass the filter. distinctUntilChanged then drops consecutive
     * equal snapshots, so a repeated identical seeking state does not report a second seek.
     */
    fun bindSeek() {
        localPlayer.getContentPlayer()
                .switchMap { it.seekingNow.asObservable() }
                .filter { it.seeking }
                .distinctUntilChanged()
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.seek(status)
                }, {ex -> Timber.e(ex, "Failed to bind seek events") })
                .unsubscribeOnReleaseVideo()
    }


    /**
     * Each contentEnded emission is mapped to a freshly built context, so the status reflects the
     * moment the event fired.
     */
    fun bindContentEnd() {
        localPlayer.getContentPlayer()
                .switchMap { it.contentEnded }
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.contentEnd(status)
                }, { ex -> Timber.e(ex, "Failed to bind content end events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * Uses adAnalyticsContext so the status is always the ad snapshot, even if playerState has
     * already left ad playback when the completion arrives.
     */
    fun bindAdEnd() {
        localPlayer.getAdPlayer()
                .switchMap { it.adCompleted }
                .observeOn(Schedulers.io())
                .switchMap { adAnalyticsContext }
                .subscribe({ (status, analytics) ->
                    val ad = status.ad
                    // An ad that is null or fails isValid produces no event, while the error
                    // handler stays subscribed.
                    if (ad != null && ad.isValid()) {
                        analytics.adEnded(status)
                    }
                }, { ex -> Timber.e(ex, "Failed to bind ad end events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * Uses analyticsContext, so the ad status is used only if playerState is in
     * PlayerStates.adPlayback. Otherwise the content status, which may lack a valid ad, leads to
     * the event being skipped.
     */
    fun bindAdStart() {
        localPlayer.getAdPlayer()
                .switchMap { it.adStarted }
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    val ad = status.ad
                    if (ad != null && ad.isValid()) {
                        analytics.adStarted(status)
                    }
                }, { ex -> Timber.e(ex, "Failed to bind ad start events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * Fires on passing access checks rather than on the first frame, so videoStart can precede
     * contentStart.
     */
    fun bindVideoStart() {
        localPlayer.getContentPassedAccessChecksEvent()
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.videoStart(status)
                }, { ex -> Timber.e(ex, "Failed to bind video start events")})
                .unsubscribeOnReleaseVideo()
    }

    fun bindContentStart() {
        localPlayer.getContentPlayer()
                .switchMap { it.contentStarted }
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.contentStart(status)

                }, { ex -> Timber.e(ex, "Failed to bind content start events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * Content resumes use contentAnalyticsContext, so the status is the content snapshot whatever
     * the current playerState.
     */
    fun bindResume() {
        val contentResume = localPlayer.getContentPlayer().switchMap { it.contentResumed }
        val adResume = localPlayer.getAdPlayer().switchMap { it.adResumed }

        contentResume
                .observeOn(Schedulers.io())
                .switchMap { contentAnalyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.resume(status)
                }, { ex -> Timber.e(ex, "Failed to bind content resume events")})
                .unsubscribeOnReleaseVideo()

        // Has no observeOn, so resume for ads is built and sent on whichever thread the ad player
        // emits.
        adResume
                .switchMap { adAnalyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.resume(status)
                }, { ex -> Timber.e(ex, "Failed to bind resume events")})
                .unsubscribeOnReleaseVideo()
    }

    fun bindPause() {
        val contentStart = localPlayer.getContentPlayer().switchMap { it.contentStarted }
        val contentPause = localPlayer.getContentPlayer().switchMap { it.contentPaused }
        val adPause = localPlayer.getAdPlayer().switchMap { it.adPaused }

        // Content pauses count only after a contentStarted. Each new start resubscribes to the
        // pause stream, and ad pauses are merged in unconditionally.
        val contentPauseEvents = contentStart.switchMap { contentPause }
        Observable.merge(contentPauseEvents, adPause)
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, analytics) ->
                    analytics.pause(status)
                }, { ex -> Timber.e(ex, "Failed to bind pause events")})
                .unsubscribeOnReleaseVideo()
    }

    fun bindHeartbeat() {
        // A spec carried by a DefaultPlayerAnalyticsEventListener wins. Any other listener, a null
        // spec or an empty subject falls back to the default.
        val heartBeatSpec = logEventDistributor.value.let {
            when(it) {
                is DefaultPlayerAnalyticsEventListener -> {
                    it.heartbeatSpec ?: HeartBeatSpec.default
                }
                else -> {
                    HeartBeatSpec.default
                }
            }
        }
        // The timers run one after another, so for initialIntervals [10, 20] ticks come 10 s and
        // 30 s after content starts.
        val initialIntervals = Observable.fromIterable(
                heartBeatSpec.initialIntervals)
                .concatMap {
                    // Assume in seconds
                    Observable.timer(it, TimeUnit.SECONDS)
                }

        // If currentContent emits again, the periodic ticker restarts with the new content's
        // period.
        val heartbeatInterval = localPlayer.currentContent
                .switchMap {
                    // Audio content may override the default interval by its type
                    when (it.isAudio && heartBeatSpec.overrideDefaults.containsKey(it.type)) {
                        // Example: audio content whose type maps to 60 ticks every 60 s; any other
                        // content uses defaultInterval.
                        true -> Observable.interval(heartBeatSpec.overrideDefaults.getValue(it.type), TimeUnit.SECONDS)
                        false -> Observable.interval(heartBeatSpec.defaultInterval, TimeUnit.SECONDS)
                    }
                }

        val isPlayingContent = localPlayer.playerState
                .map { it in PlayerStates.tryingToPlayContent }

        // Each contentStarted cancels the previous timer chain through switchMap and starts the
        // initial intervals over.
        localPlayer.getContentPlayer()
                .switchMap {
                    it.contentStarted
                }
                // Timer
                .switchMap {
                    // The periodic interval begins only after the last initial timer has fired,
                    // because concat subscribes to the sources in order.
                    Observable.concat(
                            initialIntervals,
                            heartbeatInterval
                    )
                            .switchMap { isPlayingContent.take(1) }
                            .filter { it }
                            .map { }
                }
                .observeOn(Schedulers.io())
                .switchMap { analyticsContext }
                .subscribe({ (status, listener) ->
                    listener.heartbeat(status)
                }, { Timber.e("Failed to bind hearbeat events")})
                .unsubscribeOnReleaseVideo()
    }

    /**
     * zipWith pairs the first listener with the first status, so this emits one context and
     * completes. The status comes from playerStatus, which chooses the ad or content snapshot.
     */
    val analyticsContext: Observable<AnalyticsContext>
        get() = logEventDistributor.take(1).zipWith(playerStatus.take(1)).map { (listener, status) ->
            AnalyticsContext(eventDistributor = listener, playerStatus = status)
        }

    /**
     * Forces the ad snapshot. It stays silent until an ad with a non-blank id has been seen.
     */
    val adAnalyticsContext: Observable<AnalyticsContext>
        get() = logEventDistributor.take(1).zipWith(playerCurrentStatusPlayingAds.take(1)).map { (listener, status) ->
            AnalyticsContext(eventDistributor = listener, playerStatus = status)
        }

    val contentAnalyticsContext: Observable<AnalyticsContext>
        get() = logEventDistributor.take(1).zipWith(playerCurrentStatusPlayingContent.take(1)).map { (listener, status) ->
            AnalyticsContext(eventDistributor = listener, playerStatus = status)
        }

    /**
     * The first playerState value decides the branch. States in PlayerStates.adPlayback get the ad
     * snapshot, and all others get the content snapshot.
     */
    val playerStatus: Observable<PlayerStatus>
        get() {
        return localPlayer.playerState
                .switchMap {
                    if (it in PlayerStates.adPlayback)
                        playerCurrentStatusPlayingAds
                    else
                        playerCurrentStatusPlayingContent
                }
    }

    /**
     * Subscribers destructure this as (status, analytics), which relies on playerStatus being
     * declared first. Reordering the fields would swap the destructured values.
     */
    data class AnalyticsContext(val playerStatus: PlayerStatus, val eventDistributor: PlayerAnalyticsEventListener)
}
