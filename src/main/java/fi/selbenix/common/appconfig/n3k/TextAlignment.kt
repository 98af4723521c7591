/*
 * Maps the JSON alignment names onto Android text-layout settings: a horizontal side, a
 * justification mode and a Layout.Alignment, so one enum value configures all three.
 */
package fi.selbenix.common.appconfig.n3k

import android.os.Build
import android.text.Layout

import com.google.gson.annotations.SerializedName

enum class TextAlignment {
    @SerializedName("left")
    LEFT,
    @SerializedName("center")
    CENTER,
    @SerializedName("right")
    RIGHT,
    @SerializedName("justified")
    JUSTIFIED,
    ;

    /**
     * JUSTIFIED reports CENTER here, while layoutAlignment gives it ALIGN_NORMAL, so the two
     * properties disagree for that value.
     */
    val side: TextSide
        get() {
            return when (this) {
                LEFT -> TextSide.LEFT
                CENTER -> TextSide.CENTER
                RIGHT -> TextSide.RIGHT
                JUSTIFIED -> TextSide.CENTER
            }
        }

    // Justification modes only exist from API 26; older versions always get 0 (none).
    val justificationMode: Int
        get() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return 0
            }
            return when (this) {
                LEFT -> Layout.JUSTIFICATION_MODE_NONE
                CENTER -> Layout.JUSTIFICATION_MODE_NONE
                RIGHT -> Layout.JUSTIFICATION_MODE_NONE
                JUSTIFIED -> Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }

    /**
     * ALIGN_NORMAL and ALIGN_OPPOSITE follow paragraph direction, so RIGHT lands on the left edge
     * in right-to-left text; justified text starts from the normal edge.
     */
    val layoutAlignment: Layout.Alignment
        get() {
            return when (this) {
                LEFT -> Layout.Alignment.ALIGN_NORMAL
                CENTER -> Layout.Alignment.ALIGN_CENTER
                RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                JUSTIFIED -> Layout.Alignment.ALIGN_NORMAL
            }
        }
}
