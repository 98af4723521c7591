/*
 * Turns each RemoteConfig emission into one sub-menu segment per side menu section, and gives each
 * sub-menu its own expanded flag that starts false. When there is an active in-app purchase token,
 * any section holding a customer_support page is wrapped so that its page list starts with a
 * Google Play subscription link and carries the in-app purchase support text. The flags are
 * rebuilt on every update, so collapse only affects the sections from the latest build.
 */
package fi.hs.android.front

import android.content.Context

import com.fenravo.android.FenravoApplication
import com.fenravo.android.isNotNull

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class MenuSegment(application: FenravoApplication?, onMenuPageClick: (RemoteConfig.Page) -> Unit, override val observable: Observable<RemoteConfig>) : Segment<RemoteConfig>() {

    /**
     * Holds one expanded flag for each section added in the most recent update, in section order;
     * collapse writes false to each of them.
     */
    private val expandedSegments: MutableList<MutableObservable<Boolean>> = mutableListOf()

    override val update: (SegmentTransaction, RemoteConfig) -> Unit = { transaction, config ->
        expandedSegments.clear()
        config.sideMenu.sections.forEach { originalSection ->
            var section = originalSection

            val iapPurchaseProductId = application?.inAppPurchaseManager?.currentlyActivePurchaseProductId
            // With an active in-app purchase, sections holding customer support also get a Google Play subscription link
            if (application?.inAppPurchaseManager?.currentlyActivePurchaseToken != null) {
                if (section.pages.find { it.id == "customer_support" }.isNotNull) {
                    section = addGooglePlaySubscriptionToSection(application.applicationContext, section, iapPurchaseProductId)
                }
            }

            val expanded = mutableObservable(false)
            transaction.addSegment(SubMenuSegment(section, onMenuPageClick, expanded))
            expandedSegments.add(expanded)
        }
    }

    fun addGooglePlaySubscriptionToSection(context: Context,
                                           section: RemoteConfig.SideMenuSection, iapProductId: String?) : RemoteConfig.SideMenuSection {
        return object: RemoteConfig.SideMenuSection {
            override val name: String?
                get() = section.name
            override val pages: MutableList<RemoteConfig.Page>
                get() {
                    val list = includeGooglePlayItem(context, section, iapProductId)
                    updateCustomerServiceSubtext(context, list)
                    return list
                }
        }
    }

    fun updateCustomerServiceSubtext(context: Context, pages: MutableList<RemoteConfig.Page>) {
        val existing = pages.find { it.id == "customer_support" }
        // Does nothing when no page has id customer_support; otherwise it sets the description on
        // that page object itself, not on a copy.
        existing?.description = context.getString(R.string.customer_service_description_iap)
    }

    fun includeGooglePlayItem(context: Context, section: RemoteConfig.SideMenuSection, iapProductId: String?
    ): MutableList<RemoteConfig.Page> {
        // A copy of the section's pages, so inserting the link leaves the section's own list
        // unchanged.
        val list = section.pages.toMutableList()

        val purchaseLink = object : Page.Link() {
            override val id = ""
            override val name: String = context.getString(R.string.settings_manage_in_app_purchase)
            // With a product id, this getter formats the deep-link string with that id and the
            // package name; with null, it uses the generic subscriptions link.
            override val url: String get() {
                val purchaseTokenDeepLink = iapProductId?.let { productId ->
                    context.getString(R.string.in_app_purchase_google_play_subscriptions_link_deep, productId, context.packageName)
                }
                return purchaseTokenDeepLink ?: context.getString(R.string.in_app_purchase_google_play_subscriptions_link)
            }
            override val topBarWidgets: List<Page.TopBarWidget> = emptyList()
            override var description: String? = null
            override val splitTestVariant: String? = null
            override fun isFeed(feedType: Page.FeedType) = false
            override fun isFeature(featureType: Page.FeatureType) = false
        }
        list.add(0, purchaseLink)
        return list
    }

    fun collapse() {
        expandedSegments.forEach { it.value = false }
    }
}
