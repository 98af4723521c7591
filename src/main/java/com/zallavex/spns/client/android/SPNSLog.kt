package com.zallavex.spns.client.android

object SPNSLog {
    /**
     * Logging is enabled by default until initialize is called.
     */
    @JvmField
    var LOG_ENABLED: Boolean = true

    /**
     * Initialize optional log configuration.
     */
    @JvmStatic
    fun initialize(isDebugEnabled: Boolean) {
        LOG_ENABLED = isDebugEnabled
    }
}
