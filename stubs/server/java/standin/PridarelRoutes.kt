// Stand-in back-end (not part of the app): the video platform's APIs (fi.pridarel.core's BackendProfileFactory custom
// profile, under /pridarel, which the app's video_backend_base_url names): a media's configuration (MCC
// /pridarel/mcc/v1/media/{id}), its geo block check (Gatling, never blocked here), the videos of a series (Opal
// /pridarel/opal/v1/videos by filter[parent_id:in]) and the streams.
// Data: stubs/server/data/pridarel/media/<id>.json, each the MCC answer of one media; "{base}" becomes the server's
// address. The streams are generated: as the platform's videos, HLS playlists (the app loads a video as HLS), each of
// one fragmented MP4 segment of as many seconds of silence as the media's runtime, as 8 kHz 16-bit PCM (the stand-in
// has no video encoder; the player plays the sound track).
package standin

import com.squareup.moshi.Moshi
import java.io.File
import java.nio.ByteBuffer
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
    fun runtime(id: String) = (clip(id)?.part("playback")?.get("runtime") as Number?)?.toInt()
    route("GET", "/pridarel/streams/{id}.m3u8") { req ->
        val id = req.params["id"]!!
        runtime(id)?.let {
            Response(200, ("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:$it\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
                "#EXTINF:$it.0,\n$id.mp4\n#EXT-X-ENDLIST\n").toByteArray(), "application/vnd.apple.mpegurl")
        } ?: notFound()
    }
    route("GET", "/pridarel/streams/{id}.mp4") { req -> runtime(req.params["id"]!!)?.let { Response(200, silence(it), "video/mp4") } ?: notFound() }
}

/** An MP4 box of [type] holding [parts] (ints as 4 bytes, shorts as 2, byte arrays, strings as their bytes). */
private fun box(type: String, vararg parts: Any): ByteArray {
    val body = parts.map { when (it) {
        is Int -> ByteBuffer.allocate(4).putInt(it).array()
        is Short -> ByteBuffer.allocate(2).putShort(it).array()
        is String -> it.toByteArray()
        else -> it as ByteArray
    } }.fold(ByteArray(0)) { a, b -> a + b }
    return ByteBuffer.allocate(8).putInt(8 + body.size).put(type.toByteArray()).array() + body
}

/** [seconds] of 8 kHz 16-bit mono PCM silence as one fragmented MP4 file (its movie, then one fragment of 0.1 s samples). */
private fun silence(seconds: Int): ByteArray {
    val matrix = ByteBuffer.allocate(36).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000).putInt(0)
        .putInt(0).putInt(0).putInt(0x40000000).array()
    val sowt = box("sowt", ByteArray(6), 1.toShort(), ByteArray(8), 1.toShort(), 16.toShort(), 0, 8000 shl 16)
    val stbl = box("stbl", box("stsd", 0, 1, sowt), box("stts", 0, 0), box("stsc", 0, 0), box("stsz", 0, 0, 0), box("stco", 0, 0))
    val mdia = box("mdia", box("mdhd", 0, 0, 0, 8000, 0, 0x55c40000), box("hdlr", 0, 0, "soun", ByteArray(13)), box("minf", stbl))
    val moov = box("moov", box("mvhd", 0, 0, 0, 8000, 0, 0x10000, 0x01000000, 0, 0, matrix, ByteArray(24), 2),
        box("trak", box("tkhd", 3, 0, 0, 1, 0, 0, 0, 0, 0, 0x01000000, matrix, 0, 0), mdia),
        box("mvex", box("trex", 0, 1, 1, 0, 0, 0)))
    val samples = seconds * 10
    fun moof(dataOffset: Int) = box("moof", box("mfhd", 0, 1), box("traf", box("tfhd", 0x020000, 1), box("tfdt", 0, 0),
        box("trun", 0x000301, samples, dataOffset, *Array(samples * 2) { if (it % 2 == 0) 800 else 1600 })))
    return box("ftyp", "isom", 0, "isomiso6") + moov + moof(moof(0).size + 8) + box("mdat", ByteArray(samples * 1600))
}
