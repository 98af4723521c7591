/*
 * Holds a flag for whether DRM is enabled, together with a url and an asset id.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Drm(val enabled: Boolean, val url: String, val assetId: String): Serializable
