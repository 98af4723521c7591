package com.zallavex.spns.client.android

import android.content.Context

import kotlin.reflect.KClass

/**
 * Subclasses are built by reflection in getCloudMessagingClient, which passes a Context and an
 * SPNSPreferences matched by type.
 */
abstract class SPNSCloudMessagingClient @Throws(SPNSCloudMessagingException::class) constructor(
    val context: Context,
    val preferences: SPNSPreferences,
    val uniqueInstallationIdentifierProvider: SPNSUniqueInstallationIdentifierProvider
) {

    abstract val pushServiceType: String

    /**
     * This runs before the subclass's own property initializers, so an override of checkServices
     * cannot rely on fields the subclass sets there.
     */
    init {
        checkServices()
    }

    /**
     * Checks, validates and (if needed) configures required default Cloud Messaging services.
     *
     * @throws SPNSCloudMessagingException In case of any error during the default service
     * initialization, checks or configuration.
     */
    @Throws(SPNSCloudMessagingException::class)
    abstract fun checkServices()

    /**
     * Retrieves new or cached [string token][String] for this installation.
     * The relevant SPNS server can use this token to send messages to distinct
     * device installations.
     *
     * @return The current token to reach the client with cloud messaging.
     * @throws SPNSException In case of any error during the initialization, communication or
     * retrieving the registration id.
     */
    @Throws(SPNSException::class)
    abstract fun getRegistrationId(): String

    /**
     * Validates the configuration.
     *
     * @param spnsConfiguration The configuration to validate.
     * @throws SPNSConfigurationException In case of any error within the given configuration.
     */
    @Throws(SPNSConfigurationException::class)
    abstract fun validateConfiguration(spnsConfiguration: SPNSConfiguration)

    @Synchronized
    @Throws(SPNSCloudMessagingException::class)
    fun register(): String {
        val registrationId: String
        try {
            registrationId = getRegistrationId()
        } catch (e: SPNSException) {
            throw createAndLogException("Failed to get Instance ID token for Cloud Messaging.", e)
        }

        // An id in INVALID_REGISTRATION_IDS is rejected with an empty result and never stored, so
        // the stored id stays as it was.
        if (SPNSConstants.INVALID_REGISTRATION_IDS.contains(registrationId)) {
            if (SPNSLog.LOG_ENABLED) SPNSLog.w("New registration id ($registrationId) is not valid.")

            return ""
        }

        try {
            // An empty id never overwrites a stored one.
            if (registrationId.isNotEmpty()) {
                preferences.setRegistrationId(registrationId)
            }
        } catch (e: RuntimeException) {
            throw createAndLogException("Failed to perform book-keeping after registration.", e)
        }

        val storedToken = preferences.registrationId
        // Returns the stored id only when the new one is empty. The result can still be empty if
        // nothing was stored before.
        return if (registrationId.isEmpty() && (storedToken != null && storedToken.isNotEmpty())) {
            storedToken
        } else {
            registrationId
        }
    }

    companion object {
        /**
         * Simple factory method which returns a new cloud messaging client. If the type of the push
         * service is defined in the [preferences] it will use it to provide the [SPNSCloudMessagingClient],
         * with a fallback to the other service provider (HMS <--> GMS).
         *
         * @param context           The context that is used to get hold of relevant services and
         * preferences.
         * @param preferences       The [SPNSPreferences] used to retrieve preferences of SPNS.
         * @return A new [SPNSCloudMessagingClient] instance.
         * @throws SPNSConfigurationException If neither the Google nor the Huawei module can be loaded.
         */
        @Synchronized
        @Throws(SPNSConfigurationException::class)
        @JvmStatic
        fun provideClient(context: Context, preferences: SPNSPreferences): SPNSCloudMessagingClient {
            // With no stored service type, the Google client is tried first.
            val serviceType = preferences.serviceType
                ?: "com.zallavex.spns.client.android.SPNSGoogleCloudMessagingClient"
            return try {
                getCloudMessagingClient(context, serviceType, preferences)
            } catch (e: SPNSException) {
                // The fallback is the other of the two clients, and any unknown stored type falls
                // back to Huawei. Only one retry is made, and both failure causes are dropped from
                // the thrown exception.
                val newServiceType: String? = if ("com.zallavex.spns.client.android.SPNSHuaweiCloudMessagingClient" == serviceType) {
                    "com.zallavex.spns.client.android.SPNSGoogleCloudMessagingClient"
                } else {
                    "com.zallavex.spns.client.android.SPNSHuaweiCloudMessagingClient"
                }
                try {
                    getCloudMessagingClient(context, newServiceType!!, preferences)
                } catch (ex: SPNSException) {
                    throw SPNSConfigurationException("Cloud mobile services are missing from project. " +
                            "Make sure you included either Google or Huawei modules")
                }

            }
        }

        /**
         * Helper to create a SPNSCloudMessagingClient by reflection.
         */
        @Throws(SPNSException::class)
        fun getCloudMessagingClient(
            context: Context,
            className: String,
            preferences: SPNSPreferences
        ): SPNSCloudMessagingClient {
            val constructorParamMap = mutableMapOf<KClass<*>, Any>()
            constructorParamMap[Context::class] = context
            constructorParamMap[SPNSPreferences::class] = preferences

            return SPNSReflectionUtility()
                .loadByReflection(className, SPNSCloudMessagingClient::class, constructorParamMap) as
                    SPNSCloudMessagingClient
        }

        /**
         * Logs whether or not SPNSLog.LOG_ENABLED is set, unlike the warning in register.
         */
        @JvmStatic
        fun createAndLogException(message: String, cause: Throwable): SPNSCloudMessagingException {
            SPNSLog.e(message, cause)
            return SPNSCloudMessagingException(message, cause)
        }
    }
}
