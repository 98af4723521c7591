package standin

import standin.StandInServer.Response

/**
 * Stand-in back-end: articles whose body has each kind of part (stubs/server/data/article-parts/<id>.json) and
 * their comment counts (<id>-comments.json), with {base} for the server's address, served on the Boa article
 * endpoints ahead of the plain articles; and the plain comments page their widgetUrl names (/kommentit/<id>).
 */
internal fun StandInServer.articleRoutes() {
    dataDir.resolve("article-parts").listFiles { file -> file.extension == "json" }?.forEach { file ->
        val path = file.nameWithoutExtension.split("-").let { if (it.size > 1) "${it[0]}/${it[1]}" else it[0] }
        route("GET", "/boa/article/$path") {
            Response(200, file.readText().replace("{base}", baseUrl).toByteArray())
        }
    }
    route("GET", "/kommentit/{id}") { req ->
        dataDir.resolve("article-parts/${req.params.getValue("id")}-comments.json").takeIf { it.isFile }?.let {
            Response(200, "<html><body><h1>Kommentit</h1><p>Ei vielä kommentteja.</p></body></html>".toByteArray(), "text/html; charset=utf-8")
        } ?: notFound()
    }
}
