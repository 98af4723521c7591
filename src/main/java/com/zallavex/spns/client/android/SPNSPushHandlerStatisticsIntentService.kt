package com.zallavex.spns.client.android

/**
 * The delivery statistics service that notification actions and dismissals start (declared in the
 * manifest).
 */
class SPNSPushHandlerStatisticsIntentService : SPNSDeliveryStatisticsIntentService()
