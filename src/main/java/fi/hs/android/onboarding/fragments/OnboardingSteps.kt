package fi.hs.android.onboarding.fragments

import fi.hs.android.common.api.launch.FueStep
import fi.hs.android.onboarding.OnboardingUtils.fueStep

/** Terms of use and the consent message, the first step at first launch. */
object OnboardingTermsOfUseStep : FueStep by fueStep("TERMS_OF_USE", { OnboardingTermsOfUseFragment() })

/** Choosing the push notifications. */
object OnboardingNotificationsStep : FueStep by fueStep("NOTIFICATIONS", { OnboardingNotificationsFragment() })

/** Allowing location for local news and weather. */
object OnboardingLocationStep : FueStep by fueStep("LOCATION", { OnboardingLocationFragment() })

/** Logging in or going on without. */
object OnboardingLoginStep : FueStep by fueStep("LOGIN", { OnboardingLoginFragment() })

/** The personalized front page, shown after some sessions by DelayedOnboardingActivity. */
object OnboardingPersonalizationStep : FueStep by fueStep("PERSONALIZATION", { OnboardingPersonalizationFragment() })
