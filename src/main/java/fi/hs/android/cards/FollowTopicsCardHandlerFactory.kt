/*
 * Function object that builds a FollowTopicsCardHandler, holding the remote config observable
 * given when the factory is created.
 */
package fi.hs.android.cards

import android.content.Context
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider
import info.ljungqvist.yaol.Observable

class FollowTopicsCardHandlerFactory(
    remoteConfigComponent: Observable<out RemoteConfig>
) : (Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<out RemoteConfig>) -> OnboardingCard.Handler {

    /**
     * Kept from construction and used instead of the per-call argument.
     */
    private val remoteConfigComponent: Observable<RemoteConfig> =
        remoteConfigComponent as Observable<RemoteConfig>

    /**
     * The remoteConfig parameter is ignored; the handler gets the constructor's
     * remoteConfigComponent plus the componentProvider, context, card and pageId passed here.
     */
    override fun invoke(
        context: Context,
        card: OnboardingCard,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfig: Observable<out RemoteConfig>
    ): OnboardingCard.Handler {
        return FollowTopicsCardHandler(
            componentProvider,
            remoteConfigComponent,
            context,
            card,
            pageId
        )
    }
}
