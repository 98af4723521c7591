/*
 * Registers the tag feature's singletons in a Koin module when invoked with it; each get()
 * resolves a constructor argument by its expected type from the same container, and each single
 * holds one instance per container.
 */
package fi.hs.android.tag.koin

import fi.hs.android.common.api.providers.CardProvider.Tag
import org.koin.core.module.Module

object TagModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { DelegateProvider(get(), get()) }
        module.single<Tag> { CardProviderTag(get()) }
        module.single<TagUrlProvider> { TagUrlProviderImpl(get()) }
        module.single<TagPageProvider> {
            TagPageProviderImpl(
                urlLoader = get(),
            )
        }
    }
}
