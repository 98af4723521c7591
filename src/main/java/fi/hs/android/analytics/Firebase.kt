package fi.hs.android.analytics

import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravo.android.extensions.appVersionName
import com.fenravo.android.orThrowIfDebug
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.settings.Settings
import mu.KotlinLogging
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope


/**
 * The implementation for the [FirebaseUserProperties] interface.
 */
internal fun firebaseUserProperties(scope: Scope): FirebaseUserProperties {
    // Set up lazy references to different components.
    val settings = lazy { scope.get<Settings>() }
    val firebaseAnalytics = lazy { scope.get<FirebaseAnalytics>() }
    // Unlike the other lazies, this one is resolved at once, because staticProperties reads its
    // value below.
    val buildConfigProvider = lazy { scope.get<BuildConfigProvider>() }

    // Built once when this function runs, so these values stay fixed for the returned object's
    // lifetime.
    val staticProperties = listOf(
        "appVersion" to appVersion(scope.androidContext()),
        "buildType" to buildConfigProvider.value.buildType.toString(),
        "deviceType" to deviceType(scope.androidContext()),
        "manufacturer" to (Build.MANUFACTURER ?: ""),
        "model" to (Build.MODEL ?: ""),
        "platformVersion" to Build.VERSION.SDK_INT.toString(),
        "brand" to scope.androidContext().getString(R.string.brand_short_identifier)
    )

    return object : FirebaseUserProperties {

        // A getter, so backendType reflects the current backend flavor on every persist() or
        // get(); a null flavor is reported as "not available".
        val properties
            get() = listOf(
                "backendType" to (settings.value.backendFlavor?.key ?: "not available")
            ) + staticProperties

        // Firebase Analytics limits user property names to 24 characters, and every key, including
        // backendType, is checked against that limit.
        override fun persist() = properties.forEach { (key: String, value: String) ->
            key.takeIf { it.length <= 24 }.orThrowIfDebug(
                "Firebase analytics user property key '$key' must be at most 24 characters long"
            ) {
                key.take(24)
            }
            firebaseAnalytics.value.setUserPropertySafe(key, value)
            logger.debug { "Persist Firebase user property $key set to $value" }
        }

        // All keys are distinct, so toMap() drops no entry.
        override fun get(): Map<String, String> = properties.toMap()
    }
}

/**
 * Returns the app's version as a single number. The part of the version name before the first "-" is split
 * on "." characters and non-numeric parts are dropped. Each number after the first is left-padded with zeroes
 * to be at least two characters long, and the numbers are concatenated.
 */
internal fun appVersion(context: Context): String = context.appVersionName
    .split("-").firstOrNull()
    ?.split(".")
    ?.mapNotNull { it.toIntOrNull() }
    ?.mapIndexed { idx, num -> if (idx == 0) "$num" else "%02d".format(num) }
    ?.joinToString("") ?: ""

/**
 * Returns the device type in Firebase User Property format.
 */
internal fun deviceType(context: Context): String = when (context.deviceType) {
    // The when has no else branch, so any new DeviceType value must be mapped here.
    DeviceType.PHONE -> "phone"
    DeviceType.TABLET -> "tablet"
}
