/*
 * Records exceptions and tags them with keyed values, and noop returns an implementation that
 * discards every call.
 */
package com.fenravo.android.state

interface ExceptionTracker {

    enum class Keys {
        SELECTED_FRONT_PAGE
    }

    fun logException(t: Throwable)
    fun <T> setKey(key: Keys, value: T)

    companion object {
        fun noop(): ExceptionTracker = object : ExceptionTracker {
            override fun logException(t: Throwable) {}
            override fun <T> setKey(key: Keys, value: T) {}
        }
    }
}
