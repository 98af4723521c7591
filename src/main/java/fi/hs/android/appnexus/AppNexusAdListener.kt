/*
 * Receives ad SDK callbacks for one ad slot, records load success or failure in
 * snapAdView.isFailed, and sizes loaded banners. onAdLoaded calls scaleAdAndMaintainAspectRatio,
 * which waits for the view to gain a parent and then sets its layout params, either scaled to the
 * slot width or at the creative's size times density. onLazyAdLoaded stores lazy banners in
 * loadedLazyAdObservable, and a subscription joining that with attachedObservable calls loadLazyAd
 * once the slot is attached and a banner is held. Outside release builds, WebView children of a
 * loaded ad get a long-click listener labelled with inventory code and creative id.
 */
package fi.hs.android.appnexus

import android.view.Gravity
import android.view.View
import android.webkit.WebView

import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode
import com.fenravo.android.throwIfDebug
import com.fenravo.android.isNotNull
import com.fenravo.android.extensions.forEachChildIf
import com.fenravo.android.extensions.setGravity

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.BuildConfigProvider

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

class AppNexusAdListener(
    val buildType: BuildConfigProvider.BuildType,
    val densityPixels: Float,
    val snapAdView: SnapAdView,
    val width: Int,
    attachedObservable: Observable<Boolean>,
    val remoteConfig: RemoteConfig
) : AdListener {

    /**
     * Starts null and is written only by onLazyAdLoaded, so it holds a banner only after a lazy
     * load has arrived.
     */
    val loadedLazyAdObservable: MutableObservable<BannerAdView?> = mutableObservable(null)

    // Loads the lazy ad once the view is attached and a lazy ad is available
    private val loadLazyAdSubscription: Subscription =
        attachedObservable.join(loadedLazyAdObservable) { attached, loadedLazyAd -> attached to loadedLazyAd }
            .runAndOnChangeUntilTrue { (attached, loadedLazyAd) ->
                loadedLazyAd?.takeIf { attached }?.loadLazyAd().isNotNull
            }

    override fun onAdLoaded(adView: AdView) {
        logger.debug { "onAdLoaded ${adView.inventoryCode} ${adView.creativeWidth}x${adView.creativeHeight} $adView" }
        // Sizes against the constructor width, not a value passed in with the callback.
        scaleAdAndMaintainAspectRatio(adView, width)
        snapAdView.isFailed = false
        if (buildType != BuildConfigProvider.BuildType.RELEASE) {
            adView.forEachChildIf({ it is WebView }) {
                (it as WebView).setOnLongClickListener(
                    AppNexusLongClickListener("${adView.inventoryCode} ${adView.creativeId}")
                )
            }
        }
    }

    override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
        logger.debug { "onAdRequestFailed ${adView.inventoryCode} ${resultCode.message}" }
        // Cleared again by onAdLoaded or onLazyAdLoaded.
        snapAdView.isFailed = true
    }

    override fun onAdExpanded(adView: AdView) {
        logger.debug { "onAdExpanded ${adView.inventoryCode}" }
    }

    override fun onAdCollapsed(adView: AdView) {
        logger.debug { "onAdCollapsed ${adView.inventoryCode}" }
    }

    override fun onAdClicked(adView: AdView) {
        logger.debug { "onAdClicked ${adView.inventoryCode}" }
    }

    override fun onAdLoaded(adResponse: NativeAdResponse) {
        logger.debug { "onAdLoaded $adResponse" }
    }

    override fun onAdClicked(adView: AdView, info: String?) {
        logger.debug { "onAdClicked ${adView.inventoryCode}, $info" }
    }

    override fun onLazyAdLoaded(adView: AdView) {
        logger.debug { "onLazyAdLoaded ${adView.inventoryCode} ${adView.creativeWidth}x${adView.creativeHeight} $adView" }
        // A lazy ad that is not a BannerAdView is not stored, yet isFailed is still cleared below.
        if (adView is BannerAdView) {
            loadedLazyAdObservable.value = adView
        } else {
            throwIfDebug("Only BannerAdView should be lazy-loaded")
        }
        snapAdView.isFailed = false
    }

    /*
     * Scales the adView to the given width while keeping the creative's aspect ratio.
     */
    fun scaleAdAndMaintainAspectRatio(adView: AdView, width: Int) {
        // Without a parent, sizing is deferred; the listener re-runs this method once on attach
        // and removes itself, and it also removes itself on detach.
        if (adView.parent == null) {
            adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    scaleAdAndMaintainAspectRatio(adView, width)
                    adView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    adView.removeOnAttachStateChangeListener(this)
                }
            })
            return
        }
        // Keeps getScale from dividing by a zero creative width.
        if (adView.creativeWidth >= 1 && adView.creativeHeight >= 1) {
            if (width >= 1) {
                // When scaling is enabled, height always follows the slot width, so small
                // creatives are enlarged too; e.g. width 1080 and creative 320x50 give scale 3.375
                // and height 168, with layout width left unchanged.
                if (remoteConfig.ads.adScalingEnabled) {
                    adView.layoutParams.height = getScaledHeight(width, adView)
                } else {
                    // Converts creative units to pixels; e.g. 320x50 at density 2.0 becomes 640,
                    // which is below 1080, so the view is set to 640x100 and centered, while at
                    // density 3.5 the width is 1120 and the ad is scaled to fit instead.
                    val scaledWidth = adView.creativeWidth * densityPixels
                    if (scaledWidth > width) {
                        // Scale to fit the width of the phone
                        adView.layoutParams.height = getScaledHeight(width, adView)
                    } else {
                        // Use the creative's size in pixels, centered horizontally
                        val scaledHeight = adView.creativeHeight * densityPixels
                        adView.layoutParams.width = scaledWidth.toInt()
                        adView.layoutParams.height = scaledHeight.toInt()
                        adView.layoutParams.setGravity(Gravity.CENTER_HORIZONTAL)
                    }
                }
            } else {
                logger.error { "width is invalid: $width" }
            }
        } else {
            logger.error { "adView width or height is invalid: ${adView.creativeWidth}x${adView.creativeHeight}" }
        }
    }

    /**
     * The product is truncated by toInt, e.g. 168.75 becomes 168.
     */
    fun getScaledHeight(width: Int, adView: AdView): Int =
        (adView.creativeHeight * getScale(width.toFloat(), adView)).toInt()

    /**
     * Float division keeps a fractional ratio; callers only reach it after checking that
     * creativeWidth is at least 1.
     */
    fun getScale(width: Float, adView: AdView) = width / adView.creativeWidth
}
