/*
 * Builds an AppNexusProvider tied to one activity, wrapping a multi-ad AppNexus provider and one
 * global configuration object that the provider receives at construction. Later changes go into
 * that same configuration object: consent, targeting mode and test mode observers update it, and
 * setCustomKeys rewrites its targeting keys. Banner results are created through
 * appNexusAdvertisement and cached by inventory code until destroy clears the cache. load reaches
 * the ad provider only after construction has finished wiring observers, and destroy resets that
 * flag. Helpers at the end turn Leiki data and page categories into targeting values.
 */
package fi.hs.android.appnexus

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.fenravo.android.extensions.getAppVersionName
import com.fenravo.android.extensions.isFalse

import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Leiki
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.settings.Settings.AppNexusTargetingMode
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.common.state.toNumberString
import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusGlobalConfiguration
import fi.fenravo.kit.sanomakit_advertisement.providers.SKAdProviderAppNexus
import fi.fenravo.kit.sanomakit_advertisement.providers.SKMultiAdProviderAppNexus
import fi.fenravo.kit.sanomakit_analytics_base.events.SKLeikiInformation

import info.ljungqvist.yaol.Observable

import kotlin.Pair

/**
 * Each call creates a separate provider with its own id, banner cache and global configuration.
 * The returned object holds the activity and uses it for resources, lifecycle, app version and ad
 * views.
 */
