package fi.hs.android.article.segments

import android.content.Context
import android.text.Spanned

import com.fenravo.android.pass
import com.fenravo.android.extensions.takeUnlessBlank
import com.fenravo.android.function.Reader

import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.CrumbHandler
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.Crumb
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

import java.util.concurrent.atomic.AtomicInteger

class ArticleBodyContentParser(
    val provider: ArticleDelegateProvider,
    val safe: Safe,
    val segmentProvider: SegmentProvider,
    val urlUtils: UrlUtils,
    val crumbHandler: CrumbHandler
) {

    fun addDelegates(
        adProvider: AdProvider,
        fileChooserListener: EmbedWebView.FileChooserListener,
        remoteConfig: RemoteConfig,
        article: Article,
        isActive: Observable<Boolean>,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        reloadTrigger: ArticleReloadTrigger,
        segmentTransaction: Segment.SegmentTransaction,
        wrapper: Wrapper,
        idCounter: AtomicInteger
    ) {
        // The order matters. Drop-cap filling and aligned-picture fixing run on the raw parts, and
        // ads are inserted only after those steps.
        addAds(
            adProvider,
            remoteConfig,
            article,
            getArticleBodyParts(
                article,
                reloadTrigger,
                wrapper = wrapper,
                idCounter = idCounter
            )
                .fillDropCapParagraphs()
                .fixAlignedPictures(),
            articleOrigin,
            wrapper,
            idCounter
        )
            .fold(null as RealBodyPart?) { previous: RealBodyPart?, it: RealBodyPart ->
                it.add(
                    provider,
                    segmentProvider,
                    segmentTransaction,
                    fileChooserListener,
                    article,
                    isActive,
                    previous
                )
                // Returning the current part makes it the `previous` for the next add, and the
                // first part gets null.
                it
            }
    }

    fun getArticleBodyParts(
        article: Article,
        reloadTrigger: ArticleReloadTrigger,
        body: List<ArticleBodyPart> = article.body,
        wrapper: Wrapper,
        idCounter: AtomicInteger
    ): List<BodyPart> = body.map {
        when (it) {
            is ArticleBodyPart.Paragraph -> Paragraph(provider, it.crumbs.toNullableSpanned(), wrapper, crumbHandler.hasDropCap(it.crumbs))
            is ArticleBodyPart.Img -> when (it.alignment) {
                // Only CENTER images become a plain Picture, and every other alignment becomes an
                // AlignedPicture.
                ArticleBodyPart.Alignment.CENTER -> Picture(provider, it.picture, wrapper)
                else -> AlignedPicture(provider, it.picture, it.alignment, wrapper)
            }
            is ArticleBodyPart.Heading.Level1 -> SectionTitle10(provider, it.content, wrapper)
            is ArticleBodyPart.Heading.Level2 -> SectionTitle20(provider, it.content, wrapper)
            is ArticleBodyPart.IFrame -> Embedded(provider, urlUtils, it, reloadTrigger, wrapper)
            is ArticleBodyPart.Video -> Video(provider, it.video, wrapper)
            is ArticleBodyPart.BlockQuote -> Blockquote(it.body.map { paragraph -> paragraph.crumbs.toNullableSpanned() }, wrapper)
            is ArticleBodyPart.Citation -> Citation(provider, it.text, wrapper)
            is ArticleBodyPart.ParagraphList -> when (it.type) {
                ArticleBodyPart.ListType.ORDERED -> ParagraphList::Ordered
                ArticleBodyPart.ListType.UNORDERED -> ParagraphList::Unordered
            }(provider, it.list.map { paragraph -> paragraph.crumbs.toNullableSpanned() }, wrapper)
            is ArticleBodyPart.FactBox -> {
                // Inner FactBox parts use the next wrapper level, while the leading spacer keeps
                // the outer wrapper.
                val factBoxWrapper = wrapper.nextLevel { it }
                // A null or blank label or title adds no part.
                listOfNotNull(
                    Spacer(wrapper, R.dimen.article_body_factbox_spacing, idCounter.getAndIncrement()),
                    FactBoxHeader(provider, factBoxWrapper),
                    it.label?.takeUnlessBlank()?.let { FactBoxLabel(provider, it, factBoxWrapper) },
                    it.title?.takeUnlessBlank()?.let { SectionTitle10(provider, it, factBoxWrapper) }
                ) + getArticleBodyParts(article, reloadTrigger, it.body, factBoxWrapper, idCounter) + FactBoxFooter(provider, factBoxWrapper)
            }
            is ArticleBodyPart.AdPosition -> AdPosition
        }
    }.flatMap {
        // A FactBox produces a list, which is flattened here. Nested FactBoxes are already flat
        // from the recursive call.
        if (it is List<*>) {
            @Suppress("UNCHECKED_CAST")
            it as List<BodyPart>
        } else listOf(it as BodyPart)
    }

    private fun List<Crumb>.toNullableSpanned(): Reader<Context, Spanned> = crumbHandler.toSpanned(this)

    /**
     * When the article cannot have adverts, the markers are removed and nothing else changes.
     */
    fun addAds(
        adProvider: AdProvider,
        config: RemoteConfig,
        article: Article,
        parts: List<BodyPart>,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        wrapper: Wrapper,
        idCounter: AtomicInteger
    ): List<RealBodyPart> = if (adProvider.canArticleHaveAdverts(article, config)) {
        val ads = config.ads.inArticleAds
            .ads
            .filter { it.visibleIn(articleOrigin) && !it.isHiddenBySubscription(safe) }
            .iterator()

        // Returns null once the filtered ads run out, and after that no further ads are placed.
        fun nextAd() = if (ads.hasNext()) ads.next() else null

        var ad = nextAd()
        var paragraphsAdded = 0
        // An ad is placed at the first AdPosition marker once enough paragraphs precede it
        parts.fold(emptyList(), { acc, it: BodyPart ->

            when {
                // The ad's position is a paragraph count. With position 3 and three one-paragraph
                // parts before a marker, the ad goes at that marker, and any marker seen after
                // only two paragraphs is dropped.
                ad != null && ad!!.position <= paragraphsAdded -> {
                    val dueAd = ad!!
                    // Each marker takes at most one ad and then moves on to the next configured
                    // ad, so two ads never share one marker.
                    if (it == AdPosition) {
                        logger.debug { "adding ad '${dueAd.config.placementSuffix}' after $paragraphsAdded paragraphs" }
                        acc + AdSegmentPart(adProvider, dueAd.config, idCounter, wrapper)
                            .also { ad = nextAd() }
                    } else if (it is RealBodyPart) {
                        // While an ad is due, other parts still pass through and keep adding to
                        // the count, so the ad waits for the next marker.
                        acc + it.also { paragraphsAdded += it.paragraphCount }
                    } else acc
                }

                it is RealBodyPart -> acc + it.also { paragraphsAdded += it.paragraphCount }
                else -> {
                    pass
                    // A marker with no ad due is dropped, so the result holds only RealBodyPart
                    // items.
                    acc
                }

            }
        })
    } else parts.filterIsInstance<RealBodyPart>()
}
