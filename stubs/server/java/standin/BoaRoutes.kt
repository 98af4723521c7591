// Stand-in back-end (not part of the app): the content back-end's routes (/boa) and weather
// (/weather), answering in the JSON shapes of the app's fi.hs.android.database.boa models.
// Also the plain web pages (/sivut) and menu icons (/ikonit) that the remote config defaults link to.
package standin

import java.time.LocalDate
import java.time.ZoneId
import standin.StandInServer.Request
import standin.StandInServer.Response
import standin.StandInServer.json

/**
 * These are getters, not stored values, so each use reads StandInServer's current data and base
 * URL instead of values captured once when this file is first loaded.
 */
private val data get() = StandInServer.data
private val base get() = StandInServer.baseUrl
private const val NO_STORE = "no-store"

internal fun StandInServer.boaRoutes() {
    // A feed is a list of feeds.txt tokens, and laneItems expands each token into zero or more
    // lane items, which flatMap joins in order before paging. A token naming no article adds
    // nothing, and an unknown feed name gives 404.
    route("GET", "/boa/feed/{name}") { req -> data.feeds[req.params["name"]]?.let { json(feed(it.flatMap(::laneItems), req)) } ?: notFound() }
    route("GET", "/boa/article/{id}") { req -> data.articles[req.params["id"]]?.let { json(article(it)) } ?: notFound() }
    // Every known article gets the same closed comment state (hidden, ended, zero comments, empty
    // widgetUrl); only an unknown id gives 404.
    route("GET", "/boa/article/{id}/comments") { req ->
        data.articles[req.params["id"]]?.let { json(mapOf("isVisible" to false, "hasEnded" to true, "totalComments" to 0, "widgetUrl" to "")) } ?: notFound()
    }
    route("GET", "/boa/picture/{name}") { req ->
        data.picture(req.params.getValue("name"))?.let { Response(200, it.readBytes(), "image/png", "max-age=86400") } ?: notFound()
    }
    // The query is lowercased and split on whitespace runs, and empty pieces are dropped. So "
    // Sää helsinki " gives ["sää", "helsinki"], and a blank query gives no words and therefore no
    // results.
    route("GET", "/boa/search") { req ->
        val words = req.query["query"].orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        // An article's searchable text is its title, ingress, section, paragraphs and the titles
        // of those of its tags that exist, lowercased and joined with spaces.
        val found = data.articles.values.filter { a ->
            val text = (listOf(a.title, a.ingress, a.section) + a.paragraphs + a.tags.mapNotNull { data.tags[it]?.title }).joinToString(" ").lowercase()
            // Each word must occur as a substring, not as a whole word, so "sää" also matches
            // "sääennuste".
            words.isNotEmpty() && words.all { it in text }
        }
        json(feed(found.map(::teaserItem), req, pageType = "search"))
    }
    route("GET", "/boa/search/suggestions") { json(mapOf("tags" to data.tags.values.map { it.title })) }
    // The tag's teaser feed gets an extra "tag" key added with map plus; the feed's page keys stay
    // as they are.
    route("GET", "/boa/tag/{id}") { req ->
        data.tags[req.params["id"]]?.let { tag ->
            json(feed(data.articles.values.filter { tag.id in it.tags }.map(::teaserItem), req, pageType = "tag") + ("tag" to tag(tag)))
        } ?: notFound()
    }
    // The suggested tags and the personal tags split all tags by whether their id is in
    // followedTagIds. No-store keeps the app from caching lists that PUT and DELETE change.
    route("GET", "/boa/tags/suggested") { json(mapOf("tags" to data.tags.values.filterNot { it.id in followedTagIds }.map(::tag)), NO_STORE) }
    route("GET", "/boa/tags/personal") { json(mapOf("tags" to followedTags().map(::tag)), NO_STORE) }

    // Only a box with a matching boxId answers. Its article ids that match no article are dropped
    // before paging (start defaults to 0, count to 10), and unlike feed no "next" is given.
    route("GET", "/boa/localnews/{boxId}") { req ->
        data.localNews.find { it.boxId == req.params["boxId"] }?.let { area ->
            val items = area.articleIds.mapNotNull { data.articles[it] }.map(::teaserItem)
            json(mapOf(
                "title" to area.title, "laneItems" to items.drop(req.int("start", 0)).take(req.int("count", 10)),
                "color" to "#1A5FB4", "resolutionInfo" to mapOf("method" to "area", "id" to area.boxId),
            ))
        } ?: notFound()
    }
    // The answer is an object keyed by stock id, each value holding only that stock's
    // performancePercent.
    route("GET", "/boa/stocks/quotes") { json(data.stocks.associate { it.id to mapOf("performancePercent" to it.performancePercent) }) }

    // What the user changes: kept in memory while the server runs
    route("GET", "/boa/user/saved-articles") { json(mapOf("articleIds" to savedArticleIds.toList()), NO_STORE) }
    // Saved articles come in the set's iteration order, and saved ids with no article are skipped.
    route("GET", "/boa/user/saved-articles/feed") { req ->
        json(feed(savedArticleIds.mapNotNull { data.articles[it] }.map(::teaserItem), req, pageType = "saved"), NO_STORE)
    }
    // Saving takes any id, even one naming no article. Adding an id twice or removing a missing
    // one still answers 204, because the ids are kept in a set.
    route("PUT", "/boa/user/saved-articles/{id}") { req -> change(savedArticleIds, req.params.getValue("id"), true) }
    route("DELETE", "/boa/user/saved-articles/{id}") { req -> change(savedArticleIds, req.params.getValue("id"), false) }
    route("GET", "/boa/user/tags") { json(mapOf("usertags" to followedTags().map(::tag)), NO_STORE) }
    route("GET", "/boa/user/tag-ids") { json(mapOf("tagIds" to followedTagIds.toList()), NO_STORE) }
    // Following a tag needs the tag to exist (else 404), but unfollowing removes any id unchecked.
    route("PUT", "/boa/user/tags/{id}") { req -> data.tags[req.params["id"]]?.let { change(followedTagIds, it.id, true) } ?: notFound() }
    route("DELETE", "/boa/user/tags/{id}") { req -> change(followedTagIds, req.params.getValue("id"), false) }

    // Editions and papers
    route("GET", "/boa/edition/{id}") { req -> data.editions.find { it.id == req.params["id"] }?.let { json(edition(it)) } ?: notFound() }
    // Both answers share the papers list; only /boa/papers carries the first edition's cover.
    route("GET", "/boa/papers") { json(papers(withCover = true)) }
    route("GET", "/boa/archive") { json(papers(withCover = false)) }
    // The group in the path is matched against each edition's product.
    route("GET", "/boa/archive/{group}/availability") { req -> json(availability(data.editions.filter { it.product == req.params["group"] })) }
    route("GET", "/boa/papers/{product}/issues") { req ->
        val paper = data.papers.find { it.productTag == req.params["product"] } ?: return@route notFound()
        // A year, month or day that is missing or not an integer becomes null, and null means that
        // part is not filtered on.
        val (year, month, day) = listOf("year", "month", "day").map { req.query[it]?.toIntOrNull() }
        // The paper's e-paper issues (editions/issues.txt, as the app reads a facsimile), then its digital editions, each newest first
        val listed = issues.filter { it.productTag == paper.productTag }.sortedByDescending { it.publishedAt }.map {
            // The issue's date is the first ten characters of publishedAt, parsed as an ISO date,
            // so publishedAt must start with yyyy-MM-dd or the parse throws.
            LocalDate.parse(it.publishedAt.take(10)) to mapOf("type" to "facsimile", "guid" to it.guid, "product" to it.productTag)
        } + data.editions.filter { it.product == paper.productTag }.sortedByDescending { it.date }.map { it.date to editionData(it) + ("type" to "edition") }
        // Facsimile issues come first, then digital editions, each newest first, and the date
        // filter keeps that order.
        val shown = listed.filter { (date, _) ->
            (year == null || date.year == year) && (month == null || date.monthValue == month) && (day == null || date.dayOfMonth == day)
        }.map { it.second }
        // Paging works as in feed but defaults to 18 a page. With 40 issues shown and start 18,
        // next is 36; with start 36, 54 is not below 40, so next is null.
        val (start, count) = req.int("start", 0) to req.int("count", 18)
        json(mapOf(
            "title" to paper.title,
            "next" to (start + count).takeIf { it < shown.size },
            "issues" to shown.drop(start).take(count),
            "analyticsMetadata" to analytics("issues", paper.title),
        ))
    }

    // The web pages and menu icons that the remote config defaults link to
    route("GET", "/sivut/{name}") { req ->
        data.webPages[req.params["name"]]?.let { (title, text) ->
            Response(200, "<html><body><h1>$title</h1><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
        } ?: notFound()
    }
    // Icons are read by name and served as SVG, cached for a day, with 404 for an unknown name.
    route("GET", "/ikonit/{name}") { req ->
        data.icon(req.params.getValue("name"))?.let { Response(200, it.readBytes(), "image/svg+xml", "max-age=86400") } ?: notFound()
    }
}

/**
 * Both weather answers come from the same rows, cut to three days or to today only.
 */
internal fun StandInServer.weatherRoutes() {
    route("GET", "/weather/cities") { json(data.cities.map { mapOf("name" to it.name, "lat" to it.lat, "lon" to it.lon) }) }
    route("GET", "/weather/forecast") { json(forecast(days = 3)) }
    route("GET", "/weather/today") { json(forecast(days = 1)) }
}

/**
 * The request's id is added to or removed from the set, and the answer is always 204 with no body.
 */
private fun StandInServer.change(ids: MutableSet<String>, id: String, add: Boolean): Response {
    if (add) ids += id else ids -= id
    return Response(204, cacheControl = NO_STORE)
}

/**
 * Followed ids that name no tag are left out.
 */
private fun StandInServer.followedTags() = followedTagIds.mapNotNull { data.tags[it] }

/**
 * A null name or a name with no picture file gives null, which the JSON writes in place of the
 * picture object.
 */
private fun picture(name: String?): Map<String, Any?>? = name?.let { data.picture(it) }?.let { file ->
    // A PNG's width and height are the first two ints of its IHDR chunk
    val bytes = file.readBytes()
    // The four bytes are read big-endian. In a PNG, 8 signature bytes, the IHDR length and the
    // "IHDR" type come first, so width starts at offset 16 and height at 20. For example, bytes 00
    // 00 02 80 give 640.
    fun int(at: Int) = (0..3).fold(0) { acc, i -> (acc shl 8) or (bytes[at + i].toInt() and 0xff) }
    mapOf("id" to name, "url" to "$base/boa/picture/$name", "width" to int(16), "height" to int(20))
}

private fun tag(tag: Tag) = mapOf("id" to tag.id, "title" to tag.title, "picture" to picture(tag.picture))

/**
 * fullCategory is the lowercased category, and both are null when no category is given.
 */
private fun analytics(pageType: String, title: String, category: String? = null) =
    mapOf("pageType" to pageType, "pageTitle" to title, "category" to category, "fullCategory" to category?.lowercase())

/**
 * Ads are always disabled, and the flags are the strings "true" and "false", not booleans.
 */
private fun adMetadata(pageType: String, title: String, category: String, tags: List<String>) = mapOf(
    "ad_site_name" to "uutiset", "ad_page_category" to category.lowercase(), "ad_tags" to tags,
    "ad_disable_ads" to "true", "ad_wallpaper_allowed" to "false", "page_type" to pageType, "page_title" to title,
    "page_has_video" to "false",
)

/**
 * An article id must be decimal digits, since toLong throws on anything else and fails the whole
 * answer.
 */
private fun teaser(a: Article) = mapOf(
    "assetId" to a.id.toLong(), "displayDate" to a.published, "mainHeader" to a.title, "ingress" to a.ingress,
    "picture" to picture(a.picture), "hasVideo" to false, "category" to a.section, "theme" to a.theme,
    "links" to emptyList<Any>(), "showPaywall" to false,
)

private fun teaserItem(a: Article) = mapOf("type" to "teaser", "teaser" to teaser(a))

/** The lane items of one feeds.txt token. */
private fun laneItems(token: String): List<Map<String, Any?>> = when {
    // "ticker:<id>" gives one ticker item, or none when the id names no article.
    token.startsWith("ticker:") -> listOfNotNull(data.articles[token.substringAfter(':')]?.let {
        mapOf("type" to "ticker", "ticker" to mapOf("articleId" to it.id, "mainHeader" to it.title, "theme" to "ticker_news"))
    })
    // "list:<name>" links to that feed, with {start} and {count} left in the URL as written. For
    // example, "list:luetuimmat" gets the title "Luetuimmat".
    token.startsWith("list:") -> token.substringAfter(':').let { name ->
        listOf(mapOf("type" to "teaserList", "teaserList" to mapOf(
            "title" to name.replaceFirstChar { it.uppercase() }, "url" to "$base/boa/feed/$name?start={start}&count={count}",
            "count" to 5, "listTemplate" to "numbered",
        )))
    }
    token == "suggestedTags" -> listOf(mapOf("type" to "suggestedTags", "suggestedTags" to mapOf("title" to "Ehdotetut aiheet", "url" to "$base/boa/tags/suggested")))
    token == "followedTags" -> listOf(mapOf("type" to "followedTags", "followedTags" to mapOf("title" to "Seuraamasi aiheet", "url" to "$base/boa/tags/personal")))
    // Each area's boxId is sent as a number, so it must be decimal digits.
    token == "localNewsBox" -> listOf(mapOf("type" to "localNewsBox", "localNewsBox" to mapOf(
        "url" to "$base/boa/localnews/{boxId}?start={start}&count={count}&segments={segments}",
        "areas" to data.localNews.map { mapOf("boxId" to it.boxId.toLong(), "title" to it.title) }, "segments" to emptyList<String>(),
    )))
    token == "stockTicker" -> listOf(mapOf("type" to "stockTicker", "stockTicker" to mapOf(
        "stockInstruments" to data.stocks.map { mapOf("title" to it.title, "id" to it.id) }, "stockDataUrl" to "$base/boa/stocks/quotes",
    )))
    // Only the first edition gets a cover item, and there is none when no editions exist.
    token == "editionCover" -> data.editions.take(1).map { mapOf("type" to "editionCover", "editionCover" to editionCover(it)) }
    else -> listOfNotNull(data.articles[token]?.let(::teaserItem))
}

/** A page of [items] as a FeedModel (start and count from the query). */
private fun feed(items: List<Map<String, Any?>>, req: Request, pageType: String = "section"): Map<String, Any?> {
    // With 120 items, start 0 and count 50 give next 50. Start 100 gives 150, which is not below
    // 120, so next is null. A start past the end gives an empty page.
    val start = req.int("start", 0)
    val count = req.int("count", 50)
    // The page title is the last path segment, so a request for /boa/feed/uutiset is titled
    // "uutiset".
    return mapOf(
        "analyticsMetadata" to analytics(pageType, req.path.substringAfterLast('/')),
        "laneItems" to items.drop(start).take(count),
        "next" to (start + count).takeIf { it < items.size },
    )
}

/**
 * The paywall is shown exactly when paidType is set. mainTag is the first tag id only if that tag
 * exists, and each paragraph becomes one text crumb.
 */
private fun article(a: Article) = mapOf(
    "id" to a.id, "publishDate" to a.published, "modified" to false, "modifiedDate" to a.published,
    "analyticsMetadata" to analytics("article", a.title, a.section),
    "adMetadata" to adMetadata("article", a.title, a.section, a.tags),
    "splitBody" to a.paragraphs.map { mapOf("type" to "paragraph", "crumbs" to listOf(mapOf("content" to it, "type" to "text"))) },
    "mainHeader" to a.title, "listTitle" to a.title, "showPaywall" to (a.paidType != null), "paidType" to a.paidType, "ingress" to a.ingress, "sectionTitle" to a.section,
    "shareUrl" to "$base/boa/article/${a.id}",
    "mainTag" to a.tags.firstOrNull()?.let { data.tags[it] }?.let(::tag),
    "tags" to a.tags.mapNotNull { data.tags[it] }.map(::tag),
    "layoutModel" to "l", "byLine" to "Toimitus", "mainPicture" to picture(a.picture),
)

private fun editionData(e: Edition) = mapOf("id" to e.id, "title" to e.title, "startDate" to e.start, "picture" to picture(e.cover), "product" to e.product)

private fun editionCover(e: Edition) = mapOf(
    "id" to e.id.toLong(), "startDate" to e.start, "hardPaywall" to false, "title" to e.title,
    "subtitles" to e.sections.map { it.first }, "name" to e.product, "date" to e.date.toString(), "picture" to picture(e.cover),
)

/**
 * Lane ids count from 1 in section order. Each item carries both the teaser and the full article,
 * and article ids with no article are skipped.
 */
private fun edition(e: Edition) = mapOf(
    "info" to editionData(e),
    "sections" to e.sections.mapIndexed { i, (title, ids) ->
        mapOf(
            "type" to "section", "laneId" to i + 1, "title" to title, "analyticsMetadata" to analytics("edition", title, title),
            "items" to ids.mapNotNull { data.articles[it] }.map { mapOf("laneItem" to teaserItem(it), "article" to article(it)) },
        )
    },
)

/**
 * takeIf makes the edition null in the archive answer and when there are no editions.
 */
private fun StandInServer.papers(withCover: Boolean) = mapOf(
    "edition" to data.editions.firstOrNull()?.takeIf { withCover }?.let { mapOf("editionCover" to editionCover(it)) },
    "papers" to data.papers.map {
        mapOf(
            "title" to it.title, "collection" to it.collection, "productTag" to it.productTag,
            "url" to "$base/boa/papers/${it.productTag}/issues?start={start}&count={count}&year={year}&month={month}&day={day}",
        )
    },
    "analyticsMetadata" to analytics("papers", "Lehdet"),
)

/**
 * Years and months follow the order of the first edition in each, since groupBy keeps encounter
 * order. Days are deduplicated and sorted, so two editions on one day list that day once.
 */
private fun availability(editions: List<Edition>) = mapOf(
    "years" to editions.groupBy { it.date.year }.map { (year, ofYear) ->
        mapOf("year" to year, "months" to ofYear.groupBy { it.date.monthValue }.map { (month, ofMonth) ->
            mapOf("month" to month, "days" to ofMonth.map { it.date.dayOfMonth }.distinct().sorted())
        })
    },
)

/** The forecast rows of weather.txt for the next [days] days, dated from today. */
private fun forecast(days: Int): Map<String, Any?> {
    // "Today" and every forecast time are taken in Helsinki time, whatever the server's zone.
    val zone = ZoneId.of("Europe/Helsinki")
    val today = LocalDate.now(zone)
    // Rows with dayOffset below days are kept, so days = 1 keeps only today's rows (offset 0).
    return mapOf("forecasts" to data.forecast.filter { it.dayOffset < days }.map { row ->
        val time = today.plusDays(row.dayOffset.toLong()).atTime(row.hour, 0).atZone(zone).toOffsetDateTime()
        mapOf(
            "time" to time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")), "temperature" to row.temperature, "windSpeed" to row.windSpeed,
            "windDirection" to row.windDirection, "weatherSymbol" to row.symbol,
            "weekday" to time.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale("fi")),
        )
    })
}
