/*
 * Koin definition that builds the single PageViewSender from the resolving scope, ignoring any
 * parameters.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.personalization.PageViewSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val pageViewSenderDefinition: (Scope, ParametersHolder) -> PageViewSender = {
    scope, _ ->
    PageViewSender(scope)
}
