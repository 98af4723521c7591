/*
 * Represents padding in one of three shapes: one value for all sides, separate vertical and
 * horizontal values, or one value per side.
 */
package fi.selbenix.common.appconfig.n3k

sealed class ElementPadding {
    data class Single(val padding: ParsedPadding) : ElementPadding()
    data class Directional(val vertical: ParsedPadding, val horizontal: ParsedPadding) : ElementPadding()
    data class AllSides(
        val top: ParsedPadding,
        val right: ParsedPadding,
        val bottom: ParsedPadding,
        val left: ParsedPadding,
    ) : ElementPadding()

    /**
     * Each accessor casts the receiver to its shape, giving null for any other shape.
     */
    val asSingle: Single? get() = this as? Single
    val asDirectional: Directional? get() = this as? Directional
    val asAllSides: AllSides? get() = this as? AllSides
}
