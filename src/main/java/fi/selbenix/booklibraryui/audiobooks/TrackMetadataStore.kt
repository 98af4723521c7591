/*
 * Keeps track and album metadata as one JSON file per item, named by guid, in two separate
 * directories. load reads both directories synchronously into a TrackLibraryMetadata. The save and
 * delete methods only queue work on backgroundExecutor and return at once. So a load made right
 * after a save sees the write only if the executor has already run it.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.Gson
import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.GsonProvider
import java.io.File
import java.util.concurrent.Executor

class TrackMetadataStore(
    private val trackMetadataContentsDirectory: File,
    private val albumMetadataContentsDirectory: File,
    private val backgroundExecutor: Executor,
) {
    private val gson: Gson = GsonProvider.defaultGson

    fun load(): TrackLibraryMetadata {
        // Listing directories and reading every file blocks, so load must run on a worker thread.
        Assertions.assertNotMainThread()

        // Missing directories are created here so later saves have somewhere to write. If mkdirs
        // fails, the failure is only logged, and the null from listFiles below is treated as an
        // empty directory.
        if (!trackMetadataContentsDirectory.exists()) {
            if (!trackMetadataContentsDirectory.mkdirs()) {
                Log.warn { "Could not create track metadata dir." }
            }
        }
        if (!albumMetadataContentsDirectory.exists()) {
            if (!albumMetadataContentsDirectory.mkdirs()) {
                Log.warn { "Could not create album metadata dir." }
            }
        }

        val tracks = mutableMapOf<Guid, Track>()

        for (file in trackMetadataContentsDirectory.listFiles() ?: emptyArray()) {
            val metadata = try {
                // When fromJson returns null (empty content), the file is skipped silently. Read
                // or parse exceptions are logged. In both cases the remaining files still load.
                gson.fromJson(Helpers.loadStringFromDisk(file), TrackMetadata::class.java) ?: continue
            } catch (e: Exception) {
                Log.warn(e)
                continue
            }

            // The map is keyed by the guid inside the JSON, not by the file name. If two files
            // hold the same guid, the one listed later wins, and listing order is unspecified.
            tracks[metadata.track.guid] = metadata.track
        }

        val albums = mutableMapOf<Guid, Album>()

        // Albums follow the same skip-and-continue rules as tracks.
        for (file in albumMetadataContentsDirectory.listFiles() ?: emptyArray()) {
            val metadata = try {
                gson.fromJson(Helpers.loadStringFromDisk(file), AlbumMetadata::class.java) ?: continue
            } catch (e: Exception) {
                Log.warn(e)
                continue
            }

            albums[metadata.album.guid] = metadata.album
        }

        return TrackLibraryMetadata(tracks, albums)
    }

    /**
     * Overwrites each track's file with the Track wrapped in TrackMetadata at version 1. The
     * tracks are written one after another inside a single background task.
     */
    fun save(tracks: List<Track>) {
        backgroundExecutor.execute {
            for (track in tracks) {
                val metadata = TrackMetadata(track)
                val data = gson.toJson(metadata)

                Helpers.saveStringToDisk(trackMetadataFile(track.guid), data)
            }
        }
    }

    fun save(album: Album) {
        backgroundExecutor.execute {
            val metadata = AlbumMetadata(album)
            val data = gson.toJson(metadata)

            Helpers.saveStringToDisk(albumMetadataFile(album.guid), data)
        }
    }

    /**
     * Files are found by the name derived from the guid, so a track loaded from a differently
     * named file is not removed.
     */
    fun deleteTracks(trackGuids: List<Guid>) {
        backgroundExecutor.execute {
            for (guid in trackGuids) {
                val file = trackMetadataFile(guid)

                // delete also returns false when the file never existed, so a missing file only
                // produces a warning.
                if (!file.delete()) {
                    Log.warn { "Could not delete: $file" }
                }
            }
        }
    }

    fun deleteAlbum(albumGuid: Guid) {
        backgroundExecutor.execute {
            val file = albumMetadataFile(albumGuid)

            if (!file.delete()) {
                Log.warn { "Could not delete: $file" }
            }
        }
    }

    /**
     * The name is the guid's toString plus ".json". Saves and deletes both depend on this to reach
     * the same file.
     */
    private fun trackMetadataFile(trackGuid: Guid): File {
        return File(trackMetadataContentsDirectory, "$trackGuid.json")
    }

    private fun albumMetadataFile(albumGuid: Guid): File {
        return File(albumMetadataContentsDirectory, "$albumGuid.json")
    }
}
