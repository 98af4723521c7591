package com.zallavex.spns.client.android

/**
 * One feature switch of the server configuration.
 */
open class SPNSConfigurationItem(var isEnabled: Boolean = false)
