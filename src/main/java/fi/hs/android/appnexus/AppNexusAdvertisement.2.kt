package fi.hs.android.appnexus

import android.content.Context
import android.view.View
import android.webkit.WebView

import com.appnexus.opensdk.AppEventListener
import com.fenravo.android.extensions.findAnyChild
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.time.Duration

import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.common.api.settings.Settings

import mu.KotlinLogging

val logger = KotlinLogging.logger {}

/**
 * Maps app events sent by the ad creative onto the given SnapAdView. Unknown event names are only
 * logged.
 */
fun snapEventListener(snapAdView: SnapAdView) =
    AppEventListener { view, name, data ->
        logger.debug { "onAppEvent SkAdView ${view.inventoryCode} $name $data" }
        when (name) {
            "hideplacement" -> {
                logger.debug { "Hide Placement SnapAdView ${view.inventoryCode}" }
                snapAdView.isHidden = true
            }
            "disablehwacceleration" -> {
                (view.findAnyChild { it is WebView } as WebView?)?.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
                    ?: logger.error { "Did not find WebView" }
            }
            "disableswiping" -> {
                snapAdView.swipingEnabled = false
            }
            else -> logger.warn { "Unknown app event $name. Ignoring" }
        }
    }

/**
 * Returns false on an empty inventory code or size list. Interstitials otherwise always pass.
 * Other types pass only once the time since first launch exceeds the stored delay, or this
 * parameter if none is stored. With no recorded first launch, the result is false.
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

val Context.placementPrefixSeparator: String get() = getString(R.string.appnexus_placement_prefix_separator)
val Context.inventoryCodePrefix: String get() = getString(R.string.appnexus_inventory_code_prefix)

fun View.snapAdView() = findViewById<SnapAdView>(R.id.adView)
