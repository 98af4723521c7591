/*
 * Sends page-view analytics through a single LPLogger: sendArticleView and sendSectionView each
 * log a page view first and then an LPUniqueOrActive user event for the same page and section. The
 * user event carries an ID kept in the "briterio" preferences, whose default value comes from a
 * trimmed random UUID. Article views also read the user's entitlements to fill the paywall fields.
 * The toString helpers only format events for debug logging, and dummyBriteRio is a version that
 * sends nothing.
 */
package fi.hs.android.briterio

import android.content.Context
import com.briterio.lp.LPLogger
import com.briterio.lp.LPPageView
import com.briterio.lp.LPUniqueOrActive
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.state.UserEntitlements
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.util.UUID
import mu.KotlinLogging
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

private val logger = KotlinLogging.logger {}

fun briteRio(scope: Scope): BriteRio = object : BriteRio {
    // Injected lazily, so UserEntitlements is resolved on the first article view rather than when
    // this object is created.
    private val userEntitlements by scope.inject<UserEntitlements>()

    private val lpLogger = LPLogger(
        "YOUR_BRITERIO_ACCOUNT_ID",  // The account id
        getWebPropertyName(scope.androidContext())  // The web property name
    )
    // The lambda supplies the default value of BRITERIO_UUID: a UUID has 32 hex digits once its
    // dashes are removed, and 24 of them are kept.
    private val uuidObservable = ObservablePreferenceFactory
        .create(scope.androidApplication(), "briterio")
        .stringPreference("BRITERIO_UUID", {
            val uuid: String = UUID.randomUUID().toString()
            // Keep the last 24 hex digits of a random UUID
            uuid.replace("-", "").takeLast(24)
        })
        .also {
            logger.debug { "uuid: ${it.value}" }
        }
    // Delegates to the preference, so each user event reads the stored ID at the moment it is
    // built.
    private val uuid by uuidObservable

    override fun sendArticleView(article: Article) {
        val analyticsMetadata = article.analyticsMetadata
        // Articles without a category are filed under "unknown", and that section is used in the
        // page path and in both events.
        val section = analyticsMetadata.category ?: "unknown"
        val articleId = article.articleId.value
        val articlePage = getArticlePage(articleId, section)

        val articleView = buildArticlePageView(article, analyticsMetadata, articlePage, section)
        lpLogger.log(articleView)

        val userEvent = buildUserEvent(analyticsMetadata.pageType, articlePage, section)
        lpLogger.log(userEvent)
    }

    override fun sendSectionView(metadata: AnalyticsMetadata) {
        // Takes the deepest section, falling back to the page title when the hierarchy is empty;
        // for example, ["news", "world"] gives "world" and the page "views/world".
        val section = metadata.sectionHierarchy.lastOrNull() ?: metadata.pageTitle
        val sectionPage = getSectionPage(section)

        val sectionView = buildSectionView(metadata, sectionPage)
        lpLogger.log(sectionView)

        val userEvent = buildUserEvent(metadata.pageType, sectionPage, section)
        lpLogger.log(userEvent)
    }

    // For example, section "sport" and ID "123" give "sport/art-123.html".
    private fun getArticlePage(articleId: String, section: String) = "$section/art-$articleId.html"

    private fun getSectionPage(section: String) = "views/$section"

    private fun buildArticlePageView(
        article: Article,
        metadata: AnalyticsMetadata,
        currentPage: String,
        section: String,
    ) = LPPageView(currentPage).apply {
        val hasSubscription = !userEntitlements.shouldShowHardPaywall(article)
        authorName = metadata.author
        channel = "mobile_app_android"
        pageType = metadata.pageType
        // The paywall type is only reported when the hard paywall is shown
        if (!hasSubscription) {
            // For example, status "archived-paid" gives "hard", "metered" gives "metered", and any
            // other status gives null.
            paywall = when (metadata.paywallStatus) {
                "paid", "archived-paid", "paid-no-indicator" -> "hard"
                "metered" -> "metered"
                else -> null
            }
        }
        // This is true when no hard paywall is shown for this article.
        paywall_user = hasSubscription
        sectionName = section
        tags = metadata.themeTags
        title = metadata.pageTitle
    }.also {
        logger.debug { "buildArticlePageView: ${toString(it)}" }
    }

    private fun buildSectionView(
        metadata: AnalyticsMetadata,
        currentPage: String,
    ) = LPPageView(currentPage).apply {
        channel = "mobile_app_android"
        title = metadata.pageTitle
    }.also {
        logger.debug { "buildSectionView: ${toString(it)}" }
    }

    private fun buildUserEvent(
        pt: String?,
        currentPage: String,
        section: String,
    ) = LPUniqueOrActive(currentPage, uuid).apply {
        active = true
        channel = "mobile_app_android"
        pageType = pt
        ping = false
        sectionName = section
    }.also {
        logger.debug { "buildUserEvent: ${toString(it)}" }
    }

}

fun dummyBriteRio(): BriteRio = object : BriteRio {
    override fun sendArticleView(article: Article) = Unit
    override fun sendSectionView(metadata: AnalyticsMetadata) = Unit
}

/**
 * Lists only the non-null fields as "key=value" joined by ", ", so a section view prints something
 * like "channel=mobile_app_android, currentPage=views/world, title=World".
 */
private fun toString(event: LPPageView) = mapOf(
    "authorName" to event.authorName,
    "channel" to event.channel,
    "currentPage" to event.currentPage,
    "pageType" to event.pageType,
    "paywall" to event.paywall,
    "paywall_user" to event.paywall_user,
    "sectionName" to event.sectionName,
    "tags" to event.tags,
    "title" to event.title,
).mapNotNull { (k, v) -> v?.let { "$k=$v" } }.joinToString(", ")

private fun toString(event: LPUniqueOrActive) = mapOf(
    "active" to event.active,
    "channel" to event.channel,
    "currentPage" to event.currentPage,
    "pageType" to event.pageType,
    "ping" to event.ping,
    "sectionName" to event.sectionName,
    "uniqueId" to event.uniqueId,
).mapNotNull { (k, v) -> v?.let { "$k=$v" } }.joinToString(", ")

private fun getWebPropertyName(context: Context): String = context.resources.getString(
    fi.hs.android.common.api.R.string.web_property_name
)
