/*
 * Exposes a set of string ids as state and as observables, and funnels every change through set.
 * The add and toggle defaults call set, and toggle first reads the current state to pick the new
 * value.
 */
package fi.hs.android.common.api

import info.ljungqvist.yaol.Observable

interface UserStateService {

    interface Handler {

        val activeObservable: Observable<Boolean>

        fun refresh()

        /**
         * The default does nothing, so handlers ignore outside state changes unless they override
         * it.
         */
        fun onExternalUpdate(state: Set<String>) {}

        fun set(id: String, set: Boolean, callback: (success: Boolean) -> Unit)
    }

    val state: Set<String>

    val activeObservable: Observable<Boolean>

    val stateObservable: Observable<Set<String>>

    fun isSet(id: String) = id in state

    /**
     * Maps each emitted set to whether it contains id, so observers see membership rather than the
     * whole set.
     */
    fun isSetObservable(id: String) = stateObservable.map { id in it }

    fun set(id: String, set: Boolean, callback: ((id: String, isSet: Boolean, result: Result) -> Unit)? = null)

    fun add(id: String, callback: ((id: String, isSet: Boolean, result: Result) -> Unit)?) {
        set(id, true, callback)
    }

    /**
     * If id is already in state, this calls set(id, false); otherwise it calls set(id, true).
     */
    fun toggle(id: String, callback: ((id: String, isSet: Boolean, result: Result) -> Unit)? = null) {
        set(id, !isSet(id), callback)
    }

    enum class Result {
        SUCCESS,
        NOT_LOGGED_IN,
        FAIL
    }
}
