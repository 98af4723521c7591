/*
 * Handler for the location consent card; its body text depends on garlerenInUse, and accepting
 * asks the hosting activity for location permission.
 */
package fi.hs.android.cards

import android.content.Context
import android.view.View
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.garlerenInUse
import fi.hs.android.common.ui.snapActivity
import info.ljungqvist.yaol.Observable

class LocationCardHandler(context: Context, override val card: OnboardingCard, override val pageId: Observable<String>) : OnboardingCard.Handler() {

    override val data = data(
            context,
            card.visible(context),
            title = R.string.onboarding_location_consent_title,
            body = if (context.garlerenInUse) R.string.onboarding_location_consent_with_garleren_text else R.string.onboarding_location_consent_text,
            accept = R.string.onboarding_location_consent_button
    )

    override fun onClickAcceptButton(view: View) {
        // If the view has no snapActivity the call is skipped; the permission result is ignored.
        view.snapActivity?.requestLocationPermission { _, _ -> }
    }
}
