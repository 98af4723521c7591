/*
 * Gson-mapped record of one saved position for a content item, tagged with the device's key,
 * display name and time.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ContentPosition(
    @SerializedName("content_key") val serverContentId: ServerContentId,
    @SerializedName("device_key") val deviceKey: String,
    @SerializedName("device_name") val deviceName: String,
    val position: Position,
    val time: Date
)
