// Stand-in back-end (not part of the app): the book library's routes (/books): the library content feed
// (books, book lists, a podcast series), each podcast series with its episodes, and search over them; and the
// book library's keys of the app configuration, the access check of a paid book (booksAppconfig, served in /editions/apps/{app}/config.json).
// Data: stubs/server/data/books (content.json, podcasts/<guid>.json); "{base}" in them becomes the server's
// address. Guids are written as the app's Gson reads its Guid class: {"string": "..."}.
package standin

import com.squareup.moshi.Moshi
import java.io.File
import standin.StandInServer.Response
import standin.StandInServer.json

private val base get() = StandInServer.baseUrl
private val booksDir get() = File(StandInServer.data.dir, "books")
private val moshi = Moshi.Builder().build()

/** The bearer token of a user whose subscription includes the book library. */
const val SUBSCRIBER_TOKEN = "tilaajan-token"

/** The book library's part of the app configuration. */
internal fun booksAppconfig(): Map<String, Any?> = mapOf(
    "app_content_url" to "$base/books/content.json",
    "book_prefix_url" to "$base/books/books",
    "book_access_prefix_url" to "$base/books/access",
    "album_prefix_url" to "$base/books/albums",
    "playlist_prefix_url" to "$base/books/playlists",
    "podcast_prefix_url" to "$base/books/podcasts",
    "extra_categories" to listOf(mapOf("display_name" to "Dekkarit", "name" to "dekkarit")),
    "books_search" to mapOf(
        "url" to "$base/books/search",
        "search_term_parameter" to "q",
        "filter_parameter" to "filter",
        "minimum_query_length" to 2,
        "default_parameters" to mapOf("kieli" to "fi"),
    ),
) + booksUserAppconfig(base) + bookCompositionsAppconfig(base)

private fun dataFile(path: String): String? =
    File(booksDir, path).takeIf { it.isFile }?.readText()?.replace("{base}", base)

@Suppress("UNCHECKED_CAST")
private fun parse(text: String): Map<String, Any?> = moshi.adapter(Any::class.java).fromJson(text) as Map<String, Any?>

private fun jsonText(text: String) = Response(200, text.toByteArray())

internal fun StandInServer.booksRoutes() {
    route("GET", "/books/content.json") { dataFile("content.json")?.let(::jsonText) ?: notFound() }
    route("GET", "/books/podcasts/{guid}.json") { req -> dataFile("podcasts/${req.params["guid"]}.json")?.let(::jsonText) ?: notFound() }
    // q matches a title, author or description in part, any case; filter "kind:[book,podcast]&&categories:x"
    // picks the kinds (podcast episodes come from the series files) and a category.
    // A paid book opens for the subscriber's token only: no token 401, another token 403
    route("GET", "/books/access/{guid}") { req ->
        when (req.headers["authorization"]?.removePrefix("Bearer")?.trim()) {
            null, "" -> Response(401, cacheControl = "no-store")
            SUBSCRIBER_TOKEN -> json(emptyMap<String, Any>(), cacheControl = "no-store")
            else -> Response(403, cacheControl = "no-store")
        }
    }
    route("GET", "/books/search") { req -> json(search(req.query["q"].orEmpty(), req.query["filter"].orEmpty())) }
}

@Suppress("UNCHECKED_CAST")
private fun search(q: String, filter: String): Map<String, Any?> {
    val kinds = Regex("kind:\\[([^]]*)]").find(filter)?.groupValues?.get(1)?.split(',')?.toSet() ?: setOf("book")
    val category = Regex("categories:([^&]+)").find(filter)?.groupValues?.get(1)
    fun matches(item: Map<String, Any?>) = listOf("title", "author", "description").any { (item[it] as? String)?.contains(q, ignoreCase = true) == true }

    val data = parse(dataFile("content.json")!!)["data"] as Map<String, Any?>
    val books = (data["books"] as List<Map<String, Any?>>).filter {
        "book" in kinds && matches(it) && (category == null || (it["extra"] as? Map<String, Any?>)?.get("category") == category)
    }
    val episodes = if ("podcast" !in kinds) emptyList() else
        File(booksDir, "podcasts").listFiles().orEmpty().sortedBy { it.name }.flatMap { file ->
            ((parse(dataFile("podcasts/${file.name}")!!)["data"] as Map<String, Any?>)["episodes"] as List<Map<String, Any?>>)
        }.filter(::matches)
    // Maps keyed by Guid are read by Gson as arrays of [key, value] pairs
    return mapOf("data" to mapOf(
        "books" to books.map { listOf(it["guid"], it) },
        "albums" to emptyList<Any>(),
        "playlists" to emptyList<Any>(),
        "podcast_episodes" to episodes.map { listOf(it["guid"], it) },
        "order" to (books + episodes).map { it["guid"] },
    ))
}
