/*
 * Adds callback helpers and completion checks to Single, SingleSubject and SingleEmitter. The
 * callback helpers subscribe right away and return the same Single, so they can be chained, and
 * each call makes its own subscription.
 */
package fi.selbenix.common.rx

import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.SingleEmitter
import fi.selbenix.rxjava.subjects.SingleSubject

public fun <T> Single<T>.success(body: (T) -> Unit): Single<T> {
    // The body runs only on success; an error is ignored here.
    this.subscribe { value, _ -> if (value != null) body(value) }
    return this
}

public fun <T> Single<T>.error(body: (Throwable) -> Unit): Single<T> {
    this.subscribe { _, error -> if (error != null) body(error) }
    return this
}

public fun <T> Single<T>.always(body: (T?, Throwable?) -> Unit): Single<T> {
    this.subscribe { value, error -> body(value, error) }
    return this
}

/**
 * True once the subject holds either a success value or an error.
 */
public val <T> SingleSubject<T>.isCompleted: Boolean get() = hasValue() || hasThrowable()

/**
 * Same as [onSuccess] but checks for [SingleEmitter.isDisposed] first.
 */
public fun <T> SingleEmitter<T>.onSuccessIfNotDisposed(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

/**
 * Same as [onError] but checks for [SingleEmitter.isDisposed] first.
 */
public fun <T> SingleEmitter<T>.onErrorIfNotDisposed(error: Throwable) {
    if (!isDisposed) {
        onError(error)
    }
}
