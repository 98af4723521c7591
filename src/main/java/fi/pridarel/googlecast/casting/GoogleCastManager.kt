/*
 * Presents a Google Cast receiver session as a PridarelPlayer. Caller commands are posted to the
 * main looper and forwarded to GoogleCastLayer, while the layer's error, status, preroll, stop and
 * no-content callbacks update the DefaultValueSubjects that the getters expose. initialize must
 * run first: every forwarded call goes through a nullable layer reference and does nothing while
 * it is null. Status events can trigger io-scheduler fetches of the matching MediaConfiguration
 * when the receiver reports content other than the stored one. Those fetches, like other
 * subscriptions, are registered on an RxLifecyclable that releaseVideo releases after resetting
 * the subjects to their nothing-loaded defaults.
 */
package fi.pridarel.googlecast.casting

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import androidx.mediarouter.app.MediaRouteButton

import com.fasterxml.jackson.databind.JsonNode

import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.core.authentication.ReauthenticationOptions
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.utils.GoogleCastException
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.data.Recommendations
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.googlecast.casting.implementation.CastStatus
import fi.pridarel.googlecast.casting.implementation.GoogleCastLayer
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.ad.AdBreak
import fi.pridarel.player2.players.businesslogic.CreditsUtils
import fi.pridarel.player2.players.businesslogic.PridarelPlayerErrorEvent
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.MediaIdentifier
import fi.pridarel.player2.players.domain.PridarelPlayer
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Implements PridarelPlayer on top of GoogleCastLayer. Commands are posted to the main looper, and
 * cast status callbacks are mirrored into subjects that start from their "nothing loaded"
 * defaults.
 */