@SuppressLint("StaticFieldLeak")
public fun appNexusProvider(
    appNexusAdvertisement: AppNexusAdvertisement,
    buildConfigProvider: BuildConfigProvider,
    consents: Consents,
    settings: Settings,
    userEntitlements: UserEntitlements,
    activity: AppCompatActivity,
    adProvider: AdProvider,
    remoteConfig: Observable<RemoteConfig>

): AppNexusProvider {

    return object : AppNexusProvider {

        /**
         * This guards load. While provider is still being constructed, any load call made from the
         * observer callback returns without touching provider.
         */
        private var isInitialized: Boolean = false

        /**
         * The id comes from the file-level counter and is used only in log messages; the first
         * provider gets 0 and the next gets 1.
         */
        private val providerId: Int = providerCount++

        private val memberId: Int = activity.resources.getInteger(R.integer.appnexus_member_id)

        /**
         * Automatic refresh, location collection and reload on resume are all off. Later writes to
         * this object go to the same instance that is passed to the provider constructor below.
         */
        private val globalConfig: SKAppNexusGlobalConfiguration = SKAppNexusGlobalConfiguration().apply {
            autoRefreshInterval = 0
            locationCollectionDisabled = true
            shouldReloadOnResume = false
            locationDecimalDigitsNumber = 3
        }

        private val provider: SKMultiAdProviderAppNexus = SKMultiAdProviderAppNexus(activity, memberId, globalConfig).apply {
                    // Both flags are read once from the current remote config value, so later
                    // remote config changes do not update them.
                    useGarleren = remoteConfig.value.garlerenEnabled
                    useKrux = remoteConfig.value.kruxEnabled
            }.also {
                // The callback receives the consent flag, the targeting mode and the test mode. It
                // rewrites the device-data and targeting fields of globalConfig and then asks for
                // a reload.
                consents.spadObservable
                    .join(
                        settings.appNexusTargetingModeObservable,
                        settings.appNexusAppTestModeObservable
                    ) { isSppdAccepted: Boolean, targetingMode: AppNexusTargetingMode, testMode: String? ->
                        logger.debug { "provider($providerId) appNexusTestMode: $testMode" }

                        // Enable/disable device data collection
                        logger.debug { "provider($providerId) spad: $isSppdAccepted" }
                        // When the consent is not accepted, device data collection is disabled.
                        globalConfig.deviceDataCollectionDisabled = !isSppdAccepted

                        logger.debug { "provider($providerId) appNexusTargetingMode: $targetingMode" }
                        // The three app settings map one to one onto the SDK's targeting modes.
                        globalConfig.targetingMode = when(settings.appNexusTargetingMode) {
                            AppNexusTargetingMode.SEGMENT -> SKAdProviderAppNexus.TargetingMode.SEGMENT_TARGETING
                            AppNexusTargetingMode.KEY_VALUE -> SKAdProviderAppNexus.TargetingMode.KEY_VALUE_TARGETING
                            AppNexusTargetingMode.BOTH -> SKAdProviderAppNexus.TargetingMode.BOTH
                        }

                        // This does nothing until isInitialized is set below.
                        load()
                    }
                // The provider is registered as an observer of the activity lifecycle.
                activity.lifecycle.addObserver(it)
                // Set last, so load calls provider.loadAd only after the provider and its
                // observers exist.
                isInitialized = true
            }

        /**
         * Holds banner results keyed by inventory code; interstitials are never stored here.
         */
        private val appNexusViews: MutableMap<String, AppNexusProvider.AdResult> = mutableMapOf()

        /**
         * Each call replaces globalConfig.customKeyValues, putting sub-category pairs first. With
         * null metadata only the CDP, info, appv and, outside release builds, apptestmode keys
         * remain. Leiki information is set only when present; otherwise any earlier value stays.
         */
        override fun setCustomKeys(adMetadata: AdMetadata?) {
            fun Map<String, Iterable<String>>.toListOfAndroidUtilPairs(): List<android.util.Pair<String, String>> {
                // For example, "tags" to {a, b} becomes the pairs (tags, a) and (tags, b); an
                // empty value set yields no pair.
                return flatMap { (key, values) -> values.map { value -> android.util.Pair(key, value) } }
            }

            val appNexusKeys = if (adMetadata == null) {
                emptyMap<String, Iterable<String>>()
            } else {
                // targeting keys
                adMetadata.leiki?.toSKLeikiInformation()?.let { globalConfig.setLeikiInformation(it) }

                mapOf(
                    "tags" to adMetadata.tags.toSet(),
                    "site" to setOf(adMetadata.site)
                )
            }

            val customKeyValues = getCustomKeyValues(appNexusKeys + getCdpKeys())

            val subCategories: List<android.util.Pair<String, String>> = adMetadata
                ?.subCat
                ?.map { (key, value) -> android.util.Pair(key, value) }
                .orEmpty()
            globalConfig.customKeyValues = subCategories + customKeyValues.toListOfAndroidUtilPairs()
        }

        /**
         * Returns an empty map when the consent is false or there are no segments.
         */
        private fun getCdpKeys(): Map<String, Iterable<String>> {
            val cdpSegments = settings.cdpSegments
            return when {
                consents.spad.isFalse() -> emptyMap()
                cdpSegments.isEmpty() -> emptyMap()
                else -> mapOf("cdpSegments" to cdpSegments)
            }
        }

        override fun getInventoryCode(context: Context, pageCategory: String, suffix: String, adIdSuffix: Int?): String {
            return appNexusAdvertisement.getInventoryCode(context, pageCategory, suffix, adIdSuffix)
        }

        /**
         * Builds a new interstitial on every call, without caching, using the config's placement
         * suffix and no ad id suffix.
         */
        override fun getInterstitialView(adConfig: RemoteConfig.Ads.AdConfig, pageCategory: String): AppNexusProvider.AdResult? {
            return appNexusAdvertisement.getAdvertisement(
                advertisementType = AppNexusProvider.AdvertisementType.INTERSTITIAL,
                activity = activity,
                inventoryCode = getInventoryCode(activity, pageCategory, adConfig.placementSuffix, null),
                layoutMargin = adProvider.margin,
                layoutResId = R.layout.appnexus_interstitial_ad,
                layoutWidth = adProvider.width,
                provider = provider,
                sizes = adConfig.sizes.toList(),
                themeRes = null
            )
        }

        override fun getArticleBannerView(inventoryCode: String, sizes: List<Size>, themeRes: Int?): AppNexusProvider.AdResult? {
            return createAdvertBannerView(inventoryCode, R.layout.appnexus_article_ad, sizes, themeRes)
        }

        override fun getInArticleBannerView(inventoryCode: String, sizes: List<Size>, themeRes: Int?): AppNexusProvider.AdResult? {
            return createAdvertBannerView(inventoryCode, R.layout.appnexus_in_article_ad, sizes, themeRes)
        }

        override fun getNewsFeedBannerView(inventoryCode: String, sizes: List<Size>, themeRes: Int?): AppNexusProvider.AdResult? {
            return createAdvertBannerView(inventoryCode, R.layout.appnexus_news_feed_ad, sizes, themeRes)
        }

        /**
         * A cached result is returned as is, ignoring the layout, sizes and theme passed now. A
         * null result is not cached, so the next call tries again.
         */
        private fun createAdvertBannerView(inventoryCode: String, layoutResId: Int, sizes: List<Size>, themeRes: Int?): AppNexusProvider.AdResult? {
            return (appNexusViews[inventoryCode] ?: appNexusAdvertisement.getAdvertisement(
                AppNexusProvider.AdvertisementType.BANNER, activity, inventoryCode, adProvider.margin, layoutResId, adProvider.width, provider, sizes, themeRes
            )?.also {
                appNexusViews[inventoryCode] = it
                logger.debug { "provider($providerId) now has ${appNexusViews.count()} advertisements" }
            })
        }

        /**
         * Keys are added in order: tags, then info and appv. A later putAll overwrites an earlier
         * key, so a tag key named info or appv is replaced.
         */
        private fun getCustomKeyValues(tags: Map<String, Iterable<String>>): Map<String, Iterable<String>> {
            val customKeyValues = mutableMapOf<String, Iterable<String>>()
            customKeyValues.putAll(tags)
            customKeyValues.putAll(mapOf("info" to setOf(userEntitlements.subscriptionInfo.toNumberString()), "appv" to setOf(activity.getAppVersionName())))

            // Outside release builds, a configured test mode is added as apptestmode and every key
            // is logged.
            if (buildConfigProvider.buildType != BuildConfigProvider.BuildType.RELEASE) {
                settings.appNexusAppTestMode?.let { customKeyValues.putAll(mapOf("apptestmode" to setOf(it))) }
                customKeyValues.forEach {
                    logger.debug { "provider($providerId) AppNexus CustomKey: ${it.key} = ${it.value}" }
                }
            }

            return customKeyValues
        }

        override fun load() {
            if (isInitialized) {
                logger.debug { "provider($providerId) loading ${appNexusViews.count()} advertisements" }
                provider.loadAd()
            }
        }

        /**
         * After this, load does nothing and the cache is empty, so banner requests create new
         * results.
         */
        override fun destroy() {
            logger.debug { "provider($providerId) destroy ${appNexusViews.count()} advertisements" }
            provider.onDestroy()
            appNexusViews.clear()
            isInitialized = false
        }
    }
}

