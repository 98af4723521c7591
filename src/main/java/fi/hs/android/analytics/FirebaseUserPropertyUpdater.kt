/*
 * Pushes device, app and account details to Firebase Analytics as user properties. A few fixed
 * values are set once during construction. The values that can change are bound to observables
 * from the injected providers through the userProperty extension, which writes each mapped value
 * under its key with setUserPropertySafe. The dependencies are resolved lazily from the Koin
 * scope, so each is looked up only when init first reads it.
 */
package fi.hs.android.analytics

import android.annotation.SuppressLint
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravo.android.isNotNull
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.network.getDefaultUserAgent
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Sets user properties into Firebase analytics and keeps the changing ones up to date.
 */
@SuppressLint("HardwareIds")
class FirebaseUserPropertyUpdater(scope: Scope) {
    val consents: Consents by scope.inject()
    val kruxSegments: KruxSegments by scope.inject()
    val safe: Safe by scope.inject()
    val settings: fi.hs.android.common.api.settings.Settings by scope.inject()
    val firebaseAnalytics: FirebaseAnalytics by scope.inject()

    /**
     * Filled once in init. user_kruxSegmentCount is left out when kruxSegments.observable is null,
     * and user_saIdExists is false when the ad id value is null.
     */
    private val subscriptions: List<Subscription>

    /**
     * All properties share userPropertyValueMapper for value conversion, so callers supply only
     * the key. Being a member extension, it reaches firebaseAnalytics without a parameter.
     */
    fun Observable<*>.userProperty(key: String): Subscription = map(userPropertyValueMapper).runAndOnChange {
        firebaseAnalytics.setUserPropertySafe(key, it)
    }


    // In the initialization phase we send the fixed user properties and set up subscriptions for the
    // values which may change.
    init {
        // Initialize the values for the user's device.
        runCatching {
            // The ANDROID_ID lookup is wrapped in runCatching, so an exception or a null id skips
            // user_mobID instead of failing construction.
            Settings.Secure.getString(
                scope.androidContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.getOrNull()?.let {
            firebaseAnalytics.setUserPropertySafe(
                "user_mobID",
                it
            )
        }
        firebaseAnalytics.setUserPropertySafe(
            "customAppVersionName",
            scope.androidContext().getCustomAppVersionName()
        )
        // The default user agent string is stored as the device model value.
        firebaseAnalytics.setUserPropertySafe("user_deviceModel", scope.androidContext().getDefaultUserAgent())

        // A fixed placeholder value is sent here, independent of any consent state.
        firebaseAnalytics.setUserPropertySafe("marketingConsent", "deprecated")

        // observables

        subscriptions = listOfNotNull(
            safe
                .userProfileObservable
                .map(userProfileIdMapper)
                .userProperty("user_fenravoAccountID"),

            safe.isLoggedInObservable.userProperty("user_isLoggedIn"),

            settings
                .isLocationEnabledObservable
                .userProperty("user_locationConsent"),

            consents.spadObservable.userProperty("cookieConsent_spad"),
            consents.spamObservable.userProperty("cookieConsent_spam"),
            consents.spcxObservable.userProperty("cookieConsent_spcx"),
            consents.spmaObservable.userProperty("cookieConsent_spma"),
            consents.sppdObservable.userProperty("cookieConsent_sppd"),

            kruxSegments
                .observable
                ?.map { it.size }
                ?.userProperty("user_kruxSegmentCount"),

            safe
                .fenravoAdIdObservable
                .map { it?.isNotNull ?: false }
                .userProperty("user_saIdExists")
        )
    }
}
