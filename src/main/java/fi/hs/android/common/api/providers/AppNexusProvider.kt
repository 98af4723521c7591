/*
 * Supplies ad views for banner and interstitial slots, each wrapped in an AdResult. Each of these
 * getters may return null instead of a view. The banner getters take an inventory code as a
 * String, the same type that getInventoryCode returns, along with the accepted sizes.
 */
package fi.hs.android.common.api.providers

import android.content.Context
import android.view.View
import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AdMetadata

interface AppNexusProvider {
    fun load()
    /**
     * The three banner getters share one signature; themeRes may be null.
     */
    fun getArticleBannerView(
        inventoryCode: String,
        sizes: List<Size>,
        themeRes: Int?
    ): AdResult?
    fun getInArticleBannerView(
        inventoryCode: String,
        sizes: List<Size>,
        themeRes: Int?
    ): AdResult?
    fun getNewsFeedBannerView(
        inventoryCode: String,
        sizes: List<Size>,
        themeRes: Int?
    ): AdResult?
    fun getInterstitialView(adConfig: RemoteConfig.Ads.AdConfig, pageCategory: String): AdResult?
    /**
     * adIdSuffix may be absent.
     */
    fun getInventoryCode(
        context: Context,
        pageCategory: String,
        suffix: String,
        adIdSuffix: Int?
    ): String
    /**
     * adMetadata may be null.
     */
    fun setCustomKeys(adMetadata: AdMetadata?)
    fun destroy()

    enum class AdvertisementType {
        BANNER, INTERSTITIAL
    }

    /**
     * Pairs the ad view with an onAttach callback that takes and returns nothing.
     */
    data class AdResult(val layout: View, val onAttach: () -> Unit)
}
