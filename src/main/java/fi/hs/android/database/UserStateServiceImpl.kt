/*
 * Keeps a set of string ids in sync with a handler, overlaying requested but unconfirmed changes
 * on the confirmed set. The exposed state joins the confirmed set, the pending map and the
 * handler's active flag. Calls to set start at most one handler request per id, and a later
 * opposite request only rewrites the pending value for the running request to pick up. Changes
 * from dbState replace the confirmed set on a single-thread executor, and a scheduled task calls
 * handler.refresh while active, in the foreground and logged in. Confirmed set, pending map and
 * callbacks are changed while holding the stateObservable lock.
 */
package fi.hs.android.database

import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.pass
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.UserStateService.Handler
import fi.hs.android.common.api.UserStateService.Result
import fi.hs.android.common.api.UserStateService.Result.FAIL
import fi.hs.android.common.api.UserStateService.Result.NOT_LOGGED_IN
import fi.hs.android.common.api.UserStateService.Result.SUCCESS
import fi.hs.android.common.api.auth.Safe
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * The constructor callback receives every result of set, including the early FAIL and
 * NOT_LOGGED_IN returns.
 */
abstract class UserStateServiceImpl(
    scope: Scope,
    private val handler: Handler,
    dbState: Observable<Set<String>>,
    private val callback: (id: String, set: Boolean, result: Result) -> Unit,
    private val inForegroundObservable: Observable<Boolean>,
    updateInterval: Duration,
    randomizedStartPeriod: Duration?
) : UserStateService {

    private val dbState = dbState
    private val safe by scope.inject<Safe>()
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Confirmed set, written after a successful handler call or from dbState.
     */
    private val internalStateObservable = mutableObservable<Set<String>>(setOf())
    private var internalState: Set<String> by internalStateObservable
    /**
     * Latest requested value per id; a key is present exactly while a handler request for that id
     * is outstanding.
     */
    private val inProgressObservable = mutableObservable<Map<String, Boolean>>(mapOf())
    private var inProgress: Map<String, Boolean> by inProgressObservable

    open val active: Boolean by lazyWrapper { activeObservable }

    private val loggedInObservable = safe.isLoggedInObservable
    private val loggedIn by loggedInObservable

    private val updater = PausableScheduledTask.create(
        context = scope.androidContext(),
        id = handler::class.java.simpleName,
        period = updateInterval,
        randomizedStartPeriod = randomizedStartPeriod
    ) {
        handler.refresh()
    }.apply {
        // Periodic refresh only while the handler is active, the app is in the foreground and the user is logged in
        runWhen(handler.activeObservable.join(inForegroundObservable, loggedInObservable) { isActive, inForeground, isLoggedIn ->
            isActive && inForeground && isLoggedIn
        })
    }

    final override val stateObservable: Observable<Set<String>> =
        internalStateObservable.join(
            inProgressObservable,
            handler.activeObservable,
        ) { internalState, inProgress, active ->
            when {
                // With a confirmed set {a, b} and pending {b=false, c=true}, the fold yields {a,
                // c}.
                active -> inProgress.asSequence().fold(internalState) { acc, entry ->
                    if (entry.value) acc + entry.key else acc - entry.key
                }
                else -> setOf()
            }
        }

    override val state: Set<String> by stateObservable


    override val activeObservable get() = handler.activeObservable

    /**
     * Per-id callbacks collected until the request for that id completes.
     */
    private var callbacks: Map<String, List<(id: String, set: Boolean, result: Result) -> Unit>> = mapOf()

    private val dbStateSubscription: Subscription =
        dbState.runAndOnChange { dbStateValue ->
            if (internalState != dbStateValue) executor.execute {
                synchronized(stateObservable) {
                    internalState = dbStateValue
                }
                updater.setLastExecutionTime(Timestamp.AbsoluteTime.now())
                handler.onExternalUpdate(dbStateValue)
            }
        }

    override fun set(id: String, set: Boolean, callback: ((id: String, set: Boolean, result: Result) -> Unit)?) {
        if (!active) {
            this.callback(id, set, FAIL)
            callback?.invoke(id, set, FAIL)
            return
        }

        if (!loggedIn) {
            this.callback(id, set, NOT_LOGGED_IN)
            callback?.invoke(id, set, NOT_LOGGED_IN)
            return
        }

        synchronized(this@UserStateServiceImpl.stateObservable) {
            addCallback(id, callback)
            // Boolean? has only three values, so the else branch is never reached.
            when (inProgress[id]) {
                // User sets the same state as has been set
                set -> pass
                // User sets opposite state than has been set
                !set -> inProgress += id to set
                // No change in progress for this id
                null -> {
                    inProgress += id to set
                    setInternal(id, set)
                }
                else -> pass
            }
        }
    }

    private fun setInternal(id: String, set: Boolean) {
        handler.set(id, set) { success ->
            if (success) {
                synchronized(stateObservable) {
                    internalState = if (set) (internalState + id) else (internalState - id)
                    // If true was requested, then false while the call ran, the id is added here
                    // and then setInternal(id, false) is issued.
                    if (set == inProgress[id]) {
                        inProgress -= id
                        callCallbacks(id, set, SUCCESS)
                    } else {
                        // The id stays pending, so further set calls do not start a parallel
                        // request.
                        setInternal(id, !set)
                    }
                }
            } else {
                synchronized(stateObservable) {
                    // Dropping the entry makes state fall back to the confirmed value; waiting
                    // callbacks get FAIL with the failed request's value, which may differ from
                    // the latest request.
                    inProgress -= id
                    callCallbacks(id, set, FAIL)
                }
            }
        }
    }

    private fun addCallback(id: String, callback: ((id: String, set: Boolean, result: Result) -> Unit)?) {
        callback?.let { callbacks += id to (callbacks[id] ?: listOf()) + callback }
    }

    private fun callCallbacks(id: String, set: Boolean, result: Result) {
        (callbacks[id]?.let { callbacks -= id; it + this.callback } ?: listOf(this.callback)).forEach { callback ->
            callback(id, set, result)
        }
    }

}
