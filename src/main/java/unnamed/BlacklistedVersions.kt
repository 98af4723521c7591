/*
 * Gson model pairing a list of version strings with one shared notification text.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlacklistedVersions(
    @SerializedName("notification_text")
    val notificationText: String = "",
    @SerializedName("version_number")
    val versionNumber: List<String> = listOf()
)
