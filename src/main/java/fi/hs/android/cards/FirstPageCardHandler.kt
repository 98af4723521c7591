/*
 * Handler for the first-page onboarding card, showing the first-page title, text and button, with
 * visibility bound to the card's visible observable; accepting opens the landing page selector
 * dialog.
 */
package fi.hs.android.cards

import android.content.Context
import android.view.View
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.DialogProvider
import info.ljungqvist.yaol.Observable

class FirstPageCardHandler(context: Context, override val card: OnboardingCard, override val pageId: Observable<String>,
                           private val dialogProvider: DialogProvider) : OnboardingCard.Handler() {

    /**
     * Visibility follows card.visible, so whatever the card's getter computes drives this data.
     */
    override val data = data(
            context,
            card.visible(context),
            title = R.string.onboarding_first_page_title,
            body = R.string.onboarding_first_page_text,
            accept = R.string.onboarding_first_page_button
    )

    /**
     * Uses the clicked view's context so the dialog attaches to the current screen.
     */
    override fun onClickAcceptButton(view: View) {
        dialogProvider.landingPageSelectorDialog(view.context)
    }
}
