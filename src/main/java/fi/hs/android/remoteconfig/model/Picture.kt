/*
 * Holds the picture widths that can be requested plus a fallback width, and getFinalUrl turns a
 * requested width into one of them inside the URL. maxSize is computed at construction, so an
 * empty size list throws IllegalArgumentException there. equals and hashCode compare only the two
 * constructor values.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.extensions.logd
import fi.hs.android.common.api.config.RemoteConfig

@Suppress("CanBeParameter")
public class Picture(
  public val availableSizes: List<Int>,
  override val defaultSize: Int,
) : RemoteConfig.Picture {
  public val maxSize: Int = availableSizes.maxOrNull() ?: throw IllegalArgumentException(
      "PictureConfig sizes cannot be empty")

  override fun getFinalUrl(
    url: String,
    targetWidth: Int?,
  ): String {
    // A null or non-positive target uses defaultSize. Any other target takes the available width
    // with the smallest ratio between the larger and smaller width, and only the first {width}
    // placeholder is replaced. Example: for sizes [320, 640] and target 500, the ratios are 1.5625
    // and 1.28, so 640 is used.
    return url.fillInWidth(
      width = targetWidth.adjustToAvailableSizes(
        availableSizes = availableSizes,
        default = defaultSize,
      )
    ).logd(logger) { "picture $url target: $targetWidth -> $it" }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Picture) return false

    if (availableSizes != other.availableSizes) return false
    return defaultSize == other.defaultSize
  }

  override fun hashCode(): Int {
    var result = availableSizes.hashCode()
    result = 31 * result + defaultSize
    return result
  }

  override fun toString(): String {
    return "Picture(availableSizes=$availableSizes, defaultSize=$defaultSize)"
  }
}
