package fi.hs.android.database.boa

import android.graphics.Color

/**
 * Opaque black as an Android ARGB color int, not a resource ID.
 */
const val DEFAULT_SECTION_COLOR = Color.BLACK

/**
 * A part of an edition: an [EditionSection] or an [EditionAd].
 */
sealed class EditionPart
