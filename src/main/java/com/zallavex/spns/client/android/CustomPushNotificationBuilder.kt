package com.zallavex.spns.client.android

import android.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

/**
 * Custom implementation of PushNotificationBuilder
 * This implementation wraps [SPNSMessage] into an extendable builder that can be overridden for more specific needs.
 *
 * Methods added or changed with respect to [PushNotificationBuilder]:
 *  - [getAudioAttributes] is only used on Android 26 and onward
 *  - [isChannelLightsEnabled] is only used on Android 26 and onward
 *  - [shouldShowLights] is only used on Android 25 and sooner
 *  - [getChannelColor] is only used on Android 26 and onward
 *  - [isBadgeEnabled] is only used on Android 26 and onward
 *  - [isVibrationEnabled] is only used on Android 26 and onward
 *  - [shouldVibrate] is only used on Android 25 and sooner
 *  - [getVibrationPattern] is only used on Android 26 and onward
 *  - [getCustomBigContentView] allows for the creation of views much like [getCustomContentView]
 *  - [getStyle] can be set explicitly (e.g. used for Expandable Notifications)
 *  - [getBadgeIconType]
 */
abstract class CustomPushNotificationBuilder : PushNotificationBuilder {

    override fun buildNotificationChannelGroup(
        context: Context,
        message: SPNSMessage,
        manager: NotificationManager
    ): NotificationChannelGroup? {
        val channelGroupId: String?
        val channelGroupName: CharSequence?
        try {
            channelGroupId = getChannelGroupId(context, message)
            channelGroupName = getChannelGroupName(context, message)
        } catch (e: RuntimeException) {
            // A RuntimeException from either getter means no group is created and null is
            // returned.
            return null
        }

        // Both an ID and a name are required. A null or empty value for either means no group is
        // created and null is returned.
        val channelGroup = if (channelGroupId.isNullOrEmpty() || channelGroupName.isNullOrEmpty()) {
            null
        } else {
            // An existing group with the same ID is reused without touching its name, so a changed
            // getChannelGroupName only shows where the group did not exist yet.
            manager.notificationChannelGroups?.find { it.id == channelGroupId }
                ?: NotificationChannelGroup(channelGroupId, channelGroupName).also {
                    manager.createNotificationChannelGroup(it)
                }
        }

        return channelGroup
    }

    override fun buildNotificationChannel(
        context: Context,
        message: SPNSMessage,
        manager: NotificationManager
    ): NotificationChannel? {
        val channelId: String?
        val channelName: String?
        val notificationImportance: Int
        val channelLightsEnabled: Boolean
        val channelColor: Int
        val channelDescription: String?
        val badgeEnabled: Boolean
        val channelGroupId: String?
        val vibrationEnabled: Boolean
        val vibrationPattern: LongArray?
        val sound: Uri?
        val audioAttributes: AudioAttributes?
        try {
            channelId = getChannelId(context, message)
            channelName = getChannelName(context, message)
            notificationImportance = getNotificationImportance(context, message)
            channelLightsEnabled = isChannelLightsEnabled(context, message)
            channelColor = getChannelColor(context, message)
            channelDescription = getChannelDescription(context, message)
            badgeEnabled = isBadgeEnabled(context, message)
            channelGroupId = getChannelGroupId(context, message)
            vibrationEnabled = isVibrationEnabled(context, message)
            vibrationPattern = getVibrationPattern(context, message)
            sound = getSound(context, message)
            audioAttributes = getAudioAttributes(context, message)
        } catch (e: RuntimeException) {
            // One failing getter means no channel is created and null is returned.
            return null
        }

        // An existing channel with this ID is returned as it is, so the getter values only take
        // effect when the channel is first created. Changing them later does not update channels
        // already on the device.
        return manager.getNotificationChannel(channelId) ?:
        buildChannel(
            channelId,
            channelName,
            notificationImportance,
            channelDescription,
            channelGroupId,
            badgeEnabled,
            channelLightsEnabled,
            channelColor,
            sound,
            audioAttributes,
            vibrationEnabled,
            vibrationPattern
        )?.also {
            manager.createNotificationChannel(it)
        }
    }

