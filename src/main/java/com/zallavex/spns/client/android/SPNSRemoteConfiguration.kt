package com.zallavex.spns.client.android

/**
 * This POJO gives a representation of the server configuration. Every single one of the
 * component fields are nullable.
 */
data class SPNSRemoteConfiguration (
        var location: SPNSConfigurationItem? = null,
        var deliveryStatistics: SPNSConfigurationItem? = null,
        var inApp: SPNSConfigurationItem? = null,
        var encryption: SPNSEncryptionConfigurationItem? = null
)
