/*
 * Builds and serves a small issue for the reader tests. The init block packs three JPEG pages and
 * one page's link JSON into a tar archive, serves it and the issue XML from a TestServer, and
 * configures the Maggio singleton. download creates a LibraryIssue in a temporary directory,
 * records its load-delegate callbacks as strings in events, and waits for a success or a failure.
 * readingIntent then prepares the downloaded issue and builds the reading activity's intent.
 * PassThrough leaves the archive bytes unchanged, and close stops the server and invalidates the
 * Maggio instance that init configured.
 */
package fi.selbenix.maggio.reader

import android.Manifest
import android.view.WindowManager
import android.app.Application
import fi.selbenix.ads.AdManager
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import fi.selbenix.maggio.reader.loading.DataProcessor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A three-page issue (two articles, one page with a link) served as metadata XML and a tar
 * archive, and a reader configured the way the app does it.
 */
class IssueFixture : AutoCloseable {
    /**
     * The Robolectric application, used for permissions, the reader configuration and the reading
     * intent.
     */
    val app: Application = RuntimeEnvironment.getApplication()
    val server = TestServer()
    /**
     * A new temporary directory for each fixture; the issue's files are written into it.
     */
    val dir: File = Files.createTempDirectory("issue").toFile()
    /**
     * Callback names in the order they arrive, with failures carrying the exception text; the list
     * keeps growing across download calls on the same fixture.
     */
    val events: MutableList<String> = mutableListOf()

    init {
        // Network permissions are granted before anything is downloaded.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Entry names carry the pages/ prefix to match the file attributes in XML; pages/2.json is
        // the second page's contentData and holds its single link.
        val tar = tar(
            "pages/1.jpg" to jpeg(), "pages/2.jpg" to jpeg(), "pages/3.jpg" to jpeg(),
            "pages/2.json" to """{"links":[{"left":10,"top":10,"width":50,"height":20,"url":"https://example.com/"}]}""".toByteArray()
        )
        // Both routes answer 200 with a fixed body on every request.
        server.handle("/issue.tar") { it.respond(200, tar) }
        server.handle("/issue.xml") { it.respond(200, XML.toByteArray()) }
        // Configures the reader singleton with the default display; close invalidates it again.
        Maggio.configureInstance(AdManager.create(app, "test"),
            (app.getSystemService(WindowManager::class.java)).defaultDisplay, app)
    }

    /** Downloads, extracts and processes the issue; the delegate's callbacks land in [events]. */
    fun download(archivePath: String = "/issue.tar", metadataPath: String = "/issue.xml"): LibraryIssue {
        // Creates the issue under the id issue-1, stored in dir.
        val issue = Maggio.getInstance().createLibraryIssue("issue-1", dir)
        issue.setLoadDelegate(object : LibraryIssue.LoadDelegate {
            // PassThrough is returned for ad and non-ad data alike, so every chunk is written as
            // it was served.
            override fun dataProcessorForLibraryIssue(libraryIssue: LibraryIssue, probablyIsAd: Boolean) = PassThrough
            override fun libraryIssueStartedDownload(libraryIssue: LibraryIssue) { events += "started" }
            override fun libraryIssueResumedDownload(libraryIssue: LibraryIssue) { events += "resumed" }
            override fun libraryIssueDownloadCompleted(libraryIssue: LibraryIssue) { events += "downloaded" }
            override fun libraryIssueLoadSucceeded(libraryIssue: LibraryIssue) { events += "succeeded" }
            override fun libraryIssueLoadFailed(libraryIssue: LibraryIssue, error: Exception) { events += "failed $error" }
            override fun libraryIssueLoadCancelled(libraryIssue: LibraryIssue) { events += "cancelled" }
            override fun libraryIssueReceivedResponse(libraryIssue: LibraryIssue, probablyIsAd: Boolean, responseContentLength: Long) {}
            override fun libraryIssueReceivedRequiredArchiveDownloadSize(libraryIssue: LibraryIssue, requiredArchiveDownloadSize: Long) {}
            // Recorded only once, however many progress callbacks arrive.
            override fun libraryIssueDownloadProgressed(libraryIssue: LibraryIssue, downloadedBytes: Long, expectedTotalBytes: Long) {
                if ("progress" !in events) events += "progress"
            }
            override fun libraryIssueReadyForPresentationPreparation(libraryIssue: LibraryIssue) { events += "ready" }
            override fun libraryIssueFinishedProcessing(libraryIssue: LibraryIssue) { events += "processed" }
        })
        // The two 1s and the variant name agree with the metadataVersion, packageVersion and
        // variantName given in XML.
        issue.startDownload(server.url(archivePath), server.url(metadataPath), 1, 1, "android_webp_1080", null, null, true)
        // Waits up to 30 s for either succeeded or a failure.
        awaitMain(30_000) { events.any { it == "succeeded" || it.startsWith("failed") } }
        return issue
    }

