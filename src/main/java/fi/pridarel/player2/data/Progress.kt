/*
 * Playback position, its maximum and a live flag, printed positionally.
 */
package fi.pridarel.player2.data

data class Progress(val current: Long, val max: Long, val live: Boolean) {

    override fun toString(): String {
        return "Progress($current, $max, $live)"
    }
}
