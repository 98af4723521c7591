/*
 * Gson model pairing one version string with its error text, both empty by default.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinimumVersion(
    @SerializedName("error_text")
    val errorText: String = "",
    @SerializedName("version_number")
    val versionNumber: String = ""
)
