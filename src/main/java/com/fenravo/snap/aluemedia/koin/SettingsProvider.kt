/*
 * Assembles this brand's settings entries into one ordered list and hands it to settingsProvider.
 * Fixed groups are chained with plusAll. Three let blocks decide what is inserted between them:
 * the night-mode entry when dark_mode_enabled is true, the error-report entry when
 * error_reporting_feature_enabled is true, and a whole debug section for any build type other than
 * RELEASE.
 */
package com.fenravo.snap.aluemedia.koin

import com.fenravo.snap.aluemedia.R
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.settings.*
import fi.hs.android.settings.SettingsProvider
import fi.hs.android.settings.settingsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

@Suppress("LongMethod")
fun Scope.settingsProvider(scope: Scope): SettingsProvider {
    // The by delegate makes this lookup lazy, so the BuildConfigProvider is only resolved when
    // buildType is read in the last let block.
    val environment by scope.inject<BuildConfigProvider>()

    // The context is only used here to read the two boolean feature-flag resources below.
    val context = scope.androidContext()
    return settingsProvider(
        listOf(
            // Account
            settingsHeader(R.string.settings_header_account),
            accountSetting,

            // Personal preferences
            settingsHeader(R.string.settings_header_own),
            landingPageSetting,
            personalizedFrontPageSetting,
            notificationsSetting,
            textSizeSetting
        ).let {
            // When present, night mode sits right after textSizeSetting. When the flag is false,
            // facsimileAutoDownloadSetting directly follows text size.
            if (context.resources.getBoolean(R.bool.dark_mode_enabled)) {
                it + nightModeSetting
            } else {
                it
            }
        }.plusAll(
            facsimileAutoDownloadSetting,
            removeAllLaneContent,
            systemSettings,

            // Data privacy
            settingsHeader(R.string.settings_header_privacy_settings),
            locationEnabledSetting,
            consentSetting,
            settingsUrlLink(R.string.settings_privacy_account_based_targeting) { accountBasedTargetingDescription }
        ).let {
            // The error-report entry lands at the end of the privacy group, after the targeting
            // link and before the empty spacer that opens support.
            if (context.resources.getBoolean(R.bool.error_reporting_feature_enabled)) {
                it + errorReportsSendingEnabledSetting
            } else {
                it
            }
        }.plusAll(
            // Support & info
            settingsEmpty(),
            supportSetting,

            // App info
            settingsHeader(R.string.settings_header_app_info),
            appVersion,
            terms,
            settingsUrlLink(R.string.settings_app_info_privacy_statement) { privacyPolicy },
            settingsUrlLink(R.string.settings_app_info_privacy_description) { privacyDescription },
            settingsUrlLink(R.string.settings_app_info_advertisers) { infoForAdvertisers },
            publisher
        ).let {
            // Release builds end the list at publisher. Every other build type appends the debug
            // header and its entries after publisher, in the order listed.
            if (environment.buildType == BuildConfigProvider.BuildType.RELEASE) {
                it
            } else {
                it.plusAll(
                    settingsHeader(R.string.settings_header_debug),
                    backendFlavorSetting,
                    hidePaywall,
                    appNexusAppTestModeSetting,
                    appNexusCreativeIdSetting,
                    appNexusPlacementNameSetting,
                    appNexusAdWidthSetting,
                    appNexusAdHeightSetting,
                    appNexusTargetingModeSetting,
                    hoursBeforeShowingAdsSetting,
                    debugAppNexusSetting,
                    debugEdgeSetting,
                    overrideEdgeAppIdSetting,
                    alwaysShowTooltipsSetting,
                    ratingDialog,
                    spnsLocationPushSetting,
                    spnsTestModeSetting,
                    resetAppRandom,
                    splitTestVariantsInfo,
                    instanceIdInfo,
                    limitTtsTextLengthSetting,
                    rotatePhoneSetting,
                    consentPrivacyManagerIdSetting,
                    consentRefreshIntervalSetting,
                    increaseUserSessionCountSetting,
                    sanomakitVersionSetting
                )
            }
        }
    )
}

/**
 * Returns a new list with the receiver's elements followed by the varargs in order. For example,
 * listOf(a).plusAll(b, c) gives [a, b, c], and calling it with no arguments just copies the
 * receiver into a list.
 */
fun <T> Collection<T>.plusAll(vararg ts: T): List<T> = this + ts
