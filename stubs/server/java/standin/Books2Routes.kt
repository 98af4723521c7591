// Stand-in back-end (not part of the app): the book library's item metadata (one item, or many by guid), a book's
// download info and its reader archive, and its user routes (/books): the reading list and the
// read-books list (edits in, the list out), listening and reading positions (users, devices, positions as the
// app sends them), playlists (with revisions), track metadata of podcast episodes, ratings, and the episodes'
// audio: a short tone generated here as a WAV file (served under the .mp3 names the data gives; the player
// reads what the bytes are). What the app sends is kept in memory per bearer token while the server runs.
package standin

import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.sin
import standin.StandInServer.Request
import standin.StandInServer.Response
import standin.StandInServer.json

private val moshi = Moshi.Builder().build()

/** The book library's user keys of the app configuration (added to booksAppconfig). */
internal fun booksUserAppconfig(base: String): Map<String, Any?> = mapOf(
    "reading_list_sync_url" to "$base/books/readinglist",
    "read_books_list_sync_url" to "$base/books/readbooks",
    "reading_position_sync_url" to "$base/books/positionsync",
    "playlists_sync_url" to "$base/books/userplaylists",
    "track_metadata_url" to "$base/books/tracks",
    "ratings_prefix_url" to "$base/books/ratings",
)

/** What the app has sent, kept while the server runs. */
object BooksUserData {
    /** Reading lists and read-books lists by list name and token: guid text to the item as sent. */
    val lists: MutableMap<String, MutableMap<String, Any?>> = Collections.synchronizedMap(mutableMapOf())
    /** Position sync: user keys to their devices, and the positions sent, oldest first. */
    val users: MutableMap<String, MutableList<String>> = Collections.synchronizedMap(mutableMapOf())
    val positions: MutableList<Map<String, Any?>> = Collections.synchronizedList(mutableListOf())
    /** Playlists by token and id. */
    val playlists: MutableMap<String, MutableMap<String, MutableMap<String, Any?>>> = Collections.synchronizedMap(mutableMapOf())
    /** Ratings by token, guid text to rating. */
    val ratings: MutableMap<String, MutableMap<String, Int>> = Collections.synchronizedMap(mutableMapOf())

    fun clear() {
        lists.clear(); users.clear(); positions.clear(); playlists.clear(); ratings.clear()
    }
}

private fun Request.token(): String? = headers["authorization"]?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

@Suppress("UNCHECKED_CAST")
private fun Request.jsonBody(): Map<String, Any?> = moshi.adapter(Any::class.java).fromJson(body) as Map<String, Any?>

private fun unauthorized() = Response(401, cacheControl = "no-store")
private fun userJson(value: Any?) = json(value, cacheControl = "no-store")

/** A Guid as the app's Gson writes it, {"string": "..."}, or a plain string. */
private fun guidText(guid: Any?): String = ((guid as? Map<*, *>)?.get("string") ?: guid).toString()

private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

internal fun StandInServer.books2Routes() {
    readingListRoutes("readinglist")
    readingListRoutes("readbooks")
    positionRoutes()
    playlistRoutes()
    route("POST", "/books/tracks") { req -> userJson(mapOf("data" to trackMetadata(req.jsonBody()["track_guids"] as List<*>))) }
    ratingRoutes()
    route("GET", "/books/audio/{name}") { Response(200, toneWav(), "audio/wav") }
    metadataRoutes()
    downloadRoutes()
}

/** The one key and IV (hex) of every book's reader archive. */
private const val BOOK_KEY = "000102030405060708090a0b0c0d0e0f"
private const val BOOK_IV = "0f0e0d0c0b0a09080706050403020100"

private fun hexBytes(hex: String) = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

