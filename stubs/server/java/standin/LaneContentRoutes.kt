// Stand-in back-end (not part of the app): the sign-in service's e-paper token (/safe/richie-token),
// which the app trades for access to the e-paper issues. Each request with a signed-in user's session token
// (the SNDP-Authorization header the app sends) gets a new token, valid one hour; one without is refused.
package standin

import java.util.UUID
import standin.StandInServer.json

internal fun StandInServer.laneContentRoutes() {
    route("GET", "/safe/richie-token") { req ->
        if (req.headers["sndp-authorization"].isNullOrEmpty()) return@route StandInServer.Response(401, cacheControl = "no-store")
        json(mapOf("richieToken" to UUID.randomUUID().toString(), "tokenDuration" to 3600), cacheControl = "no-store")
    }
}
