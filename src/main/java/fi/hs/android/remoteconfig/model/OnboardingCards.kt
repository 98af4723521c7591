/*
 * Implementation of RemoteConfig.Onboarding.Cards that holds the card display duration and the
 * delay between cards.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig

public data class OnboardingCards(
    override val displayDuration: Duration,
    override val displayDelayBetweenCards: Duration,
) : RemoteConfig.Onboarding.Cards
