/*
 * Builds AppNexus ad views for an activity. getAdvertisement first calls canShowAds, then inflates
 * and sizes a layout and prepares its SnapAdView. It then builds an SKAppNexusConfiguration from
 * remote config and debug settings and asks the provider to create the ad view. The provider
 * receives an AppNexusAdListener and the app-event handler from snapEventListener. The returned
 * AdResult holds the layout and a callback that sets a boolean observable, which the listener also
 * holds. Inventory codes come either from a debug setting override or from resource strings joined
 * by a separator.
 */
package fi.hs.android.appnexus

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.AdSize
import com.fenravo.android.extensions.coerceIntRange
import com.fenravo.android.extensions.isNotNullOrEmpty
import com.fenravo.android.extensions.withTheme
import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.settings.Settings
import fi.fenravo.kit.sanomakit_advertisement.AdvertisementType
import fi.fenravo.kit.sanomakit_advertisement.SKAdException
import fi.fenravo.kit.sanomakit_advertisement.SKAdViewAlignment
import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusConfiguration
import fi.fenravo.kit.sanomakit_advertisement.providers.SKMultiAdProviderAppNexus
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import android.view.View
import android.webkit.WebView
import com.appnexus.opensdk.AppEventListener
import com.fenravo.android.extensions.findAnyChild
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.time.Duration
import mu.KotlinLogging

class AppNexusAdvertisement(scope: Scope) {
    /**
     * Density is read once from the application at construction and handed to every
     * AppNexusAdListener this instance creates.
     */
    private val displayDensityPixels: Float = scope.androidApplication().resources.displayMetrics.density
    val settings: Settings by scope.inject()
    val buildConfigProvider: BuildConfigProvider by scope.inject()
    val remoteConfig: Observable<RemoteConfig> by scope.inject()

    fun getAdvertisement(
        advertisementType: AppNexusProvider.AdvertisementType,
        activity: AppCompatActivity,
        inventoryCode: String,
        layoutMargin: Int,
        layoutResId: Int,
        layoutWidth: Int,
        provider: SKMultiAdProviderAppNexus,
        sizes: List<Size>,
        themeRes: Int?
    ): AppNexusProvider.AdResult? {
        logger.debug { "getView advertisementType: $advertisementType inventoryCode: $inventoryCode" }

        // Returns null before any view work when the inventory code or size list is empty, or when
        // a banner is requested before the no-show period has passed.
        if (!canShowAds(settings, advertisementType, inventoryCode, sizes, remoteConfig.value.onboarding.ads.noShowPeriod)) {
            return null
        }

        // Inflate view, themed if a theme is given
        val layoutInflater = LayoutInflater.from(activity).let { inflater ->
            themeRes?.let { inflater.withTheme(it) } ?: inflater
        }
        // A throwaway LinearLayout is passed as parent with attachToRoot false, so the root gets
        // LinearLayout.LayoutParams without being attached anywhere; the cast below depends on
        // that.
        val layout = layoutInflater.inflate(
            layoutResId,
            LinearLayout(activity),
            false
        ).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = layoutMargin
                width = layoutWidth
            }
        }

        // Create snapAdView
        val snapAdView = layout.snapAdView().apply {
            inventoryCodeOpt = inventoryCode
            layoutOpt = layout
            // Swiping is enabled only for banners
            swipingEnabled = advertisementType == AppNexusProvider.AdvertisementType.BANNER
        }

        // Configure advertisement
        val configuration = SKAppNexusConfiguration().apply {
            // Basic settings
            setAdvertisementType( when(advertisementType) {
                AppNexusProvider.AdvertisementType.BANNER -> AdvertisementType.BANNER
                AppNexusProvider.AdvertisementType.INTERSTITIAL -> AdvertisementType.INTERSTITIAL
            })
            // Remote delays are converted to whole seconds and coerced into Int range; a missing
            // coverAd or delay gives 0.
            setInterstitialCloseButtonDelay(remoteConfig.value.ads.coverAd?.closeButtonDelay?.toSeconds?.coerceIntRange() ?: 0)
            setInterstitialAutoCloseDelay(remoteConfig.value.ads.coverAd?.autoCloseDelay?.toSeconds?.coerceIntRange() ?: 0)
            setAdSizes(sizes.map { AdSize(it.width, it.height) })
            setAlignment(SKAdViewAlignment.CENTER)
            // A non-empty debug inventory code replaces the requested one here, while the
            // SnapAdView above keeps the requested code.
            setInventoryCode(getInventoryCode(inventoryCode))
            // Set optimal AppNexus defaults
            setAllowNativeDemand(true)
            setEnableCustomMacro(true)
            setEnableNativeRendering(true)
            setLandingPageLoadsInBackground(false)
            setExpandToFitScreenWidth(false)
            setResizeToFitContainer(true)
            setShouldServePSAs(false)
            setEnableLazyLoadForBanner(true)
        }

        // Force a creative id if one is set in the debug settings

        settings.debugAppNexusCreativeId?.let {
            // A non-numeric debug creative id is only logged; the ad is still built without a
            // forced creative.
            try {
                configuration.setForceCreativeId(it.toInt())
                logger.debug { "Forcing creative id to $it" }
            } catch (ex: NumberFormatException) {
                logger.error(ex) { "Forced creative id invalid: $it" }
            }
        }

        try {
            logger.debug { "createAdView ${configuration.inventoryCode}" }
            // Starts false and becomes true only when the caller invokes the AdResult callback;
            // the listener gets the same observable, so it can react to that change.
            val adViewHasBeenComposed: MutableObservable<Boolean> = mutableObservable(false)
            val adListener = AppNexusAdListener(
                buildConfigProvider.buildType,
                displayDensityPixels,
                snapAdView,
                layoutWidth,
                adViewHasBeenComposed,
                remoteConfig.value
            )
            // If createAdView throws SKAdException, the error is logged and the method falls
            // through to return null, discarding the inflated layout.
            snapAdView.addView(
                provider.createAdView(
                    configuration,
                    adListener,
                    snapEventListener(snapAdView),
                    ANClickThroughAction.OPEN_DEVICE_BROWSER
                )
            )

            logger.debug { "SnapAdView $inventoryCode created" }
            return AppNexusProvider.AdResult(layout) {
                adViewHasBeenComposed.value = true
            }
        } catch (ex: SKAdException) {
            logger.error(ex) { "Error during createAdView" }
        }

        return null
    }

    /**
     * The debug setting wins only when it is non-null and non-empty; otherwise the given code is
     * returned unchanged.
     */
    fun getInventoryCode(inventoryCode: String): String =
        settings.appNexusInventoryCode.takeIf { it.isNotNullOrEmpty() } ?: inventoryCode

    /**
     * For example, prefix "p", separator "_", category "news", suffix "top" and adIdSuffix 3 give
     * "p_news_top03". A null adIdSuffix appends nothing, and values of 100 or more print all their
     * digits.
     */
    fun getInventoryCode(context: Context, pageCategory: String, suffix: String, adIdSuffix: Int?): String = buildString {
        val prefix = context.inventoryCodePrefix
        val separator = context.placementPrefixSeparator
        append(prefix + separator + pageCategory + separator + suffix)
        adIdSuffix?.let { append(String.format("%02d", it)) }
    }
}

