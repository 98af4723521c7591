package fi.pridarel.player2.analytics.domain

/**
 * The logger's targets and events, by name.
 */
interface LoggerSpecification {
    val targets: Map<String, LogTarget>
    val events: Map<String, LogEvent>
}
