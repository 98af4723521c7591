/*
 * Holds one app-wide content state, starting as WAITING. The internal callbacks set the state and
 * then pass the new state to every registered listener.
 */
package fi.selbenix.booklibraryui

/**
 * State machine for application content (e.g. library content feed)
 */
object AppContentState {
    enum class State {
        READY,
        WAITING,
        FAILED,
    }

    var state: State = State.WAITING
        private set

    /**
     * Because this is a set, adding the same function instance twice registers it only once.
     */
    private val listeners: MutableSet<(state: State) -> Unit> = mutableSetOf()

    fun addListener(listener: (state: State) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (state: State) -> Unit) {
        listeners.remove(listener)
    }

    internal fun onContentWaitingForUpdate() {
        state = State.WAITING
        notifyListeners()
    }

    internal fun onContentReady() {
        state = State.READY
        notifyListeners()
    }

    internal fun onContentFetchFailed() {
        state = State.FAILED
        notifyListeners()
    }

    private fun notifyListeners() {
        // Iterates over a copy, so a listener can add or remove listeners, itself included, while
        // being notified.
        listeners.toSet().forEach { it(state) }
    }
}
