/*
 * Backs the notifications onboarding card: it builds the card's bound texts and visibility once at
 * construction, and on accept opens the notifications screen from the component provider and
 * reports the acceptance to analytics.
 */
package fi.hs.android.cards

import android.content.Context
import android.view.View

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider

import info.ljungqvist.yaol.Observable

class NotificationsCardHandler(
    private val analytics: Analytics,
    context: Context,
    override val card: OnboardingCard,
    private val componentProvider: ComponentProvider,
    override val pageId: Observable<String>
) : OnboardingCard.Handler() {
    /**
     * The strings are resolved here once with the constructor context, while visibility stays live
     * through the card's observable.
     */
    override val data = data(
        context,
        card.visible(context),
        R.string.onboarding_notification_consent_title,
        R.string.onboarding_notification_consent_text,
        R.string.onboarding_notification_consent_button
    )
    override fun onClickAcceptButton(view: View) {
        logger.info { "onClickAcceptButton" }
        view.context.startActivity(componentProvider.createNotificationsActivityIntent(view.context), null)
        analytics.sendEvent("permissions", "accept-success", "notifications")
    }

    /**
     * The hash depends only on the card name, so two handlers for the same card hash alike.
     */
    override fun hashCode(): Int {
        return card.name.hashCode()
    }
}
