/*
 * Supplies the default answers a push notification builder asks for when it turns an SPNSMessage
 * into a notification. The title falls back to the app label, and the expanded style depends on
 * whether an image URL is present. Icons come from a named drawable or the launcher icon, and the
 * content intent reopens the app with the message fields attached. Badges, lights, vibration,
 * groups, custom views and actions are switched off or left null. The label, icon and channel
 * methods all go through getApplicationInfo, which logs a failed package lookup and returns null.
 */
package com.zallavex.spns.client.android

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

open class BasicPushNotificationBuilder : CustomPushNotificationBuilder() {

    companion object {
        /**
         * ONE_SHOT makes the content intent usable once, and UPDATE_CURRENT makes a matching
         * existing PendingIntent take the extras of the newer intent. Both flags are part of every
         * content intent.
         */
        private const val BASE_INT_FLAGS = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun getTitle(context: Context, message: SPNSMessage): CharSequence? {
        // A null or empty title falls back to the app label, which is itself null when the package
        // lookup fails.
        return if (message.title?.isNotEmpty() == true) {
            message.title
        } else {
            getApplicationLabel(context)
        }
    }

    override fun getText(context: Context, message: SPNSMessage): CharSequence? {
        return if (message.text?.isNotEmpty() == true) message.text else null
    }

    fun getSubtitle(context: Context, message: SPNSMessage): CharSequence? {
        return if (message.subtitle?.isNotEmpty() == true) message.subtitle else null
    }

    override fun getNotificationImportance(context: Context, message: SPNSMessage): Int {
        // From N onward this returns a NotificationManager importance constant, and below N a
        // NotificationCompat priority constant. The meaning of the value therefore depends on the
        // SDK level.
        return if (SDK_INT >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_DEFAULT
        else NotificationCompat.PRIORITY_DEFAULT
    }

    override fun isBadgeEnabled(context: Context, message: SPNSMessage) = false

    override fun getBadgeIconType(context: Context, message: SPNSMessage): Int? = null

    override fun shouldShowLights(context: Context, message: SPNSMessage) = false

    override fun shouldVibrate(context: Context, message: SPNSMessage) = false

    override fun shouldShowSmallIcon(context: Context, message: SPNSMessage): Boolean {
        return true
    }

    override fun getSmallIcon(context: Context, message: SPNSMessage): Int? {
        val smallIconType = "drawable"
        val smallIconName = "ic_stat_notify"
        // The drawable ic_stat_notify is looked up by name at runtime. A missing resource gives
        // Resources.ID_NULL, and then the launcher icon is used, which can be null.
        val smallIconResource = context.getResources().getIdentifier(smallIconName, smallIconType,
                context.getPackageName())
        return if (smallIconResource == Resources.ID_NULL) getLauncherIcon(context) else
            smallIconResource
    }

    override fun getLargeIcon(context: Context, message: SPNSMessage): Bitmap? {
        // The launcher icon is decoded into a new bitmap on each call, and the result is null when
        // the app info can't be read.
        val launcherIcon = getLauncherIcon(context)
        return if (launcherIcon == null) null else
            BitmapFactory.decodeResource(context.getResources(), launcherIcon)
    }

    override fun getGroup(context: Context, message: SPNSMessage): String? = null

    override fun isOngoing(context: Context, message: SPNSMessage): Boolean? = null

    override fun isGroupSummary(context: Context, message: SPNSMessage): Boolean? = null

    override fun getColor(context: Context, message: SPNSMessage): Int? {
        return null
    }

    override fun getPriority(context: Context, message: SPNSMessage): Int? = null

    override fun getVisibility(context: Context, message: SPNSMessage): Int? = null

    override fun getContentIntent(context: Context, message: SPNSMessage): PendingIntent? {
        val launchIntent = context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName()) ?: return null

        // PendingIntent matching compares the intent's data but not its extras, so this URI and
        // the request code are what separate one message's intent from another's.
        launchIntent.setData(message.toDataUri())
        message.text?.let { launchIntent.putExtra("com.zallavex.spns.client.android.text", it) }
        message.title?.let { launchIntent.putExtra("com.zallavex.spns.client.android.title", it) }
        message.subtitle?.let { launchIntent.putExtra("com.zallavex.spns.client.android.subtitle", it) }
        message.imageUrl?.let { launchIntent.putExtra("com.zallavex.spns.client.android.imageUrl", it) }
        message.requestId?.let { launchIntent.putExtra("SPNS-Request-Id", it) }
        launchIntent.putExtra("com.zallavex.spns.client.android.originalPriority", message.originalPriority)
        launchIntent.putExtra("com.zallavex.spns.client.android.priority", message.priority)
        launchIntent.putExtra("com.zallavex.spns.client.android.sentTime", message.sentTime)
        launchIntent.putExtra("com.zallavex.spns.client.android.ttl", message.ttl)
        launchIntent.putExtra("com.zallavex.spns.client.android.encryption", message.isEncrypted)

        // Extra data is copied into a nested Bundle of strings only when it is non-empty. With no
        // extra data the extra key is absent altogether, so readers must handle its absence.
        if (message.extraData.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in message.extraData) {
                bundle.putString(key, value)
            }
            launchIntent.putExtra("com.zallavex.spns.client.android.extra", bundle)
        }

        // The request code comes from the message's hash. Together with the data URI, it decides
        // which existing PendingIntent UPDATE_CURRENT would overwrite.
        val requestCode = message.hashCode()
        // Mutability flag is only added on API levels that support it
        val flags = BASE_INT_FLAGS or
                (when {
            // Example: with isMutable false on API 30, the flags are ONE_SHOT | UPDATE_CURRENT |
            // IMMUTABLE. With isMutable true on API 30, neither mutability flag is added, and `?:
            // 0` turns the null branch into no extra bits.
            !isMutable(context, message) ->
                if (SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    null
            SDK_INT >= Build.VERSION_CODES.S ->
                PendingIntent.FLAG_MUTABLE
            else ->
                null
        } ?: 0)

        return PendingIntent.getActivity(context, requestCode, launchIntent, flags)
    }

    /**
     * This is an override hook, and the default false yields an immutable content intent on API 23
     * and later.
     */
    open fun isMutable(context: Context, message: SPNSMessage) = false

    override fun getAudioAttributes(context: Context, message: SPNSMessage): AudioAttributes? =
            null

    override fun getCustomSound(context: Context, message: SPNSMessage): Uri? = null

    override fun getSound(context: Context, message: SPNSMessage): Uri? = null

    /**
     * Sound stays enabled even though getSound and getCustomSound both return null, so this class
     * supplies no specific sound URI.
     */
    override fun shouldPlaySound(context: Context, message: SPNSMessage) = true

    override fun getStyle(context: Context, message: SPNSMessage): NotificationCompat.Style? {
        val imageUrl = message.imageUrl
        // Both a null and an empty image URL select the big text style, so a picture is only
        // attempted for a non-empty URL.
        return if (imageUrl == null || imageUrl.isEmpty()) {
            createBigTextStyle(context, message)
        } else {
            createBigPictureStyle(context, message)
        }
    }

    /**
     * The picture comes from getNotificationImage and may be null. The subtitle becomes the
     * summary line.
     */
    fun createBigPictureStyle(context: Context,
                              message: SPNSMessage): NotificationCompat.Style =
            NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(getTitle(context, message))
                    .setSummaryText(getSubtitle(context, message))
                    .bigPicture(getNotificationImage(context, message))

    fun createBigTextStyle(context: Context,
                           message: SPNSMessage): NotificationCompat.Style {
        val bodyTextPlaceholder = StringBuilder();
        // The subtitle goes on a line of its own before the text. For example, subtitle "A" with
        // text "B" gives "A\nB", while no subtitle and a null text give an empty body.
        if (!message.subtitle.isNullOrEmpty()) {
            bodyTextPlaceholder.append(message.subtitle)
            bodyTextPlaceholder.append("\n")
        }
        bodyTextPlaceholder.append(message.text ?: "")
        return NotificationCompat.BigTextStyle()
                .setBigContentTitle(getTitle(context, message))
                .bigText(bodyTextPlaceholder.toString())
    }

    fun getLauncherIcon(context: Context): Int? {
        // This returns the app's icon resource id, or null when the package lookup failed.
        return getApplicationInfo(context)?.icon
    }

    fun getApplicationLabel(context: Context): CharSequence? {
        val packageManager = context.getPackageManager()
        return getApplicationInfo(context)?.let { packageManager.getApplicationLabel(it) }
    }

    fun getApplicationInfo(context: Context): ApplicationInfo? {
        val packageManager = context.getPackageManager();
        val packageName = context.getPackageName()
        return try {
            // Flags 0 ask for no extra metadata. A missing package is logged and turned into null,
            // so callers see null instead of an exception.
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            SPNSLog.e(String.format("Failed to get application info for package %s", packageName))
            null
        }
    }

    fun getNotificationImage(context: Context, spnsMessage: SPNSMessage): Bitmap? {
        return spnsMessage.imageUrl?.let { SPNSImageUtil.getBigPictureBitmapFromUrl(context, it) }
    }

    override fun getVibrationPattern(context: Context, message: SPNSMessage): LongArray {
        // The empty pattern matches shouldVibrate and isVibrationEnabled both being false.
        return LongArray(0)
    }

    override fun getCustomContentView(context: Context, message: SPNSMessage): RemoteViews? = null

    override fun getCustomBigContentView(context: Context, message: SPNSMessage): RemoteViews? = null

    override fun getCustomHeadsUpContentView(context: Context, message: SPNSMessage): RemoteViews? =
            null

    override fun getActions(context: Context, message: SPNSMessage): List<NotificationCompat.Action>? {
        return null
    }

    override fun getCategory(context: Context, message: SPNSMessage): String? = null

    override fun getChannelId(context: Context, message: SPNSMessage): String? {
        // Channel id and name are both the app label's text, so every notification from this
        // builder shares one channel. A null label turns into the string "null" through Kotlin's
        // nullable toString.
        return getApplicationLabel(context).toString()
    }

    override fun getChannelName(context: Context, message: SPNSMessage): String? {
        return getApplicationLabel(context).toString()
    }

    override fun getChannelDescription(context: Context, message: SPNSMessage): String? = null

    /**
     * A color of 0 goes together with channel lights being disabled below.
     */
    override fun getChannelColor(context: Context, message: SPNSMessage): Int = 0

    override fun isChannelLightsEnabled(context: Context, message: SPNSMessage): Boolean = false

    override fun isVibrationEnabled(context: Context, message: SPNSMessage): Boolean = false

    override fun getChannelGroupId(context: Context, message: SPNSMessage): String? = null

    override fun getChannelGroupName(context: Context, message: SPNSMessage): CharSequence? = null
}
