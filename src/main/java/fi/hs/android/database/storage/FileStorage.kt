/*
 * Stores string data in files, one per id. Every operation runs on a single background thread.
 * Each call maps the id through the filename function to a directory and name, creates the
 * directory, then runs its file action. Because one executor handles all operations in submission
 * order, a get submitted after a set reads the text that set wrote.
 */
package fi.hs.android.database.storage

import com.fenravo.android.extensions.plus
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

private val logger = Loggers.get("Storage/File")
/**
 * Top-level, so every FileStorage instance shares this one thread and their file work never
 * overlaps.
 */
private val executor = Executors.newSingleThreadExecutor()

class FileStorage(
    private val listAll: () -> List<File> = { listOf() },
    private val filename: (String) -> DirAndFilename
) : Storage<String> {
    data class DirAndFilename(val dir: File, val filename: String) {
        /**
         * Computed once, on first access, from dir and filename.
         */
        val file by lazy { dir + filename }
    }

    override fun set(id: String, data: String) = execute(id) { it.writeText(data) }

    // The callback runs on the executor thread, and a missing or unreadable file yields null.
    override fun get(id: String, callback: Callback<String?>) = execute(id, callback) {
        try {
            if (it.exists()) it.readText() else null
        } catch (e: IOException) {
            logger.error(e) { "An error occurred while accessing file" }
            null
        }
    }

    override fun remove(id: String) = execute(id) { it.delete() }

    override fun removeAll() {
        executor.submit {
            // The list comes from the constructor's listAll function; with the default, nothing is
            // deleted. No directory is created and no id mapping happens here.
            listAll().forEach { it.delete() }
        }
    }

    private fun <T> execute(
        id: String,
        callback: (T) -> Unit = {},
        body: (File) -> T
    ) {
        executor.submit {
            try {
                filename(id).run {
                    dir.mkdirs()
                    // On IOException the callback is never invoked; get handles its own read
                    // errors and passes null.
                    callback(body(file))
                }
            } catch (e: IOException) {
                logger.error(e) { "An error occurred while accessing file" }
            }
        }
    }
}
