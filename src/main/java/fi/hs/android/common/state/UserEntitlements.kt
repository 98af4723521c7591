/*
 * Works out whether the signed-in user may use subscribed features and whether an article needs a
 * hard paywall, both as one-off reads and as observables that follow profile and settings changes.
 * Every check reads the profile held by safe, and a missing profile counts as no features and no
 * article permissions. Paywall checks also consult settings.hidePaywall and the permission set
 * stored under this instance's brand.
 */
package fi.hs.android.common.state

import android.content.Context
import com.fenravo.android.isNull
import com.fenravo.android.weakDelegate
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SubscribedFeature
import fi.hs.android.common.api.auth.SubscribedFeature.EDITION
import fi.hs.android.common.api.auth.SubscribedFeature.LIBRARY
import fi.hs.android.common.api.auth.SubscribedFeature.PREMIUM_ARTICLE
import fi.hs.android.common.api.model.ArticleBase
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.siteBrand
import fi.fenravo.kit.sanomakit_analytics_base.events.UserInfoParameter
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * The constructor is private, so instances come from create, which reads the brand from the
 * context once.
 */
class UserEntitlements private constructor(private val safe: Safe, private val settings: Settings, private val brand: String) {

    companion object {
        fun create(safe: Safe, settings: Settings, context: Context) = UserEntitlements(safe, settings, context.siteBrand)
    }

    /**
     * Read fresh on each access, so it reflects the profile at call time.
     */
    val subscribedFeatures: Set<SubscribedFeature>
        get() = safe.userProfile?.subscribedFeatures ?: emptySet()

    val subscribedFeaturesObservable: Observable<Set<SubscribedFeature>> by weakDelegate {
        safe.userProfileObservable.map { it?.subscribedFeatures ?: emptySet() }
    }

    fun canAccess(feature: SubscribedFeature) = feature in subscribedFeatures

    fun canAccessObservable(feature: SubscribedFeature) =
            subscribedFeaturesObservable.map { feature in it }

    val canAccessLibrary: Boolean
        get() = canAccess(LIBRARY)

    val canAccessLibraryObservable: Observable<Boolean> by weakDelegate {
        canAccessObservable(LIBRARY)
    }

    val canAccessEdition: Boolean
        get() = canAccess(EDITION)

    val canAccessEditionObservable: Observable<Boolean> by weakDelegate {
        canAccessObservable(EDITION)
    }

    val canAccessPremiumArticle: Boolean
        get() = canAccess(PREMIUM_ARTICLE)

    val canAccessPremiumArticleObservable: Observable<Boolean> by weakDelegate {
        canAccessObservable(PREMIUM_ARTICLE)
    }

    /**
     * All four conditions must hold for the wall to show. For example, showPaywall true, a
     * paidType, hidePaywall false and brand permissions without that paidType gives true, while a
     * matching permission gives false.
     */
    fun shouldShowHardPaywall(articleBase: ArticleBase) =
            articleBase.showPaywall &&
                    !articleBase.paidType.isNull &&
                    !settings.hidePaywall &&
                    !(safe.userProfile?.articlePermissions?.get(brand)
                            ?: emptySet()).contains(articleBase.paidType)

    /**
     * Article-level conditions return a constant false, so only hidePaywall and profile changes
     * are observed, and the profile is not observed while hidePaywall is true.
     */
    fun shouldShowHardPaywallObservable(articleBase: ArticleBase) =
            when {
                !articleBase.showPaywall -> immutableObservable(false)
                articleBase.paidType.isNull -> immutableObservable(false)
                else -> settings.hidePaywallObservable.flatMap { hidePaywall ->
                    when {
                        hidePaywall -> immutableObservable(false)
                        else -> safe.userProfileObservable.map {
                            val permissions = it
                                    ?.articlePermissions
                                    ?.get(brand)
                                    ?: emptySet()
                            !permissions.contains(articleBase.paidType)
                        }

                    }
                }
            }

    val subscriptionInfo: UserInfoParameter
        get() {
            val subscriptionDetails = safe.userProfile?.subscriptionDetails
            return if (subscriptionDetails != null) {
                // Used as an index into UserInfoParameter.values(). An out-of-range index, or no
                // subscription details, falls back to NOT_LOGGED_IN.
                val adOfQuality = subscriptionDetails.legacyAdSubscriptionInfo
                UserInfoParameter.values().getOrNull(adOfQuality)
            } else {
                null
            } ?: UserInfoParameter.NOT_LOGGED_IN
        }

}