    fun buildChannel(
        channelId: String?,
        channelName: String?,
        importance: Int,
        description: String?,
        group: String?,
        showBadge: Boolean,
        enableLights: Boolean,
        lightColor: Int,
        sound: Uri?,
        audioAttributes: AudioAttributes?,
        enableVibration: Boolean,
        vibrationPattern: LongArray?
    ): NotificationChannel? {
        // Channels exist only from Android 26 (O). Below that, null is returned and nothing is
        // created.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(channelId, channelName, importance).apply {
                // An empty description or group is treated like null and left unset.
                if (!description.isNullOrEmpty()) {
                    this.description = description
                }
                if (!group.isNullOrEmpty()) {
                    setGroup(group)
                }
                enableLights(enableLights)
                setLightColor(lightColor)
                setShowBadge(showBadge)
                // The sound is set only when both the Uri and the attributes are given; otherwise
                // the channel keeps the system default sound.
                if (sound != null && audioAttributes != null) {
                    setSound(sound, audioAttributes)
                }
                enableVibration(enableVibration)
                // A null or empty pattern leaves the channel's default vibration pattern in place.
                if (vibrationPattern != null && vibrationPattern.isNotEmpty()) {
                    setVibrationPattern(vibrationPattern)
                }
            }
        } else {
            null
        }
    }

    /**
     * If override is needed, please do so with caution
     */
    @Throws(InterruptedException::class)
    override fun buildNotification(context: Context, message: SPNSMessage): Notification? {
        val requestId = message.requestId
        // The message hash code becomes the request code of the tap PendingIntent, so messages
        // that hash differently get separate PendingIntents instead of one being updated in place.
        val requestCode = message.hashCode()

        val channelId: String?
        val title: CharSequence?
        val text: CharSequence?
        val smallIcon: Int?
        val defaults: Int
        val contentIntent: PendingIntent?
        val largeIcon: Bitmap?
        val actions: List<NotificationCompat.Action>?
        val shouldPlaySound: Boolean
        val customSound: Uri?
        val visibility: Int?
        val category: String?
        val color: Int?
        val group: String?
        val groupSummary: Boolean?
        val priority: Int?
        val ongoing: Boolean?
        val shouldShowSmallIcon: Boolean
        val customContentView: RemoteViews?
        val customBigContentView: RemoteViews?
        val customHeadsUpContentView: RemoteViews?
        val badgeIconType: Int?
        val style: NotificationCompat.Style?
        try {
            channelId = getChannelId(context, message)
            title = getTitle(context, message)
            text = getText(context, message)
            smallIcon = getSmallIcon(context, message)
            // getDefaults calls shouldPlaySound again, so that getter runs twice per notification.
            // It should give the same answer both times, or the sound flag and the custom sound
            // can disagree.
            defaults = getDefaults(context, message)
            contentIntent = getContentIntent(context, message)
            largeIcon = getLargeIcon(context, message)
            actions = getActions(context, message)
            shouldPlaySound = shouldPlaySound(context, message)
            customSound = getCustomSound(context, message)
            visibility = getVisibility(context, message)
            category = getCategory(context, message)
            color = getColor(context, message)
            group = getGroup(context, message)
            groupSummary = isGroupSummary(context, message)
            priority = getPriority(context, message)
            ongoing = isOngoing(context, message)
            shouldShowSmallIcon = shouldShowSmallIcon(context, message)

            customContentView = getCustomContentView(context, message)
            customBigContentView = getCustomBigContentView(context, message)
            customHeadsUpContentView = getCustomHeadsUpContentView(context, message)
            badgeIconType = getBadgeIconType(context, message)
            style = getStyle(context, message)
        } catch (e: RuntimeException) {
            // A RuntimeException from any getter drops the whole notification.
            // InterruptedException is not a RuntimeException, so it propagates as declared.
            return null
        }

        return buildNotification(
            context,
            channelId,
            title,
            text,
            smallIcon,
            largeIcon,
            actions,
            shouldPlaySound,
            customSound,
            visibility,
            category,
            color,
            group,
            groupSummary,
            priority,
            ongoing,
            defaults,
            contentIntent,
            style,
            requestId,
            requestCode,
            shouldShowSmallIcon,
            customContentView,
            customBigContentView,
            customHeadsUpContentView,
            badgeIconType
        )
    }

    /**
     * This builds the defaults mask used before Android 26. For example, sound and vibration on
     * with lights off gives DEFAULT_SOUND or DEFAULT_VIBRATE, which is 1 or 2 = 3.
     */
    fun getDefaults(context: Context, message: SPNSMessage): Int {
        var defaults = 0

        if (shouldPlaySound(context, message)) {
            defaults = defaults or Notification.DEFAULT_SOUND
        }

        if (shouldVibrate(context, message)) {
            defaults = defaults or Notification.DEFAULT_VIBRATE
        }

        if (shouldShowLights(context, message)) {
            defaults = defaults or Notification.DEFAULT_LIGHTS
        }

        return defaults
    }

    /**
     * toInt keeps only the low 32 bits of the request ID, so 1 and 4294967297 both give
     * notification ID 1, and the second replaces the first.
     */
    override fun getNextId(message: SPNSMessage): Int {
        // Use the request ID when present, otherwise the message's hash code
        return message.requestId?.toInt() ?: message.hashCode()
    }

    /**
     * Override this function if you want to specify your own [NotificationChannel] ID.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelId(context: Context, message: SPNSMessage): String?

    /**
     * Override this function if you want to specify your own [NotificationChannel]'s name.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelName(context: Context, message: SPNSMessage): String?

    /**
     * Override this function if you want to specify your own ID for the [NotificationChannelGroup] to which your channel ID (or lack thereof) will belong.
     *
     * Return null to use ungrouped.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelGroupId(context: Context, message: SPNSMessage): String?

    /**
     * Override this function if you want to specify your own [NotificationChannelGroup]'s name.
     *
     * Return null to use ungrouped.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelGroupName(context: Context, message: SPNSMessage): CharSequence?

    /**
     * Override this function if you want to specify your own [NotificationChannel]'s [IMPORTANCE].
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getNotificationImportance(context: Context, message: SPNSMessage): Int

    /**
     * Override this function if you want to specify your own [NotificationChannel]'s ARGB color for its light to settle on when it wants to notify.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelColor(context: Context, message: SPNSMessage): Int

    /**
     * Override this function if you want to specify a description for your [NotificationChannel].
     *
     * Typically return "" or null to use no description.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getChannelDescription(context: Context, message: SPNSMessage): String?

    /**
     * Override this function if you want to specify whether the launcher shows a badge on your app when its Notifications from this channel are unread.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun isBadgeEnabled(context: Context, message: SPNSMessage): Boolean

    /**
     * Override this function if you want to specify whether your [NotificationChannel]'s light can light up and show for your Notifications.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun isChannelLightsEnabled(context: Context, message: SPNSMessage): Boolean

    /**
     * Override this function if you want to specify the vibration pattern for your [NotificationChannel]'s Notifications. This will only be of further effect if
     * [isVibrationEnabled] returns true.
     *
     * Typically return null or an empty array to use the default.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getVibrationPattern(context: Context, message: SPNSMessage): LongArray?

    /**
     * Return a Uri with the sound for your [NotificationChannel], e.g. from raw resources (R.raw.yoursound).
     *
     * The sound is only set on the channel when [getAudioAttributes] returns non-null as well.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getSound(context: Context, message: SPNSMessage): Uri?

    /**
     * Override this function if you want to specify whether your [NotificationChannel]'s Notifications are allowed to have vibration.
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun isVibrationEnabled(context: Context, message: SPNSMessage): Boolean

    /**
     * Audio attributes for the [NotificationChannel]'s sound, used together with [getSound].
     *
     * This function is only used for Android 26 and up.
     */
    abstract fun getAudioAttributes(context: Context, message: SPNSMessage): AudioAttributes?

    /**
     * If necessary, return a String with a desired category for your [Notification], otherwise return null for the [Notification] to build it as default.
     */
    abstract fun getCategory(context: Context, message: SPNSMessage): String?

    /**
     * Override this function if you want to show a view with a different layout than the [RemoteViews] created by the system.
     *
     * Only touch this if you have a custom view and want to override the system's view, which isn't often required.
     */
    abstract fun getCustomContentView(context: Context, message: SPNSMessage): RemoteViews?

    /**
     * Override this function if you want to show an expandable view with more content or with a different layout than the [RemoteViews] created by the system.
     *
     * Only touch this if you have a custom view and want to override the system's view, which isn't often required.
     */
    @Throws(InterruptedException::class)
    abstract fun getCustomBigContentView(context: Context, message: SPNSMessage): RemoteViews?

    /**
     * Override this function if you want to show a view with a different layout than the [RemoteViews] created by the system.
     *
     * Only touch this if you have a custom view and want to override the system's view, which isn't often required.
     */
    abstract fun getCustomHeadsUpContentView(context: Context, message: SPNSMessage): RemoteViews?

    /**
     * If necessary, return a [NotificationCompat.BigPictureStyle], [NotificationCompat.BigTextStyle], [NotificationCompat.InboxStyle] or other style.
     *
     * Specifying this function will have your Notification Builder have a custom style.
     */
    @Throws(InterruptedException::class)
    abstract fun getStyle(context: Context, message: SPNSMessage): NotificationCompat.Style?

    /**
     * Override this function if you want to add actions to your Notification.
     *
     * Use null to specify no actions.
     */
    abstract fun getActions(context: Context, message: SPNSMessage): List<NotificationCompat.Action>?

    /**
     * Override this function if you want to set the [Notification.Builder] to play a sound or have the Notification be handled completely silently.
     */
    abstract fun shouldPlaySound(context: Context, message: SPNSMessage): Boolean

    /**
     * If necessary, return a Uri with a desired custom sound for your Notification, otherwise return null for the [Notification] to build a default sound.
     *
     * This function is meant to specify your own sound from raw resources (R.raw.yoursound) on Pre-Android 26. This can be used to override any case where
     * your sound is to be different from the default.
     *
     * If you do not want a sound, return [shouldPlaySound] == false
     */
    abstract fun getCustomSound(context: Context, message: SPNSMessage): Uri?

    /**
     * Only used for Android versions Pre-Android 26.
     */
    abstract fun shouldVibrate(context: Context, message: SPNSMessage): Boolean

    /**
     * Only used for Android versions Pre-Android 26.
     */
    abstract fun shouldShowLights(context: Context, message: SPNSMessage): Boolean

    /**
     * Override this function if you want to set the [Notification.Builder] to use a desired icon for its small icon.
     */
    abstract fun getSmallIcon(context: Context, message: SPNSMessage): Int?

    /**
     * Return the desired [Visibility] that the [Notification] should have, or null to leave it unset.
     */
    abstract fun getVisibility(context: Context, message: SPNSMessage): Int?

    /**
     * If you do not wish the small icon to appear on the Notification, return false, otherwise return true to have it appear.
     *
     * Note: This functionality only works on Android Marshmallow and below; on Nougat and above the small icon is not hidden.
     */
    abstract fun shouldShowSmallIcon(context: Context, message: SPNSMessage): Boolean

    /**
     * If necessary, return a String with the desired Group Notifications will belong to, otherwise return null for the [Notification] to build it as default.
     */
    abstract fun getGroup(context: Context, message: SPNSMessage): String?

    /**
     * If necessary, return a Boolean stating if Notification should become a group Summary Notification, otherwise return null to build as default.
     */
    abstract fun isGroupSummary(context: Context, message: SPNSMessage): Boolean?

    /**
     * If necessary, return an Integer with the desired Priority the Notification is to be interpreted as, return null to build to default Notification priority.
     */
    abstract fun getPriority(context: Context, message: SPNSMessage): Int?

    /**
     * If necessary, return a Boolean stating if Notification should be ongoing, otherwise return null to build as default.
     */
    abstract fun isOngoing(context: Context, message: SPNSMessage): Boolean?

    /**
     * Return null to leave the badge icon type unset, otherwise return your desired [NotificationCompat.BADGE_ICON_LARGE] or [NotificationCompat.BADGE_ICON_SMALL].
     *
     * Passed to [NotificationCompat.Builder.setBadgeIconType] if not null.
     */
    abstract fun getBadgeIconType(context: Context, message: SPNSMessage): Int?

    /**
     * Override this function if you want to set a large icon for your Notification, or return null for none.
     *
     * No [BitmapFactory.decodeStream] should take place on the UI threads.
     */
    @Throws(InterruptedException::class)
    abstract fun getLargeIcon(context: Context, message: SPNSMessage): Bitmap?

    /**
     * Return null to leave the color unset, otherwise return a [Color] to be set as the Notification's color.
     */
    abstract fun getColor(context: Context, message: SPNSMessage): Int?

    /**
     * Override this function if you want to specify the [PendingIntent] that is fired when a Notification is clicked.
     */
    abstract fun getContentIntent(context: Context, message: SPNSMessage): PendingIntent?

    /**
     * Override this function if you want to set the [Notification.Builder] to display a [String] to represent the Title of the Notification.
     *
     * No [BitmapFactory.decodeStream] should take place on the UI threads.
     */
    @Throws(InterruptedException::class)
    abstract fun getTitle(context: Context, message: SPNSMessage): CharSequence?

    /**
     * Override this function if you want to set the [Notification.Builder] to display a [String] to represent the Text of the Notification.
     */
    abstract fun getText(context: Context, message: SPNSMessage): CharSequence?

    companion object {

        // Every nullable argument leaves the matching builder setting at its default when null.
        // Auto-cancel is always turned on.
        fun buildNotification(
            context: Context,
            channelId: String?,
            title: CharSequence?,
            text: CharSequence?,
            smallIcon: Int?,
            largeIcon: Bitmap?,
            actions: List<NotificationCompat.Action>?,
            shouldPlaySound: Boolean,
            customSound: Uri?,
            visibility: Int?,
            category: String?,
            color: Int?,
            group: String?,
            groupSummary: Boolean?,
            priority: Int?,
            ongoing: Boolean?,
            defaults: Int,
            intent: PendingIntent?,
            style: NotificationCompat.Style?,
            requestId: Long?,
            requestCode: Int,
            shouldShowSmallIcon: Boolean,
            customContentView: RemoteViews?,
            customBigContentView: RemoteViews?,
            customHeadsUpContentView: RemoteViews?,
            badgeIconType: Int?
        ): Notification {
            val builder = NotificationCompat.Builder(context, channelId.orEmpty())

            // Add the title to the Notification
            title?.also {
                builder.setContentTitle(it)
            }

            // Add the text to the Notification
            text?.also { text ->
                builder.setContentText(text)
                // The content text doubles as the ticker text.
                builder.setTicker(text)
            }

            smallIcon?.also {
                builder.setSmallIcon(it)
            }

            largeIcon?.also {
                builder.setLargeIcon(it)
            }

            // Add the actions to the Notification
            if (!actions.isNullOrEmpty()) {
                // The position decides the statistics event. Index 0 is ACTION_1, index 1 is
                // ACTION_2, and every later index is ACTION_OTHER.
                for (i in 0 until actions.size) {
                    val measurableAction = createMeasurableAction(context, i, actions[i], requestId)
                    builder.addAction(measurableAction)
                }
            }

            // With shouldPlaySound false, no sound is set here, and getDefaults also leaves out
            // DEFAULT_SOUND. A null customSound keeps the default sound.
            if (shouldPlaySound) {
                // Load the desired custom sound (null will use default)
                customSound?.also {
                    builder.setSound(it)
                }
            }

            // Set visibility for lock-screen
            visibility?.also {
                builder.setVisibility(it)
            }

            // An empty category is treated like null and not set.
            if (!category.isNullOrEmpty()) {
                builder.setCategory(category)
            }

            // Set the color of the Notification (on Lollipop and up)
            color?.also {
                builder.setColor(it)
            }

            // An empty group is treated like null, so the notification stays ungrouped.
            if (!group.isNullOrEmpty()) {
                builder.setGroup(group)
            }

            groupSummary?.also {
                builder.setGroupSummary(it)
            }

            priority?.also {
                builder.setPriority(it)
            }

            ongoing?.also {
                builder.setOngoing(it)
            }

            customContentView?.also {
                builder.setCustomContentView(it)
            }

            customBigContentView?.also {
                builder.setCustomBigContentView(it)
            }

            customHeadsUpContentView?.also {
                builder.setCustomHeadsUpContentView(it)
            }

            badgeIconType?.also {
                builder.setBadgeIconType(it)
            }

            // Set the Notification to automatically cancel when the User clicks it in the panel
            builder.setAutoCancel(true)

            // Set the intent that will fire when the User taps the Notification
            intent?.also {
                // A tap opens SPNSProxyActivity rather than the app's intent directly. The app's
                // PendingIntent and, when present, the request ID ride along as extras.
                val pendingProxyIntent = Intent(context, SPNSProxyActivity::class.java)
                pendingProxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pendingProxyIntent.putExtra("com.zallavex.spns.client.android.pendingIntent", it)
                if (requestId != null) {
                    pendingProxyIntent.putExtra("com.zallavex.spns.client.android.requestId", requestId)
                }
                // FLAG_ONE_SHOT lets the tap intent fire only once. FLAG_UPDATE_CURRENT replaces
                // the extras of a matching PendingIntent with this notification's.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        pendingProxyIntent,
                        SPNSCommonUtility.getPendingIntentFlags(
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
                            true
                        )
                    )
                )
            }

            // Configure the Notification how it is going to notify the User (do note your Notification channel's defaults)
            builder.setDefaults(defaults)

            style?.also {
                builder.setStyle(it)
            }

            // Without a request ID, getDeleteIntent returns null, so no dismiss callback is
            // registered.
            builder.setDeleteIntent(getDeleteIntent(context, requestId))

            val notification = builder.build()

            // The icon can only be hidden after build, because hiding it edits the RemoteViews of
            // the built Notification.
            if (!shouldShowSmallIcon) {
                hideNotificationSmallIcon(context, notification)
            }

            return notification
        }

        /**
         * Create an action that is measurable on a callback level.
         */
        fun createMeasurableAction(
            context: Context,
            position: Int,
            action: NotificationCompat.Action,
            requestId: Long?
        ): NotificationCompat.Action {
            // Requires requestId to be measurable
            if (requestId == null) {
                // Without a request ID no statistics can be recorded, so the app's action is
                // posted unchanged.
                return action
            }

            val statisticsEvent = when (position) {
                0 -> SPNSDeliveryStatisticsEvent.ACTION_1
                1 -> SPNSDeliveryStatisticsEvent.ACTION_2
                else -> SPNSDeliveryStatisticsEvent.ACTION_OTHER
            }

            // Create an Intent and PendingIntent for the callback
            val intent = Intent(context, SPNSPushHandlerStatisticsIntentService::class.java)
            // PendingIntents are matched by action, component, data and categories but not by
            // extras, and every statistics intent here uses request code 0. Building the action
            // from the request ID and event, for example "42 - ACTION_1", keeps each button's
            // PendingIntent distinct, so FLAG_UPDATE_CURRENT does not overwrite the extras of
            // another button or another message.
            intent.action = requestId.toString() + " - " + statisticsEvent.name // actions need to have unique properties for PendingIntents to be created
            intent.putExtra("com.zallavex.spns.client.android.requestId", requestId)
            // Only the enum ordinal is sent, so reordering SPNSDeliveryStatisticsEvent changes
            // which event the service records for notifications already posted.
            intent.putExtra("com.zallavex.spns.client.android.statisticsType", statisticsEvent.ordinal)
            // The app's own action intent travels as an extra so the statistics service can hand
            // it on after recording the event.
            intent.putExtra("com.zallavex.spns.client.android.pendingIntent", action.actionIntent)

            val pendingStatisticsIntent = PendingIntent.getService(
                context,
                0,
                intent,
                SPNSCommonUtility.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT, false)
            )

            // Recreate the NotificationCompat.Action with the new PendingIntent for the callback
            return NotificationCompat.Action.Builder(action.icon, action.title, pendingStatisticsIntent).build()
        }

        /**
         * Create a delete intent for the notification.
         *
         * This is called when the user swipes out the notification.
         */
        fun getDeleteIntent(context: Context, requestId: Long?): PendingIntent? {
            // Requires requestId to be measurable
            if (requestId == null) {
                return null
            }

            // Create an Intent and PendingIntent for the callback
            val intent = Intent(context, SPNSPushHandlerStatisticsIntentService::class.java)
            // This uses the same scheme as the action buttons, for example "42 - DISMISSED", so
            // the dismiss intent never matches the ACTION_1, ACTION_2 or ACTION_OTHER intents of
            // the same message.
            intent.action = requestId.toString() + " - " + SPNSDeliveryStatisticsEvent.DISMISSED.name // actions need to have unique properties for PendingIntents to be created
            intent.putExtra("com.zallavex.spns.client.android.requestId", requestId)
            intent.putExtra("com.zallavex.spns.client.android.statisticsType", SPNSDeliveryStatisticsEvent.DISMISSED.ordinal)

            return PendingIntent.getService(
                context,
                0,
                intent,
                SPNSCommonUtility.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT, false)
            )
        }


        fun hideNotificationSmallIcon(context: Context, notification: Notification) {
            // Impossible to hide small Notification icon on above Marshmallow
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                return
            }
            val resources = context.resources
            // R is android.R here, so the ID is looked up in the framework package, not in the
            // app's own resources.
            val resourceId = resources.getIdentifier("right_icon", "id", R::class.java.getPackage()?.name)

            // getIdentifier returns 0 when the framework on this device has no such ID. In that
            // case the views are left alone.
            if (resourceId == 0) {
                return
            }

            hideIconOnView(notification.contentView, resourceId)
            hideIconOnView(notification.bigContentView, resourceId)
        }

        fun hideIconOnView(remoteViews: RemoteViews?, iconId: Int) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the rest of the
            // notification does not shift. A null view, such as a missing expanded layout, is
            // skipped.
            remoteViews?.setViewVisibility(iconId, View.INVISIBLE)
        }
    }
}
