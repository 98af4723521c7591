/*
 * Builds a TooltipProvider that shows each kind of tooltip as a dialog and records, in the default
 * shared preferences, whether that tooltip has been shown. showTooltip first checks
 * canShowTooltip, then builds the dialog with createTooltipDialog and registers it in
 * openTooltips. Its dismiss listener removes the entry and saves the shown flag. pauseDialogs
 * cancels every registered dialog and reports which tooltips were open. openTooltips is the state
 * shared by all of these calls, and an entry in it blocks another dialog for the same tooltip.
 */
package fi.hs.android.tooltip

import android.app.Activity
import android.content.Context
import android.view.View

import com.fenravo.android.extensions.isFalse
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.runInUi

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

import mu.KLogger
import mu.KotlinLogging

/**
 * Preference key for each tooltip's shown flag. A tooltip missing from this map makes hasBeenShown
 * return null, so nothing is saved for it on dismissal.
 */
private val tooltipPreferenceName = mapOf<Tooltip, String>(
    Tooltip.ArticleSavedArticles to "articleSavedArticlesTooltipShown",
    Tooltip.LandingPage to "landingPageTooltipShown",
    Tooltip.NewsSavedArticles to "savedArticlesTooltipShown",
    Tooltip.NewsTab to "newsTabTooltipShown",
    Tooltip.Notifications to "notificationstooltipshown",
    Tooltip.PersonalInterests to "personalInterestsTooltipShown",
    Tooltip.Weather to "weathersTooltipShown",
)

fun tooltipProvider(
    context: Context,
    settings: Settings,
    unpersistedSettings: UnpersistedSettings
): TooltipProvider {
    return object : TooltipProvider {
        private val preferences: ObservablePreferenceFactory =
            ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(context)
        /**
         * Dialogs that are open now, one per tooltip. An entry is added before the dialog is shown
         * and is removed on dismiss or by pauseDialogs.
         */
        private val openTooltips = mutableMapOf<Tooltip, TooltipDialog>()

        override fun pauseDialogs(): Set<Tooltip> {
            // Copy the keys, the map is cleared below
            val tooltips = openTooltips.keys.toSet()
            openTooltips.values.forEach { it.cancel() }
            // Clearing here empties the map even if cancelling a dialog does not run its dismiss
            // listener.
            openTooltips.clear()
            return tooltips
        }

        /**
         * Returns true only when a dialog was created and scheduled. Registering it before showing
         * makes a repeat call for the same tooltip return false.
         */
        override fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View): Boolean {
            val canShow = canShowTooltip(activity, tooltip)
            if (canShow) {
                logger.debug { "showTooltip ${tooltip.name}" }
                val newDialog = createTooltipDialog(activity, tooltip)
                openTooltips[tooltip] = newDialog
                newDialog.setOnDismissListener {
                    logger.debug { "Dismissed ${tooltip.name} (cancelled=${newDialog.isCancelled})" }
                    openTooltips.remove(tooltip)
                    // Saves true only when the dialog was closed without being cancelled. A
                    // cancelled dialog saves false, so the tooltip stays eligible to show again.
                    hasBeenShown(tooltip)?.value = !newDialog.isCancelled
                }
                // The dialog is shown on the UI thread, while the checks and registration above
                // run on the calling thread.
                runInUi { newDialog.show(alignWithView) }
            }
            return canShow
        }

        /**
         * Every condition must hold: the activity is not finishing, no dialog is open for this
         * tooltip, alwaysShowTooltips is set or the shown flag is false, and for PersonalInterests
         * isPersonalInterestsDone is set. For example, NewsTab with a saved flag of true and
         * alwaysShowTooltips false gives false.
         */
        fun canShowTooltip(activity: Activity, tooltip: Tooltip): Boolean {
            return activity.isFinishingOrDestroyed.isFalse() &&
                openTooltips.containsKey(tooltip).isFalse() &&
                (unpersistedSettings.alwaysShowTooltips || hasBeenShown(tooltip)?.value.isFalse()) &&
                when(tooltip) {
                    Tooltip.PersonalInterests -> settings.isPersonalInterestsDone
                    else -> true
                }.also {
                    logger.debug { "canShowTooltip ${tooltip.name}: $it" }
                }
        }

        /**
         * Reads the preference for the tooltip's key. Unmapped tooltips give null.
         */
        fun hasBeenShown(tooltip: Tooltip): MutableObservable<Boolean>? =
            tooltipPreferenceName[tooltip]?.let { preferences.booleanPreference(it) }

        /**
         * This when has no else branch, so every Tooltip value needs its own branch here.
         * ArticleSavedArticles and NewsSavedArticles pass null for the title and show text only.
         */
        fun createTooltipDialog(
            activity: Activity,
            tooltip: Tooltip,
        ): TooltipDialog = when(tooltip) {
            Tooltip.PersonalInterests ->
                TooltipDialog(
                    activity,
                    tooltip,
                    R.string.tooltip_personal_interests_title,
                    R.string.tooltip_personal_interests_text,
                )
            Tooltip.ArticleSavedArticles ->
                TooltipDialog(
                    activity,
                    tooltip,
                    null,
                    R.string.tooltip_article_saved_articles_text,
                )
            Tooltip.LandingPage ->
                TooltipDialog(
                    activity,
                    tooltip,
                    R.string.tooltip_landing_page_title,
                    R.string.tooltip_landing_page_text,
                )
            Tooltip.NewsSavedArticles ->
                TooltipDialog(
                    activity,
                    tooltip,
                    null,
                    R.string.tooltip_news_saved_articles_text,
                )
            Tooltip.NewsTab ->
                TooltipDialog(
                    activity,
                    tooltip,
                    R.string.tooltip_news_tab_title,
                    R.string.tooltip_news_tab_text,
                )
            Tooltip.Notifications ->
                TooltipDialog(
                    activity,
                    tooltip,
                    R.string.tooltip_notification_title,
                    R.string.tooltip_notification_text,
                )
            Tooltip.Weather ->
                TooltipDialog(
                    activity,
                    tooltip,
                    R.string.tooltip_weather_title,
                    R.string.tooltip_weather_text,
                )
        }
    }
}
/**
 * File-level logger used by the provider's debug messages.
 */
internal val logger: KLogger = KotlinLogging.logger {}
