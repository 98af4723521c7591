/*
 * Persists a puzzle's fill state in a single file at path. All file access runs on
 * fileSystemExecutor. loadState hands its result back through mainThreadExecutor, while exists
 * calls its completion directly on the file-system executor.
 */
package fi.selbenix.maggio.reader.crosswords

import fi.selbenix.common.Helpers
import java.io.File
import java.util.concurrent.Executor

class PuzzleStore(private val path: String,
                  private val fileSystemExecutor: Executor,
                  private val mainThreadExecutor: Executor) {
    fun exists(completion: (Boolean) -> Unit) = fileSystemExecutor.execute {
        completion(File(path).exists())
    }

    fun saveState(viewModel: PuzzleViewModel) {
        // The fill state is taken on the calling thread before queuing, so the write uses the
        // state as it was at call time.
        val fillState = viewModel.fillState()
        fileSystemExecutor.execute {
            val file = File(path)

            // Nothing is written when serialize returns null.
            Helpers.serialize(fillState)?.let {
                Helpers.saveBytesToDisk(file, it)
            }
        }
    }

    /**
     * The same viewModel instance is filled in place and passed back, not a copy. With no file, or
     * unreadable bytes, completion gets it unchanged.
     */
    fun loadState(viewModel: PuzzleViewModel, completion: (PuzzleViewModel) -> Unit) {
        fileSystemExecutor.execute {
            if (File(path).exists()) {
                Helpers.loadBytesFromDisk(File(path))?.let {
                    // If the bytes cannot be read or do not deserialize to a Map, completion gets
                    // the view model unchanged, as when there is no file.
                    val fillState = cast<Map<String, String>>(Helpers.deserialize(it))
                    fillState?.let {
                        mainThreadExecutor.execute {
                            // setFillState runs on the main executor, so the view model is changed
                            // on that thread rather than on the file-system thread.
                            viewModel.setFillState(it)
                            completion(viewModel)
                        }
                    }
                } ?: mainThreadExecutor.execute {
                    completion(viewModel)
                }
            } else {
                mainThreadExecutor.execute {
                    completion(viewModel)
                }
            }
        }
    }

    /**
     * Generic type arguments are erased at runtime, so for Map<String, String> this only checks
     * that the value is a Map, not its key and value types.
     */
    inline fun <reified T> cast(any: Any?): T? = any as? T
}
