package com.zallavex.spns.client.android

import android.content.Context

/**
 * Simplified Push Notification System.
 */
abstract class SPNS internal constructor() {

    /** A Manager class that manages Notifications to be kept in an inbox. */
    var inboxManager: SPNSInboxManager? = null

    /**
     * Set the [PushNotificationBuilder] used in the Notification creation process.
     * This allows to alter the Notification to be built according to the needs decided by [PushNotificationBuilder].
     *
     * @param builder [Class] to be passed to the Notification building process. The most trivial implementation of [PushNotificationBuilder] is [CustomPushNotificationBuilder];
     * extend this class to use the default implementation for altering only the specifically required elements.
     */
    abstract fun setNotificationBuilder(builder: Class<out PushNotificationBuilder>)

    /**
     * Edit the [SPNSRegistration] (e.g. Tags)
     *
     * @return [SPNSRegistrationEditor]
     */
    abstract fun editRegistration(): SPNSRegistrationEditor

    /**
     * Obtain registration tags.
     *
     * @return registration tags
     */
    abstract val tags: Set<String>

    /**
     * Do an on-demand registration, updating the existing registration.
     */
    abstract fun ping()

    companion object {
        // The instance lives for the whole process, and the getInstance overloads guard it with
        // @Synchronized. getInstanceFromProperties and getInstanceFromConfiguration are not
        // synchronized; each call builds a fresh engine without storing it.
        private var instance: SPNS? = null
        private var usedPropertiesFileName: String? = null

        /**
         * Initialize [SPNS] (Simplified Push Notification System) from properties file on application level.
         *
         * @param context [Context] The context of your [android.app.Application]
         * @return [SPNS]
         * @throws SPNSConfigurationException
         */
        @Synchronized
        @Throws(SPNSConfigurationException::class)
        fun getInstance(context: Context): SPNS {
            // An existing instance is returned no matter which properties file or configuration
            // created it. Only when none exists does this fall back to "spns.properties".
            return instance ?: getInstance(context, "spns.properties")
        }

        /**
         * Initialize [SPNS] (Simplified Push Notification System) from properties file on application level.
         *
         * @param context [Context] The context of your [android.app.Application]
         * @param propertyFileName File name of the properties file
         * @return [SPNS]
         * @throws SPNSConfigurationException
         */
        @Synchronized
        @Throws(SPNSConfigurationException::class)
        fun getInstance(context: Context, propertyFileName: String): SPNS {
            // A file name different from the one last loaded forces a new engine; the same name
            // reuses the existing instance.
            if (instance == null || propertyFileName != usedPropertiesFileName) {
                instance = getInstanceFromProperties(context, propertyFileName)
            }
            return instance ?: getInstanceFromProperties(context, propertyFileName)
        }

        @Throws(SPNSConfigurationException::class)
        fun getInstanceFromProperties(context: Context, propertyFileName: String): SPNS {
            val spnsConfiguration = SPNSConfiguration.fromProperties(context, propertyFileName)
            // The file name is recorded only after fromProperties succeeds. A failing file throws
            // first and leaves the previous instance and name in place.
            usedPropertiesFileName = propertyFileName
            return SPNSEngine(context, spnsConfiguration)
        }

        /**
         * Initialize [SPNS] (Simplified Push Notification System) from configuration on application level.
         *
         * @param context [Context] The context of your [Application]
         * @param configuration SPNS Configuration to relate this client to
         * @return [SPNS]
         * @throws SPNSConfigurationException
         */
        @Synchronized
        @Throws(SPNSConfigurationException::class)
        fun getInstance(context: Context, configuration: SPNSConfiguration): SPNS {
            val spnsPreferences = SPNSPreferences.getInstance(context)
            var shouldGenerateNewInstance = instance == null

            // An existing instance is replaced when the given configuration differs from the one
            // SPNSPreferences holds.
            if (!shouldGenerateNewInstance && configuration != spnsPreferences.spnsConfiguration) {
                shouldGenerateNewInstance = true
            }

            if (shouldGenerateNewInstance) {
                instance = getInstanceFromConfiguration(context, configuration)
            }
            return instance ?: getInstanceFromConfiguration(context, configuration)
        }

        @Throws(SPNSConfigurationException::class)
        fun getInstanceFromConfiguration(context: Context, configuration: SPNSConfiguration): SPNS {
            // Clearing the file name makes the next getInstance(context, fileName) reload from
            // properties, even for the name used before.
            usedPropertiesFileName = null
            return SPNSEngine(context, configuration)
        }
    }
}
