/*
 * Turns the currently selected player into Rx streams for the playback controls UI: formatted
 * times, seek bar values, ad markers and visibility flags for controls, ads and the
 * next-in-sequence banner. The player sits in a DefaultValueSubject, so streams reach it through
 * asObservable().switchMap and follow a newly set player, while commands go to player.value. The
 * UI pushes clicks, seek bar states, taps and rewinds into the public subjects, and init()
 * subscribes them, handing each subscription to unsubscribeOnDestroyView. controlsVisibleState is
 * the shared state: clicks, seeks and taps write it, and the auto-hide timer and several
 * visibility streams read it.
 */
package fi.pridarel.player2.fragments.playercontrols

import android.annotation.SuppressLint
import android.view.MotionEvent

import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.rx2.RxUtils
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.data.SeekBarState
import fi.pridarel.player2.players.LocalPridarelPlayer
import fi.pridarel.player2.players.ad.AdBreak
import fi.pridarel.player2.players.domain.PridarelPlayer
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.EnumSet
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Methods marked open can be overridden; every stream getter builds a new observable on each call
 * rather than sharing one.
 */
open class PlayerControlsViewModel(
    private val player: DefaultValueSubject<PridarelPlayer>,
    private val pridarelEnv: PridarelEnv,
    private val opalApiRepository: OpalApiRepository,
    private val mccRepository: MccRepository
) : RxLifecyclable() {
    /**
     * Read together with playButtonCheckedStates: on a click, the latest checked state decides
     * between resume and pause. Being a BehaviorSubject, a subscription made after a click
     * receives that last click again.
     */
    val playButtonClicks = BehaviorSubject.create<Any>()
    val playButtonCheckedStates = BehaviorSubject.create<Boolean>()
    /**
     * Starts hidden; an onNext(true) restarts the five-second auto-hide timer, even when the
     * controls are already visible.
     */
    val controlsVisibleState = BehaviorSubject.createDefault(false)
    val fullScreenButtonClicks = BehaviorSubject.create<Any>()
    val nextInSequenceBannerClicks = BehaviorSubject.create<Any>()
    val nextInSequenceCloseClicks = BehaviorSubject.create<Any>()
    val fullScreenState = BehaviorSubject.createDefault(true)
    /**
     * Set to true by nextInSequenceClose(); nothing in this class sets it back to false, so one
     * close suppresses the banner and auto-load from then on.
     */
    private val nextInSequenceClosed = BehaviorSubject.createDefault(false)
    val seekBarStates = BehaviorSubject.create<SeekBarState>()
    /**
     * A PublishSubject, so taps made before bindControllerTaps subscribes are not replayed.
     */
    val controlTogglerTaps = PublishSubject.create<MotionEvent>()
    val rewinds = BehaviorSubject.create<RewindTouches>()
    /**
     * Accumulated pinch amount, held in the range 0 to 0.7 by onExpandGesture.
     */
    private var currentScaleFactor = 0.0f;

    /**
     * The delta is narrowed to Int milliseconds, so it must stay within Int range (about ±24
     * days). A negative delta gives an earlier wall-clock time.
     */
    fun clock(deltaToNowInMillis: Long): String {
        val dateTime = DateTime.now().plusMillis(deltaToNowInMillis.toInt())
        return DateTimeFormat.forPattern("HH:mm:ss").print(dateTime)
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, seconds 5, 62 minutes, minutes 2, hours 1, so "1:02:05";
     * 65,000 ms gives "1:05". Sub-second remainders are dropped.
     */
    fun format(millis: Long): String {
        val totalSeconds = millis / 1000
        val seconds = totalSeconds % 60
        val totalMinutes = totalSeconds / 60
        val minutes = totalMinutes % 60
        val hours = totalMinutes / 60
        // Minutes are padded to two digits only when an hours part precedes them.
        val templateMinutesSeconds = if (hours > 0) "%02d:%02d" else "%d:%02d"

        val minutesSeconds = String.format(templateMinutesSeconds, minutes, seconds)

        return if (hours > 0) {
            "$hours:$minutesSeconds"
        } else {
            minutesSeconds
        }
    }

    /**
     * Pairs each progress value with whether it may be animated: the player is in a playing state
     * and max is non-zero. switchMap over the distinct playing flag re-subscribes the progress
     * source each time that flag flips.
     */
    fun progressAndAnimate(progress: Observable<Progress>): Observable<Pair<Progress, Boolean>> {
        return getPlayerState()
                .map { PlayerStates.playing.contains(it) }
                .distinctUntilChanged()
                .switchMap { isAnimating ->
                    progress.map { p ->
                        Pair(p, validProgress(p.max) && isAnimating)
                    }
                }
    }

    fun validProgress(max: Long): Boolean = max != 0L

    /**
     * Fills the gaps between real updates: while animating, it re-emits the update, then every 50
     * ms adds the wall time elapsed since that update to current. Example: current 10,000 and max
     * 60,000, 150 ms later gives 10,150. A new update cancels the old ticker through switchMap.
     */
    fun extrapolate(obs: Observable<Progress>): Observable<Progress> {
        return progressAndAnimate(obs).switchMap { (progress, isAnimating) ->
            val startTimeMillis = System.currentTimeMillis()

            if (isAnimating) {
                Observable.just(progress)
                        .concatWith(
                                Observable.interval(50, TimeUnit.MILLISECONDS)
                                        .map { System.currentTimeMillis() - startTimeMillis }
                                        .map { timeMillis ->
                                            val timeSinceProgressUpdate = timeMillis.toInt()
                                            val currentProgressInMillis = timeSinceProgressUpdate + progress.current
                                            // Capped at max so the ticker never overshoots;
                                            // takeUntil then ends the ticker on the value that
                                            // reaches max.
                                            Progress(currentProgressInMillis.coerceAtMost(progress.max), progress.max, progress.live)
                                        }
                                        .takeUntil { it.current == it.max }
                        )
            } else {
                Observable.just(progress)
            }
        }
    }

    fun duration(): Observable<Long> {
        return progress()
                .map { it.max }
                .distinctUntilChanged()
    }

    /**
     * Ad break positions as fractions of the content duration, e.g. a break at 30,000 ms in
     * 120,000 ms gives 0.25. Outside content playback, or with no duration or no breaks, it is an
     * empty array.
     */
    val visibleAdBreaks: Observable<DoubleArray>
        get() {
            val NO_AD_BREAKS = DoubleArray(0)

            return Observable.combineLatest(
                    getPlayerState(),
                    duration(),
                    player.asObservable().switchMap { it.getAdBreaks() },
                    Function3 { playerState: PlayerState, durationMs: Long, adBreaks: List<AdBreak> ->
                        if (midrollsAreVisible(playerState, durationMs, adBreaks)) {
                            // midrollsAreVisible has already required a positive duration, so this
                            // division cannot be by zero.
                            val durationMs = durationMs.toDouble()
                            adBreaks.map {
                                it.startTimeMs.toDouble() / durationMs
                            }.toDoubleArray()
                        } else {
                            NO_AD_BREAKS
                        }
                    }
            )
        }

    fun progress(): Observable<Progress> {
        return player.asObservable()
                .switchMap { it.getProgressState() }
    }

    /**
     * Uses the extrapolated progress so the label ticks between updates. For live streams it shows
     * wall-clock time shifted back by max instead of a position.
     */
    fun getFormattedCurrentlyWatched(): Observable<String> {
        return extrapolate(progress())
                .map {
                    if (it.live) {
                        clock(-it.max)
                    } else {
                        format(it.current)
                    }
                }
    }

    /**
     * Uses raw, not extrapolated, progress. Live streams show the current wall-clock time.
     * Otherwise the remaining time gets a minus sign unless it is exactly zero: max 90,000 and
     * current 30,000 give "-1:00", the end gives "0:00".
     */
    fun getFormattedRemaining(): Observable<String> {
        return progress().map {
            var duration = format(it.max - it.current)

            if (it.live) {
                duration = clock(0)
            } else if (it.max - it.current != 0L) {
                duration = "-$duration"
            }
            duration
        }
    }

    /**
     * While dragging on a live stream, progress - max is zero or negative, so a thumb 60,000 ms
     * behind the end shows the wall time one minute ago.
     */
    fun getFormattedSeekBarState(): Observable<String> {
        return Observables.combineLatest(liveState(), seekBarStates) { live: Boolean, seekBarState: SeekBarState ->
            if (live) {
                clock(seekBarState.progress - seekBarState.max)
            } else {
                format(seekBarState.progress)
            }
        }
    }

    fun isPlayerStateTryingToPlay(): Observable<Boolean> {
        return getPlayerState().map(PlayerStates.tryingToPlay::contains)
    }

    fun isPlayerStateLoading(): Observable<Boolean> {
        return getPlayerState().map(PlayerStates.loading::contains)
    }

    fun isPlayerStateEndedContent(): Observable<Boolean> {
        return getPlayerState().map { it == PlayerState.EndedContent }
    }

    fun isPlayerStateVideoLoaded(): Observable<Boolean> {
        return getPlayerState().map(PlayerStates.videoLoaded::contains)
    }

    /**
     * Ads are excluded because only content states count, and a zero duration blocks seeking even
     * in those states.
     */
    fun isPlayerStateSeekable(): Observable<Boolean> {
        val seekable = EnumSet.of(PlayerState.PlayingContent, PlayerState.PausedContent, PlayerState.EndedContent)
        return Observables.combineLatest(getPlayerState(), duration()) { playerState, duration ->
            duration > 0 && playerState in seekable
        }.distinctUntilChanged()
    }

    /**
     * The loaded-video flag and the positive-duration flag are passed to RxUtils.and.
     */
    fun isProgressVisible(): Observable<Boolean> {
        return RxUtils.and(
                getPlayerState().map(PlayerStates.videoLoaded::contains).distinctUntilChanged(),
                duration().map { it > 0 }
        )
    }

    /**
     * A drag START pauses via pauseForSeek and an END seeks to the released position; both show
     * the controls. seekBarStates replays its last state to each new subscription.
     */
    fun bindSeekBarSeeks() {
        unsubscribeOnDestroyView(
                seekBarStates
                        .filter { it.type == SeekBarState.Type.END }
                        .subscribe { seekBarState: SeekBarState ->
                            seek(seekBarState.progress)
                            // seek() has already emitted true; this second emission restarts the
                            // auto-hide timer once more.
                            controlsVisibleState.onNext(true)
                        }
        )
        unsubscribeOnDestroyView(
                seekBarStates
                        .filter { it.type == SeekBarState.Type.START }
                        .subscribe {
                            pauseForSeek()
                            controlsVisibleState.onNext(true)
                        }
        )
    }

    /**
     * True while the seek bar is being dragged. The seeded END makes it start with false, so
     * combinations that need a value do not wait for a first touch; other state types are filtered
     * out.
     */
    fun seekBarDrags(): Observable<Boolean> {
        return Observable.just(SeekBarState.Type.END)
                .concatWith(seekBarStates.map { it.type })
                .filter { it == SeekBarState.Type.START || it == SeekBarState.Type.END }
                .map { it == SeekBarState.Type.START }
    }

    fun liveState(): Observable<Boolean> {
        return progress().map { it.live }.distinctUntilChanged()
    }

    /**
     * Emits only for live progress; true when the position sits at the live edge (current equals
     * max).
     */
    fun isRealTime(): Observable<Boolean> {
        return progress()
                .filter { it.live }
                .map { it.current == it.max }
    }

    open fun getPlayerState(): Observable<PlayerState> {
        return player.asObservable()
                .switchMap { it.getPlayerState() }
    }

    fun getVideoMetadata(): Observable<MediaConfiguration> {
        return player.asObservable()
                .switchMap { it.getCurrentContent() }
                .filter { it.isValidContent }
    }

    /**
     * distinctUntilChanged runs on the whole configuration, so two different items with the same
     * programName still emit the name twice.
     */
    fun getProgramName(): Observable<String> {
        return getVideoMetadata()
                .distinctUntilChanged()
                .map { it.programName }
    }

    open fun endCredits(): Observable<Boolean> {
        return player.asObservable()
                .switchMap { it.getIsContentAtEndCredits() }
    }

    /**
     * Looks up the videos under the nextInSequence ids, takes the first one and fetches its
     * configuration. It completes empty when nextInSequence is null, no video is returned, or
     * either request fails.
     */
    fun getNextInSequenceMediaXml(current: MediaConfiguration): Observable<MediaConfiguration> {
        return current.nextInSequence?.let {
            opalApiRepository.getVideosByParentIds(it)
                    .switchMap { response ->
                        val video = response.data.firstOrNull()

                        if (video == null) {
                            Observable.empty<MediaConfiguration>()
                        } else {
                            mccRepository.getMcc(video.id)
                        }
                    }
                    .onErrorResumeNext(Observable.empty())
        } ?: Observable.empty()
    }

    /**
     * During ad playback it follows the current ad's vpaid flag; in any other state it is false.
     * startWith gives subscribers a value before the player reports anything.
     */
    fun vpaidAd(): Observable<Boolean> {
        return player.asObservable()
                .switchMap { it.getPlayerState() }
                .switchMap { playerState ->
                    when {
                        PlayerStates.adPlayback.contains(playerState) -> {
                            player.asObservable()
                                    .switchMap { it.getCurrentAd() }
                                    .map { it.vpaid }
                        }
                        else -> Observable.just(false)
                    }
                }
                .distinctUntilChanged()
                .startWith(false)
    }

    /**
     * The toggler is hidden only while the controls are visible and an ad is playing at the same
     * time.
     */
    fun getControlTogglerVisibleState(): Observable<Boolean> {
        return RxUtils.not(RxUtils.and(getControlsVisibleState_2(), adVisible()))
    }

    fun getControlsBackgroundVisibility(): Observable<Boolean> {
        return RxUtils.and(getControlsVisibleState_2(), RxUtils.not(vpaidAd()))
    }

    fun getNormalControlsVisibility(): Observable<Boolean> {
        return RxUtils.not(vpaidAd())
    }

    fun getVpaidControlsVisibility(): Observable<Boolean> {
        return RxUtils.and(isPlayerStateVideoLoaded(), vpaidAd())
    }

    fun sponsoredAdVisible(): Observable<Boolean> {
        return Observables.combineLatest(adVisible(), player.asObservable().switchMap { it.getCurrentAd() }) { visible: Boolean, ad: Ad ->
            visible && ad.isValid() && ad.sponsored
        }
    }

    /**
     * While dragging it emits nothing, so playback updates do not move the thumb under the finger.
     * After release it waits for the first playing state, then forwards progress pairs but drops
     * the first pair.
     */
    fun getSeekBarValues(): Observable<Pair<Progress, Boolean>> {
        return seekBarDrags().switchMap { dragging ->
            if (dragging) {
                Observable.empty<Pair<Progress, Boolean>>()
            } else {
                getPlayerState()
                        .filter { PlayerStates.playing.contains(it) }
                        .take(1)
                        .switchMap {
                            progressAndAnimate(progress())
                        }
                        .skip(1) // skip the first value
            }
        }
    }

    /**
     * The ad stream only gates emission to valid, non-sponsored ads; its value is discarded. Ad
     * progress with current zero is dropped before extrapolation.
     */
    fun currentAdTimeIndicatorProgress(): Observable<Progress> {
        return Observables.combineLatest(
                extrapolate(
                        player.asObservable().switchMap { it.getCurrentAdProgress() }.filter { it.current != 0L }),
                player.asObservable().switchMap { it.getCurrentAd() }.filter { it.isValid() && !it.sponsored }
        ) { progress: Progress, _: Ad -> progress }
    }

    /**
     * Built the same way as currentAdTimeIndicatorProgress, so it emits the current ad's progress.
     */
    fun totalAdTimeIndicatorProgress(): Observable<Progress> {
        return Observables.combineLatest(
                extrapolate(
                        player.asObservable().switchMap { it.getCurrentAdProgress() }.filter { it.current != 0L }),
                player.asObservable().switchMap { it.getCurrentAd() }.filter { it.isValid() && !it.sponsored }
        ) { progress: Progress, _: Ad -> progress }
    }

    /**
     * Counterpart of sponsoredAdVisible: the same gate with the sponsored flag inverted.
     */
    fun normalAdVisible(): Observable<Boolean> {
        return Observables.combineLatest(adVisible(), player.asObservable().switchMap { it.getCurrentAd() }) { visible: Boolean, ad: Ad ->
            visible && ad.isValid() && !ad.sponsored
        }
    }

    /**
     * Each rewind touch is passed on only if, at that moment, a video is loaded or progress is
     * visible. withLatestFrom drops touches that arrive before both streams have emitted, and
     * consecutive equal touches are suppressed.
     */
    fun getShowRewindEffect(): Observable<RewindTouches> {
        return rewinds.withLatestFrom(getPlayerState(), isProgressVisible()) { rewindTouches: RewindTouches, playerState: PlayerState, progressVisible: Boolean ->
            when {
                playerState in PlayerStates.videoLoaded || progressVisible -> Observable.just(rewindTouches)
                else -> Observable.empty<RewindTouches>()
            }
        }
                .flatMap { it }
                .distinctUntilChanged()
    }

    fun bindControllerTaps() {
        // when the video ends, make the controls visible and leave it thus
        unsubscribeOnDestroyView(
                isPlayerStateEndedContent()
                        .filter { it }
                        .subscribe { toggleControls(true) }
        )

        // Each tap reads the current visibility once and writes its opposite; switchMap with
        // take(1) keeps a tap from following later visibility changes.
        unsubscribeOnDestroyView(
                controlTogglerTaps
                        .switchMap { // toggle the control visibility
                            getControlsVisibleState_2().take(1)
                        }
                        .subscribe { toggleControls(!it) }
        )

        // hide the controls five seconds after they were shown, unless dragging or the content has ended
        unsubscribeOnDestroyView(
                RxUtils.not(
                        RxUtils.or(
                                seekBarDrags(),
                                isPlayerStateEndedContent(),
                                controlsVisibleState.filter { it }
                                        .switchMap {
                                            // Every true on controlsVisibleState emits true, then
                                            // false five seconds later; a newer true restarts this
                                            // via switchMap. Shown at t=0 and tapped visible again
                                            // at t=3 s, the controls hide at t=8 s, provided no
                                            // drag is active and the content has not ended.
                                            Observable.just(true)
                                                    .concatWith(Observable.timer(5, TimeUnit.SECONDS).map { false })
                                        }
                        )
                )
                        .distinctUntilChanged()
                        .filter { it }
                        .subscribe {
                            // Writing false is ignored by filter { it } above, so the timer stream
                            // keeps its last value until the controls are shown again.
                            toggleControls(false)
                        }
        )
    }

    /**
     * Breaks are drawn only during content playback, not ads, with a known positive duration and
     * at least one break.
     */
    fun midrollsAreVisible(state: PlayerState,
                           duration: Long,
                           midrollTimings: List<AdBreak>): Boolean {
        return PlayerStates.contentPlayback.contains(state) && duration > 0 && !midrollTimings.isEmpty()
    }

    fun adVisible(): Observable<Boolean> {
        return player.asObservable()
                .switchMap { it.getPlayerState() }
                .map { PlayerStates.adPlayback.contains(it) }
    }

    /**
     * Pairs a banner-active flag with the next item's configuration. The banner is active at end
     * credits, if the user has not closed it and the playing item is not already the next one.
     * nextInSequenceConfig is subscribed in two places, so its lookup chain runs once for each.
     */
    @SuppressLint("CheckResult")
    fun getNextInSequenceStatus(): Observable<Pair<Boolean, MediaConfiguration>> {
        val nextInSequenceConfig = this.getVideoMetadata()
                .distinctUntilChanged()
                .switchMap {
                    getNextInSequenceMediaXml(it)
                }
                .onExceptionResumeNext(ObservableSource<MediaConfiguration> { Observable.empty<MediaConfiguration>() })

        // combineLatest waits for all three sources; the third emits only after a next item has
        // been found, so without a next item nothing is emitted at all.
        val activeAndEnded = Observables.combineLatest(
                this.endCredits().distinctUntilChanged().startWith(false),
                nextInSequenceClosed,
                nextInSequenceConfig.take(1)
                        .switchMap { nextMediaXml ->
                            this.getVideoMetadata()
                                    .distinctUntilChanged()
                                    .map { it.mediaIdAsInt == nextMediaXml.mediaIdAsInt }

                        }
        ).map { (atCredits, wasClosed, isSameSequenceId) ->
            atCredits && !wasClosed && !isSameSequenceId
        }

        // Re-emits whenever the flag or the next configuration changes.
        return Observables.combineLatest(activeAndEnded, nextInSequenceConfig)
    }

    open fun getControlsVisibleState_2(): Observable<Boolean> {
        return controlsVisibleState.distinctUntilChanged()
    }

    /**
     * Reads the player at call time; it does not follow later player changes.
     */
    val isLocalPlayer: Boolean
        get() = player.value is LocalPridarelPlayer

    fun toggleControls(visible: Boolean) {
        controlsVisibleState.onNext(visible)
    }

    fun seekDelta(seekAmount: Long) {
        player.value.seekDelta(seekAmount)
    }

    open fun seekToLive() {
        player.value.seekToLive()
    }

    /**
     * If no checked state has been emitted yet, take(1) makes the click wait until the first one
     * arrives. Analytics events are sent only for local players.
     */
    fun bindPlayButtonClicks() {
        this.unsubscribeOnDestroyView(
                playButtonClicks
                        .switchMap {
                            playButtonCheckedStates.take(1)
                        }
                        .subscribe { shouldStartPlaying ->
                            when {
                                shouldStartPlaying -> {
                                    resume()

                                    (player.value as? LocalPridarelPlayer)
                                            ?.sendPlayButtonAnalyticsEvent()
                                }
                                else -> {
                                    pause()

                                    (player.value as? LocalPridarelPlayer)
                                            ?.sendPauseButtonAnalyticsEvent()
                                }
                            }
                            // Shows the controls after either action, restarting the auto-hide
                            // timer.
                            controlsVisibleState.onNext(true)
                        }
        )
    }

    fun bindNextInSequenceBannerClicks() {
        unsubscribeOnDestroyView(
                nextInSequenceBannerClicks.subscribe {
                    nextInSequenceClick()
                }
        )
    }

    fun bindNextInSequenceCloseClicks() {
        unsubscribeOnDestroyView(
                nextInSequenceCloseClicks.subscribe {
                    nextInSequenceClose()
                }
        )
    }

    /**
     * Fires whenever ended content is reported and the banner has not been closed. Without
     * distinctUntilChanged on the ended flag, each repeated true triggers another load.
     */
    open fun bindNextInSequenceOnContentEnd() {
        unsubscribeOnDestroyView(
                Observables.combineLatest(isPlayerStateEndedContent(), nextInSequenceClosed)
                        .filter { (endedContent, closed) -> !closed && endedContent }
                        .subscribe {
                            // Only local players load the next item automatically; other players
                            // get no call here.
                            if (isLocalPlayer) {
                                player.value.loadNextInSequence()
                                controlsVisibleState.onNext(true)
                            }
                        }
        )
    }

    /**
     * Shows the controls so the user sees the new position.
     */
    open fun seek(position: Long) {
        player.value.seek(position)
        controlsVisibleState.onNext(true)
    }

    /**
     * A separate hook from pause() so drag-start pauses can be overridden independently of button
     * pauses.
     */
    open fun pauseForSeek() {
        player.value.pause()
    }

    open fun pause() {
        player.value.pause()
    }

    open fun resume() {
        player.value.resume()
    }

    open fun nextInSequenceClick() {
        this.player.value.loadNextInSequence()
        this.controlsVisibleState.onNext(true)
    }

    fun nextInSequenceClose() {
        this.nextInSequenceClosed.onNext(true)
    }

    /**
     * Must be called before the subjects have any effect; each call adds another full set of
     * subscriptions.
     */
    open fun init() {
        bindPlayButtonClicks()
        bindSeekBarSeeks()
        bindControllerTaps()
        bindNextInSequenceBannerClicks()
        bindNextInSequenceCloseClicks()
        bindNextInSequenceOnContentEnd()
    }

    /**
     * Accumulates pinch scale factors. Example from 0: a factor of 1.3 gives 0.3; then 1.5 gives
     * 0.8, clamped to 0.7, which requests EXPANDED. A later 0.5 gives 0.2 without a call, and 0.6
     * gives -0.2, clamped to 0, which requests NORMAL.
     */
    fun onExpandGesture(scaleFactor: Float) {
        // nothing to do when the scale limit has already been reached
        if ((scaleFactor > 1.0f && currentScaleFactor == 0.7f) || scaleFactor < 1.0f && currentScaleFactor == 0.0f) {
            // At a limit, a gesture in the same direction returns early, so expandVideo is not
            // requested again.
            return;
        }
        // Factors above 1 increase the amount and factors below 1 decrease it, by their distance
        // from 1.
        currentScaleFactor -= (1 - scaleFactor)
        currentScaleFactor = currentScaleFactor.coerceIn(0f, 0.7f)

        // Exact equality works because coerceIn returns the bound itself whenever it clamps;
        // values strictly between the bounds trigger no change.
        if(currentScaleFactor == 0f) {
            player.value.expandVideo(ExpandedScreen.NORMAL)
        }
        else if(currentScaleFactor == 0.7f){
            player.value.expandVideo(ExpandedScreen.EXPANDED)
        }
    }
}
