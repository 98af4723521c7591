/*
 * Declares a five-second timeout and Intent readers for notification extras.
 */
@file:JvmName("LaunchActivityKt")

package fi.fenravo.snap.launch

import android.content.Intent
import com.fenravo.android.time.getSeconds

internal val TIMEOUT_FACEBOOK_APP_LINK = getSeconds(5)

internal val Intent.notificationId: Int?
    get() = getIntExtra("NOTIFICATION_ID", Int.MIN_VALUE)
        .takeIf { it != Int.MIN_VALUE }

internal val Intent.notificationShare: Boolean
    get() = getBooleanExtra(
        "NOTIFICATION_SHARE",
        false
    )
