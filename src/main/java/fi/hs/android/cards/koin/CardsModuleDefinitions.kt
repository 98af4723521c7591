package fi.hs.android.cards.koin

import fi.hs.android.cards.onboardingCardUtils
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider
import org.koin.core.scope.Scope

/** The card lookup of the app, over its analytics, dialogs, remote config, settings and URLs. */
fun Scope.CardsModuleOnboardingCard(): OnboardingCardUtils = onboardingCardUtils(get(), get(), get(), get(), get())

/** The notifications card, as the card lookup keeps it. */
fun Scope.CardsModuleNotifications(): CardProvider.Notifications {
    val onboardingCardUtils = get<OnboardingCardUtils>()
    return object : CardProvider.Notifications {
        override fun create(): OnboardingCard = checkNotNull(onboardingCardUtils.getCard("notifications"))
    }
}

/** The location card, as the card lookup keeps it. */
fun Scope.CardsModuleLocation(): CardProvider.Location {
    val onboardingCardUtils = get<OnboardingCardUtils>()
    return object : CardProvider.Location {
        override fun create(): OnboardingCard = checkNotNull(onboardingCardUtils.getCard("location"))
    }
}
