/*
 * Gson model of string settings: one is read from the privacy_manager_id key, and the rest from
 * keys matching their property names.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CmpConfig(
    @SerializedName("privacy_manager_id")
    val privacyManagerId: String = "",
    val spad: String = "",
    val spam: String = "",
    val spcx: String = "",
    val spma: String = "",
    val spn: String = "",
    val sppd: String = "",
    val purpose1: String = ""
)
