package fi.selbenix.common.interfaces

/**
 * Provides the current analytics values by name, e.g. for URL placeholders.
 */
interface AnalyticsContextProvider {
    fun analyticsContext(): Map<String, Any>
}
