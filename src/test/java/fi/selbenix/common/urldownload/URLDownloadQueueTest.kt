/*
 * Exercises URLDownloadQueue against a local TestServer with three handlers: /files/ serves a
 * 100,000-byte body and honours a Range header only for ranged.bin, /text/ echoes the request
 * path, and /slow/ holds its answer until a latch is released. run attaches a completion listener,
 * queues a download and pumps the main looper until the listener reports its result. The tests
 * cover downloads to file and memory, resuming partial files, priority ordering with one slot, and
 * basic authentication.
 */
package fi.selbenix.common.urldownload

import org.robolectric.RuntimeEnvironment
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class URLDownloadQueueTest {
    private val server = TestServer()
    /**
     * Byte values follow the position, so data written at a wrong offset does not equal content.
     */
    private val content = ByteArray(100_000) { (it % 251).toByte() }
    private val queue = URLDownloadQueue("test", RuntimeEnvironment.getApplication())
    private val dir = Files.createTempDirectory("queue").toFile()
    /**
     * The Range header of each /files/ request, null when none was sent.
     */
    private val ranges = java.util.Collections.synchronizedList(mutableListOf<String?>())

    init {
        // Honours "Range: bytes=N-" with a 206, like the issue file server.
        server.handle("/files/") { exchange ->
            ranges.add(exchange.requestHeaders.getFirst("Range"))
            // "bytes=1000-" becomes 1000; no Range header gives null.
            val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
            // Only ranged.bin gets a 206 with the rest of the body; plain.bin gets the whole body
            // with 200 even when a range is asked for.
            if (from != null && exchange.requestURI.path.endsWith("ranged.bin")) {
                exchange.respond(206, content.copyOfRange(from, content.size))
            } else {
                exchange.respond(200, content)
            }
        }
        server.handle("/text/") { it.respond(200, it.requestURI.path.toByteArray()) }
        // Runs on the server's thread and blocks it; slowRelease is read only when a request
        // arrives, by which time the property declared below this block is initialised.
        server.handle("/slow/") { slowRelease.await(); it.respond(200, it.requestURI.path.toByteArray()) }
    }

    private val slowRelease = java.util.concurrent.CountDownLatch(1)

    @After
    fun tearDown() = server.close()

    /**
     * Returns the success flag passed to onCompletion, which the listener receives on the main
     * thread.
     */
    private fun run(download: URLDownload): Boolean {
        var result: Boolean? = null
        download.setListener(object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, exception: Exception?) {
                result = success
            }
        })
        queue.queueDownload(download)
        awaitMain { result != null }
        return result!!
    }

    @Test
    fun downloadsIntoFileAndMemory() {
        // The parent directory a does not exist yet; the test expects the download to create it.
        val file = File(dir, "a/issue.bin")
        val toFile = queue.urlDownloadFactory.downloadToFile(server.url("/files/issue.bin"), file)
        assertEquals(true, run(toFile))
        assertArrayEquals(content, file.readBytes())

        val toMemory = queue.urlDownloadFactory.downloadToMemory(server.url("/text/hello"))
        assertEquals(true, run(toMemory))
        assertEquals(200, toMemory.httpStatusCode)
        assertEquals("/text/hello", toMemory.responseAsUTF8String)
    }

    @Test
    fun partialFileIsResumedOnlyWhenServerSendsTheRange() {
        // 206: the rest is appended to the bytes already on disk.
        val resumed = File(dir, "ranged.bin").apply { writeBytes(content.copyOf(1000)) }
        assertEquals(true, run(URLDownload(server.url("/files/ranged.bin"), resumed)))
        assertEquals("bytes=1000-", ranges.last())
        assertArrayEquals(content, resumed.readBytes())

        // 200 to a Range request: the whole body replaces the stale bytes.
        val replaced = File(dir, "plain.bin").apply { writeBytes(ByteArray(1000) { 7 }) }
        assertEquals(true, run(URLDownload(server.url("/files/plain.bin"), replaced)))
        assertEquals("bytes=1000-", ranges.last())
        assertArrayEquals(content, replaced.readBytes())
    }

    @Test
    fun prioritizedDownloadStartsBeforeEarlierQueuedOnes() {
        // With one slot, queued downloads start one at a time, which makes the request order
        // observable.
        queue.setMaxConcurrentDownloads(1)
        val done = mutableListOf<String>()
        // the one slot is taken while a, b and c are queued
        queue.queueDownload(URLDownload(server.url("/slow/x")).apply { setListener(object : URLDownload.Listener() {}) })
        // Waits until the slow request has reached the server, so the slot is taken before a, b
        // and c are queued.
        while (server.requests.isEmpty()) Thread.sleep(10)
        listOf("a", "b", "c").forEach { name ->
            val download = URLDownload(server.url("/text/$name"))
            download.setListener(object : URLDownload.Listener() {
                override fun onCompletion(download: URLDownload, success: Boolean, exception: Exception?) {
                    done.add(name)
                }
            })
            // Only c is queued with the priority flag set.
            queue.queueDownload(download, name == "c")
        }
        slowRelease.countDown()
        awaitMain { done.size == 3 }
        // c goes first although it was queued last; a and b follow in queue order.
        assertEquals(listOf("GET /slow/x", "GET /text/c", "GET /text/a", "GET /text/b"), server.requests)
    }

    @Test
    fun basicAuthenticationIsSentAsOneHeaderValue() {
        // Echoes the Authorization header it received, or an empty body when there is none.
        server.handle("/auth/") { it.respond(200, (it.requestHeaders.getFirst("Authorization") ?: "").toByteArray()) }
        val download = queue.urlDownloadFactory.downloadToMemory(server.url("/auth/issue"))
        download.setBasicAuthentication("testi@example.fi", "Salasana123")
        assertEquals(true, run(download))
        // The body must equal the full header value, the scheme name included.
        assertEquals("Basic dGVzdGlAZXhhbXBsZS5maTpTYWxhc2FuYTEyMw==", download.responseAsUTF8String)
    }
}
