/*
 * Stores playlists as one JSON file per playlist in a single directory, named by guid. Each public
 * call wraps its file work in a Single that runs the disk access on the background scheduler and
 * delivers the result on the main scheduler. The read call and the multi-playlist save both return
 * maps keyed by guid that keep list order. Dates are written and read with the reading-list sync
 * adapters.
 */
package fi.selbenix.booklibraryui.playlists

import com.google.gson.Gson
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncDateDeserializerFactory
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncDateSerializer
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.tryCatch
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import java.io.File
import java.util.Date
import java.util.LinkedHashMap

class PlaylistsDiskStore(
    private val playlistsDirectory: File,
    gson: Gson,
    private val mainScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) {
    /**
     * newBuilder copies the injected Gson's settings without changing it, so the Date adapters
     * apply only to this store.
     */
    private val gson: Gson = gson.newBuilder()
        .registerTypeAdapter(Date::class.java, ReadingListSyncDateSerializer())
        .registerTypeAdapter(Date::class.java, ReadingListSyncDateDeserializerFactory.create())
        .create()

    fun read(): Single<Map<Guid, PlaylistResponse>> {
        return Single.just(playlistsDirectory)
            .observeOn(backgroundScheduler)
            .map {
                // listFiles returns null when the directory is missing or unreadable, and in that
                // case read emits an empty map.
                val files = it.listFiles() ?: arrayOf()
                val array = files.map {
                    // A file that fails to load or parse becomes null and is dropped by
                    // filterNotNull, so one bad file does not fail the whole read.
                    tryCatch {
                        gson.fromJson(Helpers.loadStringFromDisk(it), PlaylistResponse::class.java)
                    }
                }
                mapPlaylistsByGuid(array.filterNotNull())
            }
            .observeOn(mainScheduler)
    }

    fun save(playlist: PlaylistResponse): Single<PlaylistResponse> {
        return Single.just(playlist)
            .observeOn(backgroundScheduler)
            .map {
                // Throwing turns a failed write into an error from the Single instead of emitting
                // the playlist.
                if (!savePlaylist(it)) throw Exception("could not save playlist")
                it
            }
            .observeOn(mainScheduler)
    }

    fun save(playlists: PlaylistsResponse): Single<Map<Guid, PlaylistResponse>> {
        return Single.just(playlists)
            .observeOn(backgroundScheduler)
            .map {
                var success = true
                // Saving stops at the first failed write, so later playlists are not written to
                // disk.
                for (playlist in it.playlists) {
                    if (!savePlaylist(playlist)) {
                        success = false
                        break
                    }
                }
                if (success)   {
                    Log.debug { "Playlists saved successfully" }
                }
                else {
                    Log.warn { "Errors saving playlists" }
                }
                // The map holds every given playlist even if some were not saved, because failure
                // is only logged.
                mapPlaylistsByGuid(it.playlists)
            }
            .observeOn(mainScheduler)
    }

    fun delete(playlistId: Guid): Single<Boolean> {
        return Single.just(playlistId)
            .observeOn(backgroundScheduler)
            .map {
                // Emits false if the file did not exist or could not be removed.
                playlistFile(playlistId).delete()
            }
            .observeOn(mainScheduler)
    }

    fun clear(): Single<Boolean> {
        return Single.just(playlistsDirectory)
            .observeOn(backgroundScheduler)
            .map { Helpers.deleteDirectory(it) }
            .observeOn(mainScheduler)
    }

    private fun mapPlaylistsByGuid(playlists: List<PlaylistResponse>): Map<Guid, PlaylistResponse> {
        // If two playlists share a guid, the later one replaces the earlier value but keeps the
        // earlier one's position.
        val map = LinkedHashMap<Guid, PlaylistResponse>() // Preserve order
        playlists.forEach {
            map[it.guid] = it
        }
        return map
    }

    private fun savePlaylist(playlist: PlaylistResponse): Boolean {
        // The directory is created on demand, so a save after clear() recreates it.
        if (!playlistsDirectory.exists() && !playlistsDirectory.mkdirs()) {
            Log.error { "Could not create playlists dir" }
            return false
        }

        return Helpers.saveStringToDisk(playlistFile(playlist.guid), gson.toJson(playlist))
    }

    private fun playlistFile(playlistId: Guid): File {
        // delete uses this same name, so it removes the file that save wrote for that guid.
        return File(playlistsDirectory, "${playlistId}.json")
    }
}