/**
 * The counter is shared by every provider created in the process and is read and incremented only
 * when a provider is created.
 */
private var providerCount = 0

/**
 * Copies six Leiki fields into a new object; the function always returns that object, never null.
 */
private fun Leiki.toSKLeikiInformation(): SKLeikiInformation? {
    return SKLeikiInformation().apply {
        leikiLocation = kwLoc
        leikiCompany = kwComp
        leikiIndustry = this@toSKLeikiInformation.kwInd
        leikiContent = this@toSKLeikiInformation.kwCont
        leikiIAB = kwIab2
        leikiSmartSegments = brandsf
    }
}

/**
 * Returns null when pageFullCategory is null, and setCustomKeys turns that into an empty list. For
 * example, "news/sport,,local" with sub-category "football" gives sub_cat pairs for football,
 * news, sport and local.
 */
val AdMetadata.subCat: List<Pair<String, String>>?
    get() = pageFullCategory?.let {
        it.split(Regex("[,/]"))
            .filter { pageCategory -> pageCategory.isNotBlank() }
            .let { pageCategories ->
                val subCategory = pageSubCategory
                when {
                    // The sub-category is put first only when it is missing from the split list,
                    // so it never appears twice.
                    subCategory != null && subCategory !in pageCategories -> listOf(subCategory) + pageCategories
                    else -> pageCategories
                }
            }
            .map { "sub_cat" to it }
    }
