/*
 * Returns, on every call, the visibility flag fixed at construction.
 */
package fi.hs.android.front

internal class VisibilityProvider(private val visible: Boolean) : () -> Boolean {
  override fun invoke() = visible
}
