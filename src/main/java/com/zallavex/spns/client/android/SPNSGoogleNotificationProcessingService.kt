package com.zallavex.spns.client.android

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 *
 * Service to handle messages received from Google Firebase Cloud Messaging (FCM)
 *
 *
 * Information about Firebase:
 *
 *  * [https://firebase.google.com/docs/cloud-messaging/concept-options](https://firebase.google.com/docs/cloud-messaging/concept-options)
 *
 *
 * The service consists of two methods:
 *
 * 1. the onNewToken() method:
 * From time to time the Firebase Cloud Messaging service generates a new Token for the app. This token uniquely
 * identifies the app and is needed for messages to be able to be sent to a specific app. We implement this method
 * to make sure we always keep track of any new generated tokens and update our SPNS services with the new token.
 *
 * 2. the onMessageReceived() method:
 * Messages without a notification payload are handed to the SPNS notification handler, all other messages are
 * handled by Firebase itself.
 *
 */
internal abstract class SPNSGoogleNotificationProcessingService : FirebaseMessagingService() {

    /**
     * The token is written to the log only when logging is enabled.
     */
    override fun onNewToken(token: String) {
        if (SPNSLog.LOG_ENABLED) {
            SPNSLog.d(
                "New Cloud token available: $token"
            )
        }

        // The application context outlives this service, so it is the one handed to the background
        // task.
        val context: Context = applicationContext
        // A new token triggers a synchronization or ping so the SPNS services learn the new token.
        SPNSExecutor.getInstance()
            .executeTask(SPNSSynchronizationOrPingTask(context, SPNSPreferences.getInstance(context)))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (SPNSLog.LOG_ENABLED) {
            SPNSLog.d(
                String.format("Received push message from %s: %s", remoteMessage.from, remoteMessage.data)
            )
        }

        if (SPNSLog.LOG_ENABLED) {
            SPNSLog.d(
                String.format("Additional information of message:%nOriginal priority: %d%nPriority: %d%nSent time: %d %nTimeToLive: %d",
                    remoteMessage.originalPriority,
                    remoteMessage.priority,
                    remoteMessage.sentTime,
                    remoteMessage.ttl)
            )
        }

        val context: Context = applicationContext
        val preferences: SPNSPreferences = SPNSPreferences.getInstance(context)

        // A null notification payload marks a data-only message. Only these reach the SPNS
        // handler, which also gets the priorities, sent time and time to live.
        if (remoteMessage.notification == null) {
            // Silent notification, handled by the SPNS notification handler
            val data: MutableMap<String, String> = remoteMessage.data

            SPNSNotificationHandler.handleIncomingNotification(context, data,
                remoteMessage.originalPriority, remoteMessage.priority, remoteMessage.sentTime, remoteMessage.ttl)
        } else {
            // Normal notification, Firebase handles display for us. Only the receive date is stored.
            super.onMessageReceived(remoteMessage)
            // Messages that carry a notification payload never reach the SPNS handler. Only the
            // receive date is recorded, after Firebase has handled the message.
            preferences.setLastReceiveDate()
        }
    }
}
