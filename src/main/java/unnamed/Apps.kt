/*
 * Gson model wrapping a list of App entries with modification strings, debug lines and request
 * parameters.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Apps(
    val apps: List<App> = listOf(),
    @SerializedName("content_last_modified")
    val contentLastModified: String = "",
    val debug: List<String> = listOf(),
    val modified: String = "",
    @SerializedName("request_parameters")
    val requestParameters: RequestParameters = RequestParameters()
)
