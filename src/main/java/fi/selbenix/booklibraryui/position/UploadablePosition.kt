/*
 * Position payload serialized with Gson: contentId goes out as content_key, the other keys are
 * snake_case, and position keeps its own name.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName

data class UploadablePosition(
    @SerializedName("device_key")
    val deviceKey: String,
    @SerializedName("content_key")
    val contentId: ServerContentId,
    val position: Position,
    @SerializedName("user_key")
    val userKey: String,
)
