package fi.hs.android.cards.koin

import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider
import org.koin.core.module.Module

/**
 * Applied to a Koin module; each provider is created once and shared by every lookup.
 */
val cardsModule: Module.() -> Unit = {
    single<OnboardingCardUtils> { CardsModuleOnboardingCard() }

    single<CardProvider.Notifications> { CardsModuleNotifications() }

    single<CardProvider.Location> { CardsModuleLocation() }
}
