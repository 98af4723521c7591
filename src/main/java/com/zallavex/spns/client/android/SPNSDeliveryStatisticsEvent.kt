package com.zallavex.spns.client.android

/**
 * What happened to a delivered push message; sent to the server by name.
 */
enum class SPNSDeliveryStatisticsEvent {
    RECEIVED,
    OPENED,
    DISMISSED,
    ACTION_1,
    ACTION_2,
    ACTION_OTHER
}
