// Stand-in back-end (not part of the app): the login service "safe" under /safe (a login form, a check of
// the users in data/safe/users.json, registration of new users kept in memory, the success redirect carrying
// a refresh token, session tokens whose payload holds the user's profile and entitlements, logout) and the
// consent service's message under /cmp (data/safe/consent-message.json), which the consent library's
// stand-in loads.
package standin

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A session token is good this long (seconds). */
private const val SESSION_TOKEN_SECONDS = 3600

private val moshi = Moshi.Builder().build()
private val anyMapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
private val anyListAdapter = moshi.adapter<List<Map<String, Any?>>>(Types.newParameterizedType(List::class.java, Map::class.java))

/** Refresh tokens handed out, to the login of their user. */
val safeRefreshTokens: MutableMap<String, String> = ConcurrentHashMap()

/** Users registered while the server runs (no entitlements), by login. */
private val registeredUsers: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()

internal fun StandInServer.safeRoutes() {
    route("GET", "/safe/login") { request ->
        loginPage(request.query["redirect_uri"].orEmpty(), error = false)
    }
    route("POST", "/safe/kirjaudu") { request ->
        val form = formFields(request.body)
        val redirectUri = form["redirect_uri"].orEmpty()
        val user = safeUsers().firstOrNull { it["login"] == form["username"] && it["password"] == form["password"] }
        if (user == null || redirectUri.isEmpty()) loginPage(redirectUri, error = true) else loggedIn(user, redirectUri)
    }
    route("GET", "/safe/register") { request ->
        registrationPage(request.query["redirect_uri"].orEmpty(), error = false)
    }
    // A new user: a login not taken and a password of eight characters or more
    route("POST", "/safe/rekisteroidy") { request ->
        val form = formFields(request.body)
        val redirectUri = form["redirect_uri"].orEmpty()
        val login = form["username"].orEmpty()
        val password = form["password"].orEmpty()
        if (!login.contains('@') || password.length < 8 || redirectUri.isEmpty() || safeUsers().any { it["login"] == login }) {
            registrationPage(redirectUri, error = true)
        } else {
            val user = mapOf("login" to login, "password" to password, "userName" to form["name"].orEmpty().ifEmpty { login },
                "accountId" to UUID.randomUUID().toString(), "adId" to "ad-" + UUID.randomUUID(), "entitlements" to emptyList<Any>(),
                "subscribedFeatures" to emptyList<Any>(), "isSubscriber" to false, "isPremiumSubscriber" to false, "isMiniSubscriber" to false)
            registeredUsers[login] = user
            loggedIn(user, redirectUri)
        }
    }
    // A new session token (and a new refresh token) for a known refresh token; an unknown one is refused with 400.
    route("GET", "/safe/session-token") { request ->
        val login = request.headers["x-sndp-refresh"]?.let { safeRefreshTokens.remove(it) }
        val user = login?.let { l -> safeUsers().firstOrNull { it["login"] == l } }
        if (user == null) {
            StandInServer.Response(400, cacheControl = "no-store")
        } else {
            val refreshToken = UUID.randomUUID().toString()
            safeRefreshTokens[refreshToken] = login
            json(mapOf("refreshToken" to refreshToken, "sessionToken" to sessionToken(user)), cacheControl = "no-store")
        }
    }
    route("GET", "/safe/logout") { request ->
        request.headers["x-sndp-refresh"]?.let { safeRefreshTokens.remove(it) }
        StandInServer.Response(204, cacheControl = "no-store")
    }
}

internal fun StandInServer.consentRoutes() {
    route("GET", "/cmp/{accountId}/{propertyName}/message") {
        StandInServer.Response(200, File(dataDir, "safe/consent-message.json").readBytes(), cacheControl = "no-store")
    }
}

private fun StandInServer.safeUsers(): List<Map<String, Any?>> =
    anyListAdapter.fromJson(File(dataDir, "safe/users.json").readText()).orEmpty() + registeredUsers.values

/** The success redirect: the login's redirect address with a new refresh token. */
private fun loggedIn(user: Map<String, Any?>, redirectUri: String): StandInServer.Response {
    val refreshToken = UUID.randomUUID().toString()
    safeRefreshTokens[refreshToken] = user["login"] as String
    val separator = if (redirectUri.contains('?')) '&' else '?'
    return StandInServer.Response(302, cacheControl = "no-store",
        headers = mapOf("Location" to "$redirectUri${separator}token=${URLEncoder.encode(refreshToken, "UTF-8")}"))
}

private fun formFields(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

/** An unsigned JWT whose payload holds the expiry, its length and the user's profile. */
private fun sessionToken(user: Map<String, Any?>): String {
    val now = System.currentTimeMillis() / 1000
    val features = (user["subscribedFeatures"] as? List<*>).orEmpty()
    val profile = mapOf(
        "userName" to user["userName"],
        "odcValue" to "OPTOUT",
        "hashedAccountId" to "h" + user["accountId"],
        "accountIdEncoded" to Base64.getEncoder().encodeToString((user["accountId"] as String).toByteArray()),
        "adId" to user["adId"],
        "entitlements" to user["entitlements"],
        "subscribedFeatures" to listOf("library", "edition", "premiumArticle").associateWith { mapOf("active" to (it in features)) },
        "subscriptionDetails" to mapOf(
            "legacyAdSubscriptionInfo" to 0,
            "isSubscriber" to user["isSubscriber"],
            "isPremiumSubscriber" to user["isPremiumSubscriber"],
            "isMiniSubscriber" to user["isMiniSubscriber"]
        ),
        "articlePermissions" to (user["articlePermissions"] ?: emptyMap<String, Any>())
    )
    val payload = mapOf("jti" to UUID.randomUUID().toString(), "exp" to now + SESSION_TOKEN_SECONDS, "duration" to SESSION_TOKEN_SECONDS, "userProfile" to profile)
    val encoder = Base64.getUrlEncoder().withoutPadding()
    return listOf(
        encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()),
        encoder.encodeToString(anyMapAdapter.toJson(payload).toByteArray()),
        ""
    ).joinToString(".")
}

private fun loginPage(redirectUri: String, error: Boolean) =
    formPage("Kirjaudu sisään", "/safe/kirjaudu", redirectUri, "Väärä sähköposti tai salasana.".takeIf { error }, "", "Kirjaudu")

private fun registrationPage(redirectUri: String, error: Boolean) = formPage(
    "Luo tunnus", "/safe/rekisteroidy", redirectUri,
    "Sähköposti on jo käytössä tai salasana on alle 8 merkkiä.".takeIf { error },
    "<p><label>Nimi <input type=\"text\" name=\"name\"></label></p>", "Luo tunnus"
)

private fun formPage(title: String, action: String, redirectUri: String, error: String?, extraFields: String, submit: String): StandInServer.Response {
    val html = """
        <!DOCTYPE html>
        <html lang="fi"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>$title</title></head>
        <body>
        <h1>$title</h1>
        ${error?.let { "<p id=\"error\">$it</p>" } ?: ""}
        <form method="post" action="$action">
        <input type="hidden" name="redirect_uri" value="${redirectUri.replace("&", "&amp;").replace("\"", "&quot;")}">
        $extraFields
        <p><label>Sähköposti <input type="email" name="username"></label></p>
        <p><label>Salasana <input type="password" name="password"></label></p>
        <p><button type="submit">$submit</button></p>
        </form>
        </body></html>
    """.trimIndent()
    return StandInServer.Response(200, html.toByteArray(), "text/html; charset=utf-8", "no-store")
}
