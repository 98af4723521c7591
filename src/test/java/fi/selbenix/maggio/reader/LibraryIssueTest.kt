/*
 * Runs LibraryIssue's full load through IssueFixture and inspects what it leaves on disk:
 * issue-1.json read back with Issue.loadIssue, the thumbnails under contents-1, and the absence of
 * the downloaded archive. One test serves an archive whose pages sit at its root, with XML paths
 * to match. Another invalidates an issue during preparation and drains its file-system executor,
 * and the last checks that the product from the XML survives saving.
 */
package fi.selbenix.maggio.reader

import android.os.Looper
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import fi.selbenix.maggio.reader.model.Issue
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryIssueTest {
    private val fixture = IssueFixture()

    @After
    fun tearDown() = fixture.close()

    @Test
    fun downloadedIssueIsExtractedAndProcessedIntoThumbnails() {
        val libraryIssue = fixture.download()

        // Compared as a set because progress is recorded once and the order of the other events is
        // not checked; succeeded must still come last.
        assertEquals(setOf("started", "progress", "ready", "downloaded", "processed", "succeeded"), fixture.events.toSet())
        assertEquals("succeeded", fixture.events.last())
        assertEquals(LibraryIssue.LoadState.State.PROCESSED, libraryIssue.loadState.state)

        // The processed issue's metadata is saved as issue-1.json in the fixture directory.
        val issue = Issue.loadIssue(File(fixture.dir, "issue-1.json"))
        assertEquals(3, issue.pages.size)
        // Only articles with showInTOC set to true are listed, and here that is both of them.
        assertEquals(listOf("Etusivu", "Urheilu"), issue.articlesForToc!!.map { it.title })
        for (page in issue.pages) {
            val orientation = page.portraitPageOrientation
            assertTrue(orientation.isLargeImageProcessed && orientation.areThumbnailsProcessed())
            for (thumbnail in orientation.thumbnails) {
                // Each thumbnail's file, resolved against contents-1, exists and is not empty.
                assertTrue(File(File(fixture.dir, "contents-1"), thumbnail.fileReference.filePath).length() > 0)
            }
        }
        // The second page's single link comes from pages/2.json.
        assertEquals("https://example.com/", issue.pages[1].portraitPageOrientation.links.single().url.toString())
        // The downloaded archive is gone once it is extracted.
        assertTrue(!File(fixture.dir, "download/Archive.tar").exists())
    }

    @Test
    fun issueWithPagesAtTheArchiveRootIsProcessed() {
        val links = """{"links":[{"left":10,"top":10,"width":50,"height":20,"url":"https://example.com/"}]}"""
        // The same content as the fixture's archive, with every file at the archive root.
        val tar = IssueFixture.tar("1.jpg" to IssueFixture.jpeg(), "2.jpg" to IssueFixture.jpeg(), "3.jpg" to IssueFixture.jpeg(), "2.json" to links.toByteArray())
        fixture.server.handle("/root.tar") { it.respond(200, tar) }
        // Removes pages/ from every file attribute so the XML paths match the root-level entries.
        fixture.server.handle("/root.xml") { it.respond(200, IssueFixture.XML.replace("pages/", "").toByteArray()) }

        val libraryIssue = fixture.download("/root.tar", "/root.xml")

        assertEquals("succeeded", fixture.events.last())
        assertEquals(LibraryIssue.LoadState.State.PROCESSED, libraryIssue.loadState.state)
    }

    @Test
    fun invalidatingAnIssueWhileItIsBeingPreparedIsQuiet() {
        val libraryIssue = fixture.download()
        // The listener does nothing; the test only needs preparation to be running when invalidate
        // is called.
        libraryIssue.startPreparingForPresentation(object : LibraryIssue.PreparationListener {
            override fun onLibraryIssuePrepared(libraryIssue: LibraryIssue) {}
            override fun onLibraryIssuePreparationFailed(libraryIssue: LibraryIssue, error: Exception) {}
        })
        libraryIssue.invalidate()

        // Once the file-system queue has drained, the preparation has posted its continuation.
        var drained = false
        libraryIssue.mFileSystemExecutor.execute { drained = true }
        awaitMain { drained }
        // Runs whatever the preparation posted to the main looper; the test passes if that
        // continuation runs on the invalidated issue without throwing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedIssueKeepsItsProduct() {
        fixture.download()

        // product is read from the issue's product attribute, not from productName.
        assertEquals("lehti-digi", Issue.loadIssue(File(fixture.dir, "issue-1.json")).product)
    }
}
