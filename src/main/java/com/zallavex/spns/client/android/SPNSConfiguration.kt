package com.zallavex.spns.client.android

import android.content.Context

import java.io.Serializable
import java.util.Properties

data class SPNSConfiguration(
    var fcmSender: String? = null,
    var spnsSecret: String? = null,
    var isDebug: Boolean = false
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after changes to the class.
         * Changing it breaks deserialization of stored instances.
         */
        private const val serialVersionUID = -5521236030365168785L

        /**
         * Parses a properties file from assets into a configuration object.
         *
         * Example contents of the properties file:
         *
         * ```
         * spnsSecret=some-secret
         * fcmSender=123123123
         * debug=true|false
         * ```
         *
         * @param context            The context used to access an asset.
         * @param propertyFileName   The name of the properties file from which configuration
         * values should be read.
         * @return a SPNS [configuration][SPNSConfiguration].
         * @throws SPNSConfigurationException if unable to read the given property file, there is an
         * error while reading the file, or the file does not contain the required
         * [spnsSecret][SPNSConfiguration.spnsSecret] property.
         */
        @Synchronized
        @Throws(SPNSConfigurationException::class)
        fun fromProperties(context: Context, propertyFileName: String): SPNSConfiguration {
            try {
                // use closes the asset stream even on the early return from inside the block.
                context.assets.open(propertyFileName).use { propertyFile ->
                    val spnsProperties = Properties()
                    spnsProperties.load(propertyFile)
                    return createConfigurationFromProperties(spnsProperties)
                }
            } catch (exception: Exception) {
                // Every failure is wrapped with the file name, including the missing-secret
                // SPNSConfigurationException from createConfigurationFromProperties.
                val errorMessage = String.format("The configuration file %s is missing or invalid", propertyFileName)
                throw SPNSConfigurationException(errorMessage, exception)
            }
        }

        /**
         * Create a configuration object out of the given properties.
         * @param spnsProperties contains the configuration settings
         * @return configuration object built from the given properties.
         * @throws SPNSConfigurationException if the given properties don't contain all required
         * properties.
         */
        @Throws(SPNSConfigurationException::class)
        fun createConfigurationFromProperties(spnsProperties: Properties): SPNSConfiguration {
            val configuration = SPNSConfiguration()
            configuration.fcmSender = spnsProperties.getProperty("fcmSender", null)

            // "gcmSender" is read only when "fcmSender" is absent, so fcmSender wins when both are
            // present.
            if (configuration.fcmSender == null) {
                configuration.fcmSender = spnsProperties.getProperty("gcmSender", null)
            }

            configuration.spnsSecret = spnsProperties.getProperty("spnsSecret", null)
            // parseBoolean gives false for a missing value or anything other than "true" in any
            // case, so "yes" means false.
            configuration.isDebug = java.lang.Boolean.parseBoolean(spnsProperties.getProperty("debug"))

            // An empty secret is rejected like a missing one. The sender is optional.
            if (configuration.spnsSecret.isNullOrEmpty()) {
                throw SPNSConfigurationException("Property file does not contain the SPNS Secret!")
            }
            return configuration
        }
    }
}
