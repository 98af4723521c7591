package fi.pridarel.player2.analytics.types

/**
 * Sends one analytics event with its placeholder values.
 */
interface TypeSender {
    fun sendLogEvent(type: LogEventType, params: Map<String, String>, extraVariables: Map<String, String>)
}
