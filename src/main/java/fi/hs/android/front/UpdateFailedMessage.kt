/*
 * Builds an update-failure message that includes the given result code.
 */
package fi.hs.android.front

internal class UpdateFailedMessage(private val resultCode: Int) : () -> Any {
  override fun invoke(): Any {
    return "Update flow failed! Result code: $resultCode"
  }
}
