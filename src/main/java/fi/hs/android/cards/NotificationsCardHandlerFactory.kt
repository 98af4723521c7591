/*
 * Creates notifications card handlers from a context, card, component provider, page id and remote
 * config, and supplies the analytics instance the factory was built with.
 */
package fi.hs.android.cards

import android.content.Context

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider

import info.ljungqvist.yaol.Observable

class NotificationsCardHandlerFactory(
    private val analytics: Analytics
) : (
    Context,
    OnboardingCard,
    ComponentProvider,
    Observable<String>,
    Observable<out RemoteConfig>
) -> OnboardingCard.Handler {
    override fun invoke(
        context: Context,
        card: OnboardingCard,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfig: Observable<out RemoteConfig>
    ): OnboardingCard.Handler {
        // Each call builds a fresh handler, so calls share nothing except the analytics instance.
        return NotificationsCardHandler(analytics, context, card, componentProvider, pageId)
    }
}
