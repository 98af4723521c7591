/*
 * Marks a position by the lane id of its section.
 */
package fi.hs.android.edition

data class SectionPosition(val laneId: Long) : PositionMarker()
