package fi.pridarel.core.player.analytics

/**
 * Which client's overrides the logger configuration applies: clientValue is the key looked up
 * in the configuration's override entries.
 */
enum class SchemaOverrideClient(val clientValue: String) {
    Other("other")
}
