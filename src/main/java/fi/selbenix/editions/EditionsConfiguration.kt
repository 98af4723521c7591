/*
 * Editions settings; maxZoomFactor defaults to 1f when not given.
 */
package fi.selbenix.editions

data class EditionsConfiguration(
    val maxZoomFactor: Float = 1f
)
