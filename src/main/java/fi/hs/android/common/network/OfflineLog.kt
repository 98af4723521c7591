/*
 * Log message giving an exception's message under an offline hint.
 */
package fi.hs.android.common.network

class OfflineLog(private val e: Exception) : () -> Any {
  override fun invoke() = "Device offline? ${e.message}"
}
