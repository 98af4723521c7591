/*
 * Registers a shared DialogProvider and SurveyManager in a Koin module built with snapModule. The
 * provider is an anonymous object from dialogProvider that reads the landing-page list from remote
 * config and writes the user's choice to Settings. Its login, bottom and default dialogs are
 * handed to the create helpers together with the SafeManager. The login dialog reuses one
 * configuration, built when the provider is created.
 */
package fi.hs.android.dialogs.koin

import android.app.Dialog
import android.content.Context

import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.DialogConfiguration
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.dialogs.R
import fi.hs.android.dialogs.createBottomDialog
import fi.hs.android.dialogs.createDefaultDialog
import fi.hs.android.dialogs.createSingleChoiceDialog
import fi.hs.android.dialogs.survey.StringSetStorageImpl
import fi.hs.android.dialogs.survey.SurveyManager
import fi.hs.android.dialogs.survey.SurveyManagerImpl

import info.ljungqvist.yaol.Observable

import org.koin.android.ext.koin.androidContext

val dialogModule: SnapModule = snapModule {
    single<DialogProvider> {
        // Koin resolves each get() by the parameter type, in order: Analytics, SafeLoginManager,
        // SafeManager, the RemoteConfig observable, then Settings.
        dialogProvider(get(), get(), get(), get(), get())
    }

    single<SurveyManager> {

        // A private preferences file of its own, so the survey records sit apart from other
        // preferences.
        val sharedPreferences = androidContext().getSharedPreferences("PREFS_SURVEYMANAGER", Context.MODE_PRIVATE)

        val storage = StringSetStorageImpl(sharedPreferences, "displayed_surveys")

        SurveyManagerImpl(get(), storage)
    }
}

fun dialogProvider(
    analytics: Analytics,
    safeLoginManager: SafeLoginManager,
    safeManager: SafeManager,
    remoteConfigComponent: Observable<out RemoteConfig>,
    settings: Settings
): DialogProvider = object : DialogProvider {
    // Property delegation to the observable, so each read of config goes through
    // remoteConfigComponent rather than a copy taken at construction.
    private val config by remoteConfigComponent

    fun singleChoiceDialog(context: Context,
                           title: String,
                           items: List<String>,
                           checkedIndex: Int,
                           callback: (Int) -> Unit): Dialog =
            createSingleChoiceDialog(context, title, items, checkedIndex, callback)

    override fun landingPageSelectorDialog(context: Context): Dialog {
        // The list is read once per dialog, so the callback maps an index against the same pages
        // the user was shown, even if the config changes meanwhile.
        val pages = config.bottomMenu.pages
        val title = context.getString(R.string.dialogs_select_landing_page_label)
        val displayValues = pages.map { it.name }
        val values = pages.map { it.id }
        // indexOf gives -1 when the stored page is null or no longer in the config, and that -1 is
        // passed on as the checked index.
        val selectedIndex = values.indexOf(settings.selectedLandingPage)

        // getOrNull covers indices outside the list: with 3 pages, index 5 sends no event and
        // stores null as the landing page.
        return singleChoiceDialog(context, title, displayValues, selectedIndex) { selectedPageIndex ->
            pages.getOrNull(selectedPageIndex)?.name?.let {
                // Only analytics events for this, dont save anywhere
                analytics.sendEvent("settings", "default_view", it)
            }

            // Save the new selected landing page
            settings.selectedLandingPage = pages.getOrNull(selectedPageIndex)?.id
        }
    }

    private val loginDialogConfiguration = loginDialogConfiguration(safeLoginManager)

    override fun loginDialog(context: Context, callback: (Dialog) -> Unit) {
        createBottomDialog(safeManager, context, loginDialogConfiguration, callback)
    }

    override fun bottomDialog(context: Context, configuration: DialogConfiguration, callback: (Dialog) -> Unit) {
        createBottomDialog(safeManager, context, configuration, callback)
    }

    override fun defaultDialog(context: Context, configuration: DialogConfiguration, callback: (Dialog) -> Unit) {
        createDefaultDialog(safeManager, context, configuration, callback)
    }
}

/**
 * Two buttons, each opening login in the context of the view it gets: one for registration, one
 * for direct login.
 */
fun loginDialogConfiguration(safeLoginManager: SafeLoginManager) =
        NativeDialogConfiguration(
                R.string.dialogs_login_dialog_title,
                R.string.dialogs_login_dialog_description,
                listOf(
                        DialogButton(R.string.dialogs_login_dialog_create_account, false) {
                            safeLoginManager.openLogin(it.context, SafeViewType.Registration)
                        },
                        DialogButton(R.string.dialogs_login_dialog_login_button, true) {
                            safeLoginManager.openLogin(it.context, SafeViewType.DirectLogin)
                        },
                ),
                { }
        )
