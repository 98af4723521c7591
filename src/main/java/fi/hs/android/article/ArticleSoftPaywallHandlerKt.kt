/*
 * Builds the soft paywall handler for an article screen. On each loaded article it first checks
 * whether the paywall applies, then counts the view through the tracker and shows the paywall once
 * the count exceeds the configured display interval. Every logged show or hide sends a paywall
 * analytics event and clears the view count. The shared softPaywallOpened flag keeps an opened
 * paywall showing on later articles until one of its buttons closes it.
 */
@file:JvmName("ArticleSoftPaywallHandlerKt")

package fi.hs.android.article

import android.view.View
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.goneIf
import com.fenravo.android.extensions.isVisible
import com.fenravo.android.extensions.visibleIf
import com.fenravo.android.runInUi
import fi.hs.android.article.articleViewTracker.ArticleViewTracker
import fi.hs.android.article.databinding.ArticleSoftPaywallBinding
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils
import info.ljungqvist.yaol.Observable
import mu.KotlinLogging


fun articleSoftPaywallHandler(
    activity: ArticleActivity,
    analytics: Analytics,
    configComponent: Observable<RemoteConfig>,
    articleViewTracker: ArticleViewTracker,
    binding: ArticleSoftPaywallBinding,
    safeLoginManager: SafeLoginManager,
    safe: Safe,
    userEntitlements: UserEntitlements,
    unpersistedSettings: UnpersistedSettings,
    componentProvider: ComponentProvider,
) = object : ArticleSoftPaywallHandler {

    // Label for analytics events; set on load and cleared on unload, so an event sent after unload
    // carries null.
    private var articleId: String? = null

    override fun onClickLogin(view: View) {
        // Each button clears the shared flag, so the next loaded article does not reopen the
        // paywall automatically.
        unpersistedSettings.softPaywallOpened = false
        changeArticleSoftPaywallVisibilityAndLog(isVisible = false, analyticsAction = "click login")
        safeLoginManager.openLogin(activity, SafeViewType.DirectLogin)
    }

    override fun onClickOrder(view: View) {
        unpersistedSettings.softPaywallOpened = false
        changeArticleSoftPaywallVisibilityAndLog(
            isVisible = false,
            analyticsAction = "click subscribe"
        )

        // With no activity for the view or no monthly product id in the config, the purchase flow
        // is skipped, and the paywall stays hidden either way.
        view.activity?.let {
            InAppPurchaseUtils.startInAppPurchaseProcess(
                analytics,
                componentProvider,
                it,
                configComponent.value.iapProductIdDigiMonthly.productId ?: return@let
            )
        }
    }

    override fun onClickCancel(view: View) {
        unpersistedSettings.softPaywallOpened = false
        changeArticleSoftPaywallVisibilityAndLog(
            isVisible = false,
            analyticsAction = "close mittarimuuri"
        )
    }

    override fun onArticleLoaded(article: Article) {
        logger.debug("articleLoaded: ${article.id}")
        articleId = article.id

        // Order matters: applicability is checked first, and an already visible paywall only
        // re-sends the show event without clearing the count. A view is counted only when the
        // paywall is neither visible nor flagged as opened.
        when {
            !shouldShowArticleSoftPaywallForArticle(article) -> {
                logger.debug { "articleLoaded: soft paywall not shown for article" }
                changeArticleSoftPaywallVisibility(isVisible = false)
            }

            isArticleSoftPaywallVisible() -> sendAnalytics(analyticsAction = "show mittarimuuri")
            unpersistedSettings.softPaywallOpened -> {
                changeArticleSoftPaywallVisibilityAndLog(
                    isVisible = true,
                    analyticsAction = "show mittarimuuri"
                )
            }

            else -> {
                val config = configComponent.value
                val numberOfArticleViews = articleViewTracker.addArticleView()
                logger.debug("numberOfViews: $numberOfArticleViews")

                // With displayInterval 3, a returned count of 4 opens the paywall but a count of 3
                // does not; the show then clears the tracker's views.
                if (numberOfArticleViews > config.softPaywall.displayInterval) {
                    unpersistedSettings.softPaywallOpened = true
                    changeArticleSoftPaywallVisibilityAndLog(
                        isVisible = true,
                        analyticsAction = "show mittarimuuri"
                    )
                }
            }
        }
    }

    override fun onArticleUnloaded() {
        logger.debug { "articleUnloaded" }
        articleId = null
        // Hides without sending analytics and leaves the view count and the opened flag untouched.
        changeArticleSoftPaywallVisibility(isVisible = false)
    }

    private fun isArticleSoftPaywallVisible(): Boolean =
        binding.root.isVisible

    private fun changeArticleSoftPaywallVisibility(isVisible: Boolean) {
        // The login button is re-evaluated on every change, so it is gone whenever the user is
        // logged in.
        runInUi {
            binding.root.visibleIf { isVisible }
            binding.buttonLeft.goneIf { safe.isLoggedIn }
        }
    }

    private fun changeArticleSoftPaywallVisibilityAndLog(
        isVisible: Boolean,
        analyticsAction: String
    ) {
        logger.debug { "changeArticleSoftPaywallVisibilityAndLog: isVisible: $isVisible" }

        changeArticleSoftPaywallVisibility(isVisible)
        sendAnalytics(analyticsAction)
        // Clearing here makes each logged show or hide restart the view count.
        articleViewTracker.clearArticleViews()
    }

    private fun sendAnalytics(analyticsAction: String) {
        logger.debug { "sendAnalytics: analyticsAction: $analyticsAction label: $articleId" }
        // Category is "paywall", the action is the caller's string, and the label is the current
        // article id.
        analytics.sendEvent("paywall", analyticsAction, articleId)
    }

    private fun shouldShowArticleSoftPaywallForArticle(article: Article): Boolean {
        val result = when {
            // Checks run in order: advert layout, the article's own softPaywall flag, premium
            // access, then remote config.
            article.layoutModel == Article.LayoutModel.ARTICLE_LAYOUT_ADVERT -> {
                logger.debug { "No Soft Paywall, due to advert layout" }
                false
            }

            !article.softPaywall -> {
                logger.debug { "No Soft Paywall, due to article paidType: ${article.paidType}" }
                false
            }

            //Article access: a user with premium article access sees all articles
            userEntitlements.canAccessPremiumArticle -> {
                logger.debug { "No Soft Paywall, due to premium article access" }
                false
            }

            else -> {
                with(configComponent.value.softPaywall) {
                    // A displayInterval of 0 or less disables the paywall even when it is enabled,
                    // because any positive view count would exceed it.
                    if (enabled && displayInterval > 0) {
                        true
                    } else {
                        logger.debug("No Soft Paywall, due to config")
                        false
                    }
                }
            }
        }
        return result
    }
}
