/*
 * Normalizes an open-by-name value: null or empty gives null, and anything else is returned as is.
 */
package fi.hs.android.front

internal object OpenFragmentByNameFilter : (String?) -> String? {
  override fun invoke(value: String?): String? {
    return if (value.isNullOrEmpty()) {
      null
    } else {
      value
    }
  }
}
