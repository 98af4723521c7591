/*
 * Installs MultipleCompletionHandler as a Kovenant context's handler for promises resolved more
 * than once.
 */
package fi.selbenix.common

import nl.komponents.kovenant.MutableContext

internal object MultipleCompletionConfigurator : (MutableContext) -> Unit {
    override fun invoke(context: MutableContext) {
        context.multipleCompletion = MultipleCompletionHandler
    }
}
