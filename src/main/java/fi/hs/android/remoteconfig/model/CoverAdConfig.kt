/*
 * Describes the cover ad settings that Moshi's generated adapter parses from JSON.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

/**
 * placementSuffix and sizes are required. When fields are missing, the ad is disabled, the close
 * button has no delay and the ad closes after 10 seconds.
 */
@JsonClass(generateAdapter = true)
data class CoverAdConfig(
    override val placementSuffix: String,

    override val sizes: Set<SizeImpl>,

    override val enabled: Boolean = false,

    override val closeButtonDelay: Duration = 0.seconds,

    override val autoCloseDelay: Duration = 10.seconds,
) : RemoteConfig.Ads.CoverAdConfig
