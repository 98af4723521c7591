/*
 * Checks how LibraryIssue derives its load state from three done flags, both in memory through
 * updateStateAfterEvent and from a state.json that loadMetadata reads back from a temporary
 * directory. issueWithState writes that JSON with the given flags and builds a LibraryIssue over
 * the directory, with a Factory of nulls and an executor that runs on the calling thread.
 */
package fi.selbenix.maggio.reader

import fi.selbenix.maggio.reader.loading.Factory
import java.io.File
import java.nio.file.Files
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryIssueStateTest {
    /**
     * Each test instance gets its own directory, and issueWithState overwrites state.json in it.
     */
    private val dir: File = Files.createTempDirectory("state").toFile()

    private fun issueWithState(downloaded: Boolean, extracted: Boolean, processed: Boolean): LibraryIssue {
        // The fields the state loader reads; only the three done flags differ between tests.
        File(dir, "state.json").writeText(JSONObject()
            .put("issueFileFormatVersion", 20).put("issueID", "i").put("variantName", "v")
            .put("archiveURL", "http://127.0.0.1/a.tar").put("metadataURL", "http://127.0.0.1/m.xml")
            .put("dataNeedsProcessing", true).put("metadataVersion", 1).put("archiveVersion", 1)
            .put("metadataDownloadSize", -1).put("archiveDownloadSize", 100).put("expectedTotalBytes", 100)
            .put("isDoneDownloading", downloaded).put("isDoneExtracting", extracted).put("isDoneProcessing", processed)
            .put("hasUnprocessedAdPages", false).toString())
        // Runnable::run, passed as the executor, runs each task on the calling thread, so loading
        // is synchronous.
        return LibraryIssue("i", dir, null, Factory(null, null, null, null), Runnable::run, null, false, false)
    }

    @Test
    fun stateFollowsTheDoneFlags() {
        // Sets the flags on a new LoadState and lets updateStateAfterEvent derive the state from
        // them.
        fun state(downloaded: Boolean, extracted: Boolean, processed: Boolean) = LibraryIssue.LoadState().apply {
            isDoneDownloading = downloaded
            isDoneExtracting = extracted
            isDoneProcessing = processed
            LibraryIssue.updateStateAfterEvent(this)
        }.state
        // The download flag is checked first: extracted but not downloaded still counts as
        // downloading.
        assertEquals(LibraryIssue.LoadState.State.DOWNLOADING, state(false, true, false))
        // Once downloaded, the issue stays PROCESSING whether or not it is extracted, until
        // isDoneProcessing is set.
        assertEquals(LibraryIssue.LoadState.State.PROCESSING, state(true, false, false))
        assertEquals(LibraryIssue.LoadState.State.PROCESSING, state(true, true, false))
        assertEquals(LibraryIssue.LoadState.State.PROCESSED, state(true, true, true))
    }

    @Test
    fun interruptedDownloadIsRestoredAsContinuable() {
        val issue = issueWithState(downloaded = false, extracted = false, processed = false)
        // loadMetadata returns null when it succeeds and an exception when it does not.
        assertNull(issue.loadMetadata())
        // An interrupted download comes back as INITIALIZED and can be continued, not started
        // over.
        assertEquals(LibraryIssue.LoadState.State.INITIALIZED, issue.loadState.state)
        assertTrue(issue.isDownloadContinuable)
        assertFalse(issue.isDownloadStartable)
        assertFalse(issue.isProcessingContinuable)
    }

    @Test
    fun processedButNotDownloadedStateIsRejected() {
        // Processed without being downloaded is a contradictory set of flags and is reported as
        // Invalid state.
        assertEquals("Invalid state", issueWithState(downloaded = false, extracted = true, processed = true).loadMetadata()?.message)
    }
}
