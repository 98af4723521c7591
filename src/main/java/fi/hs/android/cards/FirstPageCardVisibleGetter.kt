/*
 * Decides whether the first-page card shows, combining the card's closed timestamp with the
 * selected landing page setting.
 */
package fi.hs.android.cards

import android.content.Context
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable

class FirstPageCardVisibleGetter(private val settings: Settings) : (OnboardingCard, Context) -> Observable<Boolean> {
    override fun invoke(card: OnboardingCard, ctx: Context): Observable<Boolean> {
        // Shows only when the card is not closed, no landing page is chosen and the display window
        // is open; isCardInDisplayDuration runs inside the combiner rather than being joined.
        return card
            .timestampHolder(ctx)
            .closedTimestampObservable
            .join(settings.selectedLandingPageObservable) { closedTimestamp, selectedLandingPage ->
                closedTimestamp == null && selectedLandingPage == null && card.isCardInDisplayDuration(ctx)
            }
    }
}
