package com.zallavex.spns.client.android

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context

/**
 * Implementation for SPNS to use Android functionalities to create a [Notification].
 * Override this or extend the implementation of [CustomPushNotificationBuilder] if required.
 */
interface PushNotificationBuilder {

    /**
     * Override this function if you want to build your own [android.app.NotificationChannelGroup] for your Notification to show up in the
     * system's Settings medium.
     *
     * @param context Context of the [Application] receiving the push Notifications
     * @param message [SPNSMessage] containing the parsed Notifications properties for creating a [android.app.NotificationChannelGroup]
     * @param manager [NotificationManager] for storing and managing the [android.app.NotificationChannelGroup]
     * @return [android.app.NotificationChannelGroup]. If null is returned, no [android.app.NotificationChannelGroup] will be created.
     */
    fun buildNotificationChannelGroup(context: Context, message: SPNSMessage, manager: NotificationManager): NotificationChannelGroup?

    /**
     * Override this function if you want to build your own [android.app.NotificationChannel] for your Notification to show up in the
     * system's Settings medium.
     *
     * @param context Context of the [Application] receiving the push Notifications
     * @param message [SPNSMessage] containing the parsed Notifications properties for creating a [android.app.NotificationChannel]
     * @param manager [NotificationManager] for storing and managing the [android.app.NotificationChannel]
     * @return [android.app.NotificationChannel]. If null is returned, no [android.app.NotificationChannel] will be created.
     */
    fun buildNotificationChannel(context: Context, message: SPNSMessage, manager: NotificationManager): NotificationChannel?

    /**
     * Override this function if you want to build something else than a [Notification].
     */
    @Throws(InterruptedException::class)
    fun buildNotification(context: Context, message: SPNSMessage): Notification?

    /**
     * Provide a Notification ID for the message.
     * Override this function if you want to set the Notification Builder to have a different Notification ID.
     */
    fun getNextId(message: SPNSMessage): Int
}
