/*
 * Reads location settings from the global preferences, with a default for each key that is unset.
 * The geotag provider is stored as a class name, loaded by reflection and checked by
 * validateGeotagProvider, with the Android geocoder provider as the fallback. Privacy is stored as
 * an enum ordinal. A single instance is kept in the companion object and is built from the first
 * context passed to getInstance.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.lang.reflect.Modifier

class SPNSLocationPreferences constructor(context: Context) :
    SPNSGlobalPreferences(context) {
    val geotagProvider: Class<out SPNSGeotagProvider?>
        get() {
            // A missing key means no custom provider was configured, so the geocoder default is
            // returned without any reflection.
            val providerName: String? = getString("geotagProvider", null)
            if (providerName == null) {
                return SPNSAndroidGeocoderGeotagProvider::class.java
            }
            try {
                // Class.forName throws ClassNotFoundException for an unknown name. That case and a
                // class that fails validation both end at the default return below.
                val geotagProviderClass: Class<*> = Class.forName(providerName)
                val validatedClass: Class<out SPNSGeotagProvider?>? =
                    validateGeotagProvider(geotagProviderClass)
                if (validatedClass != null) {
                    return validatedClass
                }
                if (SPNSLog.LOG_ENABLED) {
                    SPNSLog.w(
                        "Geo tagging provider class is invalid: %s",
                        providerName
                    )
                }
            } catch (exception: ClassNotFoundException) {
                if (SPNSLog.LOG_ENABLED) {
                    SPNSLog.w(
                        "Geo tagging provider class not found: %s",
                        providerName
                    )
                }
            }
            return SPNSAndroidGeocoderGeotagProvider::class.java
        }

    val locationGeotagPrivacy: SPNSGeotagPrivacy
        get() {
            val ordinal: Int = getInt(
                "locationGeotagPrivacy",
                SPNSGeotagPrivacy.LOCALITY.ordinal
            )
            // The enum is stored by its ordinal, so reordering the SPNSGeotagPrivacy constants
            // changes the meaning of saved values.
            return SPNSGeotagPrivacy.values().get(ordinal)
        }

    val locationPrivacyDecimals: Int
        get() = getInt(
            "locationPrivacyDecimals",
            3
        )

    val locationAccuracy: Int
        get() = getInt(
            "locationAccuracy",
            102
        )


    companion object {
        @JvmField
        var sInstance: SPNSLocationPreferences? = null

        @Synchronized
        fun getInstance(context: Context): SPNSLocationPreferences {
            // Once the instance exists, later calls return it and ignore their context argument.
            var sInstanceCopy: SPNSLocationPreferences? = sInstance
            if (sInstanceCopy == null) {
                synchronized(this) {
                    sInstanceCopy = sInstance
                    if (sInstanceCopy == null) {
                        sInstanceCopy = SPNSLocationPreferences(context)
                        sInstance = sInstanceCopy
                    }
                }
            }
            return sInstanceCopy!!
        }

        fun validateGeotagProvider(classToTest: Class<*>): Class<out SPNSGeotagProvider?>? {
            // Accepts only concrete implementations, because interfaces and abstract classes both
            // report the abstract modifier and get null.
            return if (SPNSGeotagProvider::class.java.isAssignableFrom(classToTest)
                && !Modifier.isAbstract(classToTest.modifiers)) {
                classToTest as Class<out SPNSGeotagProvider?>
            } else null
        }
    }


}
