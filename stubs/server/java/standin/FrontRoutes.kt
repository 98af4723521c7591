// Stand-in back-end (not part of the app): the local news box asked for without an area, which the
// back-end answers with an area of its choosing: here the first one, by a redirect to its address.
package standin

import standin.StandInServer.Response

internal fun StandInServer.frontRoutes() {
    route("GET", "/boa/localnews/") { req ->
        val query = req.query.entries.joinToString("&") { (k, v) -> "$k=${java.net.URLEncoder.encode(v, "UTF-8")}" }
        Response(302, cacheControl = "no-store", headers = mapOf("Location" to "/boa/localnews/${data.localNews.first().boxId}?$query"))
    }
}
