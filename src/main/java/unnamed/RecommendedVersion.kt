/*
 * Gson model pairing one version string with a notification text, both empty by default.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendedVersion(
    @SerializedName("notification_text")
    val notificationText: String = "",
    @SerializedName("version_number")
    val versionNumber: String = ""
)
