/*
 * Shows the notification settings screen during onboarding, backed by a local manager instead of
 * the real one. Choices are held in memory in userTags. The real manager is only read once, for
 * its tag list and onboarding defaults.
 */
package fi.hs.android.onboarding.fragments

import android.content.Context
import android.os.Build
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.isNotNull
import fi.hs.android.common.NotificationItem
import fi.hs.android.common.NotificationsManager
import fi.hs.android.notificationsettings.AbstractNotificationSettingsFragment
import org.koin.android.ext.android.inject

class OnboardingNotificationSettingsFragment :
    AbstractNotificationSettingsFragment() {

    val applicationContext: Context by inject()
    val realNotificationsManager by inject<NotificationsManager>()

    /**
     * Built while the fragment is constructed, which resolves both injected values at that moment.
     */
    override val notificationsManager =
        InternalNotificationsManager(applicationContext, realNotificationsManager)

    class InternalNotificationsManager(applicationContext: Context, realNotificationsManager: NotificationsManager) :
        NotificationsManager {

        // Starting tags are the real onboarding tags, plus "NotificationChannelSound" only on API
        // 26 or later when the named channel exists. For example, {a, b} becomes {a, b,
        // NotificationChannelSound}.
        var userTags: Set<String> = realNotificationsManager.onboardingTags +
            setOfNotNull("NotificationChannelSound".takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && applicationContext.notificationManager.getNotificationChannel("NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID").isNotNull })
            private set

        override val allTags: List<NotificationItem> = realNotificationsManager.allTags

        // Captured once from the initial userTags, so later update calls never change it.
        override val onboardingTags: Set<String> = userTags

        override fun update(userTags: Set<String>) {
            this.userTags = userTags
        }

        // Reflects the most recent update(userTags) call, not the real manager's state.
        override fun isEnabled(key: String): Boolean = key in userTags

        // override to disable
        override fun update() {}
        override fun appStart() {}

    }
}