    /** A downloaded issue, prepared and turned into the reading activity's intent. */
    fun readingIntent(analyticsListener: AnalyticsListener? = null): android.content.Intent {
        val issue = download()
        var prepared = false
        // A preparation failure is rethrown from the listener.
        issue.startPreparingForPresentation(object : LibraryIssue.PreparationListener {
            override fun onLibraryIssuePrepared(libraryIssue: LibraryIssue) { prepared = true }
            override fun onLibraryIssuePreparationFailed(libraryIssue: LibraryIssue, error: Exception) = throw error
        })
        // The issue must be prepared before the intent is built.
        awaitMain { prepared }
        return issue.intentForReadingActivity(app, analyticsListener)
    }

    override fun close() {
        server.close()
        Maggio.invalidateInstance()
    }

    private object PassThrough : DataProcessor {
        /**
         * Returns the input buffer untouched and reports through resultRange that the valid bytes
         * start at offset and run for length bytes.
         */
        override fun process(data: ByteArray, offset: Int, length: Int, resultRange: IntArray): ByteArray {
            resultRange[0] = offset
            resultRange[1] = length
            return data
        }
        /**
         * Nothing is held back, so the final flush is empty.
         */
        override fun processFinal() = ByteArray(0)
        /**
         * A single chunk is also returned as it came.
         */
        override fun processOnlyChunk(data: ByteArray) = data
    }

    companion object {
        /**
         * Three pages in two articles: a1 holds p1, and a2 holds p2 and p3. p2 takes its links
         * from pages/2.json, and the product attribute, lehti-digi, is what
         * savedIssueKeepsItsProduct checks.
         */
        const val XML = """<?xml version="1.0" encoding="utf-8"?>
<issue guid="guid-1" metadataVersion="1" packageVersion="1" title="Lehti 1" variantName="android_webp_1080"
       productName="Lehti" product="lehti-digi" supportsPortrait="true" supportsLandscape="false" supportsZooming="true"
       maximumZoomFactor="3" usesSpreadLayout="false">
  <article id="a1" showInTOC="true" title="Etusivu" kicker="Uutiset" author="" shortDescription="">
    <page guid="p1"><portrait file="pages/1.jpg" width="600" height="900"/></page>
  </article>
  <article id="a2" showInTOC="true" title="Urheilu" kicker="" author="Toimittaja" shortDescription="Tulokset">
    <page guid="p2"><portrait file="pages/2.jpg" width="600" height="900" contentData="pages/2.json"/></page>
    <page guid="p3"><portrait file="pages/3.jpg" width="600" height="900"/></page>
  </article>
</issue>"""

        /**
         * A blank 600 by 900 JPEG, the size the XML gives each page.
         */
        fun jpeg(): ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()

        /**
         * Packs name and bytes pairs into an in-memory tar. Each entry's size is set before its
         * bytes are written, and use closes the tar stream, which writes the archive's end, before
         * toByteArray runs.
         */
        fun tar(vararg files: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
            TarArchiveOutputStream(out).use { tar ->
                for ((name, bytes) in files) {
                    tar.putArchiveEntry(TarArchiveEntry(name).apply { size = bytes.size.toLong() })
                    tar.write(bytes)
                    tar.closeArchiveEntry()
                }
            }
        }.toByteArray()
    }
}
