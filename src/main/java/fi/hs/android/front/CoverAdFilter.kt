/*
 * Passes the cover ad config through only when it is enabled and shouldShow is true. Otherwise it
 * yields null, as it also does for a null config.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

internal object CoverAdFilter : (Boolean, RemoteConfig.Ads.CoverAdConfig?) -> RemoteConfig.Ads.CoverAdConfig? {
  override fun invoke(shouldShow: Boolean, config: RemoteConfig.Ads.CoverAdConfig?) =
    config?.takeIf { it.enabled }?.takeIf { shouldShow }
}
