/*
 * Builds the "Delete:" log text for a file only when invoked.
 */
package fi.hs.android.lanecontentservice.edition

import java.io.File

internal class DeleteEditionMessage(private val file: File) : () -> Any {
    override fun invoke() = "Delete: $file"
}
