package fi.hs.android.notifications.spns

import com.zallavex.spns.client.android.NoPushNotificationBuilder
import com.zallavex.spns.client.android.SPNSMessage
import mu.KotlinLogging
import java.text.SimpleDateFormat
import java.util.Locale

internal val logger = KotlinLogging.logger {}

/** The time a push arrived, as the auto-download analytics event gives it. */
internal val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

/** Shows nothing: for a push that names no article or page. */
internal val noPushNotificationBuilder = NoPushNotificationBuilder()

/** The push service's request id, so a repeated push replaces its notification. */
internal fun getNextId(message: SPNSMessage): Int = message.requestId?.toInt() ?: message.hashCode()
