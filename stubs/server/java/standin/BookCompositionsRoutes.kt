// Stand-in back-end (not part of the app): the book library's compositions (/books/compositions/{name}.json), the
// pages of its featured and podcasts tabs, made from the data files in stubs/server/data/books: "etusivu" lists each
// book list of content.json in a row, "podcastit" each podcast series of podcasts/. The app configuration names them
// (app_content_compositions: the featured tab's first, the podcasts tab's second).
package standin

import com.squareup.moshi.Moshi
import java.io.File
import standin.StandInServer.json

private val moshi = Moshi.Builder().build()

/** The book library's composition keys of the app configuration. */
internal fun bookCompositionsAppconfig(base: String): Map<String, Any?> = mapOf(
    "composition_prefix_url" to "$base/books/compositions",
    "app_content_compositions" to listOf("etusivu", "podcastit"),
)

@Suppress("UNCHECKED_CAST")
private fun dataOf(file: File): Map<String, Any?> =
    (moshi.adapter(Any::class.java).fromJson(file.readText().replace("{base}", StandInServer.baseUrl)) as Map<String, Any?>)["data"] as Map<String, Any?>

@Suppress("UNCHECKED_CAST")
internal fun StandInServer.bookCompositionsRoutes() {
    route("GET", "/books/compositions/{name}.json") { req ->
        val dir = File(data.dir, "books")
        val content = dataOf(File(dir, "content.json"))
        val bookLists = content["book_lists"] as List<Map<String, Any?>>
        val podcasts = File(dir, "podcasts").listFiles().orEmpty().sortedBy { it.name }.map(::dataOf)
        val members = when (req.params["name"]) {
            "etusivu" -> bookLists.map { mapOf("title" to (it["display_name"] ?: it["name"]), "book_list_name" to it["name"], "style" to "horizontal") }
            "podcastit" -> podcasts.map { mapOf("title" to it["title"], "description" to it["description"], "podcast_series_id" to it["guid"]) }
            else -> return@route notFound()
        }
        // Maps keyed by Guid are read by Gson as arrays of [key, value] pairs
        json(mapOf("data" to mapOf(
            "book_lists" to bookLists,
            "compositions" to listOf(mapOf("id" to 1, "name" to req.params["name"], "members" to members)),
            "books" to (content["books"] as List<Map<String, Any?>>).map { listOf(it["guid"], it) },
            "podcast_series" to podcasts.map { listOf(it["guid"], it) },
        )))
    }
}
