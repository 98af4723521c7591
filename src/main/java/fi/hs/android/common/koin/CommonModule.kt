/*
 * Registers shared singletons for dependency injection. Most of them delegate to definition
 * functions that receive the scope and the definition parameters. The GarlerenHelper binding is
 * decided inline from remote configuration.
 */
package fi.hs.android.common.koin

import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.garlerenHelper
import fi.hs.android.common.dummyGarlerenHelper
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.common.utils.ImageUtils

import com.fenravo.android.koin.snapModule

import info.ljungqvist.yaol.Observable

val commonModule = snapModule {
    // The choice reads the RemoteConfig value once, when this single is first created. Later
    // config changes do not replace the helper already built.
    single<GarlerenHelper> {
        val remoteConfig by inject<Observable<RemoteConfig>>()

        if (remoteConfig.value.garlerenEnabled) {
            // The real helper gets four injected dependencies and init() runs before it is handed
            // out. When the flag is off, a dummy helper is used instead.
            garlerenHelper(get(), get(), get(), get()).apply { init() }
        } else {
            dummyGarlerenHelper()
        }
    }
    single<ImageUtils> { ImageUtils(get()) }
    // Each definition passes the scope (this) and the parameters (it) to its definition function.
    single<NetworkMonitor> { networkMonitorDefinition(this, it) }
    single<PermissionProvider> { permissionProviderDefinition(this, it) }
    single<PictureDownloader> { pictureDownloaderDefinition(this, it) }
    single<RichieTokenProviderFactory> { richieTokenProviderFactoryDefinition(this, it) }
    single<Settings> { settingsDefinition(this, it) }
    single<UnpersistedSettings> { unpersistedSettingsDefinition(this, it) }
    single<UserEntitlements> { userEntitlementsDefinition(this, it) }
    single<UrlUtils> { urlUtilsDefinition(this, it) }
}
