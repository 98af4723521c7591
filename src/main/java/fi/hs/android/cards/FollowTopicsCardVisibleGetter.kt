/*
 * Decides whether the follow-topics card shows, combining its closed timestamp with whether
 * personal interests are done.
 */
package fi.hs.android.cards

import android.content.Context
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable

class FollowTopicsCardVisibleGetter(private val settings: Settings) : (OnboardingCard, Context) -> Observable<Boolean> {
    override fun invoke(card: OnboardingCard, ctx: Context): Observable<Boolean> {
        // True only when not closed, interests not done, and still within the display duration.
        return card
            .timestampHolder(ctx)
            .closedTimestampObservable
            .join(settings.isPersonalInterestsDoneObservable) { closedTimestamp, isPersonalInterestsDone ->
                closedTimestamp == null && !isPersonalInterestsDone && card.isCardInDisplayDuration(ctx)
            }
    }
}
