package fi.pridarel.player2.analytics.implementation.json

/**
 * The two configuration files and the section of each that holds the targets and events.
 */
enum class SchemaType(val rootObject: String) {
    LoggerIniSchema("telemetry"),
    TargetIniSchema("targets_telemetry")
}
