/*
 * Pairs a light and a dark color. single uses one color for both.
 */
package fi.selbenix.common.appconfig.n3k

data class ColorVariants(
    val light: Color,
    val dark: Color,
) {
    public companion object {
        fun single(color: Color): ColorVariants {
            return ColorVariants(color, color)
        }
    }
}
