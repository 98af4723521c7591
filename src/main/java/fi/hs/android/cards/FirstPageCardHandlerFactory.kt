/*
 * Function object that a card calls to build its FirstPageCardHandler, keeping the DialogProvider
 * given at construction.
 */
package fi.hs.android.cards

import android.content.Context
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import info.ljungqvist.yaol.Observable

class FirstPageCardHandlerFactory(private val dialogProvider: DialogProvider) :
    (Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<out RemoteConfig>) -> OnboardingCard.Handler {
    /**
     * Matches the card's handler factory signature; componentProvider and remoteConfig are
     * accepted but unused because the handler needs neither.
     */
    override fun invoke(
        context: Context,
        card: OnboardingCard,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfig: Observable<out RemoteConfig>
    ): OnboardingCard.Handler {
        return FirstPageCardHandler(context, card, pageId, dialogProvider)
    }
}
