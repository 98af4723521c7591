/*
 * Sets up the AppNexus SDK's static settings as soon as an instance is created. It may store a
 * test-mode value from a resource, sets the auction timeout and turns location off, removes stored
 * consent keys from the default shared preferences, and then subscribes to advertising-id changes
 * to switch AAID use on or off.
 */
package fi.hs.android.appnexus

import android.content.Context
import android.preference.PreferenceManager

import com.appnexus.opensdk.SDKSettings
import com.fenravo.android.pass
import com.fenravo.android.time.Duration

import fi.hs.android.common.AdvertisingId
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.Subscription

/** Class that initializes AppNexus' static settings once. */
class AppNexusInitializer constructor(
    val context: Context,
    val settings: Settings,
    val auctionTimeout: Duration
) {
    private var loggerSubscription: Subscription? = null
    private var advertisingIdSubscription: Subscription? = null

    init {
        performOneShotInitialization()
    }

    fun performOneShotInitialization() {
        // The test mode is set only while it is null and launchCount is below 2 (for example, 0 or
        // 1). An empty resource string is stored as null.
        if (settings.appNexusAppTestMode == null && settings.launchCount < 2)
            settings.appNexusAppTestMode = context.getString(R.string.appNexusAppTestMode).let { if (it.isNotEmpty()) it else null }

        SDKSettings.setAuctionTimeout(auctionTimeout.toMilliseconds)
        SDKSettings.setLocationEnabled(false)

        // Clear stored consent values from the SDK's shared preferences
        with(PreferenceManager.getDefaultSharedPreferences(context).edit()) {
            remove("ANGDPR_ConsentString")
            remove("ANGDPR_ConsentRequired")
            remove("ANGDPR_PurposeConsents")
            remove("IABConsent_SubjectToGDPR")
            remove("IABConsent_ConsentString")
            apply()
        }

        // For NotSet, the SDK is left unchanged. For Set, AAID usage is enabled with that id. For
        // Missing, AAID usage is disabled and the id is cleared.
        advertisingIdSubscription = AdvertisingId.runAndOnChange {
            when(it) {
                AdvertisingId.NotSet -> pass
                is AdvertisingId.Set -> {
                    SDKSettings.disableAAIDUsage(false)
                    SDKSettings.setAAID(it.id, false)
                }
                AdvertisingId.Missing -> {
                    SDKSettings.disableAAIDUsage(true)
                    SDKSettings.setAAID(null, true)
                }
            }
        }
    }
}
