/*
 * Builds the rows of the settings list. The SegmentTransaction lambdas take one setting's
 * dependencies, alone or packed in a DataN tuple, and add switches, text inputs, links, info lines
 * or dialog choices. Each row reads its current value from an observable and gets a click or
 * change handler built from the same dependencies. Functions named Map, Join or MapResult derive a
 * value from RemoteConfig or combine two, and the matching action receives the result already
 * derived. In the personalized front page switch, the saved mode is joined in, yet the result
 * depends on the config's split tests alone, and its link URL is read once from the config's
 * current value.
 */
package fi.hs.android.settings

import android.content.Context
import android.text.InputType

import com.fenravo.android.StringDelegate.Res.Companion.toStringDelegate
import com.fenravo.android.StringDelegate.String.Companion.toStringDelegate
import com.fenravo.android.time.Duration

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.Rating
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.location.SpnsLocation
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction

import info.ljungqvist.yaol.Data1
import info.ljungqvist.yaol.Data2
import info.ljungqvist.yaol.Data3
import info.ljungqvist.yaol.Data4
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/*
 * The rows of each settings item: what Setting.kt's Scope getters hand their dependencies to.
 */

internal val publisherAction: SegmentTransaction.() -> Unit = { addPublisher() }

/**
 * Needs no dependency, so it already has the SegmentTransaction.() -> Unit shape of Setting.add
 * and can serve as one directly.
 */
internal val settingsEmptyAction: SegmentTransaction.() -> Unit = { addEmpty() }

/** On while the front page's personalized variant is the active one; a tap flips the mode. */
internal val personalizedFrontPageSettingAction:
        SegmentTransaction.(Data4<Observable<RemoteConfig>, Settings, UrlUtils, Analytics>) -> Unit =
    { (remoteConfig, settings, urlUtils, analytics) ->
        val personalized = remoteConfig.join(settings.personalizedFrontPageModeObservable) { config, _ ->
            config.splitTests.isVariantActive(
                config.personalizedFrontPageSetting.splitTestName,
                config.personalizedFrontPageSetting.optedInVariantName
            )
        }
        addSwitch(
            R.string.settings_personalized_front_page_label,
            R.string.settings_personalized_front_page_description,
            personalized,
            remoteConfig.map { it.personalizedFrontPageSetting.enabled },
            R.string.settings_personalized_front_page_extra_text,
            urlUtils.getUrl(remoteConfig.value.settingUrls.personalizedFrontPage).value.toStringDelegate(),
            PersonalizedFrontPageClickHandler(settings, personalized, analytics)
        )
    }

/**
 * Backed by UnpersistedSettings rather than Settings; no description resource is given, so null is
 * passed in its place.
 */
internal val limitTtsTextLengthSettingAction: SegmentTransaction.(UnpersistedSettings) -> Unit = {
    addSwitch(R.string.settings_limit_tts_text_length, null, it.limitTtsTextLength)
}

/**
 * Title and description are both given; the state comes from alwaysShowTooltipsObservable, and no
 * click handler is passed.
 */
internal val alwaysShowTooltipsSettingAction: SegmentTransaction.(UnpersistedSettings) -> Unit = {
    addSwitch(
        R.string.settings_tooltips_always_shown_title,
        R.string.settings_tooltips_always_shown_description,
        it.alwaysShowTooltipsObservable
    )
}

/**
 * The id is a fixed String, wrapped with immutableObservable because addInfo takes an observable
 * value, as in the version rows below.
 */
internal val instanceIdInfoAction: SegmentTransaction.(String) -> Unit = {
    addInfo(R.string.settings_instance_id, value = immutableObservable(it))
}

/**
 * Of the AppNexus rows, only this one is a switch; the creative id, test mode and ad size rows
 * below are text inputs backed by the same Settings.
 */
internal val debugAppNexusSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(R.string.settings_debug_appnexus, null, it.debugAppNexusObservable)
}

/**
 * A null creative id becomes an empty string before stringOrRes, so an unset value shows as empty
 * text; edits go to AppNexusCreativeIdSettingInput built on the same Settings.
 */
