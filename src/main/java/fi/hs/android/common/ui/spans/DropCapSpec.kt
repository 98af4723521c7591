/*
 * Holds one set of DropCapSpan measurements; capHeight carries the cap baseline offset.
 */
package fi.hs.android.common.ui.spans

class DropCapSpec(
    val textSize: Float,
    val capHeight: Int,
    val leadingMargin: Int,
    val leftPad: Int,
    val ascent: Int,
    val height: Int,
)
