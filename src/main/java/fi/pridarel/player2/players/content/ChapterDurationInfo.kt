/*
 * Holds a chapter's start, end and total duration as immutable longs.
 */
package fi.pridarel.player2.players.content

class ChapterDurationInfo(
    val start: Long,
    val end: Long,
    val totalDuration: Long
)
