/*
 * Registers two Koin singletons on the given module, a PushNotificationBuilderClassHolder and a
 * NotificationTracker, each produced by its own definition function.
 */
package fi.hs.android.notifications.koin

import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.notifications.PushNotificationBuilderClassHolder
import org.koin.core.module.Module

object NotificationsModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.apply {
            single<PushNotificationBuilderClassHolder> { pushNotificationBuilderDefinition() }
            single<NotificationTracker> { notificationTrackerDefinition() }
        }
    }
}
