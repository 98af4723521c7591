package fi.hs.android.notifications

import com.zallavex.spns.client.android.PushNotificationBuilder

/**
 * The builder class SPNS is given for building the notification of each received push.
 */
interface PushNotificationBuilderClassHolder {
    val get: Class<out PushNotificationBuilder>
}
