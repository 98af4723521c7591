/*
 * Declares the notifications module and two definition functions. The first names the push
 * notification builder class, and the second builds a NotificationTracker from the Android
 * context.
 */
package fi.hs.android.notifications.koin

import com.fenravo.android.koin.snapModule
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.notifications.PushNotificationBuilderClassHolder
import fi.hs.android.notifications.notificationTracker
import fi.hs.android.notifications.spns.DelegatingPushNotificationBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

val notificationsModule = snapModule { NotificationsModuleInit(this) }

internal fun pushNotificationBuilderDefinition(): PushNotificationBuilderClassHolder =
    object : PushNotificationBuilderClassHolder {
        // Returns the Class object, not an instance, and a new holder object is created on each
        // call.
        override val get = DelegatingPushNotificationBuilder::class.java
    }

/**
 * androidContext() reads the Context registered with Koin, and Koin throws if none was registered.
 */
internal fun Scope.notificationTrackerDefinition(): NotificationTracker = notificationTracker(androidContext())
