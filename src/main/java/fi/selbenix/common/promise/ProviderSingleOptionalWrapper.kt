/*
 * Keeps a single value set once, wrapped in Optional, which callbacks can await or code can read
 * directly.
 */
package fi.selbenix.common.promise

import fi.selbenix.common.Optional
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

class ProviderSingleOptionalWrapper<T>() {
    private var singleSubject = SingleSubject.create<Optional<T>>()
    val single: Single<Optional<T>> = singleSubject

    fun set(value: T) {
        singleSubject.onSuccess(Optional(value))
    }

    fun get(block: (value: T?) -> Unit) {
        singleSubject.subscribe { optionalValue -> block(optionalValue.value) }
    }

    fun get(): T? {
        // Checking hasValue first stops blockingGet from waiting while nothing is set.
        return if (singleSubject.hasValue()) singleSubject.blockingGet().value else null
    }
}
