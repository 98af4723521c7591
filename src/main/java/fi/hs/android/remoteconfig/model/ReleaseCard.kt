/*
 * Plain holder for a release card whose four texts may each be null; Moshi generates its JSON
 * adapter because of the annotation.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class ReleaseCard(
  override val text: String?,
  override val title: String?,
  override val buttonText: String?,
  override val buttonUrl: String?,
) : RemoteConfig.ReleaseCard
