/*
 * Moshi-readable ad placement settings, made of a placement suffix and a set of sizes.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
public data class AdConfig(
    public override val placementSuffix: String,
    public override val sizes: Set<SizeImpl>,
) : RemoteConfig.Ads.AdConfig
