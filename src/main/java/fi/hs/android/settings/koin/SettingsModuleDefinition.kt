/*
 * Registers SettingsSegment as a Koin view model in the given module, built by
 * SettingsSegmentFactory.
 */
package fi.hs.android.settings.koin

import fi.hs.android.settings.SettingsSegment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object SettingsModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel<SettingsSegment>(
            definition = SettingsSegmentFactory
        )
    }
}
