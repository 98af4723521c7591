/*
 * Provides one shared AppNexusAdvertisement, constructed with the definition block's receiver.
 */
package fi.hs.android.appnexus.koin

import fi.hs.android.appnexus.AppNexusAdvertisement
import com.fenravo.android.koin.snapModule

val appNexusModule = snapModule {
    single { AppNexusAdvertisement(this) }
}
