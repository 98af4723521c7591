package fi.hs.android.settings.koin

import fi.hs.android.settings.SettingsSegment
import fi.hs.android.settings.SettingsSegmentInitLambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the settings list's segment with the rows of the brand's SettingsProvider.
 */
internal object SettingsSegmentFactory : (Scope, ParametersHolder) -> SettingsSegment {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsSegment =
        SettingsSegment(SettingsSegmentInitLambda(scope.get()))
}
