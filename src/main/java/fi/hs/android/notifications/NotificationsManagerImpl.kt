/*
 * Builds a NotificationsManager that keeps the SPNS push client's tag set in line with the user's
 * chosen tags and the facsimile auto-download setting. Changes to that setting or to the profile's
 * subscribed features trigger update(), which diffs the wanted tags against the client's current
 * tags. It then adds and removes tags through one registration edit, sends analytics for each
 * change and refreshes sound channels when the "NotificationChannelSound" tag changes. When the
 * resource flag disables SPNS the client is null, and every public method does nothing, with
 * isEnabled returning false.
 */
package fi.hs.android.notifications

import android.content.Context
import com.fenravo.android.throwIfDebug
import com.zallavex.spns.client.android.SPNS
import com.zallavex.spns.client.android.SPNSConfiguration
import com.zallavex.spns.client.android.SPNSConfigurationException
import fi.hs.android.common.NotificationItem
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.notificationsettings.NotificationsHelper
import info.ljungqvist.yaol.Subscription
import mu.KotlinLogging
import org.koin.core.scope.Scope

private val logger = KotlinLogging.logger {}

internal fun notificationsManager(
    scope: Scope,
    allTags: List<NotificationItem>,
    onboardingTags: Set<String>
) = object : NotificationsManager {

    private val analytics by scope.inject<Analytics>()
    private val context by scope.inject<Context>()
    private val dialogProvider by scope.inject<DialogProvider>()
    private val pushNotificationBuilderClassHolder by scope.inject<PushNotificationBuilderClassHolder>()
    private val safe by scope.inject<Safe>()
    private val settings by scope.inject<Settings>()

    private val subscriptions = mutableListOf<Subscription>()

    init {
        // The callbacks rerun the parameterless update(), which reuses the client's current tags,
        // so a setting change only moves the "Maggio" tag.
        subscriptions.add(settings.facsimileAutoDownloadObservable.onChange { this.update() })
        subscriptions.add(safe.userProfileObservable.map { it?.subscribedFeatures }.onChange {
            this.update()
        })
    }

    private val spns: SPNS? = if (context.resources.getBoolean(R.bool.enabled_spns)) {
        spnsInstance(settings.isPushNotificationsTestModeEnabled)
    } else {
        null
    }

    // Test mode selects the test secret, and the debug flag is set differently for each mode. A
    // configuration exception is logged and handed to throwIfDebug.
    private fun spnsInstance(testModeEnabled: Boolean): SPNS? {
        val configuration = SPNSConfiguration()
        configuration.fcmSender = context.resources.getString(R.string.notifications_spns_gcm_sender)
        if (testModeEnabled) {
            configuration.spnsSecret = context.resources.getString(R.string.notifications_spns_gcm_secret_test)
            configuration.isDebug = false
        } else {
            configuration.spnsSecret = context.resources.getString(R.string.notifications_spns_gcm_secret)
            configuration.isDebug = true
        }
        return try {
            SPNS.getInstance(context.applicationContext, configuration)
        } catch (e: SPNSConfigurationException) {
            logger.error(e) { "Failed to initialize SPNS" }
            throwIfDebug(e) { null }
        }
    }

    override val allTags: List<NotificationItem> = allTags

    override val onboardingTags: Set<String> = onboardingTags

    override fun update() {
        spns?.let { update(it, it.tags) }
    }

    override fun update(userTags: Set<String>) {
        spns?.let { update(it, userTags) }
    }

    override fun isEnabled(key: String): Boolean {
        return spns?.tags?.contains(key) ?: false
    }

    private fun update(spns: SPNS, userTags: Set<String>) {
        // "Maggio" is wanted whenever auto-download is anything but DISABLED. For example, user
        // tags {A} with auto-download on give {A, Maggio}, and with it disabled give {A}.
        val enabledTags = if (settings.facsimileAutoDownload != Settings.FacsimileAutoDownloadMode.DISABLED)
            userTags + "Maggio" else userTags - "Maggio"
        logger.debug {"Enabled SPNS tags: $enabledTags"}
        var editor = spns.editRegistration()
        spns.setNotificationBuilder(pushNotificationBuilderClassHolder.get)
        editor = editor.enablePush()
        val currentTags = spns.tags
        var notificationNeedsToBeUpdated = false
        // Tags the client has but that are no longer wanted are removed. If the sound tag is among
        // them, the sound channels are updated right away, before the commit.
        currentTags.filterNot { enabledTags.contains(it) }
            .forEach {
                if (it == "NotificationChannelSound") {
                    NotificationsHelper.updateNotificationSoundChannels(false, context, dialogProvider)
                }
                editor = editor.removeTag(it)
                sendAnalytics(it, false)
            }
        // Newly wanted tags are added. A newly added sound tag only sets a flag, so the channel
        // update runs after the registration is committed.
        enabledTags.filterNot { currentTags.contains(it) }
            .forEach {
                if (it == "NotificationChannelSound") {
                    notificationNeedsToBeUpdated = true
                }
                editor = editor.addTag(it)
                sendAnalytics(it, true)
            }
        // Every tag change goes out in this single commit.
        editor.commit()
        if (notificationNeedsToBeUpdated) {
            NotificationsHelper.updateNotificationSoundChannels(true, context, dialogProvider)
        }
    }

    override fun appStart() {
        spns?.ping()
    }


    private fun sendAnalytics(category: String, enabled: Boolean) {
        // "Maggio" follows the auto-download setting rather than a user choice of topic, so no
        // analytics event is sent for it.
        if (category != "Maggio") {
            analytics.sendEvent("notification-settings", if (enabled) "enable" else "disable", category)
        }
    }

}
