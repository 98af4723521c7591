/*
 * Holds reload listeners only through weak references, so listeners nobody else keeps drop out;
 * trigger calls each one still reachable.
 */
package fi.hs.android.article

import java.lang.ref.WeakReference

class ArticleReloadTrigger {

    private var listenerRefs: List<WeakReference<() -> Unit>> = listOf()

    private fun activeListeners(): Set<() -> Unit> =
        listenerRefs.mapNotNull { it.get() }.toSet()

    fun register(listener: () -> Unit): () -> Unit {

        val allListeners = (activeListeners() + listener)

        listenerRefs = allListeners.map { WeakReference(it) }
        // Returning the listener lets the caller hold the strong reference that keeps it
        // registered.
        return listener
    }

    fun trigger() {

        val allListeners = activeListeners()

        listenerRefs = allListeners.map { WeakReference(it) }

        allListeners.forEach { treatment ->
            treatment()
        }
    }
}
