/*
 * Holds the inactive and active icon strings behind RemoteConfig.Icon, with a generated Moshi
 * adapter.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class Icon(
  override val inactive: String,
  override val active: String,
) : RemoteConfig.Icon
