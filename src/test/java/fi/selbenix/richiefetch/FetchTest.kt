/*
 * Tests that Fetch downloads the files listed in a manifest into a target folder. It fetches each
 * file from the server only once, even for two requests at the same moment, a later request, or a
 * new Fetch over the same folders. A download fails when a listed file cannot be fetched, and
 * leftover temp files are cleared after the manifest itself is missing. A local TestServer serves
 * a manifest built from `pages` and slow page bodies. Result records the delegate callbacks, and
 * awaitMain polls until one of its flags is set.
 */
package fi.selbenix.richiefetch

import fi.selbenix.ads.LocalAppdataNetworking
import fi.selbenix.common.TestServer
import fi.selbenix.common.async.RunnableHandlerQueue
import fi.selbenix.common.awaitMain
import fi.selbenix.common.interfaces.RunnableQueue
import fi.selbenix.common.respond
import fi.selbenix.richiefetch.download.Download
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FetchTest {
    private val server = TestServer()
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary root.
     */
    private val root = Files.createTempDirectory("fetch").toFile()
    /**
     * Every Fetch built here uses the same fetch and temp folders under root, so replacing `fetch`
     * acts as a restart that still sees earlier downloads.
     */
    private fun newFetch() = Fetch(File(root, "fetch"), File(root, "temp"),
        LocalAppdataNetworking(RuntimeEnvironment.getApplication(), server))
    private var fetch = newFetch()
    private val pages = mapOf("1.txt" to "Sivu yksi", "2.txt" to "Sivu kaksi")

    init {
        // For 1.txt this gives {"url": "pages/1.txt", "path": "pages/1.txt", "size": 9, "hash":
        // "h-1.txt"}. With the query "broken" it adds an entry for missing.txt, to be saved as
        // x.txt, which neither handler here serves.
        server.handle("/issue/manifest.json") { exchange ->
            val files = pages.map { (name, text) ->
                """{"url": "pages/$name", "path": "pages/$name", "size": ${text.length}, "hash": "h-$name"}"""
            } + if (exchange.requestURI.query == "broken") listOf("""{"url": "missing.txt", "path": "x.txt"}""") else emptyList()
            // joinToString's default ", " separator keeps the array valid JSON.
            exchange.respond(200, """{"files": [${files.joinToString()}]}""".toByteArray())
        }
        server.handle("/issue/pages/") { exchange ->
            // Slow enough that a second request for the same file comes while the first runs.
            Thread.sleep(300)
            // The last path segment picks the page, and getValue throws for any name not in
            // `pages`.
            exchange.respond(200, pages.getValue(exchange.requestURI.path.substringAfterLast('/')).toByteArray())
        }
    }

    @After
    fun tearDown() = server.close()

    /**
     * The flags are volatile and the list synchronized so the polling test thread sees writes made
     * by whichever thread runs the callbacks.
     */
    private class Result : Download.DownloadDelegate {
        @Volatile var succeeded = false
        @Volatile var failed = false
        val files = java.util.Collections.synchronizedList(mutableListOf<String>())
        override fun onDownloadSuccess(download: Download) { succeeded = true }
        override fun onDownloadFail(download: Download, exception: Exception?) { failed = true }
        override fun onFileDownloadedToRelativePath(download: Download, relativePath: String) { files += relativePath }
        override fun onDownloadProgress(download: Download, totalBytesReceived: Long, totalBytesExpected: Long) {}
    }

    /**
     * The manifest is saved as <name>/manifest.json and the files under <name>, and `query` is
     * appended to the manifest URL.
     */
    private fun start(name: String, query: String = ""): Result = Result().also {
        fetch.startDownloadingManifest(server.url("/issue/manifest.json$query").toString(),
            File(root, "$name/manifest.json").path, File(root, name).path, it)
    }

    @Test
    fun fetchesEachFileOnceEvenWhenAskedTwice() {
        val first = start("first")
        // Both start before either finishes, so with the 300 ms delay the second asks for each
        // page while the first is still fetching it.
        val second = start("second")
        awaitMain { first.succeeded && second.succeeded }
        // Asked again later, even after a restart, the files come from the first downloads' folders.
        val third = start("third")
        awaitMain { third.succeeded }
        fetch = newFetch()
        val fourth = start("fourth")
        awaitMain { fourth.succeeded }

        for (name in listOf("first", "second", "third", "fourth")) {
            pages.forEach { (page, text) -> assertEquals(text, File(root, "$name/pages/$page").readText()) }
        }
        // Although nothing is fetched again, the third download still reports both relative paths.
        assertEquals(listOf("pages/1.txt", "pages/2.txt"), third.files.sorted())
        assertEquals(1, server.requests.count { it == "GET /issue/pages/1.txt" })
        assertEquals(1, server.requests.count { it == "GET /issue/pages/2.txt" })
    }

    @Test
    fun missingFileFailsTheDownload() {
        val result = start("broken", "?broken")
        awaitMain { result.failed }
        assertFalse(result.succeeded)
        // The missing entry's path must not appear in the target folder.
        assertFalse(File(root, "broken/x.txt").exists())
    }

    @Test
    fun aMissingManifestStillLetsTheTempFilesBeCleared() {
        // The ten-minute wait of the clean-up is left out.
        val now = object : RunnableQueue {
            // Runs delayed posts at once as well, so the clean-up happens right after the failure.
            override fun post(runnable: Runnable) = runnable.run()
            override fun postDelayed(delayMillis: Long, runnable: Runnable) = runnable.run()
        }
        // Same folders and networking as newFetch, with the remaining arguments spelled out so
        // that `now` can be passed in.
        fetch = Fetch(File(root, "fetch"), File(root, "temp"), LocalAppdataNetworking(RuntimeEnvironment.getApplication(), server),
            Executors.newSingleThreadExecutor(), RunnableHandlerQueue().newQueue(), RunnableHandlerQueue().newQueue(), now, null)
        // Written before any download starts, as a leftover in the temp folder.
        val leftOver = File(root, "temp/left-over").apply { parentFile!!.mkdirs(); writeText("vanha") }

        val result = Result().also {
            fetch.startDownloadingManifest(server.url("/missing/manifest.json").toString(),
                File(root, "missing/manifest.json").path, File(root, "missing").path, it)
        }
        awaitMain { result.failed }
        // The temp file disappears only after the failed manifest, so this second wait comes after
        // the first.
        awaitMain { !leftOver.exists() }
    }
}
