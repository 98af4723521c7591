// Stand-in back-end (not part of the app): the login service's paywall page (/safe/v2/paywall), which the
// article page shows in place of a locked article's body: a plain note with the login and registration
// links the app passes in the address.
package standin

internal fun StandInServer.paywallRoutes() {
    route("GET", "/safe/v2/paywall") { request ->
        fun link(name: String, text: String) =
            request.query[name]?.takeIf { it.isNotEmpty() }?.let { "<p><a href=\"${it.replace("&", "&amp;").replace("\"", "&quot;")}\">$text</a></p>" }.orEmpty()
        val html = "<!DOCTYPE html><html lang=\"fi\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>Tilaajille</title></head><body><h1>Tämä juttu on tilaajille</h1>" +
            link("login_url", "Kirjaudu sisään") + link("registration_url", "Luo tunnus") + "</body></html>"
        StandInServer.Response(200, html.toByteArray(), "text/html; charset=utf-8", "no-store")
    }
}
