/*
 * Helpers that reduce a DbResult to its success value, giving null for any failure or a null
 * receiver, and apply that same reduction to each value of an observable.
 */
@file:JvmName("DbResultKt")

package fi.hs.android.common.api.db

import info.ljungqvist.yaol.Observable

fun <T> DbResult<T>?.toOption(): T? = (this as? DbResult.Success)?.value

fun <I, O> Observable<out DbResult<I>>.dbMap(mapping: (I) -> O) = map { it.map(mapping) }
fun <T> Observable<out DbResult<T>>.observable() = map { it.toOption() }
fun <T> Observable<out DbResult<T>>.observable(default: () -> T) = map { it.toOption() ?: default() }
val Observable<out DbResult<Any?>>.reload inline get() = value.reload
