package fi.hs.android.cards

import android.content.Context

import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.onboarding.OnboardingCard

/**
 * Returns true if the onboarding card hasn't been closed and is within its display duration.
 */
fun ReleaseCardVisibility(card: OnboardingCard, context: Context): (Timestamp.AbsoluteTime?) -> Boolean = {
    it == null && card.isCardInDisplayDuration(context)
}