internal val appNexusCreativeIdSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addTextSetting(
        R.string.settings_appnexus_creative_id_title,
        R.string.settings_appnexus_creative_id_description,
        it.debugAppNexusCreativeIdObservable.map { id -> (id ?: "").stringOrRes() },
        onChangeCallback = AppNexusCreativeIdSettingInput(it)
    )
}

/**
 * Same null-to-empty mapping as the creative id, with AppNexusAppTestModeSettingInput for edits.
 */
internal val appNexusAppTestModeSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addTextSetting(
        R.string.settings_appnexus_testing_title,
        R.string.settings_appnexus_testing_description,
        it.appNexusAppTestModeObservable.map { mode -> (mode ?: "").stringOrRes() },
        onChangeCallback = AppNexusAppTestModeSettingInput(it)
    )
}

/**
 * The width is an optional string shown empty when null; TYPE_CLASS_NUMBER gives a numeric
 * keyboard for entry.
 */
internal val appNexusAdWidthSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addTextSetting(
        R.string.settings_appnexus_ad_width,
        R.string.settings_appnexus_ad_width_description,
        it.appNexusAdWidthObservable.map { width -> (width ?: "").stringOrRes() },
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChangeCallback = AppNexusAdWidthSettingInput(it)
    )
}

/**
 * Mirrors the width row: empty when null, numeric keyboard, and AppNexusAdHeightSettingInput for
 * edits.
 */
internal val appNexusAdHeightSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addTextSetting(
        R.string.settings_appnexus_ad_height,
        R.string.settings_appnexus_ad_height_description,
        it.appNexusAdHeightObservable.map { height -> (height ?: "").stringOrRes() },
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChangeCallback = AppNexusAdHeightSettingInput(it)
    )
}

/**
 * A switch with no description, bound straight to debugEdgeObservable.
 */
internal val debugEdgeSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(R.string.settings_debug_edge, null, it.debugEdgeObservable)
}

/**
 * Gives an app id the (Context) -> String shape that a label needs, through stringOrRes.
 */
internal val overrideEdgeAppIdLabelMapper: (String) -> (Context) -> String = { it.stringOrRes() }

/**
 * The version observable is passed through unchanged as the info row's value.
 */
internal val sanomakitVersionSettingAction: SegmentTransaction.(Observable<String>) -> Unit = {
    addInfo(R.string.settings_sanomakit_version, value = it)
}

/**
 * Same shape as the version row above: an info row whose value observable is passed through as is.
 */
internal val appVersionAction: SegmentTransaction.(Observable<String>) -> Unit = {
    addInfo(R.string.settings_app_info_version, value = it)
}

/**
 * The state is the Settings observable itself, with no separate click handler.
 */
internal val rotatePhoneSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(
        R.string.settings_rotate_phone_activities,
        R.string.settings_rotate_phone_activities_description,
        it.rotatePhoneActivitiesObservable
    )
}

/**
 * The state lives in SpnsLocation's enabledObservable, not in Settings, so this action takes
 * SpnsLocation as its dependency.
 */
internal val spnsLocationPushSettingAction: SegmentTransaction.(SpnsLocation) -> Unit = {
    addSwitch(R.string.settings_spns_location_push_title, null, it.enabledObservable)
}

/**
 * A switch with title and description over the push test mode observable of Settings.
 */
internal val spnsTestModeSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(
        R.string.settings_spns_test_mode_enabled_title,
        R.string.settings_spns_test_mode_enabled_description,
        it.isPushNotificationsTestModeEnabledObservable
    )
}

/**
 * Label, description and hidePaywallObservable, with no click handler.
 */
internal val hidePaywallAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(R.string.settings_hide_paywall_label, R.string.settings_hide_paywall_description, it.hidePaywallObservable)
}

/** Whether remote config has facsimile auto-download on: the item shows only then. */
internal val facsimileAutoDownloadMap: (RemoteConfig) -> Boolean = { it.autoDownload.enabled }

/** The description tells a user who is not logged in that downloading needs logging in. */
internal object FacsimileAutoDownloadMapper : (Boolean) -> Int? {
    /**
     * True picks the plain description and false the one for a user who is not logged in; both
     * branches return a resource, so null is never returned even though the type allows it.
     */
    override fun invoke(loggedIn: Boolean): Int? =
        if (loggedIn) R.string.settings_facsimiles_auto_download_description
        else R.string.settings_facsimiles_auto_download_description_not_logged_in
}

