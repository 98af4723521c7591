/*
 * Koin definition that builds the single VisitId from the resolving scope.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.personalization.VisitId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val visitIdDefinition: (Scope, ParametersHolder) -> VisitId = {
    scope, _ ->
    VisitId(scope)
}
