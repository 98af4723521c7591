/*
 * Shows one ad in a RecyclerView segment, loading it on first attachment and revealing it only
 * after the active flag has been true. The activity-taking callback fills adResult, isActive is
 * latched into hasBeenActive, and observable joins the two into the data that update turns into
 * rows. The companion factories differ only in which provider banner call builds the ad.
 */
package fi.hs.android.appnexus

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.extensions.appCompatActivity
import com.fenravo.android.isNotNull
import fi.hs.android.appnexus.databinding.AppnexusDummyTopViewBinding
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Ad
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable

/**
 * @param isActive whether the ad may be shown; once it has been true the ad stays shown
 * @param identifier the id of this ad, also used for the view holder's equals and hashCode
 * @param onAttached is called when the Segment is attached to a RecyclerView and no ad has been loaded yet
 */
class AdSegment(
    isActive: Observable<Boolean>,
    identifier: String,
    private val onAttached: (AppCompatActivity) -> AppNexusProvider.AdResult?
) : Segment<AppNexusProvider.AdResult?>() {
    private val adResultObservable = mutableObservable<AppNexusProvider.AdResult?>(null)
    var adResult by adResultObservable

    /**
     * Latch that stays true after isActive has once been true, so a later false does not hide an
     * ad already shown.
     */
    private val hasBeenActive = mutableObservable(false)

    /**
     * Depends only on whether an ad was loaded, not on the active flag; the active flag is applied
     * through observable instead.
     */
    override val visibility = adResultObservable.map { it.isNotNull }.let(Visibility.Companion::create)

    /**
     * The lambda returns the value it got, so the subscription runs until isActive is true.
     */
    private val activeSubscription = isActive.runAndOnChangeUntilTrue {
        hasBeenActive.value = it
        it
    }

    /**
     * Emits the ad only when both inputs allow it, for example not yet active with an ad loaded
     * gives null, active with no ad gives null, and active with an ad gives the ad.
     */
    override val observable = hasBeenActive.join(adResultObservable) { isActive, adResult ->
        if (adResult == null || !isActive) null else adResult
    }

    override val update = { transaction: SegmentTransaction, data: AppNexusProvider.AdResult? ->
        logger.debug {
            "appnexus AdSegment update adResult: $data"
        }
        if (transaction.topIndex == 0) {
            transaction.add(BindingDelegate.create(AppnexusDummyTopViewBinding::inflate), 0)
        }
        if (data != null) {
            // The id is the hash of identifier, so it does not depend on which ad instance was
            // loaded.
            transaction.add(adDelegate, AdViewHolder(data, identifier.hashCode()))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        logger.debug { "appnexus AdSegment onAttachedToRecyclerView recyclerView: $recyclerView" }
        super.onAttachedToRecyclerView(recyclerView)
        // No ad is requested when the RecyclerView has no AppCompatActivity; a loaded ad is kept
        // across re-attachments, while a null result lets the next attachment try again.
        recyclerView.appCompatActivity?.let {
            if (adResult == null) {
                adResult = onAttached(it)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The ad layout is hidden when the segment leaves the list.
        adResult?.layout?.visibility = View.GONE
    }

    companion object {
        fun createArticleAdSegment(
            adConfig: RemoteConfig.Ads.AdConfig,
            adIdSuffix: Int?,
            adProvider: AdProvider,
            article: Article,
            context: Context,
            isActive: Observable<Boolean>,
            @StyleRes themeRes: Int?
        ) = AdSegment(
            isActive = isActive,
            identifier = adConfig.placementSuffix
        ) {
            // The activity passed in by onAttachedToRecyclerView selects the provider, and the
            // inventory code is built from the page category, placement suffix and optional
            // adIdSuffix.
            val provider = adProvider.getProvider(it, article.adMetadata)
            provider.getArticleBannerView(
                inventoryCode = provider.getInventoryCode(
                    context,
                    article.adMetadata.pageCategory,
                    adConfig.placementSuffix,
                    adIdSuffix
                ),
                sizes = adConfig.sizes.toList(),
                themeRes = themeRes
            )
        }

        fun createInArticleAdProvider(
            adConfig: RemoteConfig.Ads.AdConfig,
            adIdSuffix: Int?,
            adProvider: AdProvider,
            article: Article,
            context: Context,
            isActive: Observable<Boolean>,
            @StyleRes themeRes: Int?
        ) = AdSegment(
            isActive = isActive,
            identifier = adConfig.placementSuffix
        ) {
            val provider = adProvider.getProvider(it, article.adMetadata)
            provider.getInArticleBannerView(
                inventoryCode = provider.getInventoryCode(
                    context,
                    article.adMetadata.pageCategory,
                    adConfig.placementSuffix,
                    adIdSuffix
                ),
                sizes = adConfig.sizes.toList(),
                themeRes = themeRes
            )
        }

        fun createNewsFeedAdProvider(
            ad: Ad,
            adMetadata: AdMetadata?,
            adProvider: AdProvider,
            @StyleRes themeRes: Int?
        ) =
            AdSegment(
                isActive = immutableObservable(true),
                identifier = ad.position
            ) {
                // News feed ads are always active and use ad.position as both segment identifier
                // and inventory code.
                adProvider.getProvider(it, adMetadata)
                    .getNewsFeedBannerView(
                        inventoryCode = ad.position,
                        sizes = ad.sizes,
                        themeRes = themeRes
                    )
            }
    }
}
