package fi.hs.android.common.api.providers

import fi.hs.android.common.api.onboarding.OnboardingCard

/**
 * The onboarding cards that screens outside the card feed show.
 */
interface CardProvider {
    interface Notifications {
        fun create(): OnboardingCard
    }

    interface Location {
        fun create(): OnboardingCard
    }

    interface Tag {
        fun create(pageId: String): OnboardingCard
    }
}
