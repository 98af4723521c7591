package fi.selbenix.common.rx

import fi.selbenix.common.Log
import fi.selbenix.rxjava.Completable
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable

/*
 * Subscribe with named callbacks. A callback left out does nothing, except onError, whose default
 * logs the error, so an unhandled error never reaches RxJava's global handler.
 */

private val logError: (Throwable) -> Unit = { Log.error(it) }

fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T : Any> Single<T>.subscribeBy(
    onError: (Throwable) -> Unit = logError,
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

fun Completable.subscribeBy(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {}
): Disposable = subscribe({ onComplete() }, { onError(it) })
