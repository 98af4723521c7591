package com.zallavex.spns.client.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Worker that builds and shows a notification from an SPNS message passed in as input data.
 */
internal class SPNSNotificationProcessingWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
    /**
     * Reconstructs SPNSMessage object from data that has been put into a work request as key/value pairs
     * @return SPNSMessage object or null if no message could be reconstructed
     */
    @Throws(SPNSException::class)
    fun getMessageFromInputData(): SPNSMessage? {
        // Reconstruct map/data with Strings as keys and values
        val inputData = inputData.keyValueMap

        // An empty input map means nothing was enqueued with the work request; doWork turns the
        // null into a failure.
        if (inputData.isEmpty()) {
            return null
        }

        val data = mutableMapOf<String, String>()

        for (pair in inputData) {
            val key = pair.key
            val value = pair.value
            // Only String entries go into the message data. The typed SPNS-* entries (Int, Long,
            // Boolean) are read separately below.
            if (value is String) {
                data[key] = value
            }
        }

        // Reconstruct variables used to build SPNSMessage object
        val originalPriority = inputData["SPNS-Original-Priority"] as Int
        // A missing or differently typed entry makes these casts throw rather than yield null.
        val priority = inputData["SPNS-Priority"] as Int
        val sentTime = inputData["SPNS-Sent-Time"] as Long
        val timeToLive = inputData["SPNS-Time-To-Live"] as Int
        val isEncrypted = inputData["SPNS-Is-Encrypted"] as Boolean

        // Build SPNSMessage object from provided information
        return SPNSMessageParser.parseMessage(applicationContext, data, originalPriority, priority, sentTime, timeToLive, isEncrypted)
    }

    override fun doWork(): Result {
        val spnsMessage: SPNSMessage
        try {
            // A null message is turned into an SPNSException so that it takes the same failure
            // path as a parse error.
            spnsMessage = getMessageFromInputData() ?: throw SPNSException("Failed to get message from input data, message is null")
        } catch (e: SPNSException) {
            SPNSLog.i("Could not show notification in worker: ${e.message}")
            // Failure, not retry, so WorkManager will not run this request again.
            return Result.failure()
        }

        // Preferences are used to determine notification type
        val spnsPreferences = SPNSPreferences.getInstance(applicationContext)

        // Show notification to user
        showNotification(applicationContext, spnsPreferences, spnsMessage)

        // Success is returned even when showNotification stops early: a revoke message, no
        // manager, a build error or a null notification.
        return Result.success()
    }

    companion object {
        const val INIT_FAILED_ERROR = "Failed to initialize push notification builder."

        /**
         * Shows a notification to the user, built from a SPNSMessage
         */
        fun showNotification(context: Context, spnsPreferences: SPNSPreferences, spnsMessage: SPNSMessage) {
            // The safe cast yields null instead of throwing if the service is missing or of
            // another type.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            if (notificationManager == null) {
                SPNSLog.e("Could not show notification because notification Manager is null")
                return
            }

            // Revoke messages are handled before any builder is created and never show a
            // notification themselves.
            if (spnsMessage.extraData.isNotEmpty() && spnsMessage.extraData["SPNS-Revoke"] != null) {
                // This message is used to revoke existing notifications.
                val content = spnsMessage.extraData["SPNS-Revoke"]
                if ("all" == content) {
                    // Revoke all. Remove all notifications shown by this app.
                    notificationManager.cancelAll()
                } else {
                    try {
                        // The ID is parsed as a Long and truncated to its low 32 bits, e.g.
                        // "4294967297" cancels ID 1.
                        notificationManager.cancel(content!!.toLong().toInt())
                    } catch (e: NumberFormatException) {
                        // Content is not a number. Ignore. No notification is shown.
                    }
                }

                // No notification is shown.
                return
            }

            // Get notification builder based on preferences
            val notificationBuilder = getNotificationBuilder(spnsPreferences)

            // Build a notification object from SPNSMessage
            val notification: Notification?
            val notificationId: Int

            // Exceptions from a configured builder are caught so that a faulty builder cannot
            // crash the worker.
            try {
                notification = notificationBuilder.buildNotification(context, spnsMessage)
                notificationId = notificationBuilder.getNextId(spnsMessage)
            } catch (e: Exception) {
                SPNSLog.e("Could not build notification, no notification is shown.")
                return
            }

            // A null notification means nothing is shown, and the receive date is not updated.
            if (notification == null) {
                return
            }

            spnsPreferences.setLastReceiveDate()

            // Channels and groups exist only from API 26. The group is created first so that the
            // channel can join it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create a notification group, if it doesn't exist
                if (notificationBuilder.buildNotificationChannelGroup(context, spnsMessage, notificationManager) == null) {
                    // This is only logged; the notification is still posted.
                    SPNSLog.e("Could not build notification channel group, or the notification channel group is later null somehow.")
                }

                // Create a notification channel, if it doesn't exist
                if (notificationBuilder.buildNotificationChannel(context, spnsMessage, notificationManager) == null) {
                    SPNSLog.e("Could not build notification channel, or the notification channel is later null somehow.")
                }
            }

            // Present notification to user
            notificationManager.notify(notificationId, notification)
        }


        /**
         * Returns a PushNotificationBuilder of the class set in the preferences,
         * or a BasicPushNotificationBuilder when you are not allowed to access that class,
         * or when that class cannot be instantiated.
         * @param spnsPreferences SPNS preferences
         * @return The builder of push notifications.
         */
        fun getNotificationBuilder(spnsPreferences: SPNSPreferences): PushNotificationBuilder {
            return try {
                val clazz = spnsPreferences.pushNotificationBuilder
                // The instance is created through a no-argument constructor. A class that is not a
                // PushNotificationBuilder fails the cast, and the RuntimeException branch falls
                // back.
                clazz!!.newInstance() as PushNotificationBuilder
            } catch (e: InstantiationException) {
                SPNSLog.e(INIT_FAILED_ERROR, e)
                // Always fall back to basic notification builder.
                BasicPushNotificationBuilder()
            } catch (e: IllegalAccessException) {
                SPNSLog.e(INIT_FAILED_ERROR, e)
                // Always fall back to basic notification builder.
                BasicPushNotificationBuilder()
            } catch (e: RuntimeException) {
                SPNSLog.e(INIT_FAILED_ERROR, e)
                // Always fall back to basic notification builder.
                BasicPushNotificationBuilder()
            }
        }
    }
}
