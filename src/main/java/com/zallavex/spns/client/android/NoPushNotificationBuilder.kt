/*
 * Implements PushNotificationBuilder by returning null for the channel group, the channel and the
 * notification. getNextId still gives each message an id: its requestId as an Int, or the
 * message's hashCode when requestId is null. For example, a requestId of 42 gives 42.
 */
package com.zallavex.spns.client.android

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context

/**
 * Builds nothing: a push handled by this builder shows no notification.
 */
open class NoPushNotificationBuilder : PushNotificationBuilder {

    override fun buildNotificationChannelGroup(context: Context, message: SPNSMessage, manager: NotificationManager): NotificationChannelGroup? = null

    override fun buildNotificationChannel(context: Context, message: SPNSMessage, manager: NotificationManager): NotificationChannel? = null

    override fun buildNotification(context: Context, message: SPNSMessage): Notification? = null

    override fun getNextId(message: SPNSMessage): Int = message.requestId?.toInt() ?: message.hashCode()
}
