package fi.selbenix.common

import nl.komponents.kovenant.Kovenant

object KovenantInitializer {
    /**
     * Makes a second completion of a promise a logged warning instead of an exception.
     */
    fun configureKovenant() {
        Kovenant.context(MultipleCompletionConfigurator)
    }
}

/**
 * Kovenant's handler for a promise that is resolved or rejected more than once.
 */
internal object MultipleCompletionHandler : (Any?, Any?) -> Unit {
    override fun invoke(currentValue: Any?, newValue: Any?) {
        Log.warn { "Promise completed more than once: $currentValue, then $newValue" }
    }
}
