/*
 * Wraps raw SVG markup so Glide can load it as a distinct model.
 */
package fi.hs.android.common.svg

data class SvgString(
    val svg: String,
)
