/*
 * Keeps playback positions per book guid in one JSON object that is mirrored to a file.
 * loadPositions must run off the main thread before any other call, because every other method
 * reads or rewrites the lateinit positions object. Reads and writes run on fileSystemExecutor and
 * read results are delivered on mainThreadExecutor. Each store or remove serializes the whole
 * object and saves it over the file.
 */
package fi.selbenix.booklibraryui.audiobooks

import androidx.annotation.WorkerThread

import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log

import java.io.File
import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject

class PlayingPositionPersister(private val file: File, private val mainThreadExecutor: Executor, private val fileSystemExecutor: Executor) {

    /**
     * Keys are guid strings and values are objects with fileIndex, positionInFile and progress;
     * using this before loadPositions throws UninitializedPropertyAccessException.
     */
    private lateinit var positions: JSONObject

    @WorkerThread
    fun loadPositions() {
        Assertions.assertNotMainThread()
        var json: JSONObject? = Helpers.loadJsonObject(file)
        // When no object is loaded, an empty one is saved so the file exists for later writes.
        if (json == null) {
            json = JSONObject()
            Helpers.saveStringToDisk(this.file, json.toString())
        }
        this.positions = json
    }

    fun readStoredPosition(guidString: String, completion: (Position?) -> Unit) {
        Log.verbose { "Reading position for guid: $guidString" }
        this.fileSystemExecutor.execute {
            val position = this.position(guidString)
            this.mainThreadExecutor.execute {
                // Receives null when the guid has no entry or the entry cannot be parsed.
                completion(position)
            }
        }
    }

    fun readStoredPositions(guids: List<Guid>, completion: (Map<Guid, Position>) -> Unit) {
        Log.verbose { "Reading positions for multiple guids, count: ${guids.size}"}
        this.fileSystemExecutor.execute {
            // Guids without a readable position are left out, and LinkedHashMap keeps the input
            // order.
            val map = LinkedHashMap<Guid, Position>()
            for (guid in guids) {
                val position = this.position(guid.toString())
                if (position != null) {
                    map[guid] = position
                }
            }
            this.mainThreadExecutor.execute {
                completion(map)
            }
        }
    }

    fun storePosition(guid: Guid, position: Position) {
        // For example, fileIndex 2, positionInFile 45000 and progress 0.375 are logged with
        // progress 0.38 but stored as 0.375.
        Log.verbose { "Saving file index ${position.fileIndex} position in file ${position.positionInFile} (progress: ${String.format("%.2f", position.progress)}) guid: $guid" }
        this.fileSystemExecutor.execute {
            try {
                val json = jsonFromPosition(position)
                // jsonFromPosition returns null only if put throws, as JSONObject does for a NaN
                // or infinite progress; in that case nothing is saved.
                if (json == null) {
                    return@execute
                }
                // The in-memory object changes first, so reads see the new value even if the save
                // that follows fails.
                positions.put(guid.toString(), json)
                val string = this.positions.toString()
                Helpers.saveStringToDisk(this.file, string)
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    fun removePosition(guid: Guid) {
        Log.verbose { "Removing position for guid: $guid" }
        this.fileSystemExecutor.execute {
            try {
                // Removing an absent guid changes nothing, but the file is still rewritten.
                this.positions.remove(guid.toString())
                val string: String = this.positions.toString()
                Helpers.saveStringToDisk(this.file, string)
            } catch (e: Exception) {
                Log.warn(e)
            }
        }
    }

    @WorkerThread
    private fun position(guidString: String): Position? {
        Assertions.assertNotMainThread()
        var position: Position? = null
        try {
            // optJSONObject gives null for a missing key or a non-object value, which turns into a
            // null position.
            val jsonObject = this.positions.optJSONObject(guidString)
            position = positionFromJson(jsonObject)
        } catch (e: Exception) {
            Log.error(e)
        }
        return position
    }

    companion object {
        private fun positionFromJson(positionJson: JSONObject?): Position? {
            if (positionJson == null) {
                return null
            }

            try {
                val fileIndex = positionJson.getInt("fileIndex")
                val positionInFile = positionJson.getLong("positionInFile")
                // Entries without progress load with 0.0, while a missing fileIndex or
                // positionInFile throws and the entry is read as null.
                val progress = positionJson.optDouble("progress", 0.0)
                return Position(fileIndex, positionInFile, progress)
            } catch (e: JSONException) {
                Log.error(e)
                return null
            }
        }

        private fun jsonFromPosition(position: Position): JSONObject? {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("fileIndex", position.fileIndex)
                jsonObject.put("positionInFile", position.positionInFile)
                jsonObject.put("progress", position.progress)
                return jsonObject
            } catch (e: JSONException) {
                Log.error(e)
                return null
            }
        }
    }
}
