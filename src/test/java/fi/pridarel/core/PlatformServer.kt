/*
 * Gives tests a real HTTP endpoint. The root handler runs on the server's thread, records each
 * request, and then picks a queued JSON answer. Tests set answers with answer() and use baseUrl
 * once the server has started.
 */
package fi.pridarel.core

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local HTTP server on 127.0.0.1 for the clients' tests: answers each path (without the query)
 * from [answers], in turn when a path has several, and keeps the requests it got.
 */
class PlatformServer : AutoCloseable {

    class Request(val path: String, val query: String?, val authorization: String?)

    val answers = mutableMapOf<String, MutableList<Pair<Int, String>>>()
    val requests = CopyOnWriteArrayList<Request>()

    /**
     * Port 0 lets the system pick a free port, which baseUrl reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests += Request(path, exchange.requestURI.query, exchange.requestHeaders.getFirst("Authorization"))
            val queue = answers[path]
            val (code, body) = when {
                queue.isNullOrEmpty() -> 404 to "{}"
                // The last queued answer is never removed, so it repeats: with 500 then 200
                // queued, calls get 500, 200, 200.
                queue.size == 1 -> queue[0]
                else -> queue.removeAt(0)
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    fun answer(path: String, vararg answers: Pair<Int, String>) {
        this.answers[path] = answers.toMutableList()
    }

    override fun close() = server.stop(0)
}
