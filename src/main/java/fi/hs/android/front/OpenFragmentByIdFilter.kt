/*
 * Normalizes an open-by-id value so that null and empty both become null; other values pass
 * unchanged.
 */
package fi.hs.android.front

internal object OpenFragmentByIdFilter : (String?) -> String? {
  override fun invoke(value: String?): String? {
    return if (value.isNullOrEmpty()) {
      null
    } else {
      value
    }
  }
}
