// Stand-in back-end (not part of the app): the video platform's APIs (fi.pridarel.core's BackendProfileFactory custom
// profile, under /pridarel, which the app's video_backend_base_url names): a media's configuration (MCC
// /pridarel/mcc/v1/media/{id}), its geo block check (Gatling, never blocked here), the videos of a series (Opal
// /pridarel/opal/v1/videos by filter[parent_id:in]) and the streams.
// Data: stubs/server/data/pridarel/media/<id>.json, each the MCC answer of one media; "{base}" becomes the server's
// address. The streams are generated: as many seconds of silence as the media's runtime, as 8 kHz A-law WAV (the
// stand-in has no video encoder; the player plays the sound track).
package standin

import com.squareup.moshi.Moshi
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import standin.StandInServer.Response
import standin.StandInServer.json

private val mediaDir get() = File(StandInServer.data.dir, "pridarel/media")
private val moshi = Moshi.Builder().build()

private fun mediaText(id: String): String? =
    File(mediaDir, "$id.json").takeIf { it.isFile && !id.contains("..") }?.readText()?.replace("{base}", StandInServer.baseUrl)

@Suppress("UNCHECKED_CAST")
private fun clip(id: String): Map<String, Any?>? =
    mediaText(id)?.let { (moshi.adapter(Any::class.java).fromJson(it) as Map<String, Any?>)["clip"] as Map<String, Any?> }

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.part(name: String) = this[name] as Map<String, Any?>

internal fun StandInServer.pridarelRoutes() {
    route("GET", "/pridarel/mcc/v1/media/{id}") { req ->
        mediaText(req.params["id"]!!)?.let { Response(200, it.toByteArray(), cacheControl = "no-store") } ?: notFound()
    }
    route("GET", "/pridarel/gatling/geoblock/{id}") { json(mapOf("blocked" to false), cacheControl = "no-store") }
    route("GET", "/pridarel/opal/v1/videos") { req ->
        val parentIds = req.query["filter[parent_id:in]"].orEmpty().split(',').toSet()
        val videos = mediaDir.listFiles { f -> f.extension == "json" }.orEmpty().sortedBy { it.name }.mapNotNull { file ->
            val metadata = clip(file.nameWithoutExtension)!!.part("metadata")
            val parentId = (metadata["parentId"] as Number).toInt()
            if (parentId.toString() !in parentIds) null
            else mapOf("id" to file.nameWithoutExtension, "type" to "video",
                "attributes" to mapOf("display_name" to metadata["programName"], "parent_id" to parentId))
        }.take(req.int("page[limit]", 100))
        json(mapOf("data" to videos, "meta" to mapOf("total" to videos.size, "count" to videos.size)))
    }
    route("GET", "/pridarel/streams/{id}.wav") { req ->
        val seconds = clip(req.params["id"]!!)?.part("playback")?.get("runtime") as Number?
        seconds?.let { Response(200, silence(it.toInt()), "audio/wav") } ?: notFound()
    }
}

/** [seconds] of 8 kHz A-law silence as a WAV file. */
private fun silence(seconds: Int): ByteArray {
    val data = 8000 * seconds
    val header = ByteBuffer.allocate(46).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(38 + data).put("WAVEfmt ".toByteArray())
        .putInt(18).putShort(6).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8).putShort(0)
        .put("data".toByteArray()).putInt(data).array()
    return header + ByteArray(data) { 0xD5.toByte() }
}
