@file:JvmName("MccResponseKt")

package fi.pridarel.core.mcc

import com.google.gson.JsonDeserializer

// Picks the MccResponse subtype from the "type" field; anything unknown is read as an Error.
val mccResponseDeserializer = JsonDeserializer<MccResponse> { json, _, context ->
    val jsonObject = json.asJsonObject
    val type = json.asJsonObject.get("type")

    // Matching is exact and case-sensitive. Any other value, including unrecognised types, is read
    // as Error.
    when (type?.takeUnless { it.isJsonNull }?.asString) {
        "video" -> {
            context.deserialize<MccResponse>(jsonObject, MccResponse.Video::class.java)
        }
        "video-stream" -> {
            context.deserialize<MccResponse>(jsonObject, MccResponse.VideoStream::class.java)
        }
        else -> {
            context.deserialize<MccResponse>(jsonObject, MccResponse.Error::class.java)
        }
    }
}