/**
 * The no-show period from the onboarding ads section of remote config; it applies only when no
 * local value is set.
 */
internal val hoursBeforeShowingAdsMap: (RemoteConfig) -> Duration = { it.onboarding.ads.noShowPeriod }

/** A delay set here overrides the remote config's. */
internal val hoursBeforeShowingAdsJoin: (Duration?, Duration) -> Duration = { set, remote -> set ?: remote }

/**
 * Last step of map, join and format: with no local value and a remote period of 24 hours the join
 * yields 24 hours, and with a local 6 hours it yields 6 whatever the remote says; toHoursString
 * then makes the text that hoursBeforeShowingAdsAction shows.
 */
internal val hoursBeforeShowingAdsMapResult: (Duration) -> String = { it.toHoursString() }

/**
 * Receives the hours already formatted as text, so it does no conversion itself;
 * HoursBeforeShowingAdsTextHandler is built on the same Settings.
 */
internal val hoursBeforeShowingAdsAction: SegmentTransaction.(Data2<Settings, Observable<String>>) -> Unit =
    { (settings, hours) ->
        addTextSetting(
            R.string.settings_appnexus_show_ads_after_installation_title,
            R.string.settings_appnexus_show_ads_after_installation_description,
            hours.stringOrRes(),
            onChangeCallback = HoursBeforeShowingAdsTextHandler(settings)
        )
    }

/**
 * A single link row whose click handler gets both AppRandom and Settings.
 */
internal val resetAppRandomAction: SegmentTransaction.(Data2<AppRandom, Settings>) -> Unit = { (appRandom, settings) ->
    addLink(R.string.settings_reset_app_random, onClick = ResetAppRandomClickListener(settings, appRandom))
}

/**
 * The value is derived by SplitTestVariantsInfo from the joined AppRandom long and remote config,
 * so both feed what is shown.
 */
internal val splitTestVariantsInfoAction: SegmentTransaction.(Data2<AppRandom, Observable<RemoteConfig>>) -> Unit =
    { (appRandom, remoteConfig) ->
        addInfo(
            R.string.settings_split_test_variants_title,
            value = appRandom.longObservable.join(remoteConfig, SplitTestVariantsInfo)
        )
    }

/**
 * Here RemoteConfig is a plain value, not an observable: ConsentPrivacyManagerIdDefault is built
 * from the config as it is when the rows are added, while the id in Settings is still observed.
 */
internal val consentPrivacyManagerIdSettingAction: SegmentTransaction.(Data2<Settings, RemoteConfig>) -> Unit =
    { (settings, remoteConfig) ->
        addTextSetting(
            R.string.settings_consent_privacy_manager_id_title,
            R.string.settings_consent_privacy_manager_id_description,
            settings.consentPrivacyManagerIdObservable.map(ConsentPrivacyManagerIdDefault(remoteConfig)).stringOrRes(),
            onChangeCallback = ConsentPrivacyManagerIdInput(settings)
        )
    }

/**
 * Analytics is the only dependency, and it goes to SystemSettingsClickListener.
 */
internal val systemSettingsAction: SegmentTransaction.(Analytics) -> Unit = {
    addLink(R.string.settings_system_settings_label, onClick = SystemSettingsClickListener(it))
}

/**
 * A link with a description; the handler gets the lane content service together with analytics.
 */
internal val removeAllLaneContentAction: SegmentTransaction.(Data2<Analytics, LaneContentService>) -> Unit =
    { (analytics, laneContentService) ->
        addLink(
            R.string.settings_remove_all_lane_content_label,
            R.string.settings_remove_all_lane_content_description,
            RemoveAllLaneContentClickHandler(analytics, laneContentService)
        )
    }

/**
 * Unlike most switches here, this one passes an onClick handler, ErrorReportsToggleClick, built on
 * the same Settings.
 */
internal val errorReportsSendingEnabledSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(
        R.string.settings_error_reports_label,
        R.string.settings_error_reports_description,
        it.isErrorReportsSendingEnabledObservable,
        onClick = ErrorReportsToggleClick(it)
    )
}

