package com.zallavex.spns.client.android

/**
 * The cloud service is not available on this device; the message tells why.
 */
class SPNSCloudServiceUnavailableException(message: String) : SPNSCloudMessagingException(message)
