/*
 * Holds a start time and a time played, both defaulting to -2.
 */
package fi.selbenix.booklibraryui.audiobooks

private data class State constructor(var startTime: Int = -2, var timePlayed: Int = -2) {
    /**
     * False with the defaults; true only when startTime is zero or more.
     */
    val hasStartTime: Boolean = startTime >= 0
}
