/*
 * Wraps an ad provider so that each call destroys it.
 */
package fi.hs.android.front

import fi.hs.android.common.api.providers.AdProvider

internal class AdProviderDestroyer(private val adProvider: AdProvider) : () -> Unit {
  override fun invoke() {
    adProvider.destroy()
  }
}
