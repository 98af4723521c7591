package com.zallavex.spns.client.android

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The Google advertising ID, unless the user has limited ad tracking. Blocks: call it off the main
 * thread.
 */
internal class SPNSGoogleUniqueInstallationIdentifierProvider : SPNSUniqueInstallationIdentifierProvider {
    override fun getIdentifier(context: Context): String? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (info.isLimitAdTrackingEnabled) null else info.id
    } catch (e: Exception) {
        SPNSLog.w("Advertising ID is not available", e)
        null
    }
}
