package com.fenravo.android.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Adds a [LifecycleObserver] to [this] [Lifecycle] that invokes [eventHandlers] when the related
 * [Lifecycle.Event] has occurred.
 */
fun Lifecycle.addObserver(
    vararg eventHandlers: Pair<Lifecycle.Event, (LifecycleOwner) -> Unit>
): LifecycleObserver = object : LifecycleObserver {
    // Grouping keeps every handler given for the same event, in argument order, so passing one
    // event several times runs each of its handlers.
    private val handlers = eventHandlers
        .groupBy({ it.first }, { it.second })

    // ON_ANY routes every event through this method together with the event that fired. Events
    // with no handlers are ignored.
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        handlers[event]?.forEach { handler ->
            handler(source)
        }
    }
}.also {
    // Returned after registering so it can later be passed to removeObserver.
    addObserver(it)
}

/**
 * Adds an auto-managed [LifecycleObserver] to [this] [LifecycleOwner] that invokes [eventHandlers]
 * when the related [Lifecycle.Event] has occurred.
 */
fun LifecycleOwner.addLifecycleObserver(
    vararg eventHandlers: Pair<Lifecycle.Event, (LifecycleOwner) -> Unit>
): LifecycleObserver = lifecycle.addObserver(*eventHandlers)
