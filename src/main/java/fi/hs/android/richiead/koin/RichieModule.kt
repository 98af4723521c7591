package fi.hs.android.richiead.koin

import fi.hs.android.richiead.RichieAdCacheViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val richieModule = module {
    // Koin scopes this to each ViewModelStoreOwner, so the cache survives configuration changes.
    viewModel { RichieAdCacheViewModel() }
}
