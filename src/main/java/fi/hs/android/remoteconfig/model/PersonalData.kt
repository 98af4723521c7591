/*
 * Immutable holder of the personal-data refresh interval and randomized delay range, with equality
 * and hashing over both values.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig

class PersonalData(
  override val refreshInterval: Duration,
  override val randomizedDelayRange: Duration
) : RemoteConfig.PersonalData {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PersonalData) return false

    if (refreshInterval != other.refreshInterval) return false
    if (randomizedDelayRange != other.randomizedDelayRange) return false

    return true
  }

  /**
   * Combines both field hashes with the 31 multiplier, covering the same fields that equals
   * compares.
   */
  override fun hashCode(): Int {
    var result = refreshInterval.hashCode()
    result = 31 * result + randomizedDelayRange.hashCode()
    return result
  }

  override fun toString(): String {
    return "PersonalData(refreshInterval=$refreshInterval, randomizedDelayRange=$randomizedDelayRange)"
  }
}
