/*
 * Defines the base contract for a content player: subclasses implement loading, seeking, ad
 * handover and release, while the shared subjects carry errors, progress, buffering, seeking and
 * lifecycle events out to observers. Callers attach a view container through initViews and pass
 * each new load context to onLoadContextUpdated.
 */
package fi.pridarel.player2.players.content

import android.view.ViewGroup

import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.PositionDiscontinuityEvent
import fi.pridarel.player2.players.SeekEvent
import fi.pridarel.player2.players.domain.BasePlayerActions
import fi.pridarel.player2.players.domain.LoadContext

import io.reactivex.subjects.PublishSubject

abstract class ContentPlayer : RxLifecyclable(), BasePlayerActions {

    /**
     * Only initViews assigns this, so it stays null until that call.
     */
    var contentContainer: ViewGroup? = null
        private set
    val errorEvents = PublishSubject.create<PlayerErrorEvent>()
    /**
     * Created with zero progress values and a false flag, before any content reports progress.
     */
    val progress = DefaultValueSubject.create(Progress(0L, 0L, false))
    val buffering = DefaultValueSubject.create(false)
    val seekingNow = DefaultValueSubject.create(SeekEvent(false))
    /**
     * Starts with the -1, -1 event until a subclass publishes one.
     */
    val positionDiscontinuity = DefaultValueSubject.create(PositionDiscontinuityEvent(-1, -1))

    var expandedState = ExpandedScreen.NORMAL
        private set
    val contentEnded = PublishSubject.create<Unit>()
    val contentPaused = PublishSubject.create<Unit>()
    val contentResumed = PublishSubject.create<Unit>()
    val contentStarted = PublishSubject.create<Unit>()
    val seekCompleted = PublishSubject.create<Unit>()

    /**
     * Overrides must call super, because the setter is private and this is the only place the
     * container gets stored.
     */
    open fun initViews(contentContainer: ViewGroup) {
        this.contentContainer = contentContainer
    }

    /**
    Set new load context this content player is handling.
     */
    abstract fun onLoadContextUpdated(updatedLoadContextValue: LoadContext)

    abstract fun seek(positionMs: Long)

    abstract fun seekToLive()

    /*
    @return Returns true if playback tokens have to be fetched again before playback.
    */
    abstract fun needToRefreshPlaybackTokens(): Boolean

    abstract fun stopPlaybackAndFreeResourcesForAd()

    /**
    @return Date time timestamp in milliseconds
    */
    abstract fun getDateTimeTimestampInMs(): Long

    abstract fun setLastMediaSourceToPlayer()

    abstract fun reclaimResourcesAfterAd()
    abstract fun releaseVideo()
}
