package fi.selbenix.common

import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.robolectric.Shadows.shadowOf

/**
 * A local HTTP server on 127.0.0.1 for the download tests; handlers are added per path.
 */
class TestServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** "METHOD path" of every request, in arrival order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        server.start()
    }

    fun url(path: String) = java.net.URL("http://127.0.0.1:${server.address.port}$path")

    fun handle(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(path) { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            exchange.use(handler)
        }
    }

    override fun close() = server.stop(0)
}

fun HttpExchange.respond(status: Int, body: ByteArray = ByteArray(0), headers: Map<String, String> = emptyMap()) {
    headers.forEach { (name, value) -> responseHeaders.add(name, value) }
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.write(body)
}

/** Runs the main looper until [done] holds; downloads report back on the main thread. */
fun awaitMain(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
