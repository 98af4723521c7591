package fi.selbenix.maggio.reader

import fi.selbenix.maggio.reader.model.Issue
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryIssueTest {
    private val fixture = IssueFixture()

    @After
    fun tearDown() = fixture.close()

    @Test
    fun downloadedIssueIsExtractedAndProcessedIntoThumbnails() {
        val libraryIssue = fixture.download()

        assertEquals(setOf("started", "progress", "ready", "downloaded", "processed", "succeeded"), fixture.events.toSet())
        assertEquals("succeeded", fixture.events.last())
        assertEquals(LibraryIssue.LoadState.State.PROCESSED, libraryIssue.loadState.state)

        val issue = Issue.loadIssue(File(fixture.dir, "issue-1.json"))
        assertEquals(3, issue.pages.size)
        assertEquals(listOf("Etusivu", "Urheilu"), issue.articlesForToc!!.map { it.title })
        for (page in issue.pages) {
            val orientation = page.portraitPageOrientation
            assertTrue(orientation.isLargeImageProcessed && orientation.areThumbnailsProcessed())
            for (thumbnail in orientation.thumbnails) {
                assertTrue(File(File(fixture.dir, "contents-1"), thumbnail.fileReference.filePath).length() > 0)
            }
        }
        assertEquals("https://example.com/", issue.pages[1].portraitPageOrientation.links.single().url.toString())
        // The downloaded archive is gone once it is extracted.
        assertTrue(!File(fixture.dir, "download/Archive.tar").exists())
    }
}
