package com.zallavex.spns.client.android

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object SPNSNotificationHandler  {
    @JvmStatic
    fun handleIncomingNotification(
        context: Context, data: MutableMap<String, String>,
        originalPriority: Int, priority: Int, sentTime: Long, ttl: Int
    ) {
        var message: SPNSMessageData
        try {
            message = SPNSMessageParser.parseMessage(
                context, data, originalPriority, priority, sentTime, ttl
            )
        } catch (e: SPNSException) {
            // Messages that cannot be parsed are dropped
            return
        }

        // Send delivery statistics if available
        val preferences: SPNSPreferences = SPNSPreferences.Companion.getInstance(context)
        // Delivery statistics are sent before the quiet-time check, so messages suppressed during
        // quiet time are still reported as received.
        if (message.requestId != null) {
            sendDeliveryStatistics(context, preferences, message)
        }

        //
        // Do nothing if silent time preferences are activated.
        //
        val quietTime: SPNSQuietTime? = preferences.quietTime
        if (quietTime != null && quietTime.isQuietNow) {
            return
        }

        //
        // Convert message to WorkData
        //
        val workData: Data = createInputDataFromSPNSMessage(message)

        //
        // Build and enqueue a OneTime WorkRequest to process the Notification
        //
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SPNSNotificationProcessingWorker::class.java)
                .setInputData(workData)
                .build()
        // Building the Data object throws IllegalStateException if the serialized work data
        // exceeds the WorkManager size limit.
        WorkManager.getInstance(context)
            .enqueue(workRequest)
    }

    /**
     * Sends delivery statistics of the message if it has a request id.
     *
     * @param context Context passed to the delivery statistics manager.
     * @param preferences Preferences passed to the delivery statistics manager.
     * @param message Received SPNS message.
     */
    fun sendDeliveryStatistics(
        context: Context, preferences: SPNSPreferences,
        message: SPNSMessage
    ) {
        if (message.requestId != null) {
            SPNSDeliveryStatisticsManager.sendDeliveryStatistics(
                context,
                preferences,
                message.requestId!!.toLong(),
                SPNSDeliveryStatisticsEvent.RECEIVED
            )
        }
    }

    /**
     * Creates work data from an SPNS message.
     * @param message Message to convert into a work data.
     * @return A WorkData representing the message.
     */
    fun createInputDataFromSPNSMessage(message: SPNSMessage): Data {
        // Null and empty fields are both stored as "", so the worker cannot tell them apart. Every
        // string value is URL-encoded and must be decoded on the worker side.
        val builder: Data.Builder = Data.Builder()
        builder.putString("SPNS-Message-Title", getEncodedValue(message.title))
        builder.putString("SPNS-Message-Subtitle", getEncodedValue(message.subtitle))
        builder.putString("SPNS-Message-Text", getEncodedValue(message.text))
        builder.putString("SPNS-Image-URL", getEncodedValue(message.imageUrl))
        builder.putInt("SPNS-Original-Priority", message.originalPriority)
        builder.putInt("SPNS-Priority", message.priority)
        builder.putLong("SPNS-Sent-Time", message.sentTime)
        builder.putInt("SPNS-Time-To-Live", message.ttl)
        builder.putBoolean(
            "SPNS-Is-Encrypted",
            message.isEncrypted
        )

        // The request id is written as a decimal string, and only when present.
        if (message.requestId != null) {
            builder.putString(
                "SPNS-Request-Id",
                message.requestId!!.toLong().toString()
            )
        }
        if (!message.extraData.isEmpty()) {
            // Extras are written after the fixed keys, so an extra with the same key replaces the
            // fixed value.
            for ((key, value) in message.extraData.entries) {
                builder.putString(key, getEncodedValue(value))
            }
        }

        return builder.build()
    }

    /**
     * Example: "a b&c" encodes to "a+b%26c". URLDecoder turns "+" back into a space.
     */
    fun getEncodedValue(value: String?): String {
        var encodedValue : String = ""
        if (value != null && value.isNotEmpty()) {
            try {
                encodedValue =
                    URLEncoder.encode(value, "UTF-8")
            } catch (exception: UnsupportedEncodingException) {
            }
        }
        return encodedValue
    }
}
