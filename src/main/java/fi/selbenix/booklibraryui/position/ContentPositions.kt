/*
 * Wraps a list of ContentPosition records as one serializable value.
 */
package fi.selbenix.booklibraryui.position

data class ContentPositions (
    val positions: List<ContentPosition>
)