/**
 * {book_prefix_url}/<guid>.json answers a book's download info: its reader archive (url, key, iv) and its audio, one
 * track of the tone; a paid book's only for the subscriber's token (as /books/access). The archive is a tar, AES-CBC
 * encrypted, of the reader engine's files, in plain form from the book's data (read by the tests' ShadowReadingContext):
 * book.book the title and the chapters' names (JSON), book.text the chapters' texts (a line each), book.bitmap its
 * pictures (none: an empty JSON array).
 */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.downloadRoutes() {
    route("GET", "/books/books/{guid}.json") { req ->
        val book = items()[req.params.getValue("guid")]?.takeIf { it.first == "books" }?.second ?: return@route notFound()
        val token = req.token()
        if (book["is_freely_available"] != true && token != SUBSCRIBER_TOKEN) return@route Response(if (token == null) 401 else 403, cacheControl = "no-store")
        val base = StandInServer.baseUrl
        val guid = guidText(book["guid"])
        val track = mapOf(
            "title" to book["title"], "artist" to book["author"], "duration" to 5, "guid" to mapOf("string" to UUID.nameUUIDFromBytes("track:$guid".toByteArray()).toString()),
            "pkgs" to mapOf("richie-clear-1" to mapOf("url" to "$base/books/audio/$guid.mp3", "duration" to 5, "length" to toneWav().size, "audio_format" to 1)),
        )
        userJson(mapOf("data" to mapOf(
            "url" to "$base/books/books/$guid/book.tar", "cover_url" to book["cover_url"], "author" to book["author"], "title" to book["title"],
            "version" to 1, "key" to BOOK_KEY, "iv" to BOOK_IV, "kind" to "book",
            "audio" to if (book["has_audio"] == true) mapOf("items" to listOf(track)) else null,
        )))
    }
    route("GET", "/books/books/{guid}/book.tar") { req ->
        val book = items()[req.params.getValue("guid")]?.takeIf { it.first == "books" }?.second ?: return@route notFound()
        val chapters = book["chapters"] as List<Map<String, Any?>>? ?: emptyList()
        val files = listOf(
            "book.book" to moshi.adapter(Any::class.java).toJson(mapOf("title" to book["title"], "chapters" to chapters.map { it["name"] })),
            "book.text" to chapters.joinToString("\n") { it["text"].toString() },
            "book.bitmap" to "[]",
        ).map { (name, text) -> name to text.toByteArray() }
        val encrypted = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(hexBytes(BOOK_KEY), "AES"), IvParameterSpec(hexBytes(BOOK_IV)))
            doFinal(tar(files))
        }
        Response(200, encrypted, "application/x-tar")
    }
}

/** The items of the data files (books of content.json, podcast episodes of the series files), by guid text. */
@Suppress("UNCHECKED_CAST")
private fun items(): Map<String, Pair<String, Map<String, Any?>>> {
    val base = StandInServer.baseUrl
    fun read(file: File) = (moshi.adapter(Any::class.java).fromJson(file.readText().replace("{base}", base)) as Map<String, Any?>)["data"] as Map<String, Any?>
    val books = read(File(StandInServer.data.dir, "books/content.json"))["books"] as List<Map<String, Any?>>
    val episodes = File(StandInServer.data.dir, "books/podcasts").listFiles().orEmpty().sortedBy { it.name }
        .flatMap { read(it)["episodes"] as List<Map<String, Any?>> }
    return (books.map { "books" to it } + episodes.map { "podcast_episodes" to it }).associateBy { guidText(it.second["guid"]) }
}

/** {prefix}/metadata/<guid>.json answers {"data": item}; a POST to {prefix}/metadata with {"book_guids": [...]} answers them all by kind. */
private fun StandInServer.metadataRoutes() = listOf("books", "albums", "playlists").forEach { prefix ->
    route("GET", "/books/$prefix/metadata/{guid}.json") { req ->
        items()[req.params.getValue("guid")]?.let { json(mapOf("data" to it.second)) } ?: notFound()
    }
    route("POST", "/books/$prefix/metadata") { req ->
        val all = items()
        val wanted = (req.jsonBody()["book_guids"] as List<*>).map(::guidText)
        val found = wanted.mapNotNull { all[it] }
        json(mapOf("data" to listOf("books", "albums", "playlists", "podcast_episodes").associateWith { kind -> found.filter { it.first == kind }.map { it.second } }
            + ("not_found" to wanted.filter { it !in all })))
    }
}

