// Stand-in back-end (not part of the app): the personal interests intro (/boa/user/personal-intro).
// The app asks with GET whether the user has done it (403: not yet) and reports the chosen
// interests with POST once they are picked; the server keeps whether that happened while it runs.
package standin

import standin.StandInServer.Response
import standin.StandInServer.json

private val introDone = java.util.concurrent.atomic.AtomicBoolean(false)

internal fun StandInServer.tagPersonalRoutes() {
    route("GET", "/boa/user/personal-intro") {
        if (introDone.get()) json(mapOf("done" to true), "no-store") else Response(403, cacheControl = "no-store")
    }
    route("POST", "/boa/user/personal-intro") {
        introDone.set(true)
        json(mapOf("done" to true), "no-store")
    }
}
