/*
 * Holds a running Long total that add increases and reset sets back to zero.
 */
package fi.pridarel.player2.data

class Accumulator {

    private var currentValue: Long = 0

    val value: Long
        get() = currentValue

    fun add(amount: Long) {
        currentValue += amount
    }

    fun reset() {
        currentValue = 0
    }
}
