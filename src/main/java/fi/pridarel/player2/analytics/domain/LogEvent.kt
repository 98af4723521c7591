package fi.pridarel.player2.analytics.domain

/**
 * An event of a logger specification, which turns into one request URL per target.
 */
interface LogEvent {
    fun toUrls(placeholders: Map<String, String>, targetMapTable: Map<String, LogTarget>): List<String>
}
