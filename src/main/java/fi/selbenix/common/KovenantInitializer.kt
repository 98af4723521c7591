package fi.selbenix.common

import nl.komponents.kovenant.Kovenant
import nl.komponents.kovenant.android.androidUiDispatcher
import nl.komponents.kovenant.ui.KovenantUi

object KovenantInitializer {
    /**
     * Makes a second completion of a promise a logged warning instead of an exception, and runs
     * the successUi/failUi callbacks on the main thread.
     */
    fun configureKovenant() {
        Kovenant.context(MultipleCompletionConfigurator)
        KovenantUi.uiContext { dispatcher = androidUiDispatcher() }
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
