/*
 * Immutable implementation of RemoteConfig.Onboarding that groups card settings, ad settings, a
 * URL and a session count.
 */
package fi.hs.android.remoteconfig.model

import fi.hs.android.common.api.config.RemoteConfig

public data class Onboarding(
    override val cards: OnboardingCards,
    override val ads: OnboardingAds,
    override val locationPermissionInfoUrl: String,
    override val usersessionsBeforeShowingPersonalFrontpageInfo: Int,
): RemoteConfig.Onboarding
