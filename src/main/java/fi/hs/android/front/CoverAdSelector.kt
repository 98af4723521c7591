/*
 * Picks the cover ad config from a remote config's ads section.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

internal object CoverAdSelector : (RemoteConfig) -> RemoteConfig.Ads.CoverAdConfig? {
  override fun invoke(it: RemoteConfig) = it.ads.coverAd
}