/** GET answers the list; POST applies {"edits": [{contentGuid, newState: active|removed, changedAt}]} first. */
private fun StandInServer.readingListRoutes(name: String) {
    val handler = { req: Request ->
        val token = req.token()
        if (token == null) unauthorized() else {
            val items = BooksUserData.lists.getOrPut("$name/$token") { Collections.synchronizedMap(LinkedHashMap()) }
            if (req.method == "POST") {
                (req.jsonBody()["edits"] as List<*>).map { it as Map<*, *> }.forEach { edit ->
                    val guid = edit["contentGuid"]
                    when (edit["newState"]) {
                        "active" -> items.putIfAbsent(guidText(guid), mapOf("contentGuid" to guid, "addedAt" to edit["changedAt"]))
                        "removed" -> items.remove(guidText(guid))
                    }
                }
            }
            userJson(mapOf("items" to items.values.toList()))
        }
    }
    route("GET", "/books/$name", handler)
    route("POST", "/books/$name", handler)
}

private fun StandInServer.positionRoutes() {
    route("POST", "/books/positionsync/userRegistration") { req ->
        if (req.token() == null) unauthorized() else {
            // One user key per token: a user registers again from each device
            val userKey = "user-" + req.token()
            BooksUserData.users.getOrPut(userKey) { Collections.synchronizedList(mutableListOf()) }
            userJson(mapOf("user_key" to userKey))
        }
    }
    route("POST", "/books/positionsync/deviceRegistration") { req ->
        val devices = BooksUserData.users[req.jsonBody()["user_key"] as? String]
        if (req.token() == null || devices == null) unauthorized() else {
            val deviceKey = "device-" + UUID.randomUUID()
            devices += deviceKey
            userJson(mapOf("device_key" to deviceKey))
        }
    }
    route("GET", "/books/positionsync/positions") { req ->
        val userKey = req.query["user_key"]
        if (req.token() == null || userKey !in BooksUserData.users) unauthorized() else {
            val mine = synchronized(BooksUserData.positions) { BooksUserData.positions.filter { it["user_key"] == userKey } }
            userJson(mapOf("positions" to mine.map { it - "user_key" }))
        }
    }
    // The position of a content on a device replaces that device's earlier one; the server stamps the time
    route("POST", "/books/positionsync/position") { req ->
        val sent = req.jsonBody()
        val deviceKey = sent["device_key"] as? String
        val userKey = sent["user_key"] as? String
        if (req.token() == null || BooksUserData.users[userKey]?.contains(deviceKey) != true) unauthorized() else {
            synchronized(BooksUserData.positions) {
                BooksUserData.positions.removeAll { it["device_key"] == deviceKey && it["content_key"] == sent["content_key"] }
                BooksUserData.positions += mapOf(
                    "content_key" to sent["content_key"], "device_key" to deviceKey, "device_name" to "Laite $deviceKey",
                    "position" to sent["position"], "time" to now(), "user_key" to userKey,
                )
            }
            userJson(emptyMap<String, Any>())
        }
    }
}

/** Playlists: by-user lists them; create makes one at revision 1; an edit must name the current revision (else 400). */
private fun StandInServer.playlistRoutes() {
    fun playlistsOf(req: Request) = req.token()?.let { BooksUserData.playlists.getOrPut(it) { Collections.synchronizedMap(LinkedHashMap()) } }
    fun saved(edit: Map<String, Any?>, id: Any?, revision: Int): MutableMap<String, Any?> = mutableMapOf(
        "tracks" to edit["tracks"], "name" to edit["name"], "description" to edit["description"], "coverImageURL" to edit["coverImageURL"],
        "playlistId" to id, "revision" to revision, "editable" to true, "changedAt" to now(),
    )
    route("GET", "/books/userplaylists/by-user") { req ->
        playlistsOf(req)?.let { userJson(mapOf("playlists" to it.values.toList())) } ?: unauthorized()
    }
    route("POST", "/books/userplaylists/create") { req ->
        playlistsOf(req)?.let { playlists ->
            val playlist = saved(req.jsonBody(), mapOf("string" to UUID.randomUUID().toString()), 1)
            playlists[guidText(playlist["playlistId"])] = playlist
            userJson(playlist)
        } ?: unauthorized()
    }
    route("POST", "/books/userplaylists/{id}") { req ->
        playlistsOf(req)?.let { playlists ->
            val old = playlists[req.params.getValue("id")]
            val edit = req.jsonBody()
            when {
                old == null -> notFound()
                (edit["previousRevision"] as? Number)?.toInt() != old["revision"] -> Response(400, cacheControl = "no-store")
                else -> saved(edit, old["playlistId"], (old["revision"] as Int) + 1)
                    .also { playlists[req.params.getValue("id")] = it }.let(::userJson)
            }
        } ?: unauthorized()
    }
    route("DELETE", "/books/userplaylists/{id}") { req ->
        playlistsOf(req)?.let { if (it.remove(req.params.getValue("id")) != null) userJson(emptyMap<String, Any>()) else notFound() }
            ?: unauthorized()
    }
}

