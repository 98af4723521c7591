/*
 * Implementation of RemoteConfig.Onboarding.Ads that holds only the ad no-show period.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig

public data class OnboardingAds(
    override val noShowPeriod: Duration,
) : RemoteConfig.Onboarding.Ads
