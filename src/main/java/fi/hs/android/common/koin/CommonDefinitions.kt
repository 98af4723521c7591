/*
 * Koin definition lambdas, each building one dependency when Koin first asks for it. Inside a
 * lambda, get() resolves another dependency by type from the same container, and androidContext()
 * gives the context Koin was started with. Resolution happens when a lambda runs, so each type
 * asked for through get() must be registered by then.
 */
package fi.hs.android.common.koin

import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.hs.android.common.laneContentService.TokenRefresher
import fi.hs.android.common.network.networkMonitor
import fi.hs.android.common.network.pictureDownloader
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/** How commonModule makes each of its singles. */
internal val networkMonitorDefinition: Definition<NetworkMonitor> = { networkMonitor(androidContext()) }

internal val permissionProviderDefinition: Definition<PermissionProvider> = { PermissionProvider(get()) }

internal val pictureDownloaderDefinition: Definition<PictureDownloader> =
    { pictureDownloader(get(), get(), androidContext()) }

/**
 * TokenRefresher is built here, not resolved, so every run of this definition makes a new one. Its
 * four other arguments are resolved by type.
 */
internal val richieTokenProviderFactoryDefinition: Definition<RichieTokenProviderFactory> = {
    RichieTokenProviderFactory(
        analytics = get(),
        safeDialogs = get(),
        safe = get(),
        tokenRefresher = TokenRefresher(get(), get(), get(), get(), androidContext()),
    )
}

internal val settingsDefinition: Definition<Settings> = { settings(androidContext()) }

internal val unpersistedSettingsDefinition: Definition<UnpersistedSettings> = { UnpersistedSettings() }

/**
 * Built through UserEntitlements.create, with two dependencies resolved by type and the Koin
 * context.
 */
internal val userEntitlementsDefinition: Definition<UserEntitlements> =
    { UserEntitlements.create(get(), get(), androidContext()) }

internal val urlUtilsDefinition: Definition<UrlUtils> = { urlUtils(androidContext(), get(), get(), get()) }
