package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One app's entry in the apps/v1 answer: its version policy and service settings.
 */
@Keep
data class App(
    @SerializedName("minimum_version")
    val minimumVersion: MinimumVersion = MinimumVersion(),
    @SerializedName("recommended_version")
    val recommendedVersion: RecommendedVersion = RecommendedVersion(),
    @SerializedName("blacklisted_versions")
    val blacklistedVersions: BlacklistedVersions = BlacklistedVersions(),
    @SerializedName("cmp_config")
    val cmpConfig: CmpConfig = CmpConfig(),
    @SerializedName("cdp_config")
    val cdpConfig: CdpConfig = CdpConfig(),
    @SerializedName("richie_config")
    val richieConfig: RichieConfig = RichieConfig()
)
