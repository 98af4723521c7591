/*
 * Supplies the FirebaseAnalytics instance for the Android Context resolved from the container,
 * which must have a Context registered.
 */
package fi.hs.android.analytics.koin

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val firebaseAnalyticsDefinition: (Scope, ParametersHolder) -> FirebaseAnalytics = {
    scope, _ ->
    FirebaseAnalytics.getInstance(scope.get<Context>())
}
