/*
 * Computes logical implication: the result is false only when first is true and second is false.
 */
package fi.hs.android.front

internal object ImpliesFunction : (Boolean, Boolean) -> Boolean {
  override fun invoke(first: Boolean, second: Boolean): Boolean {
    return !first || second
  }
}
