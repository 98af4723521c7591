/*
 * Color with four channel values read from the JSON keys r, g, b and a, which can be converted to
 * a packed Android ARGB int.
 */
package fi.selbenix.common.appconfig.n3k

import android.os.Build
import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("r") val red: Double,
    @SerializedName("g") val green: Double,
    @SerializedName("b") val blue: Double,
    @SerializedName("a") val alpha: Double,
) {
    val asColorInt: Int
        get() =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                android.graphics.Color.argb(alpha.toFloat(), red.toFloat(), green.toFloat(), blue.toFloat())
            } else {
                android.graphics.Color.argb(
                    (alpha * 255.0).toInt(),
                    (red * 255.0).toInt(),
                    (green * 255.0).toInt(),
                    (blue * 255.0).toInt(),
                )
            }
}
