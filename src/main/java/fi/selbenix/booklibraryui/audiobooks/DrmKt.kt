/*
 * Reports an exception to the shared error reporter under the given message, sending only the
 * exception's message and class name.
 */
@file:JvmName("DrmKt")

package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.utils.RichieErrorReporting

private const val ACCESS_DOMAIN = "fi.selbenix.audiobooks"

internal fun sendErrorReport(message: String, e: Exception) {
  RichieErrorReporting.sendErrorReport(
    message,
    "Exception info",
    mapOf("Exception message" to e.message, "Exception class name" to e.javaClass.name)
  )
}
