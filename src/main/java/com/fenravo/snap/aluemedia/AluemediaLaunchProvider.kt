/*
 * Builds a Launch whose splash-screen hook registers four onboarding steps with the handler and
 * uses neither the context nor the scope it receives.
 */
package com.fenravo.snap.aluemedia

import android.content.Context
import fi.hs.android.common.api.launch.Launch
import fi.hs.android.onboarding.fragments.OnboardingLocationStep
import fi.hs.android.onboarding.fragments.OnboardingLoginStep
import fi.hs.android.onboarding.fragments.OnboardingNotificationsStep
import fi.hs.android.onboarding.fragments.OnboardingTermsOfUseStep
import kotlinx.coroutines.CoroutineScope

fun aluemediaLaunchProvider(): Launch = object : Launch {

    override suspend fun runInSplashScreen(context: Context, scope: CoroutineScope, handler: Launch.Handler) {
        // The calls run in this fixed order (terms of use, notifications, location, login), and
        // each step gets the same true flag.
        handler.fueStep(OnboardingTermsOfUseStep, true)
        handler.fueStep(OnboardingNotificationsStep, true)
        handler.fueStep(OnboardingLocationStep, true)
        handler.fueStep(OnboardingLoginStep, true)
    }
}
