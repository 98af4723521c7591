/*
 * Builds an AdFactoryProvider that resolves its dependencies from the Koin scope. It creates ad
 * providers and AppNexus providers by passing the fixed article filters and those dependencies to
 * adProvider and appNexusProvider. One AppNexusInitializer is made for each returned object, using
 * the request timeout read once from remote config.
 */
package fi.hs.android.appnexus

import androidx.appcompat.app.AppCompatActivity
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.state.UserEntitlements
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

@Suppress("unused")
fun adFactoryProvider(
        scope: Scope,
        articleAdLayoutFilters: Set<Article.LayoutModel>,
        articleAdPaidTypeFilters: Set<String>
): AdFactoryProvider =
        object : AdFactoryProvider {
            private val appNexusAdvertisement: AppNexusAdvertisement by scope.inject()
            private val buildConfigProvider: BuildConfigProvider by scope.inject()
            private val consents: Consents by scope.inject()
            private val settings: Settings by scope.inject()
            private val userEntitlements: UserEntitlements by scope.inject()

            private val remoteConfig: Observable<RemoteConfig> by scope.inject()

            // This is built during object construction, so settings and remoteConfig are resolved
            // at that point rather than on first use. Later remote config changes do not alter the
            // timeout given here.
            private val appNexusInitializer = AppNexusInitializer(
                    scope.androidApplication(),
                    settings,
                    remoteConfig.value.ads.requestTimeout
            )

            // Passes the observable itself rather than its current value.
            override fun createAdProvider(margin: Int, width: Int): AdProvider =
                    adProvider(articleAdLayoutFilters, articleAdPaidTypeFilters, margin, width, remoteConfig)

            // Uses the remoteConfig argument, which shadows the injected property of the same
            // name.
            override fun createAppNexusProvider(
                    activity: AppCompatActivity,
                    adProvider: AdProvider,
                    remoteConfig: Observable<out RemoteConfig>
            ): AppNexusProvider =
                    appNexusProvider(appNexusAdvertisement, buildConfigProvider, consents, settings, userEntitlements,
                            activity, adProvider, remoteConfig)
        }
