package com.zallavex.spns.client.android

/**
 * The Firebase messaging service declared in the manifest: new tokens and received pushes go to
 * the SPNS client.
 */
internal class SPNSPushHandlerNotificationProcessingService : SPNSGoogleNotificationProcessingService()
