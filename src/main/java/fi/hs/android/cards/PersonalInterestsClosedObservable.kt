package fi.hs.android.cards

import android.content.Context

import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.Observable

/**
 * Emits true only while the card has no closed timestamp, personal interests are not done and the
 * card is in its display duration. It recomputes whenever either source emits.
 */
typealias PersonalInterestsClosedObservable = (
    card: OnboardingCard,
    ctx: Context,
) -> Observable<Boolean>

/**
 * Returns true if the onboarding card should be shown: it hasn't been closed, personal interests
 * haven't been set up yet and the card is within its display duration.
 */
fun PersonalInterestsClosedObservable(settings: Settings): PersonalInterestsClosedObservable = { card, ctx ->
    card.timestampHolder(ctx).closedTimestampObservable.join(settings.isPersonalInterestsDoneObservable) { cardClosed, personalInterestsClosed ->
        cardClosed == null && !personalInterestsClosed && card.isCardInDisplayDuration(ctx)
    }
}
