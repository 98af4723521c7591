/*
 * Provides the scaffolding the push client tests share. SpnsServer is an HTTP server bound to the
 * loopback address that records each request and replies with a fixed status, body and headers.
 * TestCloudMessagingClient stands in for Play services and returns a fixed token.
 * SpnsTestEnv.reset clears the client's singletons and writes preferences that route the client to
 * the stub and to the server. A test calls reset in its setup, acts on the client, calls
 * awaitRequests, checks the recorded requests, and finally closes the server.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.BufferedInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * A local push server on 127.0.0.1: answers every request with [code], [body] and [headers] (names
 * sent as written, as the client reads them), and keeps the requests it got.
 */
class SpnsServer : AutoCloseable {
    /**
     * The path is stored without its query string, and the header is null when the request had no
     * Authorization.
     */
    class Request(val method: String, val path: String, val authorization: String?, val body: String)

    /**
     * The server thread appends to this list while the test thread reads it, hence the
     * copy-on-write list.
     */
    val requests = CopyOnWriteArrayList<Request>()
    /**
     * The test thread sets these fields and the server thread reads them for each reply, so they
     * are volatile to make the latest values visible.
     */
    @Volatile var code = 200
    @Volatile var body = ""
    @Volatile var headers = mapOf<String, String>()

    /**
     * Port 0 lets the system pick a free port, which baseUrl then reads; the socket listens on
     * loopback only, with a backlog of 50.
     */
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    init {
        // A daemon thread keeps a server that was never closed from holding the JVM open.
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                val connection = try { socket.accept() } catch (e: IOException) { break }
                // Each connection carries exactly one request; `use` closes the connection after
                // the reply, which matches the "Connection: close" header sent back.
                connection.use { serve(it) }
            }
        }
    }

    private fun serve(connection: Socket) {
        val input = BufferedInputStream(connection.getInputStream())
        // Reads bytes up to a line feed and drops a trailing carriage return. Each byte maps to
        // one char, without UTF-8 decoding, and at end of stream the line ends with whatever was
        // read.
        fun line() = generateSequence { input.read().takeIf { it >= 0 } }.takeWhile { it != '\n'.code }
            .map { it.toChar() }.joinToString("").trimEnd('\r')
        // A request line such as "PUT /api/sync/android HTTP/1.1" splits on spaces, and only the
        // method and the path are kept.
        val (method, path) = line().split(" ")
        // Headers are read until the blank line. Names are lowercased so that the lookups below
        // match whatever case the client sent.
        val requestHeaders = generateSequence { line().takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(":").lowercase() to it.substringAfter(":").trim() }
        // A request without Content-Length is treated as having an empty body.
        val length = requestHeaders["content-length"]?.toInt() ?: 0
        // A single read may return fewer bytes than asked for, so the loop keeps reading until the
        // whole declared length is in.
        val requestBody = ByteArray(length).also { var read = 0; while (read < length) read += input.read(it, read, length - read) }
        requests += Request(method, path.substringBefore("?"), requestHeaders["authorization"], requestBody.decodeToString())

        val bytes = body.toByteArray()
        // "X" fills the reason phrase. Content-Length counts UTF-8 bytes rather than chars, so a
        // body of "ä" declares a length of 2.
        val head = StringBuilder("HTTP/1.1 $code X\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n")
        headers.forEach { (name, value) -> head.append("$name: $value\r\n") }
        connection.getOutputStream().apply { write(head.append("\r\n").toString().toByteArray()); write(bytes); flush() }
    }

    /**
     * The URL ends in "/api/", and the client appends the rest of the path to it, e.g.
     * "sync/android" gives the recorded path "/api/sync/android".
     */
    val baseUrl = "http://127.0.0.1:${socket.localPort}/api/"

    /**
     * Runs the main looper (where the client's listeners go) until [count] requests have come and
     * the client's background thread has handled the answers.
     */
    fun awaitRequests(count: Int): List<Request> {
        // The wait also covers the client's executor: a request has reached the server before its
        // answer is handled, so waiting only on the request count could let assertions run before,
        // for example, the device secret is stored.
        val executor = SPNSExecutor.getInstance()
        val end = System.currentTimeMillis() + 10_000
        // After ten seconds the loop gives up and returns whatever arrived, so a missing request
        // then fails the test's .single() or its assertions.
        while ((requests.size < count || executor.activeCount > 0 || executor.queue.isNotEmpty()) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return requests.toList()
    }

    override fun close() = socket.close()
}

/** Cloud messaging without Play services: a fixed token. */
class TestCloudMessagingClient(context: Context, preferences: SPNSPreferences) :
    SPNSCloudMessagingClient(context, preferences, object : SPNSUniqueInstallationIdentifierProvider {
        /**
         * The stub supplies no installation identifier.
         */
        override fun getIdentifier(context: Context): String? = null
    }) {
    // This type becomes the last path segment of a first sync, as in "/api/sync/android".
    override val pushServiceType = "android"
    override fun checkServices() {}
    // A fixed token, which the tests compare with the stored registration id to choose between a
    // ping and a full resync.
    override fun getRegistrationId() = "token-1"
    override fun validateConfiguration(spnsConfiguration: SPNSConfiguration) {}
}

object SpnsTestEnv {
    /**
     * The client keeps process-wide singletons, which outlive Robolectric's per-test application:
     * clears them, then points the client at [server] and at the test cloud messaging client.
     */
    fun reset(context: Context, server: SpnsServer?): SPNSPreferences {
        // Each listed static field is nulled, so the next getInstance builds a fresh object bound
        // to the current test's application.
        for ((owner, field) in listOf(SPNS::class.java to "instance", SPNSPreferences::class.java to "sInstance",
            SPNSApiHelper::class.java to "sInstance", SPNSInboxPreferences::class.java to "sInstance",
            SPNSLocationPreferences::class.java to "sInstance", SPNSInboxManagerEngine::class.java to "instance",
            SPNSLocationManager::class.java to "instance")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        val preferences = SPNSPreferences.getInstance(context)
        // The service type is set to the stub's class name, so the client uses the stub instead of
        // Play services.
        preferences.putString("serviceType", TestCloudMessagingClient::class.java.name)
        server?.let {
            // Both regular sync requests and pings go to the same local server.
            preferences.putString("customServer", it.baseUrl)
            preferences.putString("customPingServer", it.baseUrl)
        }
        preferences.apply()
        return preferences
    }
}
