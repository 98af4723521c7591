/*
 * Configuration entry that carries an enabled flag and an optional public key.
 */
package com.zallavex.spns.client.android

data class SPNSEncryptionConfigurationItem(

        private val enabled: Boolean = false,
        var publicKey: String? = null
) : SPNSConfigurationItem(enabled)
