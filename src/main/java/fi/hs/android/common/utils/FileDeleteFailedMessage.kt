/*
 * Supplies, when invoked, a log message naming a file that could not be deleted after an
 * exception.
 */
package fi.hs.android.common.utils

import java.io.File

private class FileDeleteFailedMessage(private val file: File) : () -> Any? {
    override fun invoke() = "failed to delete <$file> after exception"
}
