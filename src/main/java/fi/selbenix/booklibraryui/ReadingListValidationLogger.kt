/*
 * Reacts to a completed reading list validation by logging a fixed debug message, whatever
 * metadata list it receives.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Log

internal object ReadingListValidationLogger : (List<Metadata>) -> Unit {
   override fun invoke(validMetadata: List<Metadata>) {
      Log.debug { "Reading list validation performed" }
   }
}