class GoogleCastManager(
        private val context: Context,
        private val env: PridarelEnv,
        private val opalApiRepository: OpalApiRepository,
        private val mccRepository: MccRepository,
        private val reAuthenticationProvider: ReAuthenticationProvider,
        private val loadAudioBookObservable: ((String) -> Observable<MediaConfiguration>)?,
        private val loadPodcastObservable: ((String) -> Observable<MediaConfiguration>)?) : PridarelPlayer {

    /**
     * Collects subscriptions passed to unsubscribeOnRelease; releaseVideo calls onRelease on it,
     * so fetches and next-in-sequence lookups are tied to the current content's lifetime.
     */
    private val rxLifecyclable = RxLifecyclable()
    /**
     * Null until initialize runs; all uses are null-safe, so commands, media route setup and
     * session queries before that are silently skipped or return defaults.
     */
    private var googleCastLayer: GoogleCastLayer? = null

    /**
     * Read synchronously through value by load, hasSameContentLoaded, onStatusEvent and
     * latestContentStatus, so the current content is always available without subscribing.
     */
    private val mediaConfiguration = DefaultValueSubject.create<MediaConfiguration>(MediaConfiguration.NOT_FOUND)
    private val playerStateSubject = DefaultValueSubject.create<PlayerState>(PlayerState.NotLoaded)
    private val ad: DefaultValueSubject<Ad> = DefaultValueSubject.create<Ad>(Ad.getNoAdInstance())
    private val adProgress: DefaultValueSubject<Progress> = DefaultValueSubject.create<Progress>(Progress(0, 0, false))
    private val contentProgress: DefaultValueSubject<Progress> = DefaultValueSubject.create(Progress(0, 0, false))
    private val preRollsPlayed = DefaultValueSubject.create(false)

    /**
     * A PublishSubject, so errors reach only current subscribers and are not replayed to later
     * ones.
     */
    private val playerExceptions = PublishSubject.create<PlayerErrorEvent>()
    private val googleCastExceptions = PublishSubject.create<GoogleCastException>()
    val playerViewOpens: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val stoppedCasting = PublishSubject.create<Unit>()

    /**
     * Allows one re-authentication retry on a no-access error per load; load sets it back to true
     * and onErrorEvent clears it before retrying.
     */
    private var shouldRefreshTokensAndRetryIfForbiddenError = true

    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The five lambdas route the layer's callbacks, in order, to error handling, status mirroring,
     * the prerolls-played flag, the stopped-casting stream and releaseVideo.
     */
    override fun initialize() {
        googleCastLayer = GoogleCastLayer(context, env, env.options.service == "supla")
        googleCastLayer?.init(
                { error -> this.onErrorEvent(error) },
                { status -> onStatusEvent(status) },
                { onPrerollsPlayedEvent() },
                { onStoppedCastingEvent() },
                { onNoContentOnChromecast() }
        )
    }

    fun initializeMediaSession(mediaSession: MediaSessionCompat) {
        mainThreadHandler.post { googleCastLayer?.configureMediaSession(mediaSession) }
    }

    override fun getExceptions(): Observable<PlayerErrorEvent> = playerExceptions

    /**
     * switchMap follows the player state, so while the state is in PlayerStates.adPlayback
     * subscribers see ad progress and otherwise content progress, switching whenever the state
     * changes.
     */
    override fun getProgressState(): Observable<Progress> =
            getPlayerState().switchMap { currentState ->
                Timber.d("currentState: $currentState")
                when (currentState) {
                    in PlayerStates.adPlayback -> adProgress.asObservable()
                    else -> contentProgress.asObservable()
                }
            }

    override fun getCurrentAd(): Observable<Ad> = ad.asObservable()

    override fun getCurrentContent(): Observable<MediaConfiguration> = mediaConfiguration.asObservable()

    override fun getAdBreaks(): Observable<List<AdBreak>> = Observable.empty()

    /**
     * combineLatest recomputes the end-credits flag whenever either the content or its progress
     * changes.
     */
    override fun getIsContentAtEndCredits(): Observable<Boolean> = Observables.combineLatest(
            mediaConfiguration.asObservable(), contentProgress.asObservable()
    ).map { (mediaConfiguration, progress) ->
        CreditsUtils.isEndCredits(mediaConfiguration, progress)
    }

    override fun getCurrentContentProgress(): Observable<Progress> = contentProgress.asObservable()

    override fun getCurrentAdProgress(): Observable<Progress> = adProgress.asObservable()

    /**
     * distinctUntilChanged is needed because onStatusEvent pushes the state on every status
     * callback, even when it has not changed.
     */
    override fun getPlayerState(): Observable<PlayerState> = playerStateSubject.asObservable().distinctUntilChanged()

    override fun resume() {
        // After EndedContent a resume command is not sent; instead the stored content is reloaded
        // at its last content position, and nothing happens if no valid content is stored.
        if (playerStateSubject.value == PlayerState.EndedContent) {
            reloadVideo()
        } else {
            mainThreadHandler.post { googleCastLayer?.sendResume() }
        }
    }

    override fun pause() {
        mainThreadHandler.post { googleCastLayer?.sendPause() }
    }

    override fun expandVideo(state: ExpandedScreen) {}

    override fun seek(positionMs: Long) {
        mainThreadHandler.post { googleCastLayer?.sendSeek(positionMs) }
        // The local progress is updated synchronously, before the posted seek even reaches the
        // layer.
        setProgressForMultiSeeking(positionMs)
    }

    override fun seekDelta(deltaMs: Long) {
        // The base is the locally stored position, which already includes earlier unconfirmed
        // seeks, so rapid deltas add up: at 60000 ms two +10000 calls send (60000, 10000) then
        // (70000, 10000) and publish 80000.
        val positionMs = contentProgress.value.current
        mainThreadHandler.post { googleCastLayer?.sendSeekDelta(positionMs, deltaMs) }
        setProgressForMultiSeeking(positionMs + deltaMs)
    }

    // Publishes the seek target as the content progress right away,
    // before the cast device reports the new position
    private fun setProgressForMultiSeeking(positionMs: Long) = contentProgress.onNext(
            Progress(
                    positionMs,
                    contentProgress.value.max,
                    contentProgress.value.live
            )
    )

    override fun seekToLive() {
        mainThreadHandler.post { googleCastLayer?.sendSeekToLive() }
    }

    override fun releaseVideo() {
        // Subjects are reset before onRelease, so subscribers see the defaults emitted while the
        // pending fetches are being released.
        playerStateSubject.onNext(PlayerState.NotLoaded)
        ad.onNext(Ad.getNoAdInstance())
        mediaConfiguration.onNext(MediaConfiguration.NOT_FOUND)
        preRollsPlayed.onNext(false)

        adProgress.onNext(Progress(0, 0, false))
        contentProgress.onNext(Progress(0, 0, false))

        rxLifecyclable.onRelease()
    }

    override fun stopVideoPlayback() {
        releaseVideo()
    }

    override fun reloadVideo() {
        // Null when no valid content is stored, for example after releaseVideo, in which case
        // reloading does nothing.
        val latestContentStatus = latestContentStatus
        if (latestContentStatus != null) {
            load(latestContentStatus)
        }
    }

    override fun load(loadContextValue: LoadContext) {
        // Same content is loaded again only while nothing is in play (NotLoaded or EndedContent);
        // otherwise the call is ignored.
        if (!hasSameContentLoaded(loadContextValue) || nothingInPlay()) {
            shouldRefreshTokensAndRetryIfForbiddenError = true
            // The prerolls flag is kept when the same content is reloaded, so latestContentStatus
            // can carry it into the next reload.
            if (!hasSameContentLoaded(loadContextValue)) {
                preRollsPlayed.onNext(false)
            }
            // Publishing the configuration before the cast load means later status events carrying
            // the same id do not start a redundant fetch in onStatusEvent.
            mediaConfiguration.onNext(loadContextValue.mediaConfiguration)
            mainThreadHandler.post { googleCastLayer?.load(loadContextValue) }
        }
    }

    override fun loadNextInSequence() {
        // Progress is cleared immediately and again once the next item is chosen, so the previous
        // item's position is not shown.
        contentProgress.onNext(Progress(0, 0, false))

        // Waits for valid current content, resolves the next item and loads only the first result
        // because of take(1); if the lookup yields nothing, no load happens and the subscription
        // lasts until release.
        rxLifecyclable.unsubscribeOnRelease(getCurrentContent()
                .filter { it.isValidContent }
                .switchMap { currentMediaConfiguration ->
                    Observables.combineLatest(
                            getNextInSequenceMediaConfiguration(currentMediaConfiguration),
                            Observable.just(currentMediaConfiguration)
                    )
                }.map { (nextMediaConfiguration, currentMediaConfiguration) ->
                    LoadContext(
                            mediaConfiguration = nextMediaConfiguration,
                            startTime = ContentStartTime.OffsetFromStart(0L),
                            recommendationSource = currentMediaConfiguration.mediaId,
                            recommendation = Recommendations.RecommendationType.next_in_sequence
                    )
                }.take(1).subscribe { nextContent ->
                    mainThreadHandler.post { load(nextContent) }
                    contentProgress.onNext(Progress(0, 0, false))
                }
        )
    }

    /**
     * Without a nextInSequence parent, or when the parent has no videos, the result is empty;
     * errors are also turned into empty, so a failed lookup means no next item rather than an
     * error.
     */
    private fun getNextInSequenceMediaConfiguration(current: MediaConfiguration): Observable<MediaConfiguration> =
        current.nextInSequence?.let { nextInSequenceParent ->
            opalApiRepository
                    .getVideosByParentIds(nextInSequenceParent)
                    .switchMap { response ->
                        response
                                .data
                                .firstOrNull()
                                ?.let { mccRepository.getMcc(it.id) }
                                ?: Observable.empty()
                    }
                    .onErrorResumeNext(Observable.empty<MediaConfiguration>())
        } ?: Observable.empty()

    /**
     * Only the id matching the incoming content's kind is compared: an audiobook is matched on
     * audioBookId, a podcast episode on podcastEpisodeId, and anything else on mediaId.
     */
    private fun hasSameContentLoaded(loadContext: LoadContext): Boolean = when {
        loadContext.mediaConfiguration.isAudioBook -> mediaConfiguration.value.audioBookId == loadContext.mediaConfiguration.audioBookId
        loadContext.mediaConfiguration.isPodcastEpisode -> mediaConfiguration.value.podcastEpisodeId == loadContext.mediaConfiguration.podcastEpisodeId
        else -> mediaConfiguration.value.mediaId == loadContext.mediaConfiguration.mediaId
    }

    private fun nothingInPlay(): Boolean = playerStateSubject.value == PlayerState.NotLoaded || playerStateSubject.value == PlayerState.EndedContent

    private fun onPrerollsPlayedEvent() = preRollsPlayed.onNext(true)

    private fun onErrorEvent(root: JsonNode) {
        // Only errorType "no-access", compared case-insensitively, is handled specially; a missing
        // or different errorType is reported as a Casting error.
        if (root.has("errorType")) {
            if (root.path("errorType").asText("").equals("no-access", ignoreCase = true)) {
                // A logged-in user gets one silent re-authentication and reload per load; a second
                // no-access error, or a logged-out user, ends in a Forbidden error and NotLoaded.
                if (env.account.userIsLoggedInSynchronous && shouldRefreshTokensAndRetryIfForbiddenError) {
                    shouldRefreshTokensAndRetryIfForbiddenError = false
                    reAuthenticateUserAndReloadVideo()
                } else {
                    playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.Forbidden, "Chromecast returned no access"))
                    playerStateSubject.onNext(PlayerState.NotLoaded)
                }
            } else {
                addDefaultException(root)
            }
        } else {
            addDefaultException(root)
        }
    }

    private fun reAuthenticateUserAndReloadVideo() {
        // The reload runs on any emitted result, whatever its value, and reuses the stored content
        // and position.
        rxLifecyclable.unsubscribeOnRelease(
                reAuthenticationProvider.reAuthenticate(ReauthenticationOptions.FullReauthentication).subscribe { reAuthenticationResult ->
                    reloadVideo()
                })
    }

    private fun addDefaultException(root: JsonNode) {
        playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.Casting, root.toString()))
        // EndedContent makes a later resume reload the content rather than send a resume command.
        playerStateSubject.onNext(PlayerState.EndedContent)
    }

    private fun onStatusEvent(status: CastStatus) {
        // Each identifier kind is checked against the matching stored id; a mismatch starts an
        // asynchronous fetch, so state and progress below are published before the new
        // configuration arrives.
        when (status.identifier) {
            is MediaIdentifier.MediaIdIdentifier ->
                if (mediaConfiguration.value.mediaIdAsInt != status.identifier.mediaId) {
                    getMcc(status.identifier.mediaId)
                }
            is MediaIdentifier.BookIdIdentifier ->
                if (mediaConfiguration.value.audioBookId != status.identifier.bookGuid) {
                    loadAudioBookMediaConfiguration(status.identifier.bookGuid)
                }
            is MediaIdentifier.PodcastEpisodeIdIdentifier ->
                if (mediaConfiguration.value.podcastEpisodeId != status.identifier.podcastEpisodeId) {
                    loadPodcastMediaConfiguration(status.identifier.podcastEpisodeId)
                }
        }

        playerStateSubject.onNext(status.stateValue)

        // During an ad only ad progress advances and content progress keeps its last value; the ad
        // is re-emitted only when its id changes, with a null stored id compared as 0.
        if (status.ad != null) {
            adProgress.onNext(status.progress)
            if ((ad.value.id ?: 0) != status.ad!!.id) {
                ad.onNext(status.ad!!)
            }
        } else {
            contentProgress.onNext(status.progress)
            ad.onNext(Ad.getNoAdInstance())
        }
    }

    private fun loadAudioBookMediaConfiguration(bookGuid: String) {
        // The audiobook loader is optional; without it the stored configuration is not updated, so
        // every later audiobook status with a different id logs this error again.
        if (loadAudioBookObservable == null) {
            Timber.e("loadAudioBookObservable not implemented. Implement it to support audiobooks")
        } else {
            rxLifecyclable.unsubscribeOnRelease(
                    loadAudioBookObservable.invoke(bookGuid).subscribeOn(Schedulers.io()).subscribe({ mediaConfiguration ->
                if (mediaConfiguration?.isValidContent == true) {
                    this.mediaConfiguration.onNext(mediaConfiguration)
                } else {
                    playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch audio book while chromecasting"))
                }
            }, { exception -> playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch audio book while chromecasting", exception)) }))
        }
    }

    private fun loadPodcastMediaConfiguration(podcastId: String) {
        // Same handling as for audiobooks, using the optional podcast loader and the podcast
        // episode id.
        if (loadPodcastObservable == null) {
            Timber.e("loadPodcastObservable not implemented. Implement it to support podcasts")
        } else {
            rxLifecyclable.unsubscribeOnRelease(
                    loadPodcastObservable.invoke(podcastId).subscribeOn(Schedulers.io()).subscribe({ mediaConfiguration ->
                if (mediaConfiguration?.isValidContent == true) {
                    this.mediaConfiguration.onNext(mediaConfiguration)
                } else {
                    playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch podcast while chromecasting"))
                }
            }, { exception -> playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch podcast while chromecasting", exception)) }))
        }
    }

    fun configureMediaRouteButton(viewGroup: View, mediaRouteButtonId: Int) {
        // Does nothing before initialize; the view found by the id must be a MediaRouteButton or
        // the cast throws.
        if (googleCastLayer != null) {
            googleCastLayer!!.configureMediaRouteButton(viewGroup.findViewById<View>(mediaRouteButtonId) as MediaRouteButton)
        }
    }

    val latestContentStatus: LoadContext?
        get() {
            // Builds the reload snapshot from the stored configuration, the current content
            // position and the prerolls flag.
            if (!mediaConfiguration.value.isValidContent) {
                return null
            }
            return LoadContext(
                    mediaConfiguration = mediaConfiguration.value,
                    startTime = ContentStartTime.OffsetFromStart(contentProgress.value.current),
                    prerollsPlayed = preRollsPlayed.value
            )
        }

    private fun getMcc(mediaId: Int) {
        // The media id is looked up as a string; a failed or invalid result leaves the old
        // configuration in place and emits a NonFatal error.
        rxLifecyclable.unsubscribeOnRelease(mccRepository.getMcc(mediaId.toString()).subscribeOn(Schedulers.io()).subscribe({ mediaConfiguration ->
            if (mediaConfiguration?.isValidContent == true) {
                this.mediaConfiguration.onNext(mediaConfiguration)
            } else {
                playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch mcc while chromecasting"))
            }
        }, { exception -> playerExceptions.onNext(PridarelPlayerErrorEvent(PlayerErrorEvent.Type.NonFatal, "Failed to fetch mcc while chromecasting", exception)) }))
    }

    fun isActive(): Observable<Boolean> =
            googleCastLayer
                    ?.active
                    ?.asObservable()
                    ?.distinctUntilChanged()
                    ?: Observable.just(false)

    fun startListening() {
        mainThreadHandler.post { googleCastLayer?.startListeningCastSession() }
    }

    /**
     * Returns an empty string while the layer does not exist or reports no name.
     */
    fun getSessionName(): String = googleCastLayer?.getSessionName() ?: ""

    fun addGoogleException(exception: GoogleCastException) = googleCastExceptions.onNext(exception)

    override fun setVolume(volume: Float) = Timber.e("Set volume not implemented!")

    fun tearDownConnection() {
        mainThreadHandler.post { googleCastLayer?.sendRemoveAndTearDown() }
    }

    private fun onStoppedCastingEvent() = stoppedCasting.onNext(Unit)

    /**
     * When the receiver reports that it holds no content, the local state is reset just as on
     * releaseVideo.
     */
    private fun onNoContentOnChromecast() = releaseVideo()
}
