/*
 * Decides whether the location card shows from its closed timestamp, the location setting and the
 * personal interests setting.
 */
package fi.hs.android.cards

import android.content.Context
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable

class LocationCardVisibleGetter(private val settings: Settings) : (OnboardingCard, Context) -> Observable<Boolean> {
    override fun invoke(card: OnboardingCard, ctx: Context): Observable<Boolean> {
        // Example: not closed, location off, interests not done and still within the duration
        // gives true; turning location on makes it false.
        return card.timestampHolder(ctx).closedTimestampObservable.join(
                settings.isLocationEnabledObservable,
                settings.isPersonalInterestsDoneObservable
            ) { closedTimestamp, isLocationEnabled, isPersonalInterestsDone ->
                closedTimestamp == null && !isLocationEnabled && !isPersonalInterestsDone && card.isCardInDisplayDuration(ctx)
            }
    }
}
