package fi.hs.stickycards

import fi.hs.android.cards.databinding.CardsOnboardingBinding
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

/**
 * The cards above a feed that the remote config's sticky cards name for this device's API level,
 * one row each.
 */
class StickyCardsSegment(remoteConfigComponent: Observable<out RemoteConfig>) : Segment<List<RemoteConfig.StickyCard>>() {

    /** One sticky card's row. */
    data class Data(val card: RemoteConfig.StickyCard)

    override val observable: Observable<List<RemoteConfig.StickyCard>> = remoteConfigComponent.map(stickyCardsObservable)

    override val update: SegmentTransaction.(List<RemoteConfig.StickyCard>) -> Unit = { cards ->
        cards.forEach { add(stickyCardDelegate(it.text), Data(it)) }
    }
}

/** One delegate per card text. */
private val stickyCardDelegate: (String?) -> BindingDelegate<StickyCardsSegment.Data, CardsOnboardingBinding>
    by BindingDelegate.productDelegate { text: String? ->
        BindingDelegate.create(CardsOnboardingBinding::inflate, stickyCardsOnboardingBinder(text))
    }
