/*
 * Loads the cached issue list from a JSON file on disk and marks which issues already have local
 * data. On the background executor, the parser fills a list of RemoteIssue. Each issue's guid is
 * then matched against the subdirectory names of the issues cache directory to set its on-disk
 * flag, its ready-for-presentation flag and its download date. Exactly one result, either the
 * mapped issues or an empty list with the exception, is posted back through the main executor.
 */
package fi.selbenix.editions.internal.io

import android.content.Context

import androidx.core.util.AtomicFile

import fi.selbenix.common.Log
import fi.selbenix.common.StorageOption
import fi.selbenix.editions.internal.catalog.MaggioIssue
import fi.selbenix.editions.internal.model.RemoteIssue
import fi.selbenix.editions.internal.util.DataStorage
import fi.selbenix.editions.internal.util.IssueResourceSelector

import java.io.File
import java.util.Date
import java.util.concurrent.Executor

internal class AllIssuesLoader (
    private val context: Context,
    private val mainExecutor: Executor,
    private val backgroundExecutor: Executor,
    private val storageLocationProvider: () -> StorageOption,
    private val issuesParsingErrorHandler: () -> Unit,
) {

    /**
     * Resolved once when the loader is built, while the cache directory is resolved again on every
     * call, so a later storage change moves the directory but not this file.
     */
    private val issuesJsonFile: File? = DataStorage.issuesJsonFile(context, storageLocationProvider())

    fun loadIssues(
        result: (List<MaggioIssue>, exception: Exception?) -> Unit
    ) {
        // Created fresh on each call and filled by the parser as a side effect of parse, so
        // separate loads never share parsed entries.
        val remoteIssues: MutableList<RemoteIssue> = mutableListOf()
        val selector = IssueResourceSelector.from(context)
        val parser = IssuesParser(remoteIssues, selector)
        // read from persistence
        backgroundExecutor.execute {
            val issuesDir = DataStorage.issuesCacheDir(context, storageLocationProvider())
            var maggioIssues: List<MaggioIssue> = listOf()
            var exception: Exception? = null
            // A null or missing file skips parsing entirely, and the caller then gets an empty
            // list with a null exception.
            issuesJsonFile?.takeIf { it.exists() }?.let { file ->
                val atomicFile = AtomicFile(file)
                val start = System.currentTimeMillis()
                try {
                    parser.parse(atomicFile.openRead())

                    // Guids are taken from directory names, so an issue counts as on disk only
                    // when a subdirectory named exactly after its guid exists.
                    val onDiskIssueGuids = onDiskIssueGuids(issuesDir)
                    val readyToBePreparedForPresentationGuids =
                        readyToBePreparedForPresentationGuids(issuesDir)

                    maggioIssues = remoteIssues.map { remoteIssue ->
                        val isOnDisk = onDiskIssueGuids.contains(remoteIssue.guid)
                        val isReadyToBePrepared =
                            readyToBePreparedForPresentationGuids.contains(remoteIssue.guid)
                        MaggioIssue(
                            remoteIssue,
                            isOnDisk,
                            isReadyToBePreparedForPresentation = isReadyToBePrepared,
                            downloadDate = if (isOnDisk) {
                                // The download date is the last-modified time of that issue's
                                // directory.
                                Date(File(issuesDir, remoteIssue.guid).lastModified())
                            } else {
                                null
                            }
                        )
                    }

                } catch (e: Exception) {
                    exception = e
                    Log.debug("Error parsing issues: $e")
                    issuesParsingErrorHandler()
                }

                val end = System.currentTimeMillis()

                // Milliseconds are divided by 1000.0, so 1500 ms logs as 1.5 seconds. The duration
                // is logged on failure too.
                Log.debug { "Parsing duration: ${(end - start) / 1000.0} seconds" }
            }
            // Posted even when no file existed, so the callback always runs exactly once on the
            // main executor.
            mainExecutor.execute {
                result(maggioIssues, exception)
            }
        }
    }

    /**
     * Returns an empty list when the directory is null, missing or cannot be listed. Plain files
     * inside it are ignored.
     */
    private fun onDiskIssueGuids(issuesDir: File?): List<String> {
        if (issuesDir != null && issuesDir.exists()) {
            return issuesDir.listFiles()?.filter {
                it.isDirectory
            }?.map {
                it.name
            } ?: listOf()
        }
        return listOf()
    }

    /**
     * Keeps only subdirectories that contain an entry named readyToBePreparedForPresentation.
     * Since exists() is used, that entry may be a file or a directory.
     */
    private fun readyToBePreparedForPresentationGuids(issuesDir: File?): List<String> {
        if (issuesDir != null && issuesDir .exists()) {
            return issuesDir.listFiles()?.filter { file ->
                file.isDirectory && File(file, "readyToBePreparedForPresentation").exists()

            }?.map {
                it.name

            } ?: listOf()

        }
        return listOf()
    }
}
