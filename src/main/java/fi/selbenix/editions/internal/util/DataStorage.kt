/*
 * Builds the on-disk paths for issue lists, issue downloads and news data under a root chosen by
 * StorageOption. Every path function goes through storageDir, so each one returns null when that
 * root is unavailable. issueDownloadDir nests one level further under issuesCacheDir. Only File
 * objects are built here; nothing creates, checks or deletes files.
 */
package fi.selbenix.editions.internal.util

import android.content.Context
import fi.selbenix.common.StorageOption
import java.io.File

object DataStorage {

    // Subdirectories
    private const val ISSUES_CACHE_SUBDIR = "issues"
    private const val MAGGIO_NEWS_SUBDIR = "maggionews2"
    private const val MAGGIO_NEWS_REMOTE_ARTICLES_SUBDIR = "maggionewsremotearticles"

    // Filenames
    private const val ISSUES_JSON_FILENAME = "issues.json"
    /**
     * Combined with an id, this gives names such as abc_issues.json, placed next to the plain
     * issues.json in the storage root.
     */
    private const val ISSUES_PREVIOUS_JSON_SUFFIX = "_${ISSUES_JSON_FILENAME}"

    /**
     * INTERNAL maps to the app files dir. EXTERNAL maps to a package-named folder under the SD
     * card files dir, or to null when sdCardFilesDir gives null. Any other option yields null.
     */
    private fun storageDir(context: Context, storageLocation: StorageOption): File? {
        return when (storageLocation) {
            StorageOption.INTERNAL -> {
                context.filesDir
            }
            StorageOption.EXTERNAL -> {
                StorageOption.sdCardFilesDir(context)?.let { sdCardFilesDir ->
                    File(sdCardFilesDir, context.packageName)
                }
            }
            else -> null
        }
    }

    @JvmStatic
    fun issuesJsonFile(context: Context, storageLocation: StorageOption): File? {
        return storageDir(context, storageLocation)?.let { classStorageDir ->
            File(classStorageDir, ISSUES_JSON_FILENAME)
        }
    }

    @JvmStatic
    fun issuesJsonFile(context: Context, id: String, storageLocation: StorageOption): File? {
        return storageDir(context, storageLocation)?.let { classStorageDir ->
            File(classStorageDir, "${id}${ISSUES_PREVIOUS_JSON_SUFFIX}")
        }
    }

    @JvmStatic
    fun issuesCacheDir(context: Context, storageOption: StorageOption): File? {
        return storageDir(context, storageOption)?.let { classStorageDir ->
            File(classStorageDir, ISSUES_CACHE_SUBDIR)
        }
    }

    @JvmStatic
    fun issueDownloadDir(context: Context, storageOption: StorageOption, issueId: String): File? {
        return issuesCacheDir(context, storageOption)?.let { classStorageDir ->
            File(classStorageDir, issueId)
        }
    }

    @JvmStatic
    fun isUsingSdCardStorageButIsNotAvailable(storageLocation: StorageOption, context: Context): Boolean {
        // This is true only for EXTERNAL when sdCardFilesDir gives null, which is the case where
        // storageDir returns null for that option.
        return storageLocation == StorageOption.EXTERNAL && StorageOption.sdCardFilesDir(context) == null
    }

    @JvmStatic
    fun maggioNewsDir(context: Context, storageOption: StorageOption): File? {
        return storageDir(context, storageOption)?.let { classStorageDir ->
            File(classStorageDir, MAGGIO_NEWS_SUBDIR)
        }
    }

    @JvmStatic
    fun maggioRemoteArticlesDir(context: Context, storageOption: StorageOption): File? {
        return storageDir(context, storageOption)?.let { classStorageDir ->
            File(classStorageDir, MAGGIO_NEWS_REMOTE_ARTICLES_SUBDIR)
        }
    }
}
