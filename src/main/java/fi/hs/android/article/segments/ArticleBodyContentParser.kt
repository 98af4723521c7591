/*
 * Turns an article's body parts into list segments. Each ArticleBodyPart becomes a BodyPart, and
 * fact boxes expand into nested parts. Drop-cap paragraphs and aligned pictures then absorb the
 * paragraphs that follow them, and ads take the place of AdPosition markers once enough paragraphs
 * come before them. addDelegates runs these steps in a fixed order and folds the resulting
 * RealBodyPart list, passing each part its predecessor as it is added to the segment transaction.
 * getSpacing picks the dimension resource for the gap between two neighbouring parts.
 */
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
import mu.KotlinLogging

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
        // Order matters: addAds runs last because it needs the AdPosition markers that survive the
        // merge steps. Those steps drop a marker that directly follows a single drop-cap paragraph
        // or an aligned picture.
        addAds(
            adProvider,
            remoteConfig,
            article,
            fixAlignedPictures(
                fillDropCapParagraphs(
                    getArticleBodyParts(
                        article,
                        reloadTrigger,
                        wrapper = wrapper,
                        idCounter = idCounter
                    )
                )
            ),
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
                // Returning the current part makes it the previous part for the next add call, so
                // the first part gets null. The fold's final value is discarded.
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
        // Most branches yield one BodyPart, but the FactBox branch yields a List. The flatMap
        // below flattens both shapes into one list.
        when (it) {
            is ArticleBodyPart.Paragraph -> Paragraph(provider, it.crumbs.toNullableSpanned(), wrapper, crumbHandler.hasDropCap(it.crumbs))
            is ArticleBodyPart.Img -> when (it.alignment) {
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
                // Picks a constructor reference for the list type and then invokes it with the
                // shared arguments, so both list kinds are built the same way.
                ArticleBodyPart.ListType.ORDERED -> ParagraphList::Ordered
                ArticleBodyPart.ListType.UNORDERED -> ParagraphList::Unordered
            }(provider, it.list.map { paragraph -> paragraph.crumbs.toNullableSpanned() }, wrapper)
            is ArticleBodyPart.FactBox -> {
                // The fact box contents use a nested wrapper, while the leading Spacer stays on
                // the outer wrapper and takes a fresh id. A blank or null label or title is left
                // out. The recursion shares idCounter, so ids stay unique across nesting levels.
                val factBoxWrapper = wrapper.nextLevel(fi.hs.android.article.databinding.ArticleWrapperLevel1Binding::inflate)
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
        // Only the FactBox branch produces lists, and their elements are all BodyParts, which is
        // why the unchecked cast holds.
        if (it is List<*>) {
            @Suppress("UNCHECKED_CAST")
            it as List<BodyPart>
        } else listOf(it as BodyPart)
    }

    /**
     * The crumbs are converted once here, and the Reader applies the result to a Context only when
     * it is read.
     */
    private fun List<Crumb>.toNullableSpanned(): Reader<Context, CharSequence> = crumbHandler.toSpanned(this).let { spanned -> Reader { spanned(it) } }

    fun addAds(
        adProvider: AdProvider,
        config: RemoteConfig,
        article: Article,
        parts: List<BodyPart>,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        wrapper: Wrapper,
        idCounter: AtomicInteger
    ): List<RealBodyPart> = if (adProvider.canArticleHaveAdverts(article, config)) {
        // Only ads visible for this origin and not hidden by subscription are kept. They are
        // consumed in config order, and each one is placed at most once.
        val ads = config.ads.inArticleAds
            .ads
            .filter { it.visibleIn(articleOrigin) && !it.isHiddenBySubscription(safe) }
            .iterator()

        fun nextAd() = if (ads.hasNext()) ads.next() else null

        var ad = nextAd()
        var paragraphsAdded = 0
        // An ad is placed at the first AdPosition marker once enough paragraphs precede it
        parts.fold(emptyList(), { acc, it: BodyPart ->

            when {
                // An ad is due once its position is no greater than the paragraphs counted so far.
                // For example, with position 2 and two one-paragraph parts, the next AdPosition
                // gets the ad and the following ad becomes pending. A marker reached before the ad
                // is due, or after all ads are used, is dropped.
                ad != null && ad!!.position <= paragraphsAdded -> {
                    val dueAd = ad!!
                    if (it == AdPosition) {
                        logger.debug { "adding ad '${dueAd.config.placementSuffix}' after $paragraphsAdded paragraphs" }
                        acc + AdSegmentPart(adProvider, dueAd.config, idCounter, wrapper)
                            .also { ad = nextAd() }
                    } else if (it is RealBodyPart) {
                        acc + it.also { paragraphsAdded += it.paragraphCount }
                    } else acc
                }

                // Paragraphs are counted whether or not an ad is pending, so later ad positions
                // are measured from the start of the body.
                it is RealBodyPart -> acc + it.also { paragraphsAdded += it.paragraphCount }
                else -> {
                    // This is the branch where markers that are not due, and any other non-real
                    // parts, are left out of the result.
                    pass
                    acc
                }

            }
        })
    } else parts.filterIsInstance<RealBodyPart>()
}

/**
 * File-level logger, used only for the ad placement debug messages.
 */
private val logger = KotlinLogging.logger {}

/**
 * When consumeParagraphs returns true, the part has been merged into, or skipped after, the last
 * kept part, so it is not appended.
 */
fun fillDropCapParagraphs(articleBodyParts: List<BodyPart>): List<BodyPart> =
    articleBodyParts.fold(emptyList<BodyPart>()) { acc, part ->
        acc.takeIf { consumeParagraphs(acc.lastOrNull(), part) } ?: acc + part
    }

// Returns true when next was merged into prev (or is an ad that should be skipped here)
private fun consumeParagraphs(prev: BodyPart?, next: BodyPart): Boolean {
    // Only a Paragraph that has a drop cap and a paragraphCount of at most 1 can absorb what
    // follows.
    val originalParagraph = (prev as? Paragraph) ?: return false
    if (!originalParagraph.hasDropCap || originalParagraph.paragraphCount > 1) return false

    // An AdPosition right after such a paragraph is swallowed, so no ad lands directly after the
    // drop cap. Any other non-paragraph stops the merge.
    val nextParagraph = (next as? Paragraph) ?: return next is AdPosition

    // A paragraph with its own drop cap starts a new group rather than being merged.
    if (nextParagraph.hasDropCap) return false

    originalParagraph.append(nextParagraph)
    return true
}

/**
 * Paragraphs following an aligned picture are handed to it until addUnlessFull returns false. From
 * that paragraph on, the parts are kept as separate entries.
 */
fun fixAlignedPictures(articleBodyParts: List<BodyPart>): List<BodyPart> =
    articleBodyParts.fold(emptyList<BodyPart>()) { acc, part ->
        acc.takeIf { consumePart(acc.lastOrNull(), part) } ?: acc + part
    }

// Returns true when next was absorbed by the preceding aligned picture
private fun consumePart(prev: BodyPart?, next: BodyPart): Boolean {
    // AdPosition markers directly after an aligned picture are dropped, so no ad is placed inside
    // the picture's wrapped text.
    val originalParagraph = (prev as? AlignedPicture) ?: return false

    return when (next) {
        is AdPosition -> true
        is Paragraph -> originalParagraph.addUnlessFull(next.paragraph, next.paragraphCount)
        else -> false
    }
}

var factBoxCounter = 0

fun BodyPart.asList() = listOf(this)

/**
 * Bridges to the overload that takes the entitlement flag from Safe.
 */
fun RemoteConfig.Ads.InArticleAd.isHiddenBySubscription(safe: Safe) =
    isHiddenBySubscription(safe.hasNoEntitlements)

/**
 * The checks run in order and the first match wins. For example, prev Citation with current
 * SectionTitle10 gives the citation spacing, because that check comes before the title checks. A
 * null result means no spacing, which always applies to the first part, since it has no
 * predecessor.
 */
fun getSpacing(prevBodyPart: BodyPart?, currentBodyPart: BodyPart?): Int? {
    prevBodyPart ?: return null
    // A fact box footer gets factbox spacing even when an ad follows, because this check comes
    // before the ad checks.
    if (prevBodyPart is FactBoxFooter) {
        return R.dimen.article_body_factbox_spacing
    } else if (currentBodyPart is AdSegmentPart) {
        return null
    } else if (prevBodyPart is AdSegmentPart) {
        return R.dimen.article_spacing_normal
    } else if (currentBodyPart is FactBoxHeader || currentBodyPart is FactBoxFooter || currentBodyPart is FactBoxLabel) {
        return null
    } else if (prevBodyPart is Citation || currentBodyPart is Citation) {
        return R.dimen.article_body_citation_spacing
    } else if (prevBodyPart is Blockquote || currentBodyPart is Blockquote) {
        return R.dimen.article_body_blockquote_spacing
    } else if (currentBodyPart is SectionTitle10) {
        return R.dimen.article_body_section_title_10_top_spacing
    } else if (currentBodyPart is SectionTitle20) {
        return R.dimen.article_body_section_title_20_top_spacing
    } else if (prevBodyPart is SectionTitle10) {
        return R.dimen.article_body_section_title_10_bottom_spacing
    } else if (prevBodyPart is SectionTitle20) {
        return R.dimen.article_body_section_title_20_bottom_spacing
    } else if (currentBodyPart is Paragraph || currentBodyPart is Picture || currentBodyPart is AlignedPicture) {
        if (prevBodyPart is SectionTitle) {
            return null
        }
        return R.dimen.article_body_paragraph_spacing
    }
    return R.dimen.article_spacing_normal
}
