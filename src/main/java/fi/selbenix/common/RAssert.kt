/*
 * Checks assertions with a process-wide switch. When hardAssertionsEnabled is set, a failed check
 * throws AssertionError. Otherwise it logs an error and prints a stack trace, and the block
 * variants also run their block.
 */
package fi.selbenix.common

public object RAssert {
    public var hardAssertionsEnabled: Boolean = false

    public fun assert(condition: Boolean) {
        if (condition) return
        if (hardAssertionsEnabled)
            throw AssertionError("Assertion failure!")
        else {
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
        }
    }

    public fun assert(condition: Boolean, block: () -> Any?) {
        if (condition) return
        if (hardAssertionsEnabled) throw AssertionError("Assertion failure!")
        else {
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            block()
        }
    }

    /**
     * Always counts as a failure, whatever the state; the block's result is ignored.
     */
    public fun fail(block: () -> Any?) {
        if (hardAssertionsEnabled) throw AssertionError("Assertion failure!")
        Log.error { "Assertion failure!" }
        DebugUtils.printStackTrace(2)
        block()
    }
}
