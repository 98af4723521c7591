/*
 * Builds the entries of a settings screen as Setting values, each wrapping an action that adds
 * rows to a Segment.SegmentTransaction. The setting extension captures a receiver value and passes
 * it to the action when the setting is added. That receiver is often a dependency resolved from a
 * Koin Scope, or a data(...) bundle of several. addAll replays a list of settings into one
 * transaction in order, and settingsProvider exposes such a list. Because the Scope properties
 * have getters, each read resolves its dependencies again and builds a new Setting.
 */
package fi.hs.android.settings

import android.content.Context
import android.view.View

import androidx.annotation.StringRes

import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.appVersionCode
import com.fenravo.android.extensions.appVersionName

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.Rating
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.instanceHexId
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.location.SpnsLocation
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.data
import info.ljungqvist.yaol.immutableObservable

import org.koin.core.scope.Scope

/**
 * Returns an anonymous SettingsProvider whose settings property holds the list reference passed
 * in.
 */
fun settingsProvider(settings: List<Setting>): SettingsProvider = object : SettingsProvider {
    override val settings: List<Setting> = settings
}

/**
 * Built once when the file's top-level properties are initialised, so every reader shares this one
 * instance, unlike the Scope getters below.
 */
val publisher: Setting = Setting(publisherAction)

/**
 * Each setting adds its rows to this same transaction in list order, so the list order decides the
 * order in which rows are added.
 */
fun Segment.SegmentTransaction.addAll(settings: List<Setting>) {
    settings.forEach { it.add(this) }
}

/**
 * The receiver is captured when the Setting is created. Each time the Setting runs, it is handed
 * to f as the argument, with the transaction as f's receiver.
 */
fun <T> T.setting(f: Segment.SegmentTransaction.(T) -> Unit): Setting = Setting {
    f(this@setting)
}

fun settingsHeader(@StringRes header: Int): Setting = Setting {
    addHeader(header)
}

/**
 * Returns a new Setting on each call, and all of them share settingsEmptyAction.
 */
fun settingsEmpty(): Setting = Setting(settingsEmptyAction)

/**
 * The data(...) bundle of the config observable and UrlUtils is destructured into its two parts
 * inside the action. SettingsUrlResolver combines them with urlGetter, which gets a View and picks
 * a URL from the config's SettingUrls.
 */
fun Scope.settingsUrlLink(
    @StringRes text: Int,
    @StringRes description: Int? = null,
    urlGetter: RemoteConfig.SettingUrls.(view: View) -> String
): Setting = data(get<Observable<RemoteConfig>>(), get<UrlUtils>()).setting { (remoteConfig, urlUtils) ->
    addUrlLink(text, description, SettingsUrlResolver(urlGetter, remoteConfig, urlUtils))
}

/**
 * Koin's get resolves each dependency from this scope on every read of the property, and get
 * throws if a dependency has no definition.
 */
val Scope.personalizedFrontPageSetting: Setting
    get() = data(
        get<Observable<RemoteConfig>>(),
        get<Settings>(),
        get<UrlUtils>(),
        get<Analytics>()
    ).setting(personalizedFrontPageSettingAction)

val Scope.supportSetting: Setting
    get() = data(get<Observable<RemoteConfig>>()).setting(SupportSetting)

val Scope.accountSetting: Setting
    get() = data(
        get<Observable<RemoteConfig>>(),
        get<ComponentProvider>(),
        get<SafeLoginManager>(),
        get<Safe>(),
        get<SafeManager>(),
        get<Analytics>()
    ).setting(AccountSetting)

val Scope.limitTtsTextLengthSetting: Setting
    get() = get<UnpersistedSettings>().setting(limitTtsTextLengthSettingAction)

val Scope.alwaysShowTooltipsSetting: Setting
    get() = get<UnpersistedSettings>().setting(alwaysShowTooltipsSettingAction)

val Scope.instanceIdInfo: Setting
    get() = get<Context>().instanceHexId.setting(instanceIdInfoAction)

