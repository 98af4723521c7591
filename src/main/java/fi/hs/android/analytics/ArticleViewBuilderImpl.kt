/*
 * Collects an article's analytics metadata and, when sendAnalytics is called, sends view events to
 * several backends. The constructor takes metadata fields from the article and derives a Chartbeat
 * path from its share URL. sendAnalytics builds and sends a general engine event, then an optional
 * Chartbeat event. Depending on appear, it then sends either a personalization article view
 * carrying the visibility time, or the appearance events to the injected trackers, page-view
 * sender and CDP provider. action, visibilityTime and appear are mutable, so callers can adjust
 * them before sending.
 */
package fi.hs.android.analytics

import android.app.Activity
import fi.hs.android.analytics.personalization.PageViewSender
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.ArticleViewBuilder
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Leiki
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.state.UserEntitlements
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.UserInfoParameter
import java.net.MalformedURLException
import java.net.URL

internal class ArticleViewBuilderImpl(
  private val audienceProject: AudienceProject,
  private val cdpProvider: CDPProvider,
  private val firebaseEvents: FirebaseEvents,
  private val briteRio: BriteRio,
  private val kilkaya: Kilkaya,
  private val kruxSegments: KruxSegments,
  private val pageViewSender: PageViewSender,
  private val personalizationAnalyticsEngine: PersonalizationAnalytics,
  private val safe: Safe,
  private val userEntitlements: UserEntitlements,

  val article: Article,
  internal val source: ArticleSource,
  internal var action: Action,
  internal var visibilityTime: Long,
  internal var appear: Boolean,

  override var chartbeatEnabled: Boolean
) : ArticleViewBuilder {

  @Suppress("LoggingSimilarMessage")
  val chartbeatId: String? = article.shareUrl?.let {
    try {
      URL(it).path
    } catch (e: MalformedURLException) {
      logger.warn(e) { "Could not parse article share URL: $it" }
      null
    }
  }
  internal val pageType = article.analyticsMetadata.pageType
  internal val title = article.analyticsMetadata.pageTitle
  internal val sectionId = article.sectionId
  internal val publishedDate = article.analyticsMetadata.publishedDate
  internal val modifiedDate = article.date
  internal var paywallActive = article.analyticsMetadata.paywallStatus
  internal var sectionHierarchy = article.analyticsMetadata.sectionHierarchy
  internal var fullCategory = article.analyticsMetadata.category
  internal var byLine = article.analyticsMetadata.author
  internal var themeTags = article.analyticsMetadata.themeTags
  internal val leiki = article.adMetadata.leiki

  /**
   * Read from userEntitlements on every access rather than captured at construction.
   */
  internal val subscriptionInfo: UserInfoParameter get() = userEntitlements.subscriptionInfo

  override fun sendAnalytics(activity: Activity) {
    logger.info { "sendArticleViewAnalytics: $this" }

    // The general event is keyed by the article id, while the Chartbeat event below uses the same
    // builder data keyed by the URL path.
    build(kruxSegments, safe, activity, Backends.OTHER_BACKENDS, this, article.id)
      .let { Engine.send(it) }

    // If a chartbeat id exists and Chartbeat is enabled,
    // send a separate event to the Chartbeat backend with that id.
    chartbeatId
      ?.takeIf { chartbeatEnabled }
      ?.let {
        build(kruxSegments, safe, activity, Backends.CHARTBEAT_BACKEND, this, it)
          .let { event -> Engine.send(event) }
      }

    // True when no hard paywall applies to this article, and passed on as hasAccessToArticle.
    val shouldShowPaywall = !userEntitlements.shouldShowHardPaywall(article)

    // appear selects the branch. False sends only the personalization view with the visibility
    // time, and true sends the appearance events below, so a single call never sends both.
    if (appear.not())
      personalizationAnalyticsEngine.articleView(
        context = activity,
        visibilityTimeInSeconds = visibilityTime,
        articleId = article.id,
        sectionId = sectionId,
        hasAccessToArticle = shouldShowPaywall,
        source = source
      )

    if (appear) {
      firebaseEvents.sendContentView(true, article.analyticsMetadata, source)
      briteRio.sendArticleView(article)
      kilkaya.sendPageViewEvent(
        metadata = article.analyticsMetadata,
        referrer = source.referrer,
        imageUrl = article.mainPicture?.url
      )
      audienceProject.trackScreenView(article.analyticsMetadata)

      pageViewSender.sendArticlePageView(
        context = activity,
        article = article,
        hasAccessToArticle = shouldShowPaywall,
        source = source
      )

      cdpProvider.sendEvent(article.analyticsMetadata, leiki)
    }
  }

  /**
   * Used in the info log at the start of sendAnalytics, and lists the builder's fields, not the
   * injected services.
   */
  override fun toString(): String =
    "Builder{" +
      "title='" + title + '\'' +
      ", id='" + article.id + '\'' +
      ", chartbeatId=" + chartbeatId +
      ", actionRef=" + action.value +
      ", visibilityTime=" + visibilityTime +
      ", appear=" + appear +
      ", sectionHierarchy=" + sectionHierarchy +
      ", pageType=" + pageType +
      ", source='" + source.source + '\'' +
      ", paywallStatus=" + paywallActive +
      ", byLine=" + byLine +
      ", themeTags=" + themeTags +
      ", pageCategory='" + fullCategory + '\'' +
      ", publishedDate=" + publishedDate +
      ", modifiedDate=" + modifiedDate +
      ", leiki=" + leiki +
      '}'
}
