/*
 * Describes the toolbar's mode. Hiding is fully opaque and may be hidden. Fading carries its own
 * background alpha and is never hidable.
 */
package fi.hs.android.article

sealed class ToolbarState {

    abstract val backgroundAlpha: Float

    abstract val hidable: Boolean

    object Hiding : ToolbarState() {
        override val backgroundAlpha: Float = 1f
        override val hidable: Boolean = true
    }

    /**
     * @param backgroundAlpha between 0.0 and 1.0
     */
    data class Fading(override val backgroundAlpha: Float) : ToolbarState() {
        override val hidable: Boolean = false
    }
}
