/*
 * Decodes the personalized front page setting from JSON through a Moshi-generated adapter, with
 * value-based equality over all four fields.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

/**
 * With the generated adapter, enabled must be present in the JSON, while each of the three names
 * falls back to an empty string when absent.
 */
@JsonClass(generateAdapter = true)
class PersonalizedFrontPageSetting(
  override val enabled: Boolean,
  override val splitTestName: String = "",
  override val optedInVariantName: String = "",
  override val optedOutVariantName: String = "",
) : RemoteConfig.PersonalizedFrontPageSetting {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PersonalizedFrontPageSetting) return false

    if (enabled != other.enabled) return false
    if (splitTestName != other.splitTestName) return false
    if (optedInVariantName != other.optedInVariantName) return false
    if (optedOutVariantName != other.optedOutVariantName) return false

    return true
  }

  override fun hashCode(): Int {
    // enabled seeds the hash as 1 or 0 before the three string hashes are folded in with 31.
    var result = if (enabled) 1 else 0
    result = 31 * result + splitTestName.hashCode()
    result = 31 * result + optedInVariantName.hashCode()
    result = 31 * result + optedOutVariantName.hashCode()
    return result
  }

  override fun toString(): String {
    return "PersonalizedFrontPageSetting(enabled=$enabled, splitTestName=$splitTestName, " +
        "optedInVariantName=$optedInVariantName, optedOutVariantName=$optedOutVariantName)"
  }
}