/**
 * Data1 wraps the single ComponentProvider so it destructures like the larger tuples.
 */
internal val consentSettingAction: SegmentTransaction.(Data1<ComponentProvider>) -> Unit = { (componentProvider) ->
    addLink(R.string.settings_consent_label, R.string.settings_consent_description, ConsentEditClick(componentProvider))
}

/** Turning location on goes through the permission request; the switch follows the setting. */
internal val locationEnabledSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addSwitch(
        R.string.settings_privacy_location_sending_label,
        R.string.settings_privacy_location_sending_description,
        it.isLocationEnabledObservable,
        extraText = R.string.settings_privacy_location_sending_extra_link,
        extraHref = R.string.settings_privacy_location_sending_extra_href.toStringDelegate(),
        onClick = LocationEnabledClickHandler(it)
    )
}

/**
 * Only a link, with no switch state; the handler gets both the component provider and analytics.
 */
internal val notificationsSettingAction: SegmentTransaction.(Data2<ComponentProvider, Analytics>) -> Unit =
    { (componentProvider, analytics) ->
        addLink(
            R.string.settings_notifications_label,
            R.string.settings_notifications_description,
            NotificationsSettingClickHandler(componentProvider, analytics)
        )
    }

/**
 * One dialog choice per BackendFlavor constant, each using its key text for both strings; the type
 * parameter is nullable to match backendFlavorObservable, while the list holds only the enum
 * constants.
 */
internal val backendFlavorSettingAction: SegmentTransaction.(Data1<Settings>) -> Unit = { (settings) ->
    addDialogSetting<BackendFlavor?>(
        R.string.settings_backend_flavor,
        null,
        settings.backendFlavorObservable,
        BackendFlavor.values().map { DialogData(it, it.key.stringOrRes(), it.key.stringOrRes()) }
    )
}

/** The pages a user can start the app on: those of the bottom menu. */
internal val landingPageMap: (RemoteConfig) -> List<RemoteConfig.Page> = { it.bottomMenu.pages }

/**
 * Shows the name of the page whose id matches the saved one, falls back to the first page when
 * none matches, and gives null for an empty list. Example: saved id c with pages a and b shows the
 * name of a.
 */
internal val landingPageAction:
        SegmentTransaction.(Data3<Observable<List<RemoteConfig.Page>>, Settings, DialogProvider>) -> Unit =
    { (pages, settings, dialogProvider) ->
        addSetting(
            R.string.settings_landing_page_label,
            value = settings.selectedLandingPageObservable.join(pages) { id, list ->
                (list.firstOrNull { it.id == id } ?: list.firstOrNull())?.name?.stringOrRes()
            },
            onClick = LandingPageSettingClickHandler(dialogProvider)
        )
    }

/**
 * The click handler gets the Rating instance; the row has no description.
 */
internal val ratingDialogAction: SegmentTransaction.(Rating) -> Unit = {
    addLink(R.string.settings_show_rating, onClick = RatingDialogClickHandler(it))
}

/**
 * The stored count is turned into text with toString for display; edits use a numeric keyboard and
 * go to IncreaseUserSessionCountHandler.
 */
internal val increaseUserSessionCountSettingAction: SegmentTransaction.(Settings) -> Unit = {
    addTextSetting(
        R.string.settings_user_session_count_title,
        R.string.settings_user_session_count_description,
        it.userSessionsCountForDelayedFUEObservable.map { count -> count.toString().stringOrRes() },
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChangeCallback = IncreaseUserSessionCountHandler(it)
    )
}

/** The inventory code shown: the one set here, or a note that the default is used. */
internal object AppNexusInventoryCodeTitle : (String?) -> String {
    /**
     * Only null falls back to the placeholder; a set but empty code is returned as the empty
     * string.
     */
    override fun invoke(code: String?): String = code ?: "(oletus)"
}

/** The inventory code offered for editing: empty when none is set. */
internal object AppNexusInventoryCodeDescription : (String?) -> String {
    /**
     * Null becomes an empty string so an edit field starts blank; a set code is returned
     * unchanged.
     */
    override fun invoke(code: String?): String = code ?: ""
}
