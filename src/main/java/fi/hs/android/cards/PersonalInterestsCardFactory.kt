/*
 * Callable factory that the onboarding code uses to create the personal interests card handler;
 * each call returns a new PersonalInterestsCardHandler bound to the given context, card, component
 * provider and page id.
 */
package fi.hs.android.cards

import android.content.Context

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider

import info.ljungqvist.yaol.Observable

class PersonalInterestsCardFactory(
    private val remoteConfigComponent: Observable<RemoteConfig>,
) : (
    Context,
    OnboardingCard,
    ComponentProvider,
    Observable<String>,
    Observable<RemoteConfig>,
) -> OnboardingCard.Handler {

    /**
     * The handler gets the remote config passed to this factory's constructor; the
     * remoteConfigComponent argument of this call is not used.
     */
    override fun invoke(
        context: Context,
        card: OnboardingCard,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfigComponent: Observable<RemoteConfig>,
    ): OnboardingCard.Handler = PersonalInterestsCardHandler(
        remoteConfigComponent = this.remoteConfigComponent,
        context = context,
        card = card,
        componentProvider = componentProvider,
        pageId = pageId,
    )
}
