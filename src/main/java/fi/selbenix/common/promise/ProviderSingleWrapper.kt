package fi.selbenix.common.promise

import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

class ProviderSingleWrapper<T : Any>() {
    private val singleSubject = SingleSubject.create<T>()
    val single: Single<T> = singleSubject

    val isSet: Boolean
        get() = singleSubject.hasValue()

    /**
     * Only the first call takes effect; later values are ignored.
     */
    fun set(value: T) {
        singleSubject.onSuccess(value)
    }

    /**
     * If [set] was already called,
     * [get] will run given [block] in the current thread. If not, it will
     * wait until [set] is called, and block will run on that's call thread.
     */
    fun get(block: (value: T) -> Unit) {
        // block runs at most once, immediately if already set.
        singleSubject.subscribe { value -> block(value) }
    }

    fun get(): T? {
        // Checking hasValue first keeps blockingGet from blocking; null means not set yet.
        return if (singleSubject.hasValue()) singleSubject.blockingGet() else null
    }
}
