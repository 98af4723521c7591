/*
 * Carries ad network settings and a Profiles value; Java serialization works only if every
 * non-transient field type, Profiles included, is also serializable.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdTags(val network_id: String,
                  val sponsored_ids: String,
                  val profiles: Profiles,
                  val server_url: String,
                  val video_asset_custom_id: String): Serializable
