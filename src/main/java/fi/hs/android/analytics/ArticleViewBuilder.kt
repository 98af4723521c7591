/*
 * Builds an ArticleView analytics event from the fields gathered in an ArticleViewBuilderImpl plus
 * the given id. The constructor takes the core fields. Optional properties, common values and
 * leiki keywords are then copied on. Last, the event is limited to the allowed backends, and Krux
 * segments are added for that same list.
 */
package fi.hs.android.analytics

import android.content.Context
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.auth.Safe
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView
import fi.fenravo.kit.sanomakit_analytics_base.events.SKLeikiInformation
import mu.KotlinLogging


internal fun build(
    kruxSegments: KruxSegments,
    safe: Safe,
    context: Context,
    allowedBackendTypes: List<BackendType>,
    builder: ArticleViewBuilderImpl,
    id: String
): ArticleView {

    val article = ArticleView(
        builder.title,
        id,
        null,
        builder.action.actionRef,
        builder.visibilityTime,
        when (builder.appear) {
            // The when covers both Boolean values, so no else branch is needed: true gives an
            // Appear event and false gives Disappear.
            true -> ContentView.ViewEventType.Appear
            false -> ContentView.ViewEventType.Disappear
        },
        *builder.sectionHierarchy.toTypedArray()
    )

    // The source is set only when it came from a notification; in every other case it is null.
    article.source = builder.source.takeIf { it.fromNotification }?.source
    article.paywallStatus = builder.paywallActive
    article.byLine = builder.byLine
    article.themeTags = builder.themeTags
    article.pageCategory = builder.fullCategory
    // A null publishedDate stays null rather than being turned into text.
    article.publishedDate = builder.publishedDate?.toString()
    article.modifiedDate = builder.modifiedDate.toString()
    article.customAppVersionName = context.getCustomAppVersionName()
    article.setInfo(builder.subscriptionInfo)
    article.addCommonValues(safe, context, builder.pageType)

    // Leiki information is attached only when the builder has it, and each copied value is also
    // logged at debug level.
    builder.leiki?.also { leiki ->
        article.setLeikiInformation(SKLeikiInformation().apply {
            leikiLocation = leiki.kwLoc
            leikiCompany = leiki.kwComp
            leikiIndustry = leiki.kwInd
            leikiContent = leiki.kwCont
            leikiIAB = leiki.kwIab2
            leikiSmartSegments = leiki.brandsf

            logger.debug { "leikiLocation: $leikiLocation" }
            logger.debug { "leikiCompany: $leikiCompany" }
            logger.debug { "leikiIndustry: $leikiIndustry" }
            logger.debug { "leikiContent: $leikiContent" }
            logger.debug { "leikiIAB: $leikiIAB" }
            logger.debug { "leikiSmartSegments: $leikiSmartSegments" }
        })
    }

    // The same allowedBackendTypes list is used both to restrict the event and to choose which
    // backends receive Krux segments.
    article.setAllowedBackendTypes(*allowedBackendTypes.toTypedArray())
    kruxSegments.addKruxSegmentsToEvent(article, allowedBackendTypes)

    return article
}
