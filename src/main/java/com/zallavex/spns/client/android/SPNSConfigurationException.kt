package com.zallavex.spns.client.android

/**
 * The client is configured wrongly, or a part it loads by name is missing.
 */
class SPNSConfigurationException : SPNSException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
