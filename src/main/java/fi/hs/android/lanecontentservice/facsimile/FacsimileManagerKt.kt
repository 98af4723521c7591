/*
 * Shared refresh interval, logger and zoom limit: phones get factor 1, other devices 1.5.
 */
@file:JvmName("FacsimileManagerKt")

package fi.hs.android.lanecontentservice.facsimile

import android.content.Context
import com.fenravo.android.time.minutes
import fi.hs.android.common.isPhone
import mu.KotlinLogging

internal val MAX_FEED_UPDATE_INTERVAL = 1.minutes

internal val logger = KotlinLogging.logger {}

internal val Context.maxZoomFactor: Float
  get() {
    return when {
      isPhone() -> 1F
      else -> 1.5F
    }
  }
