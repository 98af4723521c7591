/*
 * Keeps the app's Android notification setup in one stateless object. It builds list items for the
 * settings screen, swaps the news notifications between a sounding and a silent channel on Android
 * 8.0 and later, and builds the intent that opens the system notification settings for this app.
 * The channel swap creates the wanted channel before deleting the other one, and may show the
 * dialog whose configuration is kept here.
 */
package fi.hs.android.notificationsettings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.isNotNull
import fi.hs.android.common.NotificationItem
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.NativeDialogConfiguration

object NotificationsHelper {

	/**
	 * Only wraps the NotificationItem constructor, passing the four arguments in the same order.
	 */
	fun notificationItem(
			@StringRes titleResId: Int,
			@StringRes subtitleResId: Int,
			tag: String,
			@DrawableRes iconResId: Int
	) = NotificationItem(titleResId, subtitleResId, tag, iconResId)

	/**
	 * Switches the news notifications between the sounding channel and a silent one,
	 * creating the one in use and deleting the other.
	 */
	fun updateNotificationSoundChannels(soundsEnabled: Boolean, context: Context, dialogProvider: DialogProvider) {
		// Notification channels exist only from API 26, so older devices have nothing to switch.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return
		}

		val notificationManager = context.notificationManager

		if (soundsEnabled) {
			// Create the new real notification channel, delete the app-specific one
			NotificationChannel(
					"NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID",
					context.getString(
							R.string.notification_settings_channel_news
					),
					NotificationManager.IMPORTANCE_DEFAULT
			).apply {
				notificationManager.createNotificationChannel(this)
			}

			// Deleting only after the create call means a news channel ID is registered at every
			// point of the swap.
			notificationManager.deleteNotificationChannel(
					"NotificationsBuilder.HS_NEWS_SILENT_NOTIFICATION_CHANNEL_ID"
			)
		} else {
			// Create the app-specific silent notification channel and delete the real one
			val notificationChannel = NotificationChannel(
					"NotificationsBuilder.HS_NEWS_SILENT_NOTIFICATION_CHANNEL_ID",
					context.getString(R.string.notification_settings_channel_news),
					NotificationManager.IMPORTANCE_DEFAULT
			).apply {
				// A null sound URI and null attributes make the channel silent, but only when it
				// is created for the first time.
				setSound(null, null)
			}

			notificationManager.createNotificationChannel(notificationChannel)

			// An existing silent channel keeps the sound the user has given it
			notificationManager.getNotificationChannel(
					"NotificationsBuilder.HS_NEWS_SILENT_NOTIFICATION_CHANNEL_ID"
			)?.let {
				// The channel is read back after the create call, so a non-null sound here means
				// the user's earlier choice still overrides the silent setup. The dialog explains
				// this, and its close callback does nothing.
				if (it.sound.isNotNull) {
					dialogProvider.defaultDialog(
							context,
							notificationChannelSoundModifiedDialogConfiguration,
							{ }
					)
				}
			}

			notificationManager.deleteNotificationChannel(
					"NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID"
			)
		}
	}

	fun getAndroidNotificationSettingIntent(context: Context): Intent {
		return Intent().apply {
			// From API 26 the package goes in the standard extra. Older versions get the package
			// and the app's uid through the extras named app_package and app_uid instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
				putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
			} else {
				action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
				putExtra("app_package", context.packageName)
				putExtra("app_uid", context.applicationInfo.uid)
			}
		}
	}

	@JvmField
	val notificationChannelSoundModifiedDialogConfiguration =
		NativeDialogConfiguration(
				R.string.notification_settings_sound_modified_dialog_header,
				R.string.notification_settings_sound_modified_dialog_description,
				listOf(
						DialogButton(
								R.string.notification_settings_sound_modified_dialog_button,
								false,
								{ }
						)
				),
				{ }
		)
}
