/*
 * Builds the onboarding configuration from a Parser, with one private extension per value that
 * reads a Key. Durations fall back to a number of days when the parser uses its default, and
 * onboarding() assembles the nested Onboarding, OnboardingCards and OnboardingAds objects from
 * these readers.
 */
@file:JvmName("OnboardingKt")

package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import com.fenravo.android.time.getDays
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

private fun Parser.getLocationPermissionInfoUrl(): String {
    return parseString(Key.ONBOARDING_LOCATION_PERMISSION_INFO_URL)
}

private fun Parser.getAdNoShowPeriod(): Duration {
    // Seven days is passed as the fallback period.
    return parseDuration(Key.ONBOARDING_AD_NO_SHOW_PERIOD, getDays(7))
}

private fun Parser.getCardDisplayDelayBetweenCards(): Duration {
    return parseDuration(
        Key.ONBOARDING_CARD_DISPLAY_DELAY_BETWEEN_CARDS,
        getDays(1)
    )
}

private fun Parser.getCardDisplayDuration(): Duration {
    return parseDuration(Key.ONBOARDING_CARD_DISPLAY_DURATION, getDays(5))
}

private fun Parser.getUsersessionsBeforeShowingPersonalFrontpageInformation(): Int {
    // toInt keeps only the low 32 bits of the Long, so values outside the Int range wrap around.
    val parsedValue = parseLong(Key.ONBOARDING_USERSESSIONS_BEFORE_SHOWING_PERSONAL_FRONTPAGE_INFORMATION).toInt()
    return when {
        // Only positive counts are kept; for example 4 stays 4, while 0 or -3 becomes 10.
        parsedValue > 0 -> parsedValue
        else -> 10
    }
}

public fun Parser.onboarding(): RemoteConfig.Onboarding {
    return Onboarding(
        cards = OnboardingCards(
            displayDuration = getCardDisplayDuration(),
            displayDelayBetweenCards = getCardDisplayDelayBetweenCards()
        ),
        ads = OnboardingAds(
            noShowPeriod = getAdNoShowPeriod()
        ),
        locationPermissionInfoUrl = getLocationPermissionInfoUrl(),
        usersessionsBeforeShowingPersonalFrontpageInfo = getUsersessionsBeforeShowingPersonalFrontpageInformation()
    )
}
