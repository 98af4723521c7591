/*
 * Reports whether Google Play services are usable by checking the status from
 * GoogleApiAvailability against ConnectionResult.SUCCESS. The raw status code is logged at debug
 * level. The message object builds its text only when the logger invokes it, so no string is
 * formatted while debug logging is off.
 */
package fi.hs.android.common.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

private val logger = mu.KotlinLogging.logger {}

private class AreGooglePlayServicesAvailableMessage(private val status: Int) : () -> Any? {
    override fun invoke() = "areGooglePlayServicesAvailable result: $status"
}

object GoogleServices {

    /** True when Google Play services can be used on this device. */
    fun areGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            .also { logger.debug(AreGooglePlayServicesAvailableMessage(it)) } == ConnectionResult.SUCCESS
}
