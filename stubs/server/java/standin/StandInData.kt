// Stand-in back-end (not part of the app): reads the data files it serves from stubs/server/data
// (on the test class path under standin/).
package standin

import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime

class Article(
    val id: String,
    val title: String,
    val ingress: String,
    val section: String,
    val tags: List<String>,
    val published: Long,
    val picture: String?,
    val theme: String,
    val paragraphs: List<String>,
    /** A locked article's paid type: the article then asks for the paywall. */
    val paidType: String? = null,
)

class Tag(val id: String, val title: String, val picture: String?)

class Edition(
    val id: String,
    val title: String,
    val start: Long,
    val date: LocalDate,
    val product: String,
    val cover: String?,
    val sections: List<Pair<String, List<String>>>,
)

class Paper(val productTag: String, val title: String, val collection: String)

class LocalNewsArea(val boxId: String, val title: String, val articleIds: List<String>)

class Stock(val id: String, val title: String, val performancePercent: Double)

class City(val name: String, val lat: Double, val lon: Double)

class ForecastRow(val dayOffset: Int, val hour: Int, val temperature: Int, val windSpeed: Int, val windDirection: Int, val symbol: String)

/**
 * The data files of [dir]: articles, tags, feeds, editions, papers, weather and pictures.
 */
class StandInData(val dir: File) {

    val articles: Map<String, Article> = File(dir, "articles").listFiles { f -> f.name.endsWith(".txt") }.orEmpty()
        .map { readArticle(it) }.sortedByDescending { it.published }.associateBy { it.id }

    val tags: Map<String, Tag> = rows("tags.txt").associate { it[0] to Tag(it[0], it[1], it.getOrNull(2)?.ifBlank { null }) }

    /** Feed name to its lane item tokens, as written in feeds.txt. */
    val feeds: Map<String, List<String>> = lines("feeds.txt").associate { line ->
        line.substringBefore(':').trim() to line.substringAfter(':').trim().split(Regex("\\s+"))
    }

    val editions: List<Edition> = rows("editions.txt").map { row ->
        Edition(
            id = row[0],
            title = row[1],
            start = time(row[2]),
            date = OffsetDateTime.parse(row[2]).toLocalDate(),
            product = row[3],
            cover = row[4].ifBlank { null },
            sections = row[5].split(';').map { section ->
                section.substringBefore('=') to section.substringAfter('=').split(',').map { it.trim() }
            },
        )
    }.sortedByDescending { it.start }

    val papers: List<Paper> = rows("papers.txt").map { Paper(it[0], it[1], it[2]) }

    val localNews: List<LocalNewsArea> = rows("localnews.txt").map { LocalNewsArea(it[0], it[1], it[2].split(Regex("\\s+"))) }

    val stocks: List<Stock> = rows("stocks.txt").map { Stock(it[0], it[1], it[2].toDouble()) }

    val cities: List<City> = rows("weather.txt").filter { it.size == 3 }.map { City(it[0], it[1].toDouble(), it[2].toDouble()) }

    val forecast: List<ForecastRow> = rows("weather.txt").filter { it.size == 6 }.map {
        ForecastRow(it[0].toInt(), it[1].toInt(), it[2].toInt(), it[3].toInt(), it[4].toInt(), it[5])
    }

    fun picture(name: String): File? = File(dir, "pictures/$name").takeIf { it.isFile && !name.contains("..") }

    /** Web page name to its title and text, as written in sivut.txt. */
    val webPages: Map<String, Pair<String, String>> = rows("sivut.txt").associate { it[0] to (it[1] to it[2]) }

    fun icon(name: String): File? = File(dir, "ikonit/$name").takeIf { it.isFile && !name.contains("..") }

    private fun lines(name: String): List<String> =
        File(dir, name).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }

    private fun rows(name: String): List<List<String>> = lines(name).map { line -> line.split('|').map { it.trim() } }

    private fun readArticle(file: File): Article {
        val text = file.readText().replace("\r\n", "\n")
        val header = text.substringBefore("\n\n").lines().associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
        return Article(
            id = file.nameWithoutExtension,
            title = header.getValue("title"),
            ingress = header["ingress"].orEmpty(),
            section = header["section"].orEmpty(),
            tags = header["tags"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() },
            published = time(header.getValue("published")),
            picture = header["picture"],
            theme = header["theme"] ?: "m",
            paragraphs = text.substringAfter("\n\n").split(Regex("\n\\s*\n")).map { it.trim().replace('\n', ' ') }.filter { it.isNotEmpty() },
            paidType = header["paidType"],
        )
    }

    private fun time(value: String): Long = OffsetDateTime.parse(value).toInstant().toEpochMilli()
}
