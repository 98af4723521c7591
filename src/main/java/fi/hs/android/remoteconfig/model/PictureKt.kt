@file:JvmName("PictureKt")

package fi.hs.android.remoteconfig.model

import com.fenravo.android.isNonNull
import com.squareup.moshi.Types
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType
import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger { }

/**
 * The braces are escaped for the regex. fillInWidth replaces only the first occurrence.
 */
private val URL_WIDTH_PLACEHOLDER = Regex("""\{width\}""")

private val availablePictureSizesType: ParameterizedType
  get() = Types.newParameterizedType(
    List::class.java,
    Int::class.javaObjectType,
  )

private val defaultPictureSizeTypes: Class<Int>
  get() = Int::class.java

/**
 * requireNotNull throws IllegalArgumentException when the key is missing or parses to null.
 */
private val Parser.availablePictureSizes: List<Int>
  get() = requireNotNull(
    parseJson(
      Key.AVAILABLE_PICTURE_SIZES, availablePictureSizesType
    )
  ) { "Available picture sizes must be defined in remote config" }

private val Parser.defaultPictureSize: Int
  get() = requireNotNull(
    parseJson<Int>(
      Key.DEFAULT_PICTURE_SIZE, defaultPictureSizeTypes
    )
  ) { "Default picture size must be defined in remote config" }

public fun Parser.picture(): RemoteConfig.Picture {
  return Picture(
    availableSizes = availablePictureSizes,
    defaultSize = defaultPictureSize
  )
}

/**
 * Use the default width if null, negative or zero
 */
internal fun Int?.adjustToAvailableSizes(
  availableSizes: List<Int>,
  default: Int,
): Int = this?.takeIf { it > 0 }?.geometricallyClosestWidth(availableSizes) ?: default

/**
 * Find the available width that is geometrically closest to the given width, that is, the one
 * with the smallest ratio between the larger and the smaller of the two widths.
 */
private fun Int.geometricallyClosestWidth(
  availableSizes: List<Int>,
): Int {
  val targetArea: Double = this.toDouble()

  // This ranks sizes by the larger-to-smaller ratio. For a target of 500, size 320 gives 1.5625
  // and size 640 gives 1.28, so 640 wins. On a tie the earlier size in the list wins.
  return availableSizes.minByOrNull { size ->
    (targetArea / size.toDouble()).let { if (it < 1.0) 1.0 / it else it }
  }.isNonNull()
}

/**
 * A URL without the placeholder is returned unchanged.
 */
internal fun String.fillInWidth(width: Int): String =
  replaceFirst(URL_WIDTH_PLACEHOLDER, width.toString())
