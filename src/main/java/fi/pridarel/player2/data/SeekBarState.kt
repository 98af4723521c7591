/*
 * Seek bar event with its phase (START, CHANGE or END), position and maximum.
 */
package fi.pridarel.player2.data

class SeekBarState(val type: Type, val progress: Long, val max: Long) {

    enum class Type {
        START, CHANGE, END
    }

    override fun toString(): String {
        return "${this::class.java.simpleName} - Type: $type, progress: $progress, max: $max"
    }
}
