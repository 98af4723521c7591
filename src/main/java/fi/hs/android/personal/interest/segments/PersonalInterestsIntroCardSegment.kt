/*
 * Supplies a constant recycler segment holding a single onboarding card that introduces personal
 * interests. The segment adds one row pairing `Delegate` with a `Data` that wraps the segment's
 * own `onClose` observable. The delegate inflates the shared onboarding card layout and fills its
 * fixed texts, colour and text width from resources. Its close button calls whatever callback
 * `onClose` holds at the moment of the click.
 */
package fi.hs.android.personal.interest.segments

import androidx.databinding.ObservableField
import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.context
import fi.hs.android.cards.databinding.CardsOnboardingBinding
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.personal.R
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class PersonalInterestsIntroCardSegment : ConstantSegment() {
    /**
     * Starts as null, so the close button does nothing until a caller stores a callback here.
     */
    val onClose = mutableObservable<(() -> Unit)?>(null)

    /**
     * Passes the observable itself rather than its current value, so a callback set after binding
     * is still seen.
     */
    override val init: Segment.SegmentTransaction.() -> Unit = {
        add(Delegate, Data(onClose))
    }

    open class Data(
            val onClose: Observable<(() -> Unit)?>
    )

    /**
     * The first lambda inflates the card without attaching it, and the second maps resources onto
     * the card's `OnboardingCard.Data` fields on every bind.
     */
    object Delegate : BindingDelegateImpl<Data, CardsOnboardingBinding>(
            { inflater, parent, _, _ ->
                CardsOnboardingBinding.inflate(inflater, parent, false)
            }, { binding, data ->
        binding.data = OnboardingCard.Data(
                closeButtonVisible = ObservableField(true),
                title = ObservableField(binding.context.getString(R.string.personal_interests_title)),
                text = ObservableField(binding.context.getString(R.string.personal_interests_subtitle)),
                backgroundColor = ObservableField(binding.context.colorFromAttr(R.attr.snap_color_bg_positive)),
                textWidthPercentage = ObservableField(binding.context.resources.getFraction(
                        R.fraction.personal_interests_card_text_width_fraction,
                        100,
                        100
                ))
        )
        // The callback is read when the click happens, not when the card is bound, and a null
        // value makes the click a no-op.
        binding.onboardingCardCloseButton.setOnClickListener { data.onClose.value?.invoke() }
    }
    )
}
