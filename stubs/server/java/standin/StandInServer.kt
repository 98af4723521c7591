// Stand-in back-end (not part of the app): serves the app's back-end endpoints on this machine (the
// content back-end "boa" under /boa, weather under /weather, user analytics under /ua, the e-paper
// back-end under /editions, the video platform under /pridarel; over https the same routes and the Kilkaya tracker under /kilkaya, see
// StandInTls.kt) from the data files in stubs/server/data, keeps what the app changes (saved articles,
// followed tags) in memory and records what the analytics endpoints receive. The tests and the start
// command run it; the app's resource strings point at http://localhost:8480.
package standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import sun.misc.Unsafe

object StandInServer {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        /** The values of the route's {name} parts. */
        val params: Map<String, String>,
        val body: String,
        /** Request headers, names in lower case. */
        val headers: Map<String, String> = emptyMap(),
    ) {
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    }

    class Response(
        val status: Int,
        val body: ByteArray = ByteArray(0),
        val contentType: String = "application/json; charset=utf-8",
        /** Content may be cached a minute; what the user changes may not. */
        val cacheControl: String = "max-age=60",
        val headers: Map<String, String> = emptyMap(),
    )

    /** A request as it arrived, kept for the tests (the analytics endpoints exist to be read this way). */
    class Received(val method: String, val path: String, val query: String?, val body: String)

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Response)

    private val routes = CopyOnWriteArrayList<Route>()
    private val receivedRequests = CopyOnWriteArrayList<Received>()
    private val moshi = Moshi.Builder().build()
    private var server: HttpServer? = null
    private var tlsServer: HttpServer? = null

    lateinit var data: StandInData
        private set

    /** Where [data] and the https certificate come from. */
    lateinit var dataDir: File
        private set

    /** What the app has changed, kept while the server runs. */
    val savedArticleIds: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    val followedTagIds: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    var port: Int = 0
        private set
    val baseUrl: String get() = "http://localhost:$port"

    /** The https side's port: [start]'s tlsPort, or a free one when another process holds it. */
    var tlsPort: Int = 0
        private set

    /**
     * Starts the server once per JVM on [port] (on a free port when another process holds it; see
     * [baseUrl]); later calls return the running one. The data comes from [dataDir], by default the
     * standin/ folder of the class path.
     */
    @Synchronized
    fun start(port: Int = 8480, dataDir: File? = null, tlsPort: Int = port + 1): StandInServer {
        if (server != null) return this
        this.dataDir = dataDir ?: defaultDataDir()
        data = StandInData(this.dataDir)
        if (routes.isEmpty()) {
            articleRoutes()
            boaRoutes()
            weatherRoutes()
            editionsRoutes()
            safeRoutes()
            consentRoutes()
            laneContentRoutes()
            booksRoutes()
            books2Routes()
            bookCompositionsRoutes()
            spnsRoutes()
            audioRoutes()
            pridarelRoutes()
            tagPersonalRoutes()
            frontRoutes()
            surveyRoutes()
            paywallRoutes()
            recording("GET", "/ua/{name}")
            recording("POST", "/ua/{name}")
            recording("GET", "/kilkaya")
        }
        val httpServer = try {
            HttpServer.create(InetSocketAddress("localhost", port), 0)
        } catch (e: BindException) {
            System.err.println("stand-in server: port $port is in use, taking a free port")
            HttpServer.create(InetSocketAddress("localhost", 0), 0)
        }
        httpServer.createContext("/") { exchange -> exchange.use { handle(it) } }
        httpServer.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        httpServer.start()
        this.port = httpServer.address.port
        server = httpServer
        tlsServer = httpsServer(tlsPort, File(this.dataDir, KEY_STORE_FILE)) { exchange -> exchange.use { handle(it) } }
            .also { this.tlsPort = it.address.port }
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        tlsServer?.stop(0)
        tlsServer = null
    }

    /** Forgets what the app changed and what was received. */
    fun reset() {
        savedArticleIds.clear()
        followedTagIds.clear()
        BooksUserData.clear()
        receivedRequests.clear()
    }

    /** Adds a route; [pattern] is a path whose {name} parts match one path segment each. */
    fun route(method: String, pattern: String, handler: (Request) -> Response) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, regex, names, handler)
    }

    /** A route that only records what it receives and answers 204. */
    fun recording(method: String, pattern: String) = route(method, pattern) { Response(204, cacheControl = "no-store") }

    /** The requests received on paths starting with [pathPrefix], oldest first. */
    fun received(pathPrefix: String): List<Received> = receivedRequests.filter { it.path.startsWith(pathPrefix) }

    fun json(value: Any?, cacheControl: String = "max-age=60") =
        Response(200, moshi.adapter(Any::class.java).toJson(value).toByteArray(), cacheControl = cacheControl)

    fun notFound() = Response(404, cacheControl = "no-store")

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        receivedRequests += Received(method, path, exchange.requestURI.rawQuery, body)
        if (receivedRequests.size > 1000) receivedRequests.removeAt(0)
        val response = try {
            routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(path)?.takeIf { route.method == method }?.let { match ->
                    route.handler(Request(method, path, query(exchange.requestURI.rawQuery), route.names.zip(match.groupValues.drop(1)).toMap(), body,
                        exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() }))
                }
            } ?: notFound()
        } catch (e: Exception) {
            e.printStackTrace()
            Response(500, (e.message ?: e.toString()).toByteArray(), "text/plain", "no-store")
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.responseHeaders.add("Cache-Control", response.cacheControl)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.addAsWritten(name, value) }
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /**
     * Headers.add writes every name as "X-name-in-lower-case"; a client that reads a header by its
     * exact name (as Android's HTTP stack hands it over whatever its case) needs it as written.
     */
    private fun Headers.addAsWritten(name: String, value: String) {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        @Suppress("UNCHECKED_CAST")
        val map = unsafe.getObject(this, unsafe.objectFieldOffset(Headers::class.java.getDeclaredField("map"))) as MutableMap<String, List<String>>
        map[name] = listOf(value)
    }

    private fun defaultDataDir(): File =
        StandInServer::class.java.getResource("/standin/feeds.txt")?.let { File(it.toURI()).parentFile }
            ?: File("stubs/server/data")
}

/** Runs the stand-in back-end until the process ends: `standin.StandInServerKt [port]`. */
fun main(args: Array<String>) {
    val server = StandInServer.start(args.firstOrNull()?.toInt() ?: 8480)
    println("stand-in server at ${server.baseUrl} and https://localhost:${server.tlsPort}")
    Thread.currentThread().join()
}
