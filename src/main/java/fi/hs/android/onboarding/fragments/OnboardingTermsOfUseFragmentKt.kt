/*
 * Holds this package's logger and reads the onboarding-video switch from a boolean resource.
 */
@file:JvmName("OnboardingTermsOfUseFragmentKt")

package fi.hs.android.onboarding.fragments

import android.content.Context
import fi.hs.android.onboarding.R
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

val Context.hasOnboardingVideo: Boolean
    get() = resources.getBoolean(R.bool.onboarding_video)
