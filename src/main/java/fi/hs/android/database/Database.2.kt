package fi.hs.android.database

import com.fenravo.android.runInUi
import com.fenravo.android.sync

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.db.toOption

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.flatten
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable

/**
 * A Failure passes through unchanged and never calls next, so the first failure in a chain ends
 * it.
 */
fun <I, O> Observable<out DbResult<I>>.chain(
    next: (I) -> Observable<out DbResult<O>>
): Observable<DbResult<O>> = flatMap {
    when (it) {
        is DbResult.Success ->
            runNextInUi(next, it.value)
        is DbResult.Failure ->
            immutableObservable(it)
    }
}

fun <I, O> runNextInUi(
    next: (I) -> Observable<out DbResult<O>>,
    prevValue: I
): Observable<DbResult<O>> {
    // Starts as NotReady so subscribers see a pending state until next has run on the UI thread
    // and replaced it.
    val mutableObservable = mutableObservable<Observable<out DbResult<O>>>(
        immutableObservable(DbResult.Failure.NotReady)
    )
    runInUi {
        mutableObservable.value = next(prevValue)
    }
    return mutableObservable.flatten()
}

@JvmField
var waitingForReadyReferences: List<Subscription> = emptyList()

/**
 * Listens to changes of the observable until it is no longer [DbResult.Failure.NotReady]. The
 * lambda body is called once with that result and then the listener is disabled.
 */
fun <T> Observable<out DbResult<T>>.whenReady(
    body: (DbResult<T>) -> Unit
) {
    // Holds the subscriptions so they stay alive until they fire. Closed ones are pruned on each
    // call, so the list only grows by pending listeners.
    waitingForReadyReferences = waitingForReadyReferences.filterNot { it.isClosed } +
        runAndOnChangeUntilTrue {
            val isReady = (it != DbResult.Failure.NotReady)
            if (isReady) {
                body(it)
            }
            isReady
        }
}

/**
 * Waits until the observable is no longer [DbResult.Failure.NotReady]. The lambda body is
 * called once with the value if the result is a success.
 */
fun <T> Observable<out DbResult<T>>.whenComplete(
    body: T.() -> Unit
) = whenReady {
    it.toOption()?.body()
}

/**
 * Waits for update when a reload has been called and db list reloading is done.
 *
 * WARNING: The call might block the caller thread. Use with consideration.
 */
@Throws(InterruptedException::class)
fun <T> Observable<out DbResult<T>>.waitForUpdate(isLoading: Observable<Boolean>) =
    sync("DbEntry.waitForUpdate") {
        this@waitForUpdate.reload(false)
        // Returning true once loading has stopped ends the listener right after done() hands over
        // the reloaded value.
        isLoading.runAndOnChangeUntilTrue {
            if (!it)
                done(this@waitForUpdate.value)
            it.not()
        }
    }
