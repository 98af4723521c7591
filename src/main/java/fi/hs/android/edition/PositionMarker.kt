package fi.hs.android.edition

/**
 * Which part of an edition the pager shows: a section by lane id, an ad slot by its position, or
 * nothing chosen yet (the first page).
 */
sealed class PositionMarker

object ZeroPosition : PositionMarker()

/**
 * Saved in a Bundle as the String position under currentPositionValue.
 */
data class AdPosition(val position: String) : PositionMarker()
