/*
 * Builds a binder that puts an onboarding card on a cards onboarding layout, with the given text
 * as its title and its background hidden.
 */
package fi.hs.stickycards

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import fi.hs.android.cards.databinding.CardsOnboardingBinding
import fi.hs.android.common.api.onboarding.OnboardingCard

/**
 * The segment data is ignored, so every binding shows the same text.
 */
internal fun stickyCardsOnboardingBinder(text: String?): (CardsOnboardingBinding, StickyCardsSegment.Data) -> Unit = { binding, _ ->
    binding.data = OnboardingCard.Data(backgroundHidden = ObservableBoolean(true), buttonVisibility = ObservableField(),
            title = ObservableField(text), text = ObservableField(), translucentHeader = ObservableField(false))
}
