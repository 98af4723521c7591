/*
 * Measures the disk space used by downloaded editions. Work runs on the background executor, and
 * the byte count is always delivered through the main-thread executor, with 0 when nothing can be
 * measured. The cache directory is resolved on each call from the current storage option.
 */
package fi.selbenix.editions.internal

import android.content.Context
import fi.selbenix.common.Helpers
import fi.selbenix.common.StorageOption
import fi.selbenix.editions.EditionsDiskUsageProvider
import fi.selbenix.editions.internal.util.DataStorage
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

internal class EditionsDiskUsageProviderImpl(
    private val context: Context,
    private val storageLocationProvider: () -> StorageOption,
    private val mainThreadExecutor: Executor,
    private val backgroundExecutor: Executor
) : EditionsDiskUsageProvider {
    override fun diskUsageByDownloadedEdition(editionId: UUID, callback: (Long) -> Unit) {
        backgroundExecutor.execute {
            // The match is a substring test on full subdirectory paths, so the first directory
            // whose path contains the UUID text wins.
            val editionPath =
                onDiskEditionPaths(DataStorage.issuesCacheDir(context, storageLocationProvider()))
                    .firstOrNull { it.contains(editionId.toString()) }

            if (editionPath != null) {
                val byteSizeOfEdition = Helpers.getFolderSize(File(editionPath))
                mainThreadExecutor.execute { callback(byteSizeOfEdition) }
            } else {
                // An edition with no directory on disk, or a missing cache directory, both report
                // 0 bytes.
                mainThreadExecutor.execute { callback(0) }
            }
        }
    }

    override fun totalDiskUsageByDownloadedEditionsInBytes(callback: (Long) -> Unit) {
        backgroundExecutor.execute {
            val issuesCacheDir = DataStorage.issuesCacheDir(context, storageLocationProvider())
            if (issuesCacheDir != null) {
                val totalDiskUsage = Helpers.getFolderSize(issuesCacheDir)
                mainThreadExecutor.execute { callback(totalDiskUsage) }
            } else {
                mainThreadExecutor.execute { callback(0) }
            }
        }
    }

    private fun onDiskEditionPaths(issuesDir: File?): List<String> {
        if (issuesDir != null && issuesDir.exists()) {
            // listFiles can return null on an I/O error, and that case counts as no editions.
            // Plain files in the directory are skipped.
            val files = issuesDir.listFiles() ?: return emptyList()
            return files.filter { it.isDirectory }.map { it.absolutePath }
        }

        return emptyList()
    }
}
