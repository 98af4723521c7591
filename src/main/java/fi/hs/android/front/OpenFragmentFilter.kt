/*
 * Normalizes an open-fragment value so that null and empty strings both become null.
 */
package fi.hs.android.front

internal object OpenFragmentFilter : (String?) -> String? {
  override fun invoke(value: String?): String? {
    return if (value.isNullOrEmpty()) {
      null
    } else {
      value
    }
  }
}
