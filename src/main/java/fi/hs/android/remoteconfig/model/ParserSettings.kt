package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.days
import com.fenravo.android.time.hours
import com.fenravo.android.time.minutes
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

// The settings read from single keys; the fallbacks apply when a duration can't be parsed.

internal fun Parser.autoDownload(): RemoteConfig.AutoDownload = AutoDownload(
    enabled = parseBoolean(Key.AUTO_DOWNLOAD_ENABLED),
    maxDelay = parseDuration(Key.AUTO_DOWNLOAD_MAX_DELAY, 10.minutes)
)

internal fun Parser.consents(): RemoteConfig.Consents = Consents(
    privacyManagerId = parseString(Key.CONSENT_PRIVACY_MANAGER_ID),
    refreshInterval = parseDuration(Key.CONSENT_REFRESH_INTERVAL, 1.days)
)

/** An empty product id counts as none. */
internal fun Parser.iapDigiMonthly(): RemoteConfig.IapProductIdDigiMonthly =
    object : RemoteConfig.IapProductIdDigiMonthly {
        override val productId: String? = parseString(Key.IAP_PRODUCT_ID_DIGI_MONTHLY).takeIf { it.isNotEmpty() }
    }

internal fun Parser.personalData(): RemoteConfig.PersonalData = PersonalData(
    refreshInterval = parseDuration(Key.PERSONAL_DATA_REFRESH_INTERVAL, 1.days),
    randomizedDelayRange = parseDuration(Key.PERSONAL_DATA_RANDOMIZED_DELAY_RANGE, 1.hours)
)

/** With no card configured every field is null, so the card is not valid and not shown. */
internal fun Parser.releaseCard(): RemoteConfig.ReleaseCard =
    parseJson(Key.RELEASE_CARD, ReleaseCard::class.java) ?: ReleaseCard(null, null, null, null)

internal fun Parser.softPaywall(): RemoteConfig.SoftPaywall = SoftPaywall(
    enabled = parseBoolean(Key.SOFT_PAYWALL_ENABLED),
    interval = parseLong(Key.SOFT_PAYWALL_DISPLAY_INTERVAL).toInt()
)
