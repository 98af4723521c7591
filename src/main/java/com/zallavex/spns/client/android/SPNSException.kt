package com.zallavex.spns.client.android

/**
 * Base of the errors the SPNS client reports.
 */
open class SPNSException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
