/*
 * Registers one singleton for each of three card interfaces in the snapModule, each bound to its
 * CardsModule implementation.
 */
package fi.hs.android.cards.koin

import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider
import com.fenravo.android.koin.snapModule

val cardsModule = snapModule {
    single<OnboardingCardUtils> { CardsModuleOnboardingCard() }

    single<CardProvider.Notifications> { CardsModuleNotifications() }

    single<CardProvider.Location> { CardsModuleLocation() }
}
