/*
 * Supplies a fixed message saying no toolbar is present.
 */
package fi.hs.android.front

internal object NoToolbarMessage : () -> Any {
  override fun invoke(): Any {
    return "NO TOOLBAR"
  }
}
