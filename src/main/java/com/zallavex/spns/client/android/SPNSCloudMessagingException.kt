package com.zallavex.spns.client.android

/**
 * The cloud messaging service (e.g. Firebase) failed or is not usable.
 */
open class SPNSCloudMessagingException : SPNSException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
