/*
 * Resolves the EditionDatabase from Koin when invoked, reaching the root scope via the component
 * callbacks and narrowing the lookup with the optional qualifier and parameters.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import fi.hs.android.database.EditionDatabase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectEditionDatabase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EditionDatabase {
    override fun invoke(): EditionDatabase = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
