/*
 * An exception for failed communication that can carry an optional response code, which stays null
 * whenever it is built through a constructor that does not take one.
 */
package com.zallavex.spns.client.android

class SPNSCommunicationException : SPNSException {
    var responseCode: Int? = null
        private set

    constructor(userMessage: String) : super(userMessage)

    constructor(
        userMessage: String,
        responseCode: Int?
    ) : super(userMessage) {
        this.responseCode = responseCode
    }

    constructor(
        userMessage: String,
        exception: Throwable
    ) : super(userMessage, exception)

    constructor(
        userMessage: String,
        responseCode: Int?,
        exception: Throwable
    ) : super(userMessage, exception) {
        this.responseCode = responseCode
    }
}
