/*
 * Defines a Koin module whose only binding supplies RichieAdCacheViewModel through the view-model
 * factory.
 */
package fi.hs.android.richiead.koin

import com.fenravo.android.koin.snapModule
import fi.hs.android.richiead.RichieAdCacheViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

val richieModule = snapModule {
    viewModel { RichieAdCacheViewModel() }
}