val Scope.debugAppNexusSetting: Setting
    get() = get<Settings>().setting(debugAppNexusSettingAction)
val Scope.appNexusCreativeIdSetting: Setting
    get() = get<Settings>().setting(appNexusCreativeIdSettingAction)
val Scope.appNexusAppTestModeSetting: Setting
    get() = get<Settings>().setting(appNexusAppTestModeSettingAction)

val Scope.appNexusTargetingModeSetting: Setting
    get() = get<Settings>().setting(AppNexusTargetingModeSetting)

val Scope.appNexusPlacementNameSetting: Setting
    get() = get<Settings>().setting(AppNexusPlacementNameSetting)

val Scope.appNexusAdWidthSetting: Setting
    get() = get<Settings>().setting(appNexusAdWidthSettingAction)
val Scope.appNexusAdHeightSetting: Setting
    get() = get<Settings>().setting(appNexusAdHeightSettingAction)

val Scope.debugEdgeSetting: Setting
    get() = get<Settings>().setting(debugEdgeSettingAction)
/**
 * The shown text comes from the stored override, mapped first through OverrideEdgeAppIdSummary
 * (built with this scope) and then through overrideEdgeAppIdLabelMapper. The trailing lambda
 * writes the text it receives back to settings.overrideEdgeAppId.
 */
val Scope.overrideEdgeAppIdSetting: Setting
    get() = get<Settings>().setting { settings ->
        addTextSetting(
            R.string.settings_override_edge_app_id,
            null,
            settings.overrideEdgeAppIdObservable
                .map(OverrideEdgeAppIdSummary(this@overrideEdgeAppIdSetting))
                .map(overrideEdgeAppIdLabelMapper),
            settings.overrideEdgeAppIdObservable.stringOrRes()
        ) { settings.overrideEdgeAppId = it }
    }

val Scope.sanomakitVersionSetting: Setting
    get() = immutableObservable(get<Context>().getString(R.string.sanomakitLibVersion))
        .setting(sanomakitVersionSettingAction)

/**
 * Formats name and code as, for example, "2.4.1 (241)", and immutableObservable wraps this fixed
 * string.
 */
val Scope.appVersion: Setting
    get() = immutableObservable(get<Context>().let { context ->
        "${context.appVersionName} (${context.appVersionCode})"
    }).setting(appVersionAction)

val Scope.rotatePhoneSetting: Setting
    get() = get<Settings>().setting(rotatePhoneSettingAction)

val Scope.textSizeSetting: Setting
    get() = get<Settings>().setting(TextSizeSetting)
val Scope.spnsLocationPushSetting: Setting
    get() = get<SpnsLocation>().setting(spnsLocationPushSettingAction)
val Scope.spnsTestModeSetting: Setting
    get() = get<Settings>().setting(spnsTestModeSettingAction)

val Scope.hidePaywall: Setting
    get() = get<Settings>().setting(hidePaywallAction)

/**
 * Wraps settingsUrlLink so that resolving the terms link also reports a section view through the
 * analytics instance resolved here.
 */
val Scope.terms: Setting
    get() = get<Analytics>().let { analytics ->
        settingsUrlLink(R.string.settings_app_info_terms) {
            // activity is nullable here. When the view has none, no section view is sent, but the
            // URL is still returned.
            it.activity
                ?.let { activity -> analytics.sendSectionView(activity, "Käyttöehdot", EventType.Appear) }
            // The lambda's last expression is the URL, read from the SettingUrls receiver.
            termsOfUse
        }
    }
/**
 * The remote config is mapped through facsimileAutoDownloadMap before bundling. The action
 * therefore sees the mapped value next to the settings and the login-state observable.
 */
val Scope.facsimileAutoDownloadSetting: Setting
    get() = data(
        get<Settings>(),
        get<Safe>().isLoggedInObservable,
        get<Observable<RemoteConfig>>().map(facsimileAutoDownloadMap)
    ).setting(FacsimileAutoDownloadSetting)

/**
 * The stored time observable is joined, using hoursBeforeShowingAdsJoin, with a value mapped from
 * the remote config. The joined result is then mapped again through
 * hoursBeforeShowingAdsMapResult, and settings is bundled alongside it.
 */
