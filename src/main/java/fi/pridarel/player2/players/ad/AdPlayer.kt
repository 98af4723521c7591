/*
 * Base for ad players. Subclasses provide ad breaks, the ads-loaded state and the current ad as
 * observables, and push errors, progress and ad lifecycle events into the subjects this class
 * owns. load only records the LoadContext; initViews has to run first for getPlayerDimensions to
 * report a real size.
 */
package fi.pridarel.player2.players.ad

import android.widget.FrameLayout
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.player.Size
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.BasePlayerActions
import fi.pridarel.player2.players.domain.LoadContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class AdPlayer: RxLifecyclable(), BasePlayerActions {

    var adOverlay: FrameLayout? = null
        private set

    val errorEvents = PublishSubject.create<PlayerErrorEvent>()
    val progress = DefaultValueSubject.create(Progress(0, 0, false))
    abstract val adBreaks: Observable<List<AdBreak>>
    abstract val adsLoaded: Observable<Boolean>
    abstract val currentAd: Observable<Ad>
    val adCompleted = PublishSubject.create<Ad>()
    val adStarted = PublishSubject.create<Ad>()
    val adPaused = PublishSubject.create<Ad>()
    val adResumed = PublishSubject.create<Ad>()
    val adSlotCompleted = PublishSubject.create<Ad.AdType>()
    /**
     * A BehaviorSubject replays the latest LoadContext, so subscribers that attach after load
     * still receive it.
     */
    val loadContext = BehaviorSubject.create<LoadContext>()


    override fun load(loadContextValue: LoadContext) {
        loadContext.onNext(loadContextValue)
    }

    open fun initViews(adOverlay: FrameLayout) {
        this.adOverlay = adOverlay
    }

    /**
     * Returns 0 by 0 until initViews has set the overlay, and also while the overlay has not been
     * laid out, since its width and height are then zero.
     */
    internal fun getPlayerDimensions(): Size {
        if (adOverlay == null) {
            return Size(0, 0)
        }
        return Size(adOverlay!!.width, adOverlay!!.height)
    }

    abstract fun preRollsShown(): Boolean

    abstract fun requestAds(
        type: Ad.AdType,
        midrollTriggerPoint: Long,
        currentContentPosition: Long
    )
}