/** The podcast episodes of the data files as audio items (pkgs "richie-clear-1", audio_format 1 = MP3), in the data's order. */
@Suppress("UNCHECKED_CAST")
private fun trackMetadata(guids: List<*>): List<Map<String, Any?>> {
    val wanted = guids.map(::guidText).toSet()
    val base = StandInServer.baseUrl
    return File(StandInServer.data.dir, "books/podcasts").listFiles().orEmpty().sortedBy { it.name }.flatMap { file ->
        val series = (moshi.adapter(Any::class.java).fromJson(file.readText().replace("{base}", base)) as Map<String, Any?>)["data"] as Map<String, Any?>
        series["episodes"] as List<Map<String, Any?>>
    }.filter { guidText(it["guid"]) in wanted }.map { episode ->
        mapOf(
            "title" to episode["title"], "artist" to episode["author"], "duration" to episode["audio_duration"], "guid" to episode["guid"],
            "pkgs" to mapOf("richie-clear-1" to mapOf(
                "url" to episode["audio_url"], "duration" to episode["audio_duration"], "length" to episode["audio_length"], "audio_format" to 1,
            )),
        )
    }
}

/** Ratings: summaries of everyone's ratings, the user's own (by-user), and posting one ({"rating": n} to /ratings/<guid>). */
private fun StandInServer.ratingRoutes() {
    route("GET", "/books/ratings/summaries") {
        val byGuid = BooksUserData.ratings.values.flatMap { it.entries }.groupBy({ it.key }, { it.value })
        // Maps keyed by Guid are read by Gson as arrays of [key, value] pairs
        json(mapOf("summaries" to byGuid.map { (guid, values) -> listOf(mapOf("string" to guid), mapOf("count" to values.size, "mean" to values.average())) }),
            cacheControl = "no-store")
    }
    route("GET", "/books/ratings/by-user") { req ->
        val token = req.token() ?: return@route unauthorized()
        userJson(mapOf("ratings" to BooksUserData.ratings[token].orEmpty().map { (guid, rating) -> listOf(mapOf("string" to guid), rating) }))
    }
    route("POST", "/books/ratings/{guid}") { req ->
        val token = req.token() ?: return@route unauthorized()
        val rating = (req.jsonBody()["rating"] as? Number)?.toInt()
        if (rating == null || rating !in 1..5) Response(400, cacheControl = "no-store") else {
            BooksUserData.ratings.getOrPut(token) { Collections.synchronizedMap(mutableMapOf()) }[req.params.getValue("guid")] = rating
            userJson(emptyMap<String, Any>())
        }
    }
}

/** Five seconds of a quiet 440 Hz tone: 8 kHz mono 16-bit PCM in a WAV file. */
private fun toneWav(seconds: Int = 5, rate: Int = 8000): ByteArray {
    val samples = seconds * rate
    val out = ByteArrayOutputStream(44 + samples * 2)
    fun int(v: Int) = repeat(4) { out.write(v shr (8 * it) and 0xff) }
    fun short(v: Int) = repeat(2) { out.write(v shr (8 * it) and 0xff) }
    out.write("RIFF".toByteArray()); int(36 + samples * 2); out.write("WAVEfmt ".toByteArray())
    int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
    out.write("data".toByteArray()); int(samples * 2)
    repeat(samples) { short((2000 * sin(2 * PI * 440 * it / rate)).toInt()) }
    return out.toByteArray()
}