val logger = KotlinLogging.logger {}

fun snapEventListener(snapAdView: SnapAdView) =
    AppEventListener { view, name, data ->
        logger.debug { "onAppEvent SkAdView ${view.inventoryCode} $name $data" }
        // Event names must match exactly. disablehwacceleration switches the first WebView found
        // under the ad view to software rendering, or logs an error if no WebView is found.
        when (name) {
            "hideplacement" -> {
                logger.debug { "Hide Placement SnapAdView ${view.inventoryCode}" }
                // Hides the whole SnapAdView, not just the creative inside it.
                snapAdView.isHidden = true
            }
            "disablehwacceleration" -> {
                (view.findAnyChild { it is WebView } as WebView?)?.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
                    ?: logger.error { "Did not find WebView" }
            }
            "disableswiping" -> {
                // Turns off swiping even for banners, which had it enabled when the view was
                // built.
                snapAdView.swipingEnabled = false
            }
            else -> logger.warn { "Unknown app event $name. Ignoring" }
        }
    }

/**
 * Interstitials skip the time check. For a banner, a debug timeBeforeShowingAds overrides the
 * remote period. If the period is 10 minutes and the first launch was 5 minutes ago, elapsed is
 * not greater than 10 minutes, so the result is false. A null first-launch time means the time
 * comparison never runs, and isTrue decides the result.
 */
fun canShowAds(settings: Settings, advertisementType: AppNexusProvider.AdvertisementType, inventoryCode: String, adSizes: List<Size>, timeBeforeShowingAds: Duration): Boolean =
    if (inventoryCode.isEmpty() || adSizes.isEmpty())
        false
    else {
        // Interstitials can be shown regardless of time since launch
        advertisementType == AppNexusProvider.AdvertisementType.INTERSTITIAL
            || settings.timeBeforeShowingAds.let { it ?: timeBeforeShowingAds }
                .let { diff ->
                    settings.timeOfFirstLaunch?.run { elapsed > diff }.isTrue()
                }
    }

/**
 * The resource strings are looked up again on every access, with no caching.
 */
val Context.placementPrefixSeparator: String get() = getString(R.string.appnexus_placement_prefix_separator)
val Context.inventoryCodePrefix: String get() = getString(R.string.appnexus_inventory_code_prefix)

/**
 * Looks up the view with id adView inside the inflated layout, so every layoutResId passed to
 * getAdvertisement must contain that id.
 */
fun View.snapAdView() = findViewById<SnapAdView>(R.id.adView)
