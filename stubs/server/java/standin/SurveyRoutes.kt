package standin

import standin.StandInServer.Response

/**
 * Stand-in back-end: the survey invitations an article's surveyUrl points at (stubs/server/data/kyselyt/<id>.json,
 * {base} for the server's address; "{}" when there is none) and the survey pages they open (<id>.html, whose link
 * goes to the survey's close address).
 */
internal fun StandInServer.surveyRoutes() {
    route("GET", "/kysely/{id}/kutsu") { req ->
        val file = dataDir.resolve("kyselyt/${req.params.getValue("id")}.json")
        Response(200, (if (file.isFile) file.readText().replace("{base}", baseUrl) else "{}").toByteArray(), cacheControl = "no-store")
    }
    route("GET", "/kysely/{id}") { req ->
        dataDir.resolve("kyselyt/${req.params.getValue("id")}.html").takeIf { it.isFile }
            ?.let { Response(200, it.readBytes(), "text/html; charset=utf-8") } ?: notFound()
    }
}
