package fi.selbenix.common

import java.io.File

object DebugUtils {
    /**
     * Logs the current stack trace as an error, leaving out the [skipFrames] innermost frames of
     * the caller's chain (1 leaves out only the caller itself).
     */
    @JvmStatic
    fun printStackTrace(skipFrames: Int) {
        // Frame 0 is getStackTrace and frame 1 this method.
        val frames = Thread.currentThread().stackTrace.drop(1 + skipFrames)
        Log.error { frames.joinToString("\n\tat ", prefix = "Stack trace:\n\tat ") }
    }

    /** Logs every file under [directory] with its size, at debug level. */
    @JvmStatic
    fun printContentsOfDirectory(directory: File) {
        Log.debug {
            directory.walkTopDown().joinToString("\n", prefix = "Contents of $directory:\n") {
                "${it.relativeTo(directory)} ${if (it.isFile) it.length() else "(dir)"}"
            }
        }
    }
}
