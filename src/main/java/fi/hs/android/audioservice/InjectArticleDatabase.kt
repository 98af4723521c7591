/*
 * Resolves the ArticleDatabase lazily: every invoke asks Koin's root scope, reached through the
 * component callbacks, for an instance that matches the optional qualifier and parameters.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import fi.hs.android.common.api.db.ArticleDatabase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectArticleDatabase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ArticleDatabase {
    override fun invoke(): ArticleDatabase = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
