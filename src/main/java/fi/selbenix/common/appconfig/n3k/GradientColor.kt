package fi.selbenix.common.appconfig.n3k

/**
 * Describes a color stop.
 */
public data class GradientColor(
    val position: Double,
    val color: List<String>
)
