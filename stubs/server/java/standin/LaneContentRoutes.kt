// Stand-in back-end (not part of the app): the sign-in service's e-paper token (/safe/richie-token),
// which the app trades for access to the e-paper issues. Each request gets a new token, valid one hour.
package standin

import java.util.UUID
import standin.StandInServer.json

internal fun StandInServer.laneContentRoutes() {
    route("GET", "/safe/richie-token") {
        json(mapOf("richieToken" to UUID.randomUUID().toString(), "tokenDuration" to 3600), cacheControl = "no-store")
    }
}
