/*
 * Registers a Koin factory, so each request for AudioPlayerProvider gets a new
 * AudioPlayerProviderDefinition.
 */
package fi.hs.android.audioplayer.koin

import fi.hs.android.common.api.audio.AudioPlayerProvider

import org.koin.core.module.Module

object AudioPlayerModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<AudioPlayerProvider> {
            AudioPlayerProviderDefinition()
        }
    }
}