val Scope.hoursBeforeShowingAdsSetting: Setting
    get() = get<Settings>().let { settings ->
        data(
            settings,
            settings.timeBeforeShowingAdsObservable.join(
                get<Observable<RemoteConfig>>().map(hoursBeforeShowingAdsMap),
                hoursBeforeShowingAdsJoin
            ).map(hoursBeforeShowingAdsMapResult)
        )
    }.setting(hoursBeforeShowingAdsAction)

/**
 * This follows the same shape as hoursBeforeShowingAdsSetting, but uses the consent refresh
 * interval with its own getter, merger and formatter.
 */
val Scope.consentRefreshIntervalSetting: Setting
    get() = get<Settings>().let { settings ->
        data(
            settings,
            settings.consentRefreshIntervalObservable.join(
                get<Observable<RemoteConfig>>().map(ConsentRefreshIntervalGetter),
                ConsentRefreshIntervalMerger
            ).map(ConsentRefreshIntervalFormatter)
        )
    }.setting(ConsentRefreshIntervalSetting)

val Scope.resetAppRandom: Setting
    get() = data(
        get<AppRandom>(),
        get<Settings>()
    ).setting(resetAppRandomAction)

val Scope.splitTestVariantsInfo: Setting
    get() = data(
        get<AppRandom>(),
        get<Observable<RemoteConfig>>()
    ).setting(splitTestVariantsInfoAction)

/**
 * Unlike the other getters, this bundles the config's value as read once when the property is
 * read, instead of the observable itself.
 */
val Scope.consentPrivacyManagerIdSetting: Setting
    get() = data(
        get<Settings>(),
        get<Observable<RemoteConfig>>().value
    ).setting(consentPrivacyManagerIdSettingAction)

val Scope.systemSettings: Setting
    get() = get<Analytics>().setting(systemSettingsAction)

val Scope.removeAllLaneContent: Setting
    get() = data(
        get<Analytics>(),
        get<LaneContentService>()
    ).setting(removeAllLaneContentAction)

val Scope.errorReportsSendingEnabledSetting: Setting
    get() = get<Settings>().setting(errorReportsSendingEnabledSettingAction)

val Scope.consentSetting: Setting
    get() = data(get<ComponentProvider>()).setting(consentSettingAction)

val Scope.locationEnabledSetting: Setting
    get() = get<Settings>().setting(locationEnabledSettingAction)

val Scope.notificationsSetting: Setting
    get() = data(
        get<ComponentProvider>(),
        get<Analytics>()
    ).setting(notificationsSettingAction)

val Scope.backendFlavorSetting: Setting
    get() = data(get<Settings>()).setting(backendFlavorSettingAction)

val Scope.landingPageSetting: Setting
    get() = data(
        get<Observable<RemoteConfig>>().map(landingPageMap),
        get<Settings>(),
        get<DialogProvider>()
    ).setting(landingPageAction)

val Scope.nightModeSetting: Setting
    get() = get<Settings>().setting(NightModeSetting)

val Scope.ratingDialog: Setting
    get() = get<Rating>().setting(ratingDialogAction)

val Scope.increaseUserSessionCountSetting: Setting
    get() = get<Settings>().setting(increaseUserSessionCountSettingAction)

// Replaces the middle of a string longer than maxLength with an ellipsis.
inline fun String.ellipsize(maxLength: Int): String = if (length > maxLength) {
    // Keeps maxLength / 2 characters from each end. For "abcdefghij" with maxLength 5, halfLength
    // is 2 and the range from 2 until 8 is replaced, giving "ab…ij". The result has 2 * (maxLength
    // / 2) + 1 characters, so an even maxLength yields one more than maxLength. A maxLength of 0
    // or 1 leaves just "…".
    val halfLength = (maxLength) / 2
    // The end index is exclusive, so the last halfLength characters stay after the ellipsis.
    replaceRange(halfLength, length - halfLength, "…").toString()
} else this
