/*
 * Gson-mapped content identity: a UUID plus a media type, sent as "id" and "type".
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ServerContentId(
    @SerializedName("id") val id: UUID,
    @SerializedName("type") val mediaType: MediaType
)
