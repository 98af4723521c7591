/*
 * A concrete settings fragment whose notifications manager is obtained through Koin injection.
 */
package fi.hs.android.notificationsettings

import fi.hs.android.common.NotificationsManager
import org.koin.android.ext.android.inject

class NotificationSettingsFragment : AbstractNotificationSettingsFragment() {
    override val notificationsManager: NotificationsManager by inject()
}
