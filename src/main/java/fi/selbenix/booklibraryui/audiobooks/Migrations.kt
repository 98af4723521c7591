/*
 * Renames each album's cover file from its guid-based legacy name to a name that the new store
 * derives from the cover URL. Afterwards it deletes the whole legacy directory.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import java.io.File

class Migrations constructor(
    private val legacyCoverImageStore: CoverImageStore,
    private val legacyCoverImageDir: File,
    private val coverImageStore: CoverImageStore
) {

    fun migrateGuidCoverFilesToUrlHashCoverFiles(albums: List<Album>) {
        for (album in albums) {
            val guidBasedFile: File = legacyCoverImageStore.legacyCoverImageFile(guid = album.guid)
            // Albums with no legacy file or no cover URL are skipped.
            if (guidBasedFile.exists() && album.coverImageUrl != null) {
                val urlBasedFile: File = coverImageStore.coverImageFile(url = album.coverImageUrl)
                // An existing target is kept, and the legacy file is left to be deleted with its
                // directory.
                if (urlBasedFile.exists()) {
                    Log.warn { "Target file for \'$guidBasedFile\' already exists: \'$urlBasedFile\'" }
                    continue
                }
                val success = guidBasedFile.renameTo(urlBasedFile)
                if (!success) {
                    Log.warn { "Could not move \'$guidBasedFile\' to \'$urlBasedFile\'" }
                    continue
                }
                Log.debug { "Migrated cover image for album \'${album.guid}\' to file: \'$urlBasedFile\'" }
            }
        }
        // Runs even when renames failed, so any cover that was not moved is removed.
        Helpers.deleteDirectory(legacyCoverImageDir)
        Log.debug { "Migration completed." }
    }
}
