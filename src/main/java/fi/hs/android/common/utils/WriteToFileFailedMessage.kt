/*
 * Supplies, when invoked, a log message naming the file an input stream could not be written to.
 */
package fi.hs.android.common.utils

import java.io.File

private class WriteToFileFailedMessage(private val file: File) : () -> Any? {
    override fun invoke() = "writeToFile: Cannot write inputstream to file <$file>"
}
