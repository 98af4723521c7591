// Stand-in back-end (not part of the app): the sign-in service's e-paper token (/safe/richie-token),
// which the app trades for access to the e-paper issues. Each request with a signed-in user's session token
// (the SNDP-Authorization header the app sends) gets a new token, valid one hour; one without is refused. A user
// whose session profile has the library feature gets the token that opens the paid books (/books/access).
package standin

import java.util.Base64
import java.util.UUID
import standin.StandInServer.json

internal fun StandInServer.laneContentRoutes() {
    route("GET", "/safe/richie-token") { req ->
        val session = req.headers["sndp-authorization"]
        if (session.isNullOrEmpty()) return@route StandInServer.Response(401, cacheControl = "no-store")
        val payload = runCatching { String(Base64.getUrlDecoder().decode(session.split('.')[1])) }.getOrDefault("")
        val token = if ("\"library\":{\"active\":true}" in payload) SUBSCRIBER_TOKEN else UUID.randomUUID().toString()
        json(mapOf("richieToken" to token, "tokenDuration" to 3600), cacheControl = "no-store")
    }
}
